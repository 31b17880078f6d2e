// Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder), part of the AMap search
// service stand-in: the addresses found for a name (empty when the name is unknown).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> mAddresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        mAddresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return mAddresses;
    }
}
