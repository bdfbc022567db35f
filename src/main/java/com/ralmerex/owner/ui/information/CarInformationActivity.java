/*
 * Shows a paged list of car information articles, loaded from FindCarInfoApi ten at a time. It
 * supports pull-to-refresh and a load-more footer. Refresh and load-more both share the page
 * counter. Refresh resets it to 1, load-more moves it up, and a failed later page moves it back
 * down. Network results and cached JSON both end up in setDataList, which appends the items and
 * decides whether more pages exist. Each load runs one second late through a handler, and
 * onDestroy cancels any load still waiting.
 */
package com.ralmerex.owner.ui.information;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CarInformationAdapter;
import com.ralmerex.owner.api.FindCarInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.FindCarInfoModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CarInformationActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    private CarInformationAdapter adapter;
    /**
     * Created when the activity is built, so its delayed loads run on that thread's looper.
     * onDestroy empties its queue.
     */
    private Handler handler = new Handler();
    /**
     * The page number starts at 1 and is read when each request is built. It is also read in
     * onError when a request fails.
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
        getToolbarTitle().setText(R.string.information);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));// LayoutManager 必须设置
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));

        adapter = new CarInformationAdapter(this);
        easyRecyclerView.setAdapterWithProgress(adapter);
        //上拉加载
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }
            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on, so the user can ask for the
                // next page again.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }
            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes load-more, which retries the page that failed.
                adapter.resumeMore();
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<FindCarInfoModel>() {
            @Override
            public void onItemClick(View view, int position, FindCarInfoModel findCarInfoModel) {
                // Passes the article's fields to the detail screen, with collectType "carInfo"
                // marking where the item came from.
                Intent intent = new Intent(CarInformationActivity.this,InformationDetailActivity.class);
                intent.putExtra("title",findCarInfoModel.getTitle());
                intent.putExtra("content",findCarInfoModel.getContent());
                intent.putExtra("imgUrl",findCarInfoModel.getCoverUrl());
                intent.putExtra("infoId",findCarInfoModel.getInfoId());
                intent.putExtra("isCollect",findCarInfoModel.isCollect());
                intent.putExtra("collectType","carInfo");
                startActivity(intent);
            }
        });
        easyRecyclerView.setRefreshListener(this);
        // The first load goes through the refresh path, so it also starts after the one-second
        // delay.
        onRefresh();
    }

    @Override
    protected void updateViews() {

    }

    private void getDataList() {
        final HttpOnNextListener findCarInfoApiHttpOnNextListener = new HttpOnNextListener<List<FindCarInfoModel>>() {
            @Override
            public void onNext(List<FindCarInfoModel> list) {
                setDataList(list);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                BaseResultEntity<List<FindCarInfoModel>>  baseResultEntity = gson.fromJson(
                        string, new TypeToken<BaseResultEntity<List<FindCarInfoModel>>>(){}.getType());
                setDataList(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(CarInformationActivity.this, e.getMessage());
                // For example, load-more raises page from 1 to 2, and that request fails. page
                // drops back to 1 and the footer pauses, so the next retry asks for page 2 again.
                // If the first page fails, page stays at 1.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                }
            }
        };
        // The page is passed both to the constructor and through setPage.
        FindCarInfoApi findCarInfoApi = new FindCarInfoApi(findCarInfoApiHttpOnNextListener, this, page + "");
        findCarInfoApi.setSession(UserHelper.getInstance().getSession(this));
        findCarInfoApi.setPage(page + "");
        findCarInfoApi.setSize("10");
        findCarInfoApi.setTitle("");
        findCarInfoApi.setShowInBanner("false");
        HttpManager.getInstance().doHttpDeal(findCarInfoApi);
    }

    private void setDataList(List<FindCarInfoModel> list) {
        // The size check runs before the items are added. For example, with a page size of 10, a
        // reply of 8 stops load-more, while a reply of 9 or 10 keeps it on.
        if(list.size() < 9){
            adapter.stopMore();
        }
        adapter.addAll(list);
        // The adapter is checked as a whole, so the empty view appears only when no page has added
        // any item.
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
                // Going offline pauses the footer and shows the error view before the page is
                // incremented, so the page number stays unchanged.
                if (!PhoneUtils.isNetworkConnected(CarInformationActivity.this)) {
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
    protected void onDestroy() {
        // Pending refresh or load tasks are removed here so that none of them starts a request
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
