package com.ck.consumer_app.entity;

import java.util.List;

/**
 * A demand in the quoting or cancelled list; the quoting list hands its amounts on to the bidding
 * screen. Amounts are in fen; driverOffer and baseServiceAmount are both 0 while no driver has quoted.
 */
public class RspBjzBean {

    /**
     * Server id of the demand.
     */
    private int id;
    /**
     * 订单号，可能为空
     */
    private String no;
    private String orderNumber;
    private String fromCity;
    private String toCity;
    /**
     * Each entry gives a car count, so the number of cars is the sum of carNum, not the list size.
     */
    private List<CarsBean> cars;
    /**
     * 出发时间，毫秒
     */
    private long fromTimeUnix;
    /**
     * 司机报价
     */
    private int driverOffer;
    /**
     * 基础服务费
     */
    private int baseServiceAmount;
    /**
     * 短驳费
     */
    private int shortAmount;
    /**
     * 额外费用
     */
    private int extraAmount;
    /**
     * 我的出价，每辆车
     */
    private int offerPrice;
    /**
     * 0 未出价
     */
    private int offerState;
    /**
     * 0 未付款，1 已付款
     */
    private int payStatus;
    /**
     * 1 时不能取消
     */
    private int state;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    public long getFromTimeUnix() {
        return fromTimeUnix;
    }

    public int getDriverOffer() {
        return driverOffer;
    }

    public int getBaseServiceAmount() {
        return baseServiceAmount;
    }

    public int getShortAmount() {
        return shortAmount;
    }

    public int getExtraAmount() {
        return extraAmount;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public int getOfferState() {
        return offerState;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getState() {
        return state;
    }

    /**
     * Only carNum is read from a car entry.
     */
    public static class CarsBean {

        private int carNum;

        public int getCarNum() {
            return carNum;
        }
    }
}
