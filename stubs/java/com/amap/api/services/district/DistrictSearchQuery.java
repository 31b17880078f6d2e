// Stand-in for AMap's DistrictSearchQuery (com.amap.api.services.district), part of the AMap search
// service stand-in: the area to look up (name, citycode or adcode).
package com.amap.api.services.district;

public class DistrictSearchQuery {

    private String mKeywords;
    private boolean mShowBoundary;

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        mKeywords = keywords;
    }

    /** 这里的地点表没有边界数据，只记下这个选项 */
    public void setShowBoundary(boolean showBoundary) {
        mShowBoundary = showBoundary;
    }

    String getKeywords() {
        return mKeywords;
    }
}
