/*
 * Shows one product: it fetches the product model, renders the product page in a WebView, and runs
 * a popup where the user picks spec values, quantity, delivery way and install service before
 * adding to the cart or buying. getGoodsData fills specList, specGroupList, goodsDetailModel,
 * mModel and one GoodsEntity. showGoodsStandard builds the popup from them, and its tab, radio and
 * store-picker handlers write the user's choices into that entity. AddToCartRequest checks the
 * entity, then either sends the add-cart request or runs getGoodsRemainCount before opening order
 * confirmation. RxBus events received between initViews and onDestroy close the screen after
 * payment and record shares.
 */
package com.ralmerex.owner.ui.hotshop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.AddCartApi;
import com.ralmerex.owner.api.CollectionApi;
import com.ralmerex.owner.api.GetCustomerApi;
import com.ralmerex.owner.api.GoodsDetailApi;
import com.ralmerex.owner.api.GoodsRemainCountApi;
import com.ralmerex.owner.api.GoodsShareApi;
import com.ralmerex.owner.api.ShoppingCartCountApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.DeliveryWayEntity;
import com.ralmerex.owner.entity.GoodsDetailModel;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.entity.PushGoodsModel;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.entity.ShoppingCartGoodsModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.ShareEvent;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;
import com.ralmerex.owner.utils.AssetsFileUtils;
import com.ralmerex.owner.utils.CartAnim;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.ShareUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.TagsLayout;
import com.easemob.cases.MessageHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Views injected with ButterKnife. rlGoodsDetail, tvAddBuycar and ivBuycar are also passed to
     * the add-to-cart animation after a successful request.
     */
    @BindView(R.id.rl_goods_detail)
    RelativeLayout rlGoodsDetail;
    @BindView(R.id.iv_buycar)
    ImageView ivBuycar;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * Shows the product page. initWebView configures and loads it, both back handlers reload it,
     * and onDestroy destroys it.
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Collect toggle. getGoodsData sets its checked state from the model before attaching its
     * listener.
     */
    @BindView(R.id.cb_collection_normal)
    CheckBox cbCollectionNormal;
    @BindView(R.id.tv_page_title_center)
    TextView tvPageTitleCenter;
    /**
     * Bottom action bar. It is hidden whenever the launching intent carries "isHide" true.
     */
    @BindView(R.id.bottom_goods_detail)
    LinearLayout bottomGoodsDetail;
    /**
     * Add-to-cart button. It is greyed and made non-clickable for seconds-kill or line-pay goods.
     */
    @BindView(R.id.tv_add_buycar)
    TextView tvAddBuycar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    /**
     * Anchor view for the cart-count badge qb.
     */
    @BindView(R.id.ll_buycar)
    LinearLayout llBuyCar;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.btn_page_title_right)
    Button btnPageTitleRight;
    /**
     * Spec dimensions, each with a specId, a name and a list of values. The list is replaced by
     * the server's list when the detail arrives. An empty list means the product has no specs, and
     * the first spec group is then applied as-is.
     */
    private List<GoodsDetailModel.SpecListBean> specList = new ArrayList<>();
    /**
     * Purchasable spec combinations. Each group's idGroup string is compared with a key built from
     * the chosen values ("specId:valuesId" pairs joined by commas). The matching group supplies
     * the price, seconds-kill price, member price, logo and specGroupKey.
     */
    private List<GoodsDetailModel.SpecGroupListBean> specGroupList = new ArrayList<>();
    /**
     * Set from the same response as mModel. It is null until the detail request succeeds, so click
     * handlers test it before use.
     */
    private GoodsDetailModel goodsDetailModel;
    /**
     * The entity the popup edits. It is goodsEntities.get(0), so choices made in one popup carry
     * over into the next one.
     */
    private GoodsEntity goods;
    private QBadgeView qb;
    /**
     * The spec popup currently in use. showGoodsStandard replaces it on each run, and it is
     * dismissed after a successful add-to-cart or remaining-count request.
     */
    private PopupWindow popWnd;
    /**
     * The chosen spec values. updateSelectTabs keeps at most one per specId, and the list is
     * sorted by specId before the key is built. It is not cleared between popups, so initPopTabs
     * can re-highlight earlier choices.
     */
    private ArrayList<GoodsDetailModel.SpecListBean.SpecValueListBean> selectSpecValueListBean = new ArrayList<>();
    /**
     * The value tabs of the popup on screen, each tagged with its SpecValueListBean. It is cleared
     * and refilled whenever the popup is rebuilt, so restyling loops only touch live views.
     */
    private ArrayList<TextView> tvTabs = new ArrayList<>();
    /**
     * The delivery-way tabs, each tagged with its DeliveryWayEntity. It stays empty when postage
     * is free or only one way exists.
     */
    private ArrayList<TextView> tvPostageTabs = new ArrayList<>();
    /**
     * Receives the entity built in getGoodsData's onNext. showGoodsStandard does nothing while
     * this list is empty, which is the case before the detail arrives.
     */
    private ArrayList<GoodsEntity> goodsEntities = new ArrayList<>();
    /**
     * Install-section views. They are assigned only when a popup with the install section is
     * built. onActivityResult writes into them, and the store picker it answers is launched only
     * from that section, so they are set by then.
     */
    private LinearLayout llNoBindStore;
    private LinearLayout llBindStore;
    private TextView tvServiceStore;
    private TextView tvInstallMoney;
    private ImageView ivSelectStore;
    private RxPermissions rxPermissions;
    private static final int SEC_KILL_TYPE = 1;
    /**
     * Request code for SelectServiceStoreActivity. onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    private static final int SELECT_STORE_TYPE = 17;
    /**
     * URL of the last page the WebView started loading. MyWebViewClient.onPageStarted writes it
     * and the WebView touch listener reads it.
     */
    private String mLastUrl;
    /**
     * Holds at most one URL, because the touch listener adds only while the list is empty. When it
     * is non-empty, the back handlers reload the product page instead of closing the screen.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<String>();
    /**
     * True when some spec group had a seconds-kill with a positive current count. It is passed to
     * ConfirmOrderActivity as the "isSecKill" extra.
     */
    private boolean isSecKill = false;

    /**
     * Destroys the WebView and unregisters from RxBus, pairing with the register call in
     * initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Sets up the title bar, RxBus registration, the permission request and WebView touch
     * tracking, then starts the detail request last. The bottom bar is hidden here for "isHide"
     * and hidden again in onNext, because onNext otherwise makes it visible.
     */
    @Override
    protected void initViews() {
        btnPageTitleRight.setVisibility(View.VISIBLE);
        // The right title button becomes the share button handled in onViewClicked.
        btnPageTitleRight.setBackgroundResource(R.mipmap.icon_share);
        if (getIntent().getBooleanExtra("isHide", false)) {
            bottomGoodsDetail.setVisibility(View.GONE);
        }
        // 注册
        RxBus.getDefault().register(GoodsDetailActivity.this);
        rxPermissions = new RxPermissions(this);
        // Asks for coarse and fine location. The outcome is only logged, so loading continues
        // whether or not the permissions are granted.
        getPermissions();
        tvPageTitleCenter.setText(R.string.goods_detail);
        // Badge object created here and bound to llBuyCar once the detail arrives.
        qb = new QBadgeView(this);
        // Records mLastUrl into loadHistoryUrls when the page is touched. Because of the size < 1
        // test, a URL is added only while the list is empty, so it then keeps that one URL until a
        // back press removes it. Returning false lets the WebView still scroll and follow links.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (((WebView)v).getHitTestResult() != null) {
                    if (loadHistoryUrls != null && loadHistoryUrls.size() < 1 &&
                            (loadHistoryUrls.isEmpty() || !loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals(mLastUrl))) {
                        loadHistoryUrls.add(mLastUrl);
                    }
                }
                return false;
            }
        });
        // The detail request runs once per creation, and everything in the popup depends on its
        // response.
        getGoodsData();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Back key while the WebView has history: if a URL is recorded, it is removed and the product
     * page is loaded again from goodsDetailModel instead of stepping back through WebView history;
     * if nothing is recorded, the screen closes. The key is consumed in both cases. Example: first
     * touch records the page, the user follows a link, back reloads the product page and empties
     * the list, and the next back closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (loadHistoryUrls.size() > 0) {
                loadHistoryUrls.remove(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                if (goodsDetailModel != null) {
                    webView.loadUrl("https://api.shop.example" + goodsDetailModel.getGoodsViewUrl());
                }
            } else {
                finish();
            }
            return true;
        }
        // Without WebView history the key gets the default activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * RxPermissions emits a single Boolean that is true only when both permissions are granted.
     */
    public void getPermissions() {
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            MyLog.e("alex", "获取权限成功");
                        } else {
                            MyLog.e("alex", "获取权限失败");
                        }
                    }
                });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsData() {
        // Callback for the detail request, which runs the whole page setup once the model arrives.
        // The model is kept in both mModel and goodsDetailModel.
        GoodsDetailApi goodsDetailApi = new GoodsDetailApi(new HttpOnNextListener<GoodsDetailModel>() {
            @Override
            public void onNext(GoodsDetailModel model) {
                mModel = model;
                // Loads the product page before the spec data is copied, so the page appears even
                // though the popup is not built until a button is pressed.
                initWebView(model.getGoodsViewUrl());
                specList = model.getSpecList();
                specGroupList = model.getSpecGroupList();
                goodsDetailModel = model;
                boolean flag = false;
                // Stops at the first spec group whose seconds-kill has a positive current count.
                // Groups without a seconds-kill object are skipped.
                for (int i = 0; i < specGroupList.size() && !flag; i++) {
                    if (specGroupList.get(i).getSecondsKill() != null && specGroupList.get(i).getSecondsKill().getCurrentCount() > 0) {
                        flag = true;
                    }
                }

                // For seconds-kill goods or goods that support line pay, the add-to-cart button is
                // greyed and made non-clickable, leaving only buy-now. Example: one group with
                // current count 3 sets flag to true and disables the button.
                if (flag || goodsDetailModel.isSupportLinePay()) {
                    tvAddBuycar.setBackgroundColor(getResources().getColor(R.color.appTipColor));
                    tvAddBuycar.setClickable(false);
                }
                tvAddBuycar.setVisibility(View.VISIBLE);

                // Re-applies "isHide", because otherwise the bar is made visible here.
                if (getIntent().getBooleanExtra("isHide", false)) {
                    bottomGoodsDetail.setVisibility(View.GONE);
                } else {
                    bottomGoodsDetail.setVisibility(View.VISIBLE);
                }
                // Builds the single cart entity with count 1. showGoodsStandard later fills in its
                // spec, price, delivery and install fields.
                GoodsEntity goodsEntity = new GoodsEntity();
                goodsEntity.setGoodsId(goodsDetailModel.getGoodsId());
                goodsEntity.setCount(1);
                isSecKill = flag;
                goodsEntity.setGoodsLogo(goodsDetailModel.getGoodsLogo());
                goodsEntity.setGoodsName(goodsDetailModel.getGoodsName());
                goodsEntity.setBelongsType(goodsDetailModel.getBelongsType());
                // A "store" product that has a source product (fromGoodsId > 0) is sent as
                // "transfer". Example: belongsType "store" with fromGoodsId 12 becomes "transfer";
                // with fromGoodsId 0 it stays "store".
                if("store".equals(goodsDetailModel.getBelongsType()) && goodsDetailModel.getFromGoodsId() > 0){
                    goodsEntity.setBelongsType("transfer");
                }
                goodsEntity.setFromGoodsId(goodsDetailModel.getFromGoodsId());
                goodsEntity.setLogisticsTemplateId(goodsDetailModel.getLogisticsTemplateId());
                goodsEntity.setInstall(goodsDetailModel.isInstall());
                goodsEntities.add(goodsEntity);

                // The badge sits at the top-end corner of the cart layout. A count of 0 leaves it
                // unset here, and getCartCount updates it later.
                qb.bindTarget(llBuyCar).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 6, true);
                if (goodsDetailModel != null && goodsDetailModel.getShoppingCartGoodsCount() != 0) {
                    qb.setBadgeNumber(goodsDetailModel.getShoppingCartGoodsCount());
                }

                // The checked state is set before the listener is attached, so showing the initial
                // value does not send a collect request.
                cbCollectionNormal.setChecked(goodsDetailModel.isIsCollect());
                cbCollectionNormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (UserHelper.getInstance().isLogined()) {
                            // Checking sends type "" (add to collection); unchecking sends
                            // "delCollect". Without login the box is reset to unchecked and the
                            // login screen opens.
                            requestCollect("goods", model.getGoodsId() + "", isChecked ? "" : "delCollect", isChecked);
                        } else {
                            cbCollectionNormal.setChecked(false);
                            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        // fromType 1 identifies the product by the "specGroupKey" extra; otherwise it uses the
        // "goodsId" extra, which becomes "0" when missing. The bound store id is read from
        // preferences under the account name plus a fixed suffix, defaulting to 0.
        goodsDetailApi.setSession(UserHelper.getInstance().getSession(this));
        if (getIntent().getIntExtra("fromType", 0) == 1) {
            goodsDetailApi.setSpecGroupKey(getIntent().getStringExtra("specGroupKey"));
        } else {
            goodsDetailApi.setGoodsId(getIntent().getIntExtra("goodsId", 0)+"");
        }
        goodsDetailApi.setStoreId(SharedPreferencesUtils.getParam(this,
                UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        HttpManager.getInstance().doHttpDeal(goodsDetailApi);
    }

    /**
     * Sends an add or remove collect request. On success the box is set to the requested state,
     * which fires no listener when the box is already in that state.
     */
    private void requestCollect(String collectType, String collectTypeId, String type, final boolean check) {
        CollectionApi collectionApi = new CollectionApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                if (check) {
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "收藏成功");
                    cbCollectionNormal.setChecked(true);
                } else {
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "取消成功");
                    cbCollectionNormal.setChecked(false);
                }
                // Posts the collection code on RxBus after every successful change, whether adding
                // or removing.
                RxBus.getDefault().post(Constants.RXBUS_CODE_GOODS_COLLECTION, new CommonEvent("收藏"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        collectionApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        collectionApi.setCollectType(collectType);
        collectionApi.setCollectTypeId(collectTypeId);
        collectionApi.setType(type);
        HttpManager.getInstance().doHttpDeal(collectionApi);
    }

    //初始化webView显示
    private void initWebView(String url) {
        // Turns on app cache, DOM storage, databases and JavaScript for the product page, with the
        // default cache mode, overview-mode width, a single-column layout and zoom.
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        // The session is appended with "&", so goodsViewUrl is expected to already carry a query
        // string. Example: "/pub/goodsView?goodsId=5" becomes the host plus
        // "/pub/goodsView?goodsId=5&session=" followed by the session.
        webView.loadUrl("https://api.shop.example" + url + "&session=" + UserHelper.getInstance().getSession(this));
        // MyWebViewClient keeps navigation inside this WebView and records started URLs.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and otherwise shows the progress value, becoming visible
                // again if a later load starts after it was hidden.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {//开始加载网页时显示进度条
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Back icon: works like the back key, but also closes the screen when the WebView has no
     * history.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        if (webView.canGoBack()) {
            if (loadHistoryUrls.size() > 0) {
                loadHistoryUrls.remove(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                if (goodsDetailModel != null) {
                    webView.loadUrl("https://api.shop.example" + goodsDetailModel.getGoodsViewUrl());
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 处理webview中自定义的url
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Every URL is loaded in the same WebView, and true is returned so no outside app
            // handles it.
            view.loadUrl(url);
            MyLog.e("alex", "url===" + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a coupon link the load is stopped. Without login the login screen opens;
                    // otherwise the group id is read from the end of the URL, the coupon request
                    // is sent and the page is reloaded.
                    if (url.contains("pub/getCoupons?couponsGroupId")) {
                        webView.stopLoading();
                        if (!UserHelper.getInstance().isLogined()) {
                            MyLog.e("alex", "未登录");
                            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                        } else {
                            String couponsGroupId;
                            // The pattern is anchored at the end, so find matches at most once,
                            // and only when the digits close the URL. Example: a URL ending
                            // "pub/getCoupons?couponsGroupId=42" gives "42"; one with more
                            // parameters after the id gives no match and sends no request.
                            Pattern pattern = Pattern.compile("pub/getCoupons\\?couponsGroupId=(\\d*?)$");
                            Matcher matcher = pattern.matcher(url);
                            while (matcher.find()) {
                                couponsGroupId = matcher.group(1);
                                MyLog.e("alex", "couponsGroupId===" + couponsGroupId);
                                getCouponsData(couponsGroupId);
                                webView.reload();
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Saves the URL for the touch listener set up in initViews.
            mLastUrl = url;
        }
    }

    /**
     * Same object as goodsDetailModel. Share and customer service read from it, and getGoodsShare
     * returns early while it is null.
     */
    private GoodsDetailModel mModel;

    @OnClick({R.id.btn_page_title_right, R.id.iv_buycar, R.id.tv_add_buycar, R.id.tv_buy_now, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_page_title_right://分享
                if (mModel != null) {
                    // Shares with an empty specGroupKey, so the link points at the product rather
                    // than one spec group.
                    showShareDialog(mModel.getGoodsLogo(), mModel.getGoodsName(), mModel.getGoodsDetails(), mModel.getGoodsId() + "", "");
                }
                break;
            case R.id.iv_buycar:
                if (checkLoginState()) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }

                break;
            case R.id.iv_customer_service:
                if (checkLoginState()) {
                    if (goodsDetailModel != null) {
                        // belongsTypeId must be a numeric string here, because it is parsed and
                        // passed as the store id for chat.
                        pushGoods(GoodsDetailActivity.this, Integer.parseInt(goodsDetailModel.getBelongsTypeId()),
                                goodsDetailModel.getFromGoodsId());
                    }
                }
                break;
            case R.id.tv_add_buycar:
                if (checkLoginState()) {
                    // true opens the popup for add-to-cart and false for buy-now. The popup's
                    // confirm button carries this flag into AddToCartRequest.
                    showGoodsStandard(view, true);
                }

                break;
            case R.id.tv_buy_now:
                if (checkLoginState()) {
                    showGoodsStandard(view, false);
                }
                break;
        }
    }

    /**
     * Builds a fresh full-screen spec popup each time. It does nothing before the detail has
     * arrived. The tab lists are cleared first, while goods and selectSpecValueListBean keep
     * earlier choices, which initPopTabs restores at the end.
     */
    private void showGoodsStandard(View view, final boolean isAddToCart) {
        if (goodsEntities.size() > 0) {
            goods = goodsEntities.get(0);
            tvTabs.clear();
            tvPostageTabs.clear();
            if (goodsDetailModel != null) {
                View popView = LayoutInflater.from(this).inflate(R.layout.pop_goods_standard, null);
                popWnd = new PopupWindow(popView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Touches not consumed by a child view reach the popup root and dismiss the popup.
                // Returning false leaves the event unconsumed.
                popView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popWnd != null) {
                            if (popWnd.isShowing()) {
                                popWnd.dismiss();
                            }
                        }
                        return false;
                    }
                });
                ColorDrawable dw = new ColorDrawable(0x77000000);
                //设置背景
                popWnd.setBackgroundDrawable(dw);
                popWnd.setOutsideTouchable(true);

                // Focusable, with outside touches allowed and the slide animation style from
                // resources.
                popWnd.setFocusable(true);
                //设置动画
                popWnd.setAnimationStyle(R.style.ShoppingCartPopupAnimation);
                popWnd.setClippingEnabled(true);
                //初始化布局控件
                LinearLayout container = (LinearLayout) popView.findViewById(R.id.ll_container);
                TextView tvGoBuy = (TextView) popView.findViewById(R.id.tv_sure);
                TextView tvPopChooseSpec = (TextView) popView.findViewById(R.id.tv_pop_choose_spec);
                TextView tvGoodsPrice = (TextView) popView.findViewById(R.id.tv_goods_price);
                ImageView iv_pop_goods_detail = (ImageView) popView.findViewById(R.id.iv_pop_goods_detail);
                ImageView iv_goods_minus = (ImageView) popView.findViewById(R.id.iv_goods_minus);
                TextView tv_goods_count = (TextView) popView.findViewById(R.id.tv_goods_count);
                TextView tv_member_price = (TextView) popView.findViewById(R.id.tv_member_price);
                ImageView iv_goods_add = (ImageView) popView.findViewById(R.id.iv_goods_add);
                // The model price is shown first. The no-spec branch or initPopTabs replaces it
                // with the price of the chosen group.
                tvGoodsPrice.setText("¥" + String.format("%.2f", goodsDetailModel.getPrice()));
                GlideUtils.loadImage(this, goodsDetailModel.getGoodsLogo(),
                        iv_pop_goods_detail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                            @Override
                            public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                            }

                            @Override
                            public void onLoadingError(String url, Exception e) {
                            }
                        }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);

                // Without spec dimensions, the first spec group is the only option and is applied
                // directly. A seconds-kill price replaces the normal price and marks the entity as
                // seconds-kill. The member price line stays blank unless the group has the member
                // price flag.
                if (specList.size() == 0) {
                    tvPopChooseSpec.setText("无规格");
                    if (specGroupList.size() > 0) {
                        GoodsDetailModel.SecondsKill secondsKill = specGroupList.get(0).getSecondsKill();
                        goods.setToStorePrice(specGroupList.get(0).getToStorePrice());
                        if (secondsKill != null) {
                            goods.setGoodsSpecValuesPrice(secondsKill.getKillPrice());
                            goods.setSecKill(true);
                        } else {
                            goods.setSecKill(false);
                            goods.setGoodsSpecValuesPrice(specGroupList.get(0).getGoodsSpecValuesPrice());
                        }
                        goods.setHaveMemberPriceFlag(specGroupList.get(0).isHaveMemberPriceFlag());
                        goods.setStoreMemberPrice(specGroupList.get(0).getStoreMemberPrice());
                        // Here the goods spec id is the group's idGroup, the same form
                        // updateSelectTabs builds from selections.
                        goods.setGoodsSpecId(specGroupList.get(0).getIdGroup());
                        goods.setSpecGroupKey(specGroupList.get(0).getSpecGroupKey());
                        goods.setGoodsSpecValuesId(specGroupList.get(0).getGoodsSpecValuesId());
                        tvGoodsPrice.setText("¥" + String.format("%.2f", goods.getGoodsSpecValuesPrice()));
                        if (specGroupList.get(0).isHaveMemberPriceFlag()) {
                            tv_member_price.setText("会员价: ¥" + String.format("%.2f", goods.getStoreMemberPrice()));
                        } else {
                            tv_member_price.setText("");
                        }
                    }
                }
                // One row per spec dimension, with each value a tab tagged with its bean and added
                // to tvTabs. A tab click goes to updateSelectTabs with this popup's price, spec,
                // image and member price views.
                for (int i = 0; i < specList.size(); i++) {
                    View includeView = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.include_goods_standard, null);
                    TagsLayout tl = (TagsLayout) includeView.findViewById(R.id.tags_classify);
                    TextView tvClassify = (TextView) includeView.findViewById(R.id.tv_classify_name);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    tvClassify.setText(specList.get(i).getSpecName());
                    for (int j = 0; j < specList.get(i).getSpecValueList().size(); j++) {
                        View fatherView = View.inflate(this, R.layout.item_screen_brand, null);
                        TextView tvBrand = (TextView) fatherView.findViewById(R.id.tv_screen_item);
                        final GoodsDetailModel.SpecListBean.SpecValueListBean bean = specList.get(i).getSpecValueList().get(j);
                        tvBrand.setText(bean.getSpecValue());
                        tvBrand.setTag(bean);
                        tvTabs.add(tvBrand);
                        fatherView.setTag(false);
                        final TextView finalTvMemberPrice = tv_member_price;
                        final TextView finalTvGoodsPrice = tvGoodsPrice;
                        final TextView finalTvPopChooseSpec = tvPopChooseSpec;
                        fatherView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView item = (TextView) v.findViewById(R.id.tv_screen_item);
                                updateSelectTabs(item, finalTvGoodsPrice, finalTvPopChooseSpec, iv_pop_goods_detail, finalTvMemberPrice);
                            }
                        });
                        tl.addView(fatherView, params);
                    }

                    container.addView(includeView);
                }

                final TextView finalTvGoodsCount = tv_goods_count;
                // Install and postage flags are refreshed from the model on each open, and
                // AddToCartRequest reads them from the entity.
                goods.setInstall(goodsDetailModel.isInstall());
                goods.setPostageFree(goodsDetailModel.isPostageFree());
                // Install section. isEverChooseInstall separates the first open, which takes the
                // model's install store as the default, from later opens, which restore the
                // earlier choice from the entity. The radios are checked here, before the group
                // listener is attached below, so restoring state does not run that listener.
                if(goodsDetailModel.isInstall()){
                    View includeView = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.include_service_choose, null);
                    final GoodsDetailModel.InstallStoreBean installStore = goodsDetailModel.getInstallStore();
                    RadioGroup radioGroup = (RadioGroup) includeView.findViewById(R.id.rg_choose_service);
                    LinearLayout llStoreInfo = (LinearLayout) includeView.findViewById(R.id.ll_store_info);
                    llNoBindStore = (LinearLayout) includeView.findViewById(R.id.ll_no_bind_store);
                    LinearLayout llChooseStore = (LinearLayout) includeView.findViewById(R.id.ll_choose_store);
                    llBindStore = (LinearLayout) includeView.findViewById(R.id.ll_bind_store);
                    tvServiceStore = (TextView) includeView.findViewById(R.id.tv_service_store);
                    tvInstallMoney = (TextView) includeView.findViewById(R.id.tv_install_money);
                    RadioButton rbNeedService = (RadioButton) includeView.findViewById(R.id.rb_need_service);
                    RadioButton rbNoService = (RadioButton) includeView.findViewById(R.id.rb_no_service);
                    ivSelectStore = (ImageView) includeView.findViewById(R.id.iv_select_store);
                    // First open: if the model has an install store, need-service is checked, the
                    // store and reference fee are shown, and the entity is filled and marked as
                    // chosen. Without a store, the store rows are hidden and no radio is checked.
                    if(!goods.isEverChooseInstall()){
                        if(installStore != null){
                            llStoreInfo.setVisibility(View.VISIBLE);
                            rbNeedService.setChecked(true);
                            llNoBindStore.setVisibility(View.GONE);
                            llBindStore.setVisibility(View.VISIBLE);
                            ivSelectStore.setVisibility(View.GONE);
                            // "%.2f" fixes two decimals, so a fee of 30 reads "¥30.00";
                            // Html.fromHtml applies the font colour to the amount.
                            String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                                    String.format("%.2f", goodsDetailModel.getServicePrice())+"</font>";
                            tvServiceStore.setText("服务门店:"+installStore.getStoreName());
                            goods.setServiceInstallStoreId(installStore.getStoreId());
                            goods.setInstallStoreName(installStore.getStoreName());
                            goods.setNeedInstall(true);
                            goods.setInstall(true);
                            goods.setServicePrice(goodsDetailModel.getServicePrice());
                            goods.setEverChooseInstall(true);
                            tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
                        }else{
                            llStoreInfo.setVisibility(View.GONE);
                            ivSelectStore.setVisibility(View.GONE);
                        }
                    }else{
                        // Later opens with need-service chosen show, in this order of preference,
                        // the model's store, a store picked earlier (non-zero id) with the picker
                        // arrow, or the unbound row.
                        if(goods.isNeedInstall()){
                            rbNeedService.setChecked(true);
                            llStoreInfo.setVisibility(View.VISIBLE);
                            if(installStore != null){
                                llNoBindStore.setVisibility(View.GONE);
                                llBindStore.setVisibility(View.VISIBLE);
                                String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                                        String.format("%.2f", goodsDetailModel.getServicePrice())+"</font>";
                                goods.setServiceInstallStoreId(installStore.getStoreId());
                                goods.setInstallStoreName(installStore.getStoreName());
                                goods.setServicePrice(goodsDetailModel.getServicePrice());
                                tvServiceStore.setText("服务门店:"+installStore.getStoreName());
                                tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
                                ivSelectStore.setVisibility(View.GONE);
                            }else{
                                if(goods.getServiceInstallStoreId() != 0 && installStore == null){
                                    llNoBindStore.setVisibility(View.GONE);
                                    llBindStore.setVisibility(View.VISIBLE);
                                    ivSelectStore.setVisibility(View.VISIBLE);
                                    String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                                            String.format("%.2f", goods.getServicePrice())+"</font>";
                                    tvServiceStore.setText("服务门店:"+goods.getInstallStoreName());
                                    tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
                                }else{
                                    llNoBindStore.setVisibility(View.VISIBLE);
                                    llBindStore.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            // No-service was chosen earlier, so the store rows stay hidden.
                            llStoreInfo.setVisibility(View.GONE);
                            rbNoService.setChecked(true);
                        }
                    }

                    // The choose-store row always opens the picker for the result handled in
                    // onActivityResult.
                    llChooseStore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GoodsDetailActivity.this, SelectServiceStoreActivity.class);
                            intent.putExtra("goodsId",goodsDetailModel.getGoodsId()+"");
                            startActivityForResult(intent, SELECT_STORE_TYPE);
                        }
                    });
                    // The bound-store row opens the picker only while ivSelectStore is visible,
                    // which is the case when the store came from the picker rather than from the
                    // model.
                    llBindStore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ivSelectStore.getVisibility() == View.VISIBLE){
                                Intent intent = new Intent(GoodsDetailActivity.this, SelectServiceStoreActivity.class);
                                intent.putExtra("goodsId",goodsDetailModel.getGoodsId()+"");
                                startActivityForResult(intent, SELECT_STORE_TYPE);

                            }
                        }
                    });

                    // Need-service marks the entity for install and shows, in this order of
                    // preference, the model's store, a store picked earlier or the unbound row.
                    // No-service only clears needInstall, so a stored store id remains, and
                    // AddToCartRequest then sends needService "false".
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch (checkedId){
                                case R.id.rb_need_service:
                                    goods.setInstall(true);
                                    goods.setNeedInstall(true);
                                    goods.setEverChooseInstall(true);
                                    llStoreInfo.setVisibility(View.VISIBLE);
                                    if(installStore != null){
                                        llNoBindStore.setVisibility(View.GONE);
                                        llBindStore.setVisibility(View.VISIBLE);
                                        goods.setServiceInstallStoreId(installStore.getStoreId());
                                        goods.setInstallStoreName(installStore.getStoreName());
                                        goods.setServicePrice(goodsDetailModel.getServicePrice());
                                        String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                                                goodsDetailModel.getServicePrice()+"</font>";
                                        tvServiceStore.setText("服务门店:"+installStore.getStoreName());
                                        tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
                                        ivSelectStore.setVisibility(View.GONE);
                                    }else{
                                        if(goods.getServiceInstallStoreId() != 0 && installStore == null){
                                            llNoBindStore.setVisibility(View.GONE);
                                            llBindStore.setVisibility(View.VISIBLE);
                                            ivSelectStore.setVisibility(View.VISIBLE);
                                            String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                                                    String.format("%.2f", goods.getServicePrice())+"</font>";
                                            tvServiceStore.setText("服务门店:"+goods.getInstallStoreName());
                                            tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
                                        }else{
                                            llNoBindStore.setVisibility(View.VISIBLE);
                                            llBindStore.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case R.id.rb_no_service:
                                    goods.setNeedInstall(false);
                                    goods.setEverChooseInstall(true);
                                    llStoreInfo.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    });
                    container.addView(includeView);
                }

                // The delivery choice appears only when postage is not free. With exactly one way
                // it is chosen silently and no section is added. With several ways, a tab row is
                // built and added; an empty list adds a section with no tabs. Example: three ways
                // give three tabs, none highlighted unless chosen in an earlier popup.
                if (!goodsDetailModel.isPostageFree()) {
                    List<DeliveryWayEntity> deliveryWayList = goodsDetailModel.getDeliveryWayList();
                    View includeView = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.include_goods_standard, null);
                    TagsLayout tl = (TagsLayout) includeView.findViewById(R.id.tags_classify);
                    TextView tvClassify = (TextView) includeView.findViewById(R.id.tv_classify_name);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    tvClassify.setText("配送方式");
                    if (deliveryWayList.size() == 1) {
                        goods.setDeliveryWay(deliveryWayList.get(0));
                    } else {
                        for (int i = 0; i < deliveryWayList.size(); i++) {
                            View fatherView = View.inflate(this, R.layout.item_screen_brand, null);
                            TextView tvPostage = (TextView) fatherView.findViewById(R.id.tv_screen_item);
                            DeliveryWayEntity deliveryWayEntity = deliveryWayList.get(i);
                            tvPostage.setText(deliveryWayEntity.getName());
                            tvPostage.setTag(deliveryWayEntity);
                            tvPostageTabs.add(tvPostage);
                            fatherView.setTag(false);
                            fatherView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TextView item = (TextView) v.findViewById(R.id.tv_screen_item);
                                    updatePostageView(item);
                                }
                            });
                            tl.addView(fatherView, params);
                        }

                        container.addView(includeView);
                    }
                }
                //减号
                iv_goods_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getCount() > 1) {
                            goods.setCount(goods.getCount() - 1);
                            finalTvGoodsCount.setText("" + goods.getCount());
                        } else {
                            goods.setCount(1);
                            finalTvGoodsCount.setText("1");
                        }
                    }
                });
                //加号
                iv_goods_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.setCount(goods.getCount() + 1);
                        finalTvGoodsCount.setText("" + goods.getCount());
                    }
                });

                final ImageView finalIv_pop_goods_detail = iv_pop_goods_detail;
                // Confirms with the entity as edited so far, using the add-to-cart or buy-now flag
                // captured at open.
                tvGoBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddToCartRequest(tvAddBuycar, finalIv_pop_goods_detail, ivBuycar,
                                rlGoodsDetail,
                                goods, isAddToCart);
                    }
                });
                // Runs after all tabs exist, because it restyles tvTabs and tvPostageTabs and may
                // preselect spec values. The popup is shown last.
                initPopTabs(tvGoodsPrice, tvPopChooseSpec, tv_goods_count, goods, finalIv_pop_goods_detail, tv_member_price);
                popWnd.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 添加物品到购物车
     */
    private void AddToCartRequest(final TextView tvAddBuycar, final ImageView finalIv_pop_goods_detail, final ImageView ivBuycar,
                                  final RelativeLayout rlGoodsDetail, GoodsEntity goods, final boolean isAddToCart) {
        MyLog.e("asus", goods.isHaveMemberPriceFlag() + "--->" + goods.getStoreMemberPrice());
        AddCartApi api = new AddCartApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String string) {//"加入购物车成功"
                popWnd.dismiss();
                PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "加入购物车成功");
                CartAnim.AddToCart(tvAddBuycar, finalIv_pop_goods_detail, ivBuycar, GoodsDetailActivity.this, rlGoodsDetail, 1);
                getCartCount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setGoodsId(goods.getGoodsId() + "");
        api.setCount(goods.getCount() + "");
        boolean isFinish = true;
        // No specs: the first spec group's key is used, so specGroupList must have at least one
        // group. All specs selected: the key found by updateSelectTabs is used, and an empty key
        // means no group matched, so the request stops.
        if (specList.size() == 0) {
            api.setSpecGroupKey(goodsDetailModel.getSpecGroupList().get(0).getSpecGroupKey() + "");
        } else if (specList.size() == selectSpecValueListBean.size()) {
            if(!TextUtils.isEmpty(goods.getSpecGroupKey())){
                api.setSpecGroupKey(goods.getSpecGroupKey());
            }else{
                PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "请选择商品规格");
                return;
            }

        } else {
            // Partial selection: a toast names the first spec with no chosen value, and isFinish
            // ends false whatever the loop found. Example: specs 1 and 2 with only spec 1 chosen;
            // spec 1 matches and breaks, and for spec 2 the single selection fails and is the last
            // one, so the toast names spec 2.
            if (selectSpecValueListBean.size() == 0) {
                PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "请选择商品" + specList.get(0).getSpecName());
            } else {
                //有某种规格物品未选择
                for (int i = 0; i < specList.size() && isFinish; i++) {
                    int specId = specList.get(i).getSpecId();
                    for (int j = 0; j < selectSpecValueListBean.size(); j++) {
                        if (selectSpecValueListBean.get(j).getSpecId() == specId) {
                            //has this specValue
                            break;
                        } else if (j == selectSpecValueListBean.size() - 1) {
                            isFinish = false;
                            PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "请选择商品" + specList.get(i).getSpecName());
                            break;
                        }
                    }
                }
            }
            isFinish = false;
        }

        // When postage is not free, a chosen delivery way is required and its id is sent.
        if(!goods.isPostageFree()){
            if(goods.getDeliveryWay() != null){
                api.setDeliveryWayId("" + goods.getDeliveryWay().getDeliveryWayId());
            }else{
                isFinish = false;
                PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "请选择配送方式");
            }
        }

        // Install goods: a needed install with a store sends the store id and needService "true";
        // a needed install without a store is blocked with a toast; no install needed sends
        // "false". Goods without install send "false".
        if(goods.isInstall()){
            if(goods.getServiceInstallStoreId() != 0 && goods.isNeedInstall()){
                api.setServiceInstallStoreId(goods.getServiceInstallStoreId()+"");
                api.setNeedService("true");
            }else{
                if(goods.isNeedInstall() && goods.getServiceInstallStoreId() == 0){
                    isFinish = false;
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "请选择安装门店");
                }else {
                    api.setNeedService("false");
                }
            }

        }else{
            api.setNeedService("false");
        }

        // Add-to-cart sends the request only when every check passed. For "system" goods, the
        // source type and id from the launching intent are attached when present.
        if (isAddToCart) {
            if (isFinish) {
                if(goods.getBelongsType().equals("system")){
                    String fromType = getIntent().getStringExtra("mFromType");
                    String fromTypeId = getIntent().getStringExtra("mFromTypeId");
                    MyLog.e("alex","GoodDetail=="+fromTypeId);
                    if(!TextUtils.isEmpty(fromTypeId)){
                        api.setFromTypeId(fromTypeId);
                    }

                    if(!TextUtils.isEmpty(fromType)){
                        api.setFromType(fromType);
                    }

                }
                HttpManager.getInstance().doHttpDeal(api);
            }
        } else {
            // Buy-now passes this.goods, the same entity given as the parameter, to the
            // remaining-count check inside a one-item list.
            if (isFinish) {
                List<GoodsEntity> goodsList = new ArrayList<>();
                goodsList.add(this.goods);
                getGoodsRemainCount(goodsList);
            }
        }
    }

    /**
     * 配送方式选择
     * @param view
     */
    private void updatePostageView(TextView view){
        // Records the tapped delivery way on the entity and highlights only the tab whose id
        // equals it.
        DeliveryWayEntity deliveryWayEntity = (DeliveryWayEntity) view.getTag();
        goods.setDeliveryWay(deliveryWayEntity);

        for (int i = 0; i < tvPostageTabs.size(); i++) {
            DeliveryWayEntity tabDeliveryWay = (DeliveryWayEntity) tvPostageTabs.get(i).getTag();
            if (tabDeliveryWay.getDeliveryWayId() == this.goods.getDeliveryWay().getDeliveryWayId()) {
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color
                        .appThemeColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
            } else {
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color
                        .appThemeSubTitleColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
            }
        }

    }
    /**
     * Handles a spec value tap. It replaces any earlier value of the same spec, restyles that
     * spec's tabs, builds the sorted key and applies the matching spec group. Example: value 11 of
     * spec 1 and value 21 of spec 2 give the key "1:11,2:21"; choosing value 12 of spec 1
     * afterwards gives "1:12,2:21".
     */
    private void updateSelectTabs(TextView view, TextView tvGoodsPrice, TextView tvPopChooseSpec, ImageView goodsImage, TextView tvMemberPrice) {
        GoodsDetailModel.SpecListBean.SpecValueListBean bean = (GoodsDetailModel.SpecListBean.SpecValueListBean) view.getTag();
        /* 没选中就添加进行按规格分组选中 */
        if (!selectSpecValueListBean.contains(bean)) {
            //从已选中列表中删除站同一规格分组中选中的列表
            for (int i = 0; i < selectSpecValueListBean.size(); i++) {
                // Only the first entry with the same specId is removed, and since the list holds
                // at most one per spec, that is the only one. A tap on an already chosen value
                // changes nothing here.
                if (selectSpecValueListBean.get(i).getSpecId() == bean.getSpecId()) {
                    selectSpecValueListBean.remove(i);
                    break;
                }
            }
            selectSpecValueListBean.add(bean);
        }
        int parentId = bean.getSpecId();
        int id = bean.getSpecValuesId();

        // Only the tabs of the tapped spec are restyled; other specs keep their highlight.
        for (int i = 0; i < tvTabs.size(); i++) {
            GoodsDetailModel.SpecListBean.SpecValueListBean tabSpecValue = (GoodsDetailModel.SpecListBean.SpecValueListBean) tvTabs.get(i).getTag();
            if (tabSpecValue.getSpecId() == parentId) {
                if (id == tabSpecValue.getSpecValuesId()) {
                    tvTabs.get(i).setTextColor(getResources().getColor(R.color
                            .appThemeColor));
                    tvTabs.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
                } else {
                    tvTabs.get(i).setTextColor(getResources().getColor(R.color
                            .appThemeSubTitleColor));
                    tvTabs.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
                }
            }
        }

        // Sorting by specId makes the key independent of tap order, so it can equal a group's
        // idGroup when that string lists specs in ascending id order.
        Collections.sort(selectSpecValueListBean, new SortBySpecId());
        StringBuilder specBuilder = new StringBuilder();
        StringBuilder specNameBuilder = new StringBuilder();
        for (int i = 0; i < selectSpecValueListBean.size(); i++) {
            if (i == selectSpecValueListBean.size() - 1) {
                specBuilder.append(selectSpecValueListBean.get(i).getSpecId() + ":" + selectSpecValueListBean.get(i).getSpecValuesId());
                specNameBuilder.append(selectSpecValueListBean.get(i).getSpecValue());
            } else {
                specBuilder.append(selectSpecValueListBean.get(i).getSpecId() + ":" + selectSpecValueListBean.get(i).getSpecValuesId() + ",");
                specNameBuilder.append(selectSpecValueListBean.get(i).getSpecValue() + ",");
            }
        }
        // The matching group sets on the entity the logo (falling back to the product logo when
        // the group has none), price, seconds-kill flag, member price and keys. If all specs are
        // chosen and no group has matched by the last group, the key is cleared and a toast is
        // shown, which later stops AddToCartRequest.
        if (selectSpecValueListBean.size() > 0) {
            boolean flag = false;
            for (int i = 0; i < specGroupList.size(); i++) {
                if (specGroupList.get(i).getIdGroup().equals(specBuilder + "")) {
                    if (TextUtils.isEmpty(specGroupList.get(i).getLogo())) {
                        GlideUtils.loadImage(this, goodsDetailModel.getGoodsLogo(),
                                goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                    @Override
                                    public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                    }

                                    @Override
                                    public void onLoadingError(String url, Exception e) {
                                    }
                                }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                    } else {
                        goods.setGoodsLogo(specGroupList.get(i).getLogo());
                        GlideUtils.loadImage(this, specGroupList.get(i).getLogo(),
                                goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                    @Override
                                    public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                    }

                                    @Override
                                    public void onLoadingError(String url, Exception e) {
                                    }
                                }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                    }

                    GoodsDetailModel.SecondsKill secondsKill = specGroupList.get(i).getSecondsKill();
                    if (secondsKill != null) {
                        tvGoodsPrice.setText("¥" + String.format("%.2f", secondsKill.getKillPrice()));
                        goods.setGoodsSpecValuesPrice(secondsKill.getKillPrice());
                        goods.setSecKill(true);
                    } else {
                        tvGoodsPrice.setText("¥" + String.format("%.2f", specGroupList.get(i).getGoodsSpecValuesPrice()));
                        goods.setGoodsSpecValuesPrice(specGroupList.get(i).getGoodsSpecValuesPrice());
                        goods.setSecKill(false);
                    }
                    goods.setHaveMemberPriceFlag(specGroupList.get(i).isHaveMemberPriceFlag());
                    goods.setStoreMemberPrice(specGroupList.get(i).getStoreMemberPrice());
                    if (specGroupList.get(i).isHaveMemberPriceFlag()) {
                        tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", goods.getStoreMemberPrice()));
                    } else {
                        tvMemberPrice.setText("");
                    }
                    goods.setGoodsSpecId(specBuilder + "");
                    goods.setGoodsSpec(specGroupList.get(i).getGoodsSpec());
                    goods.setGoodsSpecValuesId(specGroupList.get(i).getGoodsSpecValuesId());
                    goods.setSpecGroupKey(specGroupList.get(i).getSpecGroupKey());
                    goods.setToStorePrice(specGroupList.get(i).getToStorePrice());
                    flag = true;
                } else if (selectSpecValueListBean.size() == specList.size() && i == specGroupList.size() - 1 && !flag) {
                    goods.setSpecGroupKey("");
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "无该规格商品!");
                }
                // The chosen-names text is set inside the loop, so it updates only when
                // specGroupList has at least one group.
                tvPopChooseSpec.setText("已选择" + specNameBuilder);
            }
        }
    }

    /**
     * 初始化规格弹窗 已有的数据
     */
    private void initPopTabs(TextView tvGoodsPrice, TextView tvPopChooseSpec,
                             TextView tv_goods_count, GoodsEntity goods, ImageView goodsImage, TextView tvMemberPrice) {
        // Restores the popup from the entity and earlier selections. For fromType 1 with nothing
        // selected yet, it applies the launching specGroupKey's group and preselects its values.
        // It then highlights chosen tabs, applies the group matching the selection (or the first
        // group when nothing is selected) and highlights the chosen delivery way.
        tv_goods_count.setText("" + goods.getCount());
        if (getIntent().getIntExtra("fromType", 0) == 1) {
            // In this mode the entity's key is reset from the intent every time the popup opens.
            goods.setSpecGroupKey(getIntent().getStringExtra("specGroupKey"));
            if (selectSpecValueListBean.size() == 0) {
                for (int i = 0; i < specGroupList.size(); i++) {
                    GoodsDetailModel.SpecGroupListBean goodGroup = specGroupList.get(i);
                    if (goodGroup.getSpecGroupKey().equals(getIntent().getStringExtra("specGroupKey"))) {
                        GoodsDetailModel.SecondsKill secondsKill = specGroupList.get(i).getSecondsKill();
                        goods.setGoodsSpecValuesId(goodGroup.getGoodsSpecValuesId());
                        goods.setGoodsSpec(goodGroup.getGoodsSpec());
                        goods.setToStorePrice(goodGroup.getToStorePrice());
                        if (secondsKill != null) {
                            goods.setGoodsSpecValuesPrice(secondsKill.getKillPrice());
                            goods.setSecKill(true);
                        } else {
                            goods.setGoodsSpecValuesPrice(specGroupList.get(i).getGoodsSpecValuesPrice());
                            goods.setSecKill(false);
                        }
                        goods.setHaveMemberPriceFlag(specGroupList.get(i).isHaveMemberPriceFlag());
                        goods.setStoreMemberPrice(specGroupList.get(i).getStoreMemberPrice());
                        if (specGroupList.get(i).isHaveMemberPriceFlag()) {
                            tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", goods.getStoreMemberPrice()));
                        } else {
                            tvMemberPrice.setText("");
                        }
                        if (specList.size() == 0) {
                        } else {
                            for (int j = 0; j < specList.size(); j++) {
                                for (int k = 0; k < specList.get(j).getSpecValueList().size(); k++) {
                                    // idGroup is split into "specId:valuesId" pairs, and each
                                    // value whose valuesId equals a pair's second part is
                                    // preselected. Example: "1:11,2:21" preselects values 11 and
                                    // 21. Pairs without a colon are skipped, and Integer.valueOf
                                    // throws if the second part is not a number.
                                    String str = goodGroup.getIdGroup();
                                    String s[] = str.split(",");
                                    for (int l = 0; l < s.length; l++) {
                                        if (s[l].split(":").length > 1 && specList.get(j).getSpecValueList().get(k).getSpecValuesId() == Integer.valueOf(s[l].split(":")[1])) {
                                            GoodsDetailModel.SpecListBean.SpecValueListBean bean = specList.get(j).getSpecValueList().get(k);
                                            selectSpecValueListBean.add(bean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For each spec, highlights the selected value and greys the others. Specs with no
        // selection keep the style from their layout.
        for (int i = 0; i < tvTabs.size(); i++) {
            GoodsDetailModel.SpecListBean.SpecValueListBean tabSpecValue = (GoodsDetailModel.SpecListBean.SpecValueListBean) tvTabs.get(i).getTag();
            //已有的数据显示选中
            for (int j = 0; j < selectSpecValueListBean.size(); j++) {
                GoodsDetailModel.SpecListBean.SpecValueListBean bean = selectSpecValueListBean.get(j);
                if (bean.getSpecId() == tabSpecValue.getSpecId()) {
                    if (bean.getSpecValuesId() == tabSpecValue.getSpecValuesId()) {
                        tvTabs.get(i).setTextColor(getResources().getColor(R.color
                                .appThemeColor));
                        tvTabs.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
                    } else {
                        tvTabs.get(i).setTextColor(getResources().getColor(R.color
                                .appThemeSubTitleColor));
                        tvTabs.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
                    }
                }
            }
        }


        // Builds the key the same way as updateSelectTabs, but shows no toast when no group
        // matches.
        Collections.sort(selectSpecValueListBean, new SortBySpecId());
        StringBuilder specBuilder = new StringBuilder();
        StringBuilder specNameBuilder = new StringBuilder();
        for (int i = 0; i < selectSpecValueListBean.size(); i++) {
            if (i == selectSpecValueListBean.size() - 1) {
                specBuilder.append(selectSpecValueListBean.get(i).getSpecId() + ":" + selectSpecValueListBean.get(i).getSpecValuesId());
                specNameBuilder.append(selectSpecValueListBean.get(i).getSpecValue());
            } else {
                specBuilder.append(selectSpecValueListBean.get(i).getSpecId() + ":" + selectSpecValueListBean.get(i).getSpecValuesId() + ",");
                specNameBuilder.append(selectSpecValueListBean.get(i).getSpecValue() + ",");
            }
        }
        if (selectSpecValueListBean.size() > 0) {
            for (int i = 0; i < specGroupList.size(); i++) {
                if ((specBuilder + "").equals(specGroupList.get(i).getIdGroup())) {
                    GoodsDetailModel.SecondsKill secondsKill = specGroupList.get(i).getSecondsKill();
                    if (TextUtils.isEmpty(specGroupList.get(i).getLogo())) {
                        GlideUtils.loadImage(this, goodsDetailModel.getGoodsLogo(),
                                goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                    @Override
                                    public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                    }

                                    @Override
                                    public void onLoadingError(String url, Exception e) {
                                    }
                                }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                    } else {
                        goods.setGoodsLogo(specGroupList.get(i).getLogo());
                        GlideUtils.loadImage(this, specGroupList.get(i).getLogo(),
                                goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                    @Override
                                    public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                    }

                                    @Override
                                    public void onLoadingError(String url, Exception e) {
                                    }
                                }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                    }

                    if (secondsKill != null) {
                        tvGoodsPrice.setText("¥" + String.format("%.2f", secondsKill.getKillPrice()));
                        goods.setGoodsSpecValuesPrice(secondsKill.getKillPrice());
                        goods.setSecKill(true);
                    } else {
                        tvGoodsPrice.setText("¥" + String.format("%.2f", specGroupList.get(i).getGoodsSpecValuesPrice()));
                        goods.setGoodsSpecValuesPrice(specGroupList.get(i).getGoodsSpecValuesPrice());
                        goods.setSecKill(false);
                    }
                    if (specGroupList.get(i).isHaveMemberPriceFlag()) {
                        tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", goods.getStoreMemberPrice()));
                    } else {
                        tvMemberPrice.setText("");
                    }
                    goods.setHaveMemberPriceFlag(specGroupList.get(i).isHaveMemberPriceFlag());
                    goods.setStoreMemberPrice(specGroupList.get(i).getStoreMemberPrice());
                    goods.setGoodsSpec(specGroupList.get(i).getGoodsSpec());
                    goods.setGoodsSpecId(specBuilder + "");
                    goods.setGoodsSpecValuesId(specGroupList.get(i).getGoodsSpecValuesId());
                    goods.setSpecGroupKey(specGroupList.get(i).getSpecGroupKey());
                }
                tvPopChooseSpec.setText("已选择" + specNameBuilder);
            }
        } else {
            //未选择可查看数据
            if (specGroupList.size() > 0) {
                // With nothing selected, the first group supplies the entity's default price,
                // seconds-kill flag, member price, keys and logo. The displayed price text is not
                // changed here.
                GoodsDetailModel.SecondsKill secondsKill = specGroupList.get(0).getSecondsKill();
                if (secondsKill != null) {
                    goods.setGoodsSpecValuesPrice(secondsKill.getKillPrice());
                    goods.setSecKill(true);
                } else {
                    goods.setGoodsSpecValuesPrice(specGroupList.get(0).getGoodsSpecValuesPrice());
                    goods.setSecKill(false);
                }
                goods.setHaveMemberPriceFlag(specGroupList.get(0).isHaveMemberPriceFlag());
                goods.setStoreMemberPrice(specGroupList.get(0).getStoreMemberPrice());
                if (specGroupList.get(0).isHaveMemberPriceFlag()) {
                    tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", goods.getStoreMemberPrice()));
                } else {
                    tvMemberPrice.setText("");
                }
                goods.setGoodsSpec(specGroupList.get(0).getGoodsSpec());
                goods.setGoodsSpecId(specGroupList.get(0).getIdGroup());
                goods.setGoodsSpecValuesId(specGroupList.get(0).getGoodsSpecValuesId());
                goods.setSpecGroupKey(specGroupList.get(0).getSpecGroupKey());
                if (TextUtils.isEmpty(specGroupList.get(0).getLogo())) {
                    GlideUtils.loadImage(this, goodsDetailModel.getGoodsLogo(),
                            goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                @Override
                                public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                }

                                @Override
                                public void onLoadingError(String url, Exception e) {
                                }
                            }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                } else {
                    goods.setGoodsLogo(specGroupList.get(0).getLogo());
                    GlideUtils.loadImage(this, specGroupList.get(0).getLogo(),
                            goodsImage, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                                @Override
                                public void onLoadingComplete(final String imageUri, ImageView view, GlideDrawable loadedImage) {
                                }

                                @Override
                                public void onLoadingError(String url, Exception e) {
                                }
                            }, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
                }
            }
        }

        // Highlights the tab of the delivery way already on the entity, for example one tapped in
        // an earlier popup. With none chosen, all tabs are grey.
        for (int i = 0; i < tvPostageTabs.size(); i++) {
            DeliveryWayEntity deliveryWayEntity = (DeliveryWayEntity) tvPostageTabs.get(i).getTag();
            if(goods.getDeliveryWay() != null && deliveryWayEntity.getDeliveryWayId()== this.goods.getDeliveryWay().getDeliveryWayId()){
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color
                        .appThemeColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
            } else {
                tvPostageTabs.get(i).setTextColor(getResources().getColor(R.color
                        .appThemeSubTitleColor));
                tvPostageTabs.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
            }

        }
    }

    /**
     * 查看购物车数量
     */
    private void getCartCount() {
        // Fresh responses set the badge and post REFRESH_SHOPPING_CAR. Cached responses arrive as
        // raw JSON, are parsed with Gson into BaseResultEntity and only set the badge. The store
        // id comes from the same preference key as the detail request.
        ShoppingCartCountApi api = new ShoppingCartCountApi(new HttpOnNextListener<ShoppingCartGoodsModel>() {
            @Override
            public void onNext(ShoppingCartGoodsModel model) {
                qb.setBadgeNumber(model.getCartCount());
                RxBus.getDefault().post(Constants.REFRESH_SHOPPING_CAR, new CommonEvent("购物车刷新"));
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                BaseResultEntity<ShoppingCartGoodsModel> resultEntity = (BaseResultEntity<ShoppingCartGoodsModel>) new Gson().fromJson(string,
                        new TypeToken<BaseResultEntity<ShoppingCartGoodsModel>>() {
                        }.getType());
                qb.setBadgeNumber(resultEntity.getData().getCartCount());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setStoreId(SharedPreferencesUtils.getParam(this,
                UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setCloseMall(UserHelper.getInstance().isCloseMall()+"");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 跳转到客服聊天页面（通过会员会话）
     */
    public void getCustomer(final Context mContext, final int storeId, final int fromGoodsId) {
        // Fetches the chat contact, saves it and opens ChatActivity. mContext must be an
        // RxAppCompatActivity because of the cast below. Nick and phone: storeId 0, or a non-zero
        // fromGoodsId, uses name and phone with user type 9; a non-zero storeId with fromGoodsId 0
        // uses employee name and contact.
        GetCustomerApi customerApi = new GetCustomerApi(new HttpOnNextListener<MessageContacts>() {
            @Override
            public void onNext(MessageContacts messageContacts) {
                // Closes the loading view shown in pushGoods. A null contact or an empty imKey
                // opens no chat.
                mLoadView.CancleLoadView();
                if (messageContacts != null) {
                    if (!TextUtils.isEmpty(messageContacts.getImKey())) {
                        EaseUser easeUser = new EaseUser(messageContacts.getImKey());
                        MyLog.e("alex", "storeId===" + storeId);
                        MyLog.e("alex", "fromGoodsId===" + fromGoodsId);
                        MyLog.e("alex", "messageContacts.getName()==" + messageContacts.getName() +
                                "\nmessageContacts.getEmployeesName()==" + messageContacts.getEmployeesName());
                        if (storeId != 0) {
                            if (fromGoodsId != 0) {
                                easeUser.setNick(messageContacts.getName());
                                easeUser.setPhone(messageContacts.getPhone());
                                easeUser.setUserType(9);
                            } else {
                                easeUser.setNick(messageContacts.getEmployeesName());
                                easeUser.setPhone(messageContacts.getContact());
                            }
                        } else {
                            easeUser.setNick(messageContacts.getName());
                            easeUser.setPhone(messageContacts.getPhone());
                            easeUser.setUserType(9);
                        }
                        easeUser.setAvatar(messageContacts.getUserLogo());
                        easeUser.setEmployeeId(messageContacts.getStoreEmployeesId() + "");
                        MessageHelper.getInstance().saveContact(easeUser);
                        Intent intent = new Intent(GoodsDetailActivity.this, ChatActivity.class);
                        intent.putExtra("userId", messageContacts.getImKey());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.CancleLoadView();
                MyLog.e("sam", "====" + e.getMessage());
                PhoneUtils.ShowToastMessage(mContext, "暂无客服信息");
            }
        }, (RxAppCompatActivity) mContext);
        customerApi.setSession(UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
        // A non-zero fromGoodsId sends store id "0" instead of the given storeId.
        if (fromGoodsId != 0) {
            customerApi.setStoreId("0");
        } else {
            customerApi.setStoreId(storeId + "");
        }
        customerApi.setType("goods");
        HttpManager.getInstance().doHttpDeal(customerApi);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies a store chosen in SelectServiceStoreActivity. The serializable extra carries
        // name, id and fee, which are shown and stored on the entity with needInstall set to true.
        // The arrow stays visible so the bound row can reopen the picker. Example: a fee of 25
        // reads "¥25.00".
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SELECT_STORE_TYPE && resultCode == RESULT_OK){
            llNoBindStore.setVisibility(View.GONE);
            llBindStore.setVisibility(View.VISIBLE);
            ivSelectStore.setVisibility(View.VISIBLE);
            SelectStoreModel selectStoreModel = (SelectStoreModel) data.getSerializableExtra("czy_ownertransmission_content");
            String tvInstallMoneyStr = "参考安装费: <font color='#09c0c7'>¥"+
                    String.format("%.2f", selectStoreModel.getServicePrice())+"</font>";
            tvServiceStore.setText("服务门店:"+selectStoreModel.getStoreName());
            tvInstallMoney.setText(Html.fromHtml(tvInstallMoneyStr));
            goods.setServiceInstallStoreId(selectStoreModel.getStoreId());
            goods.setInstallStoreName(selectStoreModel.getStoreName());
            goods.setServicePrice(selectStoreModel.getServicePrice());
            goods.setNeedInstall(true);
        }
    }

    /**
     * 获取剩余数量
     */
    public void getGoodsRemainCount(final List<GoodsEntity> goodsEntities) {
        // Checks the remaining count before buying. Ids, keys and counts are joined with commas in
        // list order. Example: ids 5 and 7 with counts 1 and 2 give "5,7" and "1,2", while a
        // single entity gives no comma.
        GoodsRemainCountApi remainCountApi = new GoodsRemainCountApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // On success the popup closes, and ConfirmOrderActivity opens with the list, the
                // CART jump type, "isShoppingCar" "2" and isSecKill. The launching intent's source
                // type and id are copied onto goods before the activity starts.
                popWnd.dismiss();
                Intent intent = new Intent(GoodsDetailActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("czy_ownertransmission_content", (Serializable) goodsEntities);
                intent.putExtra("goods_type_key", ConfirmOrderActivity.ConfirmOrderJumpType.CART);
                intent.putExtra("isShoppingCar", "2");
                intent.putExtra("isSecKill", isSecKill);
                String fromType = getIntent().getStringExtra("mFromType");
                String fromTypeId = getIntent().getStringExtra("mFromTypeId");
                if(!TextUtils.isEmpty(fromTypeId)){
                    goods.setFromTypeId(fromTypeId);
                }

                if(!TextUtils.isEmpty(fromType)){
                    goods.setFromType(fromType);
                }
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        remainCountApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder specBuilder = new StringBuilder();
        StringBuilder countBuilder = new StringBuilder();
        for (int i = 0; i < goodsEntities.size(); ) {
            // The ++i inside this append advances the loop, so this line and the next two compare
            // size with the already incremented i and read entry i - 1.
            stringBuilder.append(goodsEntities.size() == ++i ? goodsEntities.get(i - 1).getGoodsId() + "" : goodsEntities.get(i - 1).getGoodsId() + ",");
            specBuilder.append(goodsEntities.size() == i ? goodsEntities.get(i - 1).getSpecGroupKey() + "" : goodsEntities.get(i - 1).getSpecGroupKey() + ",");
            countBuilder.append(goodsEntities.size() == i ? goodsEntities.get(i - 1).getCount() + "" : goodsEntities.get(i - 1).getCount() + ",");
        }
        //转换成字串
        remainCountApi.setGoodsIds(stringBuilder + "");
        remainCountApi.setSpecGroupKeys(specBuilder + "");
        remainCountApi.setNumbers(countBuilder + "");
        remainCountApi.setFormShoppingCar("false");
        HttpManager.getInstance().doHttpDeal(remainCountApi);
    }

    /**
     * 推送商品给客服并打开聊天
     */
    public void pushGoods(Context mContext, int storeId, int fromGoodsId) {
        // Sends the product to customer service, then opens chat. The loading view shown here is
        // closed in onFinished after any outcome. The logo is sent only when mModel has one.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example" +"/own/pushGoods");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("goodsId", goodsDetailModel.getGoodsId() + "");
        if (!StringUtils.isEmpty(mModel.getGoodsLogo()))
            params.addBodyParameter("goodsLogo", goodsDetailModel.getGoodsLogo());
        params.addBodyParameter("minPrice", goodsDetailModel.getPrice() + "");
        MyLog.e("sam", goodsDetailModel.getPrice() + "");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // On a true flag, the checked response is parsed: an imKey containing "adm" opens
                // chat with it directly, and any other non-empty key goes through getCustomer with
                // the given store id and fromGoodsId. On a false flag, the customer-service toast
                // is shown except for error code 110.
                String response = PhoneUtils.checkResponseFlagLogin(GoodsDetailActivity.this, result);
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                int errorCode = JsonUtil.getJsonValuesInt(result, "errorCode");
                MyLog.e("sam", result);
                try {
                    if (flag) {
                        PushGoodsModel pushGoodsModel = GsonUtils.fromJson(response, PushGoodsModel.class);
                        if (pushGoodsModel != null) {
                            if (!TextUtils.isEmpty(pushGoodsModel.getImKey())) {
                                if (pushGoodsModel.getImKey().contains("adm")) {
                                    Intent intent = new Intent(GoodsDetailActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", pushGoodsModel.getImKey());
                                    startActivity(intent);
                                    mLoadView.CancleLoadView();
                                } else {
                                    getCustomer(mContext, storeId, fromGoodsId);
                                }
                            }
                        }
                    } else {
                        if (errorCode != 110) {
                            PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, getResources().getString(R.string.customer_service_toast));
                            mLoadView.CancleLoadView();
                        }
                    }
                } catch (Exception e) {
                    Log.e("max", "解析失败!");
                    e.printStackTrace();
                    mLoadView.CancleLoadView();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }


    /**
     * 支付成功后关闭页面
     */
    @Subscribe(code = Constants.ORDER_PAYMENT_SECCESS_CODE, threadMode = ThreadMode.MAIN)
    public void onPaymentSuccess(CommonEvent event) {
        // Runs on the main thread for ORDER_PAYMENT_SECCESS_CODE and closes the product screen.
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example from the cart, so the badge reflects
        // changes made elsewhere. It is skipped when logged out.
        super.onResume();
        if (UserHelper.getInstance().isLogined()) {
            getCartCount();
        }
    }

    private void showShareDialog(String imageURL, String text, String details, String goodsId, String specGroupKey) {
        // Builds the share link from goodsId and specGroupKey, and strips HTML tags from the name
        // to use as both title and text. The same link is passed twice. Example: goodsId "5" and
        // an empty key end the link with "/pub/goodsView?goodsId=5&specGroupKey=".
        if(TextUtils.isEmpty(imageURL)){
            try{
                AssetsFileUtils.getImageFromAssetsFile(this, "owner_share_icon.png");
            }catch (Exception e) {
            }
        }
        String goodsViewUrl = "http://api.shop.example"+"/pub/goodsView?goodsId=" + goodsId + "&specGroupKey=" + specGroupKey;
        ShareUtils.showShare(this, null, false, goodsViewUrl, PhoneUtils.delHTMLTag(text),
                PhoneUtils.delHTMLTag(text), imageURL, goodsViewUrl);
    }

    /**
     * Orders spec values by ascending specId for key building. The subtraction needs ids whose
     * difference fits in an int.
     */
    class SortBySpecId implements Comparator<GoodsDetailModel.SpecListBean.SpecValueListBean> {
        @Override
        public int compare(GoodsDetailModel.SpecListBean.SpecValueListBean o1,
                           GoodsDetailModel.SpecListBean.SpecValueListBean o2) {
            return o1.getSpecId() - o2.getSpecId();
        }

    }

    @Subscribe(code = Constants.GOODS_SHARE_CODE, threadMode = ThreadMode.MAIN)
    public void event(ShareEvent event){
        // A share result of type "1" with a non-empty session shows a toast and reports the share;
        // other types are ignored.
        if ("1".equals(event.getType())) {
            if (!StringUtils.isEmpty(UserHelper.getInstance().getSession(this))){
                PhoneUtils.ShowToastMessage(this,"分享成功");
                getGoodsShare();
            }
        }
    }

    public void getGoodsShare(){
        // Reports a share of the loaded product. It returns while mModel is null, and the response
        // is ignored.
        if(mModel == null){
            return;
        }
        GoodsShareApi shareApi = new GoodsShareApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object obj) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        shareApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        shareApi.setGoodsId(mModel.getGoodsId()+"");
        HttpManager.getInstance().doHttpDeal(shareApi);
    }

    private void getCouponsData(String couponsGroupId) {
        // Claims the coupon group. A true flag shows a success toast; otherwise the server's "exp"
        // text is shown. Errors are only logged, and onFinished closes the loading view after any
        // outcome.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example" +"/own/receiveCoupons");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("couponsGroupId", couponsGroupId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MyLog.e("alex", "onSuccess==" + result);
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                if (flag) {
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this, "领取成功");
                }else{
                    PhoneUtils.ShowToastMessage(GoodsDetailActivity.this,exp);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("alex", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

}
