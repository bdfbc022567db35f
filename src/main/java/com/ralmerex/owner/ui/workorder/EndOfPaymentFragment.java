/*
 * Shows a paged list of the user's orders whose status is inService or inSettlement, with
 * pull-to-refresh and load-more. Tapping an order opens OrderDetailActivity2 for it. init must run
 * first, from initViews, because it sets session and adapter; updateViews then begins with a
 * refresh. Refresh and load-more each wait one second, check the network, and call getDataList. On
 * the first page the response replaces the adapter's rows; on later pages it adds to them. page is
 * shared between these paths: refresh sets it to 1, load-more increments it, and loadFailed undoes
 * that increment when a later page fails.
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

/**
 * Acts as both the load-more and the refresh listener, so footer and pull gestures both end in
 * getDataList.
 */
public class EndOfPaymentFragment extends BaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private OrderMultiStyleAdapter adapter;

    /**
     * Current page number, starting at 1. Example: page 2 is shown, load-more sets 3, and the
     * request errors; loadFailed returns it to 2 so the retry asks for 3 again.
     */
    private int page=1;
    /**
     * Queue for the one-second delayed runs. onDestroyView empties it.
     */
    private Handler handler=new Handler();
    /**
     * Token filled by init and sent as the session parameter of each request.
     */
    private String session="";

    /**
     * Only the page most recently received. The adapter keeps all rows shown.
     */
    private List<MyOrderModel> dataList=new ArrayList<>();


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void updateViews() {
        onRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_base_subcribeorder;
    }

    /**
     * 初始化
     */
    private void init() {
        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderMultiStyleAdapter(getActivity());
        // Shows a progress view until the adapter receives data or an empty or error state is
        // shown.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.shape_order_fragment_recyclerview_divider_decoration));

        recyclerView.setEmptyView(R.layout.order_empty_view);
        recyclerView.setErrorView(R.layout.view_error_refresh);
        adapter.setNoMore(R.layout.view_nomore);
        // Registers this fragment as the load-more listener. stopMore later swaps in the no-more
        // footer.
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<MyOrderModel>() {
            @Override
            public void onItemClick(View view, int position, MyOrderModel model) {
                Intent intent=new Intent(getActivity(), OrderDetailActivity2.class);
                // Passes only the order number to the detail screen.
                intent.putExtra("orderNumber",model.getOrderNumber());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Network state is checked when this delayed run fires, one second after the trigger.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    // When offline, the footer is paused and page stays as it was, so a retry asks
                    // for the same page.
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Incremented before the request; a failure rolls it back through loadFailed.
                page++;
                getDataList(false);
            }
        }, 1000);
    }

    /**
     * 刷新
     */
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
                // Combined with getDataList(true), which clears the adapter on success, this
                // reloads the list from the start.
                page=1;
                getDataList(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView(){
        // Removes pending delayed runs so none touches the views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * A refused, unreadable or failed page: the first shows the error state, a later one is rolled
     * back and its load-more footer paused, so that a retry asks for it again.
     */
    private void loadFailed(boolean isfirst){
        if (isfirst){
            recyclerView.showError();
        }else{
            page--;
            adapter.pauseMore();
        }
    }

    /**
     * 获取指定状态的列表
     */
    public void getDataList(final boolean isfirst){
            RequestParams params=new RequestParams("https://api.shop.example/own/order/myOrders");
            params.addBodyParameter("session",session);
            // storeId comes from shared preferences under the account name plus a fixed suffix.
            // When nothing is stored it defaults to 0 and is sent as "0".
            params.addBodyParameter("storeId",""+SharedPreferencesUtils.getParam(getActivity(),
                    UserHelper.getInstance().getUserAccount()+
                            "czy_owner_sp_file_bindStoreId",0));
            // These comma-separated statuses are the only request value that differs from
            // DepositPaidFragment.
            params.addBodyParameter("status", "inService,inSettlement");
            params.addBodyParameter("page",""+page);
            // The page size of 10 is tied to the size check below: a full page leaves load-more
            // on.
            params.addBodyParameter("size","10");

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null flag counts as a refused response and goes to loadFailed. Otherwise,
                    // the "list" value is read from it.
                    String flag = PhoneUtils.checkResponseFlag(getActivity(), result);
                    String list_json= JsonUtil.getJsonValuesString(flag,"list");
                    Gson gson;

                    try {
                        if (flag!=null){
                            dataList.clear();
                            gson = new GsonBuilder().create();
                            // A missing list makes Gson return null, so the size call below throws
                            // and the catch calls loadFailed.
                            dataList = gson.fromJson(list_json, new TypeToken<List<MyOrderModel>>(){}.getType());

                            if (isfirst){
                                // On the first page the old rows are cleared so that a refresh
                                // replaces them.
                                adapter.clear();
                            }
                            // A page of fewer than 10 items stops load-more and shows the no-more
                            // footer.
                            if (dataList.size()<10){
                                adapter.stopMore();
                            }
                            // Example: 13 orders give 10 rows on page 1, then 3 on page 2, which
                            // calls stopMore before adding them.
                            adapter.addAll(dataList);
                        }else{
                            loadFailed(isfirst);
                        }
                    }catch (Exception e){
                        // Resets the field to an empty list after a parse failure so it is never
                        // null.
                        dataList = new ArrayList<>();
                        loadFailed(isfirst);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network or server error is handled like a refused response.
                    loadFailed(isfirst);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

    }

    /**
     * 重新加载
     */
    @Override
    public void reloadData() {
        // When offline, this only pauses the footer. adapter may still be null if init has not
        // run.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            if (adapter!=null){
                adapter.pauseMore();
            }
            return;
        }
        // When online, this reloads from page 1 without the delay that onRefresh uses.
        page=1;
        getDataList(true);
    }
}
