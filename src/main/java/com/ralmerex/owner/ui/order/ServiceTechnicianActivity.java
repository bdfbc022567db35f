/*
 * Lets the user choose service technicians for a given service time. initViews reads serviceTime
 * and the current employee ids and names from the intent, builds the list adapter with them, and
 * calls getDataList to fetch technicians for the bound store and that time. The adapter's
 * SelectListener keeps employeesIds and employeesNames in step with the user's choices. Tapping
 * the toolbar subtitle returns them with RESULT_OK.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.EmployeesAdapter;
import com.ralmerex.owner.api.ServiceTechnicianApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.EmployessModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 *   选择服务技师
 */
public class ServiceTechnicianActivity extends BaseActivity {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;

    private EmployeesAdapter mAdapter;
    private long serviceTime;
    private List<EmployessModel> list;
    private String employeesIds = "";
    private String employeesNames = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technichian_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.order_service_jishi);
        getSubTitle().setText("确定");

        // A missing extra gives 0, which is then sent to the server as "0".
        serviceTime = getIntent().getLongExtra("serviceTime", 0l);
        // These extras can be null when absent; they go to the adapter unchanged so it can mark
        // the current choice.
        employeesIds = getIntent().getStringExtra("employeesIds");
        employeesNames = getIntent().getStringExtra("employeesNames");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EmployeesAdapter(this, employeesIds, employeesNames);
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_order_divider_decoration));
        recyclerView.setEmptyView(R.layout.view_empty_common);
        mAdapter.setSelectListener(new EmployeesAdapter.SelectListener() {
            @Override
            public void onSelectChange(String name, String id) {
                // Each callback overwrites both fields, so the last report from the adapter is
                // what sure returns.
                employeesIds = id;
                employeesNames = name;

            }
        });
        getDataList();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 获取技师列表
     */
    public void getDataList() {
        // Rows from the network and from the cache both go through setDataList; errors only reach
        // the base listener, and no message is shown here.
        ServiceTechnicianApi api = new ServiceTechnicianApi(new HttpOnNextListener<List<EmployessModel>>() {

            @Override
            public void onNext(List<EmployessModel> list) {
                setDataList(list);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                BaseResultEntity<List<EmployessModel>> listHttpResult = new Gson().fromJson(string, new TypeToken<BaseResultEntity<List<EmployessModel>>>() {
                }.getType());
                setDataList(listHttpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Store id comes from preferences keyed by the account name plus a fixed suffix,
        // defaulting to 0.
        api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setServiceTime(serviceTime + "");

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<EmployessModel> list) {
        // Appends without clearing, so rows from several deliveries accumulate.
        mAdapter.addAll(list);
    }

    @OnClick(R.id.toolbar_subtitle)
    public void sure(View view) {
        Intent data = new Intent();
        data.putExtra("employeesIds", employeesIds);
        // Names go back under the key "name", not "employeesNames", so callers must read "name".
        data.putExtra("name", employeesNames);
        setResult(RESULT_OK, data);
        finish();
    }
}
