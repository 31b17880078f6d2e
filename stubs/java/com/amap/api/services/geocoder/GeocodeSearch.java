// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder), part of the AMap search
// service stand-in (AMap's SDK only talks to AMap's own servers): looks a name up in the shipped
// place list. The name may hold a province, city, district and place ("广东省广州市天河区天河城",
// "北京", "浦东"); the most precise match wins: place, else district, else city. The query's city
// narrows the search when it names a known city. The answer reaches the listener later, on the
// main thread, with code 1000 and an empty list when nothing matches.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the SDK, the lookup runs on the calling thread, and the first call also reads the
     * place list there. Only the listener call waits for the main thread.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(lookUp(query));
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(result, PlaceBook.CODE_SUCCESS);
                }
            }
        });
    }

    private static List<GeocodeAddress> lookUp(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().replaceAll("\\s+", "");
        if (name.isEmpty()) {
            return addresses;
        }
        PlaceBook book = PlaceBook.get();
        PlaceBook.City queryCity = book.findCity(query.getCity());

        // 城市：名称里出现的城市（全称或简称），否则用查询给出的城市
        PlaceBook.City city = null;
        for (PlaceBook.City c : book.getCities()) {
            if (name.contains(c.name) || name.contains(c.shortName)) {
                city = c;
                break;
            }
        }
        if (city == null) {
            city = queryCity;
        }
        List<PlaceBook.City> scope = new ArrayList<>();
        if (city != null) {
            scope.add(city);
        } else {
            scope.addAll(book.getCities());
        }

        PlaceBook.District district = null;
        PlaceBook.Place place = null;
        for (PlaceBook.City c : scope) {
            for (PlaceBook.District d : c.districts) {
                if (district == null && (name.contains(d.name) || name.contains(d.shortName()))) {
                    district = d;
                }
            }
            for (PlaceBook.Place p : c.places) {
                if (name.contains(p.name) && (district == null || p.district == district)
                        && (place == null || p.name.length() > place.name.length())) {
                    place = p;
                }
            }
        }

        if (place != null) {
            addresses.add(new GeocodeAddress(place.district.adcode, place.point));
        } else if (district != null) {
            addresses.add(new GeocodeAddress(district.adcode, district.center));
        } else if (city != null && (name.contains(city.name) || name.contains(city.shortName))) {
            addresses.add(new GeocodeAddress(city.adcode, city.center));
        }
        return addresses;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
