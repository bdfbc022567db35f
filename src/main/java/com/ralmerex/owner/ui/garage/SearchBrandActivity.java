/*
 * Runs a car-brand keyword search and lets the user pick a brand from the matches. When the box
 * holds no search results, the screen lists up to 10 past keywords of search type 1 for the
 * current user account, read from a local database. Typing a keyword or tapping a history row
 * posts the keyword to a brand search endpoint and shows the matches in the same list. Picking a
 * match fetches that brand's sub-list, then opens SelCarOtherAttrActivity, returns the brand to
 * the caller, or opens EditCarActivity in ADD mode. The "start_flag" extra read at creation
 * chooses between returning a result and starting the add flow, and onActivityResult passes child
 * results back up.
 */
package com.ralmerex.owner.ui.garage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.PickBrandAdapter;
import com.ralmerex.owner.adapter.SearchHistoryAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.DbHelper;
import com.ralmerex.owner.db.SearchTable;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

//品牌搜索页面
public class SearchBrandActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.et_brand_search_keyword)
    EditText etKeyword;

    @BindView(R.id.iv_brand_search_clean)
    ImageView ivClean;

    @BindView(R.id.tv_brand_search_close)
    TextView tvCLose;

    @BindView(R.id.ll_brand_search_history_title)
    LinearLayout llHistoryTitle;

    @BindView(R.id.tv_brand_search_title)
    TextView tvTitle;

    @BindView(R.id.iv_remove_history)
    ImageView ivRemoveHistory;
    /**
     * This one list shows both the keyword history and the search results; each switch sets a new
     * adapter and layout manager on it.
     */
    @BindView(R.id.rv_brand_search_result)
    RecyclerView rvResult;

    //最大搜索得历史记录数
    private final int MAX_SEARCH_RECORD = 10;

    private DiskLruCacheHelper cacheHelper;

    //当前正在执行搜索操作
    private boolean isSearching = false;

    //数据库操作类
    private DbManager db = null;

    //搜索历史列表
    private List<SearchTable> historyList = new ArrayList<SearchTable>();

    //品牌列表
    private List<CarBrandModel> brandList = new ArrayList<CarBrandModel>();

    /**
     * When true, a chosen brand goes back to the caller through setResult instead of starting the
     * add-car flow; it also picks request code 100 or 0 for child screens.
     */
    private boolean isNeedReturnResult = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_brand_search;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etKeyword.setFocusable(true);
        // Defaults to false when the starting intent lacks the extra.
        isNeedReturnResult = getIntent().getBooleanExtra("start_flag", false);
        MyLog.d("DEV", "search  needResult = " + isNeedReturnResult);
        // db must be set before initKeyWordHistory at the end of onCreate and before any listener
        // below queries or deletes with it.
        db = DbHelper.getInstance().getDb();

        ivClean.setOnClickListener(this);
        tvCLose.setOnClickListener(this);

        // actionId 0 is EditorInfo.IME_ACTION_UNSPECIFIED, so keyboards that report no action
        // still search. Returning false leaves default handling in place.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 判断actionId是否为"搜索"对应的actionId
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {

                    searchBrand();
                }
                return false;
            }
        });

        etKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // The clear icon is visible only while the box holds at least one character.
                if (etKeyword.getText().toString().length() > 0) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.GONE);
                }
            }
        });

        etKeyword.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so the key release does not search a second time; if
                // the editor action above already ran, isSearching makes this call return early.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchBrand();
                }
                return false;
            }
        });

        ivRemoveHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Deletes only type-1 rows of the current account, the same set
                    // initKeyWordHistory reads, so the reload right after finds nothing and hides
                    // the history section.
                    WhereBuilder wherebBuilder = WhereBuilder.b("searchtype", "=", 1).and("useraccount", "=", UserHelper.getInstance().getUserAccount());
                    db.delete(SearchTable.class, wherebBuilder);
                } catch (DbException e) {
                    e.printStackTrace();
                }

                initKeyWordHistory();
            }
        });

        initKeyWordHistory();
    }

    //有历史记录初始化列表,标签
    private void initKeyWordHistory() {
        // Loads the history list and bound views; called at startup, after clearing the keyword,
        // and after deleting history, each time replacing whatever the list showed.
        tvTitle.setText(getResources().getString(R.string.search_history));
        try {
            // Up to MAX_SEARCH_RECORD rows, newest searchTime first. If the query throws,
            // historyList keeps its previous contents.
            historyList = db.selector(SearchTable.class).where("searchtype", "=", 1).
                    and("useraccount", "=", UserHelper.getInstance().getUserAccount()).
                    orderBy("searchTime", true).limit(MAX_SEARCH_RECORD)
                    .findAll();

        } catch (DbException e) {
            e.printStackTrace();
        }

        //有历史记录
        if (historyList != null && historyList.size() > 0) {
            llHistoryTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            rvResult.setVisibility(View.VISIBLE);
            ivRemoveHistory.setVisibility(View.VISIBLE);

            // A new adapter is built on each call; tapping a row puts its keyword in the box and
            // runs the same search as typing it.
            SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this, historyList);
            searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchTable>() {
                @Override
                public void onItemClick(int postion, SearchTable model, View view) {
                    etKeyword.setText(model.getKeyWord());
                    searchBrand();
                }
            });

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvResult.setLayoutManager(mLayoutManager);
            rvResult.setAdapter(searchHistoryAdapter);
            // The divider is added only once, since without this check every reload would stack
            // another divider on the shared list.
            if (rvResult.getItemDecorationCount() == 0) {
                rvResult.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
            }
        } else {
            // With no history, the title, list and delete icon are all hidden.
            llHistoryTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            rvResult.setVisibility(View.GONE);
            ivRemoveHistory.setVisibility(View.GONE);
        }
    }

    //网络搜索
    private void searchBrand() {
        // Drops the call while a request is running; the flag is cleared only in onFinished.
        if (isSearching) {
            return;
        }

        // The keyboard is hidden before the keyword check, so even an empty search closes it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), 0);

        }
        // The keyword is trimmed, so input of only spaces counts as empty and sends no request.
        final String keyWord = etKeyword.getText().toString().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        // Set only after the keyword passes, so an empty search never leaves the flag stuck.
        isSearching = true;
        mLoadView.ShowLoadView(getResources()
                .getString(R.string.refresh_loading));

        String url = "https://api.carowner.example/own/carBrandLike";
        RequestParams params = new RequestParams(url);
        // The request body carries the user's session and the keyword as likeName.
        params.addBodyParameter("session", UserHelper.getInstance()
                .getSessionInfoModel(this).getSession());
        params.addBodyParameter("likeName", keyWord);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {

                String rawContent = PhoneUtils.checkResponseFlag(
                        SearchBrandActivity.this, resultStr);

                // These two run even when checkResponseFlag yields null, so any successful
                // response hides the delete-history icon.
                llHistoryTitle.setVisibility(View.VISIBLE);
                ivRemoveHistory.setVisibility(View.GONE);
                if (rawContent != null) {
                    // The keyword is saved as soon as the response has content, before parsing, so
                    // searches with zero matches also enter the history.
                    saveSearchKeyWord(keyWord);
                    tvTitle.setText(getResources().getString(R.string.search_result));
                    tvTitle.setVisibility(View.VISIBLE);

                    try {
                        Gson gson = new GsonBuilder().create();
                        brandList = gson.fromJson(rawContent,
                                new TypeToken<List<CarBrandModel>>() {
                                }.getType());

                    } catch (Exception e) {
                        MyLog.e("DEV", "e=" + e.getMessage());
                        brandList = null;
                    }
                    //有搜索结果
                    if (brandList != null && brandList.size() > 0) {
                        rvResult.setVisibility(View.VISIBLE);
                        // Swaps the history adapter for the results; tapping a brand starts the
                        // sub-list request in getPLData.
                        PickBrandAdapter pickBrandAdapter = new PickBrandAdapter(SearchBrandActivity.this, brandList);
                        pickBrandAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarBrandModel>() {
                            @Override
                            public void onItemClick(int postion, CarBrandModel model, View view) {
                                dealBrand(model);
                            }
                        });

                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchBrandActivity.this);
                        rvResult.setLayoutManager(mLayoutManager);
                        rvResult.setAdapter(pickBrandAdapter);
                        if (rvResult.getItemDecorationCount() == 0) {
                            rvResult.addItemDecoration(new RecycleViewDivider(SearchBrandActivity.this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
                        }
                    } else {
                        // No matches: the title shows the "none" text and the list is hidden.
                        tvTitle.setText(getResources().getString(R.string.search_result_none));
                        rvResult.setVisibility(View.GONE);
                    }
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
                // onFinished follows success, error and cancel alike, so the guard and loading
                // view are always released.
                isSearching = false;
                mLoadView.CancleLoadView();
            }
        });
    }

    private void dealBrand(CarBrandModel carBrandModel) {

        // Passes the picked brand on to getPLData.
        getPLData(carBrandModel);
    }

    //获取三级列表

    private void getPLData(final CarBrandModel carBrandModel) {

        String url = "https://api.carowner.example/own/carBrandAll";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("session", UserHelper.getInstance()
                .getSessionInfoModel(this).getSession());
        // The brand id is sent as its string form.
        params.addBodyParameter("carBrandId", carBrandModel.getCarBrandId()
                + "");

        mLoadView.ShowLoadView();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                String rawContent = PhoneUtils.checkResponseFlag(
                        SearchBrandActivity.this, resultStr);

                if (rawContent != null) {

                    try {
                        Gson gson = new GsonBuilder().create();
                        final List<CarBrandModel> resultList = gson.fromJson(
                                rawContent,
                                new TypeToken<List<CarBrandModel>>() {
                                }.getType());

                        // A non-empty sub-list means there is another level to choose, so the next
                        // screen gets the brand and the list.
                        if (resultList != null && resultList.size() > 0) {
                            MyLog.d("DEV", "searchpage isNeedRESULT = " + isNeedReturnResult);
                            //请求三级车型列表
                            Intent intent = new Intent(SearchBrandActivity.this, SelCarOtherAttrActivity.class);

                            try {
                                // Keeps only the text after the last underscore: "X_Y_Z" becomes
                                // "Z", and a name without "_" stays as it is. Any exception, for
                                // example a null name, is logged and the name is left unchanged.
                                String[] brandName = carBrandModel.getChName().split("_");
                                carBrandModel.setChName(brandName[brandName.length - 1]);
                            } catch (Exception e) {
                                MyLog.e("DEV", "e=" + e.getMessage());
                            }

                            intent.putExtra("czy_ownertransmission_content", carBrandModel);  //当前所选品牌
                            // Sent as a Serializable extra so the next screen can read the list
                            // back.
                            intent.putExtra("first_list_data", (Serializable) resultList);

                            intent.putExtra("is_need_result_data", isNeedReturnResult);
                            // Request code 100 marks the brand-reset flow and 0 the add flow;
                            // onActivityResult tells them apart by these codes.
                            if (isNeedReturnResult) {
                                startActivityForResult(intent, 100);
                            } else {
                                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                                startActivityForResult(intent, 0);
                            }
                        } else {
                            //直接跳转
                            try {
                                String[] brandName = carBrandModel.getChName().split("_");
                                carBrandModel.setChName(brandName[brandName.length - 1]);
                            } catch (Exception e) {
                                MyLog.e("DEV", "e=" + e.getMessage());
                            }

                            // An empty sub-list means the brand itself is the final choice, so it
                            // is either returned directly with RESET_BRAND or handed to
                            // EditCarActivity.
                            if (isNeedReturnResult) {
                                MyLog.d("DEV", "搜索页重设车 三级");
                                Intent intent = new Intent();
                                intent.putExtra("czy_ownertransmission_content", carBrandModel);  //当前所选品牌

                                SearchBrandActivity.this.setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, intent);
                                SearchBrandActivity.this.finish();
                            } else {

                                Intent intent = new Intent(SearchBrandActivity.this, EditCarActivity.class);
                                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                                intent.putExtra("czy_ownertransmission_content", carBrandModel);  //当前品牌
                                startActivityForResult(intent, 0);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while parsing or building intents shows the "failed to get
                        // car model data" toast instead of moving on.
                        MyLog.e("DEV", "e=" + e.getMessage());
                        PhoneUtils.ShowToastMessage(SearchBrandActivity.this, "获取车型数据失败");
                    }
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

                // Only hides the loading view; this request uses no isSearching-style guard.
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Records a keyword in the history table. It looks for an existing type-1 row with the same
     * keyword and account; if one is found, its searchTime is refreshed so it moves to the top of
     * the history instead of being stored twice. Searching "abc" twice therefore leaves one row
     * with the later time.
     */
    private void saveSearchKeyWord(String keyword) {

        try {

            SearchTable searchTable = db.selector(SearchTable.class).where("keyword", "=", keyword).
                    and("searchtype", "=", 1).and("useraccount", "=", UserHelper.getInstance().getUserAccount()).
                    findFirst();
            if (searchTable == null) {
                searchTable = new SearchTable();
                searchTable.setKeyWord(keyword);
                searchTable.setSearchType(1);
                searchTable.setSearchTime(System.currentTimeMillis());
                searchTable.setUserAccount(UserHelper.getInstance().getUserAccount());
                db.saveOrUpdate(searchTable);
            } else {
                searchTable.setKeyWord(keyword);
                searchTable.setSearchType(1);
                searchTable.setSearchTime(System.currentTimeMillis());
                searchTable.setUserAccount(UserHelper.getInstance().getUserAccount());
                db.update(searchTable);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Empties the box, which also hides the clear icon through the text watcher, and shows
            // the history list again in place of any results.
            case R.id.iv_brand_search_clean:
                etKeyword.setText("");
                initKeyWordHistory();
                break;
            case R.id.tv_brand_search_close:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The add flow finished with a car added, so that result is passed to this screen's caller
        // and this screen closes.
        if (requestCode == 0 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            SearchBrandActivity.this.setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
            SearchBrandActivity.this.finish();
        }
        // The brand-reset flow came back from SelCarOtherAttrActivity, so its brand and its
        // selected_car_pl and selected_car_nf values are copied into this screen's own result. The
        // direct path in getPLData sends only the brand.
        if (requestCode == 100 && resultCode == Constants.ACTIVITY_RESULT_CODE_RESET_BRAND) {

            String selectPl = data.getStringExtra("selected_car_pl");
            String selectNf = data.getStringExtra("selected_car_nf");
            CarBrandModel selCarType = (CarBrandModel) data.getSerializableExtra("czy_ownertransmission_content");

            Intent intent = new Intent();
            intent.putExtra("czy_ownertransmission_content", selCarType);  //当前所选品牌
            intent.putExtra("selected_car_pl", selectPl);
            intent.putExtra("selected_car_nf", selectNf);
            SearchBrandActivity.this.setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, intent);
            SearchBrandActivity.this.finish();

        }
    }
}
