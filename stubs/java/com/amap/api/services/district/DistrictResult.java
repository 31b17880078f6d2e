// Stand-in for AMap's DistrictResult (com.amap.api.services.district), part of the AMap search
// service stand-in: the areas found (empty when the keyword names none).
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictResult {

    private final ArrayList<DistrictItem> mDistricts;

    DistrictResult(ArrayList<DistrictItem> districts) {
        mDistricts = districts;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return mDistricts;
    }
}
