/*
 * Fills the province and city picker rows, setting each row's single text view to the value from
 * getCountryName.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.select_province_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_pro_city, item.getCountryName());
    }
}
