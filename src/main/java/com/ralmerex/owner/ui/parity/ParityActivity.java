/*
 * Shows a paged list of goods for one goods activity and lets the user narrow it by a typed name
 * or by a category picked in a right-side drawer. The activity id comes from the launching intent,
 * and initViews wires the list, the two-pane category picker and the search box, then starts the
 * first load. onRefresh sets page to 1 and replaces the list through getData(true), while
 * onLoadMore advances page and appends, stepping page back if that request fails. Category data is
 * fetched when the drawer button finds the cache empty, then reused. Choosing a category clears
 * the name, and submitting a search clears the category, so the two filters replace each other.
 */
package com.ralmerex.owner.ui.parity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CategoryLeftAdapter;
import com.ralmerex.owner.adapter.ClassifyRightAdapter;
import com.ralmerex.owner.adapter.ParityListAdapter;
import com.ralmerex.owner.api.ParityClassifyListApi;
import com.ralmerex.owner.api.ParityListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ParityClassifyModel;
import com.ralmerex.owner.entity.ParityModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 比价
 */
public class ParityActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView calriLor;
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_drawer)
    ImageView ivDrawer;
    @BindView(R.id.et_product_search)
    EditText etProductSearch;

    /**
     * Name filter sent with every list request; it is set only when a search is submitted and
     * reset to empty by a category pick or the clear button.
     */
    private String goodsName = "";
    private ParityListAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Page number sent as a string, starting at 1. onRefresh resets it, onLoadMore increments it,
     * and a failed load-more decrements it so the same page is asked for again.
     */
    private int page = 1;

    /**
     * Taken from the intent; sent on both the category and list requests and passed as mFromTypeId
     * to the goods detail screen.
     */
    private String goodsActivityId;
    /**
     * Category filter as a string. It stays null until a category is chosen and returns to null
     * when a name search is submitted.
     */
    private String categoryId;
    private String goodsNam;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_parity;
    }

    @Override
    protected void initInjector() {
        // Stays null when the launching intent has no "goodsActivityId" extra.
        goodsActivityId = getIntent().getStringExtra("goodsActivityId");
    }

    @Override
    protected void initViews() {
        //初始化商品分类页面
        parityLeftList = new ArrayList<>();
        parityRightList = new ArrayList<>();
        ViewGroup.LayoutParams lp = rightDrawer.getLayoutParams();
        // Drawer width is four fifths of the screen width. Multiplying first keeps integer
        // division from losing precision, e.g. 1080 px * 4 / 5 = 864 px.
        lp.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        rightDrawer.setLayoutParams(lp);
        // Locked closed stops the user from swiping the drawer open, while openDrawer in
        // openRightView can still open it and closeDrawer can still close it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //初始化商品列表
        calriLor.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParityListAdapter(this);
        calriLor.setAdapterWithProgress(adapter);

        calriLor.setEmptyView(R.layout.view_empty_common);
        calriLor.setErrorView(R.layout.view_error_refresh);
        TextView emptyTv = (TextView) calriLor.getEmptyView().findViewById(R.id.tv_empty_content);
        emptyTv.setText("无数据");
        // Tapping the error view runs a full refresh, which restarts from page 1.
        calriLor.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Passing this activity registers onLoadMore as the handler for the load-more footer;
        // setNoMore supplies the footer shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        calriLor.setRefreshListener(this);

        calriLor.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object tag) {
                // The tag carries the clicked list item. The detail screen gets its goods id, the
                // source type "10" and this activity's id.
                ParityModel.GoodsPageBean.ListBean hotShopListBean = (ParityModel.GoodsPageBean.ListBean) tag;

                Intent intent = new Intent(ParityActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", hotShopListBean.getGoodsId());
                intent.putExtra("mFromType", "10");
                intent.putExtra("mFromTypeId", goodsActivityId);
                startActivity(intent);
            }
        });

        //分类的左边adapter
        categoryLeftAdapter = new CategoryLeftAdapter(this, 0);
        rvClassifyLeft.setLayoutManager(new LinearLayoutManager(this));
        rvClassifyLeft.setAdapter(categoryLeftAdapter);
        categoryLeftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object tag) {
                // The selection highlight moves first, and then the right pane is rebuilt from the
                // nodes of the chosen group.
                categoryLeftAdapter.updateSelectPosition(position);
                setRightAdapter(position);
            }
        });

        //分类的右边adapter
        classifyRightAdapter = new ClassifyRightAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The right adapter decides how many of the grid's 2 columns each item takes.
        manager.setSpanSizeLookup(classifyRightAdapter.obtainTipSpanSizeLookUp());
        rvClassifyRight.setAdapter(classifyRightAdapter);
        rvClassifyRight.setLayoutManager(manager);
        classifyRightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object tag) {
                ParityClassifyModel.NodesBeanX nodesBeanX = (ParityClassifyModel.NodesBeanX) tag;
                // getData reads goodsName, not the search box. Clearing it is what drops the
                // name filter when a category is chosen.
                goodsNam = null;
                goodsName = "";
                // The node's numeric id is stored as a string because getData sends it that way.
                categoryId = "" + nodesBeanX.getCategoryId();
                // Old results are cleared at once so they don't stay visible while the delayed
                // refresh is pending.
                adapter.clear();
                etProductSearch.setText(null);
                drawerLayout.closeDrawer(rightDrawer);
                onRefresh();
            }
        });

        etProductSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is consumed. Returning false for other actions leaves them
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A name search drops the category filter. The text is trimmed, so "  rice "
                    // is sent as "rice".
                    categoryId = null;
                    adapter.clear();
                    goodsName = etProductSearch.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        etProductSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. INVISIBLE rather than GONE
                // keeps the icon's space in the layout.
                if (("" + s).length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // While the drawer is open the search bar is hidden and the title reads "all
                // categories"; closing the drawer reverses both changes.
                llProductSearch.setVisibility(View.GONE);
                toolbarTitle.setText("全部分类");

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                toolbarTitle.setText("");
                llProductSearch.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Starts the first load of page 1 once all views are wired.
        onRefresh();

    }


    @Override
    protected void updateViews() {

    }


    private List<ParityClassifyModel> parityLeftList;
    private List<ParityClassifyModel.NodesBeanX> parityRightList;
    private CategoryLeftAdapter categoryLeftAdapter;
    private ClassifyRightAdapter classifyRightAdapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.right_drawer)
    LinearLayout rightDrawer;
    @BindView(R.id.rv_classify_left)
    RecyclerView rvClassifyLeft;
    @BindView(R.id.rv_classify_right)
    RecyclerView rvClassifyRight;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_drawer_back)
    ImageView ivDrawerBack;
    @BindView(R.id.ll_product_search)
    LinearLayout llProductSearch;

    /**
     * Opens the drawer and refills the left pane from the cached categories. Both callers reach
     * this only after the cache has been checked or filled.
     */
    public void openRightView() {
        drawerLayout.openDrawer(rightDrawer);
        setLeftAdapter();
    }

    /**
     * Clearing first stops repeated openings from duplicating entries. The right pane is rebuilt
     * for the left adapter's remembered selection, but only when the cache is not empty, because
     * get(position) on an empty list would throw.
     */
    private void setLeftAdapter() {
        categoryLeftAdapter.clear();
        categoryLeftAdapter.addAll(parityLeftList);
        if (parityLeftList.size() > 0) {
            setRightAdapter(categoryLeftAdapter.getSelectPosition());
        }
    }

    /**
     * Flattens two levels of nodes into one list: each group node is flagged as a group and is
     * followed by its children flagged as non-groups. For example, groups A(a1, a2) and B(b1)
     * become A, a1, a2, B, b1. Both lists are cleared first so entries from the previously shown
     * group do not remain.
     */
    private void setRightAdapter(int position) {
        parityRightList.clear();
        classifyRightAdapter.clear();

        List<ParityClassifyModel.NodesBeanX> node = parityLeftList.get(position).getNodes();
        for (int i = 0; i < node.size(); i++) {
            ParityClassifyModel.NodesBeanX nodesBeanX = node.get(i);
            nodesBeanX.setGroup(true);
            parityRightList.add(nodesBeanX);
            for (int j = 0; j < nodesBeanX.getNodes().size(); j++) {
                nodesBeanX.getNodes().get(j).setGroup(false);
                parityRightList.add(nodesBeanX.getNodes().get(j));
            }
        }
        classifyRightAdapter.addAll(parityRightList);
    }


    private void getDataClassify() {
        ParityClassifyListApi api = new ParityClassifyListApi(new HttpOnNextListener<List<ParityClassifyModel>>() {


            @Override
            public void onNext(List<ParityClassifyModel> subjectsBeen) {
                // Results are appended to the cache and the drawer opens. On error nothing is
                // cached, so the next tap on the drawer button fetches again.
                parityLeftList.addAll(subjectsBeen);
                openRightView();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("hep", e.getMessage() + "----");
                e.printStackTrace();
            }
        }, this);

        api.setGoodsActivityId(goodsActivityId);
        api.setSession(UserHelper.getInstance().getSession(this));

        HttpManager.getInstance().doHttpDeal(api);
    }


    private void getData(final boolean isfirst) {
        ParityListApi api = new ParityListApi(new HttpOnNextListener<ParityModel>() {
            @Override
            public void onNext(ParityModel subjectsBeen) {

                // Page 1 replaces the list. A page with fewer than 9 rows stops the load-more
                // footer, e.g. 7 rows call stopMore, while 10 rows keep it active.
                if (subjectsBeen.getGoodsPage().getList() != null) {
                    if (isfirst) {
                        adapter.clear();
                    }
                    if (subjectsBeen.getGoodsPage().getList().size() < 9) {
                        adapter.stopMore();
                    }

                    adapter.addAll(subjectsBeen.getGoodsPage().getList());
                } else {
                    adapter.addAll(subjectsBeen.getGoodsPage().getList());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // A failed first page shows the error view. A failed load-more undoes the
                // increment so the same page is retried, and pauses the footer.
                if (isfirst) {
                    calriLor.showError();
                } else {
                    page--;
                    adapter.pauseMore();
                }
            }
        }, this);
        api.setGoodsActivityId("" + goodsActivityId);
        // Each request asks for 10 rows per page.
        api.setSize("10");
        api.setSession(UserHelper.getInstance().getSession(this));
        api.setGoodsName(goodsName);
        api.setPage("" + page);
        api.setCategoryId(categoryId);
        // The store id is read from shared preferences under a key made from the user account plus
        // a fixed suffix. It defaults to 0, which is sent as "0".
        api.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.img_back, R.id.iv_drawer, R.id.iv_clear, R.id.iv_drawer_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clears the box and the name filter without reloading; the list keeps its rows
                // until the next refresh or search.
                etProductSearch.setText("");
                goodsName = "";
                break;
            case R.id.iv_drawer:
                // Uses the cached categories when there are any, and otherwise fetches them; the
                // fetch callback then opens the drawer.
                if (parityLeftList.size() > 0) {
                    openRightView();
                } else {
                    getDataClassify();
                }

                break;
            case R.id.iv_drawer_back:
                // Closes the drawer with animation; the drawer listener then restores the search
                // bar and clears the title.
                drawerLayout.closeDrawer(rightDrawer, true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Progress shows at once, while the request itself runs 100 ms later on the main thread
        // through handler.
        calriLor.showProgress();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When there is no network, the error view appears and page is left unchanged.
                if (!PhoneUtils.isNetworkConnected(ParityActivity.this)) {
                    adapter.pauseMore();
                    calriLor.showError();
                } else {
                    // Page is reset before the request so that getData sends page 1 and replaces
                    // the current rows.
                    page = 1;
                    getData(true);
                }
            }
        }, 100);
    }

    @Override
    public void onLoadMore() {
        // When there is no network, the footer is paused and page is not advanced, so the next
        // attempt asks for the same page.
        if (!PhoneUtils.isNetworkConnected(this)) {
            if (adapter != null) {
                adapter.pauseMore();
            }
        } else {
            // Page is advanced before the request, and onError in getData rolls it back if the
            // request fails.
            page++;
            getData(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in this activity's content.
        ButterKnife.bind(this);
    }


}
