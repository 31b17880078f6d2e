/*
 * Carries a string key plus one payload chosen by the constructor used: contact details with a
 * city, a Car, a text message, a CityBean, a PoiItem or a PoiItemBean. Each constructor sets only
 * key and its own fields and leaves the rest null.
 */
package com.ck.consumer_app.entity;

import com.amap.api.services.core.PoiItem;

public class MessageEvent {

    public String key;

    public Car car;

    public String message;

    public PoiItem poiItem;

    public CityBean mCityBean;

    public PoiItemBean mPoiItemBean;


    public String name;

    public String phone;

    public String address;

    public String cityName;

    public MessageEvent(String key, String name, String phone, String address,String cityName) {
        this.key = key;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.cityName = cityName;
    }

    public MessageEvent(String key, Car car) {
        this.key = key;
        this.car = car;
    }

    public MessageEvent(String key, String message) {
        this.key = key;
        this.message = message;
    }

    public MessageEvent(String key, CityBean cityBean) {
        this.key = key;
        mCityBean = cityBean;
    }

    public MessageEvent(String key, PoiItem poiItem) {
        this.key = key;
        this.poiItem = poiItem;
    }

    /**
     * Passing a bare null as the second argument matches several two-argument constructors and
     * fails to compile, so cast it to the intended type.
     */
    public MessageEvent(String key, PoiItemBean poiItem) {
        this.key = key;
        this.mPoiItemBean = poiItem;
    }
}
