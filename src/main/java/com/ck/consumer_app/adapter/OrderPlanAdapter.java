/*
 * Fills each row of a list of transport plans. A row is either the platform's own offer (isCkx
 * equal to 1) or a named driver with head image, service count, rating and whether the driver has
 * accepted. Every row shows the route, the departure and arrival days, the trip length, and an
 * action label chosen from the item's process and way. The per-car price comes from getPrice,
 * which spreads the order-wide amounts given to the constructor over the car count. Taps on the
 * pay button go to the host's child-click listener.
 */
package com.ck.consumer_app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspPlanBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.view.GlideCircleTransform;

import java.util.List;

public class OrderPlanAdapter extends BaseQuickAdapter<RspPlanBean.PlansBean.ContentBean, BaseViewHolder> {
    /**
     * These order-wide totals are set once in the constructor and shared by every row, so changed
     * totals need a new adapter. Display divides the result by 100 and shows it as yuan, so the
     * amounts are in hundredths of a yuan.
     */
    private double baseAmount;
    private double extraAmount;
    private double shortAmount;
    /**
     * A car count of zero or less makes getPrice return 0 instead of dividing.
     */
    private double carCount;

    public OrderPlanAdapter(@Nullable List<RspPlanBean.PlansBean.ContentBean> data, double baseAmount, double extraAmount, double shortAmount, double carCount) {
        super(R.layout.order3_item_layout, data);

        this.baseAmount = baseAmount;
        this.extraAmount = extraAmount;
        this.shortAmount = shortAmount;
        this.carCount = carCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, RspPlanBean.PlansBean.ContentBean item) {
        // Own-offer rows use the default head image and a fixed name, show the mode icon, hide the
        // driver stats and the accept text, and get the highlighted background.
        if (item.getIsCkx() == 1) {
            helper.setImageResource(R.id.iv_driver_head, R.drawable.order3_default_head);
            helper.setText(R.id.tv_driver_name, "示例车运");
            helper.setGone(R.id.iv_driver_mode, true);
            helper.setImageResource(R.id.iv_driver_mode, R.drawable.order3_ckx);
            helper.setGone(R.id.ll_others, false);
            helper.setGone(R.id.tv_driver_mode, false);
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.blackground_white_stroke_maincolor);

        } else {
            if(item.getHeadUrl() != null){
                Glide.with(mContext).load("http://"+item.getHeadUrl()).placeholder(R.drawable.header_driver_icon).error(R.drawable.header_driver_icon)
                        .transform(new GlideCircleTransform(App.getInstance())).into((ImageView) helper.getView(R.id.iv_driver_head));
            }

            helper.setText(R.id.tv_driver_name, item.getName());
            helper.setText(R.id.tv_server_count, "服务次数：" +item.getOrderTimes()+"次");
            // The rating is a fraction that is turned into a whole percent by truncation, so 0.956
            // shows as 95%.
            helper.setText(R.id.tv_praise, "好评："+ (int)(item.getGoodAdvice()*100) +"%");
            helper.setGone(R.id.ll_others, true);
            helper.setGone(R.id.iv_driver_mode, false);
            helper.setGone(R.id.tv_driver_mode, true);
            // Process 3 means the driver has accepted; any other value shows "not accepted".
            if (item.getProcess() == 3) {
                helper.setText(R.id.tv_driver_mode, "司机已接单");
            }else{
                helper.setText(R.id.tv_driver_mode, "司机未接单");
            }
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.blackground_white);
        }

        // Button labels: process 0 invites, process 2 shows already invited, and process 3 shows
        // "go pay" for way 1 or "confirm and pay" for way 2.
        if (item.getProcess() == 0) {
            helper.setText(R.id.btn_pay, "邀请接单");
        } else if (item.getProcess() == 2){//已邀请
            helper.setText(R.id.btn_pay, "已邀请");
        } else if(item.getWay() == 1 && item.getProcess() == 3){//司机已接单，去付款
            helper.setText(R.id.btn_pay, "去付款");
        } else if(item.getWay() == 2 && item.getProcess() == 3){
            helper.setText(R.id.btn_pay, "确认并付款");
        }

        helper.setText(R.id.tv_from_city, item.getFromCity());
        helper.setText(R.id.tv_to_city, item.getToCity());
        helper.setText(R.id.tv_from_time, CommonUtils.getMonthDay(item.getFromTimeUnix())+"出发");
        helper.setText(R.id.tv_to_time, CommonUtils.getMonthDay(item.getToTimeUnix())+"到达");
        // Example: parkingPrice 50000, 2 cars, base 2000, short 0, extra 1000 gives (100000 +
        // 3000) / 2 = 51500, then / 100 = 515 yuan per car.
        helper.setText(R.id.tv_money_now, CommonUtils.getAmountStr(getPrice(item.getParkingPrice()) / 100) + "元/辆");

        // Builds the trip-length text from the departure and arrival timestamps.
        helper.setText(R.id.tv_last_time, CommonUtils.getDayHourLast(item.getFromTimeUnix(), item.getToTimeUnix()));
        helper.addOnClickListener(R.id.btn_pay);
    }

    /**
     * Adds each car's share of the base, short and extra amounts to the per-car parking price. The
     * inputs are logged on every call, which happens once per bound row.
     */
    public double getPrice(double parkingPrice){
        double price = 0;
        if(carCount > 0){
            LogUtils.e("mBaseAmount:"+baseAmount);
            LogUtils.e("mExtraAmount:"+extraAmount);
            LogUtils.e("mShortAmount:"+shortAmount);
            LogUtils.e("mCarCount:"+carCount);
            price = (parkingPrice * carCount + baseAmount + shortAmount + extraAmount) / (carCount);
        }
        return price;
    }
}
