/*
 * Shows a paged, sortable and filterable list of goods for one special model whose id, name and
 * source id come from the launching intent. Every change to sort order, drawer filters or chosen
 * wheel specs resets page to 1 and calls getWheelListData(true), which posts all current query
 * fields and replaces the adapter contents. Load-more raises page and appends through the same
 * method. getFilterData fills specialGoodsAttrModel asynchronously, and the drawer and the spec
 * picker use it. The spec indexes travel to ChooseWheelSpecActivity and come back through
 * onActivityResult, where dealSelectedWheelAttr turns them into attr_ request parameters and the
 * subtitle text.
 */
package com.ralmerex.owner.ui.wheel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.WheelListAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.SpecialGoodsAttrModel;
import com.ralmerex.owner.entity.SpecialGoodsModel;
import com.ralmerex.owner.entity.WheelAttrKeyVal;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the load-more and pull-to-refresh listener for its own list, so onLoadMore and onRefresh
 * below are driven by the adapter and the EasyRecyclerView.
 */
public class WheelListActivity extends BaseActivity
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "WheelListActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_rank_general)
    TextView tvRankGeneral;
    @BindView(R.id.iv_rank_general)
    ImageView ivRankGeneral;
    @BindView(R.id.ll_rank_general)
    LinearLayout llRankGeneral;
    @BindView(R.id.tv_rank_by_price)
    TextView tvRankByPrice;
    @BindView(R.id.iv_rank_by_price)
    ImageView ivRankByPrice;
    @BindView(R.id.ll_rank_by_price)
    LinearLayout llRankByPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rv_wheel_list)
    EasyRecyclerView rvWheelList;
    @BindView(R.id.nav_view)
    LinearLayout navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Created with the activity, so the delayed runnables in onLoadMore and onRefresh run on the
     * thread that created the activity.
     */
    private Handler handler = new Handler();
    private int mCurrentSortType = 0;
    /**
     * 综合
     */
    private static final int SORT_GENERAL = 0;
    /**
     * 价格
     */
    private static final int SORT_PRICE = 1;
    private static final int SORT_FILTER = 2;
    private WheelAttrFilterLayout wheelAttrFilterLayout;

    /**
     * Direction flags flipped on every updateSortType call for their column; true maps to the
     * "Down" query and false to the "Up" query.
     */
    private boolean priceDesc;
    private boolean generalDesc;
    private WheelListAdapter mAdapter;
    /**
     * Stays null until getFilterData succeeds; the subtitle click does nothing while it is null,
     * and dealSelectedWheelAttr reads its attribute list.
     */
    private SpecialGoodsAttrModel specialGoodsAttrModel;
    private int specialModelId;
    private String mFromTypeId;

    /**
     * One-based page number sent with each list request; reset to 1 for every new query and moved
     * back by one when a load-more request fails.
     */
    private int page = 1;
    /**
     * Sort key sent as queryField, one of salesDown, salesUp, priceDown or priceUp as set by
     * updateSortType.
     */
    private String queryField = "salesDown";
    /**
     * Empty strings mean no filter; getWheelListData leaves out any of these three parameters that
     * is empty.
     */
    private String goodsBrandIds = "";
    private String minPrice = "";
    private String maxPrice = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wheel_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    private Context mContext;

    @Override
    protected void initViews() {
        mContext = this;
        // An intent without special_mode_id gives 0, and that 0 is still sent as specialModelId.
        specialModelId = getIntent().getIntExtra("special_mode_id", 0);
        mFromTypeId = getIntent().getStringExtra("mFromTypeId");
        String wheelOrBattery = getIntent().getStringExtra("special_mode_name");
        toolbarTitle.setText("" + wheelOrBattery);

        // Only the name equal to "轮胎" shows the clickable subtitle that opens the spec picker; any
        // other name hides it.
        if (wheelOrBattery.equals("轮胎")) {
            toolbarSubtitle.setText("选择规格");
            toolbarSubtitle.setVisibility(View.VISIBLE);
        } else {
            toolbarSubtitle.setVisibility(View.GONE);
        }


        // Needs the list views above to be bound, and it fires the first list request; because
        // generalDesc starts false, this first call flips it to true and queries salesDown.
        updateSortType(SORT_GENERAL);

        // Locked closed so the drawer cannot be swiped open; it opens only through openMenu from
        // the filter button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // The filter layout is built in code and placed inside the drawer's nav_view container.
        wheelAttrFilterLayout = new WheelAttrFilterLayout(this);
        navigationView.addView(wheelAttrFilterLayout);
        wheelAttrFilterLayout.setCloseMenuCallBack(new WheelAttrFilterLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(String goodsBrandIds, String minPrice, String maxPrice, List<WheelAttrKeyVal> otherAttrList) {
                closeMenu();

                // Filter results start a fresh query: page goes back to 1 and the four drawer
                // values replace the stored ones before the list is reloaded and cleared.
                page = 1;
                WheelListActivity.this.goodsBrandIds = goodsBrandIds;
                WheelListActivity.this.maxPrice = maxPrice;
                WheelListActivity.this.minPrice = minPrice;
                WheelListActivity.this.otherAttrList = otherAttrList;
                getWheelListData(true);
            }
        });

        rvWheelList.setLayoutManager(new LinearLayoutManager(this));
        rvWheelList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
        mAdapter = new WheelListAdapter(this);
        rvWheelList.setAdapter(mAdapter);
        // view_more is shown at the end of the list, and reaching it calls onLoadMore on this
        // activity.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on, so the next onLoadMore can
                // request another page.
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Both showing and tapping the error footer resume load-more, so a failed page can
                // be retried.
                mAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Intent nextIntent = new Intent(mContext, GoodsDetailActivity.class);
                // The clicked row is looked up in the adapter's full data by position, and its
                // goodsId is passed on along with this screen's source id.
                nextIntent.putExtra("goodsId", mAdapter.getAllData().get(position).getGoodsId());
                nextIntent.putExtra("mFromType", "9");
                nextIntent.putExtra("mFromTypeId", mFromTypeId);
                startActivity(nextIntent);
            }
        });
        // Pull-to-refresh goes to onRefresh, which reloads both the list and the filter
        // attributes.
        rvWheelList.setRefreshListener(this);
        // Started after the list request from updateSortType, so specialGoodsAttrModel may still
        // be null when the first page arrives.
        getFilterData();
    }

    /**
     * Hides the keyboard using the decor view's window token before closing the drawer, then calls
     * resetData on the filter layout.
     */
    public void closeMenu() {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        drawerLayout.closeDrawer(Gravity.END);
        wheelAttrFilterLayout.resetData();
    }

    /**
     * On the first open the filter layout is given specialGoodsAttrModel; after that, setCopyData
     * is called instead of handing the model over again.
     */
    public void openMenu() {
        drawerLayout.openDrawer(Gravity.END);
        if (wheelAttrFilterLayout.isNullData()) {
            wheelAttrFilterLayout.setData(specialGoodsAttrModel);
        } else {
            wheelAttrFilterLayout.setCopyData();
        }
    }

    /**
     * Butter Knife sends clicks on the two sort headers, the filter header and the subtitle here;
     * a repeated tap on a sort header flips its direction.
     */
    @OnClick({R.id.ll_rank_general, R.id.ll_rank_by_price, R.id.ll_filter, R.id.toolbar_subtitle})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rank_general:
                updateSortType(SORT_GENERAL);
                break;

            case R.id.ll_rank_by_price:
                updateSortType(SORT_PRICE);
                break;
            case R.id.ll_filter:
                openMenu();
                break;
            case R.id.toolbar_subtitle:
                // The spec picker gets the full attribute list as a Serializable plus the three
                // current indexes, so it can show the earlier choice.
                if (specialGoodsAttrModel != null) {
                    Intent intent = new Intent(this, ChooseWheelSpecActivity.class);
                    intent.putExtra("attributes_list",
                            (Serializable) specialGoodsAttrModel.getAttributesList());
                    intent.putExtra("selected_tmk_index", tmkIndex);
                    intent.putExtra("selected_bpb_index", bpbIndex);
                    intent.putExtra("selected_zj_index", zjIndex);
                    startActivityForResult(intent, REQUEST_WHEEL_ATTR_CODE);
                }
                break;
        }
    }

    /**
     * Matched in onActivityResult to tell the spec picker's result apart from other results.
     */
    private static final int REQUEST_WHEEL_ATTR_CODE = 111;//request code

    /**
     * Indexes of the chosen values; -1 means nothing chosen yet and is what the picker gets on
     * first launch.
     */
    private int tmkIndex = -1;
    private int bpbIndex = -1;
    private int zjIndex = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so the stored indexes and the list stay
        // unchanged.
        if (requestCode == REQUEST_WHEEL_ATTR_CODE && resultCode == RESULT_OK) {
            // Each extra falls back to the current index when the picker leaves it out, so a
            // missing key keeps the earlier choice.
            tmkIndex = data.getIntExtra("selected_tmk_index", tmkIndex);
            bpbIndex = data.getIntExtra("selected_bpb_index", bpbIndex);
            zjIndex = data.getIntExtra("selected_zj_index", zjIndex);
            MyLog.d("DEVTAG","update tmkIndex = " + tmkIndex);
            MyLog.d("DEVTAG","update bpbIndex = " + bpbIndex);
            MyLog.d("DEVTAG","update zjIndex = " + zjIndex);
            // Rebuilds the attribute parameters before the reload; getWheelListData reads
            // wheelAttrKeyValSelList when it builds the request.
            dealSelectedWheelAttr();

            page=1;
            rvWheelList.setRefreshing(true);
            getWheelListData(true);
        }
    }

    /**
     * Cleared and refilled by dealSelectedWheelAttr; each entry becomes one attr_<id> body
     * parameter in getWheelListData.
     */
    private List<WheelAttrKeyVal> wheelAttrKeyValSelList = new ArrayList<WheelAttrKeyVal>();

    /**
     * Looks up three attributes by exact name, in fixed order, and takes the value at tmkIndex,
     * bpbIndex and zjIndex; with values 205, 55 and 16 the subtitle becomes 205/55R16 and three
     * attr_ pairs are stored.
     */
    private void dealSelectedWheelAttr(){
        wheelAttrKeyValSelList.clear();
        String subtitleText = "";
        // The whole list is scanned by name, so an attribute's position in the server list does
        // not matter; a name that appears twice adds two entries.
        for (int i = 0; i < specialGoodsAttrModel.getAttributesList().size(); i++) {
            if (specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesName().equals("胎面宽")) {
                MyLog.d("DEVTAG","tmkIndex="+tmkIndex);
                // A value is taken only when the value list is non-null and longer than the index;
                // otherwise this attribute adds neither a parameter nor subtitle text.
                if (specialGoodsAttrModel.getAttributesList().get(i).getValues() != null
                        && specialGoodsAttrModel.getAttributesList().get(i).getValues().size() > tmkIndex) {
                    String attrVal = specialGoodsAttrModel.getAttributesList().get(i).getValues().get(tmkIndex).getAttributesValue();
                    int attrId = specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesId();
                    wheelAttrKeyValSelList.add(new WheelAttrKeyVal(attrId,attrVal));
                    // The separators are fixed: "/" after the first value and "R" after the
                    // second, so a skipped attribute leaves the other parts joined with their own
                    // separator.
                    subtitleText += specialGoodsAttrModel.getAttributesList().get(i).getValues().get(tmkIndex).getAttributesValue() + "/";
                }
            }
        }

        for (int i = 0; i < specialGoodsAttrModel.getAttributesList().size(); i++) {
            if (specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesName().equals("扁平比")) {
                if (specialGoodsAttrModel.getAttributesList().get(i).getValues() != null
                        && specialGoodsAttrModel.getAttributesList().get(i).getValues().size() > bpbIndex) {
                    String attrVal = specialGoodsAttrModel.getAttributesList().get(i).getValues().get(bpbIndex).getAttributesValue();
                    int attrId = specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesId();
                    wheelAttrKeyValSelList.add(new WheelAttrKeyVal(attrId,attrVal));
                    subtitleText += specialGoodsAttrModel.getAttributesList().get(i).getValues().get(bpbIndex).getAttributesValue() + "R";
                }
            }
        }

        for (int i = 0; i < specialGoodsAttrModel.getAttributesList().size(); i++) {
            if (specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesName().equals("直径")) {
                if (specialGoodsAttrModel.getAttributesList().get(i).getValues() != null
                        && specialGoodsAttrModel.getAttributesList().get(i).getValues().size() > zjIndex) {
                    String attrVal = specialGoodsAttrModel.getAttributesList().get(i).getValues().get(zjIndex).getAttributesValue();
                    int attrId = specialGoodsAttrModel.getAttributesList().get(i).getGoodsAttributesId();
                    wheelAttrKeyValSelList.add(new WheelAttrKeyVal(attrId,attrVal));
                    subtitleText += specialGoodsAttrModel.getAttributesList().get(i).getValues().get(zjIndex).getAttributesValue();
                }
            }
        }

        // If no attribute matched, the subtitle is set to an empty string.
        toolbarSubtitle.setText("" + subtitleText);
    }

    /**
     * Tapping general twice goes salesDown then salesUp; tapping price once from there sets
     * queryField to priceDown, since priceDesc flips from false to true. Only the chosen column's
     * arrow gets the selected drawable, with its enabled state showing the direction.
     */
    private void updateSortType(int type) {
        if (type == SORT_GENERAL) {
            tvRankGeneral.setEnabled(true);
            tvRankByPrice.setEnabled(false);
            tvFilter.setEnabled(false);
            ivRankByPrice.setImageResource(R.drawable.selector_arrow_normal);
            ivFilter.setEnabled(false);

            generalDesc = !generalDesc;//这个标志位根据之前的图标来判断，所以要在图标更新之前取反让新的图标生效
            ivRankGeneral.setImageResource(R.drawable.selector_arrow_selected);
            ivRankGeneral.setEnabled(generalDesc);

            if (generalDesc) {//如果是降序 就是down的
                queryField = "salesDown";
            } else {
                queryField = "salesUp";
            }

        } else if (type == SORT_PRICE) {
            tvRankGeneral.setEnabled(false);
            tvRankByPrice.setEnabled(true);
            tvFilter.setEnabled(false);
            ivRankGeneral.setImageResource(R.drawable.selector_arrow_normal);
            ivFilter.setEnabled(false);

            priceDesc = !priceDesc;//这个标志位根据之前的图标来判断，所以要在图标更新之前取反让新的图标生效
            ivRankByPrice.setImageResource(R.drawable.selector_arrow_selected);
            ivRankByPrice.setEnabled(priceDesc);

            if (priceDesc) {//如果是降序 就是down的
                queryField = "priceDown";
            } else {
                queryField = "priceUp";
            }
        } else if (type == SORT_FILTER) {
            tvRankGeneral.setEnabled(false);
            tvRankByPrice.setEnabled(false);
            tvFilter.setEnabled(true);
            ivFilter.setEnabled(true);
            ivRankGeneral.setImageResource(R.drawable.selector_arrow_normal);
            ivRankByPrice.setImageResource(R.drawable.selector_arrow_normal);
        }

        // Every branch, and a type that matches none, ends by resetting to page 1 and reloading
        // the list with clearing.
        page = 1;
        getWheelListData(true);
    }

    /**
     * Fetches the filter attributes for this model; the session is sent only when one exists, and
     * failures are ignored, so specialGoodsAttrModel keeps its last value.
     */
    private void getFilterData() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/own/specialModel/goodsAttributes");
        if (UserHelper.getInstance().getSessionInfoModel(mContext) != null
                && !TextUtils.isEmpty(UserHelper.getInstance().getSessionInfoModel(mContext).getSession())) {
            requestParams.addBodyParameter("session",
                    UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
        }
        requestParams.addBodyParameter("specialModelId", "" + specialModelId);

        MyLog.d(TAG, "params = " + requestParams);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // checkResponseFlag returns the payload when the response is accepted and null
                // otherwise, and null leaves the model untouched.
                String data = PhoneUtils.checkResponseFlag(WheelListActivity.this, result);
                if (data != null) {
                    MyLog.d(TAG, "data = " + data);
                    specialGoodsAttrModel = GsonUtils.fromJson(data, SpecialGoodsAttrModel.class);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Extra attribute pairs from the drawer, stored by the filter callback; null until the first
     * filter is applied.
     */
    List<WheelAttrKeyVal> otherAttrList;

    /**
     * isfirst true means a new query whose result replaces the adapter contents; false means a
     * load-more page that is appended.
     */
    private void getWheelListData(final boolean isfirst) {
        RequestParams requestParams = new RequestParams("https://api.shop.example/own/specialModel/specialModelGoodsList");

        if (UserHelper.getInstance().getSessionInfoModel(mContext) != null
                && !TextUtils.isEmpty(UserHelper.getInstance().getSessionInfoModel(mContext).getSession())) {
            requestParams.addBodyParameter("session",
                    UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
            // storeId goes only with a session and is read from preferences under a key made from
            // the user account; when nothing is saved it falls back to 0.
            requestParams.addBodyParameter("storeId",
                    ""+ SharedPreferencesUtils.getParam(mContext,
                            UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        }
        requestParams.addBodyParameter("specialModelId", "" + specialModelId);

        requestParams.addBodyParameter("page", "" + page);
        requestParams.addBodyParameter("size", "" + 10);
        requestParams.addBodyParameter("queryField", queryField);

        // Empty filter values are left out, so the server gets no brand or price limit for them.
        if (!TextUtils.isEmpty(goodsBrandIds)) {
            requestParams.addBodyParameter("goodsBrandIds", goodsBrandIds);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            requestParams.addBodyParameter("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            requestParams.addBodyParameter("maxPrice", maxPrice);
        }

        //轮胎属性
        if(wheelAttrKeyValSelList != null && wheelAttrKeyValSelList.size() > 0){
            // Spec-picker pairs and drawer pairs are both sent as attr_<attrId> parameters, spec
            // pairs first.
            for(WheelAttrKeyVal keyVal : wheelAttrKeyValSelList){
                requestParams.addBodyParameter("attr_" + keyVal.getAttrId(), keyVal.getAttrVal());
            }
        }

        //其他的属性
        if(otherAttrList != null && otherAttrList.size()>0){
            for(WheelAttrKeyVal keyVal : otherAttrList){
                requestParams.addBodyParameter("attr_" + keyVal.getAttrId(), keyVal.getAttrVal());
            }
        }

        MyLog.d(TAG, "params = " + requestParams);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = PhoneUtils.checkResponseFlag(WheelListActivity.this, result);
                if (data != null) {
                    MyLog.d(TAG, "data = " + data);
                    SpecialGoodsModel specialGoodsModel = GsonUtils.fromJson(data, SpecialGoodsModel.class);
                    // A null model or null list leaves the adapter as it was, even for a first
                    // load.
                    if (specialGoodsModel != null && specialGoodsModel.getList() != null) {
                        // Clearing happens only once the new page has arrived, so the old rows
                        // stay on screen until then.
                        if (isfirst) {
                            mAdapter.clear();
                        }
                        // A page of fewer than 9 items stops load-more; for example 7 rows are
                        // added and the no-more footer is shown.
                        if (specialGoodsModel.getList().size() < 9) {
                            mAdapter.stopMore();
                        }
                        mAdapter.addAll(specialGoodsModel.getList());
                    }
                }
            }

            // Refreshing stops on any failure; for a load-more page the page counter goes back by
            // one and the adapter pauses, so the error footer can retry the same page.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                rvWheelList.setRefreshing(false);
                if (!isfirst) {
                    page--;
                    mAdapter.pauseMore();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*****
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // Waits one second before acting; if there is no network, page is not raised and the error
        // view is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(WheelListActivity.this)) {
                    mAdapter.pauseMore();
                    rvWheelList.showError();
                } else {
                    // Raised before the request; a failure lowers it again in getWheelListData's
                    // onError.
                    page++;
                    getWheelListData(false);
                }
            }
        }, 1000);
    }

    /*****
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // After a one-second delay the rows are cleared at once, the first page is requested again
        // with the current sort and filters, and the filter attributes are fetched again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.clear();
                page = 1;
                getWheelListData(true);
                getFilterData();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the drawer is open, Back closes it through closeMenu and consumes the key;
            // otherwise the default handling runs.
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                closeMenu();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
