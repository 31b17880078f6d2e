/*
 * Holds one offer's id, state, car count and fee figures and passes them between Android
 * components as a Parcelable. The amounts are independent fields, and nothing here computes
 * offerPrice from the others. The parcel order is id, baseServiceAmount, extraAmount, shortAmount,
 * carCount, offerState, offerPrice, which differs from the declaration order.
 */
package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanMatchExtraBean implements Parcelable {


    private int id;
    /**
     * 基础服务费用
     */
    private double baseServiceAmount;

    /**
     * 状态
     */
    private int offerState;
    /**
     * 额外费用
     */
    private double extraAmount;
    /**
     * 短驳费
     */
    private double shortAmount;
    /**
     * 车辆数量
     */
    private int carCount;
    /**
     * 价钱
     */
    private double offerPrice;

    /**
     * Leaves all numbers at 0 for the setters to fill.
     */
    public PlanMatchExtraBean() {
    }

    /**
     * Reads back in writeToParcel's order. Because ints and doubles differ in size, moving
     * offerState before extraAmount in only one of the two methods would garble every later value.
     */
    protected PlanMatchExtraBean(Parcel in) {
        id = in.readInt();
        baseServiceAmount = in.readDouble();
        extraAmount = in.readDouble();
        shortAmount = in.readDouble();
        carCount = in.readInt();
        offerState = in.readInt();
        offerPrice = in.readDouble();
    }

    /**
     * Static CREATOR that Android finds by name to rebuild instances from a parcel or to size
     * arrays of them.
     */
    public static final Creator<PlanMatchExtraBean> CREATOR = new Creator<PlanMatchExtraBean>() {
        @Override
        public PlanMatchExtraBean createFromParcel(Parcel in) {
            return new PlanMatchExtraBean(in);
        }

        @Override
        public PlanMatchExtraBean[] newArray(int size) {
            return new PlanMatchExtraBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(baseServiceAmount);
        dest.writeDouble(extraAmount);
        dest.writeDouble(shortAmount);
        dest.writeInt(carCount);
        dest.writeInt(offerState);
        dest.writeDouble(offerPrice);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getBaseServiceAmount() {
        return baseServiceAmount;
    }

    public void setBaseServiceAmount(double baseServiceAmount) {
        this.baseServiceAmount = baseServiceAmount;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public double getShortAmount() {
        return shortAmount;
    }

    public void setShortAmount(double shortAmount) {
        this.shortAmount = shortAmount;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public int getOfferState() {
        return offerState;
    }

    public void setOfferState(int offerState) {
        this.offerState = offerState;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }
}
