/*
 * Shows the signed-in user's bound cars in a pull-to-refresh list, where they can set a default
 * car, edit one, delete one or add one. With the "noteditable" extra it works as a picker instead:
 * tapping a row returns that car to the caller. Every list path reads and writes the car list held
 * by UserHelper, which the adapter is built on. The full list reaches the screen only through
 * getData(), which runs from onRefresh() and after an edit. checkTips() runs after each reload and
 * delete to match the empty-state tip to the row count.
 */
package com.ralmerex.owner.ui.garage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.GarageCarAdapter;
import com.ralmerex.owner.api.DefaultCarApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.CarEvent;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.ralmerex.owner.widget.PageTitleView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的车库
 * 显示之前绑定的车辆列表
 */
public class MyGarageActivity extends BaseActivity implements OnRefreshListener{

    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.refresh_target)
    RecyclerView recyclerView;
    @BindView(R.id.ll_garage_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_garage_add_wrapper)
    LinearLayout llAddWrapper;
    @BindView(R.id.ll_garage_none)
    LinearLayout llNoneTips;
    @BindView(R.id.ll_garage_full_wrapper)
    LinearLayout llFullWrapper;
    private GarageCarAdapter mAdapter;
    //是否不可编辑，可点击状态
    private boolean noteditable;
    /**
     * Stays null if the DiskLruCacheHelper constructor throws, so getData() checks for null before
     * writing to the cache.
     */
    private DiskLruCacheHelper cacheHelper;
    private PageTitleView pageTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_garage;
    }

    @Override
    protected void initViews() {
        // The default false keeps the list in its manage mode, where a row tap does nothing; true
        // makes a row tap return that car.
        noteditable = getIntent().getBooleanExtra("noteditable", false);
        // A cache that fails to open is only logged, and the screen still loads from the network.
        try {
            cacheHelper = new DiskLruCacheHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title),
                getResources().getString(R.string.my_garage), true);
        // initAdapter() registers this activity as the refresh listener, so it has to run before
        // setRefreshing(true) below.
        initAdapter();
        initListener();
        // getData() is reached only through onRefresh() here, so the first load depends on the
        // layout reporting this refresh to the listener set in initAdapter().
        swipeToLoadLayout.setRefreshing(true);
    }


    private void initAdapter(){
        // init adapter
        mAdapter = new GarageCarAdapter(this, UserHelper.getInstance().getCarInfoList());
        mAdapter.setNoteditable(noteditable);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarInfo>() {
            @Override
            public void onItemClick(int position, CarInfo carInfo, View view) {
                // Returns the tapped car under the "carInfo" extra with result code 10002 and
                // closes; in manage mode a tap is ignored.
                if(noteditable){//可点击状态，返回选中的车辆
                    Intent intent = new Intent();
                    intent.putExtra("carInfo", carInfo);
                    setResult(10002, intent);
                    finish();
                }
            }
        });
        mAdapter.setOnItemSetDefaultListener(new GarageCarAdapter.OnItemSetDefaultListener() {
            @Override
            public void onSet(final CarInfo carInfo, final int position) {
                // Marks a car as default on the server; local flags change only after the server
                // replies with success.
                DefaultCarApi api = new DefaultCarApi(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Clears every car's flag before setting the chosen one, so at most one
                        // car in the list is the default.
                        for(int i=0;i<UserHelper.getInstance().getCarInfoList().size();i++){
                            UserHelper.getInstance().getCarInfoList().get(i).setDefault(false);
                        }
                        // Uses the adapter position as an index into UserHelper's list, so it
                        // relies on the rows being in the same order as that list.
                        UserHelper.getInstance().getCarInfoList().get(position).setDefault(true);
                        // Posts a CarEvent so other subscribers know the default car changed.
                        RxBus.getDefault().post(new CarEvent());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        Toast.makeText(MyGarageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, MyGarageActivity.this);
                HashMap<String, Object> map = new HashMap<>();
                // The request carries the current session and the car's ownerCarId.
                map.put("session", UserHelper.getInstance().getSessionInfoModel(MyGarageActivity.this).getSession());
                map.put("ownerCarId", carInfo.getOwnerCarId());
                api.setMap(map);
                HttpManager.getInstance().doHttpDeal(api);
            }
        });
        mAdapter.setOnItemEditListener(new GarageCarAdapter.OnItemEditListener() {
            @Override
            public void onEdit(CarInfo carInfo) {
                Intent intent = new Intent(MyGarageActivity.this, EditCarActivity.class);
                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.MODIFY);
                intent.putExtra("czy_ownertransmission_content", carInfo);
                MyGarageActivity.this.startActivityForResult(intent, 2);
            }
        });
        mAdapter.setOnItemDeleteListener(new BaseRecyclerAdapter.OnItemDeleteListener<CarInfo>() {
            @Override
            public void onItemDelete(final int position, final CarInfo carInfo, View view) {
                // Deletion runs only after the user confirms in this dialog; the cancel button
                // just closes it.
                UniversalDialog dialog = new UniversalDialog(MyGarageActivity.this);
                dialog.builder().setTitle("确定删除车辆")
                        .setMsg("确定删除该车辆,删除后不可恢复!")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading view stays up until onFinished() below cancels it.
                                mLoadView.ShowLoadView("正在删除");
                                RequestParams params = new RequestParams("https://api.garage.example/own/delCar");
                                params.addBodyParameter("session", UserHelper.getInstance()
                                        .getSessionInfoModel(MyGarageActivity.this).getSession());
                                // Appending "" turns the ownerCarId into a string body parameter.
                                params.addBodyParameter("ownerCarId", carInfo.getOwnerCarId() + "");
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // checkResponseFlag returns null when the server does not
                                        // accept the request, so a rejected delete keeps the row.
                                        if (PhoneUtils.checkResponseFlag(
                                                MyGarageActivity.this, result) != null) {
                                            PhoneUtils.ShowToastMessage(MyGarageActivity.this,
                                                    "车辆删除成功");
                                            // The adapter holds UserHelper's list itself, so one
                                            // removal updates the screen and the stored list.
                                            mAdapter.removeCar(position);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable, boolean b) {
                                        // Network failures only show a toast, and the list is left
                                        // as it was.
                                        PhoneUtils.ShowToastMessage(MyGarageActivity.this,
                                                "数据提交异常,请重试");
                                    }

                                    @Override
                                    public void onCancelled(CancelledException e) {
                                    }

                                    @Override
                                    public void onFinished() {
                                        // onFinished runs whether the request succeeded or failed,
                                        // so the empty-state tip and the loading view are updated
                                        // in both cases.
                                        checkTips();
                                        mLoadView.CancleLoadView();
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
            }
        });
    }

    private void initListener(){
        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the brand picker as request 1 with START_FLAG 0; onActivityResult reloads only
        // when that picker reports that a car was added.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyGarageActivity.this, PickBrandActivity.class);
                intent.putExtra(PickBrandActivity.START_FLAG, 0);
                MyGarageActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void updateViews() {

    }

    /**
     * 获取当前用户的车辆列表数据
     */
    private void getData() {
        // Loads the car list with the current session. A reply that is not accepted changes
        // nothing, and the refresh spinner stops in every case.
        RequestParams params = new RequestParams("https://api.garage.example/own/cars");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = PhoneUtils.checkResponseFlag(MyGarageActivity.this, result);
                List<CarInfo> cars = new ArrayList<CarInfo>();
                if (data != null) {
                    // Saves the raw reply under the account name plus "garage_info", so each
                    // account has its own cache entry.
                    if(cacheHelper != null){
                        cacheHelper.put(UserHelper.getInstance().getUserAccount() + "garage_info",
                                data);
                    }
                    // The old list is cleared before parsing, so if parsing throws, the empty
                    // ArrayList from above replaces the old list.
                    UserHelper.getInstance().getCarInfoList().clear();

                    try {
                        Gson gson = new GsonBuilder().create();
                        Type listType = new TypeToken<List<CarInfo>>() {
                        }.getType();
                        // Parses the JSON array as a List<CarInfo> through the TypeToken, because
                        // a plain List.class would lose the element type.
                        cars = gson.fromJson(data, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UserHelper.getInstance().setCarInfoList(cars);//设置车辆列表数据
                    // Gives the adapter the list now held by UserHelper, so rows and stored data
                    // come from the same source.
                    mAdapter.setList(UserHelper.getInstance().getCarInfoList());
                    checkTips();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                PhoneUtils.ShowToastMessage(MyGarageActivity.this, "数据加载异常,请重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Stops the spinner after success, error or cancel, so a failed load does not
                // leave it running.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void checkTips(){
        // Only the empty case differs here, where the none tip is shown; every branch keeps the
        // add entry visible and the full notice hidden.
        if(mAdapter.getItemCount() >= 5){
            llNoneTips.setVisibility(View.GONE);
            llAddWrapper.setVisibility(View.VISIBLE);
            llFullWrapper.setVisibility(View.GONE);
        }else if(mAdapter.getItemCount() > 0){
            llNoneTips.setVisibility(View.GONE);
            llAddWrapper.setVisibility(View.VISIBLE);
            llFullWrapper.setVisibility(View.GONE);
        }else{
            llNoneTips.setVisibility(View.VISIBLE);
            llAddWrapper.setVisibility(View.VISIBLE);
            llFullWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 (add) reloads only on the add result code, and it does so through the refresh
        // spinner so the user sees the load.
        if(requestCode == 1 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD){
            swipeToLoadLayout.setRefreshing(true);
        }else if(requestCode == 2){
            getData();
        }
    }
}
