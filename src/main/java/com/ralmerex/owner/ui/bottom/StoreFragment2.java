/*
 * Runs the store home screen in one of two modes, picked by whether a per-account bound store id
 * saved in SharedPreferences is non-zero. In unbound mode it asks for location permission on API
 * 23 and later and starts a repeating location client. The first fix loads nearby stores and shows
 * the nearest one, with taps to bind it, open it, list others or scan a store QR code. In bound
 * mode it builds three goods grids and a package list, then loads the header, branch stores,
 * banners, bulletins, goods and packages through API objects or form posts. Both modes start from
 * onRefresh, which posts a Handler message two seconds later. Binding, whether from a dialog, a
 * returned activity result or a flag raised by MainActivity, writes the new id to preferences and
 * switches to bound mode.
 */
package com.ralmerex.owner.ui.bottom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.PackageExpandableAdapter;
import com.ralmerex.owner.adapter.StoreGoodsListTagAdapter;
import com.ralmerex.owner.adapter.StorePopuMenuSelectAdapter;
import com.ralmerex.owner.api.BindStoreApi;
import com.ralmerex.owner.api.BulletinListApi;
import com.ralmerex.owner.api.NearStoreListApi;
import com.ralmerex.owner.api.OwnStoreBannerApi;
import com.ralmerex.owner.api.OwnerStoreInfoApi;
import com.ralmerex.owner.api.StoreGoodsListByTagApi;
import com.ralmerex.owner.api.StorePackageApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BulletinModel;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.entity.EnpandableStorePackageEntity;
import com.ralmerex.owner.entity.MyStoreGoodsListTagEntity;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.entity.OwnerInfoModel;
import com.ralmerex.owner.entity.StoreDataModel;
import com.ralmerex.owner.entity.StoreDetailBannersModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.entity.StoreGoodsListTagEntity;
import com.ralmerex.owner.entity.StorePackageEntity;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.accountbalance.RechargeActivity;
import com.ralmerex.owner.ui.coupons.GetCouponsCenterActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity;
import com.ralmerex.owner.ui.order.SelectBespokeActivity;
import com.ralmerex.owner.ui.packagecardproject.BuyStorePackageActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardProjectActivity;
import com.ralmerex.owner.ui.seckill.SecKillActivity;
import com.ralmerex.owner.ui.store.BulletinListActivity;
import com.ralmerex.owner.ui.store.NoBindStoreDetailActivity;
import com.ralmerex.owner.ui.store.PaidActivity;
import com.ralmerex.owner.ui.store.StoreListActivity;
import com.ralmerex.owner.ui.store.StoreMoreActivity;
import com.ralmerex.owner.utils.IntentUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.ralmerex.owner.widget.guidehelp.DisplayUtils;
import com.ralmerex.owner.widget.guidehelp.GuideHelper;
import com.ralmerex.owner.widget.marqueeview.MarqueeView;
import com.easemob.cases.MessageHelper;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zxing.library.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implementing OnRefreshListener makes the swipe gesture call onRefresh, the same entry point that
 * initViews and initBindStore use to trigger loading.
 */
public class StoreFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Banner carousel filled by getBannersData; it is hidden when the response has no pictures,
     * and its taps go to mAdCycleViewListener.
     */
    @BindView(R.id.img_store_view)
    ImageCycleView mAdView;
    /**
     * llBindView and llUnbindView are switched as a pair: initBindStore shows the first and hides
     * the second, and initUnbindStore does the reverse.
     */
    @BindView(R.id.ll_bind_view)
    LinearLayout llBindView;
    /**
     * Login hint, shown only in unbound mode and only while no user is logged in.
     */
    @BindView(R.id.rl_no_login_tip)
    RelativeLayout rlNoLoginTip;
    @BindView(R.id.ll_unbind_view)
    LinearLayout llUnbindView;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.img_store_head_portrait)
    RoundImageView imgStoreHeadPortrait;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.img_store_banner)
    ImageView imgStoreBanner;
    @BindView(R.id.tv_unbind_store_name)
    TextView tvUnbindStoreName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Scan button, made visible by the unbind refresh message and hidden again whenever the
     * fragment enters bound mode.
     */
    @BindView(R.id.img_unbind_scan)
    ImageView imgUnbindScan;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Each llStoreGoodsN section wraps rvGoodsN and is hidden by getHotGoods2 when its list in the
     * response is null or empty.
     */
    @BindView(R.id.ll_store_goods1)
    LinearLayout llStoreGoods1;
    @BindView(R.id.rv_goods1)
    MyRecyclerView rvGoods1;
    @BindView(R.id.ll_store_goods2)
    LinearLayout llStoreGoods2;
    @BindView(R.id.rv_goods2)
    MyRecyclerView rvGoods2;
    @BindView(R.id.ll_store_goods3)
    LinearLayout llStoreGoods3;
    @BindView(R.id.rv_goods3)
    MyRecyclerView rvGoods3;
    /**
     * Expandable package list fed by getStorePackage; llRecommendStorePackage is its section and
     * is hidden when no packages come back.
     */
    @BindView(R.id.rv_store_package)
    MyRecyclerView rvStorePackage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * The llGoodsN headers are click targets that open the full goods list for the matching label.
     */
    @BindView(R.id.ll_goods1)
    LinearLayout llGoods1;
    @BindView(R.id.ll_goods2)
    LinearLayout llGoods2;
    @BindView(R.id.ll_goods3)
    LinearLayout llGoods3;
    @BindView(R.id.ll_recommend_store_package)
    LinearLayout llRecommendStorePackage;


    /**
     * Message codes posted by onRefresh and handled by mHandler, one for each display mode.
     */
    private static final int REFRESH_BIND_COMPLETE = 0X110;
    private static final int REFRESH_UNBIND_COMPLETE = 0X111;
    /**
     * Request code for the store detail screen opened for the nearest store or a scanned store;
     * RESULT_OK with it switches to bound mode.
     */
    public static final int NOBIND_TYPE = 0X11;
    /**
     * Request code for StoreListActivity; RESULT_OK with it also rebuilds the bound view.
     */
    public static final int BIND_TYPE = 0X22;
    private static final int STORE_TYPE = 1;

    /**
     * The three grid adapters exist only after initBindStore has run; the bind refresh message
     * clears them, so it must not be handled before that method creates them.
     */
    private StoreGoodsListTagAdapter storeGoodsListTagAdapter1;

    private StoreGoodsListTagAdapter storeGoodsListTagAdapter2;

    private StoreGoodsListTagAdapter storeGoodsListTagAdapter3;

    /**
     * Each divider is kept so that a repeat call to initBindStore can remove the previous
     * decoration before adding a new one; without that, the gaps would add up on every rebind.
     */
    private RecyclerView.ItemDecoration goodsDivider1;
    private RecyclerView.ItemDecoration goodsDivider2;
    private RecyclerView.ItemDecoration goodsDivider3;


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment. The delayed messages from onRefresh arrive here.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Bound mode: the grids are cleared, then six independent requests are fired. The
                // refresh spinner and loading view are stopped at once, before any response
                // arrives.
                case REFRESH_BIND_COMPLETE:
                    storeGoodsListTagAdapter1.clear();
                    storeGoodsListTagAdapter2.clear();
                    storeGoodsListTagAdapter3.clear();
                    getStoreInfoData();
                    getHotGoods2();
                    getChainStoreData();
                    getBannersData();
                    getBulletin();
                    getStorePackage();//套餐卡项目
                    mSwipeLayout.setRefreshing(false);
                    mLoadView.CancleLoadView();
                    break;

                // Unbound mode: on API 23 and later the permission request comes first.
                // getPermissions calls initUnbindStore whether or not permission is granted, so
                // the unbound view appears either way.
                case REFRESH_UNBIND_COMPLETE:
                    imgUnbindScan.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        getPermissions();
                    } else {
                        initUnbindStore();
                    }
                    mSwipeLayout.setRefreshing(false);
                    mLoadView.CancleLoadView();
                    break;
            }
            // Returning false follows the Handler.Callback contract, so the Handler's own
            // handleMessage is also called after this one.
            return false;
        }
    });

    /**
     * Created in initViews from the host activity and used by getPermissions.
     */
    private RxPermissions rxPermissions;

    private StorePopuMenuSelectAdapter homePopMenuAdapter;
    /**
     * Stays null until initBindStore sets it to an empty list. getChainStoreData then replaces it
     * with the parsed branch stores, and the popup and the booking click read it.
     */
    private List<ChainStoresModel> mChainStoresList = null;   //多店管理数据
    private RecyclerView poprecycleview;
    private PopupWindow popupwindow;
    /**
     * Coordinates from the first successful fix, passed to getNearStoreList.
     */
    private double longItude;   //经度
    private double latItude;    //纬度
    /**
     * At most one client is kept: initLoc destroys any old one before creating another, and
     * initBindStore and onDestroy stop it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set to false by setNearStoreList. Every fix that arrives before the first near-store
     * response is handled sends a request; later fixes are ignored.
     */
    private boolean isFirstLoc = true;

    /**
     * mImageUrl and mImageUrlweb are parallel, index-aligned lists handed to the carousel: picture
     * URL and description for each banner.
     */
    private ArrayList<String> mImageUrl = new ArrayList<>();    //首页banner数据图片
    private ArrayList<String> mImageUrlweb = new ArrayList<>();    //首页banner数据描述
    /**
     * Holds the last banner response; onImageClick indexes it by carousel position, so it must
     * stay aligned with mImageUrl.
     */
    private List<StoreDetailBannersModel> bannersModel = new ArrayList<>();
    /**
     * Marquee content; getBulletin rebuilds it, and initBindStore appends a placeholder before any
     * response arrives.
     */
    private List<BulletinModel.ListBean> bulletinModelList = new ArrayList<>();
    /**
     * Cached owner profile; selectStore and BindStoreRequest change it and write it back through
     * UserHelper.
     */
    private OwnerInfoModel ownerInfoModel = null;

    /**
     * Last nearby-store list, passed to StoreListActivity when the user asks for other stores.
     */
    private List<NearStoreListModel> mNearlist = new ArrayList<>();

    /**
     * 自注册事件监听
     *
     * @param chainStoresModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChainStoresModel chainStoresModel) {
        // A ChainStoresModel posted on RxBus switches stores exactly as choosing one from the
        // popup does.
        selectStore(chainStoresModel);
        MyLog.e("store_log", "接受事件");
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // The registration must be matched by unRegister in onDestroy, or the bus keeps delivering
        // events to a destroyed fragment.
        RxBus.getDefault().register(this);
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(getActivity());
        rxPermissions = new RxPermissions(getActivity());
        // The key joins the current account with a fixed suffix, so each account keeps its own
        // bound store; the default of 0 means no store is bound.
        int isBinded = (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0);
        MyLog.e("store_log", "bindStoreId==" + isBinded);
        if (isBinded != 0) {
            // initBindStore ends by calling onRefresh itself, so this branch needs no separate
            // refresh call.
            initBindStore();
        } else {
            // No bound store: the refresh posts the unbind message, and the unbound view appears
            // two seconds later.
            onRefresh();
            // A store id left by the "bind nearest store" tap, for a user who was not yet logged
            // in. It is shown once as a bind dialog after login and then reset to 0, so the prompt
            // does not repeat.
            int isBindDialog = (int) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_store_bind_dialog", 0);
            MyLog.e("store_log", "isBindDialogStoreId==" + isBindDialog);
            if (isBindDialog > 0 && UserHelper.getInstance().isLogined()) {
                BindDialog(getActivity().getString(R.string.bind_store_title), getActivity().getString(R.string.sure_bind),
                        getActivity().getString(R.string.cancle_bind), isBindDialog);
                SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_store_bind_dialog", 0);
            }
        }
        // The swipe listener is attached last, after the first refresh has already been scheduled.
        mSwipeLayout.setOnRefreshListener(this);
    }

    /**
     * 获取权限
     */
    public void getPermissions() {
        // RxPermissions emits one combined Boolean for both location permissions, true only when
        // all of them are granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // Both branches open the unbound view; only the log line differs, so a
                        // denial still shows the screen.
                        if (granted) {
                            initUnbindStore();
                            MyLog.e("store_log", "获取权限成功");
                        } else {
                            initUnbindStore();
                        }
                    }
                });
    }

    /**
     * 设置标题栏下拉按钮的状态
     *
     * @param status
     */
    private void setArrowStatus(int status) {
        // Status 0 shows a transparent drawable, which hides the arrow; 1 shows the down arrow
        // (list closed) and 2 the up arrow (list open).
        Drawable img_xiala = null;
        switch (status) {
            case 0:
                img_xiala = getResources().getDrawable(R.color.transparent);
                break;
            case 1:
                img_xiala = getResources().getDrawable(R.mipmap.home_xia);
                break;
            case 2:
                img_xiala = getResources().getDrawable(R.mipmap.home_shang);
                break;
        }
        // setCompoundDrawables does not size the drawable itself, so bounds are set first from the
        // drawable's minimum size; without them the drawable would not appear.
        img_xiala.setBounds(0, 0, img_xiala.getMinimumWidth(), img_xiala.getMinimumHeight()); // 设置图片的大小
        tvStoreName.setCompoundDrawables(null, null, img_xiala, null);                      // 画在右边;
    }

    /**
     * 未登录/未绑定状态
     */
    private void initUnbindStore() {
        // Swaps to the unbound layout and hides the store logo and the arrow, since there is no
        // branch list in this mode.
        rlNoLoginTip.setVisibility(View.VISIBLE);
        llUnbindView.setVisibility(View.VISIBLE);
        llBindView.setVisibility(View.GONE);
        imgStoreHeadPortrait.setVisibility(View.GONE);
        setArrowStatus(0);
        // The login hint is shown above and then kept only for users who are not logged in.
        if (UserHelper.getInstance().isLogined()) {
            rlNoLoginTip.setVisibility(View.GONE);
        } else {
            rlNoLoginTip.setVisibility(View.VISIBLE);
        }
        tvStoreName.setText("当前门店");
        // The nearest store is filled in only after the location client delivers its first fix.
        initLoc();

    }

    /**
     * 获取公告列表
     */
    public void getBulletin() {
        // The store id sent is the bound id from preferences, turned into a string the same way as
        // in the other loaders.
        BulletinListApi bulletinListApi = new BulletinListApi(new HttpOnNextListener<BulletinModel>() {
            @Override
            public void onNext(BulletinModel bulletinModels) {
                // The list is cleared first so that repeated refreshes do not stack notices.
                bulletinModelList.clear();
                if (bulletinModels.getList() != null && bulletinModels.getList().size() > 0) {
                    bulletinModelList.addAll(bulletinModels.getList());
                    // A single notice is added twice, so a list of one real notice A becomes [A,
                    // A]. Any real result therefore has at least two marquee entries.
                    if (bulletinModels.getList().size() == 1) {
                        bulletinModelList.addAll(bulletinModels.getList());
                    }
                } else {
                    // With no notices, a single placeholder entry carrying only a title is shown.
                    BulletinModel.ListBean listBean = new BulletinModel.ListBean();
                    listBean.setTitle("暂无公告");
                    bulletinModelList.add(listBean);
                }

                marqueeView.startWithList(bulletinModelList);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // The placeholder list has exactly one entry and real lists have two or
                        // more, so this size check blocks clicks only on the placeholder. It
                        // relies on the marquee's notices mirroring bulletinModelList.
                        if (marqueeView.getNotices().size() > 1) {//没有公告不可以跳转
                            IntentUtils.startBulletin(getActivity(), bulletinModelList.get(position).getInfoId() + "");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getActivity());
        bulletinListApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        bulletinListApi.setStoreId((SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        // Page 1 with size 5 asks for at most five notices.
        bulletinListApi.setPage("1");
        bulletinListApi.setSize("5");
        HttpManager.getInstance().doHttpDeal(bulletinListApi);
    }


    /**
     * 已经绑定或正在使用的某个门店
     */
    private void initBindStore() {
        // Builds the bound layout, creates fresh adapters and listeners, and finishes with
        // onRefresh, which loads all bound-mode data two seconds later.
        MyLog.e("store_log", "initBindStore");
        llUnbindView.setVisibility(View.GONE);
        imgUnbindScan.setVisibility(View.GONE);
        llBindView.setVisibility(View.VISIBLE);//绑定之后的界面
        imgStoreHeadPortrait.setVisibility(View.VISIBLE);
        // The down arrow is shown by default; getChainStoreData hides it if the account has only
        // one store.
        setArrowStatus(1);
        // Hides the carousel's indicator dots.
        mAdView.setRlBannerVisiable(View.INVISIBLE); //设置banner的指示点

        mAdView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Location is needed only in unbound mode, so any running client is stopped and released
        // here.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        rlNoLoginTip.setVisibility(View.GONE);
        // An empty list replaces null so that the popup tap and the booking loop work before the
        // branch data arrive.
        mChainStoresList = new ArrayList<>();
        // A placeholder notice is shown until getBulletin's response replaces the list.
        BulletinModel.ListBean listBean = new BulletinModel.ListBean();
        listBean.setTitle("暂无公告");
        bulletinModelList.add(listBean);
        marqueeView.startWithList(bulletinModelList);
        // A new adapter is created and assigned in the same expression; the refresh message and
        // getHotGoods2 rely on these fields being non-null.
        rvGoods1.setAdapter(storeGoodsListTagAdapter1 = new StoreGoodsListTagAdapter(getActivity()));
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        // The adapter supplies the span-size lookup for a two-column grid, so it can decide how
        // many columns each item fills.
        layoutManager1.setSpanSizeLookup(storeGoodsListTagAdapter1.obtainGridSpanSizeLookUp(2));
        rvGoods1.setLayoutManager(layoutManager1);
        // The grid sits inside a ScrollView, so its own nested scrolling is turned off and the
        // outer view scrolls.
        rvGoods1.setNestedScrollingEnabled(false);
        // Removing the old divider before adding a new one keeps the spacing at 7.0 on repeated
        // calls, instead of 7.0 added once per call.
        if (goodsDivider1 != null) {
            rvGoods1.removeItemDecoration(goodsDivider1);
        }
        rvGoods1.addItemDecoration(goodsDivider1 = new DividerGridItemDecoration(getActivity(), 7.0F, R.drawable.shape_recyclerview_divider_decoration_commen));

        rvGoods2.setAdapter(storeGoodsListTagAdapter2 = new StoreGoodsListTagAdapter(getActivity()));
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 2);
        layoutManager2.setSpanSizeLookup(storeGoodsListTagAdapter2.obtainGridSpanSizeLookUp(2));
        rvGoods2.setLayoutManager(layoutManager2);
        rvGoods2.setNestedScrollingEnabled(false);
        if (goodsDivider2 != null) {
            rvGoods2.removeItemDecoration(goodsDivider2);
        }
        rvGoods2.addItemDecoration(goodsDivider2 = new DividerGridItemDecoration(getActivity(), 7.0F, R.drawable.shape_recyclerview_divider_decoration_commen));

        rvGoods3.setAdapter(storeGoodsListTagAdapter3 = new StoreGoodsListTagAdapter(getActivity()));
        GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity(), 2);
        layoutManager3.setSmoothScrollbarEnabled(true);
        layoutManager3.setSpanSizeLookup(storeGoodsListTagAdapter3.obtainGridSpanSizeLookUp(2));
        rvGoods3.setLayoutManager(layoutManager3);
        if (goodsDivider3 != null) {
            rvGoods3.removeItemDecoration(goodsDivider3);
        }
        rvGoods3.addItemDecoration(goodsDivider3 = new DividerGridItemDecoration(getActivity(), 7.0F, R.drawable.shape_recyclerview_divider_decoration_commen));

        // Grid items are MyStoreGoodsListTagEntity objects, as built in getHotGoods2; a tap opens
        // GoodsDetailActivity with the goodsId.
        storeGoodsListTagAdapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                MyStoreGoodsListTagEntity goodsListTagEntity = (MyStoreGoodsListTagEntity) object;
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsListTagEntity.getGoodsId());
                startActivity(intent);
            }
        });
        storeGoodsListTagAdapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                MyStoreGoodsListTagEntity goodsListTagEntity = (MyStoreGoodsListTagEntity) object;
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsListTagEntity.getGoodsId());
                startActivity(intent);
            }
        });
        storeGoodsListTagAdapter3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                MyStoreGoodsListTagEntity goodsListTagEntity = (MyStoreGoodsListTagEntity) object;
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsListTagEntity.getGoodsId());
                startActivity(intent);
            }
        });
        // The package adapter starts empty; getStorePackage fills it with package rows and one
        // child row each.
        packageExpandableAdapter = new PackageExpandableAdapter(new ArrayList<>());
        LinearLayoutManager layoutManage4 = new LinearLayoutManager(getActivity());
        rvStorePackage.setLayoutManager(layoutManage4);
        rvStorePackage.setAdapter(packageExpandableAdapter);
        packageExpandableAdapter.setOnItemClickListener(new PackageExpandableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int servicePackageId, View view) {
                Intent intent = new Intent(getActivity(), PackageCardDetailActivity.class);
                intent.putExtra("servicePackageId", servicePackageId);
                MyLog.e("store_log", "packageExpandableAdapter/////servicePackageId==" + servicePackageId);
                startActivity(intent);
            }
        });
        packageExpandableAdapter.setOnBuyItemClickListener(new PackageExpandableAdapter.OnBuyItemClickListener() {
            @Override
            public void onBuyItemClick(EnpandableStorePackageEntity enpandableStorePackageEntity, View view) {
                // The total is the chosen count times the unit price. For example, 2 × 49.5 = 99.0
                // opens BuyStorePackageActivity, while 3 × 0.0 = 0.0 shows the confirmation dialog
                // and buys directly from the store balance.
                int numbers = enpandableStorePackageEntity.getCurrentCount();
                double price = enpandableStorePackageEntity.getmPrice();
                double totalPrice = numbers * price;
                int servicePackageId = enpandableStorePackageEntity.getServicePackageId();
                //总价为0时直接确认购买
                if (totalPrice == 0) {
                    helpDialog("温馨提示", "是否进行购买套餐", "确定", "取消", numbers + "", servicePackageId + "");
                } else {
                    Intent intent = new Intent(getActivity(), BuyStorePackageActivity.class);
                    intent.putExtra("totalPrice", totalPrice);
                    intent.putExtra("servicePackageId", servicePackageId + "");
                    // storeId is sent as an int here; the other requests send it as a string.
                    intent.putExtra("storeId", (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
                    intent.putExtra("numbers", numbers);
                    startActivity(intent);
                }
            }
        });


        // Schedules the bind refresh; the adapters above must already exist when that message is
        // handled.
        onRefresh();
    }


    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The loading view stays up until the delayed message is handled, about two seconds later.
        mLoadView.ShowLoadView();
        // Only a pending unbind message is cancelled; a pending bind message stays queued.
        mHandler.removeMessages(REFRESH_UNBIND_COMPLETE);
        // The bound id is read again on every refresh, so the mode follows the current preference
        // rather than the state at startup.
        int bindStoreId = (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0);
        if (bindStoreId != 0) {
            MyLog.e("store_log", "REFRESH_BIND_COMPLETE");
            mHandler.sendEmptyMessageDelayed(REFRESH_BIND_COMPLETE, 2000);
        } else {
            MyLog.e("store_log", "REFRESH_UNBIND_COMPLETE");
            mHandler.sendEmptyMessageDelayed(REFRESH_UNBIND_COMPLETE, 2000);
        }
    }

    /**
     * 请求商品列表2
     */
    private void getHotGoods2() {
        // Returns without a request when there is no session or no bound store (id 0 or less),
        // leaving the grids as the refresh message cleared them.
        if (UserHelper.getInstance().getSessionInfoModel(getActivity()) == null) {
            return;
        }
        int storId = (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0);
        if (storId <= 0) {
            return;
        }
        StoreGoodsListByTagApi storeHotGoodsListApi = new StoreGoodsListByTagApi(new HttpOnNextListener<StoreGoodsListTagEntity>() {
            @Override
            public void onNext(StoreGoodsListTagEntity storeGoodsListTagEntity) {
                List<StoreGoodsListTagEntity.GoodsListBean> data1 = storeGoodsListTagEntity.getGoodsList();
                List<StoreGoodsListTagEntity.GoodsList1Bean> data2 = storeGoodsListTagEntity.getGoodsList1();
                List<StoreGoodsListTagEntity.GoodsList2Bean> data3 = storeGoodsListTagEntity.getGoodsList2();
                // The grids are cleared again on each response so that they hold only this
                // response's goods.
                storeGoodsListTagAdapter1.clear();
                storeGoodsListTagAdapter2.clear();
                storeGoodsListTagAdapter3.clear();
                // The three response lists feed the three sections in order. A null or empty list
                // hides its section, and a filled one is converted into the common entity type so
                // that one adapter class serves all three.
                if (data1 != null && data1.size() > 0) {
                    llStoreGoods1.setVisibility(View.VISIBLE);
                    List<MyStoreGoodsListTagEntity> myStoreGoodsListTagEntities = new ArrayList();
                    for (int i = 0; i < data1.size(); i++) {
                        // Only six fields carry over: id, sales count, name, logo, price and
                        // member price.
                        myStoreGoodsListTagEntities.add(new MyStoreGoodsListTagEntity(
                                data1.get(i).getGoodsId(),
                                data1.get(i).getGoodsSpecValueSalesCount(),
                                data1.get(i).getGoodsName(),
                                data1.get(i).getGoodsLogo(),
                                data1.get(i).getPrice(),
                                data1.get(i).getStoreMemberPrice()
                        ));
                    }
                    storeGoodsListTagAdapter1.addAll(myStoreGoodsListTagEntities);
                } else {
                    llStoreGoods1.setVisibility(View.GONE);

                }

                if (data2 != null && data2.size() > 0) {
                    llStoreGoods2.setVisibility(View.VISIBLE);
                    List<MyStoreGoodsListTagEntity> myStoreGoodsListTagEntities = new ArrayList();
                    for (int i = 0; i < data2.size(); i++) {
                        myStoreGoodsListTagEntities.add(new MyStoreGoodsListTagEntity(
                                data2.get(i).getGoodsId(),
                                data2.get(i).getGoodsSpecValueSalesCount(),
                                data2.get(i).getGoodsName(),
                                data2.get(i).getGoodsLogo(),
                                data2.get(i).getPrice(),
                                data2.get(i).getStoreMemberPrice()
                        ));
                    }
                    storeGoodsListTagAdapter2.addAll(myStoreGoodsListTagEntities);
                } else {
                    llStoreGoods2.setVisibility(View.GONE);
                }

                if (data3 != null && data3.size() > 0) {
                    llStoreGoods3.setVisibility(View.VISIBLE);
                    List<MyStoreGoodsListTagEntity> myStoreGoodsListTagEntities = new ArrayList();
                    for (int i = 0; i < data3.size(); i++) {
                        myStoreGoodsListTagEntities.add(new MyStoreGoodsListTagEntity(
                                data3.get(i).getGoodsId(),
                                data3.get(i).getGoodsSpecValueSalesCount(),
                                data3.get(i).getGoodsName(),
                                data3.get(i).getGoodsLogo(),
                                data3.get(i).getPrice(),
                                data3.get(i).getStoreMemberPrice()
                        ));
                    }
                    storeGoodsListTagAdapter3.addAll(myStoreGoodsListTagEntities);
                } else {
                    llStoreGoods3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("store_log", e.toString());
            }
        }, (RxAppCompatActivity) getActivity());
        storeHotGoodsListApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        storeHotGoodsListApi.setStoreId((SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        HttpManager.getInstance().doHttpDeal(storeHotGoodsListApi);
    }


    /**
     * 获取门店头部数据
     */
    private void getStoreInfoData() {
        // Fresh and cached responses both end in setStoreInfoData; the cached JSON is the full
        // BaseResultEntity wrapper, so its data part is extracted first.
        OwnerStoreInfoApi storeInfoApi = new OwnerStoreInfoApi(new HttpOnNextListener<StoreDetailInfoModel>() {
            @Override
            public void onNext(StoreDetailInfoModel storeDetailInfoModel) {
                setStoreInfoData(storeDetailInfoModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Type type = new TypeToken<BaseResultEntity<StoreDetailInfoModel>>() {
                }.getType();
                BaseResultEntity<StoreDetailInfoModel> data = new Gson().fromJson(string, type);
                setStoreInfoData(data.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are shown to the user as a toast with the exception message.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());

        storeInfoApi.setStoreId((SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        HttpManager.getInstance().doHttpDeal(storeInfoApi);
    }

    /**
     * 获取多店管理数据
     */
    private void getChainStoreData() {

        // Form post for the branch stores of the bound store. The coordinates are sent as the
        // fixed string "0", so this request does not use location.
        RequestParams params = new RequestParams("https://api.shop.example/own/order/branchStore");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        params.addBodyParameter("storeId", (SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        params.addBodyParameter("gprsX", "0");
        params.addBodyParameter("gprsY", "0");
        MyLog.e("chain_log", (SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("chain_log", result);
                try {
                    // checkResponseFlag yields the data payload, or null when the response is not
                    // accepted; nothing changes in the null case.
                    String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                    if (data != null) {
                        // The list is emptied before parsing, so if parsing throws below, the list
                        // stays empty and the popup will not open.
                        mChainStoresList.clear();
                        Type type = new TypeToken<List<ChainStoresModel>>() {
                        }.getType();
                        mChainStoresList = new Gson().fromJson(data, type);
                        // Gson returns null for a JSON null payload; an empty list is put in its
                        // place so later size checks work.
                        if (mChainStoresList == null) {
                            mChainStoresList = new ArrayList<>();
                        }
                        // Exactly one store hides the arrow, since there is nothing to switch to;
                        // zero or two or more show the down arrow.
                        if (mChainStoresList.size() == 1) {
                            setArrowStatus(0);  //只有一家门店时不显示箭头
                        } else {
                            setArrowStatus(1);  //默认显示向下小箭头
                        }
                    }
                } catch (Exception e) {
                    MyLog.e("store_log", "branchStore parse error==" + e.toString());

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("store_log", "onError==" + throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 设置获取的门店头部数据
     *
     * @param storeDetailInfoModel
     */
    private void setStoreInfoData(StoreDetailInfoModel storeDetailInfoModel) {
        // Fills the header with the store name and logo, with default_icon used both while loading
        // and on error.
        tvStoreName.setText(storeDetailInfoModel.getStoreInfo().getStoreName());
        GlideUtils.loadImage(getActivity(), storeDetailInfoModel.getStoreInfo().getStroeLogo(),
                imgStoreHeadPortrait, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String imgUrl, ImageView view, GlideDrawable drawable) {
                    }

                    @Override
                    public void onLoadingError(String imgUrl, Exception e) {
                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
    }

    /**
     * 获取首页banner数据 门店轮播图
     */
    private void getBannersData() {

        OwnStoreBannerApi ownStoreBannerApi = new OwnStoreBannerApi(new HttpOnNextListener<List<StoreDetailBannersModel>>() {
            @Override
            public void onNext(List<StoreDetailBannersModel> mData) {
                MyLog.e("store_log", "data==" + mData.size());
                // The response list itself is stored, so click positions match the order in which
                // the URLs are added below.
                bannersModel = mData;
                mImageUrl.clear();
                mImageUrlweb.clear();
                if (mData != null && mData.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        // A fixed suffix is appended to every picture URL exactly as written.
                        mImageUrl.add(mData.get(i).getPicUrl() + "-320%7C1080");
                        mImageUrlweb.add(mData.get(i).getDescription());
                    }
                }
                // The resources are set even when empty; the carousel is then hidden when there
                // are no URLs.
                mAdView.setImageResources(mImageUrl, mImageUrlweb, mAdCycleViewListener);
                MyLog.e("store_log", "mImageUrl====" + mImageUrl.size());
                if (mImageUrl == null || mImageUrl.size() == 0) {
                    mAdView.setVisibility(View.GONE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            // Cached banner data is passed only to super, so the carousel updates only from fresh
            // responses.
            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getContext());
        ownStoreBannerApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        ownStoreBannerApi.setStoreId((SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) + "");
        HttpManager.getInstance().doHttpDeal(ownStoreBannerApi);
    }

    /**
     * //自定义普通轮播图
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // The banner's contact type selects the target: "package" opens the package detail with
        // contactId parsed as an int; "h5" opens a web page that receives the session and
        // contactId as goodsActivityId; "url" opens contactId itself as the address, titled with
        // the banner description. Any other type does nothing.
        @Override
        public void onImageClick(int postition, View imageView) {
            if (bannersModel.size() > 0) {
                String type = bannersModel.get(postition).getContactType();
                if (type.equals("package")) {
                    Intent intent = new Intent(getActivity(), PackageCardDetailActivity.class);
                    intent.putExtra("servicePackageId", Integer.valueOf(bannersModel.get(postition).getContactId()));
                    startActivity(intent);
                } else if (type.equals("h5")) {
                    WebViewRequestParam requestParam = new WebViewRequestParam("https://api.shop.example/own/shop/activityH5");
                    requestParam.setRequestMethod(1);
                    // The parameters form a query string such as session=S&goodsActivityId=12.
                    requestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession() + "&goodsActivityId=" + (bannersModel.get(postition).getContactId()));
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", requestParam);
                    intent.putExtra("type", "h5");
                    startActivityForResult(intent, 848);
                } else if (type.equals("url")) {
                    WebViewRequestParam requestParam = new WebViewRequestParam(bannersModel.get(postition).getContactId());
                    requestParam.setRequestMethod(1);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("type", "url");
                    intent.putExtra("title", bannersModel.get(postition).getDescription());
                    intent.putExtra("czy_ownertransmission_content", requestParam);
                    startActivityForResult(intent, 848);
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loads each carousel picture, using default_banner as both the placeholder and the
            // error image.
            GlideUtils.loadImage(getActivity(), imageURL, imageView,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imgUrl, ImageView view, GlideDrawable drawable) {
                        }

                        @Override
                        public void onLoadingError(String imgUrl, Exception e) {
                        }
                    }, R.mipmap.default_banner, R.mipmap.default_banner);
        }
    };

    /**
     * First entry of the nearby-store list; it stays null until that list loads with at least one
     * store, and the bind and enter taps check for null.
     */
    private NearStoreListModel nearStoreListModelOne;
    private PackageExpandableAdapter packageExpandableAdapter;

    /**
     * 显示扩展菜单列表
     */
    public void showPopupWindow() {
        // A new popup is built from mChainStoresList on every call; the caller must show it with
        // showAsDropDown, since this method only prepares it.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.store_head_popupwindow_recycleview, null, false);
        popupwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        poprecycleview = (RecyclerView) contentView.findViewById(R.id.poprecyclerView);
        //设置动画效果
        popupwindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // The second background call replaces the first. A non-null background is what lets
        // outside touches dismiss a PopupWindow on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x00);       //设置弹出窗体的背景
        popupwindow.setBackgroundDrawable(dw);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        //点击空白区域让 PopupWindow消失
        popupwindow.setOutsideTouchable(true);
        popupwindow.setFocusable(true);
        // The window behind is dimmed to 0.4 while the popup is open; onDismiss restores it to 1
        // and turns the arrow back down.
        PhoneUtils.backgroundAlpha(getActivity(), 0.4f); //设置popupwindow弹出的时候背景变灰
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PhoneUtils.backgroundAlpha(getActivity(), 1f); //设置popupwindow消失时候背景恢复
                setArrowStatus(1);
            }
        });
        // The adapter is given the current title text along with the branch list.
        homePopMenuAdapter = new StorePopuMenuSelectAdapter(getActivity(), mChainStoresList, tvStoreName.getText().toString().trim());
        poprecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        poprecycleview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        poprecycleview.setAdapter(homePopMenuAdapter);
        homePopMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ChainStoresModel>() {
            @Override
            public void onItemClick(int position, ChainStoresModel data, View view) {

                // Picking a store switches to it, then closes the popup if it is still showing.
                selectStore(data);
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                } else {
                    return;
                }
            }
        });
    }

    /**
     * 切换门店
     */
    public void selectStore(ChainStoresModel data) {
        //设置默认值
        tvStoreName.setText(data.getStoreName());
        //设置选取的门店值
        int storeId = data.getStoreId();
        // The picked id is stored as the selected store; the owner profile is updated with the new
        // name and saved.
        UserHelper.getInstance().setSelectStoreId(getActivity(), storeId);
        ownerInfoModel.setStoreName(data.getStoreName());
        UserHelper.getInstance().setOwnerInfoModel(getActivity(), ownerInfoModel);
        MyLog.e("store_log", "切换门店id==" + storeId);
        // Other screens are told through RxBus, under Constants.SELECT_STORE_ID, that the store
        // changed.
        RxBus.getDefault().post(Constants.SELECT_STORE_ID, new CommonEvent("切换门店"));
        // Four sections are reloaded; the header name and logo come straight from the picked model
        // rather than from a new info request.
        getBannersData();
        getBulletin();
        getHotGoods2();
        getStorePackage();//套餐卡项目
        GlideUtils.loadImage(getActivity(), data.getStroeLogo(), imgStoreHeadPortrait,
                new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String imgUrl, ImageView view, GlideDrawable drawable) {
                    }

                    @Override
                    public void onLoadingError(String imgUrl, Exception e) {
                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
    }


    /**
     * //获取最近门店列表
     */
    private void getNearStoreList(final double longItude, final double latItude) {
        // Longitude is sent as gprsX and latitude as gprsY. Fresh and cached responses both go to
        // setNearStoreList, and the cached JSON is unwrapped from BaseResultEntity.
        NearStoreListApi nearStoreListApi = new NearStoreListApi(new HttpOnNextListener<List<NearStoreListModel>>() {
            @Override
            public void onNext(List<NearStoreListModel> nearStoreListModelList) {
                setNearStoreList(nearStoreListModelList);
                MyLog.e("store_log", "请求数据list==" + nearStoreListModelList.size());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Type type = new TypeToken<BaseResultEntity<List<NearStoreListModel>>>() {
                }.getType();
                BaseResultEntity<List<NearStoreListModel>> data = new Gson().fromJson(string, type);
                setNearStoreList(data.getData());
                MyLog.e("store_log", "缓存");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        nearStoreListApi.setGprsX(longItude + "");
        nearStoreListApi.setGprsY(latItude + "");
        HttpManager.getInstance().doHttpDeal(nearStoreListApi);

    }

    /**
     * 设置获取的最近门店列表数据
     *
     * @param nearStoreListModelList
     */
    private void setNearStoreList(List<NearStoreListModel> nearStoreListModelList) {
        // Cleared before anything else, so later location fixes do not ask for the list again.
        isFirstLoc = false;
        mNearlist = nearStoreListModelList;
        MyLog.e("store_log", "isFirstLoc=======" + isFirstLoc);
        // An empty or null list leaves the labels, the banner and nearStoreListModelOne unchanged,
        // while mNearlist still takes the new value.
        if (nearStoreListModelList != null && nearStoreListModelList.size() > 0) {
            nearStoreListModelOne = nearStoreListModelList.get(0);
            tvLocation.setText(nearStoreListModelOne.getStoreLocation());
            // Distances below 1 are shown in metres, truncated: 0.35 becomes "350米以内". Larger
            // values are shown as they are, in km: 2.4 becomes "2.4km".
            if (nearStoreListModelOne.getMin() < 1) {
                tvDistance.setText("距离 " + (int) (nearStoreListModelOne.getMin() * 1000) + "米以内");
            } else {
                tvDistance.setText("距离 " + nearStoreListModelOne.getMin() + "km");
            }
            tvUnbindStoreName.setText(nearStoreListModelOne.getStoreName());
            // The nearest store's logo fills the unbound banner, with store_default_bg as
            // placeholder and error image.
            GlideUtils.loadImage(getActivity(), nearStoreListModelOne.getStroeLogo(), imgStoreBanner,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imgUrl, ImageView view, GlideDrawable drawable) {
                        }

                        @Override
                        public void onLoadingError(String imgUrl, Exception e) {
                        }
                    }, R.mipmap.store_default_bg, R.mipmap.store_default_bg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isGuide = (boolean) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_my_guide_store", true);
        UserHelper.getInstance().isLogined();
        // The store-bind flag set by the login and bind taps is cleared every time the fragment
        // resumes.
        SharedPreferencesUtils.remove("czy_owner_sp_file_store_bind");

        // MainActivity.isNeedBind is a static one-shot flag; it is reset before use so that the
        // bind runs once, and only when WebViewActivity left a non-zero store id.
        if (MainActivity.isNeedBind) {
            MainActivity.isNeedBind = false;
            MyLog.e("store_log", "WebViewActivity.bindStoreId==" + WebViewActivity.bindStoreId);
            if (WebViewActivity.bindStoreId != 0) {
                BindStoreRequest(WebViewActivity.bindStoreId);
            }
        }
    }

    /**
     * 新人绑定门店引导
     */
    private void newPeopleBindGuide() {
        // Builds a one-page guide that highlights the store name, with its custom view placed 110
        // dip down from the top.
        final GuideHelper helper = new GuideHelper(getActivity());
        View customView = helper.inflate(R.layout.custom_view_guide_three);
        GuideHelper.TipData data = new GuideHelper.TipData(customView, new View[]{tvStoreName});
        customView.findViewById(R.id.img_three_guide_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide's "got it" button closes it.
                helper.dismiss();
            }
        });
        data.setLocation(0, DisplayUtils.dipToPix(getActivity(), 110));
        helper.addPage(false, new GuideHelper.TipData[]{data});
        helper.show(false);
        // Stored as false after showing, so the guide preference records that it has been seen.
        SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_my_guide_store", false);
    }

    /**
     * 初始化 定位 配置
     */
    private void initLoc() {
        // Any previous client is stopped and destroyed first, so only one client sends callbacks.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationListener(mAMapLocationListener);
        locationOption = new AMapLocationClientOption();
        // High-accuracy mode with addresses enabled, continuous updates every 2000 ms, Wi-Fi
        // active scanning, and mock locations turned off.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        // Fixes arrive in mAMapLocationListener until the client is stopped.
        locationClient.startLocation();
    }


    /**
     * 声明AMapLocationListener接口对象
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Null results are ignored, and a non-zero error code is only logged. A successful fix
            // requests nearby stores only while isFirstLoc is still true.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    if (isFirstLoc) {
                        longItude = amapLocation.getLongitude();//获取经度
                        latItude = amapLocation.getLatitude();//获取纬度
                        getNearStoreList(longItude, latItude);
                        MyLog.e("store_log", "定位成功");
                    }
                } else {
                    //定位失败
                    MyLog.e("store_log", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed refresh messages are dropped so they cannot touch views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unRegister(this);
        // The location client is stopped, released and set to null along with its options.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 绑定dialog
     */
    private void BindDialog(String dialogTitle, String positiveButton, String negativeButton, final int storeId) {
        // The positive button binds the given store; the negative button only closes the dialog.
        new UniversalDialog(getActivity()).builder().setTitle(dialogTitle)
                .setPositiveButton(positiveButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //绑定
                        BindStoreRequest(storeId);
                    }
                }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    /**
     * 绑定门店请求
     */
    private void BindStoreRequest(final int storeId) {
        // The owner profile is reloaded from storage before the request, so the success path edits
        // current data.
        ownerInfoModel = UserHelper.getInstance().getOwnerInfoModel(getActivity());
        BindStoreApi bindStoreApi = new BindStoreApi(new HttpOnNextListener<StoreDataModel>() {
            @Override
            public void onNext(StoreDataModel dataModel) {
                // The whole bind response is serialized back to JSON and saved as the chain-store
                // data.
                String string = new GsonBuilder().create().toJson(dataModel);
                MyLog.e("asus", "data" + string);
                UserHelper.getInstance().saveChainStores(getActivity(), string);
                // The local chat state is reset, then a new chat login starts with the user's
                // stored chat credentials. It runs asynchronously, and its result is only logged,
                // so binding carries on whatever the outcome.
                MessageHelper.getInstance().reset();    //清除本地环信账号消息
                EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(getActivity()).getImKey(),
                        UserHelper.getInstance().getUserInfoModel(getActivity()).getImPasswd(), new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                // After login, the chat profile takes the user's nickname and
                                // logo, and groups and conversations are loaded.
                                MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getActivity().getApplicationContext()).getNickName(),
                                        UserHelper.getInstance().getUserInfoModel(getActivity().getApplicationContext()).getUserLogo());
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                MyLog.d("im_log", "登录聊天服务器成功！");
                            }

                            @Override
                            public void onError(int code, String message) {
                                MyLog.d("im_log", "登录聊天服务器失败！" + code + "|" + message);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                // The bound store's name is taken from the first chain store with a matching id;
                // if none matches, the old name stays.
                for (int i = 0; i < dataModel.getChainStores().size(); i++) {
                    if (dataModel.getChainStores().get(i).getStoreId() == storeId) {
                        String storeName = dataModel.getChainStores().get(i).getStoreName();
                        ownerInfoModel.setStoreName(storeName);
                        break;
                    }
                }

                // The same id becomes the store id, the bound id and the selected id. The
                // per-account preference written below is what makes initViews and onRefresh
                // choose bound mode from now on.
                ownerInfoModel.setStoreId(storeId);
                ownerInfoModel.setBindStoreId(storeId);
                UserHelper.getInstance().setOwnerInfoModel(getActivity(), ownerInfoModel);
                UserHelper.getInstance().setSelectStoreId(getActivity(), storeId);
                SharedPreferencesUtils.setParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", storeId);
                PhoneUtils.ShowToastMessage(getActivity(), "绑定成功");
                SharedPreferencesUtils.remove("czy_owner_sp_file_store_bind");
                // The bound layout is rebuilt, and its refresh loads the new store's data.
                initBindStore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        bindStoreApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        bindStoreApi.setStoreId(storeId + "");
        HttpManager.getInstance().doHttpDeal(bindStoreApi);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen opened with NOBIND_TYPE and returning RESULT_OK switches to bound mode.
        if (resultCode == Activity.RESULT_OK && requestCode == NOBIND_TYPE) {
            imgUnbindScan.setVisibility(View.GONE);
            initBindStore();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_TYPE) {
            imgUnbindScan.setVisibility(View.GONE);
            initBindStore();
            MyLog.e("store_log", "888888888888888");
        }
        // Result code 3 comes back from the scanner. The text after the first "=" is used as the
        // store id: "id=57" gives "57", while "a=5&b=6" gives "5&b". Text with no "=" throws
        // inside the try, and a hint toast is shown.
        if (resultCode == 3) {
            String result = data.getStringExtra("ScanResult");
            try {
                String[] querys = result.split("=");
                getStoreInfo(querys[1]);
            } catch (Exception e) {
                PhoneUtils.ShowToastMessage(getActivity(), "请扫描好店长Pro门店二维码");
            }
        }
    }

    /**
     * 扫码后获取门店信息并进入门店详情
     */
    private void getStoreInfo(final String storeId) {
        // Loads a scanned store's details, then opens the detail screen with isScan true and
        // request code NOBIND_TYPE, so a bind there returns here in bound mode.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example/own/storeInfo");
        params.addBodyParameter("storeId", storeId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("store_log", "扫描成功==" + result);
                String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (data != null) {
                    Gson gson = new GsonBuilder().create();
                    StoreDetailInfoModel storeDetailInfoModel = gson.fromJson(data, StoreDetailInfoModel.class);
                    Intent intent = new Intent(getActivity(), NoBindStoreDetailActivity.class);
                    intent.putExtra("storeName", storeDetailInfoModel.getStoreInfo().getStoreName());
                    intent.putExtra("stroeLogo", storeDetailInfoModel.getStoreInfo().getStroeLogo());
                    intent.putExtra("description", storeDetailInfoModel.getStoreInfo().getDescription());
                    intent.putExtra("serviceNumber", storeDetailInfoModel.getStoreInfo().getServiceNumber());
                    intent.putExtra("storeLocation", storeDetailInfoModel.getStoreInfo().getStoreLocation());
                    intent.putExtra("gprsX", storeDetailInfoModel.getStoreInfo().getGprsX());
                    intent.putExtra("gprsY", storeDetailInfoModel.getStoreInfo().getGprsY());
                    intent.putExtra("storeId", storeDetailInfoModel.getStoreInfo().getStoreId());
                    intent.putExtra("banners", (Serializable) storeDetailInfoModel.getResList());
                    intent.putExtra("isScan", true);
                    startActivityForResult(intent, NOBIND_TYPE);
                }
                // The loading view is closed in both onSuccess and onError, since onFinished is
                // left empty.
                mLoadView.CancleLoadView();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("store_log", "扫描失败==" + throwable.toString());
                mLoadView.CancleLoadView();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void onClickCamera() {
        // The camera permission is requested at runtime. If granted, the scanner opens with
        // request code 3, whose result onActivityResult reads; if denied, a toast lists the denied
        // permissions.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                //权限允许
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onDenied(List<String> permissions) {
                //权限拒绝
                PhoneUtils.ShowToastMessage(getActivity(), permissions.toString() + "权限拒绝");
            }
        });
    }

    @OnClick({R.id.tv_unbind_login, R.id.line_home_popupwindow, R.id.tv_enter_near_store, R.id.img_unbind_scan,
            R.id.ll_bind_store, R.id.ll_enter_store, R.id.ll_store_recharge, R.id.ll_store_title, R.id.ll_store_goods,
            R.id.ll_store_subscribe, R.id.ll_store_payment, R.id.ll_store_coupon, R.id.ll_store_package, R.id.ll_store_more, R.id.ll_store_sec_kill,R.id.ll_goods1, R.id.ll_goods2,R.id.ll_goods3})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind_login:
                // The store-bind flag is raised before checkLoginState runs; onResume clears it
                // again.
                SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_store_bind", true);
                checkLoginState();
                break;
            case R.id.line_home_popupwindow:  //选择其他店
                // A second tap on the title closes an open popup instead of building a new one.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                }
                // The popup opens only when there are branch stores. In unbound mode the list is
                // still null, the exception is swallowed, and the tap does nothing.
                try {
                    if (mChainStoresList.size() > 0) {
                        showPopupWindow();
                        popupwindow.showAsDropDown(view);
                        setArrowStatus(2);
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.tv_enter_near_store://更换其他门店
                Intent intent = new Intent(getActivity(), StoreListActivity.class);
                intent.putExtra("nearList", (Serializable) mNearlist);
                // Opens the store list with the current nearby stores; a RESULT_OK return with
                // BIND_TYPE switches to bound mode.
                startActivityForResult(intent, BIND_TYPE);
                break;
            case R.id.img_unbind_scan:
                // Runtime camera permission exists only from API 23; older versions open the
                // scanner directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    onClickCamera();
                } else {
                    Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent2, 3);
                }
                break;
            case R.id.ll_bind_store:
                // The pending bind id and the flag are saved first. If checkLoginState returns
                // true, the dialog appears now; otherwise initViews shows it after a later login.
                if (nearStoreListModelOne != null) {
                    if (nearStoreListModelOne.getStoreId() != 0) {
                        SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_store_bind_dialog", nearStoreListModelOne.getStoreId());
                        SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_store_bind", true);
                        boolean isSure = checkLoginState();
                        if (isSure) {
                            BindDialog(getActivity().getString(R.string.bind_store_title), getActivity().getString(R.string.sure_bind),
                                    getActivity().getString(R.string.cancle_bind), nearStoreListModelOne.getStoreId());
                        }
                    }
                }
                break;
            case R.id.ll_enter_store:
                // Opens the nearest store's details with isScan false, passing its fields and
                // banner list.
                if (nearStoreListModelOne != null) {
                    Intent intent2 = new Intent(getActivity(), NoBindStoreDetailActivity.class);
                    intent2.putExtra("storeName", nearStoreListModelOne.getStoreName());
                    intent2.putExtra("stroeLogo", nearStoreListModelOne.getStroeLogo());
                    intent2.putExtra("description", nearStoreListModelOne.getDescription());
                    intent2.putExtra("serviceNumber", nearStoreListModelOne.getServiceNumber());
                    intent2.putExtra("storeLocation", nearStoreListModelOne.getStoreLocation());
                    intent2.putExtra("gprsX", nearStoreListModelOne.getGprsX());
                    intent2.putExtra("gprsY", nearStoreListModelOne.getGprsY());
                    intent2.putExtra("storeId", nearStoreListModelOne.getStoreId());
                    intent2.putExtra("banners", (Serializable)nearStoreListModelOne.getResList());
                    intent2.putExtra("isScan", false);
                    startActivityForResult(intent2, NOBIND_TYPE);
                }
                break;
            // The three section headers open the goods list with goodsType 1 and their own label,
            // which is also the title.
            case R.id.ll_goods1:
                Intent intent3 = new Intent(getActivity(), GoodsListActivity.class);
                intent3.putExtra("goodsType", 1);
                intent3.putExtra("title", "店长推荐");
                intent3.putExtra("labels", "店长推荐");
                startActivity(intent3);
                break;
            case R.id.ll_goods2:
                Intent intent4 = new Intent(getActivity(), GoodsListActivity.class);
                intent4.putExtra("goodsType", 1);
                intent4.putExtra("title", "热门商品");
                intent4.putExtra("labels", "热门商品");
                startActivity(intent4);
                break;
            case R.id.ll_goods3:
                Intent intent5 = new Intent(getActivity(), GoodsListActivity.class);
                intent5.putExtra("goodsType", 1);
                intent5.putExtra("title", "新品上市");
                intent5.putExtra("labels", "新品上市");
                startActivity(intent5);
                break;
            case R.id.ll_store_recharge://门店钱包
                // Recharge opens only if the server reports the switch as on; see
                // isRechargeSwitch.
                isRechargeSwitch();
                break;
            case R.id.ll_store_title://所有公告列表
                startActivity(new Intent(getActivity(), BulletinListActivity.class));
                break;
            case R.id.ll_store_goods:
                Intent intent6 = new Intent(getActivity(), HotShopClassifyActivity.class);
                intent6.putExtra("goodsType", 1);
                startActivity(intent6);
                break;
            case R.id.ll_store_more:
                startActivity(new Intent(getActivity(), StoreMoreActivity.class));
                break;
            case R.id.ll_store_subscribe://预约
                // Finds the branch store whose id equals the bound id. The last match wins, and if
                // none matches, null is passed as the chainStores extra.
                int storeId = Integer.parseInt("" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount()
                        + "czy_owner_sp_file_bindStoreId", 0));
                ChainStoresModel store = null;
                for (ChainStoresModel data : mChainStoresList) {
                    if (storeId == data.getStoreId()) {
                        store = data;
                    }
                }
                startActivity(new Intent(getActivity(), SelectBespokeActivity.class).putExtra("isClose", true).putExtra("chainStores", store));
                break;
            case R.id.ll_store_payment:
                startActivity(new Intent(getActivity(), PaidActivity.class));
                break;
            case R.id.ll_store_coupon:
                Intent intent1 = new Intent(getActivity(), GetCouponsCenterActivity.class);
                intent1.putExtra("isPlatform", false);
                startActivity(intent1);
                break;
            case R.id.ll_store_package:
                startActivity(new Intent(getActivity(), PackageCardProjectActivity.class));
                break;
            case R.id.ll_store_sec_kill:
                // fromType 1 is passed to the seckill screen as is.
                startActivity(new Intent(getActivity(), SecKillActivity.class).putExtra("fromType", 1));
                break;

        }
    }

    /**
     * 判断门店是否开启会员充值功能
     */
    private void isRechargeSwitch() {
        // Asks the server whether recharge is enabled for the bound store; the loading view is
        // closed in onFinished, whatever the outcome.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example/own/marketing/getTopUpPlanCustomSwitchSetting");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(getActivity()));
        params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("store_log", "onSuccess==" + result);
                // The three fields are read from the raw JSON: flag decides the branch, data is
                // passed on as customSwitch, and exp is the message shown when flag is not "true".
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                String data = JsonUtil.getJsonValuesString(result, "data");
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                if (flag.equals("true")) {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("customSwitch", data);
                    intent.putExtra("storeId", (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount()
                            + "czy_owner_sp_file_bindStoreId", 0));
                    startActivity(intent);
                } else {
                    PhoneUtils.ShowToastMessage(getActivity(), exp);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("store_log", "onError==" + throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * 获取套餐卡项目
     */
    private void getStorePackage() {
        // Each package becomes an expandable row with one child entity that copies its validity,
        // timing, prices, limits and id; the buy click reads count, price and id from that child.
        StorePackageApi storePackageApi = new StorePackageApi(new HttpOnNextListener<List<StorePackageEntity.DataBean>>() {
            @Override
            public void onNext(List<StorePackageEntity.DataBean> list) {
                MyLog.e("store_log", "onNext==" + list.size());
                // A raw List is used because the adapter takes rows of mixed item types.
                List multiItemEntities = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    llRecommendStorePackage.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        EnpandableStorePackageEntity enpandableStorePackageEntity = new EnpandableStorePackageEntity();
                        enpandableStorePackageEntity.setItemList(list.get(i).getItemList());
                        enpandableStorePackageEntity.setValidityType(list.get(i).getValidityType());
                        enpandableStorePackageEntity.setFixTimeType(list.get(i).getFixTimeType());
                        enpandableStorePackageEntity.setFixTimeValue(list.get(i).getFixTimeValue());
                        enpandableStorePackageEntity.setStartTime(list.get(i).getStartTime());
                        enpandableStorePackageEntity.setEndTime(list.get(i).getEndTime());
                        enpandableStorePackageEntity.setOriginalPrice(list.get(i).getOriginalPrice());
                        enpandableStorePackageEntity.setmPrice(list.get(i).getPrice());
                        enpandableStorePackageEntity.setGiveAmount(list.get(i).getGiveAmount());
                        enpandableStorePackageEntity.setSingleUsrMaxCount(list.get(i).getSingleUsrMaxCount());
                        enpandableStorePackageEntity.setServicePackageId(list.get(i).getServicePackageId());
                        list.get(i).addSubItem(enpandableStorePackageEntity);
                        multiItemEntities.add(list.get(i));
                    }
                    MyLog.e("store_log", "multiItemEntities==" + multiItemEntities.size());
                    // setNewData replaces all rows. An empty result hides the section but leaves
                    // the old rows in the adapter.
                    packageExpandableAdapter.setNewData(multiItemEntities);
                } else {
                    llRecommendStorePackage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("store_log", "onError==" + e.toString());
            }
        }, (RxAppCompatActivity) getContext());
        // The request needs a session and the bound store id; the store id comes from the same
        // preference key as the other loaders.
        storePackageApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        storePackageApi.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount()
                + "czy_owner_sp_file_bindStoreId", 0) + "");
        HttpManager.getInstance().doHttpDeal(storePackageApi);
    }

    /**
     * Confirms a free package purchase; confirming calls payDepositAmount with the count and
     * package id as strings, and the negative button only closes the dialog.
     */
    private void helpDialog(String title, String content, String positiveButton, String negativeButton, final String numbers, final String servicePackageId) {
        new UniversalDialog(getActivity()).builder()
                .setTitle(title).setMsg(content)
                .setPositiveButton(positiveButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDepositAmount(servicePackageId, numbers);
                    }
                }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    /**
     * 套餐卡付款
     *
     * @param servicePackageId
     * @param numbers
     */
    private void payDepositAmount(String servicePackageId, String numbers) {
        // Buys the package from the store balance (useStoreBalance "true") with the given count.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example/own/order/buyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount()
                + "czy_owner_sp_file_bindStoreId", 0) + "");
        params.addBodyParameter("useStoreBalance", "true");
        params.addBodyParameter("servicePackageId", servicePackageId);
        params.addBodyParameter("numbers", numbers);
        MyLog.e("store_log", "params==servicePackageId=" + servicePackageId + "&numbers=" + numbers);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("store_log", "套餐付款onSuccess==" + result);
                String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                // Success here means a payload equal to the empty string; then
                // Constants.BUY_PACKAGE_SUCCESS_CODE is posted and a toast is shown. Any other
                // non-null payload shows nothing.
                if (data != null) {
                    if (data.equals("")) {
                        RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));
                        PhoneUtils.ShowToastMessage(getActivity(), "购买该套餐成功");

                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("store_log", "套餐付款onError==" + throwable.toString());

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                // The loading view is closed on success, error and cancel alike.
                mLoadView.CancleLoadView();
            }
        });
    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        // Layout inflated by BaseFragment, holding every view bound above.
        return R.layout.fragment_store2;
    }

    /**
     * Receives CommonEvent posts with code 278 on the main thread and takes no action.
     */
    @Subscribe(code = 278, threadMode = ThreadMode.MAIN)
    public void eventPaidSuccess(CommonEvent event) {
    }

}
