/*
 * Lists hot car products in a pull-to-refresh recycler view and opens a goods detail page for the
 * tapped item. initViews sets up the list and triggers the first load through onRefresh. Each
 * refresh clears the adapter, and getData then posts the request and adds the parsed items. A
 * loading view is shown while a request is in flight and hidden in onFinished.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.HotCarProductAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.entity.HotCarProductEntity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HotCarProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    private HotCarProductAdapter adapter;

    @Override
    protected void initViews() {
        getToolbarTitle().setText("热门车品");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // The adapter is assigned here, before onRefresh runs on the next lines, because onRefresh
        // calls adapter.clear().
        easyRecyclerView.setAdapterWithProgress(adapter = new HotCarProductAdapter(this));
        easyRecyclerView.setRefreshListener(this);
        // Triggers the first load by hand, through the same clear-then-fetch path a
        // pull-to-refresh uses.
        onRefresh();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<HotCarProductEntity>() {
            @Override
            public void onItemClick(View view, int position, HotCarProductEntity entity) {
                Intent intent = new Intent(HotCarProductActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", entity.getGoodsId());// 产品id
                // The source type "1" and source id "0" are fixed values, so every product opened
                // here is tagged with the same origin.
                intent.putExtra("mFromType", "1");
                intent.putExtra("mFromTypeId", "0");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews() {

    }

    private void getData() {
        // Shown before the request. onFinished hides it after either success or error.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carshop.example/own/shop/hotGoodsList");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("Ander", "onSuccess==" + result);
                String temp;
                // checkResponseFlag returns the payload string to parse, or null. On null nothing
                // is added, and the list stays empty after the clear.
                if ((temp = PhoneUtils.checkResponseFlag(HotCarProductActivity.this, result)) != null) {
                    List<HotCarProductEntity> hotCarProductEntities;
                    Gson gson = new GsonBuilder().create();
                    // The TypeToken carries the generic List<HotCarProductEntity> type, because a
                    // plain List.class would not tell Gson the element type.
                    hotCarProductEntities = gson.fromJson(temp, new TypeToken<List<HotCarProductEntity>>() {
                    }.getType());
                    adapter.addAll(hotCarProductEntities);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are logged and reported to the user; the list stays as it was after the clear.
                MyLog.e("Ander", "onError==" + ex.toString());
                Toast.makeText(HotCarProductActivity.this, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the loading view is dismissed whatever the
                // outcome.
                mLoadView.CancleLoadView();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing first makes a refresh replace the list instead of appending duplicates to the
        // items from the previous load.
        adapter.clear();
        getData();
    }
}
