/*
 * Collects an order's cars, start time, cities, addresses, handover modes, carrier and receiver
 * contacts and a remark, and moves them between Android components as a Parcelable. writeToParcel
 * writes carList first and then twelve strings in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. This parcel order differs from the field
 * declaration order, so only the write and read methods define it.
 */
package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderCommitBean implements Parcelable {

    private String toCityDetailedAddress;
    private String fromVehicleHandoverMode;
    private String fromTime;
    private String collectPersonPhone;
    private String fromCity;
    private String carCarrierPeoplePhone;
    private String remark;
    private String collectPerson;
    private String fromCityDetailedAddress;
    private String carCarrierPeople;
    private String privateToCity;
    private String toVehicleHandoverMode;
    /**
     * Public as well as exposed by a getter and setter. Car must be Parcelable, because its
     * CREATOR rebuilds each element.
     */
    public List<Car> carList;

    /**
     * Leaves every field null, so callers fill it through the setters before parceling.
     */
    public OrderCommitBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Adding or moving a field in only one of the
     * two shifts every later string, so that, for example, fromCity would receive privateToCity's
     * value.
     */
    protected OrderCommitBean(Parcel in) {
        // Returns null when carList was null at write time, because writeTypedList records a null
        // list as a length of -1.
        carList = in.createTypedArrayList(Car.CREATOR);
        fromTime = in.readString();
        fromVehicleHandoverMode = in.readString();
        toVehicleHandoverMode = in.readString();
        fromCity = in.readString();
        privateToCity = in.readString();
        fromCityDetailedAddress = in.readString();
        carCarrierPeoplePhone = in.readString();
        carCarrierPeople = in.readString();
        toCityDetailedAddress = in.readString();
        collectPerson = in.readString();
        collectPersonPhone = in.readString();
        remark = in.readString();
    }

    public List<Car> getCarList() {
        return carList;
    }

    public void setCarList(List<Car> carList) {
        this.carList = carList;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getFromVehicleHandoverMode() {
        return fromVehicleHandoverMode;
    }

    public void setFromVehicleHandoverMode(String fromVehicleHandoverMode) {
        this.fromVehicleHandoverMode = fromVehicleHandoverMode;
    }

    public String getToVehicleHandoverMode() {
        return toVehicleHandoverMode;
    }

    public void setToVehicleHandoverMode(String toVehicleHandoverMode) {
        this.toVehicleHandoverMode = toVehicleHandoverMode;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getPrivateToCity() {
        return privateToCity;
    }

    public void setPrivateToCity(String privateToCity) {
        this.privateToCity = privateToCity;
    }

    public String getFromCityDetailedAddress() {
        return fromCityDetailedAddress;
    }

    public void setFromCityDetailedAddress(String fromCityDetailedAddress) {
        this.fromCityDetailedAddress = fromCityDetailedAddress;
    }

    public String getCarCarrierPeoplePhone() {
        return carCarrierPeoplePhone;
    }

    public void setCarCarrierPeoplePhone(String carCarrierPeoplePhone) {
        this.carCarrierPeoplePhone = carCarrierPeoplePhone;
    }

    public String getCarCarrierPeople() {
        return carCarrierPeople;
    }

    public void setCarCarrierPeople(String carCarrierPeople) {
        this.carCarrierPeople = carCarrierPeople;
    }

    public String getToCityDetailedAddress() {
        return toCityDetailedAddress;
    }

    public void setToCityDetailedAddress(String toCityDetailedAddress) {
        this.toCityDetailedAddress = toCityDetailedAddress;
    }

    public String getCollectPerson() {
        return collectPerson;
    }

    public void setCollectPerson(String collectPerson) {
        this.collectPerson = collectPerson;
    }

    public String getCollectPersonPhone() {
        return collectPersonPhone;
    }

    public void setCollectPersonPhone(String collectPersonPhone) {
        this.collectPersonPhone = collectPersonPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only strings and Car objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Car is written through its own writeToParcel without a class name, so reading it
        // back needs Car.CREATOR.
        dest.writeTypedList(carList);
        dest.writeString(fromTime);
        dest.writeString(fromVehicleHandoverMode);
        dest.writeString(toVehicleHandoverMode);
        dest.writeString(fromCity);
        dest.writeString(privateToCity);
        dest.writeString(fromCityDetailedAddress);
        dest.writeString(carCarrierPeoplePhone);
        dest.writeString(carCarrierPeople);
        dest.writeString(toCityDetailedAddress);
        dest.writeString(collectPerson);
        dest.writeString(collectPersonPhone);
        dest.writeString(remark);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray sizes
     * arrays of them for typed parcel reads.
     */
    public static final Parcelable.Creator<OrderCommitBean> CREATOR = new Parcelable.Creator<OrderCommitBean>() {
        @Override
        public OrderCommitBean createFromParcel(Parcel source) {
            return new OrderCommitBean(source);
        }

        @Override
        public OrderCommitBean[] newArray(int size) {
            return new OrderCommitBean[size];
        }
    };
}
