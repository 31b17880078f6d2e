/*
 * Shows driver offers matched to a demand. Each row gives the driver's name, service count, rating
 * and photo, the route and dates, a per-car price with the earlier price struck through, and how
 * long ago the demand was posted. It also has an action button whose text follows the offer's
 * process step. getPrice computes both prices from the offer, the newest log entry and the
 * demand's fees.
 */
package com.ck.consumer_app.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspOrderMatchBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.view.GlideCircleTransform;

import java.util.List;

/**
 * 订单匹配适配器
 */

public class OrderMatchAdapter extends BaseQuickAdapter<RspOrderMatchBean.ContentBean, BaseViewHolder> {

    public OrderMatchAdapter(@Nullable List<RspOrderMatchBean.ContentBean> data) {
        super(R.layout.order3_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspOrderMatchBean.ContentBean item) {
        helper.setText(R.id.tv_driver_name, item.getPlan().getDriver().getName());
        helper.setText(R.id.tv_server_count, "服务次数：" + item.getPlan().getDriver().getOrderTimes() + "次");
        // The rating ratio becomes a whole percent by truncation, so 0.956 shows as 95%.
        helper.setText(R.id.tv_praise, "好评：" + (int) (item.getPlan().getDriver().getGoodAdvicePer() * 100) + "%");
        helper.setText(R.id.tv_from_city, item.getPlan().getFromCity());
        helper.setText(R.id.tv_to_city, item.getPlan().getToCity());
        helper.setText(R.id.tv_from_time, CommonUtils.getMonthDay(item.getFromTimeUnix()) + "出发");
        helper.setText(R.id.tv_to_time, CommonUtils.getMonthDay(item.getToTimeUnix()) + "到达");

        if (item.getPlan().getDriver().getHeadPortraitUrl() != null) {
            Glide.with(mContext).load("http://" + item.getPlan().getDriver().getHeadPortraitUrl())
                    .placeholder(R.drawable.header_driver_icon)
                    .error(R.drawable.header_driver_icon)
                    .transform(new GlideCircleTransform(App.getInstance()))
                    .into((ImageView) helper.getView(R.id.iv_driver_head));
        }

        helper.setText(R.id.tv_money_now, getPrice(item, false) + "元/辆");

        // The struck-through old price shows only when the newest log entry has a nonzero old
        // price; with no log entries, its visibility is left unchanged here.
        if (item.getLogsBeans().size() > 0) {
            if (item.getLogsBeans().get(item.getLogsBeans().size() - 1).getOldPrice() != null && item.getLogsBeans().get(item.getLogsBeans().size() - 1).getOldPrice() != 0) {
                helper.setGone(R.id.tv_money_out, true);
            } else {
                helper.setGone(R.id.tv_money_out, false);
            }
        }

        helper.setText(R.id.tv_money_out, getPrice(item, true) + "元");

        TextView tvOutMoney = helper.getView(R.id.tv_money_out);
        // setFlags replaces the paint flags with the strike-through flag, so the old price is
        // drawn crossed out.
        tvOutMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_last_time, CommonUtils.getDayHourLast(item.getFromTimeUnix(), item.getToTimeUnix()));
        helper.setGone(R.id.tv_match_bottom1, true);
        helper.setGone(R.id.tv_ago_times, true);
        helper.setText(R.id.tv_ago_times, CommonUtils.getTimesAgo(item.getDemand().getInsertTime()));

        // The agree icon marks an offer equal to the demand's own offered price; any other offer
        // gets the disagree icon.
        if (item.getOfferPrice() == item.getDemand().getOfferPrice()) {
            helper.setImageResource(R.id.iv_driver_mode, R.drawable.order3_driver_agree);
        } else {
            helper.setImageResource(R.id.iv_driver_mode, R.drawable.order3_driver_noagree);
        }

        // Steps 1 to 3 show "confirm quote", "waiting for driver confirmation" and "confirm and
        // pay"; any other value leaves the button text as it was.
        if (item.getProcess() == 1) {
            helper.setText(R.id.btn_pay, "确认报价");
        } else if (item.getProcess() == 2) {
            helper.setText(R.id.btn_pay, "等待司机确认");
        } else if (item.getProcess() == 3) {
            helper.setText(R.id.btn_pay, "确认并付款");
        }

        helper.addOnClickListener(R.id.btn_pay);
    }

    /**
     * Adds the unit price times the car count to the demand's base service, short and extra
     * amounts, scales the sum by 0.01 and divides it by the car count. With no cars it returns
     * "0.00" without dividing. For example, an offer of 50000, 2 cars and amounts of 1000, 0 and 0
     * give (100000 + 1000) * 0.01 / 2 = 505.0 before getAmountStr formats it.
     */
    public String getPrice(RspOrderMatchBean.ContentBean item, boolean isPlaned) {
        int carsSize = item.getDemand().getCars().size();
        String price = "0.00";

        if (carsSize > 0) {
            double perPrice = 0;

            // isPlaned uses the old price of the newest log entry instead of the current offer;
            // with no log entry or no old price, "0.00" is returned.
            if (isPlaned) {
                if (item.getLogsBeans().isEmpty() || item.getLogsBeans().get(item.getLogsBeans().size() - 1).getOldPrice() == null) {
                    return "0.00";
                }
                perPrice = item.getLogsBeans().get(item.getLogsBeans().size() - 1).getOldPrice() * carsSize
                        + item.getDemand().getBaseServiceAmount() + item.getDemand().getShortAmount() + item.getDemand().getExtraAmount();

            } else {
                perPrice = item.getOfferPrice() * carsSize + item.getDemand().getBaseServiceAmount() + item.getDemand().getShortAmount() + item.getDemand().getExtraAmount();
            }

            price = CommonUtils.getAmountStr(perPrice * 0.01 / (carsSize));
        }

        return price;
    }
}
