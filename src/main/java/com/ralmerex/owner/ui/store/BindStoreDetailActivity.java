/*
 * Shows the store bound to the current user: its name, description, phone, address and a banner
 * carousel, plus a map with a driving route from the phone's position to the store. Store data is
 * fetched once at start for display. The location client then reports a fix every two seconds.
 * While isFirstLoc is set, each successful fix recenters the map, records the start point and
 * fetches the store again for its coordinates, and that response starts an asynchronous AMap route
 * search that onDriveRouteSearched draws. Scrolling fades in the header background. Tapping the
 * phone number leads to a call dialog, and the navigation icon hands off to StoreUtils. The map
 * view is driven through the activity's lifecycle methods.
 */
package com.ralmerex.owner.ui.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.OwnerStoreInfoApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.StoreDetailBannersModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StatusBarUtil;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定商家详情
 */

public class BindStoreDetailActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, MyScrollView.ScrollViewLine {
    private static final int BANNER_TYPE = 1;
    @BindView(R.id.img_store_view)
    ImageCycleView imgTop;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_store_describe)
    TextView tvStoreDescribe;
    @BindView(R.id.tv_store_adress)
    TextView tvStoreAdress;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R.id.tv_title_company_name)
    TextView tvTitleCompanyName;
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R.id.line_headview)
    LinearLayout lineHeadView;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    private AMap amap;
    /**
     * This stays true until the route request's store data arrives, so every successful fix before
     * then repeats the camera move and the store request.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private MyLoadView myLoadView;
    private boolean isLoad = true;
    /**
     * Either store request sets this. It is null until one of them succeeds, so the phone handlers
     * check for null before using it.
     */
    private StoreDetailInfoModel.StoreInfoBean infoModel;
    private ArrayList<String> mImageUrl = null;
    private ArrayList<String> mImageUrlweb = new ArrayList<>();
    private List<StoreDetailBannersModel> bannersModel = new ArrayList<>();
    private RouteSearch mRouteSearch;
    /**
     * Taken from the first successful fix or fixes. mEndPoint below comes from the store's
     * coordinates.
     */
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private DrivingRouteOverlay mDrivingRouteOverlay;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the map view can build itself. onResume, onPause, onDestroy
        // and onSaveInstanceState forward to it the same way.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initViews() {
        // Location permission is requested only on API 23 and above. initLoc below starts the
        // location client whatever the answer is.
        if (Build.VERSION.SDK_INT>=23){
            onClickLocation();
        }
        // The header is padded below the status bar, takes focus and starts fully transparent.
        // onScrollChanged raises its alpha as the page scrolls.
        setTitleLayout(lineHeadView);
        lineHeadView.setFocusable(true);
        lineHeadView.setFocusableInTouchMode(true);
        lineHeadView.requestFocus();
        lineHeadView.getBackground().setAlpha(0);
        myScrollView.setScrollViewLine(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(BindStoreDetailActivity.this, null);
        myLoadView = new MyLoadView(this, "正在加载");
        // amap and mRouteSearch are set up before initLoc starts locating. The location listener
        // moves amap's camera and ends by requesting a route on mRouteSearch.
        amap = mapView.getMap();
        //初始化路线导航类
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // The display request goes out first. The route's store request waits for the first
        // successful location fix.
        getStoreInfoData();
        //初始化定位
        initLoc();
    }

    public void onClickLocation() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
            }

            // A denial toasts the list of denied permissions. A grant needs nothing here, because
            // location starts either way.
            @Override
            public void onDenied(List<String> permissions) {
                PhoneUtils.ShowToastMessage(BindStoreDetailActivity.this, permissions.toString() + "权限拒绝");
            }
        });
    }

    /**
     * 开始进行路线搜索
     *
     * @param mStartPoint 路线起点
     * @param endPoint    路线终点
     */
    private void calculateDriveRoute(LatLonPoint mStartPoint, LatLonPoint endPoint) {
        // The route runs from the user's fix to the store. The result arrives later in
        // onDriveRouteSearched on this activity.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, endPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0, null,
                null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);

    }

    /*
          动态设置ScrollView是否可滑动
         */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This runs for every touch before the view tree sees it, so the request is made again on
        // each event rather than once.
        myScrollView.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 路线搜索的回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        MyLog.e("yang", "i==" + i + "\nresult==" + driveRouteResult);
        // Only result code 1000 with a non-empty path list draws anything. Any other code, a null
        // result or no paths leaves the map as it was.
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, amap, drivePath, driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos());
                    // Removing the previous overlay first keeps repeated searches from stacking
                    // routes on the map.
                    if (mDrivingRouteOverlay != null) {
                        mDrivingRouteOverlay.removeFromMap();
                    }
                    mDrivingRouteOverlay = drivingRouteOverlay;
                    drivingRouteOverlay.addToMap();
                    // zoomToSpan fits the camera to the whole route, replacing the zoom-16 view
                    // set on the first fix.
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.setNodeIconVisibility(false);
                }
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Starts continuous high-accuracy locating. With once-location off, fixes keep coming to
     * mAMapLocationListener every 2000 ms until onDestroy stops the client.
     */
    private void initLoc() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        locationClient.setLocationListener(mAMapLocationListener);
//初始化定位参数
        locationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
//设置是否只定位一次,默认为false
        locationOption.setOnceLocation(false);
//设置是否强制刷新WIFI，默认为true，强制刷新
        locationOption.setWifiActiveScan(true);
//设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
//设置定位间隔,单位毫秒,默认为2000ms
        locationOption.setInterval(2000);
//给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
//启动定位
        locationClient.startLocation();
    }

    /**
     * These hold the latest successful fix. Both stay 0 until the first fix arrives.
     */
    private double latitude = 0, longitude = 0;//此处获取手机的经纬度
    //声明定位回调监听器
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Failed fixes are only logged, and isFirstLoc stays set, so the next successful
                // fix still starts the route.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    if (isFirstLoc) {
                        // Zoom is set before centering, so the first view shows the user's
                        // position at level 16.
                        amap.moveCamera(CameraUpdateFactory.zoomTo(16f));
                        amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                        //记录路线起点
                        mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // The route needs the store's coordinates, so the store is requested
                        // again. The route search starts only when this request succeeds.
                        getStoreInfoDriveRoute();
                    }
                } else {
                    Log.e("yang", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the client is destroyed. The null check skips cleanup if the
        // client was never created.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != locationClient) {
            //停止定位
            locationClient.stopLocation();
            //销毁定位客户端。
            locationClient.onDestroy();
            //销毁定位
            locationClient = null;
            //销毁定位参数
            locationOption = null;
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    // 此方法必须重写
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void updateViews() {
    }

    @OnClick(R.id.img_title_back)
    public void imgBackOnClick(View v) {
        finish();
    }

    /**
     * Title的格式设置
     */
    protected void setTitleLayout(View v) {
        // On API 19 and above, the window is kept on and the header is pushed down by the status
        // bar height. Below 19, neither happens.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            v.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    /**
     * @return 顶部栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;

        // The height is read from the platform's "status_bar_height" dimen. If that resource is
        // not found, 0 is returned and the header gets no padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * ScrollView的监听事件
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Header alpha follows the new scroll offset t, clamped to 0–255. For example, 50 gives
        // 6, 150 gives 25, 250 gives 62, 350 gives 175, and 400 or more gives 255.
        if (t < 10) {
            lineHeadView.getBackground().setAlpha(0);
        } else if (t < 100 && t >= 10) {
            lineHeadView.getBackground().setAlpha(t / 8);
        } else if (t < 200 && t >= 100) {
            lineHeadView.getBackground().setAlpha(t / 6);
        } else if (t < 300 && t >= 200) {
            lineHeadView.getBackground().setAlpha(t / 4);
        } else if (t < 400 && t >= 300) {
            lineHeadView.getBackground().setAlpha(t / 2);
        } else if (t >= 400) {
            lineHeadView.getBackground().setAlpha(255);
        }
    }

    //广告栏图片的加载与点击回调
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Each banner URL is loaded through Glide, with default_banner passed for both
            // drawable arguments. The load callbacks do nothing.
            GlideUtils.loadImage(BindStoreDetailActivity.this, imageURL, imageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imgUrl, ImageView v, GlideDrawable resource) {
                }

                @Override
                public void onLoadingError(String imgUrl, Exception e) {

                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);
        }
    };

    /**
     * 请求商家详情的数据
     */
    private void getStoreInfoData() {
        // The data can arrive live in onNext or from cache in onCacheNext. Both set infoModel and
        // render the page.
        OwnerStoreInfoApi api = new OwnerStoreInfoApi(new HttpOnNextListener<StoreDetailInfoModel>() {
            @Override
            public void onNext(StoreDetailInfoModel storeDetailInfoModel) {
                infoModel = storeDetailInfoModel.getStoreInfo();
                setStoreInfoData(storeDetailInfoModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // Cached data arrives as raw JSON. It is parsed into the BaseResultEntity wrapper
                // and its data unwrapped, giving the same model onNext receives directly.
                BaseResultEntity<StoreDetailInfoModel> mStoreDetailInfoModel = new Gson().fromJson(string, new TypeToken<BaseResultEntity<StoreDetailInfoModel>>() {
                }.getType());
                infoModel = mStoreDetailInfoModel.getData().getStoreInfo();
                setStoreInfoData(mStoreDetailInfoModel.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(BindStoreDetailActivity.this, e.getMessage());
            }
        }, this);
        // The store id is read from shared preferences under a key that starts with the current
        // user account, so each account has its own bound store. With nothing saved, the default 0
        // is sent as the string "0".
        api.setStoreId("" + SharedPreferencesUtils.getParam(BindStoreDetailActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 设置商家认证信息
     */
    private void setStoreInfoData(StoreDetailInfoModel mStoreDetailInfoModel) {
        tvTitleCompanyName.setText(mStoreDetailInfoModel.getStoreInfo().getStoreName());
        tvStoreDescribe.setText(mStoreDetailInfoModel.getStoreInfo().getDescription());
        // The phone and address labels are built as HTML, with only the value wrapped in a font
        // color, then rendered through Html.fromHtml.
        String str = "电话: <font color='#09c0c7'>" + mStoreDetailInfoModel.getStoreInfo().getServiceNumber() + "</font>";
        String strnumber = "地址: <font color='#09c0c7'>" + mStoreDetailInfoModel.getStoreInfo().getStoreLocation() + "</font>";
        tvStoreNumber.setText(Html.fromHtml(str));
        tvStoreAdress.setText(Html.fromHtml(strnumber));
        // A new list is built on each call, so rendering cached data and then live data does not
        // double the banners.
        mImageUrl = new ArrayList<>();
        mImageUrl.clear();
        for (int i = 0; i < mStoreDetailInfoModel.getResList().size(); i++) {
            // The same fixed suffix is appended to each resource URL before it goes to the
            // carousel.
            mImageUrl.add(mStoreDetailInfoModel.getResList().get(i).getResUrl() + "-320%7C1080");
        }
        imgTop.setImageResources(mImageUrl, mImageUrlweb, mAdCycleViewListener);
    }

    /**
     * 获取路线规划起点终点的经纬度
     */
    private void getStoreInfoDriveRoute() {
        OwnerStoreInfoApi api = new OwnerStoreInfoApi(new HttpOnNextListener<StoreDetailInfoModel>() {
            @Override
            public void onNext(StoreDetailInfoModel storeDetailInfoModel) {
                infoModel = storeDetailInfoModel.getStoreInfo();
                //用获取到的数据，做新的定位
                mEndPoint = new LatLonPoint(infoModel.getGprsY(), infoModel.getGprsX());
                calculateDriveRoute(mStartPoint, mEndPoint);
                // isFirstLoc is cleared only here, after the route search has started. Later fixes
                // then just update latitude and longitude.
                isFirstLoc=false;
            }

            @Override
            public void onCacheNext(String string) {
                // Cached data does not start a route. The route waits for a live response.
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(BindStoreDetailActivity.this, e.getMessage());
            }
        }, this);
        api.setStoreId("" + SharedPreferencesUtils.getParam(BindStoreDetailActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 实现用高德地图路线导航的功能
     */
    @OnClick(R.id.img_store_navigation)
    public void imgNavigation(View view) {
        try {
            // On API 23 and above, the tap goes through StoreUtils.onClickLocation; below that,
            // straight to StoreUtils.imgNavigation. Any exception from either shows a coordinate
            // error toast.
            if (Build.VERSION.SDK_INT>=23){
                StoreUtils.onClickLocation(BindStoreDetailActivity.this, infoModel);
            }else {
                StoreUtils.imgNavigation(BindStoreDetailActivity.this, infoModel);
            }
        } catch (Exception e) {
            PhoneUtils.ShowToastMessage(BindStoreDetailActivity.this, "坐标设置错误");
        }
    }

    /**
     * 点击电话号码
     */
    @OnClick(R.id.tv_store_number)
    public void tvStoreNumberOnClick(View view) {
        // Taps are ignored until store data has loaded, because the dialog needs the service
        // number.
        if (infoModel == null)
            return;
        if (Build.VERSION.SDK_INT>=23)
            onClickCallPhone();
        else
            ExitLoginDialog(infoModel.getServiceNumber(), "", "呼叫", "取消");
    }

    public void onClickCallPhone(){
        Acp.getInstance(BindStoreDetailActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // infoModel is checked again here because the grant arrives later, through the
                // permission callback.
                if (infoModel == null)
                    return;
                ExitLoginDialog(infoModel.getServiceNumber(), "", "呼叫", "取消");
            }

            @Override
            public void onDenied(List<String> permissions) {
                PhoneUtils.ShowToastMessage(BindStoreDetailActivity.this, permissions.toString() + "权限拒绝");
            }
        });
    }
    /**
     * 拨打电话的确认对话框
     */
    private void ExitLoginDialog(final String title, String msg, String strPositive, String strNegative) {
        // The service number is both the dialog title and the number in the tel: URI dialed on
        // confirm.
        new UniversalDialog(BindStoreDetailActivity.this).builder().setTitle(title)
                .setPositiveButton(strPositive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拨打电话的intent
                        Intent intent = new Intent();
                        // ACTION_CALL dials at once rather than opening the dialer, which is why
                        // API 23 and above ask for CALL_PHONE first.
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + title));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                }).setNegativeButton(strNegative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
