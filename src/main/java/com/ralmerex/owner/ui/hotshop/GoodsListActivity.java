/*
 * Shows a paged, sortable list of goods and lets the user narrow it by brand through a drop-down
 * popup. The goodsType intent extra picks one of four request families, used both for goods pages
 * in getDataList and for the brand list in getBrandData: 0 platform, 2 supplier, 3 store, and any
 * other value the owner's store. onRefresh and onLoadMore set the shared page counter and call
 * getDataList, whose callbacks hand each page to setDataList. The sort buttons and the brand popup
 * change queryField and goodsBrandId, then clear the adapter and reload from page 1, so each
 * request reads these fields when it is built.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GoodsListAdapter;
import com.ralmerex.owner.api.BrandH5ListApi;
import com.ralmerex.owner.api.BrandListApi;
import com.ralmerex.owner.api.BrandStoreH5ListApi;
import com.ralmerex.owner.api.HotShopGoodsListApi;
import com.ralmerex.owner.api.HotShopStoreListApi;
import com.ralmerex.owner.api.HotShopSupplierListApi;
import com.ralmerex.owner.api.StoreBrandListApi;
import com.ralmerex.owner.api.StoreGoodsListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BrandListModel;
import com.ralmerex.owner.entity.GoodsListModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.TagsLayout;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /*平台页面入口*/
    private static final int PLATFORM_TYPE = 0;
    /*商品分类和搜索商品*/
    private static final int CLASSIFY_TYPE = 0;
    /*供应商*/
    private static final int SUPPLIER_TYPE = 2;
    /*门店*/
    private static final int STORE_TYPE = 3;

    @BindView(R.id.rv_goods_list)
    EasyRecyclerView rvGoodsList;
    @BindView(R.id.tv_page_title_center)
    TextView tvPageTitleCenter;
    @BindView(R.id.iv_screen_condition)
    ImageView ivScreenCondition;
    @BindView(R.id.tv_screen_condition)
    TextView tvScreenCondition;
    @BindView(R.id.ll_screen_condition)
    LinearLayout llScreenCondition;
    @BindView(R.id.iv_order_by_price)
    ImageView ivOrderByPrice;
    @BindView(R.id.tv_order_by_price)
    TextView tvOrderByPrice;
    @BindView(R.id.ll_order_by_price)
    LinearLayout llOrderByPrice;
    @BindView(R.id.tv_order_by_sales)
    TextView tvOrderBySales;


    /**
     * Created on the first filter tap after the brand list arrives, then reused: later taps show
     * this same window without another brand request.
     */
    private PopupWindow popWnd;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Kept when the user switches to sales order, so returning to price order resumes the last
     * direction (see the price branch of onViewClicked).
     */
    private boolean priceDesc = false; //当前价格排序状态
    /**
     * True after entry and after each sales tap; while true, a price tap applies priceDesc
     * unchanged instead of flipping it.
     */
    private boolean isFirst = true;
    /**
     * Title views of the brand tags, in the same order as goodsBrandList; updateTextView indexes
     * both lists with the same i, so they must be rebuilt together.
     */
    private List<TextView> screenTextViews = new ArrayList<>();
    /**
     * 1-based page sent with each list request; reset to 1 on refresh or re-sort, advanced by
     * onLoadMore, and read by setDataList to detect an empty first page.
     */
    private int page = 1;
    /**
     * Bound to the looper of the thread that creates the activity; refresh and load-more work is
     * posted here so it runs after the current callback returns.
     */
    private Handler handler = new Handler();
    private String queryField = "salesDown";//默认为按销量降序（salesDown/priceUp/priceDown）
    /**
     * Read once in initViews from the "goodsType" extra with default 0, so an Intent without it
     * gets the platform requests.
     */
    private int goodsType;
    //商品品牌Id
    private int goodsBrandId = 0;
    //商品品牌列表
    private List<BrandListModel.BrandListBean> goodsBrandList = new ArrayList<>();

    /**
     * Sent with brand and goods requests in the platform, supplier and store branches; the
     * owner-store branch sends no activity id.
     */
    private String goodsActivityId;
    /**
     * Only forwarded to GoodsDetailActivity on item tap; no list request here uses them.
     */
    private String mFromType, mFromTypeId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // TextUtils.isEmpty covers both a missing and an empty "title" extra, so either falls back
        // to the stock title.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvPageTitleCenter.setText(R.string.goods_list);
        } else {
            tvPageTitleCenter.setText(getIntent().getStringExtra("title"));
        }

        //商品类型，为区别加载不同的Api(平台商品/供应商商品/门店商品)
        goodsType = getIntent().getIntExtra("goodsType", 0);

        goodsActivityId = getIntent().getStringExtra("goodsActivityId");
        // 0 means no brand filter and is also the default when the extra is absent; a nonzero
        // value is sent with the first request and highlighted when the popup is built.
        goodsBrandId = getIntent().getIntExtra("goodsBrandId", 0);

        mFromType = getIntent().getStringExtra("mFromType");//商城首页菜单下标
        mFromTypeId = getIntent().getStringExtra("mFromTypeId");//商品分类ID；

        // Initial indicators match queryField's default salesDown: sales label on, price and
        // filter labels off, price arrow in its normal image, the same state the sales branch of
        // onViewClicked sets.
        tvOrderBySales.setEnabled(true);
        tvOrderByPrice.setEnabled(false);
        tvScreenCondition.setEnabled(false);
        ivScreenCondition.setEnabled(false);
        ivOrderByPrice.setEnabled(priceDesc);
        ivOrderByPrice.setImageResource(R.drawable.selector_arrow_normal);
        // initGoods ends with onRefresh, which posts the first page request; that request reads
        // the extras stored above.
        initGoods();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Wires the adapter, divider, footer states and item clicks, registers the refresh listener,
     * and triggers the first load.
     */
    private void initGoods() {

        goodsListAdapter = new GoodsListAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvGoodsList.setAdapterWithProgress(goodsListAdapter);
        rvGoodsList.setLayoutManager(layoutManager);
        rvGoodsList.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_decoration));
        // This activity is the load-more listener, so reaching the footer calls onLoadMore, which
        // fetches the next page.
        goodsListAdapter.setMore(R.layout.view_more, this);
        // Tapping the end-of-list footer calls resumeMore instead of doing nothing.
        goodsListAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                goodsListAdapter.resumeMore();
            }
        });

        //错误页面配置
        goodsListAdapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            // Both showing and tapping the error footer call resumeMore, the counterpart of the
            // pauseMore that setDataList and onLoadMore issue when offline.
            @Override
            public void onErrorShow() {
                goodsListAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                goodsListAdapter.resumeMore();
            }
        });

        // The cast assumes every row is a GoodsListModel.GoodsPageBean.ListBean, which holds
        // because setDataList adds only lists of that type.
        goodsListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object parentData) {
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", ((GoodsListModel.GoodsPageBean.ListBean) parentData).getGoodsId());
                // The two origin extras pass through unchanged, so the detail page receives the
                // same values this page got.
                intent.putExtra("mFromType", mFromType);
                intent.putExtra("mFromTypeId", mFromTypeId);
                MyLog.e("yang", "GoodList__mFromTypeId==" + mFromTypeId);
                startActivity(intent);
            }
        });

        // Registering before onRefresh lets swipe gestures run the same clear-and-load path as the
        // first load.
        rvGoodsList.setRefreshListener(this);
        onRefresh();
    }

    /**
     * 获取品牌列表数据并弹出筛选框
     */
    private void getBrandData(View view) {
        /*判断是平台还是供应商页面*/
        if (goodsType == PLATFORM_TYPE) {
            // Platform branch: the response wraps the brands in a BrandListModel, while the
            // supplier and store callbacks get the list directly. onNext copies it into
            // goodsBrandList, then builds and shows the popup under the tapped view.
            BrandListApi brandListApi = new BrandListApi(new HttpOnNextListener<BrandListModel>() {
                @Override
                public void onNext(BrandListModel model) {
                    List<BrandListModel.BrandListBean> goodsBrandListModels = model.getBrandList();
                    //初始化pop内容
                    initPop(goodsBrandListModels);
                    showScreenPop(view);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this);

            brandListApi.setSession(UserHelper.getInstance().getSession(this));
            // The SharedPreferences key is prefixed with the current account, so each account
            // keeps its own bound store; with nothing stored the default 0 is sent as "0".
            brandListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            // "fromType" defaults to 0, which equals CLASSIFY_TYPE, so without the extra brands
            // are scoped by "categoryId" (also default 0); only a nonzero fromType switches to the
            // "searchStr" name search. getDataList uses the same rule.
            if (getIntent().getIntExtra("fromType", 0) == CLASSIFY_TYPE) {//按分类
                brandListApi.setCategoryId("" + getIntent().getIntExtra("categoryId", 0));
            } else {//商品搜索
                brandListApi.setGoodsName(getIntent().getStringExtra("searchStr"));
            }

            brandListApi.setGoodsActivityId(goodsActivityId);

            HttpManager.getInstance().doHttpDeal(brandListApi);
        } else if (goodsType == SUPPLIER_TYPE) {//供应商H5商品列表页面

            // Supplier branch: scoped by the "supplierId" extra and the activity id; no category
            // or search term is sent.
            BrandH5ListApi brandListApi = new BrandH5ListApi(new HttpOnNextListener<List<BrandListModel.BrandListBean>>() {
                @Override
                public void onNext(List<BrandListModel.BrandListBean> goodsBrandListModels) {
                    //初始化pop内容
                    initPop(goodsBrandListModels);
                    showScreenPop(view);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this);

            brandListApi.setSession(UserHelper.getInstance().getSession(this));
            //从上一个页面获取
            brandListApi.setSupplierId(getIntent().getStringExtra("supplierId"));
            brandListApi.setGoodsActivityId(goodsActivityId);
            HttpManager.getInstance().doHttpDeal(brandListApi);
        } else if (goodsType == STORE_TYPE) {//获取门店品牌列表

            // Store branch: the store id is the "storeId" extra when non-empty, otherwise the
            // account's bound store from SharedPreferences.
            BrandStoreH5ListApi brandListApi = new BrandStoreH5ListApi(new HttpOnNextListener<List<BrandListModel.BrandListBean>>() {
                @Override
                public void onNext(List<BrandListModel.BrandListBean> goodsBrandListModels) {
                    //初始化pop内容
                    initPop(goodsBrandListModels);
                    showScreenPop(view);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this);

            brandListApi.setSession(UserHelper.getInstance().getSession(this));

            if (StringUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
                //从本地获取
                brandListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            } else {
                //从上一个页面获取
                brandListApi.setStoreId(getIntent().getStringExtra("storeId"));
            }
            brandListApi.setGoodsActivityId(goodsActivityId);
            HttpManager.getInstance().doHttpDeal(brandListApi);
        } else {//店主端商品列表
            // Owner-store branch for any goodsType other than 0, 2 or 3; it sends no goods
            // activity id.
            StoreBrandListApi brandListApi = new StoreBrandListApi(new HttpOnNextListener<BrandListModel>() {
                @Override
                public void onNext(BrandListModel model) {
                    List<BrandListModel.BrandListBean> goodsBrandListModels = model.getBrandList();
                    //初始化pop内容
                    initPop(goodsBrandListModels);
                    showScreenPop(view);
                }

                // A cached response only refills goodsBrandList; the popup is built in onNext, so
                // tags appear only after a live response.
                @Override
                public void onCacheNext(String cache) {
                    super.onCacheNext(cache);
                    BaseResultEntity<BrandListModel> entity = new Gson().fromJson(cache, new TypeToken<BaseResultEntity<BrandListModel>>() {
                    }.getType());
                    BrandListModel data = entity.getData();
                    List<BrandListModel.BrandListBean> brandList1 = data.getBrandList();
                    //初始化pop内容
                    initPop(brandList1);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this);

            brandListApi.setSession(UserHelper.getInstance().getSession(this));
            brandListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));

            if (getIntent().getIntExtra("fromType", 0) == CLASSIFY_TYPE) {//按分类
                brandListApi.setCategoryId("" + getIntent().getIntExtra("categoryId", 0));
            } else {//商品搜索
                brandListApi.setGoodsName(getIntent().getStringExtra("searchStr"));
            }

            HttpManager.getInstance().doHttpDeal(brandListApi);
        }

    }

    /**
     * 初始化popwindow内容
     */
    private void initPop(List<BrandListModel.BrandListBean> goodsBrandListModels) {
        // Replaces rather than appends, so goodsBrandList holds only the latest response and
        // showScreenPop builds one tag per entry.
        goodsBrandList.clear();
        goodsBrandList.addAll(goodsBrandListModels);
    }


    /**
     * Both sort buttons clear the adapter and reset page to 1 before calling getDataList directly,
     * so the new order starts from the first page; the filter button only shows the popup.
     */
    @OnClick({R.id.ll_order_by_sales, R.id.ll_order_by_price, R.id.ll_screen_condition, R.id.btn_page_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_page_title_left://返回
                this.finish();
                break;
            case R.id.ll_order_by_sales://按照销量排序
                // Resetting isFirst makes the next price tap reuse priceDesc instead of flipping
                // it.
                isFirst = true;
                queryField = "salesDown";
                tvOrderBySales.setEnabled(true);
                tvOrderByPrice.setEnabled(false);
                tvScreenCondition.setEnabled(false);
                ivScreenCondition.setEnabled(false);
                ivOrderByPrice.setEnabled(priceDesc);
                ivOrderByPrice.setImageResource(R.drawable.selector_arrow_normal);
                // Clearing before the request keeps rows of the old order from mixing with the new
                // first page.
                goodsListAdapter.clear();
                page = 1;
                getDataList();
                break;
            case R.id.ll_order_by_price://按照价格排序
                tvOrderBySales.setEnabled(false);
                tvOrderByPrice.setEnabled(true);
                tvScreenCondition.setEnabled(false);
                ivScreenCondition.setEnabled(false);
                // Worked sequence: from entry priceDesc is false, so the first price tap sends
                // priceUp; a second tap flips it and sends priceDown; after a sales tap the next
                // price tap sends priceDown again, because isFirst blocks the flip.
                if (!isFirst) {
                    priceDesc = !priceDesc;
                }
                if (priceDesc) {
                    queryField = "priceDown";
                } else {
                    queryField = "priceUp";
                }
                isFirst = false;
                // The arrow's enabled state follows priceDesc, so its drawable state reflects the
                // current direction.
                ivOrderByPrice.setEnabled(priceDesc);
                ivOrderByPrice.setImageResource(R.drawable.selector_arrow_selected);
                goodsListAdapter.clear();
                page = 1;
                getDataList();
                break;
            case R.id.ll_screen_condition:
                // The filter label and icon stay enabled until the popup's dismiss listener turns
                // them off.
                tvScreenCondition.setEnabled(true);
                ivScreenCondition.setEnabled(true);
                // The first tap has no window yet and requests the brand list, whose callback
                // builds and shows it; later taps reshow the existing window and dim the screen at
                // once.
                if (popWnd != null) {
                    popWnd.showAsDropDown(view);
                    setAlpha();
                } else {
                    //点击后弹出条件筛选
                    getBrandData(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化pop
     */
    private void showScreenPop(View view) {
        // Cleared first because every tag is rebuilt from goodsBrandList, keeping screenTextViews
        // index-aligned with it.
        screenTextViews.clear();
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_screen, null);

        // Full width and content height; it is shown below the anchor view.
        popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x77000000);
        popWnd.setBackgroundDrawable(dw);
        popWnd.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable so the window can be dismissed from outside it, which
        // runs the dismiss listener set below.
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);


        TagsLayout tagsLayout = contentView.findViewById(R.id.tags_goods_screen);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // One tag per brand; only a brand whose id equals a nonzero goodsBrandId starts
        // highlighted, the others keep the layout's default look.
        for (int i = 0; i < goodsBrandList.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_screen_brand, null);
            TextView tv_screen_item = itemView.findViewById(R.id.tv_screen_item);

            if (goodsBrandId != 0) {

                if (goodsBrandList.get(i).getGoodsBrandId() == goodsBrandId) {
                    tv_screen_item.setTextColor(getResources().getColor(R.color.appThemeColor));
                    tv_screen_item.setBackgroundResource(R.drawable.shape_app_theme_frame);
                }

            }

            tv_screen_item.setText(goodsBrandList.get(i).getChName());
            // The brand id is stored as the tag and read back in updateTextView with an int cast.
            tv_screen_item.setTag(goodsBrandList.get(i).getGoodsBrandId());

            itemView.setTag(false);
            screenTextViews.add(tv_screen_item);

            // A tag tap toggles the selection, closes the popup and restores alpha, then reloads
            // from page 1 through onRefresh with the new goodsBrandId; tapping the selected brand
            // therefore clears the filter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = view.findViewById(R.id.tv_screen_item);
                   updateTextView(tv);
                    popWnd.dismiss();
                    closepopuwindow();
                    //点击品牌刷新列表
                    onRefresh();
                }
            });
            tagsLayout.addView(itemView, params);

        }

        // Touching the content's outside area dismisses the popup; returning false leaves the
        // event unconsumed.
        contentView.findViewById(R.id.view_outside).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (popWnd != null && popWnd.isShowing()) {
                    popWnd.dismiss();
                    closepopuwindow();
                }

                return false;
            }
        });
        // However the popup closes, this turns off the filter indicator and restores full window
        // alpha.
        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvScreenCondition.setEnabled(false);
                ivScreenCondition.setEnabled(false);
                closepopuwindow();
            }
        });
        // Shown only after all tags are added; setAlpha dims the activity behind it.
        popWnd.showAsDropDown(view);
        setAlpha();
    }

    /**
     * 设置窗口背景
     */
    public void closepopuwindow() {
        // Full opacity again; the tag and outside handlers call this as well as the dismiss
        // listener, and repeating it leaves the same result.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Dims the whole activity window to half opacity while the popup shows; closepopuwindow undoes
     * it.
     */
    public void setAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 点击筛选中各个TextView更新内容
     */
    private void updateTextView(TextView tv) {
        //获取点击的Brand的id
        int clickBrandId = (int) tv.getTag();
        MyLog.e("asus",clickBrandId+"---->"+goodsBrandId);
        // Toggle rule, e.g. with no selection tapping brand 5 selects 5; tapping 5 again resets to
        // 0 (no filter); tapping 7 while 5 is selected switches to 7.
        if (goodsBrandId == 0) {
            //当前未选，设置为点击的Brand的Id
            goodsBrandId = clickBrandId;
        } else {
            //当前已选，如果点击的Id与之相等则重置为0，不等设置为点击的Id
            if (goodsBrandId == clickBrandId) {
                goodsBrandId = 0;
            } else {
                goodsBrandId = clickBrandId;
            }
        }

        // Restyles every tag, not just the tapped one, so the previous selection loses its
        // highlight; relies on screenTextViews[i] matching goodsBrandList[i].
        for (int i = 0; i < goodsBrandList.size(); i++) {


            //判断从新设置后选择的Id与已有的Brand的ID是否相等来设置TextView的样式
            if (goodsBrandId == goodsBrandList.get(i).getGoodsBrandId()) {
                screenTextViews.get(i).setTextColor(getResources().getColor(R.color.appThemeColor));
                screenTextViews.get(i).setBackgroundResource(R.drawable.shape_app_theme_frame);
            } else {
                screenTextViews.get(i).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
                screenTextViews.get(i).setBackgroundResource(R.drawable.shape_gray_frame);
            }
        }




    }


    /*赋值数据*/
    private void setDataList(List<GoodsListModel.GoodsPageBean.ListBean> beans) {


        // The empty view appears only when the first page is empty; an empty later page just ends
        // paging.
        if (page == 1 && beans.size() == 0) {
            rvGoodsList.setEmptyView(R.layout.view_empty_common);
            rvGoodsList.showEmpty();
        }

        //剩余数量小于9，停止加载更多
        if (beans.size() < 9) {
            // Each request asks for 10 rows, so a page with fewer than 9 is treated as the last:
            // e.g. 8 rows stops further loads, while 9 or 10 keep load-more active.
            goodsListAdapter.stopMore();
        }

        //错误信息展示
        if (beans.size() == 0 && !PhoneUtils.isNetworkConnected(GoodsListActivity.this)) {
            // An empty result with no network is shown as the error state instead of being added;
            // the error footer handlers then call resumeMore.
            goodsListAdapter.pauseMore();
            rvGoodsList.showError();
        } else {
            // Otherwise the rows are appended; an empty page adds nothing.
            goodsListAdapter.addAll(beans);
        }
    }

    /*获取列表数据*/
    private void getDataList() {

        // Builds one request for the current page, queryField and goodsBrandId, choosing the Api
        // by goodsType; each callback passes the rows to setDataList. The platform response wraps
        // the page in GoodsListModel.getGoodsPage().
        if (goodsType == PLATFORM_TYPE) {

            HotShopGoodsListApi goodsListApi = new HotShopGoodsListApi(new HttpOnNextListener<GoodsListModel>() {
                @Override
                public void onNext(GoodsListModel model) {
                    List<GoodsListModel.GoodsPageBean.ListBean> beans = model.getGoodsPage().getList();
                    setDataList(beans);

                }

                // Cached JSON is parsed into the same wrapper and fed to setDataList, so cached
                // rows are appended like live ones.
                @Override
                public void onCacheNext(String cache) {
                    super.onCacheNext(cache);
                    BaseResultEntity<GoodsListModel> entity = new Gson().fromJson(cache, new TypeToken<BaseResultEntity<GoodsListModel>>() {
                    }.getType());
                    GoodsListModel data = entity.getData();
                    List<GoodsListModel.GoodsPageBean.ListBean> list = data.getGoodsPage().getList();
                    setDataList(list);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this, "" + page);

            goodsListApi.setSession(UserHelper.getInstance().getSession(this));
            goodsListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            goodsListApi.setGoodsActivityId(goodsActivityId);

            goodsListApi.setPage("" + page);
            // Page size 10; setDataList's end-of-list check of fewer than 9 rows is based on it.
            goodsListApi.setSize("10");
            if (getIntent().getIntExtra("fromType", 0) == CLASSIFY_TYPE) {
                goodsListApi.setCategoryId("" + getIntent().getIntExtra("categoryId", 0));
            } else {
                goodsListApi.setGoodsName(getIntent().getStringExtra("searchStr"));
            }
            // 0 means no brand filter, so the brand id is left off the request.
            if (goodsBrandId != 0) {
                goodsListApi.setGoodsBrandId(goodsBrandId + "");
            }

            goodsListApi.setQueryField("" + queryField);
            goodsListApi.setGoodsActivityId(goodsActivityId);
            HttpManager.getInstance().doHttpDeal(goodsListApi);
        } else if (goodsType == SUPPLIER_TYPE) {//供应商H5商品列表页面

            // Supplier branch: the response is the page bean itself, not wrapped in
            // GoodsListModel; scoped by supplierId plus a store id.
            HotShopSupplierListApi goodsListApi = new HotShopSupplierListApi(new HttpOnNextListener<GoodsListModel.GoodsPageBean>() {
                @Override
                public void onNext(GoodsListModel.GoodsPageBean model) {
                    List<GoodsListModel.GoodsPageBean.ListBean> beans = model.getList();
                    setDataList(beans);

                }

                @Override
                public void onCacheNext(String cache) {
                    super.onCacheNext(cache);
                    // The cache is parsed as GoodsPageBean, the same shape onNext here
                    // receives.
                    BaseResultEntity<GoodsListModel.GoodsPageBean> entity = new Gson().fromJson(cache, new TypeToken<BaseResultEntity<GoodsListModel.GoodsPageBean>>() {
                    }.getType());
                    GoodsListModel.GoodsPageBean data = entity.getData();
                    List<GoodsListModel.GoodsPageBean.ListBean> list = data.getList();
                    setDataList(list);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this, "" + page);

            goodsListApi.setSession(UserHelper.getInstance().getSession(this));
            goodsListApi.setGoodsActivityId(goodsActivityId);
            goodsListApi.setPage("" + page);
            goodsListApi.setSize("10");
            //从上级页面获取
            goodsListApi.setSupplierId(getIntent().getStringExtra("supplierId"));

            // Same store id rule as the brand request: a non-empty "storeId" extra wins, otherwise
            // the account's stored store id.
            if (StringUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
                //从本地获取
                goodsListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            } else {
                //从上一个页面获取
                goodsListApi.setStoreId(getIntent().getStringExtra("storeId"));
            }

            if (goodsBrandId != 0) {
                goodsListApi.setGoodsBrandId(goodsBrandId + "");
            }
            goodsListApi.setQueryField("" + queryField);
            goodsListApi.setGoodsActivityId(goodsActivityId);
            HttpManager.getInstance().doHttpDeal(goodsListApi);
        } else if (goodsType == STORE_TYPE) {//门店商品

            // Store branch: scoped by store id, brand and activity id only; no category or search
            // term is sent.
            HotShopStoreListApi goodsListApi = new HotShopStoreListApi(new HttpOnNextListener<GoodsListModel.GoodsPageBean>() {
                @Override
                public void onNext(GoodsListModel.GoodsPageBean goodsListModels) {
                    List<GoodsListModel.GoodsPageBean.ListBean> beans = goodsListModels.getList();
                    setDataList(beans);

                }

                @Override
                public void onCacheNext(String cache) {
                    super.onCacheNext(cache);
                    // The cache is parsed as GoodsPageBean, the same shape onNext here
                    // receives.
                    BaseResultEntity<GoodsListModel.GoodsPageBean> entity = new Gson().fromJson(cache, new TypeToken<BaseResultEntity<GoodsListModel.GoodsPageBean>>() {
                    }.getType());
                    GoodsListModel.GoodsPageBean data = entity.getData();
                    List<GoodsListModel.GoodsPageBean.ListBean> list = data.getList();
                    setDataList(list);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("yang", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this, "" + page);

            goodsListApi.setSession(UserHelper.getInstance().getSession(this));

            goodsListApi.setPage("" + page);
            goodsListApi.setSize("10");

            if (StringUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
                //从本地获取
                goodsListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            } else {
                //从上一个页面获取
                goodsListApi.setStoreId(getIntent().getStringExtra("storeId"));
            }

            if (goodsBrandId != 0) {
                goodsListApi.setGoodsBrandId(goodsBrandId + "");
            }
            goodsListApi.setGoodsActivityId(goodsActivityId);
            goodsListApi.setQueryField(queryField);
            HttpManager.getInstance().doHttpDeal(goodsListApi);
        } else {


            // Owner-store branch: it has no cache handler, adds the "labels" extra, and sends no
            // activity id.
            StoreGoodsListApi goodsListApi = new StoreGoodsListApi(new HttpOnNextListener<GoodsListModel>() {
                @Override
                public void onNext(GoodsListModel goodsListModels) {
                    List<GoodsListModel.GoodsPageBean.ListBean> beans = goodsListModels.getGoodsPage().getList();
                    setDataList(beans);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MyLog.e("asus", e.toString());
                    PhoneUtils.ShowToastMessage(GoodsListActivity.this, e.getMessage());
                }

            }, this, "" + page);

            goodsListApi.setSession(UserHelper.getInstance().getSession(this));
            goodsListApi.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));

            goodsListApi.setPage("" + page);
            goodsListApi.setSize("10");
            if (getIntent().getIntExtra("fromType", 0) == CLASSIFY_TYPE) {
                goodsListApi.setCategoryId("" + getIntent().getIntExtra("categoryId", 0));
            } else {
                goodsListApi.setGoodsName(getIntent().getStringExtra("searchStr"));
            }
            goodsListApi.setLabels(getIntent().getStringExtra("labels"));
            if (goodsBrandId != 0) {
                goodsListApi.setGoodsBrandId(goodsBrandId + "");
            }
            goodsListApi.setQueryField(queryField);
            HttpManager.getInstance().doHttpDeal(goodsListApi);

        }

    }


    // 刷新
    @Override
    public void onRefresh() {
        // Posting with zero delay runs the reset after the current callback returns, e.g. after
        // initViews or the tag tap handler; clearing, resetting page and requesting happen
        // together in one posted task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsListAdapter.clear();
                page = 1;
                getDataList();
            }
        }, 0);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offline, page is left unchanged, so the next load-more asks for the same page.
                if (!PhoneUtils.isNetworkConnected(GoodsListActivity.this)) {
                    goodsListAdapter.pauseMore();
                    rvGoodsList.showError();
                } else {
                    // Advanced before getDataList reads it, e.g. from 1 to 2 so the request sends
                    // "2".
                    page = page + 1;
                    getDataList();
                }

            }
        }, 0);

    }
}
