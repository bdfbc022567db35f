package com.ralmerex.owner.ui;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.easemob.cases.MessageHelper;
import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.entity.generator.DataGenerator;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.services.GetuiPushService;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.NotifyUtil;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.RxDeviceTool;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StatusBarUtil;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    private Fragment[] mFragments;
    private FragmentTabHost mTabHost;
    private Badge badge;
    private int currentIndex = 0;
    /**
     * Maps tab position to an index into the DataGenerator fragment, title and icon arrays. For
     * example, with the mall closed, position 0 shows fragment 2 and position 2 shows fragment 5.
     * It is filled only in loadMain.
     */
    private List<Integer> showFragmentIndex = new ArrayList<Integer>();
    public static boolean isMainActivity = true;
    public static boolean refreshShopping = false;  //商城是否需要刷新
    private long exitTime = 0;
    /**
     * Used as the PendingIntent request code for bulletin notifications. Combined with
     * FLAG_UPDATE_CURRENT, each new bulletin replaces the extras of the previous pending intent
     * from this activity instance. The cast truncates to int, so after about 24.8 days of uptime
     * (2^31 ms) the value can be negative.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();
    public static boolean isNeedBind = false;
    private RxPermissions rxPermissions;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_tab_host_layout;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        RxBus.getDefault().register(this);
        isMainActivity = true;
        rxPermissions = new RxPermissions(this);
        UserHelper.getInstance().setCloseMall(false);
        // Must run before the check below, which reads the selected store id this call sets.
        selectedStoreId();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // The mall status request is asynchronous. Tabs are built only after it succeeds or fails,
        // so mTabHost stays null until then.
        if (UserHelper.getInstance().isLogined() && UserHelper.getInstance().getSelectStoreId() > 0) {
            isMall();
        } else {
            loadMain();
        }
        //动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            getPermissions();
        } else {
            initLoc();
        }


    }

    private void bigDataAppInfo() {
        GetDeviceId mGetDeviceId = new GetDeviceId(this);
        String url = "https://api.carservice.example/bigData/appLogin";
        RequestParams mRequestParams = new RequestParams(url);
        try {
            // A failure to build the device id only drops "pid". The rest of the upload is still
            // sent.
            mRequestParams.addBodyParameter("pid", mGetDeviceId.getCombinedId());
        } catch (Exception e) {
            MyLog.e("dev", "pid异常==" + e.toString());
        }
        mRequestParams.addBodyParameter("appName", "天天爱车");
        mRequestParams.addBodyParameter("appVersion", "" + PhoneUtils.getVersion(this));
        mRequestParams.addBodyParameter("system", "android");
        mRequestParams.addBodyParameter("systemVersion", "" + RxDeviceTool.getSystemVersion());
        mRequestParams.addBodyParameter("model", "" + RxDeviceTool.getBuildBrandModel());
        mRequestParams.addBodyParameter("vendor", "" + RxDeviceTool.getBuildMANUFACTURER());
        mRequestParams.addBodyParameter("brand", "" + RxDeviceTool.getBuildMANUFACTURER());
        mRequestParams.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        mRequestParams.addBodyParameter("mac", "" + RxDeviceTool.getMacAddress(this));
        mRequestParams.addBodyParameter("operator", "" + RxDeviceTool.getSimOperatorName(this));
        // Stays 0.0 when the first location attempt failed, because the upload is also sent on
        // that error path.
        mRequestParams.addBodyParameter("gpsLng", "" + longItude);
        mRequestParams.addBodyParameter("gpsLat", "" + latItude);
        MyLog.e("dev", "手机信息params==" + mRequestParams.getUri());

        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("dev", "onSuccess手机数据==" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("dev", "onError手机数据==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void getPermissions() {
        // Emits a single true only when all three permissions are granted. On any denial, location
        // never starts, so the device info upload is never sent.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initLoc();
                            MyLog.e("dev", "获取权限成功");
                        } else {
                            MyLog.e("dev", "获取权限失败");
                        }
                    }
                });
    }

    private void isMall() {
        String url = "https://api.carservice.example/own/shop/getPlatformMallStatus";
        RequestParams mRequestParams = new RequestParams(url);
        mRequestParams.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        // Reads the raw per-account stored store id, defaulting to 0. This is the same key that
        // selectedStoreId reads.
        mRequestParams.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A true "data" means the mall is open, so the close flag is its inverse.
                boolean isMall = JsonUtil.getJsonValuesBoolean(result, "data");
                MyLog.e("dev", "isMall==" + isMall);
                UserHelper.getInstance().setCloseMall(!isMall);
                loadMain();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("dev", "onError==" + ex.toString());
                loadMain();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadMain() {
        mFragments = DataGenerator.getFragments();
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab, or the host has no fragment manager or container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.home_container);
        mTabHost.setOnTabChangedListener(this);

        if (UserHelper.getInstance().isCloseMall()) {
            showFragmentIndex.add(2);
            showFragmentIndex.add(1);
            showFragmentIndex.add(5);
            showFragmentIndex.add(4);
        } else {
            showFragmentIndex.add(0);
            showFragmentIndex.add(1);
            showFragmentIndex.add(2);
            showFragmentIndex.add(3);
            showFragmentIndex.add(4);
        }

        for (int i = 0; i < showFragmentIndex.size(); i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(DataGenerator.mTabTitle[showFragmentIndex.get(i)])
                    .setIndicator(DataGenerator.getTabView(this, showFragmentIndex.get(i)));
            // FragmentTabHost builds a new fragment from the class passed to addTab. These
            // instances only supply their arguments bundle, to which "from" is added.
            Bundle bundle = mFragments[showFragmentIndex.get(i)].getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("from", "FragmentTabHost Tab");
            mTabHost.addTab(tabSpec, mFragments[showFragmentIndex.get(i)].getClass(), bundle);
        }

        mTabHost.getTabWidget().setDividerDrawable(null);
        boolean isStoreBind = (boolean) SharedPreferencesUtils.getParam(this, "czy_owner_sp_file_store_bind", false);
        // Both mall states choose the same tab position: 2 when a store is bound (fragment 2 with
        // the mall open, fragment 5 with it closed), otherwise 0. A bound store also marks the
        // mall for refresh.
        if (!UserHelper.getInstance().isCloseMall()) {
            if (isStoreBind) {
                MyLog.e("dev", "isStoreBind===" + isStoreBind);
                mTabHost.setCurrentTab(2);
                refreshShopping = true;
            } else {
                mTabHost.setCurrentTab(0);
            }
        } else {
            if (isStoreBind) {
                MyLog.e("dev", "isStoreBind===" + isStoreBind);
                mTabHost.setCurrentTab(2);
                refreshShopping = true;
            } else {
                mTabHost.setCurrentTab(0);
            }
        }
        badge = new QBadgeView(this);
        // Position 1 holds fragment 1 in both layouts, so the unread badge always sits on the same
        // tab.
        badge.bindTarget(mTabHost.getTabWidget().getChildTabViewAt(1));
        // Offset and padding are in dp, because the boolean argument is true.
        badge.setBadgeNumber(0)
                .setGravityOffset(19, 0, true)
                .setBadgePadding(2, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.appThemeNewsColor))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        // Dragging the badge away marks every conversation read. The refresh then
                        // recomputes the count, which drops to 0.
                        if (dragState == STATE_SUCCEED) {
                            //拖走角标后全部标记为已读
                            EMClient.getInstance().chatManager().markAllConversationsAsRead();
                            refreshUIWithMessage();
                        }
                    }
                });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);
    }

    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            MyLog.e("im-onMessageReceived", "" + messages.size());
            for (EMMessage emMessage : messages) {
                // Only "bulletin" messages raise a system notification, unless the settings switch
                // blocks messages. Every received message still refreshes the unread badge.
                if ("bulletin".equals(emMessage.getStringAttribute("customType", null)) && !MessageHelper.getInstance().isBlockMessage()) {
                    String message = emMessage.getStringAttribute("data", null);
                    notify_normal_singLine(message);
                }
                MyLog.e("im----", "===" + emMessage.getStringAttribute("customType", null));
                MyLog.e("im----", "===" + emMessage.getStringAttribute("fromType", null));
            }
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            MyLog.e("im-onCmdMessageReceived", "" + messages.size());
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    EMGroupChangeListener groupChangeListener = new EMGroupChangeListener() {

        @Override
        public void onInvitationReceived(final String groupId, String groupName, String inviter, String reason) {
        }

        @Override
        public void onRequestToJoinReceived(final String groupId, final String groupname, String applyer, String reason) {

        }

        @Override
        public void onRequestToJoinAccepted(final String groupId, String accepter, String reason) {
        }

        @Override
        public void onRequestToJoinDeclined(final String groupId, final String groupname, String decliner, String reason) {
        }

        @Override
        public void onInvitationAccepted(final String groupId, String invitee, String reason) {
        }

        @Override
        public void onInvitationDeclined(final String groupId, String invitee, String reason) {

        }

        @Override
        public void onUserRemoved(final String groupId, String groupName) {
        }

        @Override
        public void onGroupDestroyed(final String groupId, String groupName) {
            refreshUIWithMessage();
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
        }

    };

    /**
     * 门店公告通知，点击打开公告详情页
     */
    private void notify_normal_singLine(String message) {
        MyLog.e("im", message.toString());
        WebViewRequestParam requestParam = new WebViewRequestParam("https://api.carservice.example/own/bulletin");
        requestParam.setRequestMethod(1);
        // The payload in "data" is JSON. Its "infoId" selects the bulletin, and "body" becomes the
        // notification text.
        requestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(this).getSession()
                + "&storeId=" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)
                + "&infoId=" + JsonUtil.getJsonValuesString(message, "infoId"));
        requestParam.setTitle("公告");
        Intent intent = new Intent(this, ProjectDetailsWebviewActivity.class);
        intent.putExtra("czy_ownertransmission_content", requestParam);
        // Reuses the detail page if it is already on top instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String body = JsonUtil.getJsonValuesString(message, "body");
        //去掉冒号之前的前缀
        String content = body.substring(message.indexOf(":") > 0 ? body.indexOf(":") + 1 : 0, body.length());
        new NotifyUtil(this, 1).notify_normal_singline(pendingIntent, R.mipmap.app_icon, "您有一条新通知",
                "门店新增加了公告", content, true, true, false);
    }

    private void refreshUIWithMessage() {
        // Message and group listener callbacks may arrive off the main thread, so view updates are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // 刷新bottom bar消息未读数
                updateUnreadLabel();
                // Position 1 is fragment 1 in both layouts, and only that tab listens for event
                // 257.
                if (currentIndex == 1) {
                    RxBus.getDefault().post(Constants.RXBUS_CODE_REFRESH_MESSAGE, "refresh");
                }
            }
        });
    }

    public void updateUnreadLabel() {
        if (badge != null) {
            badge.setBadgeNumber(getUnreadMsgCountTotal());
        }

    }

    public int getUnreadMsgCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        }, 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 matches requestPermission. Push is initialized whether or not both permissions
        // were granted.
        if (requestCode == 0) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // SDK初始化
                PushManager.getInstance().initialize(getApplicationContext(), GetuiPushService.class);
            } else {
                // SDK初始化，建议申请权限，没有权限可能导致SDK功能失效
                Log.e("push", "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some " +
                        "functions will not work");
                PushManager.getInstance().initialize(getApplicationContext(), GetuiPushService.class);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tabs are identified by their title strings from DataGenerator.mTabTitle, so renaming a
        // title breaks these cases.
        switch (tabId) {
            case "消息":
            case "我的":
                //检查是否已登录
                if (!checkLoginState()) {
                    if (mTabHost != null) {
                        // currentIndex still holds the previous tab, because it only changes in
                        // updateTabState. Switching back fires onTabChanged again for that tab,
                        // and the early return keeps the rejected tab from being highlighted.
                        mTabHost.setCurrentTab(currentIndex);
                    }
                    return;
                }
                break;
            case "商城":
                if (refreshShopping) {
                    RxBus.getDefault().post(Constants.REFRESH_SHOPPING, new CommonEvent("商城刷新"));
                }
                MyLog.e("dev", "商城");
                break;
        }
        updateTabState();
    }

    @Subscribe(code = Constants.RXBUS_CODE_SWITCH_MAIN_TAB, threadMode = ThreadMode.MAIN)
    public void switchMainTab(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        MyLog.e("dev", "msg===" + msg);
        // The 400 ms delay lets the tab host settle before switching. "登录未绑定" also flags that
        // binding is needed. Any other message, or an empty one, returns to tab 0.
        mTabHost.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.equals("登录未绑定")) {
                        isNeedBind = true;
                        mTabHost.setCurrentTab(2);
                        MyLog.e("dev", "登录未绑定登录未绑定登录未绑定登录未绑定登录未绑定");

                    } else if (msg.equals("登录绑定")) {
                        mTabHost.setCurrentTab(2);
                    } else {
                        mTabHost.setCurrentTab(0);
                    }
                } else {
                    mTabHost.setCurrentTab(0);
                }

            }
        }, 400);

    }

    private void updateTabState() {
        TabWidget tabWidget = mTabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            View v = tabWidget.getChildTabViewAt(i);
            ImageView img = (ImageView) v.findViewById(R.id.tab_image);
            TextView tv = (TextView) v.findViewById(R.id.tab_title);

            // This is the only place currentIndex is updated, so it always follows the last
            // highlighted tab position.
            if (i == mTabHost.getCurrentTab()) {
                currentIndex = i;
                // Icons come from the fragment index at this position, not from the position
                // itself.
                img.setImageResource(DataGenerator.mTabResPressed[showFragmentIndex.get(i)]);
                tv.setTextColor(getResources().getColor(R.color.appThemeColor));
            } else {
                img.setImageResource(DataGenerator.mTabRes[showFragmentIndex.get(i)]);
                tv.setTextColor(getResources().getColor(R.color.appThemeTitleColor));
            }
        }
    }


    /**
     * 用户所选择的门店id
     */
    private void selectedStoreId() {
        try {
            //门店id集合
            List<Integer> stores = new ArrayList<>();
            // Collects the store ids of the user's chain stores, to check the stored id against.
            List<ChainStoresModel> chainList = UserHelper.getInstance().getmChainStoresList(this);
            if (chainList != null && chainList.size() > 0) {
                for (int i = 0; i < chainList.size(); i++) {
                    stores.add(chainList.get(i).getStoreId());
                }
            }

            // The key is prefixed with the user account, so each account keeps its own stored
            // store.
            int storeId = (int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0);
            //sf文件没有保存门店storeId
            if (storeId == 0) {
                // The rules are as follows. If the stored id is 0, the owner's bound store is
                // used. If the stored id is in the chain list, it is kept. If it is missing from a
                // non-empty list, the bound store is used. If the list is empty, the stored id is
                // kept as is.
                UserHelper.getInstance().setSelectStoreId(this, UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId());
            } else {
                //sf文件保存的有门店storeId
                //门店集合不为空
                if (stores != null && stores.size() > 0) {
                    //集合包含sf文件里的storeId
                    if (stores.contains(storeId)) {
                        UserHelper.getInstance().setSelectStoreId(this, storeId);
                    } else {
                        UserHelper.getInstance().setSelectStoreId(this, UserHelper.getInstance().getOwnerInfoModel(this).getBindStoreId());
                    }
                } else {
                    //集合为空
                    UserHelper.getInstance().setSelectStoreId(this, storeId);
                }
            }

        } catch (Exception e) {
            // Any failure leaves the selected store unchanged, and startup continues.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held key repeats with repeatCount > 0, and those repeats are ignored. Two presses
        // within 2000 ms exit. For example, a press at 10000 ms shows the tip; the next press at
        // 11500 ms is 1500 ms later, so it finishes. Since exitTime starts at 0, the first press
        // always shows the tip.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                PhoneUtils.ShowToastMessage(this, getString(R.string.key_back_tips));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Lets the analytics library save its data before the process goes away.
                MobclickAgent.onKillProcess(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        // These flags are static and outlive the instance, so they are reset here and a new
        // MainActivity starts clean.
        isMainActivity = false;
        isNeedBind = false;
        refreshShopping = false;
        // Location keeps running at its interval until now, so it must be stopped here.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * 是否第一次定位
     */
    private boolean isFirstLoc = true;
    private double longItude;
    private double latItude;

    /**
     * Runs continuously every 2000 ms, but only the first callback is used.
     */
    private void initLoc() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 定位监听
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a valid fix.
                if (amapLocation.getErrorCode() == 0) {
                    // 只处理第一次定位结果
                    if (isFirstLoc) {
                        longItude = amapLocation.getLongitude();
                        latItude = amapLocation.getLatitude();
                        MyLog.e("dev", "longItude==" + longItude + "....latItude==" + latItude);
                        MyLog.e("dev", "定位成功");
                        isFirstLoc = false;
                        //上传手机信息
                        bigDataAppInfo();
                    }
                } else {
                    // The device info upload happens once, after either the first fix or the first
                    // failure, whichever comes first.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        bigDataAppInfo();
                    }
                    //定位失败
                    MyLog.e("dev", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

}
