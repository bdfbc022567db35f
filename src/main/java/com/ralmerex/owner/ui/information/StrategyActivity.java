/*
 * Shows a paged list of strategy articles for one info base, which the caller passes in the intent
 * under "model". The info base's name sets the toolbar title and goes to the adapter, and its id
 * filters each request. Refresh and load-more wait one second, then reset or advance the page
 * counter and call getDataList, which requests 10 rows. setDataList appends the rows, ends
 * load-more on a short page and shows an empty view when the adapter holds nothing. A failed
 * request steps the page back, and onDestroy drops any delayed work still pending.
 */
package com.ralmerex.owner.ui.information;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.StrategyListAdapter;
import com.ralmerex.owner.api.StrategyListApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.FindStrategyModel;
import com.ralmerex.owner.entity.StrategyListModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StrategyActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;

    private StrategyListAdapter adapter;

    /**
     * This default instance is always replaced in initViews by the intent extra.
     */
    private FindStrategyModel model = new FindStrategyModel();

    private Handler handler = new Handler();

    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        // The caller must put a FindStrategyModel under "model"; if the extra is missing, the next
        // line throws a NullPointerException.
        model = (FindStrategyModel) getIntent().getSerializableExtra("model");

        getToolbarTitle().setText(model.getInfoBaseName());

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        easyRecyclerView.setAdapterWithProgress(adapter = new StrategyListAdapter(this,model.getInfoBaseName()));
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<StrategyListModel>() {

            @Override
            public void onItemClick(View view, int position, StrategyListModel item) {

                Intent intent = new Intent(StrategyActivity.this,InformationDetailActivity.class);

                intent.putExtra("title",item.getTitle());
                intent.putExtra("content",item.getContent());
                intent.putExtra("imgUrl",item.getCoverUrl());
                intent.putExtra("infoId",item.getInfoId());
                // Passes the item's own collect flag along with collect type "strategy" to the
                // detail screen.
                intent.putExtra("isCollect",item.isCollect());
                intent.putExtra("collectType","strategy");

                startActivity(intent);
            }
        });
        easyRecyclerView.setRefreshListener(this);
        onRefresh();

    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the list and resets the page before fetching, so a refresh always starts
                // again from page 1.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks the network before incrementing, so an offline attempt leaves the page
                // unchanged and shows the error view instead.
                if(!PhoneUtils.isNetworkConnected(StrategyActivity.this)){
                    adapter.pauseMore();
                    easyRecyclerView.showError();
                    return;
                }
                page ++;
                getDataList();
            }
        }, 1000);
    }

    private void getDataList(){
        StrategyListApi strategyListApi = new StrategyListApi(new HttpOnNextListener<List<StrategyListModel>>() {
            @Override
            public void onNext(List<StrategyListModel> list) {
                setDataList(list);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                BaseResultEntity resultEntity = new Gson().fromJson(result,
                        new TypeToken<BaseResultEntity<List<StrategyListModel>>>(){}.getType());
                setDataList((List<StrategyListModel>) resultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(StrategyActivity.this, e.getMessage());
                // Undoes the increment from load-more, so the next load-more asks for the same
                // page again. For example, if page 3 fails the counter drops back to 2, and the
                // next attempt requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page --;
                }
            }
        }, this, page + "");

        strategyListApi.setSession(UserHelper.getInstance().getSession(this));
        strategyListApi.setPage(page + "");
        strategyListApi.setSize(10 + "");
        // The info base id, sent as a string, limits the list to that info base.
        strategyListApi.setInfoBaseId("" + model.getInfoBaseId());

        HttpManager.getInstance().doHttpDeal(strategyListApi);
    }

    private void setDataList(List<StrategyListModel> list){
            // Fewer than 10 rows ends load-more, matching the page size of 10.
            if (list.size() < 10) {
                adapter.stopMore();
            }
        adapter.addAll(list);
        // Checks the adapter's total row count after adding, so the empty view appears only when
        // the list as a whole has no rows, not merely when one later page is short.
        if(adapter.getAllData().size() == 0){
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so a delayed refresh or load-more cannot
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
