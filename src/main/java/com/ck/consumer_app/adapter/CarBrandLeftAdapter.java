/*
 * Lists car brands, each row showing the trimmed brand name and a logo that Glide loads from the
 * brand's file address.
 */
package com.ck.consumer_app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.CarBranch;

import java.util.List;

/**
 * 车辆品牌适配器
 */

public class CarBrandLeftAdapter extends BaseQuickAdapter<CarBranch.DataBean, BaseViewHolder> {
    /**
     * Context passed to the constructor and used as Glide's lifecycle owner for logo loads.
     */
    Context mContext;

    public CarBrandLeftAdapter(Context context, @Nullable List<CarBranch.DataBean> data) {
        super(R.layout.car_brand_left_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBranch.DataBean item) {
        // trim drops leading and trailing spaces from the name; a null name would throw here.
        helper.setText(R.id.tv_brand, item.getName().trim());

        Glide.with(mContext).load("http://" + item.getFileUrl())
                .placeholder(R.drawable.car_brand_hodler)
                .error(R.drawable.car_brand_hodler)
                .into((ImageView) helper.getView(R.id.iv_brand));
    }
}
