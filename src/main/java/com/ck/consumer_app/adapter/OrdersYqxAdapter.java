/*
 * Fills each row of a list of orders with the route, the order number, the total car count and the
 * formatted departure day. Only the detail button's taps go to the host.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspBjzBean;
import com.ck.consumer_app.utils.CommonUtils;

import java.util.List;

public class OrdersYqxAdapter extends BaseQuickAdapter<RspBjzBean, BaseViewHolder> {

    public OrdersYqxAdapter(@Nullable List<RspBjzBean> data) {
        super(R.layout.orders_yqx_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspBjzBean item) {
        helper.setText(R.id.tv_from_city, item.getFromCity());
        helper.setText(R.id.tv_to_city, item.getToCity());
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrderNumber());
        int carNum = 0;
        // Sums the car counts across the order's car groups, so groups of 1 and 4 show "5辆".
        for (RspBjzBean.CarsBean carsBean : item.getCars()) {
            carNum += carsBean.getCarNum();
        }
        helper.setText(R.id.tv_car_num, carNum + "辆");
        helper.setText(R.id.tv_date, CommonUtils.getMonthDay(item.getFromTimeUnix()) + "出发");
        helper.addOnClickListener(R.id.btn_detail);
    }
}
