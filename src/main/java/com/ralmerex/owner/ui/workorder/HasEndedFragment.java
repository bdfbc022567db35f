/*
 * Shows a paged list of the user's orders in the paid, completed, cancelled and commented states,
 * with pull-to-refresh and load-more, and opens OrderDetailActivity2 when a row is tapped. Refresh
 * and load-more each post a task delayed by one second that checks the network, sets the page
 * counter and calls getDataList. getDataList asks for ten orders per page. A failure either shows
 * the error view or rolls the page back through loadFailed. The page counter is the state these
 * paths share: refresh and reloadData reset it to 1, load-more raises it, and a failed later page
 * lowers it again.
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

public class HasEndedFragment extends BaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private OrderMultiStyleAdapter adapter;
    /**
     * The one-based page number sent with the next request, changed only on the UI thread.
     */
    private int page = 1;
    /**
     * Runs the delayed refresh and load-more tasks, and onDestroyView drops any still pending.
     */
    private Handler handler = new Handler();
    private String session = "";

    //订单数据
    private List<MyOrderModel> dataList = new ArrayList<>();

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void updateViews() {
        // The first page is loaded through the refresh path, so it appears one second after the
        // view is updated.
        onRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_base_subcribeorder;
    }

    @Override
    protected void initInjector() {

    }

    private void init() {
        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setAdapterWithProgress shows a progress view until the adapter first receives data or an
        // error is shown.
        recyclerView.setAdapterWithProgress(adapter = new OrderMultiStyleAdapter(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_order_fragment_recyclerview_divider_decoration));
        recyclerView.setEmptyView(R.layout.order_empty_view);
        recyclerView.setErrorView(R.layout.view_error_refresh);

        adapter.setNoMore(R.layout.view_nomore);
        // Registers this fragment as the load-more listener, so onLoadMore runs when the more
        // footer comes into view.
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<MyOrderModel>() {
            @Override
            public void onItemClick(View view, int position, MyOrderModel item) {
                startActivity(new Intent(getActivity(), OrderDetailActivity2.class).putExtra("orderNumber", item.getOrderNumber()));
            }
        });
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offline, the page counter is left unchanged and the footer is paused, so a later
                // attempt asks for the same page.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Raised before the request; loadFailed lowers it again if this page fails.
                page++;
                getDataList(false);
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
                    return;
                }
                page = 1;
                getDataList(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Removes queued refresh and load-more tasks so they do not run against the views after
        // they are destroyed.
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
        RequestParams params = new RequestParams("https://api.carservice.example/own/order/myOrders");
        params.addBodyParameter("session", session);
        // The store id comes from a preference whose key joins the account with a fixed suffix,
        // and it defaults to 0 when unset.
        params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        params.addBodyParameter("status", "hasPayed,completed,cancelled,commented");
        params.addBodyParameter("page", page + "");
        // Must stay equal to the 10 in the short-page check below, or paging will stop too early
        // or too late.
        params.addBodyParameter("size", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String jsonString = PhoneUtils.checkResponseFlag(getActivity(), result);
                String jsonVaule = JsonUtil.getJsonValuesString(jsonString, "list");
                try {
                    if (jsonString != null) {
                        dataList.clear();
                        Gson gson = new GsonBuilder().create();
                        dataList = gson.fromJson(jsonVaule, new TypeToken<List<MyOrderModel>>() {
                        }.getType());
                        // The adapter is cleared only for page 1, so a refresh replaces the list
                        // while later pages append to it.
                        if (isfirst) {
                            adapter.clear();
                        }
                        // A short page means the end: 7 items stops load-more, but a full page of
                        // 10 leaves it on, so an exact multiple of ten needs one more empty
                        // request before the no-more footer shows.
                        if (dataList.size() < 10) {
                            adapter.stopMore();
                        }
                        adapter.addAll(dataList);
                    } else {
                        loadFailed(isfirst);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling the list lands here and is handled as
                    // a failed page.
                    dataList = new ArrayList<>();
                    loadFailed(isfirst);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and server errors take the same failure path as a refused response.
                loadFailed(isfirst);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void reloadData() {
        // Unlike onRefresh, this runs at once and shows no error view when offline; the null check
        // covers a call before init has created the adapter.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            if (adapter != null) {
                adapter.pauseMore();
            }
            return;
        }
        page = 1;
        getDataList(true);
    }
}
