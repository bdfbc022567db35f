/*
 * Lets the user search stores by name near the device's current location and hands the chosen
 * store back to the calling activity. initViews starts a repeating location client that keeps
 * gprsX and gprsY current, and sets up the list. Pressing Enter in the search box resets page to 1
 * and calls getDataList, which sends the name, page, a size of 10, the caller's goodsId and the
 * coordinates. Pull-to-refresh and load-more re-run the last submitted text after a one-second
 * delay. The shared page field decides whether a reply replaces or extends the list, and it is
 * rolled back when a later page fails.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The list widget calls onRefresh on a pull-down and the adapter calls onLoadMore when the more
 * footer is reached; both funnel into getDataList.
 */
public class ServiceStoreSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_store_search)
    EditText etStoreSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private MyLoadView myLoadView;
    /**
     * Text last submitted with Enter; refresh and load-more reuse it, so before the first search
     * they send a null name.
     */
    private String etContent;
    private SelectStoreAdapter adapter;
    /**
     * One-based page index: set to 1 for a new search or refresh, raised before a load-more
     * request and lowered again in onError when above 1, so the next load-more asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Runs the delayed refresh and load-more tasks; its pending tasks are cleared in onDestroy.
     */
    private Handler handler = new Handler();
    private String session = "";
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Longitude and latitude from the latest successful fix; both stay 0.0 until one arrives and
     * are sent as strings with every query.
     */
    private double gprsX, gprsY;
    private boolean isFirstLoc = true;
     //声明定位回调监听器
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                // Only error code 0 updates the coordinates; on failure the previous values stay
                // in use.
                if (loc.getErrorCode() == 0) {
                    int locationType = loc.getLocationType();
                    gprsX = loc.getLongitude();//获取经度
                    gprsY = loc.getLatitude();//获取纬度
                    loc.getAccuracy();//获取精度信息
                    if (isFirstLoc) {
                        isFirstLoc = false;
                    }
                } else {
                    //定位失败
                    Log.e("qwe", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_search;
    }
    @Override
    protected void updateViews() {
    }
    @Override
    protected void initInjector() {

    }
    @Override
    protected void initViews() {
        initLoc();
        // Shown only when page 1 is requested and closed on either reply.
        myLoadView = new MyLoadView(this, "正在加载");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectStoreAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        recyclerView.setErrorView(R.layout.view_error_net);
        // Registers this activity as the load-more listener with a footer view; the no-more footer
        // appears once stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<SelectStoreModel>() {
            @Override
            public void onItemClick(View view, int position, SelectStoreModel data) {
                Intent intent = new Intent();
                // The clicked model goes back to the caller under this extra key with RESULT_OK,
                // and the screen closes.
                intent.putExtra("czy_ownertransmission_content",data);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setRefreshListener(this);
        etStoreSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN runs one search per Enter press instead of one for the down
                // event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken()
                                , 0);
                    }
                    etContent = etStoreSearch.getText().toString().trim();
                    // Whitespace-only input trims to empty, so it shows a toast and leaves the
                    // current results in place.
                    if (etContent != null && !TextUtils.isEmpty(etContent)) {
                        page = 1;
                        getDataList(etContent);
                    } else {
                        PhoneUtils.ShowToastMessage(ServiceStoreSearchActivity.this, "输入的内容不能为空");
                    }
                    // Returning true consumes Enter, so the EditText does no further handling of
                    // it.
                    return true;
                }
                return false;
            }
        });
        //设置输入框状态改变监听事件
        etStoreSearch.addTextChangedListener(new EditChangedListener());
    }
    //下拉刷新
    @Override
    public void onRefresh() {
        // After the one-second delay, having no network pauses load-more and shows the error view
        // instead of sending a request.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(ServiceStoreSearchActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    page = 1;
                    getDataList(etContent);
                }
            }
        }, 1000);
    }
    //上拉加载
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(ServiceStoreSearchActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    page++;
                    getDataList(etContent);
                }
            }
        }, 1000);
    }
    public void getDataList(String name) {
        // A page-1 request clears the adapter first, so a new search or refresh replaces the rows,
        // while later pages append to them.
        if (page == 1) {
            myLoadView.ShowLoadView();
            adapter.clear();
        }
        SelectStoreApi selectStoreApi = new SelectStoreApi(new HttpOnNextListener<List<SelectStoreModel>>() {
            @Override
            public void onNext(List<SelectStoreModel> activityHomeModels) {
                myLoadView.CancleLoadView();
                setSelectStoreList(activityHomeModels);
            }
            @Override
            public void onError(Throwable e) {
                myLoadView.CancleLoadView();
                // Undoes the increment from onLoadMore; for example, a failed page 3 returns page
                // to 2.
                if (page > 1) {
                    page--;
                }
                super.onError(e);
                PhoneUtils.ShowToastMessage(ServiceStoreSearchActivity.this, e.getMessage());
            }
        }, this);
        selectStoreApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        selectStoreApi.setGprsX(String.valueOf(gprsX));
        selectStoreApi.setGprsY(String.valueOf(gprsY));
        selectStoreApi.setPage(page+"");
        // Must match the threshold of 10 in setSelectStoreList, which decides from the row count
        // whether more pages exist.
        selectStoreApi.setSize("10");
        // Taken from the launching intent on every request; it is null if the caller put no
        // goodsId extra.
        selectStoreApi.setGoodsId(getIntent().getStringExtra("goodsId"));
        selectStoreApi.setName(name);
        HttpManager.getInstance().doHttpDeal(selectStoreApi);
    }
    /*** 设置门店列表 */
    private void setSelectStoreList(List<SelectStoreModel> list) {
        // An empty first page shows the empty layout; an empty later page only appends nothing.
        if(page==1 && list.size()==0){
            recyclerView.setEmptyView(R.layout.view_empty_common);
            recyclerView.showEmpty();
        }
        //设置是否有更多选项
        if (list.size() < 10) {
            adapter.stopMore();
        }
        adapter.addAll(list);
    }
    /***
     * 初始化定位参数
     */
    private void initLoc() {
        //初始化 定位参数
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(mAMapLocationListener);
        locationOption = new AMapLocationClientOption();//初始化AMapLocationClientOption对象
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        locationOption.setNeedAddress(true);//设置返回地址信息
        // Repeating fixes every 2000 ms keep the coordinates current while the screen stays open.
        locationOption.setOnceLocation(false);//设置不只定位一次
        locationOption.setWifiActiveScan(true);//设置强制刷新WIFI
        locationOption.setMockEnable(false);//设置不允许模拟位置
        locationOption.setInterval(2000);//设置定位间隔,单位毫秒
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }
    @Override
    public void onDestroy() {
        // Drops pending refresh or load-more tasks so they cannot start requests after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        //停止并销毁定位客户端
        if (null != locationClient) {
            // The client is stopped, destroyed and released here because it was started in
            // initViews and keeps locating until then.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    @OnClick({R.id.img_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Emptying the text makes EditChangedListener hide the clear icon; the listed
                // results are not changed.
                etStoreSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
    //清除按钮改变显示情况
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etStoreSearch.getText().toString().trim().length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
            } else {
                imgClear.setVisibility(View.GONE);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (etStoreSearch.getText().toString().trim().length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
            } else {
                imgClear.setVisibility(View.GONE);
            }
        }
    }
}
