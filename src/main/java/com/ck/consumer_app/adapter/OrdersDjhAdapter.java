/*
 * Fills each row of a list of orders with their route, order number, total car count, departure
 * time and price, all read from the nested demand. A status label and three buttons (anomaly,
 * finish and logistics) are set from the first order split. A receipt image moves the row to
 * awaiting delivery, and inspection sheets move it to awaiting return. Taps on all three buttons
 * go to the host.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspOrderListBean;
import com.ck.consumer_app.utils.utils;

import java.util.List;

public class OrdersDjhAdapter extends BaseQuickAdapter<RspOrderListBean, BaseViewHolder> {

    public OrdersDjhAdapter(@Nullable List<RspOrderListBean> data) {
        super(R.layout.orders_djh_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspOrderListBean item) {
        helper.setText(R.id.tv_from_city, item.getDemand().getFromCity());
        helper.setText(R.id.tv_to_city, item.getDemand().getToCity());
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrderNo());
        int carNum = 0;
        // Sums the car counts across the demand's car groups.
        for (RspOrderListBean.DemandBean.CarsBean carsBean : item.getDemand().getCars()) {
            carNum += carsBean.getCarNum();
        }
        helper.setText(R.id.tv_car_num, carNum + "辆");
        // The departure time is shown as the string the demand holds, unformatted.
        helper.setText(R.id.tv_date, item.getDemand().getFromTime() + "出发");
        // The amount is converted from hundredths of a yuan to yuan for display.
        helper.setText(R.id.tv_car_price, "￥" + utils.fenToYuan(item.getAmount()));

        List<RspOrderListBean.OrderSplitBean> fenOrder = item.getOrderSplit();
        // Only the first split is checked. If it has neither a receipt image nor inspection
        // sheets, the row shows "待接车" with no buttons, as an order with no split does.
        if(fenOrder != null && !fenOrder.isEmpty()){//已接车，右侧显示 异常单、完结、物流
            // Hiding every button and resetting the label first means a reused row drops buttons
            // left from an earlier item before the checks below add some back.
            helper.setGone(R.id.btn_ycd,false);
            helper.setGone(R.id.btn_end,false);
            helper.setGone(R.id.btn_logistics,false);
            helper.setText(R.id.tv_type, "待接车");
            RspOrderListBean.OrderSplitBean bean = fenOrder.get(0);
            String receipImg = bean.getCarReceiptImg();
            if(!TextUtils.isEmpty(receipImg)){
                helper.setGone(R.id.btn_ycd,true);
                helper.setGone(R.id.btn_logistics,true);
                helper.setText(R.id.tv_type, "待收车");
            }

            List<RspOrderListBean.OrderSplitBean.InspectionSheetBean> retun = bean.getInspectionSheet();
            // This runs after the receipt check, so a split with both a receipt image and sheets
            // ends as "待交还". It shows finish and logistics, and the anomaly button stays visible
            // from the receipt step.
            if(retun != null && !retun.isEmpty()){
                helper.setGone(R.id.btn_end,true);
                helper.setGone(R.id.btn_logistics,true);
                helper.setText(R.id.tv_type, "待交还");
            }

        }else {//未接车
            helper.setGone(R.id.btn_ycd,false);
            helper.setGone(R.id.btn_end,false);
            helper.setGone(R.id.btn_logistics,false);
            helper.setText(R.id.tv_type, "待接车");
        }

        helper.addOnClickListener(R.id.btn_logistics);
        helper.addOnClickListener(R.id.btn_end);
        helper.addOnClickListener(R.id.btn_ycd);
    }
}
