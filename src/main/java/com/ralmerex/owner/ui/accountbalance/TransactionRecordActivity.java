/*
 * Lists one store's account history with date-style group headers, using swipe-to-refresh and
 * load-more. onRefresh resets page to 1 and onLoadMore advances it; both go through getDataList,
 * which posts the session, storeId, page and size and hands the parsed list to setDataList.
 * setDataList tags each entry with a group name and a sort key that RecyclerHeadersDecoration
 * reads through the adapter, then replaces or extends myList. page, myList and groupBillsMap are
 * shared across requests, and onError rolls page back when a later page fails.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnLoadMoreListener;
import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.TransactionRecordAdapter;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.AccountHistoryModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_target)
    RecyclerView rvPunchRecord;

    /**
     * Any earlier decoration is removed before a new one is added, so headers are not drawn twice.
     */
    RecyclerHeadersDecoration headersDecor = null;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Page numbers start at 1; onLoadMore increments before requesting, and onError undoes it for
     * pages above 1.
     */
    private int page = 1;
    private TransactionRecordAdapter mAdapter;
    private List<AccountHistoryModel.ListBean> myList = new ArrayList<>();
    /**
     * Maps each group name to the list index of the first entry seen in that group; it survives
     * load-more and is cleared only on refresh.
     */
    private TreeMap<String, Integer> groupBillsMap = new TreeMap<>();

    private int storeId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.transaction_record);
        // Falls back to 0 when the intent carries no storeId.
        storeId = getIntent().getIntExtra("storeId",0);
        mAdapter = new TransactionRecordAdapter(TransactionRecordActivity.this, myList);
        LinearLayoutManager manage = new LinearLayoutManager(this);
        rvPunchRecord.setLayoutManager(manage);
        rvPunchRecord.setAdapter(mAdapter);

        if (headersDecor != null) {
            rvPunchRecord.removeItemDecoration(headersDecor);
        }
        headersDecor = new RecyclerHeadersDecoration(mAdapter);
        rvPunchRecord.addItemDecoration(headersDecor);

        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void updateViews() {

    }

    private void getDataList(boolean isRefresh) {
        // Refresh clears the entries and the group map before the request, so groups from earlier
        // data are not reused.
        if (isRefresh) {
            myList.clear();
            groupBillsMap.clear();
        }

        RequestParams params = new RequestParams("https://api.store.example/own/accountHistory");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", "" + storeId);
        params.addBodyParameter("page", "" + page);       //分页请求的页号，从1开始
        params.addBodyParameter("size", "1000");  //每页显示记录数
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                // The body is parsed only when checkResponseFlag returns a non-null string.
                result = PhoneUtils.checkResponseFlag(TransactionRecordActivity.this, result);
                if (result != null) {
                    Gson gson = new GsonBuilder().create();
                    AccountHistoryModel model = gson.fromJson(result, AccountHistoryModel.class);

                    setDataList(model.getList());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
                // For example, a failed load of page 3 sets page back to 2, so the next load-more
                // asks for page 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so both indicators always stop.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void setDataList(List<AccountHistoryModel.ListBean> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                // Each entry's event time is turned into a group key. For names A, A, B the sort
                // keys become 0, 0, 2, and only indexes 0 and 2 get a group name, which marks
                // where headers start.
                String groupName = TimeUtils.formatTimeDifference5(list.get(i).getEventTime());
                MyLog.i("yang", "groupName==" + groupName);
                if (groupBillsMap.containsKey(groupName)) {
                    list.get(i).setSort(groupBillsMap.get(groupName));
                } else {
                    // i is the index within this response, so a group first seen on a later page
                    // records its index within that page.
                    groupBillsMap.put(groupName, i);
                    list.get(i).setSort(i);
                    list.get(i).setMyGroupName(groupName);
                }
            }

            if (page == 1) {
                // Page 1 replaces myList with the received list object; later pages append to it.
                myList = list;
            } else {
                myList.addAll(list);
            }

            mAdapter.setList(myList);
            checkTips(myList);

            // Both indicators are reset here and again when the request finishes.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
        }
    }

    /**
     * The tip is shown when the list is null or empty.
     */
    private void checkTips(List<AccountHistoryModel.ListBean> list) {
        if (list != null && list.size() > 0) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        getDataList(false);
    }

    @Override
    public void onRefresh() {
        // Refresh turns load-more back on and restarts from page 1.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        page = 1;
        getDataList(true);
    }
}
