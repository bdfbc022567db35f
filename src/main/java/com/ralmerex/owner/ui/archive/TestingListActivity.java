/*
 * Lists the user's vehicle inspection records ten at a time and opens TestingDetailsActivity for
 * the tapped one. Refresh and load-more both wait one second and check connectivity before calling
 * getDataList; refresh resets page to 1 and clears the adapter, while load-more moves page forward
 * first. A failed load-more rolls page back so the same page is asked for again, and a failed
 * first load or failed offline check shows the error view, whose tap starts a new refresh.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.TestingListAdapter;
import com.ralmerex.owner.api.OwneiInsListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.TestingModel;
import com.ralmerex.owner.entity.TextingListModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestingListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private TestingListAdapter testingListAdapter;
    private Handler handler = new Handler();
    /**
     * One-based page number, changed by refresh and load-more before each request.
     */
    private int page = 1;
    private List<TextingListModel> dataList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_testing_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        toolbarTitle.setText("车检记录");
        testingListAdapter = new TestingListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(testingListAdapter);
        recyclerView.setAdapterWithProgress(testingListAdapter);

        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, PhoneUtils.dip2px(this, 2), getResources().getColor(R.color.appThemeBackgroundColor)));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.order_empty_view, (ViewGroup) getWindow().getDecorView(), false);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        tv_content.setText("您还没有相关车检记录");
        recyclerView.setEmptyView(emptyView);
        recyclerView.setErrorView(R.layout.view_error_refresh);
        // setMore also registers this activity as the load-more listener; the no-more footer shows
        // once stopMore is called.
        testingListAdapter.setMore(R.layout.view_more, this);
        testingListAdapter.setNoMore(R.layout.view_nomore);
        // Tapping the error view shows the progress view and reloads from page 1.
        recyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.showProgress();
                onRefresh();
            }
        });
        recyclerView.setRefreshListener(this);
        testingListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                TextingListModel item = (TextingListModel) o;
                int size = 0;

                if(item.getAbnormalList() != null) size = item.getAbnormalList().size();

                // Only the ids are passed; the details screen fetches the full record itself.
                startActivity(new Intent(TestingListActivity.this, TestingDetailsActivity.class)
                        .putExtra("userOrderId", item.getUserOrderId())
                        .putExtra("storeId", item.getStoreId()));
            }
        });
        // Initial load, using the same delayed path as pull-to-refresh.
        onRefresh();
    }

    /**
     * isFrist marks a page-1 load: its response replaces the list, and its failure shows the error
     * view instead of only pausing load-more.
     */
    public void getDataList(final boolean isFrist) {
        OwneiInsListApi api = new OwneiInsListApi(new HttpOnNextListener<TestingModel>() {
            @Override
            public void onNext(TestingModel testingModel) {
                // Clearing only on page 1 makes refresh replace the rows while load-more appends.
                if (isFrist) {
                    testingListAdapter.clear();
                }
                // Ten rows are requested per page. A response of fewer than 10 is the last page and
                // ends load-more.
                if (testingModel.getList().size() < 10)
                    testingListAdapter.stopMore();
                List<TextingListModel> dataList = testingModel.getList();
                testingListAdapter.addAll(dataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undo the increment done in onLoadMore, so if page 3 fails page goes back to 2
                // and the next load-more asks for 3 again.
                if (!isFrist) {
                    page--;
                }
                // Load-more is paused on any failure, but only a page-1 failure replaces the list
                // with the error view.
                testingListAdapter.pauseMore();
                if (isFrist) {
                    recyclerView.showError();
                }
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSession(this));
        // Page and size go out as strings; size must stay in step with the 10 checked in onNext.
        api.setPage(page + "");
        api.setSize("10");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore() {
        // Waits one second, then either shows the error view when offline or requests the next
        // page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(TestingListActivity.this)) {
                    testingListAdapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Advanced before the request; onError rolls it back on failure.
                    page++;
                    getDataList(false);
                }
            }
        }, 1000);

    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(TestingListActivity.this)) {
                    testingListAdapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Refresh always restarts from the first page.
                    page = 1;
                    getDataList(true);
                }
            }
        }, 1000);

    }
}
