/*
 * Shows the bound store's activities as a paged list with pull-to-refresh and load-more. Refresh
 * and load-more each post a one-second delayed task that adjusts the shared page counter and calls
 * getDataList. getDataList requests ten items of that page for the store id saved under the
 * current account. Network and cached responses both go through setDataList, which appends items,
 * stops paging on a short page and shows an empty view when nothing has loaded. Tapping an item
 * opens the detail screen with its title, content, id and first thumbnail.
 */
package com.ralmerex.owner.ui.store;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.StoreAdapter;
import com.ralmerex.owner.api.StoreActivityApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.StoreActivityModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Classes description：门店活动列表
 */

public class StoreActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;

    /**
     * One-based page number shared by refresh, load-more and the request callbacks; refresh resets
     * it to 1, and a failed load beyond page 1 steps it back.
     */
    private int page = 1;
    private StoreAdapter adapter;
    /**
     * Created along with the activity, so its delayed load tasks run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.store_activity);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter = new StoreAdapter(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_shopping_strategy_divider_decoration));

        recyclerView.setErrorView(R.layout.view_error_net);
        // Reaching the end of the list calls onLoadMore on this activity.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes paging, so the user can ask for another page
                // after stopMore.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Resuming as soon as the error footer shows lets a later scroll retry the same
                // page.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        recyclerView.setRefreshListener(this);
        // Starts the first load, one second after the views are set up.
        onRefresh();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<StoreActivityModel.StoreList>() {
            @Override
            public void onItemClick(View view, int position, StoreActivityModel.StoreList obj) {
                Intent intent = new Intent(StoreActivity.this, InformationDetailActivity.class);
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("content", obj.getContent());
                intent.putExtra("infoId", obj.getActivityId());
                intent.putExtra("collectType", "storeActivity");

                try {
                    // Any exception while reading the image list is swallowed, so the detail
                    // screen still opens, just without imgUrl.
                    if (obj.getResList().size() > 0) {
                        intent.putExtra("imgUrl", obj.getResList().get(0).getThumbnailUrl());
                    }
                } catch (Exception e) {
                }

                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a network the page counter stays unchanged and the error view is shown,
                // so the next attempt asks for the same page.
                if (!PhoneUtils.isNetworkConnected(StoreActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }

                page++;
                getDataList();
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing before resetting the page keeps old rows from mixing with the fresh
                // first page.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    private void getDataList() {
        StoreActivityApi api = new StoreActivityApi(new HttpOnNextListener<StoreActivityModel>() {
            @Override
            public void onNext(StoreActivityModel storeActivityModel) {
                setDataList(storeActivityModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // Cached responses arrive as raw JSON and are parsed with the generic type kept by
                // TypeToken, giving the same model the network path delivers.
                BaseResultEntity resultEntity = new Gson().fromJson(string, new TypeToken<BaseResultEntity<StoreActivityModel>>() {
                }.getType());
                setDataList((StoreActivityModel) resultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment made by onLoadMore so a retry asks for the failed page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                PhoneUtils.ShowToastMessage(StoreActivity.this, e.getMessage());
            }
        }, this, page + "");

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Reads the id that StoreListActivity writes under this account-prefixed key after a
        // successful bind; if nothing is stored, the request carries 0.
        api.setStoreId(SharedPreferencesUtils.getParam(this,
                UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId",
                0) + "");
        api.setSize("10");
        api.setPage(page + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(StoreActivityModel storeActivityModel) {
        // A page with fewer than 9 items ends paging: with a size of 10, a page of 8 calls
        // stopMore, while a page of 9 or 10 leaves load-more enabled.
        if (storeActivityModel.getList().size() < 9) {
            adapter.stopMore();
        }

        adapter.addAll(storeActivityModel.getList());

        // Checked after the append, so the empty view appears only when the whole list, not just
        // this page, is empty.
        if (adapter.getAllData().size() == 0) {
            recyclerView.setEmptyView(R.layout.view_empty_common);
            recyclerView.showEmpty();
        }
    }
}
