// Stand-in for AMap's GeocodeQuery (com.amap.api.services.geocoder), part of the AMap search
// service stand-in: the name to look up and the city (name, citycode or adcode) to look in.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String mLocationName;
    private final String mCity;

    public GeocodeQuery(String locationName, String city) {
        mLocationName = locationName;
        mCity = city;
    }

    String getLocationName() {
        return mLocationName;
    }

    String getCity() {
        return mCity;
    }
}
