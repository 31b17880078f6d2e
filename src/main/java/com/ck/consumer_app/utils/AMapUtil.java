package com.ck.consumer_app.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标与搜索坐标互转
 */
public class AMapUtil {

    /**
     * 地图 LatLng 转成搜索用的 LatLonPoint
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        // Copies latitude and longitude as they are, with no change of datum. A null argument
        // throws NullPointerException.
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 搜索结果的 LatLonPoint 转成地图 LatLng
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // The same straight copy in the other direction.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
