/*
 * Shows the cars of an order in its detail view, one row per car with its number and name; it
 * reuses the payment screen's row layout and differs from CarAddOrderPayAdapter only in the bean
 * type it reads.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspOrderListBean;

import java.util.List;

/**
 * 车辆的适配器
 */

public class CarOrderDetailAdapter extends BaseQuickAdapter<RspOrderListBean.DemandBean.CarsBean, BaseViewHolder> {

    public CarOrderDetailAdapter(@Nullable List<RspOrderListBean.DemandBean.CarsBean> data) {
        super(R.layout.add_car_order_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspOrderListBean.DemandBean.CarsBean item) {
        helper.setText(R.id.tv_blue_brand, item.getNumber());
        helper.setText(R.id.tv_car_mode, item.getName());
    }
}
