/*
 * Shows the user's existing cars as a plain list, each row giving the plate text and "brand  -
 * version", with no swipe-to-delete layout.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.Car;

import java.util.List;

/**
 * 我的车辆列表适配器
 */

public class CarAddOldListAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {

    public CarAddOldListAdapter(@Nullable List<Car> data) {
        super(R.layout.add_car_old_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        helper.setText(R.id.tv_blue_brand, item.getCarJia());
        helper.setText(R.id.tv_car_mode, item.getBrandName() + "  - " + item.getVersionName());

    }
}
