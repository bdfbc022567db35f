/*
 * Shows one day's flash-sale items from the server for the day and owner type given in the
 * fragment arguments. Each refresh clears the list and fetches it again after a one-second delay,
 * and the first load runs from updateViews. Tapping an item opens goods detail in flash-sale mode,
 * with its price and activity id.
 */
package com.ralmerex.owner.ui.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.SeckillAdapter;
import com.ralmerex.owner.api.SecondsKillListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.SeckillModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * <p>
 * 秒杀
 */
public class SeckillFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_seckill)
    EasyRecyclerView rvSeckill;
    private SeckillAdapter adapter;
    private Handler handler = new Handler();

    //全平台秒杀
    private int PLATFORM_SEC_TYPE = 0;
    //商家秒杀
    private int STORE_SEC_TYPE = 1;
    /**
     * Sent as fromType to the goods detail screen so it opens in flash-sale mode.
     */
    private static final int SEC_KILL_TYPE = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_seckill;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        rvSeckill.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSeckill.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // The day index from the arguments is passed to the adapter; index 0 is today.
        adapter = new SeckillAdapter(getActivity(), getArguments().getInt("type", 0));
        rvSeckill.setAdapterWithProgress(adapter);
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
        rvSeckill.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<SeckillModel>() {
            @Override
            public void onItemClick(View view, int position, SeckillModel model) {
                // Taps do nothing while offline, so the detail screen is never opened without a
                // connection.
                if (PhoneUtils.isNetworkConnected(getActivity())) {
                    //查看详情
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("fromType", SEC_KILL_TYPE);
                    intent.putExtra("specGroupKey", model.getSpecGroupKey());
                    intent.putExtra("price", model.getKillPrice());
                    intent.putExtra("mFromType", "6");
                    // The "6" origin type plus the activity id tell the detail screen which
                    // flash-sale activity the item came from.
                    intent.putExtra("mFromTypeId", model.getGoodsActivityId() + "");
                    MyLog.e("yang","秒杀id=="+model.getGoodsActivityId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {
        onRefresh();
    }

    private void getDataList() {
        SecondsKillListApi api = new SecondsKillListApi(new HttpOnNextListener<List<SeckillModel>>() {
            @Override
            public void onNext(List<SeckillModel> list) {
                setDataList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        // The bound store id is read from shared preferences under a key built from the user
        // account; it is 0 when none is stored.
        api.setStoreId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        Bundle arguments = getArguments();
        api.setTime(arguments.getLong("time", 0) + "");
        // Whole-platform sales ask for the "system" owner with id "0"; store sales ask for the
        // "store" owner with the bound store id.
        if (arguments.getInt("fromType", PLATFORM_SEC_TYPE) == PLATFORM_SEC_TYPE) {
            api.setBelongsType("system");
            api.setBelongsTypeId("0");
        } else {
            api.setBelongsType("store");
            api.setBelongsTypeId(SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        }
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<SeckillModel> list) {
        // An empty result shows the empty view. If the device is also offline, the error view then
        // takes its place.
        if (list.size() == 0) {
            rvSeckill.setEmptyView(R.layout.view_empty_common);
            rvSeckill.showEmpty();
        }

        if (list.size() == 0 && !PhoneUtils.isNetworkConnected(getActivity())) {
            rvSeckill.showError();
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void onRefresh() {
        // Removing pending callbacks first means quick repeated refreshes give only one delayed
        // clear-and-fetch.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                getDataList();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed refresh, so it cannot clear or fill the adapter after the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
