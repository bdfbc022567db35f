/*
 * Shows one store's details, a route from the user's position to the store, and lets the user call
 * the store, start navigation or bind to it. Store data and banner URLs arrive as Intent extras in
 * init, which also creates the map and route search before initLoc starts continuous AMap location
 * updates. The first successful fix moves the camera and requests a driving route, and
 * onDriveRouteSearched draws that route. The bind button opens a dialog whose confirmation runs
 * BindStore, which saves the returned stores and the chosen id, logs into the chat client and
 * finishes with RESULT_OK.
 */
package com.ralmerex.owner.ui.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.BindStoreApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.entity.OwnerInfoModel;
import com.ralmerex.owner.entity.StoreDataModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.AMapUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.easemob.cases.MessageHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示 详情 页面
 */
public class NoBindStoreDetailActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, MyScrollView.ScrollViewLine {

    @BindView(R.id.img_store_view)
    ImageCycleView imgTop;
    @BindView(R.id.tv_store_adress)
    TextView tvStoreAdress;
    @BindView(R.id.tv_store_describe)
    TextView tvStoreDescribe;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R.id.tv_title_company_name)
    TextView tvTitleCompanyName;
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R.id.line_headview)
    LinearLayout lineHeadView;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.floatinImgBtn)
    FloatingActionButton floatingActionBtn;

    /**
     * Obtained from mapView at the end of init, before initLoc runs, so it is non-null when the
     * first location callback moves the camera.
     */
    private AMap amap;// 地图

    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Stays true until the first location with error code 0, so the camera move and the route
     * request happen once even though updates continue every 2000 ms.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private RouteSearch mRouteSearch;

    /**
     * Set from the first successful location fix and used as the route origin; mEndPoint is built
     * in init from the store coordinates.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;//终点
    private String stroeLogo;
    private String storeName;
    private String description;
    private String serviceNumber;
    private String storeLocation;
    /**
     * gprsX is used as longitude and gprsY as latitude (see the LatLonPoint built in init); both
     * default to 0 when the extra is missing.
     */
    private double gprsX;
    private double gprsY;
    private MyLoadView myLoadView;
    /**
     * Stays 0 if the caller passes no "storeId" extra, and that 0 would then be sent by BindStore
     * and written to preferences.
     */
    private int storeId = 0;

    /**
     * Filled in init from the "banners" extra; mImageUrlweb stays empty and is passed to the
     * banner view alongside it.
     */
    private ArrayList<String> mImageUrl = null;
    private OwnerInfoModel ownerInfoModel = null;
    private ArrayList<String> mImageUrlweb = new ArrayList<>();
    /**
     * Chooses the element type of the "banners" extra: StoreDetailInfoModel.ResListBean when true,
     * NearStoreListModel.ResList otherwise.
     */
    private boolean isScan = false;

    //广告页
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View view) {
        }

        // Called by the banner view for each page; Glide loads the URL and shows default_icon both
        // while loading and on error.
        @Override
        public void displayImage(String imageURL, ImageView imageView) {

            GlideUtils.loadImage(NoBindStoreDetailActivity.this, imageURL, imageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception exception) {
                }

            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_no_bind_store_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void updateViews() {
    }


    /**
     * The AMap MapView must receive its host's lifecycle calls, so onCreate here and onResume,
     * onPause, onDestroy and onSaveInstanceState below forward to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        init();
        initLoc();

    }

    /**
     * Reads every Intent extra, fills the views, and prepares the map and route search; initViews
     * calls it before initLoc so mEndPoint and amap exist before any location arrives.
     */
    private void init() {
        // On API 23+ the fine-location permission is requested, but location is started by initLoc
        // whatever the result, since onGranted does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            onClickLocation();
        isScan = getIntent().getBooleanExtra("isScan", false);
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(this);
        storeName = getIntent().getStringExtra("storeName");
        stroeLogo = getIntent().getStringExtra("stroeLogo");
        description = getIntent().getStringExtra("description");
        serviceNumber = getIntent().getStringExtra("serviceNumber");
        storeLocation = getIntent().getStringExtra("storeLocation");
        gprsX = getIntent().getDoubleExtra("gprsX", 0);
        gprsY = getIntent().getDoubleExtra("gprsY", 0);
        if (isScan) {
            // The extra is cast to a list and each item's resource URL is copied in order; an
            // empty list leaves mImageUrl empty but non-null.
            List<StoreDetailInfoModel.ResListBean> listBeanList = (List<StoreDetailInfoModel.ResListBean>) getIntent().getSerializableExtra("banners");
            mImageUrl = new ArrayList<>();
            if (listBeanList.size() > 0) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    mImageUrl.add(listBeanList.get(i).getResUrl());
                }
            }
        } else {
            List<NearStoreListModel.ResList> resList = (List<NearStoreListModel.ResList>) getIntent().getSerializableExtra("banners");
            mImageUrl = new ArrayList<>();
            if (resList.size() > 0) {
                for (int i = 0; i < resList.size(); i++) {
                    mImageUrl.add(resList.get(i).getResUrl());
                }
            }
        }


        tvTitleCompanyName.setText(storeName);
        tvStoreDescribe.setText(description);
        // Phone number and address are wrapped in font tags so Html.fromHtml shows the values in
        // the accent color after a plain label.
        String string1 = "电话: <font color='#09c0c7'>" + serviceNumber + "</font>";
        String string2 = "地址: <font color='#09c0c7'>" + storeLocation + "</font>";
        tvStoreNumber.setText(Html.fromHtml(string1));
        tvStoreAdress.setText(Html.fromHtml(string2));
        // LatLonPoint takes latitude then longitude, so gprsY goes first; for gprsY 30.5 and gprsX
        // 114.3 the end point is latitude 30.5, longitude 114.3.
        mEndPoint = new LatLonPoint(gprsY, gprsX);
        imgTop.setImageResources(mImageUrl, mImageUrlweb, mAdCycleViewListener);
        setTitleLayout(lineHeadView);
        //解决进入页面文本框会自动获取焦点
        lineHeadView.setFocusable(true);
        lineHeadView.setFocusableInTouchMode(true);
        lineHeadView.requestFocus();
//背景透明
        lineHeadView.getBackground().setAlpha(0);
        // Registers this activity so onScrollChanged can fade the header as the page scrolls.
        myScrollView.setScrollViewLine(this);

//获取储蓄storeId 之前页面传过来的
        storeId = getIntent().getIntExtra("storeId", 0);
        myLoadView = new MyLoadView(this, "正在加载");
        //定位
        amap = mapView.getMap();
        // Route results come back asynchronously to this activity through the
        // OnRouteSearchListener methods.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    //请求定位权限
    public void onClickLocation() {
        // Only a denial has an effect: a toast listing the denied permissions.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(NoBindStoreDetailActivity.this, "" + permissions.toString() + "权限拒绝");
                    }
                });
    }


    /**
     * 驾车规划路线
     *
     * @param mStartPoint
     * @param mEndPoint
     */
    private void calculateDriveRoute(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        // Builds a driving query with mode 0, no waypoints, no avoid areas and an empty avoid-road
        // string, and sends it asynchronously; the result arrives in onDriveRouteSearched.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Asks the scroll view not to intercept every touch event before normal dispatch, so
     * horizontal banner swipes and map drags reach their own views instead of scrolling the page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //屏蔽 viewpager 的滑动和map的拖动 导致的冲突
        myScrollView.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws a route only when the code is success and the result has at least one path; any other
     * result is ignored and no message is shown.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first path returned is drawn.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, amap, drivePath, driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos());
                    // The overlay is removed before being added, then the camera is zoomed to
                    // cover the start and target points, with node markers hidden.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Requests high-accuracy continuous fixes every 2000 ms with address data, active Wi-Fi
     * scanning and mock locations disabled; fixes go to mAMapLocationListener until onDestroy
     * stops the client.
     */
    private void initLoc() {//定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(mAMapLocationListener);
        locationOption = new AMapLocationClientOption();
        //设置定位模式，分为高精度模式，低功耗模式和设备传感器模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        //是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //持续定位
        locationOption.setOnceLocation(false);
        //开启wifi主动扫描
        locationOption.setWifiActiveScan(true);
        //不允许模拟位置
        locationOption.setMockEnable(false);
        //定位间隔
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Null results are ignored and a non-zero error code is only logged; the getter calls on
     * success discard their values.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    // On the first good fix: zoom to level 16, centre on the fix, then ask for a
                    // driving route from it to the store.
                    if (isFirstLoc) {
                        amap.moveCamera(CameraUpdateFactory.zoomTo(16)); // 设置放大级别
                        amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                                aMapLocation.getLongitude())));// 移动到定位点
                        isFirstLoc = false;

                        mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());//起点
                        calculateDriveRoute(mStartPoint, mEndPoint);

                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("qwe", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The location client is stopped, destroyed and cleared before the MapView is destroyed, so no
     * further fixes reach the listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Used on API 23+: the call dialog opens only after CALL_PHONE is granted; denial shows a
     * toast.
     */
    public void onClickCallPhone() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CALL_PHONE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        ExitLoginDialog(serviceNumber, "", "呼叫", "取消");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(NoBindStoreDetailActivity.this, "" + permissions.toString() + "权限拒绝");
                    }
                });
    }


    //拨号操作
    private void ExitLoginDialog(final String title, String mess, String ActionText, String cancleText) {

        // The phone number is the dialog title; the positive button sends a CALL intent with a
        // "tel:" URI built from it in a new task, and the negative button only closes the dialog.
        UniversalDialog dialog = new UniversalDialog(NoBindStoreDetailActivity.this);
        dialog.builder().
                setTitle(title).
                setPositiveButton(ActionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + title));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).
                setNegativeButton(cancleText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).
                show();
    }

    /**
     * Confirmation dialog for binding; only the positive button acts, by calling BindStore.
     */
    private void BindDialog(final String title, String ActionText, String cancleText) {

        UniversalDialog dialog = new UniversalDialog(NoBindStoreDetailActivity.this);
        dialog.builder().
                setTitle(title).
                setPositiveButton(ActionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindStore();
                    }
                }).
                setNegativeButton(cancleText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).
                show();
    }

    /**
     * Sends the bind request for storeId with the current session; everything after success
     * happens in onNext, and no failure handling is set here.
     */
    private void BindStore() {
        // Reloads the owner model so onNext edits the latest stored copy rather than the one read
        // in init.
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(this);
        BindStoreApi bindStoreApi = new BindStoreApi(new HttpOnNextListener<StoreDataModel>() {
            @Override
            public void onNext(StoreDataModel o) {
                // The whole response is serialized to JSON and stored as the chain-store list.
                Gson gson2 = new GsonBuilder().create();
                String json = gson2.toJson(o);
                UserHelper.getInstance().saveChainStores(NoBindStoreDetailActivity.this, json);
                MessageHelper.getInstance().reset();
                // The chat login runs asynchronously with the stored IM credentials; the code
                // below does not wait for it, so the activity may finish before onSuccess loads
                // groups and conversations.
                EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(NoBindStoreDetailActivity.this).getImKey(), UserHelper.getInstance().getUserInfoModel(NoBindStoreDetailActivity.this).getImPasswd(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(), UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        MyLog.d("King", "登录聊天服务器成功！");
                    }

                    @Override
                    public void onError(int code, String message) {
                        MyLog.d("King", "登录聊天服务器失败！" + code + "|" + message);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });

                // Takes the name of the first returned store whose id equals storeId; with no
                // match the owner model keeps its old store name.
                for (int i = 0; i < o.getChainStores().size(); i++) {
                    if (o.getChainStores().get(i).getStoreId() == storeId) {
                        String storeName = o.getChainStores().get(i).getStoreName();
                        ownerInfoModel.setStoreName(storeName);
                        break;
                    }

                }
                //绑定门店成功，获取应用缓存的门店id
                ownerInfoModel.setStoreId(storeId);//设置绑定的门店id
                ownerInfoModel.setBindStoreId(storeId);//用户绑定的门店id
                // The preference key starts with the user account, so each account keeps its own
                // bound store id.
                SharedPreferencesUtils.setParam(NoBindStoreDetailActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", storeId);//用户绑定的门店id
                UserHelper.getInstance().setOwnerInfoModel(NoBindStoreDetailActivity.this, ownerInfoModel);
                UserHelper.getInstance().setSelectStoreId(NoBindStoreDetailActivity.this, storeId);

                PhoneUtils.ShowToastMessage(NoBindStoreDetailActivity.this, "绑定成功");
                // RESULT_OK tells the caller the bind succeeded, after the owner model and
                // selected store id are saved.
                setResult(RESULT_OK);
                finish();
            }
        }, this);

        bindStoreApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        bindStoreApi.setStoreId("" + storeId);

        HttpManager.getInstance().doHttpDeal(bindStoreApi);
    }


    //解决透明状态栏和界面布局部分重叠
    protected void setTitleLayout(View titleLayout) {
        // From API 19 the status bar is made translucent and the header is padded down by its
        // height so content is not drawn under it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            titleLayout.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen "status_bar_height"; if the resource is not found the height
        // returned is 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Maps the vertical offset t to the header background alpha in steps, so the header starts
     * fully transparent (as set in init) and becomes opaque on scrolling down.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        // Uses the new offset t. For example, 40 gives alpha 5, 80 gives
        // 13, 120 gives 30 and 180 gives 90; from 200 up it jumps to 255. Offsets of exactly 10,
        // 50, 100 or 150 start the next range.
        if (t < 10) {
            lineHeadView.getBackground().setAlpha(0); //0~255透明度值
        } else if (t < 50 && t >= 10) {
//          状态栏部分的颜色
            lineHeadView.getBackground().setAlpha(t / 8); //0~255透明度值
        } else if (t < 100 && t >= 50) {
            lineHeadView.getBackground().setAlpha(t / 6); //0~255透明度值
        } else if (t < 150 && t >= 100) {
            lineHeadView.getBackground().setAlpha(t / 4); //0~255透明度值
        } else if (t < 200 && t >= 150) {
            lineHeadView.getBackground().setAlpha(t / 2); //0~255透明度值
        } else if (t >= 200) {
            lineHeadView.getBackground().setAlpha(255); //0~255透明度值
        }

    }

    /**
     * 启动实时导航
     */
    public static void navigation(Context context, double mEndPoint1, double mEndPoint2) {
        // If AMapUtil reports that package as installed, navigation is handed to it with this
        // app's name and the end coordinates; otherwise GPSNaviActivity opens. Any exception shows
        // a coordinate-error toast.
        try {
            if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                AMapUtil.goToNaviActivity(context,
                        context.getString(R.string.app_name), null, mEndPoint1,
                        mEndPoint2, "0", "2");
            } else {
                Intent intent = new Intent(context, GPSNaviActivity.class);
                // The end point is passed as one string "latitude/longitude", for example
                // "30.5/114.3" when called with gprsY 30.5 and gprsX 114.3.
                intent.putExtra("mEndPoint", mEndPoint1 + "/" + mEndPoint2);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            PhoneUtils.ShowToastMessage(context, "坐标设置错误");
        }
    }


    //请求定位权限后启动导航
    public static void locationNavigation(final Context ctx, final double mEndPoint1, final double mEndPoint2) {
        // API 23+ version of navigation: the same branch runs only after fine location is granted,
        // and a denial shows a toast.
        Acp.getInstance(ctx).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        try {
                            if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                                AMapUtil.goToNaviActivity(ctx,
                                        ctx.getString(R.string.app_name), null, mEndPoint1,
                                        mEndPoint2, "0", "2");
                            } else {
                                Intent intent = new Intent(ctx, GPSNaviActivity.class);
                                intent.putExtra("mEndPoint", mEndPoint1 + "/" + mEndPoint2);
                                ctx.startActivity(intent);
                            }
                        } catch (Exception e) {
                            PhoneUtils.ShowToastMessage(ctx, "坐标设置错误");
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(ctx, "" + permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * Handles the back, bind, phone and navigation views bound through ButterKnife.
     */
    @OnClick({R.id.img_back, R.id.floatinImgBtn, R.id.img_store_number, R.id.img_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.floatinImgBtn:
                //做绑定按钮使用
                SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_store_bind_dialog", storeId);
                MyLog.e("yang", "storeId===" + storeId);
                SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_store_bind", true);
                // The bind dialog opens only when checkLoginState returns true.
                if (checkLoginState())
                    BindDialog(getString(R.string.bind_store_title), getString(R.string.sure_bind), getString(R.string.cancle_bind));
                break;
            case R.id.img_navigation:
                try {
                    // Latitude (gprsY) goes first; on API 23+ location permission is requested
                    // before navigating, and exceptions thrown here show a toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        locationNavigation(NoBindStoreDetailActivity.this, gprsY, gprsX);
                    } else {
                        navigation(NoBindStoreDetailActivity.this, gprsY, gprsX);
                    }
                } catch (Exception e) {
                    PhoneUtils.ShowToastMessage(this, "门店坐标未设置");

                }
                break;
            case R.id.img_store_number:
                // On API 23+ CALL_PHONE is requested before the call dialog; older versions open
                // the dialog directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onClickCallPhone();
                } else {
                    ExitLoginDialog(serviceNumber, "", "呼叫", "取消");
                }
                break;
            default:
                break;
        }
    }
}
