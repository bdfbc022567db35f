/*
 * Lets the user pick services to book, in two tabs: a project fragment and a purchased-package
 * fragment that share one container and are shown or hidden by tab clicks. When started with
 * "isClose", a store bar lets the user switch among chain stores fetched from the server.
 * initInjector reads the intent extras, and initViews sets up the title and store bar before
 * asking for location permission. Once permission is granted, initLoc makes a single location
 * request, and its listener feeds getStoreInfoData, which refills mChainStoresList. Confirm either
 * opens the order screen or returns the selections with result code 10001.
 */
package com.ralmerex.owner.ui.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.StoreSelectAdapter;
import com.ralmerex.owner.api.OwnerStoreBespokeApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.order.frament.SelectBespokeFragment;
import com.ralmerex.owner.ui.order.frament.SelectPackageFragment;
import com.ralmerex.owner.ui.store.OnLineOrderActivity2;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.CustomPopWindow;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目预约
 */
public class SelectBespokeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Anchor view for the store popup, which drops down below it with a 10dp offset.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * 选择店铺
     */
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;

    /**
     * Arrow icon that rotates 0→180 degrees when the popup opens and 180→360 when it closes. It is
     * hidden whenever exactly one store is known.
     */
    @BindView(R.id.img_popuwindow_menu)
    ImageView imgPopuwindowMenu;

    /**
     * Shows the store's "min" value followed by "km", only when the location fix succeeded.
     */
    @BindView(R.id.tv_distance_store)
    TextView tvDistanceStore;

    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;

    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;

    /**
     * Hidden when isClose is false, so the store choice is not offered then.
     */
    @BindView(R.id.linear_select_store)
    LinearLayout linearSelectStore;

    /**
     * Both fragments are created in updateViews and must exist before any tab, confirm or store
     * click reaches them.
     */
    SelectBespokeFragment selectBespokeFragment;

    SelectPackageFragment selectPackageFragment;

    /**
     * Tracks the visible tab so that clicking the tab already shown returns early without a new
     * transaction.
     */
    private String type = "0";//0-自选项目 1-已购套餐

    /**
     * Set only in getFragment; attachFragment and detachFragment depend on it being non-null.
     */
    private FragmentManager fragmentManager = null;

    //Tab页的标题
    private String[] tabTitle = new String[]{"自选项目", "已购套餐"};


    /**
     * The same list instance is handed to StoreSelectAdapter, so onNext refills it in place and
     * the adapter sees the new data after notifyDataSetChanged.
     */
    private List<ChainStoresModel> mChainStoresList = new ArrayList<>();

    /**
     * Intent flag that decides whether the store bar is shown, whether clicks on it do anything,
     * and whether confirm opens the order screen or returns a result.
     */
    private boolean isClose;

    /**
     * Currently chosen store: it starts from the "chainStores" extra and is replaced by popup
     * clicks. After each fetch it is matched by store id to refresh the label.
     */
    private ChainStoresModel chainStoresModel;


    /**
     * 当前定位  经度
     */
    private double longItude;

    /**
     * 当前定位  纬度
     */
    private double latItude;

    /**
     * 定位成功没有
     */
    private boolean isLocationSuccess;


    private RxPermissions rxPermissions;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;


    /**
     * True until the first location callback. While true, the fetch runs without a progress dialog
     * and the popup or single-store toast is not shown.
     */
    private boolean isFrist = true;


    /**
     * Runs before views are built. The bound store id is read from preferences under the user
     * account plus a fixed suffix, defaulting to 0. It is turned into text and parsed, so the
     * stored value must be an integer.
     */
    @Override
    protected void initInjector() {
        isClose=getIntent().getBooleanExtra("isClose",false);
        chainStoresModel = (ChainStoresModel) getIntent().getSerializableExtra("chainStores");

        //读取绑定的店铺ID
        storeId = Integer.parseInt("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
    }


    /**
     * A null location is ignored. On error the coordinates 0.0, 0.0 are sent, which
     * getStoreInfoData treats as a failed fix. isFrist is cleared only after the fetch starts, so
     * the fetch reads the old value.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            if (null != location) {
                if (location.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    longItude = location.getLongitude();
                    latItude = location.getLatitude();

                    getStoreInfoData(isFrist, longItude, latItude);

                    MyLog.e("yang", "定位成功");
                    isFrist = false;
                } else {
                    getStoreInfoData(isFrist, 0.0, 0.0);
                    isFrist = false;
                    //定位失败
                    MyLog.e("yang", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * If isClose is set and a store was passed in, the title is cleared and that store seeds the
     * list as its single entry, which hides the arrow until a fetch returns more stores.
     */
    @Override
    protected void initViews() {
        rxPermissions = new RxPermissions(this);
        if (mChainStoresList.size() == 0) {
            toolbarTitle.setText("选择预约项目");
        }
        if (isClose) {
            if (chainStoresModel != null) {
                toolbarTitle.setText("");
                tvSelectStore.setText(chainStoresModel.getStoreName());
                mChainStoresList.add(chainStoresModel);
            }
        }else {
            toolbarTitle.setText("选择预约项目");
            linearSelectStore.setVisibility(View.GONE);
        }
        // An empty list matches neither branch, so the arrow keeps its layout visibility.
        if (mChainStoresList.size() == 1) {
            imgPopuwindowMenu.setVisibility(View.GONE);
        } else if (mChainStoresList.size() > 1) {
            imgPopuwindowMenu.setVisibility(View.VISIBLE);
        }
        // If permission is denied, no location request and no store fetch happen on this screen.
        getPermissions();
    }


    /**
     * RxPermissions emits one combined Boolean for both permissions, so initLoc runs only when
     * both are granted.
     */
    public void getPermissions() {
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            // 已经同意该权限
                            initLoc();
                        }
                    }
                });

    }


    // 初始化定位
    private void initLoc() {
        // 初始化client
        if (locationClient != null) {
            // initLoc can run again from the store bar click, so the previous client is destroyed
            // before a new one replaces it.
            locationClient.onDestroy();
        }
        // The listener is attached before startLocation so the single result is not missed.
        locationClient = new AMapLocationClient(this);
        // 设置定位监听
        locationClient.setLocationListener(mAMapLocationListener);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置返回地址信息
        locationOption.setNeedAddress(true);

        // 设置只定位一次
        locationOption.setOnceLocation(true);

        // 设置强制刷新WIFI
        locationOption.setWifiActiveScan(true);

        // 不允许模拟位置
        locationOption.setMockEnable(false);

        long DEFAULT_INTERVAL_IN_MILLISECONDS = 2000;
        locationOption.setInterval(DEFAULT_INTERVAL_IN_MILLISECONDS);

        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    /**
     * Both fragments are added to ll_main_body in one transaction and one of them is hidden at
     * once. A "pos" extra of 0, which is also the default, shows the project tab. Any other value
     * shows the package tab and sets type to "1", with the tab colours swapped to match.
     */
    @Override
    protected void updateViews() {

        selectBespokeFragment = new SelectBespokeFragment();
        selectPackageFragment = new SelectPackageFragment();

        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.ll_main_body, selectPackageFragment);
        transaction.add(R.id.ll_main_body, selectBespokeFragment);

        if (getIntent().getIntExtra("pos", 0) == 0) {
            transaction.hide(selectPackageFragment).show(selectBespokeFragment);
            type = "0";
            tvTabLeft.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvTabRight.setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
        } else {
            type = "1";
            transaction.hide(selectBespokeFragment).show(selectPackageFragment);
            tvTabLeft.setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
            tvTabRight.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
        // 提交事务
        transaction.commit();
    }


    /**
     * The location counts as failed only when both coordinates are exactly 0.0. The request sends
     * the owner's store id, the session, longitude as GprsX and latitude as GprsY. A progress
     * dialog appears only on fetches after the first.
     */
    private void getStoreInfoData(final boolean isFrist, double longItude, double latItude) {

        if (latItude == 0.0 & longItude == 0.0) {
            isLocationSuccess = false;
        } else {
            isLocationSuccess = true;
        }
        OwnerStoreBespokeApi storeBespokeApi = new OwnerStoreBespokeApi(new HttpOnNextListener<List<ChainStoresModel>>() {
            @Override
            public void onNext(List<ChainStoresModel> value) {

                // The list is cleared and refilled rather than reassigned, which keeps the adapter
                // bound to the same instance.
                mChainStoresList.clear();
                mChainStoresList.addAll(value);
                // With one store, the arrow is hidden and later fetches show a toast instead of
                // the popup. The else branch runs only for sizes above one: the arrow shows and
                // later fetches open the popup. An empty result changes neither.
                if (mChainStoresList.size() == 1) {
                    imgPopuwindowMenu.setVisibility(View.GONE);
                    if (!isFrist) {
                        PhoneUtils.ShowToastMessage(SelectBespokeActivity.this, "您绑定的门店没有分店");
                    }
                } else if (mChainStoresList.size() > 0) {
                    imgPopuwindowMenu.setVisibility(View.VISIBLE);
                    if (!isFrist) {
                        showPoPu();
                    }
                }

                // Restores the label for the chosen store by id. Distance is set only when
                // location worked and "min" is non-empty, e.g. "2.3" becomes "2.3km".
                for (ChainStoresModel chainStoresModel1 : mChainStoresList) {
                    if (chainStoresModel != null && chainStoresModel.getStoreId() == chainStoresModel1.getStoreId()) {
                        tvSelectStore.setText(chainStoresModel1.getStoreName());
                        if (isLocationSuccess) {
                            if (!StringUtils.isEmpty(chainStoresModel1.getMin())) {
                                tvDistanceStore.setText(chainStoresModel1.getMin() + "km");
                            }
                        }
                    }
                }
            }


            // After the default handling, the error message is logged and shown as a toast.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("yang", e.getMessage());
                PhoneUtils.ShowToastMessage(SelectBespokeActivity.this, e.getMessage());
            }
        }, this);
        storeBespokeApi.setProgress(!isFrist);
        storeBespokeApi.setStoreId(UserHelper.getInstance().getOwnerInfoModel(this).getStoreId() + "");
        storeBespokeApi.setSession(UserHelper.getInstance().getSession(this));
        storeBespokeApi.setGprsX(longItude + "");
        storeBespokeApi.setGprsY(latItude + "");
        HttpManager.getInstance().doHttpDeal(storeBespokeApi);
    }


    private StoreSelectAdapter storeSelectAdapter;
    private RecyclerView recyclerStore;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    CustomPopWindow popWindow;

    /**
     * The popup and its adapter are built once and reused. Every call refreshes the location flag
     * and the bound store id (re-read from preferences) on the adapter, redraws the list, then
     * shows the popup and rotates the arrow.
     */
    private void showPoPu() {

        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_select_store, (ViewGroup) getWindow().getDecorView(), false);

            // Focusable and outside-touchable, so a tap outside dismisses the popup, and the
            // dismiss listener turns the arrow back.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    RotateAnimation animation = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    imgPopuwindowMenu.startAnimation(animation);
                    //设置动画时间
                    animation.setDuration(500);

                    //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
                    animation.setFillAfter(true);
                }
            }).create();


            recyclerStore = (RecyclerView) contentView.findViewById(R.id.recycler_store);

            storeSelectAdapter = new StoreSelectAdapter(this, mChainStoresList);
            recyclerStore.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
            recyclerStore.setLayoutManager(new LinearLayoutManager(this));
            recyclerStore.setAdapter(storeSelectAdapter);
            //item点击监听
            storeSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ChainStoresModel>() {
                @Override
                public void onItemClick(int position, ChainStoresModel model, View view) {
                    // Updates the chosen store, closes the popup and sets the label. The distance
                    // is left empty when location failed. The store is posted on RxBus, then both
                    // fragments are told through selectStore.
                    chainStoresModel = model;
                    popWindow.dissmiss();
                    tvSelectStore.setText(model.getStoreName());
                    tvDistanceStore.setText(isLocationSuccess ? model.getMin() + "km" : "");
                    //广播选中的门店
                    RxBus.getDefault().post(model);

                    selectBespokeFragment.selectStore();
                    selectPackageFragment.selectStore();
                }
            });
        }
        // Set on every show because isLocationSuccess can change between fetches.
        storeSelectAdapter.setLocSuccess(isLocationSuccess);
        storeSelectAdapter.setStoreId(Integer.parseInt("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)));

        storeSelectAdapter.notifyDataSetChanged();
        popWindow.showAsDropDown(appbar, 0, PhoneUtils.dip2px(this, 10));

        RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imgPopuwindowMenu.startAnimation(animation);
        animation.setDuration(500);
        animation.setFillAfter(true);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_bespoke;
    }


    /**
     * The location client is released before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    /**
     * Empty body: the activity takes no action on this callback.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Empty body: the activity takes no action on this callback.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * The search button passes the current project selection under request code 10001, which
     * onActivityResult reads back.
     */
    @OnClick({R.id.linear_right_img, R.id.relat_select_store, R.id.bt_confirm,R.id.tv_tab_left, R.id.tv_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_right_img:
                Intent intent = new Intent(this, SelectSearchBespokeActivity.class);
                intent.putExtra("bespoke", (Serializable) selectBespokeFragment.getSelectedList());

                startActivityForResult(intent, 10001);
                break;
            case R.id.relat_select_store:
                // The store bar responds only when isClose is set. An empty list restarts
                // location, and a list of more than one store opens the popup. A single store does
                // nothing.
                if (isClose) {
                    if (mChainStoresList.size() == 0) {
                        initLoc();
                    } else if (mChainStoresList.size() != 1) {
                        showPoPu();
                    }
                }
                break;
            case R.id.bt_confirm:
                // Confirm needs at least one selection in either fragment.
                if (selectBespokeFragment.getSelectedList().size() == 0 && selectPackageFragment.getSelectList().size() == 0) {
                    PhoneUtils.ShowToastMessage(this, "你还未选择商品或服务");
                } else {
                    // Both paths send the same three extras: "bespoke", "package" and
                    // "packageNum". Without isClose they go back to the caller with result code
                    // 10001.
                    if (isClose) {
                        startActivity(new Intent(this, OnLineOrderActivity2.class)
                                .putExtra("bespoke",(Serializable) selectBespokeFragment.getSelectedList())
                                .putExtra("package",(Serializable) selectPackageFragment.getSelectList())
                                .putExtra("packageNum",selectPackageFragment.getPackageNum())
                        );
                        finish();
                    }else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("bespoke", (Serializable) selectBespokeFragment.getSelectedList());
                        intent1.putExtra("package", (Serializable) selectPackageFragment.getSelectList());
                        intent1.putExtra("packageNum", selectPackageFragment.getPackageNum());
                        setResult(10001, intent1);

                        finish();
                    }
                }
                break;
            case R.id.tv_tab_left:
                // The left tab colours and transaction run only when switching away from the
                // package tab.
                if ("0".equals(type)) {
                    return;
                }
                type = "0";
                tvTabLeft.setTextColor(getResources().getColor(R.color.appThemeColor));
                tvTabRight.setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
                FragmentManager fm1 = getSupportFragmentManager();
                // 开启Fragment事务
                FragmentTransaction transaction = fm1.beginTransaction();
                transaction.hide(selectPackageFragment).show(selectBespokeFragment);
                // 提交事务
                transaction.commit();
                break;
            case R.id.tv_tab_right:
                // The right tab mirrors the left one, showing the package fragment and hiding the
                // project fragment.
                if ("1".equals(type)) {
                    return;
                }
                type = "1";
                tvTabLeft.setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
                tvTabRight.setTextColor(getResources().getColor(R.color.appThemeColor));
                FragmentManager fm2 = getSupportFragmentManager();
                // 开启Fragment事务
                FragmentTransaction transaction2 = fm2.beginTransaction();
                transaction2.hide(selectBespokeFragment).show(selectPackageFragment);
                // 提交事务
                transaction2.commit();

                break;
            default:
                break;
        }
    }

    /**
     * 显示对应的碎片
     */
    private void getFragment(int index) {

        // Stored in the field because attachFragment and detachFragment read it from there.
        fragmentManager = getSupportFragmentManager();
        // Creates and adds both fragments only when none exist, tagged with the tab titles so
        // detachFragment can find them.
        if (selectBespokeFragment == null) {
            selectBespokeFragment = new SelectBespokeFragment();
            selectPackageFragment = new SelectPackageFragment();
            attachFragment(selectBespokeFragment, tabTitle[0]);
            attachFragment(selectPackageFragment, tabTitle[1]);
        }

        // Hides every tagged fragment and then shows the one at index 0 or 1. Any other index
        // leaves all of them hidden.
        detachFragment();
        if (index == 0) {
            attachFragment(selectBespokeFragment, tabTitle[index]);
        } else if (index == 1) {
            attachFragment(selectPackageFragment, tabTitle[index]);
        }
    }

    /**
     * 添加Fragment
     */
    private void attachFragment(Fragment fragment, String tag) {
        // Chooses show for a hidden fragment, attach for a detached one, or add with the tag for a
        // new one. A fragment that is already added and visible gets an empty commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //首先判断该碎片是被隐藏还是被分离
        /*
         * 如果被分离则调用attach()方法重新添加
         * 否则如果还没有被添加则调用add添加
         */
        if (fragment.isHidden()) {
            //该碎片已被添加，调用show（）显示
            transaction.show(fragment);
        } else if (fragment.isDetached()) {
            //该碎片已被添加，但已被分离，调用attach（）重新添加
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            //该碎片还没有被添加，调用add（）添加
            transaction.add(R.id.ll_main_body, fragment, tag);
        }

        transaction.commit();
    }


    /**
     * Only request and result code 10001 are handled, and a non-null "bespoke" list replaces the
     * project fragment's selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == 10001) {
                if (selectPackageFragment != null) {
                    if (data.getSerializableExtra("bespoke") != null) {
                        selectBespokeFragment.setSelectedData((List) data.getSerializableExtra("bespoke"));
                    }
                }
            }
        }
    }

    /**
     * Filled in initInjector from the preference value of the bound store.
     */
    private int storeId;


    /**
     * 将不需要被显示的碎片进行隐藏
     */
    private void detachFragment() {
        // Each fragment found by a tab-title tag is hidden in its own transaction. Fragments added
        // without a tag, as in updateViews, are not found here.
        Fragment fragment;

        for (int i = 0; i < tabTitle.length; i++) {
            //从FragmentMannger中通过Tag找到这个碎片
            fragment = fragmentManager.findFragmentByTag(tabTitle[i]);

            //判断该碎片是实例化且没有被分离则进行隐藏操作
            if (fragment != null && !fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }
    }


}
