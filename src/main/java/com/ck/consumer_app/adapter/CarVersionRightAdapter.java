/*
 * Lists the car models for a brand, one row per model showing only the model name.
 */
package com.ck.consumer_app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.CarVersion;

import java.util.List;

/**
 * 车型适配器
 */

public class CarVersionRightAdapter extends BaseQuickAdapter<CarVersion.DataBean, BaseViewHolder> {
    Context mContext;

    public CarVersionRightAdapter(Context context, @Nullable List<CarVersion.DataBean> data) {
        super(R.layout.car_version_right_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarVersion.DataBean item) {
        // trim removes leading and trailing whitespace from the name before it is shown; a null
        // name would throw here.
        helper.setText(R.id.tv_brand, item.getName().trim());
    }
}
