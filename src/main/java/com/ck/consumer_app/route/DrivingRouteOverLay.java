package com.ck.consumer_app.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.ck.consumer_app.R;
import com.ck.consumer_app.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把路径规划结果画成一条折线，并标出起点、终点、途经点
 */
public class DrivingRouteOverLay {

    private AMap mAMap;
    private DrivePath mDrivePath;
    private LatLng mStartPoint;
    private LatLng mEndPoint;
    private List<LatLonPoint> mThroughPointList;

    private boolean mNodeIconVisible = true;
    //路况颜色需要路径的路况（TMC）数据，搜索结果没有时仍用单色
    private boolean mIsColorfulline = true;

    private List<LatLng> mLatLngsOfPath = new ArrayList<>();
    private List<Marker> mMarkers = new ArrayList<>();
    private Polyline mPolyline;

    /**
     * Start and end are converted once here. The through-point list is kept as passed and may be
     * null.
     */
    public DrivingRouteOverLay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        mDrivePath = path;
        mStartPoint = AMapUtil.convertToLatLng(start);
        mEndPoint = AMapUtil.convertToLatLng(end);
        mThroughPointList = throughPointList;
    }

    /**
     * 是否显示每一段路的节点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        mIsColorfulline = iscolorfulline;
    }

    /**
     * 添加路线、起终点和途经点到地图
     */
    public void addToMap() {
        // Rebuilt on each call. zoomToSpan reads this list, so the list is empty until addToMap
        // has run.
        mLatLngsOfPath.clear();
        // Start and end bracket the step points, so the line reaches both markers.
        mLatLngsOfPath.add(mStartPoint);
        List<DriveStep> steps = mDrivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLonPoint> points = step.getPolyline();
                // A step with no points adds neither a node marker nor any line points.
                if (points == null || points.isEmpty()) {
                    continue;
                }
                if (mNodeIconVisible) {
                    // The node marker sits centred on the first point of each step.
                    addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(points.get(0)))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                }
                for (LatLonPoint point : points) {
                    mLatLngsOfPath.add(AMapUtil.convertToLatLng(point));
                }
            }
        }
        mLatLngsOfPath.add(mEndPoint);
        mPolyline = mAMap.addPolyline(new PolylineOptions()
                .addAll(mLatLngsOfPath)
                .width(18)
                .color(Color.parseColor("#FF537EDC")));

        addMarker(new MarkerOptions().position(mStartPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        addMarker(new MarkerOptions().position(mEndPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        // Through points get markers only. The line follows the steps, not this list.
        if (mThroughPointList != null) {
            for (LatLonPoint point : mThroughPointList) {
                addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point)).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker()));
            }
        }
    }

    private void addMarker(MarkerOptions options) {
        Marker marker = mAMap.addMarker(options);
        // Only markers the map actually returned are tracked, so removeFromMap never meets a null.
        if (marker != null) {
            mMarkers.add(marker);
        }
    }

    /**
     * 移除本图层画上的路线和标记
     */
    public void removeFromMap() {
        // Calling this twice does nothing more, because the second call finds no polyline and an
        // empty marker list.
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * 移动镜头显示整条路线
     */
    public void zoomToSpan() {
        // Before addToMap there is nothing to frame, so the camera is left alone.
        if (mLatLngsOfPath.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : mLatLngsOfPath) {
            builder.include(latLng);
        }
        // Through points are included so that markers off the drawn line stay in view. 50 is the
        // edge padding in pixels.
        if (mThroughPointList != null) {
            for (LatLonPoint point : mThroughPointList) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
