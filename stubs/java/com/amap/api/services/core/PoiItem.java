// Stand-in for AMap's PoiItem (com.amap.api.services.core), part of the AMap search service
// stand-in: one place found by a search, its name (title), address (snippet) and position.
package com.amap.api.services.core;

public class PoiItem {

    private final String mPoiId;
    private final LatLonPoint mPoint;
    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        mPoiId = id;
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
