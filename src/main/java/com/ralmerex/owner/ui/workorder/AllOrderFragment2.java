/*
 * Shows the signed-in user's orders as a paged list that supports pull-to-refresh and load-more,
 * requesting 10 orders per page from an HTTP POST endpoint. Swipe, first display and reaching the
 * list footer each wait one second, check connectivity, set the shared page counter, then call
 * getDataList. A first page replaces the adapter's contents and later pages are appended. A short
 * page ends load-more, and a failed later page rolls the counter back. Tapping an order opens its
 * detail screen with the order number.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderMultiStyleAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AllOrderFragment2 extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private OrderMultiStyleAdapter adapter;

    /**
     * Page numbers start at 1. Refresh and reload reset this to 1, load-more raises it before
     * requesting, and loadFailed lowers it again when a later page fails, so the next load-more
     * asks for the same page.
     */
    private int page = 1;
    /**
     * Runs the delayed refresh and load-more tasks on the thread that created the fragment; all
     * pending tasks are dropped in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Replaced by each parsed page rather than accumulating; the adapter holds the full list.
     */
    private List<MyOrderModel> dataList = new ArrayList<>();

    /**
     * Read once in init and sent with every page request.
     */
    private String session = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_base_subcribeorder;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void updateViews() {
        // The first load goes through onRefresh, so it also waits one second before the network
        // check.
        onRefresh();
    }

    private void init() {
        // Read once when the views are set up, so later requests keep using this value.
        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderMultiStyleAdapter(getActivity());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_order_fragment_recyclerview_divider_decoration));
        recyclerView.setEmptyView(R.layout.order_empty_view);
        recyclerView.setErrorView(R.layout.view_error_refresh);
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<MyOrderModel>() {
            @Override
            public void onItemClick(View view, int position, MyOrderModel myOrderModel) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity2.class);
                intent.putExtra("orderNumber", myOrderModel.getOrderNumber());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // If the device is offline after the one-second delay, the footer is paused, the error
        // view is shown and page stays unchanged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Raised before the request; loadFailed(false) lowers it again if this page
                    // fails.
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
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Passing true makes onSuccess clear the adapter before adding page 1, and
                    // makes a failure show the error view.
                    page = 1;
                    getDataList(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending task, so no delayed load runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * A refused, unreadable or failed page: the first shows the error state, a later one is rolled
     * back and its load-more footer paused, so that a retry asks for it again.
     */
    private void loadFailed(boolean isfirst) {
        if (isfirst) {
            recyclerView.showError();
        } else {
            page--;
            adapter.pauseMore();
        }
    }

    public void getDataList(final boolean isfirst) {
        RequestParams params = new RequestParams("https://api.shop.example/own/order/myOrders");
        params.addBodyParameter("session", session);
        // The store id is read from a preference whose key is the account name followed by a fixed
        // suffix, defaulting to 0.
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        params.addBodyParameter("page", "" + page);
        // Matches the page-size check below: fewer than 10 returned orders means no further pages.
        params.addBodyParameter("size", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result from this check goes to the else branch and on to loadFailed.
                result = PhoneUtils.checkResponseFlag(getActivity(), result);
                String list = JsonUtil.getJsonValuesString(result, "list");
                try {
                    if (result != null) {
                        AllOrderFragment2.this.dataList.clear();
                        Gson gson = new GsonBuilder().create();
                        // If the response has no "list", Gson returns null and the size check
                        // below throws into the catch. On a refresh the adapter has already been
                        // cleared by then. Any exception here shows the error state.
                        AllOrderFragment2.this.dataList = gson.fromJson(list, new TypeToken<List<MyOrderModel>>() {
                        }.getType());
                        if (isfirst) {
                            AllOrderFragment2.this.adapter.clear();
                        }
                        // A page with fewer than 10 orders ends load-more. For example, 9 orders
                        // stop it; 10 leave it on for the next page.
                        if (dataList.size() < 10) {
                            AllOrderFragment2.this.adapter.stopMore();
                        }
                        // Appends to the existing rows on load-more; on a refresh the adapter was
                        // cleared just above.
                        AllOrderFragment2.this.adapter.addAll(dataList);
                    } else {
                        loadFailed(isfirst);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Keeps dataList non-null after a parse failure.
                    AllOrderFragment2.this.dataList = new ArrayList<>();
                    loadFailed(isfirst);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are handled the same way as refused or unreadable responses.
                loadFailed(isfirst);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void reloadData() {
        // Unlike onRefresh, this runs immediately, and when offline it only pauses the footer
        // without showing the error view. The null check covers a call made before init has
        // created the adapter.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            if (adapter != null) adapter.pauseMore();
        } else {
            page = 1;
            getDataList(true);
        }
    }
}
