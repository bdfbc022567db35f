/*
 * Shows a paged list of headline items. Pull-to-refresh and the adapter's load-more footer each
 * schedule a request one second later on a shared Handler, and the shared page counter decides
 * which page is fetched. Every request goes through HttpManager with a page size of 10. Live and
 * cached replies both end in setDataList, which appends rows, stops load-more after a short page
 * and shows an empty view when nothing is loaded. Tapping a row opens InformationDetailActivity
 * with that item's fields, and pending delayed tasks are dropped in onDestroy.
 */
package com.ralmerex.owner.ui.headline;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HeadLineAdapter;
import com.ralmerex.owner.api.HeadLineApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.HeadLineModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HeadLineActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    private HeadLineAdapter adapter;
    /**
     * Runs the delayed refresh and load-more tasks on the thread that created the activity, which
     * is the main thread for an activity field.
     */
    private Handler handler = new Handler();
    /**
     * One-based page to request next; refresh resets it to 1, and it is incremented only when a
     * load-more actually sends a request.
     */
    private int page = 1;
    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.ds_headline);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // The adapter must exist before the more, no-more, error and click hooks below are
        // attached to it.
        easyRecyclerView.setAdapterWithProgress(adapter = new HeadLineAdapter(this));
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore,
                new RecyclerArrayAdapter.OnNoMoreListener() {
                    @Override
                    public void onNoMoreShow() {
                    }

                    @Override
                    public void onNoMoreClick() {
                        // Tapping the no-more footer re-enables loading, so the next scroll to the
                        // end calls onLoadMore again.
                        adapter.resumeMore();
                    }
                });

        adapter.setError(R.layout.view_error_net,
                new RecyclerArrayAdapter.OnErrorListener() {
                    @Override
                    public void onErrorShow() {
                        adapter.resumeMore();

                    }

                    @Override
                    public void onErrorClick() {
                        adapter.resumeMore();
                    }
                });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<HeadLineModel>() {
            @Override
            public void onItemClick(View view, int position, HeadLineModel headLineModel) {
                // Passes the item's fields as extras; collectType is fixed to "headlines" for
                // every row opened from this list.
                Intent intent=new Intent(HeadLineActivity.this, InformationDetailActivity.class);
                intent.putExtra("title",headLineModel.getTitle());
                intent.putExtra("content",headLineModel.getContent());
                intent.putExtra("imgUrl",headLineModel.getCoverUrl());
                intent.putExtra("infoId",headLineModel.getInfoId());
                intent.putExtra("isCollect",headLineModel.isCollect());
                intent.putExtra("collectType","headlines");
                startActivity(intent);
            }
        });
        easyRecyclerView.setRefreshListener(this);
        // Triggers the first load, which runs one second later in the same way as a
        // pull-to-refresh.
        onRefresh();
    }

    private void getDataList() {
        HeadLineApi api = new HeadLineApi(new HttpOnNextListener<List<HeadLineModel>>() {
            @Override
            public void onNext(List<HeadLineModel> headLineModels) {
                setDataList(headLineModels);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // A cached reply arrives as raw JSON, so it is parsed into the same wrapper type
                // as a live reply, and its data list goes through setDataList too.
                BaseResultEntity<List<HeadLineModel>> baseResultEntity = new Gson()
                        .fromJson(string, new TypeToken<BaseResultEntity<List<HeadLineModel>>>() {
                        }.getType());
                setDataList(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast is shown; the list keeps whatever rows it already holds.
                PhoneUtils.ShowToastMessage(HeadLineActivity.this, e.getMessage());
            }
        }, this, page + "");
        api.setSession(UserHelper.getInstance().getSession(this));

        api.setPage(page + "");
        // Asks for 10 rows per page; setDataList treats any reply with fewer than 9 rows as the
        // last page.
        api.setSize(10 + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<HeadLineModel> headLineModels) {
        // With a page size of 10, a reply of 9 or 10 rows keeps load-more on and 8 or fewer stops
        // it; for example, replies of 10, 10 and 4 rows load three pages and then stop.
        if (headLineModels.size() < 9) {
            adapter.stopMore();
        }
        adapter.addAll(headLineModels);
        // Checks the adapter's total rather than this page, so an empty later page does not hide
        // rows already shown.
        if (adapter.getAllData().size() == 0) {
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing and resetting happen inside the delayed task, so the old rows stay
                // visible during the one-second wait.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, load-more is paused and the error view shown without changing
                // page, so a retry asks for the same next page.
                if (!PhoneUtils.isNetworkConnected(HeadLineActivity.this)) {
                    adapter.pauseMore();
                    easyRecyclerView.showError();
                    return;
                }
                page++;
                getDataList();
            }
        }, 1000);


    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable and message from this Handler, so no delayed
        // refresh or load-more touches the adapter after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
