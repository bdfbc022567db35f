/*
 * Lists insurance companies and returns the one the user taps to the caller. The list comes from
 * GetInsurancesApi through either a live reply (onNext) or a cached JSON string (onCacheNext).
 * Either path replaces the stored list and rebuilds the adapter, so whichever arrives later is
 * what stays on screen. A tap sends the chosen entity back under "czy_ownertransmission_content"
 * with RESULT_OK and finishes.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.InsuranceCompanyAdapter;
import com.ralmerex.owner.api.GetInsurancesApi;
import com.ralmerex.owner.entity.InsuranceCompanyEntity;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择保险公司
 */

public class InsuranceCompanyActivity extends BaseActivity {
    @BindView(R.id.rv_insurance_company)
    RecyclerView rvInsuranceCompany;

    private List<InsuranceCompanyEntity> insuranceCompanyList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_insurance_company;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("保险公司");
        getSubTitle().setVisibility(View.GONE);
    }

    @Override
    protected void updateViews() {
        initData();
    }

    private void initData() {
        GetInsurancesApi getInsurancesApi = new GetInsurancesApi(new HttpOnNextListener<List<InsuranceCompanyEntity>>() {
            @Override
            public void onNext(List<InsuranceCompanyEntity> data) {
                InsuranceCompanyActivity.this.insuranceCompanyList = data;
                showData();
            }

            @Override
            public void onCacheNext(String cache) {
                // The cached string holds the full response envelope, so it is parsed as
                // BaseResultEntity and its data is unwrapped.
                super.onCacheNext(cache);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the nested generic type, which a plain
                // class literal would lose to erasure, so Gson builds InsuranceCompanyEntity
                // objects instead of maps.
                Type type = new TypeToken<BaseResultEntity<List<InsuranceCompanyEntity>>>() {
                }.getType();
                BaseResultEntity<List<InsuranceCompanyEntity>> resultCache = gson.fromJson(cache, type);
                InsuranceCompanyActivity.this.insuranceCompanyList = resultCache.getData();
                showData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(getInsurancesApi);
    }

    /**
     * Each call builds a fresh adapter and layout manager, so a later cache or network callback
     * fully replaces the earlier list.
     */
    private void showData() {
        InsuranceCompanyAdapter insuranceCompanyAdapter = new InsuranceCompanyAdapter(this, this.insuranceCompanyList);
        insuranceCompanyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<InsuranceCompanyEntity>() {
            @Override
            public void onItemClick(int position, InsuranceCompanyEntity insuranceCompanyEntity, View v) {
                // The caller reads the selected company from this extra when this screen returns
                // OK.
                setResult(RESULT_OK, new Intent().putExtra("czy_ownertransmission_content", insuranceCompanyEntity));
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvInsuranceCompany.setLayoutManager(manager);
        rvInsuranceCompany.setAdapter(insuranceCompanyAdapter);
    }
}
