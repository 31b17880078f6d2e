package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One car of an order being booked. It travels as a Parcelable (inside OrderCommitBean and the
 * car edit screen) and as part of a Serializable list, and is sent to the server as JSON with the
 * field names below.
 */
public class Car implements Parcelable, Serializable {

    /**
     * 品牌
     */
    private String brandName;
    /**
     * 车型
     */
    private String versionName;
    /**
     * 车型大小
     */
    private String carSize;
    /**
     * 车牌号，第一个字是省份简称
     */
    private String carJia;
    /**
     * "0" 新车，"1" 旧车
     */
    private String oldOrNew;

    /**
     * The empty constructor lets callers build a car through the setters.
     */
    public Car() {
    }

    /**
     * Reads back in the order writeToParcel writes.
     */
    protected Car(Parcel in) {
        // Five strings from brandName to oldOrNew. A new field must be added at the same position
        // here and in writeToParcel, or every later field shifts.
        brandName = in.readString();
        versionName = in.readString();
        carSize = in.readString();
        carJia = in.readString();
        oldOrNew = in.readString();
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCarSize() {
        return carSize;
    }

    public void setCarSize(String carSize) {
        this.carSize = carSize;
    }

    public String getCarJia() {
        return carJia;
    }

    public void setCarJia(String carJia) {
        this.carJia = carJia;
    }

    public String getOldOrNew() {
        return oldOrNew;
    }

    public void setOldOrNew(String oldOrNew) {
        this.oldOrNew = oldOrNew;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with Car(Parcel).
        dest.writeString(brandName);
        dest.writeString(versionName);
        dest.writeString(carSize);
        dest.writeString(carJia);
        dest.writeString(oldOrNew);
    }

    /**
     * Parcel finds this through the public static final field named CREATOR, so the name and
     * modifiers must stay.
     */
    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
