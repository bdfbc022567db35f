/*
 * Shows a 4-column grid of service models passed in through the "list" extra and routes a tap on
 * one of them by login and default-car state: to login, to adding a car, to setting mileage, or
 * straight to WorkShowActivity with the tapped model id. onActivityResult continues the flow after
 * the add-car and set-mileage screens return. The modelsId field links the two steps. The click
 * handler stores it, and the result handler reads it back, so it must be set before either screen
 * is launched. After a car is added, getMyGarage posts the session and stores the returned car
 * list in UserHelper.
 */
package com.ralmerex.owner.ui.hotshop;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HomeServiceMoreAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.work.SetMileageActivity;
import com.ralmerex.owner.ui.work.WorkShowActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeServiceMoreActivity extends BaseActivity {
    private static final int REQUEST_CODE_ADD_CAR = 1;

    private static final int REQUEST_CODE_ADD_MILEAGE = 99;// 里程

    private boolean needRefreshCar = false;

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    /**
     * Id of the last tapped model as a String, for example 12 becomes "12". It is kept here so the
     * mileage result can still open WorkShowActivity for the same model.
     */
    String modelsId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_service_more;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.more_service);
        // Unchecked cast of the serialized extra; the caller must put a List of ModelsListBean
        // under "list".
        List<ShoppingModel.ModelsListBean> list = (List<ShoppingModel.ModelsListBean>) getIntent().getSerializableExtra("list");
        // Four items per row.
        easyRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        HomeServiceMoreAdapter adapter = new HomeServiceMoreAdapter(this);
        easyRecyclerView.setAdapter(adapter);
        adapter.addAll(list);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<ShoppingModel.ModelsListBean>() {
            @Override
            public void onItemClick(View view, int position, ShoppingModel.ModelsListBean modelsListBean) {
                modelsId = modelsListBean.getModelsId() + "";
                // Read before the login check, so it may be null for a logged-out user; it is only
                // used inside the logged-in branch.
                CarInfo info = UserHelper.getInstance().getDefaultCar();
                if(UserHelper.getInstance().isLogined()) {
                    // Index 0 with no car object is treated as car data not yet loaded: only a
                    // toast is shown and nothing is launched.
                    if (UserHelper.getInstance().getDefaultCarIndex()==0&&info == null) {
                        Toast.makeText(HomeServiceMoreActivity.this, "数据加载中,请稍候!", Toast.LENGTH_SHORT).show();
                    } else if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
                        // Index -1 means the user has no car, so the brand picker opens; its
                        // result comes back under REQUEST_CODE_ADD_CAR.
                        Intent intent = new Intent();
                        intent.setClass(HomeServiceMoreActivity.this, PickBrandActivity.class);
                        intent.putExtra("start_flag", 0);
                        startActivityForResult(intent, REQUEST_CODE_ADD_CAR);
                    } else if (info.getCurrentMileage() == 0) {
                        // A car with zero mileage must get a mileage first; the car is passed
                        // along and the result comes back under REQUEST_CODE_ADD_MILEAGE.
                        startActivityForResult(new Intent(HomeServiceMoreActivity.this, SetMileageActivity.class)
                                .putExtra("czy_ownertransmission_content", info), REQUEST_CODE_ADD_MILEAGE);
                    } else {
                        // The car exists and has mileage, so the work screen opens directly in
                        // INDEX mode with the tapped model id.
                        startActivity(new Intent(HomeServiceMoreActivity.this, WorkShowActivity.class)
                                .putExtra("czy_ownertransmission_content", info)
                                .putExtra("work_type_key", WorkShowActivity.WorkJumpType.INDEX)
                                .putExtra("work_extend_key", modelsId));
                    }
                }else{
                    // A logged-out user is sent to login with false under the shared content key;
                    // the tapped model is not resumed afterwards.
                    startActivity(new Intent(HomeServiceMoreActivity.this, LoginActivity.class)
                            .putExtra("czy_ownertransmission_content", false));
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the car-added result code from Constants triggers a reload; cancelling the picker
        // or any other result does nothing.
        if (requestCode == REQUEST_CODE_ADD_CAR && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            needRefreshCar = false;
             // Only refreshes the stored car list; no screen is opened, so the user taps the
             // service again to continue.
             getMyGarage();
        } else if (requestCode == REQUEST_CODE_ADD_MILEAGE && resultCode == RESULT_OK) {
            needRefreshCar = false;
            // Re-reads the default car from UserHelper instead of reusing the click-time object,
            // and forwards modelsId saved by the earlier tap.
            startActivity(new Intent(this, WorkShowActivity.class)
                    .putExtra("czy_ownertransmission_content", UserHelper.getInstance().getDefaultCar())
                    .putExtra("work_type_key", WorkShowActivity.WorkJumpType.INDEX)
                    .putExtra("work_extend_key", modelsId));
        }
    }

    /**
     * 获取我的车库
     */
    private void getMyGarage() {
        // Posts the session to the car-list endpoint; the response is handled asynchronously in
        // the callback below.
        RequestParams rp = new RequestParams("https://api.carshop.example/own/cars");
        rp.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        x.http().post(rp, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a non-null payload is parsed; when the helper returns null the stored car
                // list stays as it was.
                String data = PhoneUtils.checkResponseFlag(HomeServiceMoreActivity.this, result);
                if (data != null) {
                    List<CarInfo> infoList = new ArrayList<>();
                    // If parsing throws, infoList keeps its empty initial value, and that empty
                    // list is what gets stored.
                    try {
                        Gson gson = new GsonBuilder().create();
                        infoList = gson.fromJson(data, new TypeToken<List<CarInfo>>() {
                        }.getType());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    UserHelper.getInstance().setCarInfoList(infoList);
                }

            }

            // Network errors, cancellation and completion are ignored, so a failed reload leaves
            // the previous car list in UserHelper.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
