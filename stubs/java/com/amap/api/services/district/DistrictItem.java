// Stand-in for AMap's DistrictItem (com.amap.api.services.district), part of the AMap search
// service stand-in: one area (a city or a district) with its codes, centre and sub-districts.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {

    private final String mName;
    private final String mCitycode;
    private final String mAdcode;
    private final LatLonPoint mCenter;
    private final List<DistrictItem> mSubDistrict = new ArrayList<>();

    DistrictItem(String name, String citycode, String adcode, LatLonPoint center) {
        mName = name;
        mCitycode = citycode;
        mAdcode = adcode;
        mCenter = center;
    }

    public String getName() {
        return mName;
    }

    public String getCitycode() {
        return mCitycode;
    }

    public String getAdcode() {
        return mAdcode;
    }

    public LatLonPoint getCenter() {
        return mCenter;
    }

    public List<DistrictItem> getSubDistrict() {
        return mSubDistrict;
    }
}
