// Stand-in for AMap's DriveRouteResult (com.amap.api.services.route), part of the AMap search
// service stand-in: the routes found between the two points, and the estimated taxi fare (yuan).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {

    private final LatLonPoint mStartPos;
    private final LatLonPoint mTargetPos;
    private final List<DrivePath> mPaths;
    private final float mTaxiCost;

    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<DrivePath> paths, float taxiCost) {
        mStartPos = startPos;
        mTargetPos = targetPos;
        mPaths = paths;
        mTaxiCost = taxiCost;
    }

    public LatLonPoint getStartPos() {
        return mStartPos;
    }

    public LatLonPoint getTargetPos() {
        return mTargetPos;
    }

    public List<DrivePath> getPaths() {
        return mPaths;
    }

    public float getTaxiCost() {
        return mTaxiCost;
    }
}
