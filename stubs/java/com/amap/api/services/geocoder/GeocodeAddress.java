// Stand-in for AMap's GeocodeAddress (com.amap.api.services.geocoder), part of the AMap search
// service stand-in: where a looked-up name lies, and the adcode of its area.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String mAdcode;
    private final LatLonPoint mLatLonPoint;

    GeocodeAddress(String adcode, LatLonPoint latLonPoint) {
        mAdcode = adcode;
        mLatLonPoint = latLonPoint;
    }

    public String getAdcode() {
        return mAdcode;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }
}
