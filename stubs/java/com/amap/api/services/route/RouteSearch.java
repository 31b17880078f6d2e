// Stand-in for AMap's RouteSearch (com.amap.api.services.route), part of the AMap search service
// stand-in (AMap's SDK only talks to AMap's own servers): a driving route joins the start, the
// points passed by, and the target in straight legs; its length is the sum of the legs' great-
// circle lengths, its time that length at an average 60 km/h, and the taxi fare 13 yuan for the
// first 3 km plus 2.3 yuan a km after. The result reaches the listener later, on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {

    private static final double AVERAGE_SPEED_M_PER_S = 60000d / 3600d;

    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the SDK, the route is worked out on the calling thread. A missing start or target
     * still reaches the listener later, as 1901 with a null result.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result;
        final int code;
        FromAndTo fromAndTo = query.mFromAndTo;
        if (fromAndTo == null || fromAndTo.mFrom == null || fromAndTo.mTo == null) {
            result = null;
            code = PlaceBook.CODE_INVALID_PARAMETER;
        } else {
            result = drive(fromAndTo, query.mPassedByPoints);
            code = PlaceBook.CODE_SUCCESS;
        }
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDriveRouteSearched(result, code);
                }
            }
        });
    }

    private static DriveRouteResult drive(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.mFrom);
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(fromAndTo.mTo);

        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            float leg = PlaceBook.distance(points.get(i - 1), points.get(i));
            steps.add(new DriveStep(Arrays.asList(points.get(i - 1), points.get(i))));
            distance += leg;
        }
        long duration = Math.round(distance / AVERAGE_SPEED_M_PER_S);
        float km = distance / 1000f;
        float taxiCost = km <= 3 ? 13f : 13f + (km - 3) * 2.3f;

        List<DrivePath> paths = new ArrayList<>();
        paths.add(new DrivePath(distance, duration, steps));
        return new DriveRouteResult(fromAndTo.mFrom, fromAndTo.mTo, paths, taxiCost);
    }

    public static class FromAndTo {
        private final LatLonPoint mFrom;
        private final LatLonPoint mTo;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            mFrom = from;
            mTo = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo mFromAndTo;
        private final int mMode;
        private final List<LatLonPoint> mPassedByPoints;
        private final List<List<LatLonPoint>> mAvoidpolygons;
        private final String mAvoidRoad;

        /** 起终点、驾车模式、途经点、避让区域、避让道路；这里只用到起终点和途经点 */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            mFromAndTo = fromAndTo;
            mMode = mode;
            mPassedByPoints = passedByPoints;
            mAvoidpolygons = avoidpolygons;
            mAvoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
