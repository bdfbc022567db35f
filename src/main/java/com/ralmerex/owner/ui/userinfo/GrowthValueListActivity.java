/*
 * Shows the current session's growth value records as a paged list with pull-to-refresh and
 * load-more. initViews reads the session, wires the adapter and its empty, error, more and no-more
 * views, then starts a refresh. onRefresh and onLoadMore each wait one second on the shared
 * Handler and check connectivity. They then set the page field and call getDataList, which sends
 * page and size through HttpManager. Its listener clears and refills the adapter for a refresh or
 * appends for load-more, and rolls the page back when a load-more request fails.
 */
package com.ralmerex.owner.ui.userinfo;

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
import com.ralmerex.owner.adapter.GrowthValueListAdapter;
import com.ralmerex.owner.api.GrowthValueDetailsListApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GrowthValueDetailsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerDecoration;

/**
 * 成长值明细列表
 */
public class GrowthValueListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.easy_recylerview_list)
    EasyRecyclerView easyRecylerviewList;
    /**
     * Session token read once in initViews and sent with every page request.
     */
    private String session;
    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more increments it before the
     * request. If that request fails, onError decrements it again, so a retry asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size, and used in onNext to decide when to stop offering
     * load-more.
     */
    private int size = 20;
    GrowthValueListAdapter growthValueListAdapter;
    /**
     * Created on the thread that constructs the activity, so the delayed refresh and load-more
     * runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_growth_value_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The session must already exist here; every later request copies it from the field.
        session = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        easyRecylerviewList.setLayoutManager(new LinearLayoutManager(this));
        growthValueListAdapter = new GrowthValueListAdapter(this);
        easyRecylerviewList.setAdapterWithProgress(growthValueListAdapter);
        easyRecylerviewList.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.appThemeBackgroundColor), PhoneUtils.dip2px(this, 0.5f)));

        // The decor view is passed only so layout params resolve. attachToRoot is false, so the
        // empty view is handed to the recycler view rather than added to the window.
        View v = LayoutInflater.from(this).inflate(R.layout.order_empty_view, (ViewGroup) this.getWindow().getDecorView(), false);
        ((TextView) v.findViewById(R.id.tv_content)).setText("您还没有相关记录");
        easyRecylerviewList.setEmptyView(v);

        easyRecylerviewList.setErrorView(R.layout.view_error_refresh);//加载失败的界面
        // Registers this activity as the load-more listener, so reaching the more footer calls
        // onLoadMore.
        growthValueListAdapter.setMore(R.layout.view_more, this);
        growthValueListAdapter.setNoMore(R.layout.view_nomore);
        easyRecylerviewList.setRefreshListener(this);
        // The spinner is switched on by hand because the first load calls onRefresh directly
        // rather than through a swipe.
        easyRecylerviewList.getSwipeToRefresh().setRefreshing(true);
        // The first load takes the same delayed, connectivity-checked path as a user swipe.
        onRefresh();
    }

    @Override
    protected void updateViews() {
        toolbarTitle.setText(R.string.growth_value_list);
    }

    /***
     * 获取成长值明细列表
     *
     */
    public void getDataList(boolean isFrist) {
        HttpOnNextListener<GrowthValueDetailsModel> nextListener = new HttpOnNextListener<GrowthValueDetailsModel>() {

            @Override
            public void onNext(GrowthValueDetailsModel growthValueDetailsModel) {
                // A short page ends paging. With size 20, a reply of 18 items is below 19, so
                // stopMore is called and the no-more footer replaces load-more.
                if (growthValueDetailsModel.getList().size() < size - 1) {
                    growthValueListAdapter.stopMore();
                }
                // On refresh the old rows are cleared before page 1 is added, so the same items
                // are not shown twice.
                if (isFrist) {
                    growthValueListAdapter.clear();
                }
                growthValueListAdapter.addAll(growthValueDetailsModel.getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.e("yang", "--" + e.getMessage());
                // Only load-more incremented the page, so only that case is undone; a refresh
                // already sits on page 1.
                if (!isFrist) {
                    page--;
                }
                // The load-more footer is paused rather than stopped, and the swipe spinner is
                // turned off so the user can try again.
                growthValueListAdapter.pauseMore();
                easyRecylerviewList.getSwipeToRefresh().setRefreshing(false);
            }

        };
        GrowthValueDetailsListApi httpData = new GrowthValueDetailsListApi(nextListener, this);
        httpData.setSession(session);
        // Page and size travel as strings.
        httpData.setPage("" + page);
        httpData.setSize("" + size);
        HttpManager.getInstance().doHttpDeal(httpData);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the superclass has created it.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore() {
        // Waits one second before fetching the next page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, the error view is shown and the page number is left unchanged.
                if (!PhoneUtils.isNetworkConnected(GrowthValueListActivity.this)) {
                    growthValueListAdapter.pauseMore();
                    easyRecylerviewList.showError();
                } else {
                    // Incremented before the request; onError reverses it if the request fails.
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
                if (!PhoneUtils.isNetworkConnected(GrowthValueListActivity.this)) {
                    growthValueListAdapter.pauseMore();
                    easyRecylerviewList.showError();
                } else {
                    // A refresh always restarts from the first page, and getDataList(true) clears
                    // the old rows.
                    page = 1;
                    getDataList(true);
                }
            }
        }, 1000);

    }
}
