// Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch), part of the AMap search service
// stand-in (AMap's SDK only talks to AMap's own servers): a keyword search over the shipped place
// list. Every word of the keyword must appear in the place's name, type, address, district or
// city; the city of the query (name, citycode or adcode) restricts the search when setCityLimit
// is on, else its places come first. The result reaches the listener later, on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the SDK, which searches on a worker thread, the search runs right here on the calling
     * thread. Only the listener call is posted.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, PlaceBook.CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * Every match comes back in one list. The SDK returns results a page at a time, and this stub
     * has no paging.
     */
    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> first = new ArrayList<>();
        ArrayList<PoiItem> others = new ArrayList<>();
        String keyword = mQuery.mQueryString == null ? "" : mQuery.mQueryString.trim();
        if (keyword.isEmpty()) {
            return first;
        }
        String[] words = keyword.split("\\s+");
        PlaceBook book = PlaceBook.get();
        PlaceBook.City queryCity = book.findCity(mQuery.mCity);
        for (PlaceBook.City city : book.getCities()) {
            boolean inCity = city == queryCity;
            if (mQuery.mCityLimit && queryCity != null && !inCity) {
                continue;
            }
            for (PlaceBook.Place place : city.places) {
                if (matches(place, words) && hasType(place)) {
                    (inCity ? first : others).add(place.toPoiItem());
                }
            }
        }
        first.addAll(others);
        return first;
    }

    private static boolean matches(PlaceBook.Place place, String[] words) {
        String text = place.name + " " + place.type + " " + place.address + " " + place.district.name
                + " " + place.city.name + " " + place.city.province;
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** 类型可写多个，以"|"分隔，命中其一即可；为空不限 */
    private boolean hasType(PlaceBook.Place place) {
        if (mQuery.mCategory == null || mQuery.mCategory.trim().isEmpty()) {
            return true;
        }
        for (String type : mQuery.mCategory.split("\\|")) {
            if (!type.trim().isEmpty() && place.type.contains(type.trim())) {
                return true;
            }
        }
        return false;
    }

    public static class Query {
        private final String mQueryString;
        private final String mCategory;
        private final String mCity;
        private boolean mCityLimit;

        public Query(String query, String category, String city) {
            mQueryString = query;
            mCategory = category;
            mCity = city;
        }

        public void setCityLimit(boolean cityLimit) {
            mCityLimit = cityLimit;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
