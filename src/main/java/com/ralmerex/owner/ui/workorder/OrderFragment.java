/*
 * Shows a list of the user's work orders filtered by one status. The list is fetched from a server
 * by POST ten at a time and appended into an adapter that has load-more, no-more, empty and error
 * views. Initial display, pull-to-refresh and load-more all post a one-second delayed task that
 * checks the network, sets page and calls getDataList. The response callback either fills the
 * adapter or hands off to loadFailed, which for later pages rolls page back. unPaidDepositTime is
 * static and overwritten by each response, while page, session and status belong to each fragment.
 * Tapping a row opens one of two detail screens depending on the order's status and open time.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderMultiStyleAdapter2;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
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

public class OrderFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds all loaded rows. A first-page load clears it, and later pages append to it.
     */
    private OrderMultiStyleAdapter2 adapter;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Page currently requested, starting at 1. onLoadMore raises it before the request, and
     * loadFailed lowers it again for a failed later page, so after a failure it is back at the
     * last page shown.
     */
    private int page = 1;
    /**
     * Runs the delayed refresh and load-more tasks. onDestroyView empties it.
     */
    private Handler handler = new Handler();

    /**
     * Set once in init and posted with every request.
     */
    private String session = "";
    /**
     * Taken from the arguments' "status" key and posted unchanged as the request's status field.
     */
    private String status = "";

    //未支付定金时间
    public static String unPaidDepositTime = "2";

    /**
     * The bundle must carry the "status" string that onCreateView reads.
     */
    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before the base class builds the view, so status is already set when init and the
        // first request run.
        status = getArguments().getString("status");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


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
        // The first load goes through the same delayed, network-checked path as pull-to-refresh.
        onRefresh();

    }

    private void init() {
        // Stored once here, and every later request from this fragment reuses this value.
        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderMultiStyleAdapter2(getActivity());
        recyclerView.setAdapterWithProgress(adapter);
        //添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_order_fragment_recyclerview_divider_decoration));

        // The decor view is passed only to supply layout parameters. With attach set to false, the
        // inflated view is handed to the recycler view as its empty view instead of being added to
        // the window.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.order_empty_view, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText("您还没有相关工单");
        recyclerView.setEmptyView(inflate);

        recyclerView.setErrorView(R.layout.view_error_refresh);
        // Reaching the load-more footer calls this fragment's onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<WorkOrderModel>() {
            @Override
            public void onItemClick(View view, int position, WorkOrderModel bean) {
                //过滤-->如果是待付定金、待服务、以及预约时间为0的已关闭工单点击查看查看预约单详情
                if (bean.getOrderStatus().equals("waitPayDeposit") || bean.getOrderStatus().equals("waitService") || (bean.getOrderStatus().equals("cancelled") && bean.getOpenTime() == 0)) {
                    startActivity(new Intent(getActivity(), BesPeakDetailsActivity.class)
                            .putExtra("storeId", bean.getStoreId())
                            .putExtra("orderNumber", bean.getOrderNumber())
                            .putExtra("userOrderId", bean.getUserOrderId())
                    );
                    return;
                }
                // Every other case opens order details with the same three extras. For example, a
                // cancelled order with openTime 0 goes to BesPeakDetailsActivity above, but a
                // cancelled order with openTime 5 comes here.
                Intent intent = new Intent(getActivity(), OrderDetailsActivity3.class);
                intent.putExtra("orderNumber", bean.getOrderNumber());
                intent.putExtra("userOrderId", bean.getUserOrderId());
                intent.putExtra("storeId", bean.getStoreId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The network is checked only after the one-second delay. When offline, the footer
                // is paused and the error view shown, and page is left unchanged.
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    // Raised before the request. For example, from page 2 this asks for page 3,
                    // and a failure then returns page to 2 in loadFailed.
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
                    // Reset so the request starts at the top. getDataList(true) then clears the
                    // adapter before adding rows.
                    page = 1;
                    getDataList(true);
                }
            }
        }, 1000);
    }

    private List<WorkOrderModel> dataList = new ArrayList<WorkOrderModel>();

    @Override
    public void onDestroyView() {
        // Removes pending refresh and load-more tasks so none runs after the fragment's views are
        // gone.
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
        // Each call posts session, page, a fixed size of 10 and status. The size must stay equal
        // to the threshold used in the fewer-than-10 check in onSuccess.
        RequestParams params = new RequestParams("https://api.carowner.example/own/order/myOrders");
        params.addBodyParameter("session", session);
        params.addBodyParameter("page", "" + page);/*页码*/
        params.addBodyParameter("size", "" + 10);
        params.addBodyParameter("status", status);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("hep", "所有订单==" + result);
                // A null data value is routed to loadFailed below.
                String data = PhoneUtils.checkResponseFlag(getActivity(), result);
                //取出服务器给的时间
                String serverTime = JsonUtil.getJsonValuesString(result, "serverTime");
                // Read from the full response and stored before data is checked, so the time is
                // updated even when data is null.
                PhoneUtils.setTime(serverTime);
                final String str_return_data;
                str_return_data = JsonUtil.getJsonValuesString(data, "list");
                // Overwrites the static value on every response that reaches onSuccess, including
                // ones whose data is null.
                unPaidDepositTime = JsonUtil.getJsonValuesString(data, "unPaidDepositTime");
                // Parse and adapter errors show the error state, as a failed request does.
                try {
                    if (data != null) {
                        // The field is replaced on the next line. If the parser yields null,
                        // size() throws and the catch below restores an empty list.
                        dataList.clear();
                        Gson gson = new GsonBuilder().create();
                        dataList = gson.fromJson(str_return_data, new TypeToken<List<WorkOrderModel>>() {
                        }.getType());/*封装*/

                        if (isfirst) {
                            // Only a first-page load replaces the rows. Later pages are appended
                            // after the existing ones.
                            adapter.clear();
                        }
                        // A page with fewer than 10 items ends load-more. For example, 10 items
                        // keep it going and 9 stop it.
                        if (dataList.size() < 10) {
                            adapter.stopMore();
                        }
                        adapter.addAll(dataList);
                    } else {
                        loadFailed(isfirst);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Keeps the field non-null after a failure part-way through parsing or adding.
                    dataList = new ArrayList<WorkOrderModel>();
                    loadFailed(isfirst);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and server errors take the same path as a null or unreadable response.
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

    @Override
    public void reloadData() {
        // Unlike onRefresh, this runs at once with no delay. When offline it shows no error view
        // and only pauses the footer.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            if (adapter != null) {
                adapter.pauseMore();
            }
            return;
        }
        // mIsMulti is inherited from BaseFragment. Only when it is set does this reload from page
        // 1 and replace the rows.
        if (mIsMulti) {
            page = 1;
            getDataList(true);
        }

    }

}
