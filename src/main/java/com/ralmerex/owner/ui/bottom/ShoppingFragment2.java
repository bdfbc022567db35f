/*
 * Builds the mall home tab. It shows a pull-to-refresh, paged two-column "guess you like" grid
 * whose single header holds the banner, the default-car card, the seckill countdown, two activity
 * tiles, hot and brand recommendations, strategies, topics and a special-area list. initViews
 * wires the header and the listeners, then starts the main shopping request, the first like page,
 * the special-area request and the new-user coupon dialog, and each response fills its own header
 * section. The seckill countdown is resynced against the server clock when scrolling stops and on
 * resume, once the main data has been applied. Car state lives in the UserHelper singleton and is
 * redrawn after a pause or after a car is added, while RxBus events can hide the gift entry or
 * reload the main data.
 */
package com.ralmerex.owner.ui.bottom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HomeHotShopBottomAdapter;
import com.ralmerex.owner.adapter.HomeHotShopTopAdapter;
import com.ralmerex.owner.adapter.HomeSecKillAdapter;
import com.ralmerex.owner.adapter.ShoppingLikeAapter;
import com.ralmerex.owner.adapter.ShoppingRecommendBrandAdapter;
import com.ralmerex.owner.adapter.ShoppingSpecialAdapter;
import com.ralmerex.owner.adapter.ShoppingStrategyAdapter;
import com.ralmerex.owner.adapter.SpecialAreaAdapter;
import com.ralmerex.owner.api.GuessYouLikeApi;
import com.ralmerex.owner.api.ShoppingApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.entity.SessionInfoModel;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.entity.SpecialModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.NewWebViewActivity;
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
import com.ralmerex.owner.ui.hotshop.HotShopClassifyActivity2;
import com.ralmerex.owner.ui.hotshop.HotShopWebActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.ui.seckill.SecKillActivity;
import com.ralmerex.owner.ui.wheel.WheelListActivity;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.CountdownView;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.SeckillGridItemDecoration;
import com.ralmerex.owner.widget.guidehelp.GuideHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;
import com.calrilor.decoration.DividerGridItemDecoration2;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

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
 * @Description:新版商城Fragment
 */
public class ShoppingFragment2 extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Request code for launching the brand picker. onActivityResult checks it together with the
     * car-added result code before refetching the garage.
     */
    private static final int REQUEST_CODE_ADD_CAR = 1;
    private static final int PLATFORM_TYPE = 0;
    private static final int SEC_KILL_TYPE = 1;
    /**
     * Sent as "fromType" to GoodsListActivity by the hot and brand recommendation clicks. It
     * starts as PLATFORM_TYPE (0), and nothing in this class reassigns it.
     */
    private static int CLASSIFY_TYPE = PLATFORM_TYPE;
    @BindView(R.id.ll_shopping_search)
    LinearLayout llShoppingSearch;
    @BindView(R.id.easy_recycleview_like)
    EasyRecyclerView recycleViewLike;
    /**
     * One-based page index for the like list. onLoadMore increments it before requesting, a failed
     * later page decrements it again, and pull-to-refresh resets it to 1 so the next result
     * replaces the whole list instead of appending.
     */
    private int page = 1;
    private ShoppingLikeAapter shoppingLikeAapter;
    private ShoppingRecommendBrandAdapter shoppingRecommendBrandAdapter;
    /**
     * Main-thread handler used here only to delay load-more by 100 ms.
     */
    private Handler handler = new Handler();
    /**
     * This and the following header view fields are assigned only in the header's onCreateView.
     * They stay null until the adapter first builds the header, so code that can run earlier, such
     * as showCarInfo, must check them.
     */
    private ImageCycleView icvShoppingBanner;
    private ImageView ivAddCar;
    private TextView tvAddCar;
    private TextView tvAddCarTips;
    private ImageView ivNewbornZone;
    private ImageView ivFerrisWheel;
    private TextView tvFerrisWheel;
    private ImageView ivPriceRatio;
    private TextView tvPriceRatio;
    private TextView tvPriceRatioSub;
    private TextView tvDsHeadLine;
    /**
     * Running sum of the like list's vertical scroll deltas, which drives the search bar's
     * background alpha. Pull-to-refresh resets it to 0 together with the bar colour.
     */
    private int scrollY = 0;
    private LinearLayout llSecKill;
    private TextView tvSecKill;
    private TextView tvSecSign;
    private CountdownView cvSeckill;
    private RecyclerView rvHomeSeckill, rvHomeHotTop, rvHomeHotBottom;
    private LinearLayout llGuessLike;// 猜你喜欢文本
    private RecyclerView rvRecommendBrand;
    private RecyclerView rvShoppingSpecial;
    /**
     * Countdown mode shared by getServerTime and initCoutDown. It is true while counting down to
     * the seckill start and false while counting down to its stop, and it only selects the "距开始"
     * or "距结束" label.
     */
    private boolean isStart = true;
    /**
     * Countdown target as epoch milliseconds. 0 means no seckill target has been chosen;
     * initCoutDown then counts to the next midnight and stores that instant here, so later resyncs
     * reuse it.
     */
    private long endTime = 0;// 结束时间
    private LinearLayout llDsHeadlLine;//资讯
    private RecyclerView recycleviewStrategy;// 攻略
    private ShoppingStrategyAdapter shoppingStrategyAapter;// 攻略
    private LinearLayout llStrategy;// 攻略

    private NoScrollRecyclerView nrvSpecialArea;//玩转天天爱车
    private SpecialAreaAdapter specialAreaAdapter;//玩转天天爱车 adapter

    /**
     * Gates the headline row click. Nothing in this class sets it to false, so a click on the row
     * opens the headline screen.
     */
    private boolean showFlagHeadLines = true;// 资讯是否显示
    /**
     * Set on every pause so the car card is redrawn on the next resume, because the default car in
     * UserHelper may change on other screens. It is cleared when a car was just added, because the
     * garage refetch redraws the card itself.
     */
    private boolean needRefreshCar = false;
    private LinearLayout llRecommendBrand;
    /**
     * True once initSecKill has run for the latest shopping response. getShoppingData clears it
     * before each request, and onResume resyncs the countdown only while it is set.
     */
    private boolean isEverRequest = false;

    /**
     * Shared click handler for the header entries, dispatching on view id. Several entries first
     * call checkLoginState and do nothing unless it returns true.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.ll_ds_head_line:
                    if (showFlagHeadLines) {
                        intent = new Intent(getActivity(), HeadLineActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_newborn_zone:  //新人大礼包
                    // The new-user gift page carries the session in the query string of the URL
                    // itself. The sign-in page below instead passes the session through setParams.
                    WebViewRequestParam param = new WebViewRequestParam("https://api.carmall.example/own/shop/newGiftBag?session=" + UserHelper.getInstance().getSession(getActivity()));
                    param.setRequestMethod(2);
                    param.setTitle("新人大礼包");
                    intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", param);
                    startActivity(intent);
                    break;
                case R.id.ll_sec_kill:   //秒杀
                    startActivity(new Intent(getActivity(), SecKillActivity.class).putExtra("fromType", 0));
                    break;
                case R.id.ll_add_car: //添加车辆
                    if (checkLoginState()) {
                        // Index 0 with no default car object is treated as "still loading",
                        // meaning the main response has not filled UserHelper yet, so only a toast
                        // is shown. For example, a tap made before setShoppinpData runs ends here.
                        if (UserHelper.getInstance().getDefaultCarIndex() == 0 && UserHelper.getInstance().getDefaultCar() == null) {
                            PhoneUtils.ShowToastMessage(mContext, "数据加载中,请稍候!");
                            return;
                        }
                        // -1 is the "no car" marker that setShoppinpData writes for an empty car
                        // list. It opens the brand picker for a result; any other index with a car
                        // opens that car's dossier.
                        if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
                            intent = new Intent();
                            intent.setClass(getActivity(), PickBrandActivity.class);
                            intent.putExtra("start_flag", 0);
                            // Started for a result so that onActivityResult can refetch the garage
                            // once a car has been added.
                            startActivityForResult(intent, REQUEST_CODE_ADD_CAR);
                        } else if (UserHelper.getInstance().getDefaultCar() != null) {
                            startActivity(new Intent(getActivity(), CarDossierActivity.class));
                        }
                    }
                    break;
                case R.id.tv_hot_recommend_more://热门推荐更多
                    MyLog.e("alex", "热门推荐更多");
                    intent = new Intent(getActivity(), HotShopClassifyActivity2.class);
                    intent.putExtra("goodsType", 0);
                    startActivity(intent);
                    break;
                case R.id.iv_shopping_experience: // 晒评价
                    WebViewRequestParam param3 = new WebViewRequestParam("https://api.carmall.example/own/shop/sunburn");
                    param3.setRequestMethod(2);
                    param3.setTitle("晒评价,领现金券");
                    intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", param3);
                    startActivity(intent);
                    break;
                case R.id.ll_908:   // 908
                    param = new WebViewRequestParam("https://api.carmall.example/own/shop/club");
                    param.setRequestMethod(2);
                    param.setTitle("FM908");
                    intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", param);
                    startActivity(intent);
                    break;
                case R.id.ll_anhui:   // 安徽
                    param = new WebViewRequestParam("https://api.carmall.example/own/shop/businessDaily");
                    param.setRequestMethod(2);
                    param.setTitle("安徽商报");
                    intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", param);
                    startActivity(intent);
                    break;
                case R.id.ll_home_reach:
                    intent = new Intent(getActivity(), HotShopClassifyActivity2.class);
                    startActivity(intent);
                    break;
                case R.id.ll_home_vehicle://违章查询
                    if (checkLoginState()) {
                        intent = new Intent(getActivity(), SelectIllegalQueryActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_home_coupons://优惠券
                    intent = new Intent(getActivity(), GetCouponsCenterActivity.class);
                    intent.putExtra("isPlatform", true);
                    startActivity(intent);
                    break;
                case R.id.ll_home_maintain://维护保养
                    if (checkLoginState()) {
                        // Uses the same loading, no-car and has-car split as the add-car entry. An
                        // existing default car is passed to the maintenance screen as the
                        // transmission extra.
                        if (UserHelper.getInstance().getDefaultCarIndex() == 0 && UserHelper.getInstance().getDefaultCar() == null) {
                            Toast.makeText(mContext, "数据加载中,请稍候!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
                            intent = new Intent();
                            intent.setClass(getActivity(), PickBrandActivity.class);
                            intent.putExtra("start_flag", 0);
                            startActivityForResult(intent, REQUEST_CODE_ADD_CAR);
                        } else if (UserHelper.getInstance().getDefaultCar() != null) {//保养检测
                            startActivity(new Intent(getActivity(), MaintenanceDetectionActivity.class)
                                    .putExtra("czy_ownertransmission_content", UserHelper.getInstance().getDefaultCar()));
                        }
                    }
                    break;
                case R.id.iv_sign_in:   //签到
                    // Sign-in requires login and sends the session as a separate parameter with
                    // request method 1, instead of embedding it in the URL as the gift page does.
                    if (checkLoginState()) {
                        WebViewRequestParam param2 = new WebViewRequestParam("https://api.carmall.example/own/signInH5");
                        param2.setRequestMethod(1);
                        param2.setParams("session=" + UserHelper.getInstance().getSession(getActivity()));
                        param2.setTitle("签到有礼");
                        intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param2);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shopping2;
    }

    /**
     * Sets up the like list and its header, then registers scroll, load-more, no-more, error,
     * item-click and refresh callbacks. It finishes by starting the first data requests and
     * registering with RxBus.
     */
    @Override
    protected void initViews() {
        //guess you like
        shoppingLikeAapter = new ShoppingLikeAapter(getActivity());
        recycleViewLike.setAdapter(shoppingLikeAapter);
        // Two-column grid whose span lookup comes from the adapter for the same span count of 2,
        // instead of the default of one cell per position.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(shoppingLikeAapter.obtainGridSpanSizeLookUp(2));
        recycleViewLike.setLayoutManager(manager);
        // Spaces the grid cells with a 6-unit divider drawable.
        recycleViewLike.addItemDecoration(new DividerGridItemDecoration2(getActivity(), 6.0F, R.drawable.shape_recyclerview_divider_decoration_commen));
        // Registers this fragment as the load-more listener with view_more as the footer, so
        // reaching the footer calls onLoadMore.
        shoppingLikeAapter.setMore(R.layout.view_more, this);
        // A single header holds every mall section above the like grid. Its views are looked up
        // once here and cached in fields that the response handlers fill later.
        shoppingLikeAapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_shopping, null, false);
                icvShoppingBanner = (ImageCycleView) header.findViewById(R.id.icv_shopping_banner);//banner
                icvShoppingBanner.setRlBannerVisiable(View.INVISIBLE);
                header.findViewById(R.id.ll_add_car).setOnClickListener(onClick);// 添加车辆
                ivAddCar = (ImageView) header.findViewById(R.id.iv_add_car);
                tvAddCar = (TextView) header.findViewById(R.id.tv_add_car);
                tvAddCarTips = (TextView) header.findViewById(R.id.tv_add_car_tips);
                header.findViewById(R.id.ll_home_reach).setOnClickListener(onClick);
                header.findViewById(R.id.ll_home_vehicle).setOnClickListener(onClick);//违章查询
                header.findViewById(R.id.ll_home_coupons).setOnClickListener(onClick);//优惠券
                header.findViewById(R.id.ll_home_maintain).setOnClickListener(onClick);//维护保养
                header.findViewById(R.id.ll_908).setOnClickListener(onClick);//908
                header.findViewById(R.id.ll_anhui).setOnClickListener(onClick);//安徽
                ivNewbornZone = (ImageView) header.findViewById(R.id.iv_newborn_zone);//新人大礼包
                ivNewbornZone.setOnClickListener(onClick);
                // The gift entry's image is drawn from the text "新人大礼包" by BaseActivity.wordIcon
                // rather than loaded from a resource.
                ivNewbornZone.setImageDrawable(BaseActivity.wordIcon(getActivity(), "新人大礼包"));

                ivFerrisWheel = (ImageView) header.findViewById(R.id.iv_ferris_wheel);//摩天轮
                tvFerrisWheel = (TextView) header.findViewById(R.id.tv_ferris_wheel);
                ivPriceRatio = (ImageView) header.findViewById(R.id.iv_price_ratio);//一口价
                tvPriceRatio = (TextView) header.findViewById(R.id.tv_price_ratio);
                tvPriceRatioSub = (TextView) header.findViewById(R.id.tv_price_ratio_sub);

                header.findViewById(R.id.iv_shopping_experience).setOnClickListener(onClick);//晒评价
                header.findViewById(R.id.iv_sign_in).setOnClickListener(onClick);//签到

                // 秒杀
                llSecKill = (LinearLayout) header.findViewById(R.id.ll_sec_kill);
                tvSecKill = (TextView) header.findViewById(R.id.tv_sec_kill);
                tvSecSign = (TextView) header.findViewById(R.id.tv_sec_sign);
                cvSeckill = (CountdownView) header.findViewById(R.id.cv_seckill);
                rvHomeSeckill = (RecyclerView) header.findViewById(R.id.rv_home_seckill);

                // The seckill grid gets its decoration and animator once here; initSecKill sets
                // its layout manager and adapter for each response.
                rvHomeSeckill.addItemDecoration(new SeckillGridItemDecoration(getActivity()));
                rvHomeSeckill.setItemAnimator(new DefaultItemAnimator());

                //玩转天天爱车
                nrvSpecialArea = (NoScrollRecyclerView) header.findViewById(R.id.nrv_special_area);
                nrvSpecialArea.setLayoutManager(new LinearLayoutManager(mContext));
                nrvSpecialArea.addItemDecoration(new RecycleViewDivider(
                        mContext, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
                // The special-area adapter is created once here. getSpecialModelData only clears
                // and refills it, and the click handler reads the tapped item back from it by
                // position.
                nrvSpecialArea.setAdapter(specialAreaAdapter = new SpecialAreaAdapter(mContext));
                specialAreaAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object object) {
                        Intent intent = new Intent(getActivity(), WheelListActivity.class);
                        intent.putExtra("special_mode_id", specialAreaAdapter.getAllData().get(position).getSpecialModelId());
                        intent.putExtra("special_mode_name", specialAreaAdapter.getAllData().get(position).getSpecialModelName());
                        // The same special model id is also sent as a string under "mFromTypeId".
                        intent.putExtra("mFromTypeId", specialAreaAdapter.getAllData().get(position).getSpecialModelId() + "");
                        startActivity(intent);
                    }
                });
                llDsHeadlLine = (LinearLayout) header.findViewById(R.id.ll_ds_head_line);//资讯文案
                llDsHeadlLine.setOnClickListener(onClick);//资讯文案
                tvDsHeadLine = (TextView) header.findViewById(R.id.tv_ds_head_line);

                // 热门推荐
                rvHomeHotTop = (RecyclerView) header.findViewById(R.id.rv_shopping_recommend_top);
                rvHomeHotBottom = (RecyclerView) header.findViewById(R.id.rv_shopping_recommend_bottom);
                header.findViewById(R.id.tv_hot_recommend_more).setOnClickListener(onClick);//热门推荐更多
                // Both hot grids get their decorations and animators once; initHotRecommend
                // replaces their layout managers and adapters on each response.
                rvHomeHotTop.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                rvHomeHotBottom.addItemDecoration(new DividerGridItemDecoration(getActivity()));
                rvHomeHotBottom.setItemAnimator(new DefaultItemAnimator());
                rvHomeHotTop.setItemAnimator(new DefaultItemAnimator());

                // 精品推荐
                llRecommendBrand = (LinearLayout) header.findViewById(R.id.ll_recommend_brand);//精品推荐
                rvRecommendBrand = (RecyclerView) header.findViewById(R.id.rv_recommend_brand);//精品推荐list
                // Three-column grid, so the nine brands that initBrandRecommnend keeps fill
                // exactly three rows.
                rvRecommendBrand.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rvShoppingSpecial = (RecyclerView) header.findViewById(R.id.rv_shopping_special);//专题推荐list

                // 攻略
                recycleviewStrategy = (RecyclerView) header.findViewById(R.id.rv_strategy);// 攻略
                llStrategy = (LinearLayout) header.findViewById(R.id.ll_strategy);// 攻略
                // The strategy list is vertical; its adapter is created lazily by initStrategy.
                recycleviewStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycleviewStrategy.setItemAnimator(new DefaultItemAnimator());

                // 猜你喜欢文本
                llGuessLike = (LinearLayout) header.findViewById(R.id.ll_guess_like);
                return header;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        // Fades the search bar in as the list scrolls. Below 40 px of accumulated scroll it stays
        // fully transparent; otherwise the alpha equals the scroll amount capped at 255. For
        // example, scrollY 100 gives alpha 100 and scrollY 400 gives 255, all with the same teal
        // RGB.
        recycleViewLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so scrollY shrinks and the bar fades out again
                // on the way back to the top.
                scrollY = scrollY + dy;
                if (scrollY < 40) {// 默认距离
                    llShoppingSearch.setBackgroundColor(Color.argb(0, 9, 192, 199));
                } else {
                    int alphaValue = scrollY;
                    if (scrollY > 255) {
                        alphaValue = 255;
                    }
                    llShoppingSearch.setBackgroundColor(Color.argb(alphaValue, 9, 192, 199));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Tapping the "no more" footer resumes loading, which calls onLoadMore again for the next
        // page.
        shoppingLikeAapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                shoppingLikeAapter.resumeMore();
            }
        });
        // Tapping the network-error footer also resumes loading, retrying through onLoadMore.
        shoppingLikeAapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                shoppingLikeAapter.resumeMore();
            }
        });
        // A like item opens goods detail for its goods id, with source type "8" and source id "0".
        shoppingLikeAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<GuessYouLikeModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, GuessYouLikeModel.ListBean o) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", o.getGoodsId());
                intent.putExtra("mFromType", "8");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });
        // Each time scrolling stops, the countdown is resynced from the server clock. isRefresh
        // false keeps the chosen target and endTime, and only the remaining time is recomputed.
        recycleViewLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动，要刷新一次倒计时
                    getServerTime(0, 0, false);
                }
            }
        });
        // The refresh listener is attached only if the swipe layout is not already refreshing when
        // setup runs.
        if (!recycleViewLike.getSwipeToRefresh().isRefreshing()) {
            recycleViewLike.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // After a 100 ms delay, resets the search bar fade and the like page to 1,
                    // then reloads the main data, the first like page and the special area. The
                    // new-user coupon dialog is not shown again on refresh.
                    recycleViewLike.postDelayed(new Runnable() {
                        public void run() {
                            scrollY = 0;
                            llShoppingSearch.setBackgroundColor(Color.argb(0, 9, 192, 199));
                            page = 1;
                            getShoppingData();
                            getShoppingLikeData();
                            getSpecialModelData();
                        }
                    }, 100);
                }
            });
        }

        // Initial loads. The like request goes out with page 1.
        getShoppingLikeData();
        getShoppingData();
        // Registering enables the @Subscribe handlers below; onDestroy unregisters.
        RxBus.getDefault().register(this);
        // Shows the coupon dialog at most once per stored amount; see newPeopleCoupons.
        newPeopleCoupons();
        getSpecialModelData();

    }

    @Override
    protected void updateViews() {

    }

    /**
     * Fetches the main mall payload with the current session and passes it to setShoppinpData.
     * isEverRequest is cleared first, so onResume skips the countdown resync until initSecKill has
     * handled this response.
     */
    private void getShoppingData() {
        isEverRequest = false;
        ShoppingApi shoppingApi = new ShoppingApi(new HttpOnNextListener<ShoppingModel>() {
            @Override
            public void onNext(ShoppingModel shoppingModel) {
                setShoppinpData(shoppingModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures are only logged, and the header sections keep whatever they showed
                // before.
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getContext());
        shoppingApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        HttpManager.getInstance().doHttpDeal(shoppingApi);

    }

    /**
     * Requests one like page of size 10 for the current page number, which is set both in the
     * constructor and through setPage. Success goes to setShoppingLikeData.
     */
    private void getShoppingLikeData() {
        GuessYouLikeApi guessYouLikeApi = new GuessYouLikeApi(new HttpOnNextListener<GuessYouLikeModel>() {
            @Override
            public void onNext(GuessYouLikeModel guessYouLikeModel) {
                setShoppingLikeData(guessYouLikeModel.getList());
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When a later page fails, the increment made by onLoadMore is undone and the
                // footer paused, so a retry asks for the same page. A failed first page leaves
                // page at 1.
                if (page > 1) {
                    page = page - 1;
                    shoppingLikeAapter.pauseMore();
                }
                // The error message is shown as a toast for first and later pages alike.
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), page + "");
        guessYouLikeApi.setSession(UserHelper.getInstance().getSession(getActivity()));
        guessYouLikeApi.setPage(page + "");
        guessYouLikeApi.setSize("10");
        HttpManager.getInstance().doHttpDeal(guessYouLikeApi);
    }

    /**
     * Merges a like page into the adapter. Page 1 replaces the list and later pages append to it.
     */
    private void setShoppingLikeData(List<GuessYouLikeModel.ListBean> data) {
        if (shoppingLikeAapter != null && page == 1) {
            shoppingLikeAapter.clear();
        }
        // A page with fewer than nine items is taken as the last one and stops load-more. With the
        // size of 10 requested, 10 or 9 items keep paging and 8 items stop it.
        if (data.size() < 9) {
            shoppingLikeAapter.stopMore();
        }
        // An empty page while offline pauses the footer and shows the list's error view instead of
        // appending nothing.
        if (data.size() == 0 && !PhoneUtils.isNetworkConnected(getActivity())) {
            shoppingLikeAapter.pauseMore();
            recycleViewLike.showError();
        } else {
            shoppingLikeAapter.addAll(data);
            shoppingLikeAapter.notifyDataSetChanged();

            // The "猜你喜欢" title row is visible only while the adapter holds at least one item,
            // counted across all pages loaded so far.
            if ((shoppingLikeAapter.getAllData() == null || shoppingLikeAapter.getAllData().size() == 0)) {
                llGuessLike.setVisibility(View.GONE);
            } else {
                llGuessLike.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Banner image URLs and the banner beans they came from, kept in the same order so that
     * bannerOnClick can map a tapped position back to its bean.
     */
    private ArrayList<String> mImageUrl = new ArrayList<>();
    private List<ShoppingModel.BannersBean> bannersList = new ArrayList<>();

    /**
     * Applies the main response. The car list goes into UserHelper and onto the car card first,
     * then each header section is filled in turn. A null response still updates the car state as
     * "no car" before returning.
     */
    private void setShoppinpData(ShoppingModel data) {
        //汽车信息
        if (data == null || data.getOwnerCarList() == null || data.getOwnerCarList().size() == 0) {
            // A missing or empty car list marks the user as having no car (-1). The add-car and
            // maintenance entries treat this as "open the brand picker".
            UserHelper.getInstance().setDefaultCarIndex(-1);
        } else {
            UserHelper.getInstance().setCarInfoList(data.getOwnerCarList());
        }
        showCarInfo();
        if (data == null) {
            return;
        }
        //Banner
        bannersList = data.getBanners();
        // The URL list is rebuilt on each response, so banners from an earlier load are not kept.
        mImageUrl.clear();
        if (data.getBanners() != null && data.getBanners().size() > 0) {
            for (int i = 0; i < data.getBanners().size(); i++) {
                // Each banner's picUrl gets the same fixed suffix appended before it is loaded.
                mImageUrl.add(data.getBanners().get(i).getPicUrl() + "-320%7C1080");
            }
        } else {
            // With no banners, one empty URL is supplied so the cycle view still has a single
            // page. The loader is given default_banner as both its placeholder and its error
            // image.
            mImageUrl.add("");
        }

        icvShoppingBanner.setImageResources(mImageUrl, null, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                GlideUtils.loadImage(getActivity(), imageURL, imageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String url, ImageView view, GlideDrawable resource) {

                    }

                    @Override
                    public void onLoadingError(String url, Exception e) {

                    }
                }, R.mipmap.default_banner, R.mipmap.default_banner);
            }

            @Override
            public void onImageClick(int position, View imageView) {
                // Clicks are resolved through the bannersList field, which each response replaces.
                bannerOnClick(bannersList, position);
            }
        });

        //资讯msg
        tvDsHeadLine.setText(data.getHeadlines().getTitle());

        //秒杀数据
        initSecKill(data.getGoodsActivity());

        //活动专区
        initActivityZone(data.getActivityZoneList());

        //热门推荐
        initHotRecommend(data.getHotMallList());

        //精品推荐
        initBrandRecommnend(data.getGoodsBrandRecommendList());

        //攻略
        initStrategy(data.getStrategyList());

        //专题
        initSpecial(data.getSpecialList());

        // A send-new-package flag of "true" hides the new-user gift entry; any other value shows
        // it. The REFRESH_SHOPPING_GIFT event hides it the same way.
        if (data.getSendNewPackageFlag().equals("true")) {//隐藏新人大礼包按钮
            ivNewbornZone.setVisibility(View.GONE);
        } else {
            ivNewbornZone.setVisibility(View.VISIBLE);
        }

        if (data.getStrategyList() == null || data.getStrategyList().size() == 0) {
            llStrategy.setVisibility(View.GONE);
        } else {
            llStrategy.setVisibility(View.VISIBLE);
        }

    }

    //秒杀
    private void initSecKill(ShoppingModel.GoodsActivityBean goodsActivity) {
        // Marks the seckill section as handled before any early return, so onResume resyncs the
        // countdown even when there is no activity.
        isEverRequest = true;
        // No activity hides both the header row and the grid.
        if (goodsActivity == null) {
            llSecKill.setVisibility(View.GONE);
            rvHomeSeckill.setVisibility(View.GONE);
            return;
        }
        long startTime = goodsActivity.getStartTime();// 秒杀开始时间
        long stopTime = goodsActivity.getStopTime();// 秒杀结束时间
        // Calls getServerTime with isRefresh true, which decides from these two times whether the
        // countdown targets the start or the stop.
        getServerTime(startTime, stopTime, true);

        List<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean> activitySecondsKill = goodsActivity.getActivitySecondsKill();
        if (TextUtils.isEmpty(goodsActivity.getTitle())) {
            // INVISIBLE rather than GONE keeps the title's space in the row when it has no text.
            tvSecKill.setVisibility(View.INVISIBLE);
        } else {
            tvSecKill.setVisibility(View.VISIBLE);
            tvSecKill.setText(goodsActivity.getTitle());
        }
        if (activitySecondsKill != null && activitySecondsKill.size() > 0) {
            llSecKill.setVisibility(View.VISIBLE);
            // A new adapter and grid manager are built for each response instead of reusing the
            // previous ones.
            HomeSecKillAdapter homeSecKillAdapter = new HomeSecKillAdapter(getActivity());
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            manager.setSpanSizeLookup(homeSecKillAdapter.obtainGridSpanSizeLookUp(2));
            rvHomeSeckill.setVisibility(View.VISIBLE);
            rvHomeSeckill.setLayoutManager(manager);
            rvHomeSeckill.setAdapter(homeSecKillAdapter);
            homeSecKillAdapter.addAll(activitySecondsKill);

            homeSecKillAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean>() {
                @Override
                public void onItemClick(View view, int position, ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean o) {
                    startActivity(new Intent(getActivity(), SecKillActivity.class).putExtra("fromType", 0));
                }
            });

            // The whole row opens the seckill screen, the same target as tapping any item.
            llSecKill.setOnClickListener(onClick);

        } else {
            llSecKill.setVisibility(View.GONE);
        }

    }

    //获取服务器时间
    private void getServerTime(final long startTime, final long stopTime, final boolean isRefresh) {
        // Fetches the server clock so the countdown does not depend on device time. With isRefresh
        // true, a start still ahead of server time counts down to the start; otherwise it counts
        // down to the stop. For example, with start 1000 and stop 5000, server time 500 gives
        // isStart true and endTime 1000, while server time 2000 gives isStart false and endTime
        // 5000.
        RequestParams params = new RequestParams("https://api.carmall.example/pub/serverTime");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A false "flag" shows the response's "exp" text as a toast and leaves the
                // countdown untouched.
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                MyLog.e("asus", result);
                if (flag) {
                    long serverTime = JsonUtil.getJsonValuesLong(result, "serverTime");
                    if (isRefresh) {
                        if (startTime > serverTime) {//开始倒计时
                            isStart = true;
                            endTime = startTime;
                        } else {
                            isStart = false;
                            endTime = stopTime;
                        }

                    }
                    // Runs for both modes. With isRefresh false, the endTime and isStart from the
                    // last refresh are reused.
                    initCoutDown(cvSeckill, serverTime);
                } else {
                    PhoneUtils.ShowToastMessage(getActivity(), exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only toast; the countdown keeps its current state.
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

    //秒杀倒计时
    private void initCoutDown(CountdownView cvSeckill, long serverTime) {
        // Restarts the countdown from server time. The running countdown is stopped before each
        // restart, and the label follows isStart.
        if (cvSeckill != null) {
            cvSeckill.stop();
            Long mServerTime = serverTime;
            if (isStart) {
                tvSecSign.setText("距开始");
            } else {
                tvSecSign.setText("距结束");
            }
            if (this.endTime != 0) {
                // The remaining time is endTime minus server time, clamped at 0 so a past target
                // shows zero. For example, endTime 1000 and server time 400 start a 600 ms
                // countdown.
                cvSeckill.start((endTime - mServerTime) > 0 ? (endTime - mServerTime) : 0);
            } else {

                // With no target, counts down to the start of the next day. Server time plus one
                // calendar day is formatted as a date, " 00:00:00" is appended, and the result is
                // parsed by dateToMs in the device's default time zone. The result becomes
                // endTime, so later resyncs count to the same midnight.
                Date curDate = new Date(serverTime);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(curDate);
                calendar.add(Calendar.DATE, 1);
                Date after = calendar.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String stopTime = formatter.format(after) + " 00:00:00";
                endTime = dateToMs(stopTime);
                cvSeckill.start((endTime - mServerTime) > 0 ? (endTime - mServerTime) : 0);
            }

        }
    }

    /***
     * 将日期字符串转成毫秒时间戳
     *
     * @param time
     * @return
     */
    public static long dateToMs(String time) {
        // Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. An unparsable string is logged
        // and yields 0 instead of throwing, which initCoutDown then clamps to a zero countdown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return 0;
        return date.getTime();
    }

    //活动专区
    private void initActivityZone(final List<ShoppingModel.ActivityZoneListBean> activityZoneList) {
        // The activity zone drives two fixed tiles: entry 0 fills the ferris-wheel tile and entry
        // 1 the price-ratio tile. If an entry is missing, that tile's image and text are left as
        // they were.
        if (activityZoneList != null && activityZoneList.size() > 0) {
            GlideUtils.loadImage(mContext, activityZoneList.get(0).getShowToHomeLogo(), ivFerrisWheel, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String url, ImageView view, GlideDrawable resource) {
                    ivFerrisWheel.setImageDrawable(resource.getCurrent());
                }

                @Override
                public void onLoadingError(String url, Exception e) {
                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvFerrisWheel.setText(activityZoneList.get(0).getTitle());
        }
        // The listener is installed even when the list is short. It re-checks the size on click,
        // so the tile then does nothing.
        ivFerrisWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activityZoneList != null && activityZoneList.size() > 0) {
                    Intent intent = new Intent();
                    ShoppingModel.ActivityZoneListBean o = activityZoneList.get(0);
                    // Routes by link type. "strategy" opens an article, and "preferential" opens a
                    // web view whose address is the link type id. "url" chooses a screen by
                    // substrings of the URL, checked in order with the first match winning; other
                    // link types do nothing.
                    if ("strategy".equals(o.getLinkType())) {
                        intent.setClass(getActivity(), InformationDetailActivity.class);
                        intent.putExtra("title", o.getTitle());
                        intent.putExtra("content", o.getDescription1());
                        intent.putExtra("imgUrl", o.getLogo());
                        intent.putExtra("infoId", o.getLinkTypeId());
                        intent.putExtra("isCollect", o.isCollect());
                        intent.putExtra("collectType", "strategy");
                        startActivity(intent);
                    } else if ("preferential".equals(o.getLinkType())) {
                        WebViewRequestParam param = new WebViewRequestParam(o.getLinkTypeId() + "");
                        param.setRequestMethod(1);
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("type", "preferential");
                        intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                        startActivity(intent);
                    } else if ("url".equals(o.getLinkType())) {
                        WebViewRequestParam param = new WebViewRequestParam(o.getUrl());
                        if (!TextUtils.isEmpty(o.getUrl())) {
                            // The price-ratio path opens with request method 2 and type "天天爱车";
                            // the preferential and double-eleven paths below use method 1.
                            if (o.getUrl().contains("own/shop/priceRatio")) { // 天天爱车:一口价 特殊处理
                                param.setRequestMethod(2);
                                intent.setClass(getActivity(), WebViewActivity.class);
                                intent.putExtra("czy_ownertransmission_content", param);
                                intent.putExtra("type", "天天爱车");
                                intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                startActivity(intent);
                            } else if (o.getUrl().contains("own/shop/preferential")) {
                                param.setRequestMethod(1);
                                intent.setClass(getActivity(), WebViewActivity.class);
                                intent.putExtra("czy_ownertransmission_content", param);
                                intent.putExtra("type", "preferential");
                                intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                startActivity(intent);
                            } else if (o.getUrl().contains("own/shop/luckDraw")) {
                                // The luck-draw page always loads a fixed address with the session
                                // as params, whatever the rest of the configured URL holds.
                                WebViewRequestParam param1 = new WebViewRequestParam("https://api.carmall.example/own/shop/luckDraw");
                                param1.setRequestMethod(1);
                                param1.setParams("session=" + UserHelper.getInstance().getSession(getActivity()));
                                param1.setTitle("转盘抽奖");
                                Intent in = new Intent(getActivity(), LuckDrawWebviewActivity.class);
                                in.putExtra("czy_ownertransmission_content", param1);
                                getActivity().startActivity(in);
                            } else if (o.getUrl().contains("/own/shop/doubleEleven")) {
                                WebViewRequestParam param1 = new WebViewRequestParam(o.getUrl());
                                param1.setRequestMethod(1);
                                Intent in = new Intent(getActivity(), WebViewActivity.class);
                                in.putExtra("czy_ownertransmission_content", param1);
                                in.putExtra("type", "doubleEleven");
                                in.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                startActivity(in);

                            } else {
                                // Any other URL opens the generic shop web screen with the entry's
                                // title; an empty URL takes the same route below.
                                intent.setClass(getActivity(), HotShopWebActivity.class);
                                intent.putExtra("title", o.getTitle());
                                intent.putExtra("url", o.getUrl());
                                startActivity(intent);
                            }
                        } else {
                            intent.setClass(getActivity(), HotShopWebActivity.class);
                            intent.putExtra("title", o.getTitle());
                            intent.putExtra("url", o.getUrl());
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // The second tile follows the same rules as the first and also sets a subtitle from
        // showToHomeTitle1.
        if (activityZoneList != null && activityZoneList.size() > 1) {

            GlideUtils.loadImage(mContext, activityZoneList.get(1).getShowToHomeLogo(), ivPriceRatio, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String url, ImageView view, GlideDrawable resource) {
                    ivPriceRatio.setImageDrawable(resource.getCurrent());
                }

                @Override
                public void onLoadingError(String url, Exception e) {
                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvPriceRatio.setText(activityZoneList.get(1).getTitle());
            tvPriceRatioSub.setText(activityZoneList.get(1).getShowToHomeTitle1());
        }
        ivPriceRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Click routing matches the first tile's, except for the extra review-page branch.
                if (activityZoneList != null && activityZoneList.size() > 1) {
                    Intent intent = new Intent();
                    ShoppingModel.ActivityZoneListBean o = activityZoneList.get(1);
                    if ("strategy".equals(o.getLinkType())) {
                        intent.setClass(getActivity(), InformationDetailActivity.class);
                        intent.putExtra("title", o.getTitle());
                        intent.putExtra("content", o.getDescription1());
                        intent.putExtra("imgUrl", o.getLogo());
                        intent.putExtra("infoId", o.getLinkTypeId());
                        intent.putExtra("isCollect", o.isCollect());
                        intent.putExtra("collectType", "strategy");
                        startActivity(intent);
                    } else if ("preferential".equals(o.getLinkType())) {
                        WebViewRequestParam param = new WebViewRequestParam(o.getLinkTypeId() + "");
                        param.setRequestMethod(1);
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("type", "preferential");
                        intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                        startActivity(intent);
                    } else if ("url".equals(o.getLinkType())) {
                        WebViewRequestParam param = new WebViewRequestParam(o.getUrl());
                        if (!TextUtils.isEmpty(o.getUrl())) {
                            if (o.getUrl().contains("own/shop/priceRatio")) { // 天天爱车:一口价 特殊处理
                                param.setRequestMethod(2);
                                intent.setClass(getActivity(), WebViewActivity.class);
                                intent.putExtra("czy_ownertransmission_content", param);
                                intent.putExtra("type", "天天爱车");
                                intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                startActivity(intent);
                            } else if (o.getUrl().contains("own/shop/preferential")) {
                                param.setRequestMethod(1);
                                intent.setClass(getActivity(), WebViewActivity.class);
                                intent.putExtra("czy_ownertransmission_content", param);
                                intent.putExtra("type", "preferential");
                                intent.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                startActivity(intent);
                            } else if (o.getUrl().contains("own/shop/luckDraw")) {
                                WebViewRequestParam param1 = new WebViewRequestParam("https://api.carmall.example/own/shop/luckDraw");
                                param1.setRequestMethod(1);
                                param1.setParams("session=" + UserHelper.getInstance().getSession(getActivity()));
                                param1.setTitle("转盘抽奖");
                                Intent in = new Intent(getActivity(), LuckDrawWebviewActivity.class);
                                in.putExtra("czy_ownertransmission_content", param1);
                                getActivity().startActivity(in);
                            } else if (o.getUrl().contains("/own/shop/doubleEleven")) {
                                WebViewRequestParam param1 = new WebViewRequestParam(o.getUrl());
                                param1.setRequestMethod(1);
                                Intent in = new Intent(getActivity(), WebViewActivity.class);
                                in.putExtra("czy_ownertransmission_content", param1);
                                in.putExtra("type", "doubleEleven");
                                in.putExtra("mFromTypeId", o.getGoodsActivityId() + "");
                                MyLog.e("alex", "o.getGoodsActivityId()==" + o.getGoodsActivityId());
                                startActivity(in);

                            } else if (o.getUrl().contains("/own/shop/sunburn")) {
                                // Only this tile also recognises the review path, opening a fixed
                                // address with method 2 and a fixed title.
                                WebViewRequestParam param1 = new WebViewRequestParam("https://api.carmall.example/own/shop/sunburn");
                                param1.setRequestMethod(2);
                                param1.setTitle("晒评价,领现金券");
                                Intent in = new Intent(getActivity(), NewWebViewActivity.class);
                                in.putExtra("czy_ownertransmission_content", param1);
                                startActivity(in);

                            } else {
                                intent.setClass(getActivity(), HotShopWebActivity.class);
                                intent.putExtra("title", o.getTitle());
                                intent.putExtra("url", o.getUrl());
                                startActivity(intent);
                            }

                        } else {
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

    //热门推荐
    private void initHotRecommend(List<ShoppingModel.HotMallListBean> hotMallList) {
        // Splits the hot list by position. Indexes 0–1 go to the two-column top grid, 2–5 to the
        // four-column bottom grid, and anything from 6 on is dropped. For example, 8 items put 2
        // on top and 4 below, and 2 go unused.
        List<ShoppingModel.HotMallListBean> dataTop = new ArrayList<>();
        List<ShoppingModel.HotMallListBean> dataBottom = new ArrayList<>();
        for (int i = 0; i < hotMallList.size(); i++) {
            if (i <= 1) {
                dataTop.add(hotMallList.get(i));
            } else if (i <= 5) {
                dataBottom.add(hotMallList.get(i));
            }
        }
        rvHomeHotTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HomeHotShopTopAdapter hotRecommendTopAdapter = new HomeHotShopTopAdapter(getActivity());
        rvHomeHotTop.setAdapter(hotRecommendTopAdapter);
        hotRecommendTopAdapter.addAll(dataTop);

        rvHomeHotBottom.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HomeHotShopBottomAdapter hotShopBottomAdapter = new HomeHotShopBottomAdapter(getActivity());
        rvHomeHotBottom.setAdapter(hotShopBottomAdapter);
        hotShopBottomAdapter.addAll(dataBottom);

        // Both hot grids route the same way. "category" opens the goods list for that category
        // with source type "1"; "url" opens the shop web screen; other link types do nothing.
        hotRecommendTopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.HotMallListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.HotMallListBean o) {
                Intent intent;
                if ("category".equals(o.getLinkType())) {//分类
                    intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", o.getCategoryId());
                    intent.putExtra("goodsType", 0);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("mFromType", "1");
                    intent.putExtra("mFromTypeId", "0");
                    startActivity(intent);
                } else if ("url".equals(o.getLinkType())) {
                    intent = new Intent(getActivity(), HotShopWebActivity.class);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("url", o.getUrl());
                    startActivity(intent);
                }

            }
        });
        hotShopBottomAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.HotMallListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.HotMallListBean o) {
                Intent intent;
                if ("category".equals(o.getLinkType())) {//分类
                    intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", o.getCategoryId());
                    intent.putExtra("goodsType", 0);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("mFromType", "1");
                    intent.putExtra("mFromTypeId", "0");
                    startActivity(intent);
                } else if ("url".equals(o.getLinkType())) {
                    intent = new Intent(getActivity(), HotShopWebActivity.class);
                    intent.putExtra("title", o.getTitle());
                    intent.putExtra("url", o.getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    //精品推荐
    private void initBrandRecommnend(final List<ShoppingModel.GoodsBrandRecommendListBean> brandRecommendList) {
        // The brand block is shown only with at least nine brands, and more than nine are cut to
        // the first nine. For example, 12 brands show indexes 0–8, and 8 brands hide the block.
        if (brandRecommendList == null || brandRecommendList.size() < 9) {
            llRecommendBrand.setVisibility(View.GONE);
            return;
        }
        llRecommendBrand.setVisibility(View.VISIBLE);
        // The brand adapter is created on first use and cleared on later responses. Its click
        // listener is set again on each call, replacing the previous one.
        if (shoppingRecommendBrandAdapter != null) {
            shoppingRecommendBrandAdapter.clear();
        } else {
            rvRecommendBrand.setAdapter(shoppingRecommendBrandAdapter = new ShoppingRecommendBrandAdapter(getActivity()));
        }
        if (brandRecommendList.size() > 9) {
            List<ShoppingModel.GoodsBrandRecommendListBean> data = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                data.add(brandRecommendList.get(i));
            }
            shoppingRecommendBrandAdapter.addAll(data);
        } else {
            shoppingRecommendBrandAdapter.addAll(brandRecommendList);
        }

        shoppingRecommendBrandAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.GoodsBrandRecommendListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.GoodsBrandRecommendListBean o) {
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("fromType", CLASSIFY_TYPE);
                intent.putExtra("goodsBrandId", o.getGoodsBrandId());
                intent.putExtra("goodsType", 0);
                intent.putExtra("title", o.getChName());
                intent.putExtra("mFromType", "4");
                // The brand id is also sent as the source id string, with source type "4".
                intent.putExtra("mFromTypeId", o.getGoodsBrandId() + "");
                MyLog.e("alex", "****==" + o.getGoodsBrandId());
                startActivity(intent);
            }
        });
    }

    //专题
    private void initSpecial(List<ShoppingModel.SpecialListBean> specialList) {
        // Topics are hidden when the list is empty; otherwise a fresh adapter and vertical layout
        // are built for each response.
        if (specialList == null || specialList.size() == 0) {
            rvShoppingSpecial.setVisibility(View.GONE);
            return;
        }
        rvShoppingSpecial.setVisibility(View.VISIBLE);
        ShoppingSpecialAdapter shoppingSpecialAdapter = new ShoppingSpecialAdapter(getActivity());
        rvShoppingSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoppingSpecialAdapter.addAll(specialList);
        rvShoppingSpecial.setAdapter(shoppingSpecialAdapter);
    }

    //攻略
    private void initStrategy(final List<ShoppingModel.StrategyListBean> strategyList) {
        // Strategies reuse one adapter, which is cleared and refilled on each response; an empty
        // list hides the block.
        if (strategyList == null || strategyList.size() == 0) {
            llStrategy.setVisibility(View.GONE);
            return;
        }
        llStrategy.setVisibility(View.VISIBLE);
        if (shoppingStrategyAapter != null) {
            shoppingStrategyAapter.clear();
        } else {
            recycleviewStrategy.setAdapter(shoppingStrategyAapter = new ShoppingStrategyAdapter(getActivity()));
        }
        shoppingStrategyAapter.addAll(strategyList);

        shoppingStrategyAapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.StrategyListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.StrategyListBean o) {
                Intent intent;
                intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("title", o.getTitle());
                intent.putExtra("content", o.getContent());
                intent.putExtra("imgUrl", o.getCoverUrl());
                intent.putExtra("infoId", o.getInfoId());
                intent.putExtra("isCollect", o.isCollect());
                intent.putExtra("collectType", "strategy");
                // Passes the list position and "listStrategy" along with the article fields.
                intent.putExtra("position", position);
                intent.putExtra("mType", "listStrategy");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Runs 100 ms later. Offline, it pauses the footer and shows the error view without
        // touching page; online, it advances page and requests that page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    shoppingLikeAapter.pauseMore();
                    recycleViewLike.showError();
                } else {
                    page = page + 1;
                    getShoppingLikeData();

                }
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the countdown on return only after the seckill section has been applied;
        // isRefresh false keeps the chosen target.
        if (isEverRequest) {
            getServerTime(0, 0, false);//刷新倒计时
        }

        // Redraws the car card after any pause, because the default car in UserHelper may have
        // changed while this screen was hidden.
        if (needRefreshCar) {
            showCarInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause marks the car card for a redraw on the next resume.
        needRefreshCar = true;
    }

    // 刷新车辆信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add from the brand picker refetches the garage. Clearing the flag
        // skips the onResume redraw and leaves the redraw to getMyGarage's onFinished, which runs
        // after the new list is stored.
        if (requestCode == REQUEST_CODE_ADD_CAR
                && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            needRefreshCar = false;
            getMyGarage();
        }
    }

    /**
     * 显示车辆信息
     */
    private void showCarInfo() {
        // Draws the default-car card from UserHelper. It returns early while the header views are
        // still null, before the header has been created.
        CarInfo defaultCar = UserHelper.getInstance().getDefaultCar();
        //显示车辆信息
        if (null == ivAddCar || null == tvAddCarTips) {
            return;
        }
        // With no default car, the add prompt is shown. Otherwise the card shows the car image
        // (the default icon when it has none), the plate, the model name and the mileage, which is
        // omitted unless positive. For example, mileage 12000 gives the name, two spaces and
        // "12000km", while mileage 0 leaves only the name and spaces.
        if (null == defaultCar) {
            ivAddCar.setImageResource(R.mipmap.icon_my_car);
            tvAddCar.setText("添加我的爱车");
            tvAddCarTips.setText("天天爱车按车型推荐合适商品");
        } else {
            if (TextUtils.isEmpty(defaultCar.getImageSrc())) {
                ivAddCar.setImageResource(R.mipmap.icon_my_car);
            } else {
                GlideUtils.loadImage(mContext, defaultCar.getImageSrc(), ivAddCar, null, R.mipmap.icon_my_car, R.mipmap.icon_my_car);
            }

            tvAddCar.setText(defaultCar.getLicenseNumber());
            String str = defaultCar.getCurrentMileage() > 0 ? defaultCar.getCurrentMileage() + "km" : "";
            tvAddCarTips.setText(defaultCar.getChName() + "  " + str);
        }
    }

    /**
     * * 获取用户所有的爱车信息
     */
    private void getMyGarage() {
        // Refetches all of the user's cars with the session and stores them in UserHelper.
        RequestParams params = new RequestParams("https://api.carmall.example/own/cars");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(mContext));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null from checkResponseFlag skips the update, so the stored list stays as it
                // was.
                result = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (null != result) {
                    List<CarInfo> cars = new ArrayList<>();
                    try {
                        // If parsing throws, the empty list prepared above is stored instead.
                        cars = new GsonBuilder().create().fromJson(result, new TypeToken<List<CarInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UserHelper.getInstance().setCarInfoList(cars);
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
                // The card is redrawn when the request ends, whether it succeeded, failed or was
                // cancelled.
                showCarInfo();
            }
        });
    }

    /**
     * Opens the target of a tapped banner. Out-of-range positions and banners whose enable status
     * is not "true" are ignored; otherwise the handler dispatches on contact type, and unknown
     * types do nothing.
     */
    private void bannerOnClick(List<ShoppingModel.BannersBean> bannersList, int position) {
        if (bannersList == null || position < 0 || position >= bannersList.size()) {
            return;
        }
        ShoppingModel.BannersBean bannersBean = bannersList.get(position);
        MyLog.e("alex", "model.getContactId()==" + bannersBean.getContactId());
        if (bannersList.get(position).getEnableStatus().equals("true")) {
            Intent intent;
            WebViewRequestParam param;
            if (bannersBean.getContactType().equals("strategy")) {
                intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("title", bannersBean.getTitle());
                intent.putExtra("content", bannersBean.getDescription());
                intent.putExtra("imgUrl", bannersBean.getPicUrl());
                intent.putExtra("isCollect", bannersBean.isCollect());
                // For strategies the contact id is parsed with Integer.valueOf for "infoId"; the
                // goods and category branches below parse it with Integer.parseInt.
                intent.putExtra("infoId", Integer.valueOf(bannersBean.getContactId()));
                intent.putExtra("collectType", "strategy");
                intent.putExtra("position", position);
                intent.putExtra("mType", "bannerStrategy");
                startActivity(intent);

            } else if (bannersBean.getContactType().equals("url")) {
                // For "url" banners, contactId holds the address, and an empty one does nothing.
                // Known paths are matched by substring in order and mostly open fixed addresses;
                // anything else opens the contact URL itself in WebViewActivity with method 2.
                if (!TextUtils.isEmpty(bannersBean.getContactId())) {
                    if (bannersBean.getContactId().contains("own/shop/luckDraw")) {
                        param = new WebViewRequestParam("https://api.carmall.example/own/shop/luckDraw");
                        param.setRequestMethod(1);
                        param.setParams("session=" + UserHelper.getInstance().getSession(getActivity()));
                        param.setTitle("转盘抽奖");
                        intent = new Intent(getActivity(), LuckDrawWebviewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);
                    } else if (bannersBean.getContactId().contains("/own/shop/doubleEleven")) {
                        param = new WebViewRequestParam(bannersBean.getContactId());
                        param.setRequestMethod(1);
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("type", "doubleEleven");
                        intent.putExtra("mFromTypeId", bannersBean.getContactId() + "");
                        startActivity(intent);
                    } else if (bannersBean.getContactId().contains("own/shop/businessDaily")) {
                        param = new WebViewRequestParam("https://api.carmall.example/own/shop/businessDaily");
                        param.setRequestMethod(2);
                        param.setTitle("安徽商报");
                        intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);

                    } else if (bannersBean.getContactId().contains("own/shop/club")) {
                        param = new WebViewRequestParam("https://api.carmall.example/own/shop/club");
                        param.setRequestMethod(2);
                        param.setTitle("FM908");
                        intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);

                    } else if (bannersBean.getContactId().contains("own/shop/newGiftBag")) {
                        param = new WebViewRequestParam("https://api.carmall.example/own/shop/newGiftBag?session=" + UserHelper.getInstance().getSession(getActivity()));
                        param.setRequestMethod(2);
                        param.setTitle("新人大礼包");
                        intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);

                    } else if (bannersBean.getContactId().contains("own/shop/sunburn")) {
                        param = new WebViewRequestParam("https://api.carmall.example/own/shop/sunburn");
                        param.setRequestMethod(2);
                        param.setTitle("晒评价,领现金券");
                        intent = new Intent(getActivity(), NewWebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        startActivity(intent);

                    } else {
                        param = new WebViewRequestParam(bannersBean.getContactId());
                        param.setRequestMethod(2);
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("czy_ownertransmission_content", param);
                        intent.putExtra("mFromTypeId", bannersBean.getContactId() + "");
                        intent.putExtra("type", "天天爱车");
                        startActivity(intent);

                    }
                }
            } else if (bannersBean.getContactType().equals("preferential")) { //优惠
                // Preferential banners load the contact id as the page address with method 1 and
                // reuse it as the source id.
                if (!TextUtils.isEmpty(bannersBean.getContactId())) {
                    param = new WebViewRequestParam(bannersBean.getContactId());
                    param.setRequestMethod(1);
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("czy_ownertransmission_content", param);
                    intent.putExtra("type", "preferential");
                    intent.putExtra("mFromTypeId", bannersBean.getContactId() + "");
                    startActivity(intent);
                }
            } else if (bannersBean.getContactType().equals("goods")) {
                //商品详情
                intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // Goods banners parse the contact id as the goods id and also pass it as the
                // source id string.
                intent.putExtra("goodsId", Integer.parseInt(bannersBean.getContactId()));
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", bannersBean.getContactId() + "");
                startActivity(intent);

            } else if (bannersBean.getContactType().equals("category")) {
                MyLog.e("alex", "id====" + bannersBean.getContactId());
                intent = new Intent(getActivity(), GoodsListActivity.class);
                // Category banners always pass fromType 0 and take their title from the category
                // name.
                intent.putExtra("fromType", 0);
                intent.putExtra("categoryId", Integer.parseInt(bannersBean.getContactId()));
                intent.putExtra("goodsType", 0);
                intent.putExtra("title", bannersBean.getCategoryName());
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        }
    }

    /**
     * Runs on the main thread and hides the new-user gift entry whenever REFRESH_SHOPPING_GIFT is
     * posted.
     */
    @Subscribe(code = Constants.REFRESH_SHOPPING_GIFT, threadMode = ThreadMode.MAIN)
    public void refreshGift(CommonEvent commonEvent) {
        ivNewbornZone.setVisibility(View.GONE);
    }

    // 跳转搜索
    @OnClick(R.id.ll_shopping_search)
    public void onViewClicked() {
        // The search bar opens the search history screen for goods type 0.
        Intent intent = new Intent(getActivity(), GoodsSearchHistoryActivity.class);
        intent.putExtra("goodsType", 0);
        startActivity(intent);

    }

    /**
     * Reloads the main payload when REFRESH_SHOPPING is posted, then clears MainActivity's
     * refreshShopping flag.
     */
    @Subscribe(code = Constants.REFRESH_SHOPPING, threadMode = ThreadMode.MAIN)
    public void refreshShopping(CommonEvent commonEvent) {
        MyLog.e("alex", "商城刷新");
        getShoppingData();
        MainActivity.refreshShopping = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the RxBus registration made in initViews.
        RxBus.getDefault().unRegister(this);
    }

    /**
     * 新人领取现金券
     */
    private void newPeopleCoupons() {
        // Shows the coupon dialog only when session info is stored, its amount is nonzero, and the
        // user is logged in.
        if (UserHelper.getInstance().getSessionInfoModel(getActivity()) != null
                && UserHelper.getInstance().getSessionInfoModel(getActivity()).getMoney() != 0
                && UserHelper.getInstance().isLogined()) {
            SessionInfoModel sessionInfoModel = UserHelper.getInstance().getSessionInfoModel(getActivity());
            final GuideHelper guideHelper = new GuideHelper(getActivity());
            final View guideView = guideHelper.inflate(R.layout.custom_wallet_view);
            final TextView tvDiscountMoney = (TextView) guideView.findViewById(R.id.tv_discount_money);
            guideView.findViewById(R.id.img_wallet_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either button dismisses the dialog; the look button first opens the coupon
                    // list.
                    guideHelper.dismiss();
                }
            });
            guideView.findViewById(R.id.img_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CouponsActivity.class));
                    guideHelper.dismiss();
                }
            });
            // The amount is shown with two decimals; for example, 5.0 becomes "5.00".
            tvDiscountMoney.setText(String.format("%.2f", UserHelper.getInstance().getSessionInfoModel(getActivity()).getMoney()));
            guideHelper.addPage(false, new GuideHelper.TipData(guideView, Gravity.CENTER));
            guideHelper.show(false);
            // Zeroing and saving the amount right after showing it means the dialog does not
            // appear again until a new nonzero amount is stored.
            sessionInfoModel.setMoney(0);
            UserHelper.getInstance().setSessionInfoModel(getActivity(), sessionInfoModel);
        } else {
            MyLog.e("alex", "新人领取优惠券");
            return;
        }
    }

    /**
     * 玩转天天爱车接口
     */
    private void getSpecialModelData() {
        // Posts the session only when one is stored, so users without a session send the request
        // without it.
        RequestParams params = new RequestParams("https://api.carmall.example/own/specialModel");
        if (UserHelper.getInstance().getSessionInfoModel(mContext) != null && UserHelper.getInstance().getSessionInfoModel(mContext).getSession() != null) {
            params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(mContext).getSession() + "");
        }
        MyLog.d("ROBIN", "params = " + params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                result = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (null != result) {
                    MyLog.d("ROBIN", "data = " + result);
                    List<SpecialModel> models = GsonUtils.fromJsonList(result, SpecialModel.class);
                    // Only a non-empty result replaces the list. An empty, unparsable or failed
                    // response keeps the current entries.
                    if (models != null && models.size() > 0) {
                        specialAreaAdapter.clear();
                        specialAreaAdapter.addAll(models);
                    }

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
            }
        });
    }

}
