/*
 * Shows a paged, pull-to-refresh list of bespoke service items for the bound store, keeps a user
 * selection, and opens a detail web page when an item is tapped. The starting selection comes from
 * the host activity's "bespoke" intent extra, and init passes that list to the adapter. Refresh
 * and load-more both wait one second, check the network, and then call getDataList with the page
 * either reset or advanced. Each response goes through setDataList, which appends rows and stops
 * paging when a page holds fewer than 50 items. The host can reset everything with selectStore or
 * replace the selection with setSelectedData.
 */
package com.ralmerex.owner.ui.order.frament;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.SelectBespokeAdapter;
import com.ralmerex.owner.api.OrderSelectBespokeSelectApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.BaseCurrencyListModel;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onLoadMore when the load-more footer appears, and the recycler's swipe gesture
 * calls onRefresh.
 */
public class SelectBespokeFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private SelectBespokeAdapter adapter;//服务项适配器

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private int page = 1;

    public static String unPaidDepositTime = "";//定金支付剩余时间

    /**
     * The handler is built when the fragment is constructed, and the delayed runnables below run
     * on its thread.
     */
    private Handler handler = new Handler();
    private String session = "";
    private List<SelectBespokeListModel> dataList = new ArrayList<>();

    @Override
    protected void initInjector() {

        // When the extra is present it replaces the default empty list; the cast is unchecked, so
        // the extra must be a list of SelectBespokeListModel.
        if (getActivity().getIntent().getSerializableExtra("bespoke") != null) {
            selectList = (List<SelectBespokeListModel>) getActivity().getIntent().getSerializableExtra("bespoke");
        }


    }

    private List<SelectBespokeListModel> selectList = new ArrayList<>();

    /**
     * The items are copied into the existing selectList instead of swapping the reference, so the
     * list the adapter already holds stays current; init must have created the adapter first.
     */
    public void setSelectedData(List<SelectBespokeListModel> selectedData) {
        selectList.clear();
        selectList.addAll(selectedData);
        adapter.setSelectedList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the fragment for a newly chosen store by emptying the rows and the selection and
     * showing progress; onRefresh then reloads page 1 after its one-second delay.
     */
    public void selectStore() {
        dataList.clear();
        selectList.clear();
        adapter.setSelectedList(selectList);
        adapter.clear();
        adapter.notifyDataSetChanged();
        recyclerView.showProgress();
        onRefresh();
    }


    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void updateViews() {

        // Triggers the first load, which goes through the same delayed network check as a swipe
        // refresh.
        onRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_base_subcribeorder;
    }


    /**
     * Returns the adapter's view of the selection, which is the same selectList handed to it in
     * init and setSelectedData.
     */
    public List<SelectBespokeListModel> getSelectedList() {
        return adapter.getSelectedList();
    }

    private void init() {

        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectBespokeAdapter(getActivity());
        // The progress view stays up until the adapter gets data or an empty or error view is
        // shown.
        recyclerView.setAdapterWithProgress(adapter);

        recyclerView.setEmptyView(R.layout.view_empty_common);
        recyclerView.setErrorView(R.layout.view_error_refresh);

        // Registers this fragment as the load-more listener, so showing the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        adapter.setSelectedList(selectList);

        adapter.addAll(dataList);

        recyclerView.setRefreshListener(this);


        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<SelectBespokeListModel>() {
            @Override
            public void onItemClick(View view, int position, SelectBespokeListModel selectBespokeListModel) {
                //跳转服务详情

                WebViewRequestParam project = new WebViewRequestParam("https://api.example/own/order/serviceInfo");
                project.setRequestMethod(1);
                // The query carries the session, the bound store id read from shared preferences
                // under an account-prefixed key (0 when unset), and the tapped item's
                // storeServiceId.
                String string = "session=" + UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession() + "&storeId=" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "&storeServiceId=" + selectBespokeListModel.getStoreServiceId();
                project.setParams(string);
                project.setTitle("服务详情");
                Intent intent = new Intent(getActivity(), ProjectDetailsWebviewActivity.class);
                intent.putExtra("czy_ownertransmission_content", project);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no network, the footer is paused so it can be retried, the error view is
                // shown, and page is left unchanged.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    //判断网络是否开启
                    adapter.pauseMore();
                    recyclerView.showError();

                    return;
                }
                // The page is advanced before the request is sent, and onError rolls it back if
                // the load-more fails.
                page++;
                getDataList(false);
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    //判断网络是否开启
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Resets to the first page; isFirst=true makes onNext clear the old rows only once
                // the new ones arrive.
                page = 1;
                getDataList(true);
            }
        }, 1000);

    }

    /**
     * isFirst separates a refresh from a load-more: a refresh clears rows on success, and a
     * load-more rolls the page back on failure.
     */
    private void getDataList(boolean isFirst) {
        OrderSelectBespokeSelectApi orderSelectBespoke = new OrderSelectBespokeSelectApi(new HttpOnNextListener<BaseCurrencyListModel<SelectBespokeListModel>>() {


            @Override
            public void onNext(BaseCurrencyListModel<SelectBespokeListModel> apiList) {
                if (isFirst) {
                    adapter.clear();
                }

                setDataList(apiList);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);

                Gson gson = new Gson();

                BaseResultEntity<OrdersListModel> resultEntity = gson.fromJson(string,
                        new TypeToken<BaseResultEntity<OrdersListModel>>() {
                        }.getType());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps the page back so the next attempt asks for the same
                // page again; for example, page 3 fails, page returns to 2, and the retry
                // increments it to 3.
                if (!isFirst) {
                    page--;
                    adapter.pauseMore();
                }
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());

            }

        }, (RxAppCompatActivity) getActivity());
        // The session is set only when session info exists; otherwise the request goes out without
        // it.
        if (UserHelper.getInstance().getSessionInfoModel(getActivity()) != null)
            orderSelectBespoke.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        orderSelectBespoke.setStoreId("" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        orderSelectBespoke.setPage("" + page);
        // The page size of 50 must match the threshold in setDataList.
        orderSelectBespoke.setSize("50");
        HttpManager.getInstance().doHttpDeal(orderSelectBespoke);
    }

    /**
     * 设置数据
     *
     * @param apiList apiList
     */
    private void setDataList(BaseCurrencyListModel<SelectBespokeListModel> apiList) {
        // A full page of 50 keeps the footer active, while 37 items calls stopMore and shows the
        // no-more footer; a final page of exactly 50 costs one extra request that returns fewer.
        if (apiList.getList().size() < 50)
            adapter.stopMore();
        adapter.addAll(apiList.getList());
        // This is checked after appending, so the empty view appears only when the adapter holds
        // no rows at all.
        if (adapter.getAllData().size() == 0) {
            recyclerView.setEmptyView(R.layout.view_empty_common);

            recyclerView.showEmpty();
        }

    }


    @Override
    public void reloadData() {


        // Unlike onRefresh, this reloads with no delay and shows no error view; the null check
        // covers calls made before init has built the adapter.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            //判断网络是否开启
            if (adapter != null)
                adapter.pauseMore();

            return;
        }
        page = 1;
        getDataList(true);

    }


}
