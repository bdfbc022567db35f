/*
 * Runs the goods search screen. On open it loads the current user's recent keywords for one goods
 * category from a local xUtils database, and it fetches hot words from the server to show as
 * tappable tags. Submitting a keyword from the keyboard saves or refreshes it in the database,
 * reloads the history list and opens GoodsListActivity with that keyword. Tapping a history row or
 * a hot word only fills the search box. History rows are scoped by search type and user account,
 * and initViews calls initSearchHistory, which sets db, before any search can be saved.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.GoodsSearchHistoryAdapter;
import com.ralmerex.owner.api.HotWordsApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.DbHelper;
import com.ralmerex.owner.db.SearchTable;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.HotWordsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.TagsLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 *  搜索页面
 */
public class GoodsSearchHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.ll_history_clear)
    LinearLayout llHistoryClear;
    @BindView(R.id.rv_goods_search_history)
    NoScrollRecyclerView rvGoodsSearchHistory;
    @BindView(R.id.tags_goods_hot_search)
    TagsLayout tagsGoodsHotSearch;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    /**
     * Replaced by each initSearchHistory query; it holds at most ten rows, newest first.
     */
    private List<SearchTable> historyList = new ArrayList<>();
    /**
     * Null until initSearchHistory runs; saveSearchGoods and the clear handler depend on that call
     * having happened first.
     */
    private DbManager db = null;
    //搜索记录
    private GoodsSearchHistoryAdapter goodsSearchAdapter;
    //热门搜索
    private List<TextView> historyTextViews = new ArrayList<>();

    private int position;

    private int goodsType = 0;//0表示普货，1表示仓库，默认0

    private static final int PLATFORM_TYPE = 0;//普货
    private static final int HISTORY_TYPE = 1;//仓库
    /**
     * Derived in initViews from goodsType: 0 maps to 3 and any other value maps to 4. This is the
     * searchtype column value used in every query, insert and delete here.
     */
    private int searchType = PLATFORM_TYPE;//搜索类型：3普货商品，4仓库商品

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_goods_search_history;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 0, the general-goods category.
        goodsType = getIntent().getIntExtra("goodsType",PLATFORM_TYPE);
        scrollView.setScrollViewLine(new MyScrollView.ScrollViewLine() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        if (goodsType == PLATFORM_TYPE){
            searchType = 3;
        }else {
            searchType = 4;
        }

        // The hot-word request is asynchronous, so the tags appear later; history loads
        // synchronously and also sets db.
        initHotSearch();
        initSearchHistory();

        //搜索
        etGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves any further
                // handling of the action to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = "" + etGoodsSearch.getText();
                    // An empty box shows a prompt toast, and nothing is saved or searched.
                    if (!TextUtils.isEmpty(keyword)){
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Saving before reloading puts the new keyword at the top of the history
                        // when the user returns from the results screen.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        //保存本地数据库
                        saveSearchGoods(keyword);
                        //刷新历史
                        initSearchHistory();
                        //关键字搜索
                        searchMessage(keyword);

                    }else {
                        PhoneUtils.ShowToastMessage(GoodsSearchHistoryActivity.this,getResources().getString(R.string.input_search_goods));
                    }
                }
                return false;
            }
        });

        //输入框监听
        etGoodsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout.
                if (("" + s).length() > 0){
                    ivClear.setVisibility(View.VISIBLE);
                }else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 搜索成功保存本地
     * @param keyword
     */
    private void saveSearchGoods(String keyword) {
        try {
            // Looks for an existing row with the same keyword, type and account, so repeating a
            // search never adds a duplicate row.
            SearchTable historyTable = db.selector(SearchTable.class)
                    .where("keyword", "=", keyword)
                    .and("searchtype","=",searchType)
                    .and("useraccount","=",UserHelper.getInstance().getUserAccount())
                    .findFirst();
            if (historyTable == null){
                SearchTable table = new SearchTable();
                table.setKeyWord(keyword);
                table.setSearchType(searchType);
                // The timestamp drives the newest-first ordering in initSearchHistory.
                table.setSearchTime(System.currentTimeMillis());
                table.setUserAccount(UserHelper.getInstance().getUserAccount());
                db.saveOrUpdate(table);
            }else {
                SearchTable table = historyTable;
                table.setKeyWord(keyword);
                table.setSearchType(searchType);
                table.setSearchTime(System.currentTimeMillis());
                table.setUserAccount(UserHelper.getInstance().getUserAccount());
                // Re-searching a keyword only refreshes its timestamp; for example, searching an
                // older entry again moves it to the top of the ten-row list.
                db.update(table);
            }
        } catch (DbException e) {
            // Database errors are printed and swallowed, so the search still goes ahead without a
            // history entry.
            e.printStackTrace();
        }
    }

    private void initHotSearch() {
        HotWordsApi api = new HotWordsApi(new HttpOnNextListener<List<HotWordsModel>>() {
            @Override
            public void onNext(List<HotWordsModel> hotWordsModel) {
                //热门搜索
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
                    (ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // One tag view is inflated per hot word, in the order the server returns them, and
                // appended to the tags layout.
                for (int i = 0; i < hotWordsModel.size(); i++) {
                    View view = View.inflate(GoodsSearchHistoryActivity.this, R.layout.item_hot_search, null);
                    TextView tv_hot_search = (TextView) view.findViewById(R.id.tv_hot_search);
                    tv_hot_search.setText(hotWordsModel.get(i).getWords());
                    tv_hot_search.setTag(i);
                    view.setTag(false);
                    historyTextViews.add(tv_hot_search);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a tag copies its text into the search box and moves the
                            // cursor to the end; the user still has to press search.
                            String hot_search = "" + ((TextView) view.findViewById(R.id.tv_hot_search)).getText();
                            etGoodsSearch.setText(hot_search);
                            etGoodsSearch.setSelection(hot_search.length());
                        }
                    });
                    tagsGoodsHotSearch.addView(view, layoutParams);
                }
            }

            // On failure the tags area stays empty and the error message is shown as a toast after
            // the base handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(GoodsSearchHistoryActivity.this, e.getMessage());
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 搜索历史初始化
     */
    private void initSearchHistory() {
        // Reassigned on each call; this handle is shared with saveSearchGoods and the clear
        // action.
        db = DbHelper.getInstance().getDb();
        try {
            // Returns the newest ten rows for this type and account, sorted by searchTime
            // descending; with twelve saved keywords, for example, the two oldest are not shown
            // but stay stored.
            historyList = db.selector(SearchTable.class)
                    .where("searchtype","=",searchType)
                    .and("useraccount","=",UserHelper.getInstance().getUserAccount())
                    .orderBy("searchTime",true)//按搜索时间倒序
                    .limit(10)//条数限制
                    .findAll();
            // A null or empty result hides the whole history section, including the clear control.
            if (historyList != null && historyList.size() > 0){
                // A new adapter is built on every reload rather than updating the old one's data.
                goodsSearchAdapter = new GoodsSearchHistoryAdapter(GoodsSearchHistoryActivity.this, historyList);
                goodsSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchTable>() {
                    @Override
                    public void onItemClick(int position, SearchTable datas, View view) {
                        // Picking a history row only fills the search box and places the cursor at
                        // the end.
                        etGoodsSearch.setText(datas.getKeyWord());
                        etGoodsSearch.setSelection(datas.getKeyWord().length());
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsSearchHistoryActivity.this);
                rvGoodsSearchHistory.setLayoutManager(layoutManager);
                // The divider is added only while no adapter is set, that is on the first
                // successful load, so repeated reloads do not stack dividers. After a clear the
                // old adapter stays attached, so no further divider is added later either.
                if (rvGoodsSearchHistory.getAdapter() == null) {
                    rvGoodsSearchHistory.addItemDecoration(new RecycleViewDivider(GoodsSearchHistoryActivity.this,
                            LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
                }
                rvGoodsSearchHistory.setAdapter(goodsSearchAdapter);

                tvHistoryTitle.setVisibility(View.VISIBLE);
                llHistoryClear.setVisibility(View.VISIBLE);
                rvGoodsSearchHistory.setVisibility(View.VISIBLE);
            }else {
                tvHistoryTitle.setVisibility(View.GONE);
                llHistoryClear.setVisibility(View.GONE);
                rvGoodsSearchHistory.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转到商品列表，按关键字搜索
     * @param keyword
     */
    private void searchMessage(String keyword) {
        // Passes the keyword as both the search string and the page title, and forwards goodsType
        // so the list uses the same category as this screen; fromType is an int, while mFromType
        // and mFromTypeId are strings.
        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("fromType", 1);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("searchStr", keyword);
        intent.putExtra("title", keyword);
        intent.putExtra("mFromType", "1");
        intent.putExtra("mFromTypeId", "0");
        startActivity(intent);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Only the three listed ids reach this handler; the surrounding history-clear row itself is
     * not bound.
     */
    @OnClick({R.id.tv_title_right, R.id.iv_clear, R.id.tv_history_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text also fires afterTextChanged, which hides the clear icon.
                etGoodsSearch.setText("");
                break;
            case R.id.tv_history_clear://清除当前类型的搜索记录
                //清除数据
                try {
                    // Deletes every history row of the current search type for this user and
                    // leaves the other category's history intact; the reload that follows finds
                    // none and hides the section.
                    WhereBuilder whereBuilder = WhereBuilder.b("searchtype","=",searchType)
                            .and("useraccount","=",UserHelper.getInstance().getUserAccount());
                    db.delete(SearchTable.class, whereBuilder);
                    //更新界面
                    initSearchHistory();
                } catch (DbException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
