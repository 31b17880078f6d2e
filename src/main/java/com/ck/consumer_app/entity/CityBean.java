package com.ck.consumer_app.entity;

/**
 * A city of the local city list (assets/china_city_data.json). The id is the city code that the
 * price query sends.
 */
public class CityBean {

    /**
     * 城市编码，如 "110100"
     */
    private String id;
    private String name;
    /**
     * 列表里显示的名称
     */
    private String countryName;

    /**
     * Kept as a string so that the code is sent to the price query exactly as listed.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }
}
