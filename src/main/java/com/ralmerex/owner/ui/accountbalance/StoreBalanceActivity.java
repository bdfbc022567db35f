/*
 * Shows a store's balances in an EasyRecyclerView and reloads them on pull-to-refresh or on a
 * recharge-success event. initViews sets up the adapter and starts the first load through
 * onRefresh, which waits one second, then clears the adapter and calls getData. Both the network
 * result (onNext) and a cached JSON string (onCacheNext) end in setData, which appends to the
 * adapter and shows an empty view when nothing is there. onDestroy drops any pending delayed
 * refresh and unregisters from RxBus.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.StoreBalanceAdapter;
import com.ralmerex.owner.api.StoreBalanceApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.StoreBalanceModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.calrilor.EasyRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StoreBalanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;

    private StoreBalanceAdapter adapter;
    /**
     * Created with the activity, so the delayed refresh runs on the main thread; onDestroy clears
     * its queue.
     */
    private Handler handler = new Handler();

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("门店余额");
        // Needed for eventRecharge to receive events, and paired with unRegister in onDestroy.
        RxBus.getDefault().register(this);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreBalanceAdapter(this);
        easyRecyclerView.setAdapterWithProgress(adapter);
        easyRecyclerView.setRefreshListener(this);
        // The first load uses the same one-second delayed path as a user pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void updateViews() {

    }

    private void getData() {
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<List<StoreBalanceModel>>() {
            @Override
            public void onNext(List<StoreBalanceModel> data) {
                MyLog.e("yang", "data.size==" + data.size());
                setData(data);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // A TypeToken subclass keeps the nested generic type, which a plain class literal
                // would lose to erasure.
                Type type = new TypeToken<BaseResultEntity<List<StoreBalanceModel>>>() {
                }.getType();
                BaseResultEntity<List<StoreBalanceModel>> baseResultEntity = gson.fromJson(string, type);
                setData(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        StoreBalanceApi storeBalanceApi = new StoreBalanceApi(httpOnNextListener, this);
        storeBalanceApi.setSession(UserHelper.getInstance().getSession(this));
        HttpManager.getInstance().doHttpDeal(storeBalanceApi);
    }

    /**
     * Appends rather than replaces, so callers clear the adapter first; the empty check counts
     * everything the adapter holds after the add.
     */
    private void setData(List<StoreBalanceModel> list) {
        adapter.addAll(list);
        if (adapter.getAllData().size() == 0) {
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // The clear happens inside the runnable, so the old rows stay visible during the 1000 ms
        // wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                getData();
            }
        }, 1000);
    }

    /**
     * Delivered on the main thread; it reloads at once, without the refresh delay.
     */
    @Subscribe(code = Constants.RECHARGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventRecharge(CommonEvent event) {
        adapter.clear();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so a delayed refresh cannot touch the
        // adapter after destroy.
        handler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unRegister(this);
    }
}
