// Stand-in for AMap's DistrictItem (com.amap.api.services.district), part of the AMap search
// service stand-in: one area (a city or a district) with its city code.
package com.amap.api.services.district;

public class DistrictItem {

    private final String mCitycode;

    DistrictItem(String citycode) {
        mCitycode = citycode;
    }

    public String getCitycode() {
        return mCitycode;
    }
}
