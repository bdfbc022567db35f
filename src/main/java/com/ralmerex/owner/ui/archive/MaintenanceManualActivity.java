/*
 * Shows the maintenance manual for the car passed in the intent as a grid. updateViews requests
 * the manual for the car's brand and accepts either a live response or a cached JSON string. Both
 * paths store the result, build the cell matrix in initData and then hand models, time-mileage
 * columns and cells to the adapter in showManual. Tapping a cell opens WorkShowActivity for that
 * manual point, and an OK result from it is passed back and closes this screen.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MaintenanceManualAdapter;
import com.ralmerex.owner.api.MaintenanceManualApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.MaintenanceManual;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.work.WorkShowActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：保养手册
 */
public class MaintenanceManualActivity extends BaseActivity{
    @BindView(R.id.ep_manual)
    ExcelPanel epManual;
    /**
     * Latest manual from the network or the cache; initData and showManual read it, so it must be
     * set before they run.
     */
    private MaintenanceManual maintenanceManual;
    private MaintenanceManualAdapter manualAdapter;
    private CarInfo mCarInfo;
    /**
     * Grid built by initData with one row per model and one column per time-mileage entry, in the
     * same order as those lists.
     */
    private List<List<MaintenanceManual.PointBean>> cells;

    @Override
    protected void initViews() {
        getToolbarTitle().setText("保养手册");
        getSubTitle().setVisibility(View.GONE);
        // Without a CarInfo extra under this key, the screen shows an error toast and closes,
        // because later requests need the car's brand id.
        if (getIntent().getExtras() != null){
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (mCarInfo != null){
                initListener();
                return;
            }
        }
        PhoneUtils.ShowToastMessage(this,"参数异常!");
        finish();
    }

    private void initListener() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_maintenance_manual;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {
        // The brand id is appended to the request path and also sent in the body together with the
        // current session.
        MaintenanceManualApi manualApi = new MaintenanceManualApi(new HttpOnNextListener<MaintenanceManual>() {
            @Override
            public void onNext(MaintenanceManual maintenanceManual) {
                MaintenanceManualActivity.this.maintenanceManual = maintenanceManual;
                initData();
                showManual();
            }

            @Override
            public void onCacheNext(String response) {
                super.onCacheNext(response);
                // The cached response is the full wrapped result, so it is parsed into
                // BaseResultEntity and only its data is kept, just like the live result.
                BaseResultEntity<MaintenanceManual> entity = new Gson().fromJson(response,new TypeToken<BaseResultEntity<MaintenanceManual>>(){}.getType());
                MaintenanceManualActivity.this.maintenanceManual = entity.getData();
                initData();
                showManual();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(MaintenanceManualActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, this, UserHelper.getInstance().getUserAccount()+"/own/manual/manualInfo"+mCarInfo.getCarBrandId());
        HashMap<String,Object> map = new HashMap<>();
        map.put("session",UserHelper.getInstance().getSessionInfoModel(this).getSession());
        map.put("carBrandId",mCarInfo.getCarBrandId());
        manualApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(manualApi);
    }

    /**
     * Each cell starts as a blank PointBean that holds only the model id and the time-mileage id.
     * If the server's point list has a match for that pair, the cell is replaced by that point
     * object and marked as required. For example, with 2 models and 3 mileages the result is 2
     * rows of 3 cells, and only the matching pairs carry real point data.
     */
    private void initData() {
        cells = new ArrayList<>();
        for (int i = 0;i < maintenanceManual.getModels().size();i++){
            List<MaintenanceManual.PointBean> beanList = new ArrayList<>();
            for (int j = 0;j < maintenanceManual.getTimeMileage().size();j++){
                MaintenanceManual.PointBean bean = new MaintenanceManual.PointBean();
                bean.setModelsId(maintenanceManual.getModels().get(i).getModelsId());
                bean.setTimeMileageId(maintenanceManual.getTimeMileage().get(j).getTimeMileageId());
                // contains relies on PointBean equality, and the loop below then fetches the
                // actual point object so that its other fields reach the cell.
                if (maintenanceManual.getPoint().contains(bean)){
                    for (int k = 0;k < maintenanceManual.getPoint().size();k++){
                        if (maintenanceManual.getPoint().get(k).getModelsId() == bean.getModelsId() && maintenanceManual.getPoint().get(k).getTimeMileageId() == bean.getTimeMileageId()){
                            bean = maintenanceManual.getPoint().get(k);
                            bean.setRequired(true);
                            break;
                        }
                    }
                }
                beanList.add(bean);
            }
            cells.add(beanList);
        }
    }

    private void showManual() {
        manualAdapter = new MaintenanceManualAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to put each cell's PointBean on its view tag; only the
                // manual point id is sent on, as a string.
                MaintenanceManual.PointBean pointBean = (MaintenanceManual.PointBean) v.getTag();
                startActivityForResult(new Intent(MaintenanceManualActivity.this,WorkShowActivity.class)
                        .putExtra("czy_ownertransmission_content", mCarInfo)
                        .putExtra("work_type_key", WorkShowActivity.WorkJumpType.MANUAL)
                        .putExtra("work_extend_key", pointBean.getManualPointId() + ""), 0);
            }
        });
        manualAdapter.disableHeader();
        manualAdapter.disableFooter();
        epManual.setAdapter(manualAdapter);
        // cells must already be built by initData, because its rows and columns line up with the
        // models and time-mileage lists passed here.
        manualAdapter.setAllData(maintenanceManual.getModels(), maintenanceManual.getTimeMileage(), cells);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the opened screen is passed up to this screen's caller, and this
        // screen then closes.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
