/*
 * Searches the user's chat groups and contacts by keyword, and keeps a per-account history of past
 * keywords in a local database. initViews wires the keyword box and buttons and shows up to ten
 * recent keywords. searchMessage saves the keyword and filters the SDK's group list at once. It
 * then filters contacts, either from memory or after posting a request to the address-book
 * endpoint. The isSearching flag stays set until that request finishes and blocks overlapping
 * searches, while checkSearchResult decides which of the history, group and contact sections are
 * visible.
 */
package com.ralmerex.owner.ui.message;

import android.content.Context;
import android.content.Intent;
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
import com.ralmerex.owner.adapter.MessageContactsAdapter;
import com.ralmerex.owner.adapter.MessageGroupAdapter;
import com.ralmerex.owner.adapter.SearchHistoryAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.DbHelper;
import com.ralmerex.owner.db.SearchTable;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息搜索界面
 */
public  class SearchMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_message_search_close)
    TextView tvCLose;
    @BindView(R.id.et_message_search_keyword)
    EditText etKeyword;
    //搜索提示
    @BindView(R.id.ll_search_message_tips)
    LinearLayout llTips;
    //搜索结果
    @BindView(R.id.ll_message_result_wrapper)
    LinearLayout llResult;
    @BindView(R.id.iv_message_search_clean)
    ImageView ivClean;
    @BindView(R.id.ll_message_search_history_title)
    LinearLayout llHistoryTitle;
    @BindView(R.id.tv_message_search_title)
    TextView tvTitle;
    @BindView(R.id.iv_remove_history)
    ImageView ivRemoveHistory;
    @BindView(R.id.rv_message_search_result)
    RecyclerView rvResult;
    @BindView(R.id.ll_group_search_wrapper)
    LinearLayout llGroupWrapper;
    @BindView(R.id.ll_contact_search_wrapper)
    LinearLayout llContactWrapper;
    @BindView(R.id.rv_group_search_result)
    RecyclerView rvGroup;
    @BindView(R.id.rv_contact_search_result)
    RecyclerView rvContact;
    /**
     * Set when a search starts; cleared at once in the in-memory branch, or by onError and
     * onFinished of the HTTP request.
     */
    private boolean isSearching = false;
    /**
     * Obtained from DbHelper in initViews; the history methods use it without a null check.
     */
    private DbManager db = null;
    private List<SearchTable> historyList = new ArrayList<>();
    private List<EMGroup> mGroupList = new ArrayList<>();
    /**
     * Filtered copies shown by the adapters; checkSearchResult reads their sizes, so both must be
     * rebuilt before it runs.
     */
    private List<EMGroup> tmpGroupList = new ArrayList<>();
    /**
     * Full contact list parsed from the last accepted response; it persists between searches, so
     * the in-memory branch filters whatever it last held.
     */
    private List<MessageContacts> mContactsList = new ArrayList<>();
    private List<MessageContacts> tmpContactsList = new ArrayList<>();
    /**
     * 用户通讯录
     */
    private DiskLruCacheHelper cacheHelper;
    private MessageGroupAdapter mGroupAdapter;
    private MessageContactsAdapter mContactsAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        //请求获取焦点
        etKeyword.setFocusable(true);
        // The database handle must be set before initKeyWordHistory runs at the end of this
        // method.
        db = DbHelper.getInstance().getDb();
        ivClean.setOnClickListener(this);
        tvCLose.setOnClickListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both the search action and an unspecified action start a search; returning false
                // lets the editor keep its default handling as well.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED)
                    searchMessage();
                return false;
            }
        });
        //监听输入文字的变化
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean icon shows only while the box holds at least one character.
                if (etKeyword.getText().toString().length() > 0)
                    ivClean.setVisibility(View.VISIBLE);
                else
                    ivClean.setVisibility(View.GONE);
            }
        });
        etKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter is handled on key down only, so the matching key-up does not start a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                    searchMessage();
                return false;
            }
        });
        ivRemoveHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除历史记录
                try {
                    // Deletes only rows of search type 2 for the current account, leaving other
                    // modules' and other accounts' history in place.
                    WhereBuilder builder = WhereBuilder.b("searchtype", "=", 2)
                            .and("useraccount", "=", UserHelper.getInstance().getUserAccount());
                    db.delete(SearchTable.class, builder);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                //重新查询
                initKeyWordHistory();
            }
        });
        //加载历史
        initKeyWordHistory();
    }

    /**
     * 初始化关键词历史记录界面
     */
    private void initKeyWordHistory() {
        // Resets the title, which checkSearchResult may have replaced with the no-results text.
        tvTitle.setText(getResources().getString(R.string.search_history));
        //先从本地查询
        try {
            // Up to 10 keywords of type 2 for this account; the true flag asks xUtils for
            // descending order, so the newest searchTime comes first.
            historyList = db.selector(SearchTable.class)
                    .where("searchtype", "=", 2)
                    .and("useraccount", "=", UserHelper.getInstance().getUserAccount())
                    .orderBy("searchTime", true)
                    .limit(10)
                    .findAll();
        } catch (DbException e) {
            // On a database error historyList keeps its previous value; the null check below also
            // covers a null result.
            e.printStackTrace();
        }
        // Group and contact results are hidden whenever history is shown, so the two views never
        // appear together.
        llGroupWrapper.setVisibility(View.GONE);
        llContactWrapper.setVisibility(View.GONE);
        // Example: with three saved keywords the history list shows three rows; with none, only
        // the tips layout is visible.
        if (null != historyList && historyList.size() > 0) {
            llTips.setVisibility(View.GONE);
            llHistoryTitle.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.VISIBLE);
            ivRemoveHistory.setVisibility(View.VISIBLE);
            SearchHistoryAdapter mAdapter = new SearchHistoryAdapter(this, historyList);
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchTable>() {
                @Override
                public void onItemClick(int postion, SearchTable data, View v) {
                    // Tapping a history row puts its keyword back in the box and searches again,
                    // which also refreshes its searchTime through saveSearchKeyWord.
                    etKeyword.setText(data.getKeyWord());
                    searchMessage();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvResult.setLayoutManager(manager);
            rvResult.setAdapter(mAdapter);
            //间距
            if (rvResult.getItemDecorationCount() == 0) {
                rvResult.addItemDecoration(new RecycleViewDivider(
                        this, LinearLayoutManager.VERTICAL,
                        R.drawable.shape_recyclerview_divider_decoration));
            }
        } else {
            llHistoryTitle.setVisibility(View.GONE);
            llResult.setVisibility(View.GONE);
            ivRemoveHistory.setVisibility(View.GONE);
            llTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索群以及通讯录
     */
    private void searchMessage() {
        // Ignores new requests while a contacts request is still pending.
        if (isSearching)
            return;
        //隐藏输入键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (manager.isActive())
            manager.hideSoftInputFromWindow(etKeyword.getWindowToken(), 0);
        //获取关键词
        String keyword = etKeyword.getText().toString().toString().trim();
        //保存至数据库
        saveSearchKeyWord(keyword);
        isSearching = true;
        // The loading view is shown before the synchronous group filter and is cancelled on either
        // contacts path.
        mLoadView.ShowLoadView(getResources().getString(R.string.refresh_loading));
        //搜索群，getAllGroups()获取的是内存中群的列表
        mGroupList = EMClient.getInstance().groupManager().getAllGroups();
        //过滤列表
        tmpGroupList = new ArrayList<>();
        for (int i = 0; i < mGroupList.size(); i++) {
            // String.contains is case-sensitive and matches an empty keyword, so an empty box
            // lists every group; for example, keyword "dev" keeps "dev team" but not "Dev team".
            if (mGroupList.get(i).getGroupName().contains(keyword))
                tmpGroupList.add(mGroupList.get(i));
        }
        // Adapter and layout manager are rebuilt on every search from the filtered copy, not the
        // full list.
        mGroupAdapter = new MessageGroupAdapter(this, tmpGroupList);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rvGroup.setLayoutManager(manager1);
        mGroupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EMGroup>() {
            @Override
            public void onItemClick(int postion, EMGroup data, View v) {
                Intent intent = new Intent(SearchMessageActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // Opens ChatActivity with the same extras as the group list screen: chatType 2,
                // with the group id under userId.
                intent.putExtra("userId", data.getGroupId());
                startActivityForResult(intent, 0);
            }
        });
        rvGroup.setAdapter(mGroupAdapter);
        //间距
        if (rvGroup.getItemDecorationCount() == 0) {
            rvGroup.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL,
                    R.drawable.shape_recyclerview_divider_decoration));
        }
        String caches = null;
        // caches stays null unless a cache helper is present, which sends the search down the
        // request branch.
        if (null != cacheHelper)
            caches = cacheHelper.getAsString(UserHelper.getInstance().getUserAccount() + "_contacts");
        // The preference under this account-prefixed key is read as an int with default 0; the
        // request is skipped only when that value is 0 and cached text exists.
        if ((int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount()
                + "czy_owner_sp_file_bindStoreId", 0) == 0 && !TextUtils.isEmpty(caches)) {
            // No request is made in this branch, so the flag and loading view are reset here
            // instead of in onFinished.
            isSearching = false;
            showContactsList();
            mLoadView.CancleLoadView();
        } else {
            //搜索通讯录
            RequestParams params = new RequestParams("https://api.app.example/own/addressBook");
            // The session comes from the saved session model; storeId is the same preference value
            // turned into a string, so 0 is sent as "0".
            params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
            params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(this,
                    UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // checkResponseFlag returns null for a response it does not accept; the
                    // contact list is then left as it was and only onFinished runs.
                    String response = PhoneUtils.checkResponseFlag(SearchMessageActivity.this, result);
                    if (null != response) {
                        DiskLruCacheHelper helper = null;
                        try {
                            // If the disk cache cannot be opened, only the caching step is
                            // skipped; the contacts are still parsed and shown.
                            helper = new DiskLruCacheHelper(SearchMessageActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (null != helper)
                            //设置缓存最近请求的联系人列表
                            helper.put(UserHelper.getInstance().getUserAccount() + "_contacts", response, 60 * 60L);
                        Gson gson = new Gson();
                        // Gson needs the TypeToken to keep the List<MessageContacts> element type,
                        // which erasure would otherwise lose.
                        mContactsList = gson.fromJson(
                                response, new TypeToken<List<MessageContacts>>() {
                                }.getType());
                        //显示联系人列表
                        showContactsList();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    isSearching = false;
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after onSuccess, onError or onCancelled, so the flag
                    // and loading view are reset on every outcome.
                    isSearching = false;
                    mLoadView.CancleLoadView();
                }
            });
        }
    }

    /**
     * 显示联系人
     */
    private void showContactsList() {
        // Rereads the keyword from the box instead of taking it as a parameter, so both callers
        // filter with the current text.
        String keyword = etKeyword.getText().toString().toString().trim();
        tmpContactsList = new ArrayList<>();
        for (int i = 0; i < mContactsList.size(); i++) {
            // Same case-sensitive contains match as the groups; an empty keyword keeps every
            // contact.
            if (mContactsList.get(i).getEmployeesName().contains(keyword))
                tmpContactsList.add(mContactsList.get(i));
        }
        mContactsAdapter = new MessageContactsAdapter(this, tmpContactsList);
        mContactsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MessageContacts>() {
            @Override
            public void onItemClick(int postion, MessageContacts data, View v) {
                Intent intent = new Intent(SearchMessageActivity.this, ContactsPanelActivity.class);
                // Passes the whole contact object as the extra, which putExtra accepts only
                // because MessageContacts is Serializable or Parcelable.
                intent.putExtra("czy_ownertransmission_content", data);
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContact.setLayoutManager(manager);
        rvContact.setAdapter(mContactsAdapter);
        //间距
        if (rvContact.getItemDecorationCount() == 0) {
            rvContact.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL,
                    R.drawable.shape_recyclerview_divider_decoration));
        }
        // Runs only after both filtered lists exist, because it decides visibility from their
        // sizes.
        checkSearchResult(keyword);
    }

    /**
     * 保存搜索关键字
     *
     * @param keyword
     */
    private void saveSearchKeyWord(String keyword) {
        // Empty and whitespace-only keywords are not stored, because the caller trims the text
        // before passing it.
        if (TextUtils.isEmpty(keyword))
            return;
        try {
            // Looks up an existing row for the same keyword, type and account, so repeated
            // searches update one row instead of adding duplicates.
            SearchTable table = db.selector(SearchTable.class).where("keyword", "=", keyword)
                    .and("searchtype", "=", 2)
                    .and("useraccount", "=", UserHelper.getInstance().getUserAccount())
                    .findFirst();
            if (null == table) {
                //数据库新增一条
                SearchTable searchTable = new SearchTable();
                searchTable.setKeyWord(keyword);
                searchTable.setSearchType(2);//为了区分是什么模块使用
                searchTable.setSearchTime(System.currentTimeMillis());
                searchTable.setUserAccount(UserHelper.getInstance().getUserAccount());
                db.saveOrUpdate(searchTable);
            } else {
                //更新
                table.setKeyWord(keyword);
                table.setSearchType(2);//为了区分是什么模块使用
                // Refreshing searchTime moves this keyword to the top of the newest-first history.
                table.setSearchTime(System.currentTimeMillis());
                table.setUserAccount(UserHelper.getInstance().getUserAccount());
                db.update(table);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示搜索结果
     *
     * @param keyword
     */
    private void checkSearchResult(String keyword) {
        // Tips and the history list are hidden for either outcome; only the section wrappers and
        // the title row change below.
        llTips.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
        // Example: 2 matching groups and 0 contacts shows only the group section; 0 of each falls
        // through to the no-results title.
        if ((tmpGroupList.size() + tmpContactsList.size()) > 0) {
            llHistoryTitle.setVisibility(View.GONE);
            if (tmpGroupList.size() > 0)
                llGroupWrapper.setVisibility(View.VISIBLE);
            else
                llGroupWrapper.setVisibility(View.GONE);
            if (tmpContactsList.size() > 0)
                llContactWrapper.setVisibility(View.VISIBLE);
            else
                llContactWrapper.setVisibility(View.GONE);
        } else {
            //显示查询无结果
            llHistoryTitle.setVisibility(View.VISIBLE);
            // Reuses the history title row to show the no-results text with the keyword, and hides
            // the delete-history icon because no history is listed.
            tvTitle.setText("暂无相关结果:" + keyword);
            ivRemoveHistory.setVisibility(View.GONE);
            llGroupWrapper.setVisibility(View.GONE);
            llContactWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message_search_close:
                finish();
                break;
            case R.id.iv_message_search_clean:
                // Clearing the box returns to the history view and also hides the clean icon
                // through the text watcher.
                etKeyword.setText("");
                initKeyWordHistory();
                break;
            default:
                break;
        }
    }
}
