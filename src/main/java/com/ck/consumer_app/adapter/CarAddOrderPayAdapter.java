/*
 * Shows the cars of an order's demand on the payment screen, one row per car with its number and
 * name; the same row layout is used by CarOrderDetailAdapter.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.OrderPayBean;

import java.util.List;

/**
 * 新增车辆列表适配器
 */

public class CarAddOrderPayAdapter extends BaseQuickAdapter<OrderPayBean.DemandBean.CarsBean, BaseViewHolder> {

    public CarAddOrderPayAdapter(@Nullable List<OrderPayBean.DemandBean.CarsBean> data) {
        super(R.layout.add_car_order_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayBean.DemandBean.CarsBean item) {
        // The car number goes into the same view that the other car lists fill with the plate
        // text.
        helper.setText(R.id.tv_blue_brand, item.getNumber());
        helper.setText(R.id.tv_car_mode, item.getName());
    }
}
