// Stand-in for AMap's DistrictSearch (com.amap.api.services.district), part of the AMap search
// service stand-in (AMap's SDK only talks to AMap's own servers): looks an area up in the shipped
// place list. A city keyword ("杭州市", "杭州", "0571", "330100") answers the city with its city
// code; a district keyword answers that district. The answer reaches the listener later, on the
// main thread.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;

public class DistrictSearch {

    private DistrictSearchQuery mQuery;
    private OnDistrictSearchListener mListener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        mQuery = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the SDK, which searches on a worker thread, this stub runs the search on the calling
     * thread. Only the listener call is posted.
     */
    public void searchDistrictAsyn() {
        final DistrictResult result = new DistrictResult(search());
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDistrictSearched(result);
                }
            }
        });
    }

    private ArrayList<DistrictItem> search() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        String keywords = mQuery == null || mQuery.getKeywords() == null ? "" : mQuery.getKeywords().trim();
        if (keywords.isEmpty()) {
            return items;
        }
        PlaceBook book = PlaceBook.get();
        PlaceBook.City city = book.findCity(keywords);
        if (city != null) {
            items.add(new DistrictItem(city.citycode));
            return items;
        }
        for (PlaceBook.City c : book.getCities()) {
            for (PlaceBook.District d : c.districts) {
                if (keywords.equals(d.name) || keywords.equals(d.shortName()) || keywords.equals(d.adcode)) {
                    items.add(new DistrictItem(c.citycode));
                }
            }
        }
        return items;
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
