/*
 * Shows the bound store's bulletins as a paged, pull-to-refresh list and opens a bulletin when an
 * item is tapped. initViews reads the session and the stored store id, sets up the adapter with
 * empty, error, load-more and no-more views, then starts the first load through onRefresh.
 * onRefresh and onLoadMore each wait one second, check the network, set the shared page counter
 * (reset to 1 or advanced by one), and call getDataList. getDataList requests that page with a
 * size of 10. On success it replaces the list on a refresh or appends on load-more. On failure it
 * rolls the page counter back for load-more.
 */
package com.ralmerex.owner.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BulletinListAdapter;
import com.ralmerex.owner.api.BulletinListApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BulletinModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.IntentUtils;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * Description:公告列表
 */

public class BulletinListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * One-based page number shared by refresh and load-more; after a failed load-more it again
     * names the last page that loaded.
     */
    private int page = 1;
    private BulletinListAdapter adapter;
    private Handler handler = new Handler();
    private String storeId;
    private String session = "";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bulletin_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("门店公告");
        session = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        // The preference key is the user account with a fixed suffix appended, and the default is
        // 0, so a missing entry yields the store id string "0".
        storeId = SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId",0)+"";

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter = new BulletinListAdapter(this));
        View view = LayoutInflater.from(this).inflate(R.layout.order_empty_view, (ViewGroup) getWindow().getDecorView(), false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("您的门店还没有相关公告");
        recyclerView.setEmptyView(view);
        recyclerView.setErrorView(R.layout.view_error_refresh);
        // Passing this registers the activity as the load-more listener, so reaching the list's
        // end calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);

        // The first load goes through onRefresh, so it gets the same network check and one-second
        // delay as a pull-to-refresh.
        onRefresh();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<BulletinModel.ListBean>() {
            @Override
            public void onItemClick(View view, int position, BulletinModel.ListBean bean) {
                IntentUtils.startBulletin(BulletinListActivity.this,bean.getInfoId()+"");
            }
        });
    }

    @Override
    protected void updateViews() {

    }


    /**
     * isfirst is true for a refresh, which replaces the list, and false for load-more, which
     * appends.
     */
    public void getDataList(final boolean isfirst) {
        BulletinListApi api = new BulletinListApi(new HttpOnNextListener<BulletinModel>() {
            @Override
            public void onNext(BulletinModel model) {
                // A null list changes nothing: the adapter keeps its items and no error view is
                // shown.
                if (model.getList() != null) {
                    if (isfirst) {
                        adapter.clear();
                    }
                    // A page with fewer than 9 items, such as 5, stops further load-more. A page
                    // of 9 or 10 items leaves it enabled.
                    if (model.getList().size() < 9) {
                        adapter.stopMore();
                    }
                    adapter.addAll(model.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onLoadMore has already advanced page before the request. For example, a failed
                // page 3 goes back to 2, so the next load-more asks for page 3 again.
                if (!isfirst) {
                    page = page - 1;
                }
                // Pausing load-more together with showing the error view stops automatic retries
                // until the user acts.
                adapter.pauseMore();
                recyclerView.showError();
            }
        }, this);
        api.setSession(session);
        api.setStoreId(storeId);
        // Page and size are sent as strings, as the API setters take them.
        api.setPage(page + "");
        api.setSize("10");
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    public void onLoadMore() {
        //加载更多
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(BulletinListActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Advance the page only after the network check passes, so an offline attempt does
                // not skip a page.
                page = page + 1;
                getDataList(false);
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(BulletinListActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // A refresh always restarts from page 1. getDataList(true) then clears the old
                // items once the response arrives.
                page = 1;
                getDataList(true);
            }
        }, 1000);
    }
}
