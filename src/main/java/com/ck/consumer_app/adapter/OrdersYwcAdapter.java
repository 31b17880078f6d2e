/*
 * Fills each row of a list of orders with the route, order number, total car count, departure time
 * and price, all read from the nested demand. It has no status logic. Taps on the logistics,
 * anomaly and score buttons all go to the host.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspOrderListBean;
import com.ck.consumer_app.utils.utils;

import java.util.List;

public class OrdersYwcAdapter extends BaseQuickAdapter<RspOrderListBean, BaseViewHolder> {

    public OrdersYwcAdapter(@Nullable List<RspOrderListBean> data) {
        super(R.layout.orders_ywc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspOrderListBean item) {
        helper.setText(R.id.tv_from_city, item.getDemand().getFromCity());
        helper.setText(R.id.tv_to_city, item.getDemand().getToCity());
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrderNo());
        int carNum = 0;
        for (RspOrderListBean.DemandBean.CarsBean carsBean : item.getDemand().getCars()) {
            carNum += carsBean.getCarNum();
        }
        helper.setText(R.id.tv_car_num, carNum + "辆");
        // The departure time is shown as the raw string the demand holds, and the amount is
        // converted from hundredths of a yuan to yuan.
        helper.setText(R.id.tv_date, item.getDemand().getFromTime() + "出发");
        helper.setText(R.id.tv_car_price, "￥" + utils.fenToYuan(item.getAmount()));
        helper.addOnClickListener(R.id.btn_logistics);
        helper.addOnClickListener(R.id.btn_ycd);
        helper.addOnClickListener(R.id.btn_score);
    }
}
