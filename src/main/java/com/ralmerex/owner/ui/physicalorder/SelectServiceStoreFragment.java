/*
 * Shows a list of service stores near the user, so they can pick one for an order and send the
 * choice back to the calling activity as its result. Setup in initViews starts continuous AMap
 * location updates, and the first successful fix loads page 1 of the list. Pull-to-refresh and
 * load-more then reuse the latest coordinates and the shared page counter. A store picked in the
 * list, or one returned from the search screen, is passed back with backType 0 and the activity
 * finishes.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.SelectStoreAdapter;
import com.ralmerex.owner.api.SelectStoreApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.hotshop.ServiceStoreSearchActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * <p>
 * 选择服务门店页面
 */
public class SelectServiceStoreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_search_store_name)
    LinearLayout llSearchStoreName;

    /**
     * One-based page number, shared by refresh, load-more and the request; reset to 1 on refresh
     * and rolled back by one when a later page fails.
     */
    private int page = 1;
    private SelectStoreAdapter adapter;
    private Handler handler = new Handler();

    //定位
    private MyLoadView myLoadView;
    private double longItude;
    private double latItude;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Makes sure only the first successful location fix starts a list load; later fixes only
     * update the coordinates.
     */
    private boolean isFirstLoc = true;
    /**
     * Read only when initViews builds the adapter, so it must be set in initInjector before that
     * point or prices stay visible.
     */
    private boolean hideServicePrice = false;
    private ConfirmOrderActivity.ConfirmOrderJumpType confirmOrderJumpType = ConfirmOrderActivity.ConfirmOrderJumpType.CART;

    //根据判断,跳转到搜索服务商页面
    private static final int SELECT_STORE_TYPE = 0x11;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_select_service_store;
    }

    @Override
    protected void initInjector() {
        // All three checks are needed: the argument may be missing, may lack the key, or may hold
        // false, and in each case the search bar and prices stay visible.
        if (getArguments() != null && getArguments().containsKey("hideSearchBar") && getArguments().getBoolean("hideSearchBar")) {
            llSearchStoreName.setVisibility(View.GONE);
            hideServicePrice = true;
        }
    }

    @Override
    protected void initViews() {
        // A goodsId of "0" stops setup here, so no location client, loading dialog or adapter is
        // created.
        if ("0".equals(getActivity().getIntent().getStringExtra("goodsId"))) {
            return;
        }
        if (getActivity().getIntent().getExtras().containsKey("goods_type_key")) {
            confirmOrderJumpType = (ConfirmOrderActivity.ConfirmOrderJumpType) getActivity().getIntent().getSerializableExtra("goods_type_key");
        }
        // Location must start before any list request, because the first request waits for the
        // first fix's coordinates.
        initLoc();

        myLoadView = new MyLoadView(getActivity(), "正在加载");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectStoreAdapter(getActivity(), hideServicePrice);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // Load-more calls onLoadMore on this fragment when the list is scrolled to its end.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the "no more" footer calls resumeMore, which lets load-more try again
                // even after a short page stopped it.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error_net, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Resuming as soon as the error footer shows means the next scroll to the end
                // retries the failed page.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<SelectStoreModel>() {
            @Override
            public void onItemClick(View view, int position, SelectStoreModel model) {
                Intent intent = new Intent();
                // The caller receives backType 0 together with the selected store model under this
                // extra key; search results go back in the same shape.
                intent.putExtra("backType", 0);
                intent.putExtra("czy_ownertransmission_content", model);
                getActivity().setResult(getActivity().RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void updateViews() {
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Waits one second, then checks the network. When offline it pauses load-more and shows
        // the error view without touching the page counter.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Resetting to page 1 makes getStoreList clear the adapter and show the loading
                // dialog before it fetches.
                page = 1;
                getStoreList(longItude, latItude);
            }
        }, 1000);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(getActivity())) {
                    adapter.pauseMore();
                    recyclerView.showError();
                    return;
                }
                // Moves to the next page before the request; if that request fails, onError rolls
                // the counter back so the same page is asked for again.
                page++;
                getStoreList(longItude, latItude);
            }
        }, 1000);
    }

    private void setSelectStoreList(List<SelectStoreModel> list) {
        // An empty result counts as "no stores" only on page 1; an empty later page just means the
        // list has ended.
        if (page == 1) {
            if (list.size() == 0) {
                recyclerView.setEmptyView(R.layout.view_empty_common);
                recyclerView.showEmpty();
            }
        }
        // The page size sent to the server is 10, so a shorter page marks the end. For example, 7
        // items on page 3 stop load-more and show the no-more footer.
        if (list.size() < 10) adapter.stopMore();
        adapter.addAll(list);
    }

    /**
     * 获取服务商数据
     *
     * @param longItude
     * @param latItude
     */
    private void getStoreList(double longItude, double latItude) {
        // A first-page load replaces the list, so the loading dialog is shown and old rows are
        // cleared before the request goes out.
        if (page == 1) {
            myLoadView.ShowLoadView();
            adapter.clear();
        }
        SelectStoreApi api = new SelectStoreApi(new HttpOnNextListener<List<SelectStoreModel>>() {
            @Override
            public void onNext(List<SelectStoreModel> SelectStoreModel) {
                myLoadView.CancleLoadView();
                setSelectStoreList(SelectStoreModel);
            }

            @Override
            public void onError(Throwable e) {
                myLoadView.CancleLoadView();
                // Undoes the increment from onLoadMore: a failure on page 4 sets the counter back
                // to 3, so the next load-more asks for page 4 again.
                if (page > 1) page--;
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), e.getMessage());
            }
        }, (RxAppCompatActivity) getContext());
        api.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // Longitude is sent as the X coordinate and latitude as Y; both stay 0.0 until a fix
        // arrives.
        api.setGprsX(String.valueOf(longItude));
        api.setGprsY(String.valueOf(latItude));
        api.setPage(page + "");
        api.setSize("10");
        api.setGoodsId(getActivity().getIntent().getStringExtra("goodsId"));
        // WORK-type orders add the "manual" type to the request; other jump types, including the
        // default CART, send no type.
        if (confirmOrderJumpType == ConfirmOrderActivity.ConfirmOrderJumpType.WORK) {
            api.setType("manual");
        }
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void initLoc() {
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationListener(mAMapLocationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // Updates keep arriving every 2000 ms rather than once. Only the first success triggers a
        // load; the rest keep the coordinates current for refresh and load-more.
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 定位结果回调
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means the fix succeeded; any other code is only logged, and
                // the coordinates keep their previous values.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    longItude = aMapLocation.getLongitude();
                    latItude = aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getAccuracy();//获取精度信息
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        MyLog.e("asus", isFirstLoc + "");
                        getStoreList(longItude, latItude);
                    }
                } else {
                    //定位失败
                    Log.e("qwe", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh or load-more, so none of them runs against a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.stopLocation();
            // The location client is stopped and released here because it was started with
            // continuous updates.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @OnClick(R.id.ll_search_store_name)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ServiceStoreSearchActivity.class);
        intent.putExtra("goodsId", getActivity().getIntent().getStringExtra("goodsId"));
        // The search screen gets the same goodsId; its result comes back through onActivityResult
        // under SELECT_STORE_TYPE.
        startActivityForResult(intent, SELECT_STORE_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_STORE_TYPE:
                // A cancelled search leaves this screen open; only RESULT_OK forwards the chosen
                // store and finishes.
                if (resultCode == getActivity().RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("backType", 0);
                    intent.putExtra("czy_ownertransmission_content", data.getSerializableExtra("czy_ownertransmission_content"));
                    getActivity().setResult(getActivity().RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
    }
}
