/*
 * Shows the signed-in user's coupons with status "hasExpired" as a paged list with pull-to-refresh
 * and load-more. updateViews starts the first load through onRefresh. onRefresh and onLoadMore
 * each post a one-second delayed task that adjusts the shared page counter and calls getDataList.
 * The request listener passes either the network model or a parsed cached JSON string to
 * setDataList, which appends rows, decides whether more pages remain and shows the empty layout.
 * Pending delayed tasks are dropped in onDestroyView.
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

@SuppressWarnings("ALL")
public class OverduFragment extends BaseFragment
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    private MyCouPonsAdapter adapter;
    /**
     * 1-based page number: refresh resets it to 1, load-more increments it, and a failed request
     * past page 1 rolls it back.
     */
    private int page = 1;
    /**
     * Posts to the looper of the thread that constructs the fragment; all of its pending tasks are
     * removed in onDestroyView.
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

        // The label passed here is the same string as the third tab title in CouponsActivity.
        adapter = new MyCouPonsAdapter(getActivity(), "已过期");
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {


            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns loading back on, so a later scroll can call
                // onLoadMore again.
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
        // The first load also goes through the one-second delay and starts from page 1.
        onRefresh();
        MyLog.e("yang","已过期");
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The network check runs before the increment, so an offline attempt keeps the
                // page number and shows the error state instead.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    page++;
                    getDataList();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps page 1 results from being appended after the old rows.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    private void getDataList() {
        OwnCouponsListApi api = new OwnCouponsListApi(new HttpOnNextListener<CouponsCountModel>() {
            @Override
            public void onNext(CouponsCountModel model) {
                setDataList(model.getList());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // A cached response is raw JSON, so it is parsed into the same wrapper type before
                // its list is used.
                BaseResultEntity<CouponsCountModel> bounsModel = gson.fromJson(string, new
                        TypeToken<BaseResultEntity<CouponsCountModel>>() {
                        }.getType());
                setDataList(bounsModel.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling back only past page 1 lets a retry ask for the same page. If page 2
                // fails, page becomes 1 and the next load-more requests 2 again.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext(), "" + page, "hasExpired");

        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The status "hasExpired" goes both to the constructor and to setStatus, with a fixed size
        // of 10 per page.
        api.setStatus("hasExpired");
        api.setPage("" + page);
        api.setSize("" + 10);
        api.setCloseMall(UserHelper.getInstance().isCloseMall() + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback keeps a delayed load from running after the bound views
        // are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void setDataList(List<CouponsCountModel.ListBean> dataList) {
        // A page of 10 rows keeps load-more on, while a page of 5 rows stops it, because the limit
        // is fewer than 9.
        if (dataList.size() < 9) {
            adapter.stopMore();
        }
        adapter.addAll(dataList);
        // The check counts all accumulated rows, so the expired-coupon empty layout shows only
        // when nothing has been loaded.
        if (adapter.getAllData().size() == 0) {

            recyclerView.setEmptyView(R.layout.view_empty_overdu_coupons);
            recyclerView.showEmpty();

        }
    }

}
