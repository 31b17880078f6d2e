/*
 * Shows the tracking map for one order. It parses the order passed as JSON in the intent and
 * fetches the order's last reported location from the server. It then geocodes the order's origin
 * and destination city names and asks the AMap route service for a driving route through the
 * reported location. Data moves from getLocation to initData, then to two asynchronous geocode
 * lookups that fill the start and end point fields, then to a delayed updateMap that places
 * markers and starts the search, and finally to onDriveRouteSearched, which draws the route
 * overlay. The lifecycle overrides pass each create, resume, pause, save and destroy call on to
 * the MapView.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.OrderDetailBean;
import com.ck.consumer_app.entity.RspMapBean;
import com.ck.consumer_app.route.DrivingRouteOverLay;
import com.ck.consumer_app.utils.AMapUtil;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.Convert;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the route-search listener. Only the driving callback does any work; the bus, walk
 * and ride callbacks are empty.
 */
public class MapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Assigned in onCreate, which must call its onCreate with the saved state before init reads
     * the map from it.
     */
    MapView mMapView = null;
    private String body;
    /**
     * Parsed from the JSON string under the extra "key_order_id". Its id builds the location URL,
     * and its demand supplies the origin and destination city names.
     */
    private OrderDetailBean mOrderDetailBean;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.back)
    ImageView mBack;
    AMap aMap;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private LatLonPoint mStartLatLonPoint;//路径规划起点
    private LatLonPoint mEndLatLonPoint;//路径规划终点
    /**
     * The last reported position from the server, used as the route waypoint. It stays null when
     * the server reports no data, and in that case initData never runs, so no route is requested.
     */
    private LatLonPoint mPassPoint;
    private final int ROUTE_TYPE_DRIVE = 2;//驾车路径规划

    /**
     * Waypoint list handed to both the drive query and the route overlay; searchRouteResult
     * appends the pass point to it.
     */
    List<LatLonPoint> mLatLonPoints = new ArrayList<>();
    /**
     * Last location response. It is kept as a field because the "more" button reads it again, and
     * it stays null until a location arrives.
     */
    private RspMapBean mRspMapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mTvTitle.setText("物流跟踪");
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView = this.findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        body = getIntent().getStringExtra("key_order_id");
        // The order must be parsed and init must run before getLocation, because the request URL
        // uses the order id and the later callbacks use aMap and mRouteSearch.
        mOrderDetailBean = Convert.fromJson(body, OrderDetailBean.class);
        init();
        getLocation();
    }

    private void getLocation() {

        // The URL is Urls.ORDER, then the order id, then "/location"; for example, id 42 gives
        // ORDER + "42/location".
        String url = Urls.ORDER + mOrderDetailBean.getId() + "/location";
        OkGo.<String>get(url).tag(this)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // JsonUtils.setBody returns null when the body carries no error, and only
                        // then is the body parsed.
                        String error = JsonUtils.setBody(body);
                        if (error == null) {
                            mRspMapBean = JsonUtils.fromJson(body, RspMapBean.class);
                            // An id of 0 in the response means no location yet. Only a toast is
                            // shown, and no geocoding or route search follows.
                            if (mRspMapBean.getId() == 0) {
                                toast("当前没有数据");
                            } else {
                                mTvCity.setText("当前位置：" + mRspMapBean.getAddress());
                                mTvTime.setText("定位时间：" + CommonUtils.getYearMonthDay(mRspMapBean.getInsertTime()));
                                // The server latitude and longitude are wrapped as a LatLng and
                                // converted to a LatLonPoint, the type the route query takes.
                                mPassPoint = AMapUtil.convertToLatLonPoint(new LatLng(mRspMapBean.getLat(), mRspMapBean.getLng()));
                                initData();
                            }
                        }
                    }
                });
    }

    private void initData() {
        // The progress shown here is hidden by searchRouteResult when a point is missing, or by
        // onDriveRouteSearched.
        showProgress();
        // Both lookups are asynchronous and fill mStartLatLonPoint and mEndLatLonPoint in their
        // callbacks; the boolean picks which field.
        getLatlon(mOrderDetailBean.getDemand().getFromCity(), true);
        getLatlon(mOrderDetailBean.getDemand().getToCity(), false);
        updateMap();
    }

    private void updateMap() {
        // 等待起终点地理编码返回后再规划路径
        Handler handler = new Handler();
        // If a geocode callback has not arrived within 1000 ms, its point is still null. Its
        // marker is then skipped, and searchRouteResult stops with a toast.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setfromandtoMarker();
                // Mode 0 is passed through unchanged as the drive mode of the query.
                searchRouteResult(ROUTE_TYPE_DRIVE, 0);
            }
        }, 1000);
    }

    private void searchRouteResult(int routeType, int mode) {
        // The start is checked before the end, so when both are missing only the start message
        // shows.
        if (mStartLatLonPoint == null) {
            hideProgress();
            toast("定位中，稍后再试...");
            return;
        }
        if (mEndLatLonPoint == null) {
            hideProgress();
            toast("终点未设置");
            return;
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartLatLonPoint, mEndLatLonPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // The waypoint is added only when the server reported a location.
            if (mPassPoint != null) {
                mLatLonPoints.add(mPassPoint);
            }

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, mLatLonPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result arrives in onDriveRouteSearched, because init registered this activity as
            // the listener.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 在地图上添加起点和终点Marker
     */
    private void setfromandtoMarker() {
        // Each marker is drawn only if its geocode has finished. These markers are removed again
        // by aMap.clear when the route result arrives.
        if (mStartLatLonPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(convertToLatLng(mStartLatLonPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        }
        if (mEndLatLonPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(convertToLatLng(mEndLatLonPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
    }

    /**
     * 初始化AMap对象，路径规划
     */

    private void init() {
        aMap = mMapView.getMap();
        // The listener is registered here, before any query can be sent from the delayed runnable.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.back, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_more:
                Intent intent = new Intent(getApplicationContext(), MapAddressListActivity.class);
                // The address and time extras are added only once a location has been received; an
                // insert time of 0 counts as unset. The order id is always sent so the next screen
                // can load its logistics list.
                if (mRspMapBean != null && mRspMapBean.getAddress() != null) {
                    intent.putExtra("address", mRspMapBean.getAddress());
                }
                if (mRspMapBean != null && mRspMapBean.getInsertTime() != 0) {
                    intent.putExtra("time", CommonUtils.getYearMonthDay(mRspMapBean.getInsertTime()));
                }
                intent.putExtra("id", mOrderDetailBean.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        hideProgress();
        // This clears everything, including the start and end markers placed earlier, so the route
        // overlay is the only drawing left.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 is treated as success; any other code is shown as a raw number in a
        // toast.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // The overlay takes its start and target from the result rather than from the
                    // geocoded fields, plus the same waypoint list that was used in the query.
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                            getApplicationContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), mLatLonPoints);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removes anything this overlay drew before adding it again, then zoomToSpan
                    // fits the camera to the whole route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();

                } else if (result != null && result.getPaths() == null) {
                    toast("没有结果");
                }
            } else {
                toast("没有结果");
            }
        } else {
            toast(String.valueOf(rCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /**
     * 点转经纬度
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // Has no null check; setfromandtoMarker only passes points it has checked for null.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 根据地名获取经纬度
     *
     * @param city 地名
     */
    private void getLatlon(String city, boolean isStart) {
        final GeocodeSearch geocodeSearch = new GeocodeSearch(getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Codes other than 1000 are ignored without a message, which leaves the target
                // point null.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used, so an ambiguous name takes whichever
                        // result the service lists first.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double x = address.getLatLonPoint().getLatitude();//纬度
                        double y = address.getLatLonPoint().getLongitude();//经度
                        address.getAdcode();
                        Log.e("地理编码", address.getAdcode() + "");
                        Log.e("纬度latitude", x + "");
                        Log.e("经度longititude", y + "");
                        // isStart picks the field; x is the latitude and y the longitude, passed
                        // in that order.
                        if (isStart) {
                            mStartLatLonPoint = AMapUtil.convertToLatLonPoint(new LatLng(x, y));
                        } else {
                            mEndLatLonPoint = AMapUtil.convertToLatLonPoint(new LatLng(x, y));
                        }
                    } else {
                        toast("地址名出错");
                    }
                }
            }
        });
        // The city name is trimmed before the query is sent.
        GeocodeQuery query = new GeocodeQuery(city.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

}
