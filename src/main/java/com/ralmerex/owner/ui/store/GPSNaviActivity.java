/*
 * Shows a driving route from the device's current position to a store on a map. initViews reads
 * the destination from the "mEndPoint" extra and asks for a single high-accuracy location fix. The
 * location listener centres the map on that fix and starts an asynchronous drive route search.
 * onDriveRouteSearched then draws the first path and writes its distance and time into tvNaviInfo.
 * Each activity lifecycle call is passed on to the MapView, and the status text goes from locating
 * to planning to a result or a failure.
 */
package com.ralmerex.owner.ui.store;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import butterknife.BindView;

/**
 * 导航到门店：未安装高德地图时使用，从当前位置规划到门店的驾车路线
 * 终点由 "mEndPoint" 传入，格式为 "纬度/经度"
 */
public class GPSNaviActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_navi_info)
    TextView tvNaviInfo;
    private AMap amap;
    private AMapLocationClient locationClient;
    private RouteSearch mRouteSearch;
    private LatLonPoint mEndPoint;//终点

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_gps_navi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view has to get the saved state in onCreate before it can show a map.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("门店导航");
        try {
            // The extra is "latitude/longitude", e.g. "31.2/121.5" gives latitude 31.2. A missing
            // extra, a missing half or a bad number all throw here and end in the toast. The
            // return then stops any location from starting.
            String[] point = getIntent().getStringExtra("mEndPoint").split("/");
            mEndPoint = new LatLonPoint(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
        } catch (Exception e) {
            PhoneUtils.ShowToastMessage(this, "坐标设置错误");
            finish();
            return;
        }
        tvNaviInfo.setText("正在定位...");
        amap = mapView.getMap();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // onDestroy stops and releases this client.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(mAMapLocationListener);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is asked for, so the listener plans only one route per screen.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored and leaves "正在定位..." on screen.
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                amap.moveCamera(CameraUpdateFactory.zoomTo(16f));
                amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                LatLonPoint startPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                tvNaviInfo.setText("正在规划路线...");
                // The query runs from the fix to the store with no waypoints and no areas to
                // avoid; the answer comes back in onDriveRouteSearched.
                mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                        new RouteSearch.FromAndTo(startPoint, mEndPoint), 0, null, null, ""));
            } else {
                Log.e("GPSNaviActivity", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                        + ", errInfo:" + aMapLocation.getErrorInfo());
                tvNaviInfo.setText("定位失败");
            }
        }
    };

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Any error code, null result or empty path list shows the failure text; otherwise only
        // the first path is drawn.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null
                && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
            DrivePath drivePath = driveRouteResult.getPaths().get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, amap, drivePath,
                    driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
            drivingRouteOverlay.setNodeIconVisibility(false);
            // Distance comes in metres and is shown in kilometres to one decimal, e.g. 4320
            // becomes 4.3. Seconds are rounded up to whole minutes with at least 1: 61 s gives
            // (61+59)/60 = 2, and 0 s gives 0, which Math.max raises to 1.
            tvNaviInfo.setText(String.format("驾车约%.1f公里，预计%d分钟", drivePath.getDistance() / 1000f,
                    Math.max(1, (drivePath.getDuration() + 59) / 60)));
        } else {
            tvNaviInfo.setText("路线规划失败");
        }
    }

    /**
     * Only driving routes are searched, so the other route callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is still null when initViews returned early on bad coordinates.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle it later gets in onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
