/*
 * Lists the user's saved cars so one can be picked for a traffic-violation query, then runs that
 * query as two chained requests. The list is seeded from the car list held by UserHelper,
 * reordered so the default car comes first, and reloaded from the server on pull-to-refresh, after
 * a car is added, or when an RxBus IllegalEvent of type "3" arrives. Picking a car either opens
 * the manual query screen or first asks the server which city rules apply. It then checks the
 * stored frame and engine numbers against those rules, posts the violation query and opens the
 * detail screen with the results.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.GarageSelectCarAdapter;
import com.ralmerex.owner.api.CarsListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.IllegalQueryDetailModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.IllegalEvent;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.illegalquery.IllegalQueryActivity;
import com.ralmerex.owner.ui.illegalquery.IllegalQueryDetailActivity;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnRefreshListener so the swipe layout, which gets this activity as its listener in
 * initViews, calls onRefresh to reload the garage list.
 */
public class SelectIllegalQueryActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_garage_none)
    LinearLayout llGarageNone;
    @BindView(R.id.refresh_target)
    RecyclerView refreshTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_add_car)
    ImageView imgAddCar;

    @BindView(R.id.tv_temp_query)
    ImageView imgTempQuery;

    private GarageSelectCarAdapter mAdapter;
    /**
     * Backing list given to the adapter; it is seeded once in updateViews from the cached car
     * list, while later refreshes pass the server's list to setAdapterData instead.
     */
    private List<CarInfo> list = new ArrayList<>();
    private DiskLruCacheHelper cacheHelper;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_illegal_query;
    }

    @Override
    protected void initInjector() {
        // Registers this activity for the RxBus events handled by event(); it is paired with the
        // unRegister call in onDestroy.
        RxBus.getDefault().register(this);
    }


    /**
     * Add-car opens the brand picker with request code 1, which onActivityResult matches to reload
     * the list once a car was added; temporary query opens the manual query screen without any car
     * attached.
     */
    @OnClick({R.id.tv_add_car, R.id.tv_temp_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:
                Intent intent = new Intent();
                intent.setClass(SelectIllegalQueryActivity.this, PickBrandActivity.class);
                //开启Activity的flag为0 ,即从车库页面到选车页面的标志
                intent.putExtra("start_flag", 0);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_temp_query:
                startActivity(new Intent(this, IllegalQueryActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread, so it can touch views directly. Type "2" closes this screen
     * and type "3" reloads the garage list; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IllegalEvent event) {

        if ("2".equals(event.getType())) {
            finish();
        } else if ("3".equals(event.getType())) {
            onRefresh();
        }
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择查询车辆");
        try {
            cacheHelper = new DiskLruCacheHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void updateViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Copies the cached cars only when a non-empty list exists, so a null or empty cache
        // leaves the list empty and setAdapterData then shows the empty-garage view.
        if (UserHelper.getInstance().getCarInfoList() != null && UserHelper.getInstance().getCarInfoList().size() > 0) {

            list.addAll(UserHelper.getInstance().getCarInfoList());
        }
        mAdapter = new GarageSelectCarAdapter(this, list);
        // Reorders the list in place and switches between the empty view and the list before the
        // RecyclerView is wired up.
        setAdapterData(list);
        refreshTarget.setLayoutManager(linearLayoutManager);
        refreshTarget.setAdapter(mAdapter);
        refreshTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
        // A car with neither a chassis nor an engine number cannot be checked against city rules,
        // so it goes straight to the manual query screen with the car and isGarage set; a car with
        // either number goes through illegalCity instead.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                //没有车架号和发动机号时直接跳到违章查询页面
                if (StringUtils.isEmpty(mAdapter.data.get(position).getChassisNumber())
                        && StringUtils.isEmpty(mAdapter.data.get(position).getEngineType())) {
                    startActivity(new Intent(SelectIllegalQueryActivity.this, IllegalQueryActivity.class).putExtra("carInfo", mAdapter.data.get(position)).putExtra("isGarage", true));
                } else {
                    illegalCity(mAdapter.data.get(position));
                }
            }
        });
        // Puts the swipe layout into its refreshing state as soon as the screen's views are set
        // up.
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * First request of the query chain: asks the server which city rules apply to the plate,
     * sending its first character as lsprefix and its second as lsnum. The licence number must
     * hold at least two characters, or substring throws. Shows the loading view that the later
     * branches hide.
     */
    private void illegalCity(final CarInfo carInfo) {

        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carowner.example/pub/illegalCity");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("lsprefix", carInfo.getLicenseNumber().substring(0, 1));
        params.addBodyParameter("lsnum", carInfo.getLicenseNumber().substring(1, 2));
        MyLog.e("SelectQuery", "params==" + params.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("SelectQuery", "onError==" + ex.toString());
                // A failed city lookup falls back to the manual query screen for the same car
                // rather than ending the flow.
                startActivity(new Intent(SelectIllegalQueryActivity.this, IllegalQueryActivity.class).putExtra("carInfo", carInfo).putExtra("isGarage", true));
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                MyLog.e("SelectQuery", "onSuccess==" + result);

                // checkResponseFlag hands back the payload only for a non-error response; when it
                // returns null nothing further happens here.
                String data = PhoneUtils.checkResponseFlag(SelectIllegalQueryActivity.this, result); //判断是否是错误信息，不是则正常返回

                if (data != null) {
                    // frameno and engineno give how many trailing characters of each number the
                    // city needs; the code treats 100 as taking the whole stored number, and
                    // values of zero or below skip the checks below.
                    int frameno = JsonUtil.getJsonValuesInt(data, "frameno");
                    int engineno = JsonUtil.getJsonValuesInt(data, "engineno");
                    String carorg = JsonUtil.getJsonValuesString(data, "carorg");
                    // A required number that is missing on the car sends the user to the manual
                    // query screen to enter it; the frame number is checked before the engine
                    // number, so only the first gap leads anywhere.
                    if (frameno > 0 && StringUtils.isEmpty(carInfo.getChassisNumber())) {
                        startActivity(new Intent(SelectIllegalQueryActivity.this, IllegalQueryActivity.class).putExtra("carInfo", carInfo).putExtra("isGarage", true));
                        Log.i("CarCheck", "frameno null");
                        mLoadView.CancleLoadView();
                        return;
                    } else if (engineno > 0 && StringUtils.isEmpty(carInfo.getEngineType())) {
                        startActivity(new Intent(SelectIllegalQueryActivity.this, IllegalQueryActivity.class).putExtra("carInfo", carInfo).putExtra("isGarage", true));
                        Log.i("CarCheck", "engineno null");
                        mLoadView.CancleLoadView();
                        return;
                    }

                    // A stored number shorter than the required suffix stops the flow with a toast
                    // naming the minimum length, e.g. frameno 6 with a 5-character chassis number;
                    // 100 is exempt because the whole number is sent anyway.
                    if (frameno > 0 && frameno != 100 && carInfo.getChassisNumber().length() < frameno) {
                        PhoneUtils.ShowToastMessage(SelectIllegalQueryActivity.this, "保存的车架号最少需要后" + frameno + "位");
                        mLoadView.CancleLoadView();
                        return;
                    } else if (engineno > 0 && engineno != 100 && carInfo.getEngineType().length() < engineno) {
                        PhoneUtils.ShowToastMessage(SelectIllegalQueryActivity.this, "保存的发动机号最少需要后" + engineno + "位");
                        mLoadView.CancleLoadView();
                        return;
                    }

                    // Splits the plate into its first character and the rest, and cuts each number
                    // to its required suffix. Example: engineno 6 with engine "AB12345678" (length
                    // 10) gives substring(4, 10) = "345678"; engineno 100 gives the whole string;
                    // engineno 0 gives substring(10, 10), an empty string.
                    getQueryLLLegalList(carInfo.getLicenseNumber().substring(0, 1), (carInfo.getLicenseNumber().substring(1, carInfo.getLicenseNumber().length())), carorg, carInfo.getEngineType().substring(engineno == 100 ? 0 : carInfo.getEngineType().length() - engineno, carInfo.getEngineType().length()), carInfo.getChassisNumber().substring(frameno == 100 ? 0 : carInfo.getChassisNumber().length() - frameno, carInfo.getChassisNumber().length()));

                }
            }
        });
    }

    /**
     * Second request of the chain: posts the plate parts, city code and trimmed numbers with
     * isTemporary false, and on success opens the detail screen; its onFinished hides the loading
     * view shown by illegalCity.
     */
    private void getQueryLLLegalList(String lsprefix, String lsnum, String carorg, String engineno, String frameno) {
        RequestParams params = new RequestParams("https://api.carowner.example/pub/queryLllegal");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("lsprefix", lsprefix);
        params.addBodyParameter("lsnum", lsnum);
        params.addBodyParameter("carorg", carorg);
        params.addBodyParameter("engineno", engineno);
        params.addBodyParameter("frameno", frameno);
        params.addBodyParameter("isTemporary", String.valueOf(false));
        MyLog.e("SelectQuery", "params==" + params.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("SelectQuery", "onError==" + ex.toString());
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading view is
                // hidden whatever the outcome of this request.
                mLoadView.CancleLoadView();
            }

            @Override
            public void onSuccess(String result) {
                MyLog.e("SelectQuery", "onSuccess==" + result);

                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                // When flag is true the data field is parsed as a JSON array of violations and
                // passed whole as a Serializable extra; otherwise the server's exp message is
                // shown as a toast.
                if (flag) {
                    String data = JsonUtil.getJsonValuesString(result, "data");
                    List<IllegalQueryDetailModel> list = new ArrayList<>();
                    list.clear();
                    list = GsonUtils.fromJsonList(data, IllegalQueryDetailModel.class);
                    Intent intent = new Intent(SelectIllegalQueryActivity.this, IllegalQueryDetailActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                } else {
                    PhoneUtils.ShowToastMessage(SelectIllegalQueryActivity.this, exp);
                }
            }
        });
    }

    /**
     * Moves the first car marked default to index 0, changing the given list itself, then hands it
     * to the adapter and shows either the list or the empty-garage view. Example: [A, B(default),
     * C] becomes [B, A, C]. A null argument becomes an empty list, which shows the empty view; the
     * loop stops at the first default, so any later default keeps its place.
     */
    public void setAdapterData(List<CarInfo> carInfoModelList) {
        if (carInfoModelList == null) {
            carInfoModelList = new ArrayList<>();
        }
        for (int i = 0; i < carInfoModelList.size(); i++) {
            //把默认车放到第一位
            if (carInfoModelList.get(i).isDefault()) {
                CarInfo carInfoModel = carInfoModelList.get(i);
                carInfoModelList.remove(i);
                carInfoModelList.add(0, carInfoModel);
                break;
            }
        }
        mAdapter.setList(carInfoModelList);
        if (mAdapter.data.size() == 0) {
            llGarageNone.setVisibility(View.VISIBLE);
            refreshTarget.setVisibility(View.GONE);
        } else {
            llGarageNone.setVisibility(View.GONE);
            if (refreshTarget.getVisibility() == View.GONE)
                refreshTarget.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 首页车库接口
     */
    private void getDataList() {
        // A non-empty result replaces both the cached car list and the display, while an empty or
        // null result leaves them unchanged. On either path, and in onError, the refresh indicator
        // is stopped.
        CarsListApi carsListApi = new CarsListApi(new HttpOnNextListener<List<CarInfo>>() {
            @Override
            public void onNext(List<CarInfo> carInfoList) {
                if (carInfoList != null && carInfoList.size() != 0) {
                    UserHelper.getInstance().getCarInfoList().clear();
                    UserHelper.getInstance().setCarInfoList(carInfoList);
                    setAdapterData(carInfoList);
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.setRefreshing(false);
            }
        }, SelectIllegalQueryActivity.this);
        carsListApi.setSession(UserHelper.getInstance().getSessionInfoModel(SelectIllegalQueryActivity.this).getSession());
        HttpManager.getInstance().doHttpDeal(carsListApi);
    }

    /**
     * activity返回callback函数，主要作用是刷新车库数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the brand picker (request code 1) reporting that a car was added puts
        // the layout back into its refreshing state; other results leave the list as is.
        if (requestCode == 1 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        // Waits 500 ms before loading, then checks connectivity so an offline device gets a toast
        // instead of a request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhoneUtils.isNetworkConnected(SelectIllegalQueryActivity.this)) {
                    getDataList();
                } else {
                    PhoneUtils.ShowToastMessage(SelectIllegalQueryActivity.this, "网络连接错误");
                }
            }
        }, 500);
    }

}
