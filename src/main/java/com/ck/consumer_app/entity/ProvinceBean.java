package com.ck.consumer_app.entity;

import java.util.List;

/**
 * A province of the local city list with its cities. The name is also the key under which
 * CityParseHelper keeps the cities.
 */
public class ProvinceBean {

    /**
     * Renaming a province changes the key its cities are looked up under.
     */
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
