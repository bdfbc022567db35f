/*
 * Shows the evaluations for one user order, loaded from the server into a pull-to-refresh list.
 * initViews reads the order id from the launching intent, sets up the list and its adapter, then
 * starts the first load through onRefresh. Each refresh empties the adapter and issues a new
 * request, and its results are appended when they arrive.
 */
package com.ralmerex.owner.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GetCommenOrderAdapter;
import com.ralmerex.owner.api.GetCommentOrderApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GetCommentModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;

import java.util.List;

public class SeeEvaluateActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView calriLor;

    private int userOrderId;

    private GetCommenOrderAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.see_evaluate_detail);

        // Falls back to 0 when the intent carries no "userOrderId" extra, and the request then
        // sends "0".
        userOrderId = getIntent().getIntExtra("userOrderId", 0);

        calriLor.setLayoutManager(new LinearLayoutManager(this));
        calriLor.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        calriLor.setAdapterWithProgress(adapter = new GetCommenOrderAdapter(this));
        calriLor.setRefreshListener(this);

        // Must come after the adapter is assigned, because onRefresh calls adapter.clear().
        onRefresh();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onRefresh() {
        // Clearing first means each response replaces the old list rather than adding to it.
        adapter.clear();
        getEvaluateList();
    }

    //评价数据
    private void getEvaluateList() {
        GetCommentOrderApi api = new GetCommentOrderApi(new HttpOnNextListener<List<GetCommentModel>>() {
            @Override
            public void onNext(List<GetCommentModel> list) {
                adapter.addAll(list);

                // The check uses the adapter's total size after appending, so the empty view
                // appears only when the response held no items.
                if (adapter.getAllData().size() == 0) {
                    calriLor.setEmptyView(R.layout.view_empty_common);
                    calriLor.showEmpty();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error only produces a toast, and the list stays empty because it was cleared
                // before the request.
                PhoneUtils.ShowToastMessage(SeeEvaluateActivity.this, e.getMessage());
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setUserOrderId(userOrderId + "");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
