/*
 * Fills each row of a list of orders that are awaiting or have received a quote. It shows the
 * route, the order number, the total car count and the departure day. The quote plus the base
 * service fee, together with payStatus, picks one of three displays: quoting, quoted and unpaid,
 * or paid and waiting for pickup. The order's state decides whether the cancel button shows. Pay
 * and cancel taps go to the host.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspBjzBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.utils;

import java.util.List;

public class OrdersBjzAdapter extends BaseQuickAdapter<RspBjzBean, BaseViewHolder> {

    public OrdersBjzAdapter(@Nullable List<RspBjzBean> data) {
        super(R.layout.orders_bjz_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspBjzBean item) {
        helper.setText(R.id.tv_from_city, item.getFromCity());
        helper.setText(R.id.tv_to_city, item.getToCity());
        // The number field is only set when a number exists.
        if(item.getNo() != null)
            helper.setText(R.id.tv_order_num, "订单号：" + item.getNo());
        int carNum = 0;
        // Adds up the car groups, so groups of 2 and 3 show "5辆".
        for (RspBjzBean.CarsBean carsBean : item.getCars()) {
            carNum += carsBean.getCarNum();
        }
        helper.setText(R.id.tv_car_num, carNum + "辆");
        helper.setText(R.id.tv_date, CommonUtils.getMonthDay(item.getFromTimeUnix()) + "出发");

        // The amount is in hundredths of a yuan. Zero means no quote yet, and that is checked
        // before payStatus, so an unquoted order shows as quoting whatever its payment status.
        long amount = item.getDriverOffer() + item.getBaseServiceAmount();
        int paystatus = item.getPayStatus();
        int state = item.getState();
        if (amount == 0) {//报价中
            helper.setGone(R.id.tv_car_price, false);
            helper.setGone(R.id.btn_pay, false);
            helper.setText(R.id.tv_type, "报价中");
            helper.setGone(R.id.ll_buttom, true);
            // State 1 hides cancel, and every other state shows it.
            if (state == 1) {
                helper.setGone(R.id.btn_cancle, false);
            } else {
                helper.setGone(R.id.btn_cancle, true);
            }
        } else if (paystatus == 0) {//已报价，未付款
            helper.setText(R.id.tv_car_price, "￥" + utils.fenToYuan(amount));
            helper.setGone(R.id.tv_car_price, true);
            helper.setGone(R.id.btn_pay, true);
            helper.setText(R.id.tv_type, "已报价，请付款");
            helper.setGone(R.id.ll_buttom, true);
            if (state == 1) {
                helper.setGone(R.id.btn_cancle, false);
            } else {
                helper.setGone(R.id.btn_cancle, true);
            }
        } else if (paystatus == 1) {//已付款，未接车
            helper.setText(R.id.tv_type, "已付款，请等待接车");
            helper.setText(R.id.tv_car_price, "￥" + utils.fenToYuan(amount));
            helper.setGone(R.id.tv_car_price, true);
            helper.setGone(R.id.btn_pay, false);
            helper.setGone(R.id.btn_cancle, false);
            helper.setGone(R.id.ll_buttom, false);
        }
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_cancle);
    }
}
