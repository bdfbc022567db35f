/*
 * Shows the pages of coupons with status "used" in a list that supports pull-to-refresh and
 * load-more. initViews sets up the adapter and its load-more, no-more and error footers, and
 * updateViews starts the first load through onRefresh. Refresh and load-more each post a task that
 * runs one second later on the shared handler. That task resets or advances the shared page
 * counter and then calls getDataList. Network and cached replies both go to setDataList, which
 * appends the items and decides whether paging stops.
 */
package com.ralmerex.owner.ui.coupons;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MyCouPonsAdapter;
import com.ralmerex.owner.api.OwnCouponsListApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CouponsCountModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public class UsedFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    /**
     * Holds every loaded coupon, because setDataList appends each page to it; onRefresh clears it.
     */
    private MyCouPonsAdapter adapter;
    /**
     * The 1-based page number sent with the next request. onLoadMore advances it, onRefresh resets
     * it to 1, and onError steps it back after a later page fails.
     */
    private int page = 1;
    /**
     * One handler queues all delayed refresh and load-more tasks, so onDestroyView can drop them
     * with one call.
     */
    private Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_fragment_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCouPonsAdapter(getActivity(),"已使用");
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setEmptyView(R.layout.view_empty_used_coupons);
        // Reaching the load-more footer calls onLoadMore on this fragment.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on, so the user can try fetching
                // further pages.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void updateViews() {
        onRefresh();
        MyLog.e("yang","已使用");
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks the network before the page counter moves, so a page that was never
                // requested is not counted. pauseMore holds the footer until the user retries.
                if(!PhoneUtils.isNetworkConnected(getActivity())){
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Advances the page first because getDataList reads page when it builds the
                // request.
                page ++;
                getDataList();
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the list before the request, so the first page replaces the old items
                // instead of being added after them.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    private void getDataList() {
        OwnCouponsListApi api = new OwnCouponsListApi(new HttpOnNextListener<CouponsCountModel>() {
            @Override
            public void onNext(CouponsCountModel data) {
                setDataList(data.getList());
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                Gson gson = new Gson();
                // The cached reply is raw JSON of the whole response envelope. The TypeToken keeps
                // the generic type, so getData returns a CouponsCountModel.
                BaseResultEntity<CouponsCountModel> resultEntity = gson.fromJson(result,new TypeToken<BaseResultEntity<CouponsCountModel>>() {}.getType());
                CouponsCountModel model = resultEntity.getData();
                setDataList(model.getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the advance from onLoadMore, so the next load-more asks for the same page
                // again. For example, if page 3 fails, page goes back to 2 and the retry requests
                // 3. The first page is never stepped below 1.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(),e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), page+"","used");
        // The session comes from the stored user session, and the status, page and size go into
        // the request fields.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        api.setStatus("used");
        api.setPage(page+"");
        api.setSize(10+"");
        api.setCloseMall(UserHelper.getInstance().isCloseMall()+"");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDestroyView() {
        // Drops every pending delayed task (a null token matches all), so none of them touches the
        // adapter or the list after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void setDataList(List<CouponsCountModel.ListBean> list) {
        // A page with fewer than 9 items ends paging. For example, 8 items calls stopMore, while 9
        // or 10 items keep load-more on.
        if (list.size()<9) {
            adapter.stopMore();
        }

        adapter.addAll(list);
        // Checks the whole accumulated list, so the empty view appears only when no coupons have
        // been loaded at all.
        if(adapter.getAllData().size() == 0){
            recyclerView.setEmptyView(R.layout.view_empty_used_coupons);
            recyclerView.showEmpty();
        }
    }


}
