/*
 * Runs the shop tab. On setup it requests the shop page model and the first page of recommended
 * goods, then fills a recycler whose header holds the banner pager, flash-sale block, headline,
 * service grid, hot-mall grids, themed zones and strategy list, with recommended goods paged in
 * below it. A separate server-time request drives the flash-sale countdown, and isStart and
 * endTime choose the moment it counts toward. The car shown at the top is read from UserHelper,
 * which both the shop response and the garage request update. Clicks lead into login-checked car,
 * service and goods screens. The banner timer and the RxBus registration are released in
 * onDestroy.
 */
package com.ralmerex.owner.ui.bottom;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HomeActivityZoneAdapter;
import com.ralmerex.owner.adapter.HomeHotShopBottomAdapter;
import com.ralmerex.owner.adapter.HomeHotShopTopAdapter;
import com.ralmerex.owner.adapter.HomeSecKillAdapter;
import com.ralmerex.owner.adapter.HomeServiceAdapter;
import com.ralmerex.owner.adapter.ShoppingLikeAapter;
import com.ralmerex.owner.adapter.ShoppingPageAdapter;
import com.ralmerex.owner.adapter.ShoppingStrategyAdapter;
import com.ralmerex.owner.api.GuessYouLikeApi;
import com.ralmerex.owner.api.ShoppingApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.entity.SessionInfoModel;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.archive.MaintenanceDetectionActivity;
import com.ralmerex.owner.ui.archive.SelectIllegalQueryActivity;
import com.ralmerex.owner.ui.coupons.CouponsActivity;
import com.ralmerex.owner.ui.coupons.GetCouponsCenterActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.headline.HeadLineActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.hotshop.GoodsSearchHistoryActivity;
import com.ralmerex.owner.ui.hotshop.HomeServiceMoreActivity;
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity2;
import com.ralmerex.owner.ui.hotshop.HotShopWebActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.ui.seckill.SecKillActivity;
import com.ralmerex.owner.ui.work.SetMileageActivity;
import com.ralmerex.owner.ui.work.WorkShowActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.CountdownView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.ZoomOutPageTransformer;
import com.ralmerex.owner.widget.guidehelp.DisplayUtils;
import com.ralmerex.owner.widget.guidehelp.GuideHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 商城Fragment
 */
public class ShoppingFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Sent as the goodsType or fromType extra to the goods, classify and search screens opened
     * from this tab.
     */
    private static final int PLATFORM_TYPE = 0;
    private static final int SEC_KILL_TYPE = 1;

    /**
     * Static and not final, so every instance shares one value; it starts as PLATFORM_TYPE and is
     * sent as the fromType extra to the flash-sale and goods-list screens.
     */
    private static int CLASSIFY_TYPE = PLATFORM_TYPE;
    @BindView(R.id.imgbtn_robot)
    ImageButton imgBtnRobot;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    private EasyRecyclerView recycleviewStrategy;
    @BindView(R.id.easy_recycleview_like)
    EasyRecyclerView recycleViewLike;
    private ShoppingPageAdapter shoppingPageAdapter;
    private ShoppingStrategyAdapter shoppingStrategyAapter;
    private NoScrollRecyclerView rvHomeService;
    private ShoppingLikeAapter shoppingLikeAapter;
    private TextView tvDsHeadLine;
    private NoScrollRecyclerView rvHomeSeckill;
    private NoScrollRecyclerView rvHomeZone;
    private TextView tvHotShopMore;
    private CountdownView cvSeckill;
    private TextView tvSecKill;
    private TextView tvSecSign;
    private NoScrollRecyclerView rvHomeHotTop;
    private NoScrollRecyclerView rvHomeHotBottom;
    private RelativeLayout relSecKill;
    private ViewPager viewPageShopping;

    private LinearLayout llStrategy;       //攻略
    private LinearLayout llLike;           //你可能喜欢的
    private LinearLayout llDsHeadlLine;     //头条

    private boolean isBannerStart = true;   //banner轮播尚未启动
    private boolean isStop;                 //banner当前是否为暂停状态

    /**
     * Posts the banner loop; the same instance both schedules and removes the task in
     * stopImageTimerTask.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run moves the banner one page forward and reposts itself 3000 ms later, so a single
     * post keeps the carousel turning until isStop is set.
     */
    private Runnable mImageTimerTask = new Runnable() {
        public void run() {
            viewPageShopping.setCurrentItem(viewPageShopping.getCurrentItem() + 1);
            if (!isStop) {
                mHandler.postDelayed(mImageTimerTask, 3000);
            }
        }
    };

    /**
     * Starts one chain of runs. Calling it a second time would start another chain and make the
     * banner skip twice as often, so setShoppinpData calls it only while isBannerStart is still
     * true.
     */
    private void startImageTimerTask() {
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    /**
     * isStop is set before the pending post is removed, so a run already executing does not repost
     * itself after the stop.
     */
    private void stopImageTimerTask() {
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The section lists are cleared and refilled on every shop load, so a refresh replaces their
     * contents instead of appending to them.
     */
    private ArrayList<ShoppingModel.ActivityZoneListBean> homeZoneList = new ArrayList<>();
    private ArrayList<ShoppingModel.ModelsListBean> homeServiceList = new ArrayList<>();

    private ArrayList<ShoppingModel.HotMallListBean> homeHotShopTopList = new ArrayList<>();
    private ArrayList<ShoppingModel.HotMallListBean> homeHotShopBottomList = new ArrayList<>();
    /**
     * Separate from mHandler and used only for the one-second delay before a load-more request.
     */
    private Handler handler = new Handler();
    /**
     * Page of recommended goods, starting at 1. onLoadMore raises it, a failed request rolls it
     * back, and pull-to-refresh resets it.
     */
    private int page = 1;

    /**
     * Request codes that let onActivityResult tell the add-car result from the set-mileage result.
     */
    private static final int REQUEST_CODE_ADD_CAR = 0x01;

    private boolean needRefreshCar = false;//标志:回到页面时是否需要刷新车辆信息
    private static final int REQUEST_CODE_ADD_MILEAGE = 0x63;
    /**
     * Gates the headline click in the shared listener. It starts true and is not changed in this
     * class.
     */
    private boolean showFlagHeadLines = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Fires both data requests, wires the recommendation list with its footers and the shop
     * header, and then shows the coupon popup and, for a logged-out first run, the guide.
     */
    @Override
    protected void initViews() {
        getShoppingData();
        MyLog.e("yang", "getShoppingData");
        getShoppingLikeData();
        // Registers refreshShopping as an event receiver; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        imgBtnRobot.setOnClickListener(onClick);
        recycleViewLike.setAdapter(shoppingLikeAapter = new ShoppingLikeAapter(getActivity()));
        // Two-column grid. The adapter supplies the span lookup for that column count, so the rows
        // it adds itself, such as the header and footers, decide their own span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
        recycleViewLike.setLayoutManager(gridLayoutManager);
        recycleViewLike.addItemDecoration(new DividerGridItemDecoration(getActivity()));                 //分割线
        // The load-more footer calls this fragment's onLoadMore when it is reached.
        shoppingLikeAapter.setMore(R.layout.view_more, this);
        shoppingLikeAapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer re-enables loading, so the user can ask for another
                // page after stopMore.
                shoppingLikeAapter.resumeMore();
            }
        });
        // The error footer calls resumeMore when it is tapped.
        shoppingLikeAapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                shoppingLikeAapter.resumeMore();
            }
        });


        // The header holds every shop section. onCreateView stores each section view in a field,
        // and setShoppinpData later fills those fields directly, which is why onBindView does
        // nothing.
        shoppingLikeAapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_head_view, null);

                llStrategy = (LinearLayout) view.findViewById(R.id.ll_strategy);
                llLike = (LinearLayout) view.findViewById(R.id.ll_like);
                viewPageShopping = (ViewPager) view.findViewById(R.id.view_pager_shopping);
                rvHomeService = (NoScrollRecyclerView) view.findViewById(R.id.rv_home_service);
                //秒杀
                relSecKill = (RelativeLayout) view.findViewById(R.id.rel_sec_kill);
                tvSecKill = (TextView) view.findViewById(R.id.tv_sec_kill);
                tvSecSign = (TextView) view.findViewById(R.id.tv_sec_sign);
                cvSeckill = (CountdownView) view.findViewById(R.id.cv_seckill);
                rvHomeSeckill = (NoScrollRecyclerView) view.findViewById(R.id.rv_home_seckill);

                //头条
                llDsHeadlLine = (LinearLayout) view.findViewById(R.id.ll_ds_head_line);
                // Section clicks go through the shared onClick listener, which switches on the
                // view id.
                llDsHeadlLine.setOnClickListener(onClick);
                tvDsHeadLine = (TextView) view.findViewById(R.id.tv_ds_head_line);
                //热门主题
                rvHomeZone = (NoScrollRecyclerView) view.findViewById(R.id.rv_home_zone);
                //热门商城
                tvHotShopMore = (TextView) view.findViewById(R.id.tv_hotshop_more);
                tvHotShopMore.setOnClickListener(onClick);
                //平台服务
                LinearLayout llHomeReach = (LinearLayout) view.findViewById(R.id.ll_home_reach);
                llHomeReach.setOnClickListener(onClick);
                LinearLayout llHomeVehicle = (LinearLayout) view.findViewById(R.id.ll_home_vehicle);
                llHomeVehicle.setOnClickListener(onClick);
                LinearLayout llHomeCoupons = (LinearLayout) view.findViewById(R.id.ll_home_coupons);
                llHomeCoupons.setOnClickListener(onClick);
                LinearLayout llHomeMainten = (LinearLayout) view.findViewById(R.id.ll_home_maintain);
                llHomeMainten.setOnClickListener(onClick);
                //热销
                rvHomeHotTop = (NoScrollRecyclerView) view.findViewById(R.id.rv_home_hot_top);
                rvHomeHotBottom = (NoScrollRecyclerView) view.findViewById(R.id.rv_home_hot_bottom);
                //攻略
                recycleviewStrategy = (EasyRecyclerView) view.findViewById(R.id.easy_recycleview_strategy);
                rvHomeSeckill.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                rvHomeZone.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                rvHomeHotTop.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                rvHomeHotBottom.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Each time scrolling settles, the server time is fetched again with isRefresh false, so
        // the countdown re-syncs to the existing endTime without changing phase.
        recycleViewLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getServerTime(0, 0, false);
                }
            }
        });
        // Pull-to-refresh waits 1000 ms, empties the recommendation list, goes back to page 1 and
        // reloads both the shop model and the first page.
        recycleViewLike.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleViewLike.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shoppingLikeAapter.clear();
                        page = 1;
                        getShoppingData();
                        getShoppingLikeData();
                    }
                }, 1000);
            }
        });

        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, GuessYouLikeModel.ListBean o) {
                // Opens the goods detail for the tapped recommendation, keyed only by its goodsId.
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", o.getGoodsId());
                startActivity(intent);
            }
        });

        rlCarInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Car header tap, once logged in. Index 0 with no car object is treated as data
                // still loading. Index -1 means no car, so the brand picker opens for a result.
                // Otherwise the car dossier opens.
                if (checkLoginState()) {
                    if (UserHelper.getInstance().getDefaultCarIndex() == 0 && UserHelper.getInstance().getDefaultCar() == null) {
                        Toast.makeText(mContext, "数据加载中,请稍候!", Toast.LENGTH_SHORT).show();
                    } else {

                        // setShoppinpData sets index -1 when the shop response carries no cars.
                        if (UserHelper.getInstance().getDefaultCarIndex() == -1) {

                            Intent i = new Intent();
                            i.setClass(getActivity(), PickBrandActivity.class);
                            i.putExtra("start_flag", 0);
                            startActivityForResult(i, REQUEST_CODE_ADD_CAR);
                        } else if (UserHelper.getInstance().getDefaultCar() != null) {
                            startActivity(new Intent(getActivity(), CarDossierActivity.class));
                        }
                    }
                }
            }
        });


        //领取新人首页优惠券
        newPeopleCoupons();
        // The guide flag defaults to true until newPeopleGuide stores false, so the guide appears
        // at most once while that preference holds.
        boolean isFirstGuide = (Boolean) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_my_guide", true);
        //新用户引导
        if (!UserHelper.getInstance().isLogined() && isFirstGuide) {
            newPeopleGuide();
        }
    }

    /**
     * Shows the new-user wallet popup once per stored amount. It runs only when a session model
     * exists, its money is non-zero and the user is logged in.
     */
    private void newPeopleCoupons() {
        if (UserHelper.getInstance().getSessionInfoModel(getActivity()) != null && UserHelper.getInstance().getSessionInfoModel(getActivity()).getMoney() != 0.0 && UserHelper.getInstance().isLogined()) {
            final SessionInfoModel sessionInfoModel = UserHelper.getInstance().getSessionInfoModel(getActivity());
            final GuideHelper guideHelper = new GuideHelper(getActivity());
            View view = guideHelper.inflate(R.layout.custom_wallet_view);
            TextView tvDiscountMoney = (TextView) view.findViewById(R.id.tv_discount_money);
            view.findViewById(R.id.img_wallet_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideHelper.dismiss();
                }
            });
            view.findViewById(R.id.img_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CouponsActivity.class));
                    guideHelper.dismiss();
                }
            });
            // Two decimal places, so a money value of 5.0 displays as 5.00.
            tvDiscountMoney.setText(String.format("%.2f", UserHelper.getInstance().getSessionInfoModel(getActivity()).getMoney()));
            GuideHelper.TipData tipDataCustom = new GuideHelper.TipData(view, Gravity.CENTER);     //自定义
            guideHelper.addPage(false, tipDataCustom);
            guideHelper.show(false);
            // Zeroing the money and saving the session model makes the getMoney() != 0.0 check
            // fail on later calls, so the popup does not show again.
            sessionInfoModel.setMoney(0.0);
            UserHelper.getInstance().setSessionInfoModel(getActivity(), sessionInfoModel);
        } else {
            MyLog.e("yang", "新人领取优惠券");
        }
    }

    //新人向导页面
    private void newPeopleGuide() {
        //引导页1
        final GuideHelper guideHelper = new GuideHelper(getActivity());
        // First guide page, anchored to the car logo. Skip dismisses it. Next dismisses it and
        // opens a second, centred-bottom page whose button closes the guide.
        View view1 = guideHelper.inflate(R.layout.custom_view_guide_one);
        //自定义Tip
        GuideHelper.TipData tipCustom1 = new GuideHelper.TipData(view1, ivCarBrandLogo);
        view1.findViewById(R.id.img_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.dismiss();
            }
        });
        view1.findViewById(R.id.img_guide_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.dismiss();
                //引导页2
                final GuideHelper guideHelper2 = new GuideHelper(getActivity());
                View view2 = guideHelper2.inflate(R.layout.custom_view_guide_two);
                GuideHelper.TipData tipCustom2 = new GuideHelper.TipData(view2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//自定义
                view2.findViewById(R.id.img_guide_view_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideHelper2.dismiss();
                    }
                });
                guideHelper2.addPage(false, tipCustom2);
                guideHelper2.show(false);
            }
        });
        // Shifts the first tip up by 40 dp, converted to pixels, relative to its anchor view.
        tipCustom1.setLocation(0, -DisplayUtils.dipToPix(getActivity(), 40));
        guideHelper.addPage(false, tipCustom1);
        guideHelper.show(false);
        // Stores false right after showing, so initViews does not start the guide again.
        SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_my_guide", false);
    }


    @Override
    protected void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown is re-synced only after initSecKill has run for the current shop load;
        // getShoppingData clears the flag until then.
        if (isEverRequest) {
            getServerTime(0, 0, false);
        }
        // needRefreshCar is set by onPause and cleared by onActivityResult for the two car flows
        // that refresh the header themselves.
        if (needRefreshCar) {
            showCarInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returning from any screen redraws the car header, since another screen may have changed
        // the default car.
        needRefreshCar = true;
    }


    /**
     * False from the start of a shop request until initSecKill runs for its response; onResume
     * reads it before re-syncing the countdown.
     */
    private boolean isEverRequest = false;

    /**
     * 活动是否尚未开始
     */
    private boolean isStart = true;
    /**
     * Target time of the countdown in milliseconds. Zero means no target has been chosen yet, and
     * initCoutDown then falls back to the next midnight.
     */
    private long endTime = 0;

    /**
     * Restarts the countdown against serverTime rather than the device clock. The label shows the
     * time until start or until end, depending on isStart.
     */
    private void initCoutDown(CountdownView cvSeckill, long serverTime) {
        if (cvSeckill != null) {
            cvSeckill.stop();
            long currentTime = serverTime;
            if (isStart) {
                tvSecSign.setText("距开始");
            } else {
                tvSecSign.setText("距结束");
            }
            // With no target, it counts to local midnight after serverTime: the day is moved
            // forward by one, formatted as a date and parsed back at 00:00:00. A server time of
            // 15:30 gives a countdown of 8.5 hours.
            if (endTime == 0) {
                Date date = new Date(serverTime);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                calendar.add(calendar.DATE, 1);
                date = calendar.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date) + " 00:00:00";
                endTime = dateToMs(dateString);
                // Clamps to zero, so a target already in the past shows an empty countdown rather
                // than a negative one.
                cvSeckill.start(endTime - currentTime > 0 ? endTime - currentTime : 0);
            } else {
                cvSeckill.start(endTime - currentTime > 0 ? endTime - currentTime : 0);
            }
        }
    }

    /**
     * 获取商城data
     */
    private void getShoppingData() {
        // Blocks the onResume countdown re-sync until this load's flash-sale data has been
        // applied.
        isEverRequest = false;
        ShoppingApi shoppingApi = new ShoppingApi(new HttpOnNextListener<ShoppingModel>() {
            @Override
            public void onNext(ShoppingModel model) {
                setShoppinpData(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getContext());
        shoppingApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.doHttpDeal(shoppingApi);
    }

    /**
     * 显示商城
     */
    private void setShoppinpData(ShoppingModel model) {
        // A missing model or an empty car list marks the user as having no car (index -1).
        // Otherwise the list is handed to UserHelper, and showCarInfo reads the default car from
        // it.
        if (model == null || model.getOwnerCarList() == null || model.getOwnerCarList().size() == 0) {
            UserHelper.getInstance().setDefaultCarIndex(-1);
        } else {
            UserHelper.getInstance().setCarInfoList(model.getOwnerCarList());
        }
        showCarInfo();
        // A null model stops here, after the car header has been updated, leaving the other
        // sections as they were.
        if (model == null) {
            return;
        }
        shoppingPageAdapter = new ShoppingPageAdapter(getActivity(), model.getBanners());
        // Keeps up to 10 pages on each side of the current banner alive, so a wrapped carousel
        // does not rebuild pages as it turns.
        viewPageShopping.setOffscreenPageLimit(10);
        viewPageShopping.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPageShopping.setAdapter(shoppingPageAdapter);
        // With three banners the pager opens on item 1 and the timer starts. The timer starts only
        // on the first load with more than one banner, because isBannerStart is then cleared for
        // good.
        if (model.getBanners().size() > 1) {//多页显示,实现轮播
            viewPageShopping.setCurrentItem(1);
            if (isBannerStart) {
                startImageTimerTask();
                isBannerStart = false;
            }
        }
        //头条
        tvDsHeadLine.setText(model.getHeadlines().getTitle());
        //攻略
        recycleviewStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter is built on every load, so a refresh replaces the strategy items instead
        // of appending them.
        recycleviewStrategy.setAdapter(shoppingStrategyAapter = new ShoppingStrategyAdapter(getActivity()));
        shoppingStrategyAapter.addAll(model.getStrategyList());
        shoppingStrategyAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.StrategyListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.StrategyListBean model) {
                // Passes the strategy fields and the list position to the detail screen, tagged
                // with a strategy collect type.
                Intent ti = new Intent(getActivity(), InformationDetailActivity.class);
                ti.putExtra("title", model.getTitle());
                ti.putExtra("content", model.getContent());
                ti.putExtra("imgUrl", model.getCoverUrl());
                ti.putExtra("infoId", model.getInfoId());
                ti.putExtra("isCollect", model.isCollect());
                ti.putExtra("collectType", "strategy");
                ti.putExtra("position", position);
                ti.putExtra("mType", "listStrategy");
                startActivity(ti);
            }
        });

        // The items are added before this check; the whole section is hidden when the list is null
        // or empty.
        if (model.getStrategyList() == null || model.getStrategyList().size() == 0) {
            llStrategy.setVisibility(View.GONE);
        } else {
            llStrategy.setVisibility(View.VISIBLE);
        }
        //秒杀
        initSecKill(model.getGoodsActivity());
        //服务平台
        initService(model.getModelsList());
        //热门商城
        initHotShop(model.getHotMallList());
        //热门主题
        initZone(model.getActivityZoneList());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car was added: the garage is fetched again, and needRefreshCar is cleared so onResume
        // does not redraw the header before getMyGarage's onFinished does.
        if (requestCode == REQUEST_CODE_ADD_CAR) {
            if (resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
                needRefreshCar = false;
                getMyGarage();
            }
        } else if (requestCode == REQUEST_CODE_ADD_MILEAGE) {     //设置里程

            // Mileage was set from the service flow: the header is redrawn and the work screen
            // opens with the default car and the modelsId saved when the service was tapped.
            if (resultCode == Activity.RESULT_OK) {
                needRefreshCar = false;
                showCarInfo();
                startActivity(new Intent(getContext(), WorkShowActivity.class)
                        .putExtra("czy_ownertransmission_content", UserHelper.getInstance().getDefaultCar())
                        .putExtra("work_type_key", WorkShowActivity.WorkJumpType.INDEX)
                        .putExtra("work_extend_key", modelsId));

            }
        }
    }

    @BindView(R.id.rl_car_information)
    RelativeLayout rlCarInformation;
    @BindView(R.id.iv_car_brand_logo)
    RoundImageView ivCarBrandLogo;
    @BindView(R.id.tv_car_brand_name)
    TextView tvCarBrandName;
    @BindView(R.id.tv_car_mileage)
    TextView tvCarMileage;

    /**
     * Draws the top car header from UserHelper's default car: a placeholder when there is none,
     * otherwise its logo, name and mileage.
     */
    private void showCarInfo() {

        CarInfo mCarInfo = UserHelper.getInstance().getDefaultCar();
        if (mCarInfo == null) {
            ivCarBrandLogo.setImageResource(R.mipmap.icon_none_car);
            tvCarBrandName.setText("未添加车辆");
            tvCarMileage.setText("");
        } else {
            if (TextUtils.isEmpty(mCarInfo.getImageSrc())) {
                ivCarBrandLogo.setImageResource(R.mipmap.default_icon);
            } else {
                // The default icon stands in both while the image loads and when it fails.
                GlideUtils.loadImage(mContext, mCarInfo.getImageSrc(), ivCarBrandLogo, null, R.mipmap.default_icon, R.mipmap.default_icon);
            }
            tvCarBrandName.setText(mCarInfo.getChName());
            // The mileage is shown only when positive, so 12000 displays as 12000km and 0 leaves
            // the field blank.
            tvCarMileage.setText(mCarInfo.getCurrentMileage() > 0 ? mCarInfo.getCurrentMileage() + "km" : "");
        }
    }

    /**
     * Requests the current page of recommended goods with the session and a page size of 10;
     * results are appended by setShoppingLikeData.
     */
    private void getShoppingLikeData() {
        GuessYouLikeApi guessYouLikeApi = new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel model) {
                setShoppingLikeData(model.getList());
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more returns page to the last page that loaded and pauses the
                // footer so it can be retried. A failure on page 1 only shows the toast.
                if (page > 1) {
                    page = page - 1;
                    shoppingLikeAapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), page + "");
        guessYouLikeApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        guessYouLikeApi.setPage(page + "");
        // The server is asked for 10 items per page; setShoppingLikeData compares the returned
        // count against 9.
        guessYouLikeApi.setSize("10");
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.doHttpDeal(guessYouLikeApi);
    }

    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> list) {

        // A page with fewer than 9 items switches the footer to no-more, so a page of 5 ends
        // paging while a page of 10 keeps it open.
        if (list.size() < 9) {
            shoppingLikeAapter.stopMore();
        }
        // An empty page while offline pauses paging and shows the list's error view instead of
        // appending.
        if (list.size() == 0 && !PhoneUtils.isNetworkConnected(getActivity())) {
            shoppingLikeAapter.pauseMore();
            recycleViewLike.showError();
        } else {
            shoppingLikeAapter.addAll(list);
            shoppingLikeAapter.notifyDataSetChanged();
            // The heading shows once the adapter holds any items across all loaded pages, not just
            // this one.
            if (shoppingLikeAapter.getAllData() != null && shoppingLikeAapter.getAllData().size() != 0) {
                llLike.setVisibility(View.VISIBLE);
            } else {
                llLike.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set when a type-0 service is tapped and read back in onActivityResult after the mileage
     * screen returns.
     */
    private String modelsId;

    @Override
    public void onLoadMore() {
        // Waits 1000 ms, then either shows the error state when offline or moves to the next page
        // and requests it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    shoppingLikeAapter.pauseMore();
                    recycleViewLike.showError();
                } else {

                    page += 1;
                    //网络请求
                    getShoppingLikeData();
                }
            }
        }, 1000);
    }

    /**
     * Builds the service grid from the shop model. The click handler keeps the full modelsList so
     * the more screen can show every service.
     */
    private void initService(final List<ShoppingModel.ModelsListBean> modelsList) {

        homeServiceList.clear();

        // With 5 or more services, the first 5 are shown plus a synthetic more entry. Eight
        // services give 5 cells and a more cell, filling the 6 columns; four services show all 4
        // with no more cell.
        if (modelsList.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                homeServiceList.add(modelsList.get(i));
            }
            ShoppingModel.ModelsListBean modelsListBean = new ShoppingModel.ModelsListBean();
            modelsListBean.setModelsName("更多");
            // Type 17 marks the synthetic entry. The click handler treats any non-zero type the
            // same way.
            modelsListBean.setType(17);
            homeServiceList.add(modelsListBean);
        } else {
            homeServiceList.addAll(modelsList);
        }

        rvHomeService.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        HomeServiceAdapter adapter = new HomeServiceAdapter(getActivity());
        rvHomeService.setAdapter(adapter);
        adapter.addAll(homeServiceList);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.ModelsListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.ModelsListBean o) {
                // A non-zero type opens the more screen with the full list. Type 0 starts the
                // login and car checks before the work screen.
                if (o.getType() != 0) {
                    startActivity(new Intent(getActivity(), HomeServiceMoreActivity.class).putExtra("list", (Serializable) modelsList));
                } else {
                    modelsId = o.getModelsId() + "";
                    //工作板块
                    CarInfo mCarInfo = UserHelper.getInstance().getDefaultCar();
                    if (checkLoginState()) {
                        // Same states as the car header tap: still loading, no car (brand picker),
                        // or a car with zero mileage, which opens the mileage screen for a result
                        // before the work screen can open.
                        if (UserHelper.getInstance().getDefaultCarIndex() == 0 && mCarInfo == null) {
                            Toast.makeText(mContext, "数据加载中,请稍候!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
                                Intent i = new Intent();
                                i.setClass(getActivity(), PickBrandActivity.class);
                                i.putExtra("start_flag", 0);
                                startActivityForResult(i, REQUEST_CODE_ADD_CAR);
                            } else if (mCarInfo.getCurrentMileage() == 0) {
                                startActivityForResult(new Intent(getContext(), SetMileageActivity.class)
                                        .putExtra("czy_ownertransmission_content", mCarInfo), REQUEST_CODE_ADD_MILEAGE);
                            } else {
                                startActivity(new Intent(getContext(), WorkShowActivity.class)
                                        .putExtra("czy_ownertransmission_content", mCarInfo)
                                        .putExtra("work_type_key", WorkShowActivity.WorkJumpType.INDEX)
                                        .putExtra("work_extend_key", modelsId));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the flash-sale block. With no activity both the block and its grid are hidden;
     * otherwise a server-time request chooses the countdown phase.
     */
    private void initSecKill(final ShoppingModel.GoodsActivityBean model) {
        // Set even for a null activity, so onResume may re-sync the countdown, which then falls
        // back to midnight when endTime is still 0.
        isEverRequest = true;
        if (model == null) {
            relSecKill.setVisibility(View.GONE);
            rvHomeSeckill.setVisibility(View.GONE);
        } else {
            final long startTime = model.getStartTime();
            final long stopTime = model.getStopTime();
            // isRefresh true lets the server-time reply pick between start and stop time.
            getServerTime(startTime, stopTime, true);
            List<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean> secKillModel = model.getActivitySecondsKill();
            // INVISIBLE rather than GONE keeps the title's space in the layout when it is empty.
            if (TextUtils.isEmpty(model.getTitle())) {
                tvSecKill.setVisibility(View.INVISIBLE);
            } else {
                tvSecKill.setVisibility(View.VISIBLE);
                tvSecKill.setText(model.getTitle());
            }
            // The grid appears only when the activity has items; otherwise the block is hidden
            // while the grid keeps its previous visibility.
            if (secKillModel != null && secKillModel.size() > 0) {
                MyLog.e("asus", "VISIBLE");
                relSecKill.setVisibility(View.VISIBLE);
                HomeSecKillAdapter adapter = new HomeSecKillAdapter(getActivity());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
                rvHomeSeckill.setVisibility(View.VISIBLE);
                rvHomeSeckill.setLayoutManager(gridLayoutManager);
                rvHomeSeckill.setAdapter(adapter);
                adapter.addAll(secKillModel);
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean>() {
                    @Override
                    public void onItemClick(View view, int position, ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean model) {
                        // Every item leads to the same flash-sale list screen; the tapped position
                        // and item are not passed.
                        startActivity(new Intent(getActivity(), SecKillActivity.class).putExtra("fromType", CLASSIFY_TYPE));
                    }
                });
                relSecKill.setOnClickListener(onClick);
            } else {
                MyLog.e("asus", "GONE");
                relSecKill.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches server time and restarts the countdown from it. When isRefresh is true, the given
     * start and stop times also decide the phase and the target.
     */
    private void getServerTime(final long startTime, final long stopTime, final boolean isRefresh) {
        RequestParams params = new RequestParams("https://api.owner-app.example/pub/serverTime");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                MyLog.e("asus", result);
                // A false flag shows the server's exp text as a toast and leaves the countdown
                // unchanged.
                if (flag) {
                    long currentTime = JsonUtil.getJsonValuesLong(result, "serverTime");
                    if (isRefresh) {
                        // Start time 1000 with server time 500 means the activity has not begun,
                        // so the countdown runs 500 ms to the start. A server time of 1500 instead
                        // counts to the stop time.
                        if (startTime > currentTime) {
                            isStart = true;
                            endTime = startTime;
                        } else {
                            isStart = false;
                            endTime = stopTime;
                        }
                    }
                    // Safe before the header exists, since initCoutDown returns when the countdown
                    // view is null.
                    initCoutDown(cvSeckill, currentTime);
                } else {
                    PhoneUtils.ShowToastMessage(getActivity(), exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(getActivity(), ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Splits the hot-mall list by index: 0 and 1 go to the two-column top grid and 2 to 5 to the
     * four-column bottom grid. Entries past index 5 are dropped, so 8 entries show 2 on top and 4
     * below.
     */
    private void initHotShop(List<ShoppingModel.HotMallListBean> categoryList) {
        homeHotShopBottomList.clear();
        homeHotShopTopList.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            if (i <= 1) {
                homeHotShopTopList.add(categoryList.get(i));
            } else if (i <= 5) {
                homeHotShopBottomList.add(categoryList.get(i));
            }
        }
        rvHomeHotTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HomeHotShopTopAdapter hotShopTopAdapter = new HomeHotShopTopAdapter(getActivity());
        rvHomeHotTop.setAdapter(hotShopTopAdapter);
        hotShopTopAdapter.addAll(homeHotShopTopList);

        rvHomeHotBottom.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HomeHotShopBottomAdapter hotShopBottomAdapter = new HomeHotShopBottomAdapter(getActivity());
        rvHomeHotBottom.setAdapter(hotShopBottomAdapter);
        hotShopBottomAdapter.addAll(homeHotShopBottomList);
        hotShopTopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.HotMallListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.HotMallListBean o) {
                // A category link opens the platform goods list for that category; a url link
                // opens the web screen; any other link type does nothing.
                if ("category".equals(o.getLinkType())) {
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", o.getCategoryId());
                    intent.putExtra("goodsType", PLATFORM_TYPE);
                    intent.putExtra("title", o.getTitle());
                    startActivity(intent);
                } else if ("url".equals(o.getLinkType())) {
                    Intent intent = new Intent(getActivity(), HotShopWebActivity.class);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("url", o.getUrl());
                    startActivity(intent);
                }
            }
        });

        hotShopBottomAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.HotMallListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.HotMallListBean o) {
                if ("category".equals(o.getLinkType())) {
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", o.getCategoryId());
                    intent.putExtra("goodsType", PLATFORM_TYPE);
                    intent.putExtra("title", o.getTitle());
                    startActivity(intent);
                } else if ("url".equals(o.getLinkType())) {
                    Intent intent = new Intent(getActivity(), HotShopWebActivity.class);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("url", o.getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Keeps at most the first 4 zones, shown two per row.
     */
    private void initZone(List<ShoppingModel.ActivityZoneListBean> activityZoneList) {
        homeZoneList.clear();
        if (activityZoneList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                homeZoneList.add(activityZoneList.get(i));
            }
        } else {
            homeZoneList.addAll(activityZoneList);
        }
        rvHomeZone.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HomeActivityZoneAdapter homeActivityZoneAdapter = new HomeActivityZoneAdapter(getActivity());
        rvHomeZone.setAdapter(homeActivityZoneAdapter);
        homeActivityZoneAdapter.addAll(homeZoneList);
        homeActivityZoneAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.ActivityZoneListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.ActivityZoneListBean o) {
                Intent intent = new Intent();
                // Routes by link type: strategy opens the detail screen, preferential opens the
                // web view with request method 1, and url is split further below. Other types do
                // nothing.
                if ("strategy".equals(o.getLinkType())) {
                    intent.setClass(getActivity(), InformationDetailActivity.class);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("content", o.getDescription1());
                    intent.putExtra("imgUrl", o.getLogo());
                    intent.putExtra("infoId", o.getLinkTypeId());
                    intent.putExtra("isCollect", o.isCollect());
                    intent.putExtra("collectType", "strategy");
                    startActivity(intent);
                } else if ("preferential".equals(o.getLinkType())) {//特惠活动
                    WebViewRequestParam webViewRequestParam = new WebViewRequestParam(o.getLinkTypeId() + "");
                    webViewRequestParam.setRequestMethod(1);
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                    intent.putExtra("type", "preferential");
                    startActivity(intent);
                } else if ("url".equals(o.getLinkType())) {

                    // An empty url still opens the plain web screen, with an empty address.
                    WebViewRequestParam webViewRequestParam = new WebViewRequestParam(o.getUrl());
                    if (TextUtils.isEmpty(o.getUrl())) {
                        intent.setClass(getActivity(), HotShopWebActivity.class);
                        intent.putExtra("title", o.getTitle());
                        intent.putExtra("url", o.getUrl());
                        startActivity(intent);
                    } else {
                        // The url is tested against path fragments in this order and the first
                        // match wins. Request method 2 is used only for the first branch.
                        if (o.getUrl().contains("own/shop/priceRatio")) {
                            webViewRequestParam.setRequestMethod(2);
                            intent.setClass(getActivity(), WebViewActivity.class);
                            intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                            intent.putExtra("type", "袋鼠管家");
                            startActivity(intent);
                        } else if (o.getUrl().contains("own/shop/preferential")) {
                            webViewRequestParam.setRequestMethod(1);
                            intent.setClass(getActivity(), WebViewActivity.class);
                            intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                            intent.putExtra("type", "preferential");
                            startActivity(intent);
                        } else if (o.getUrl().contains("own/shop/luckDraw")) {      //转盘抽奖

                            // Ignores the zone's own url and opens a fixed endpoint with the
                            // session as a parameter, started through the host activity.
                            WebViewRequestParam webViewRequestParam2 = new WebViewRequestParam("https://api.owner-app.example/own/shop/luckDraw");
                            webViewRequestParam2.setRequestMethod(1);
                            webViewRequestParam2.setParams("session=" + UserHelper.getInstance().getSession(getActivity()));
                            webViewRequestParam2.setTitle("转盘抽奖");

                            Intent intent2 = new Intent(getActivity(), LuckDrawWebviewActivity.class);
                            intent2.putExtra("czy_ownertransmission_content", webViewRequestParam2);
                            getActivity().startActivity(intent2);
                        } else if (o.getUrl().contains("/own/shop/doubleEleven")) {      //双十一
                            // This branch keeps the zone's url and sends method 1 with its own
                            // type tag.
                            WebViewRequestParam webViewRequestParam2 = new WebViewRequestParam(o.getUrl());
                            webViewRequestParam2.setRequestMethod(1);

                            Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                            intent2.putExtra("czy_ownertransmission_content", webViewRequestParam2);
                            intent2.putExtra("type", "doubleEleven");

                            startActivity(intent2);
                        } else {
                            // Urls matching none of the fragments open in the plain web screen.
                            intent.setClass(getActivity(), HotShopWebActivity.class);
                            intent.putExtra("title", o.getTitle());
                            intent.putExtra("url", o.getUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新商城
     */

    @Subscribe(code = Constants.REFRESH_SHOPPING, threadMode = ThreadMode.MAIN)
    public void refreshShopping(CommonEvent event) {
        // Runs on the main thread when a REFRESH_SHOPPING event arrives. It reloads only the shop
        // model, not the recommendations, and clears the flag that MainActivity keeps for a
        // pending refresh.
        MyLog.e("yang", "商城刷新");
        getShoppingData();
        MainActivity.refreshShopping = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner loop so it no longer posts after the fragment is gone, and drops the
        // event bus registration made in initViews.
        stopImageTimerTask();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Shared click handler for the title button and the header sections, switching on the clicked
     * view's id.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgbtn_robot://聊天机器人
                    PhoneUtils.ShowToastMessage(getActivity(), "聊天机器人");
                    break;
                case R.id.ll_ds_head_line://头条
                    // Opens the headline list only while showFlagHeadLines is true.
                    if (showFlagHeadLines) {
                        startActivity(new Intent(getActivity(), HeadLineActivity.class));
                    }
                    break;
                case R.id.rel_sec_kill:
                    startActivity(new Intent(getActivity(), SecKillActivity.class).putExtra("fromType", CLASSIFY_TYPE));
                    break;
                case R.id.tv_hotshop_more://热门商城
                    Intent intent = new Intent(getActivity(), HotShopClassifyActivity2.class);
                    intent.putExtra("goodsType", PLATFORM_TYPE);
                    startActivity(intent);
                    break;
                /**
                 * 平台服务
                 */
                case R.id.ll_home_reach://进入商城
                    Intent ti = new Intent(getActivity(), HotShopClassifyActivity2.class);
                    startActivity(ti);
                    break;

                case R.id.ll_home_vehicle://违章查询
                    if (checkLoginState()) {
                        Intent ti1 = new Intent(getActivity(), SelectIllegalQueryActivity.class);
                        startActivity(ti1);
                    }
                    break;

                case R.id.ll_home_maintain://车况检测
                    if (checkLoginState()) {
                        // Same three car states as the car header tap, except that an existing car
                        // opens the maintenance check screen with the default car.
                        if (UserHelper.getInstance().getDefaultCarIndex() == 0 && UserHelper.getInstance().getDefaultCar() == null) {
                            Toast.makeText(mContext, "数据加载中,请稍候!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (UserHelper.getInstance().getDefaultCarIndex() == -1) {

                                Intent i = new Intent();
                                i.setClass(getActivity(), PickBrandActivity.class);
                                i.putExtra("start_flag", 0);
                                startActivityForResult(i, REQUEST_CODE_ADD_CAR);
                            } else if (UserHelper.getInstance().getDefaultCar() != null) {
                                startActivity(new Intent(getActivity(), MaintenanceDetectionActivity.class)
                                        .putExtra("czy_ownertransmission_content", UserHelper.getInstance().getDefaultCar()));
                            }
                        }
                    }
                    break;

                case R.id.ll_home_coupons://领取优惠券

                    // Opens the coupon centre with isPlatform set.
                    Intent ti3 = new Intent(getActivity(), GetCouponsCenterActivity.class);
                    ti3.putExtra("isPlatform", true);
                    startActivity(ti3);
                    break;

            }
        }
    };


    /**
     * 日期格式字符串转换成时间戳
     */
    public static long dateToMs(String dateTime) {
        // Parses a local-time string such as a date followed by 00:00:00 into epoch milliseconds
        // in the default time zone. A string that does not parse returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dm = null;
        try {
            dm = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dm == null ? 0 : dm.getTime();
    }

    /**
     * 获取我的车库
     */
    private void getMyGarage() {
        // Posts the session to fetch the user's cars and stores them in UserHelper; the car header
        // is redrawn when the request ends.
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("https://api.owner-app.example/own/cars");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(mContext));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // checkResponseFlag returns the data part, or null when the response is not
                // accepted, and in that case nothing is stored.
                String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (data != null) {
                    List<CarInfo> dataList = new ArrayList<>();
                    try {
                        Gson gson = new GsonBuilder().create();
                        // If parsing throws, dataList stays the empty list created above, so
                        // UserHelper then receives an empty list.
                        dataList = gson.fromJson(data, new TypeToken<List<CarInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UserHelper.getInstance().setCarInfoList(dataList);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, so the header always reflects whatever
                // UserHelper holds at that point.
                showCarInfo();
            }
        });
    }

    /**
     * Search bar tap opens the search history screen for platform goods.
     */
    @OnClick(R.id.ll_seek)
    public void onViewClicked() {

        Intent intent = new Intent(getActivity(), GoodsSearchHistoryActivity.class);
        intent.putExtra("goodsType", PLATFORM_TYPE);
        startActivity(intent);
    }
}
