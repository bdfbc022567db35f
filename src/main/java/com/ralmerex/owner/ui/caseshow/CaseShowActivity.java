/*
 * Shows a paged list of store case entries, asking for 10 items per request for the bound store
 * and appending each page to the adapter. onResume calls onRefresh, which after one second clears
 * the adapter, resets page to 1 and fetches. Reaching the list end calls onLoadMore, which after
 * the same delay shows the error view when offline, or else increments page and fetches. Fresh and
 * cached responses both go through setDataList. The page counter and the delayed Handler are
 * shared by these paths, and onDestroy drops pending callbacks.
 */
package com.ralmerex.owner.ui.caseshow;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CaseShowAdapter;
import com.ralmerex.owner.api.CaseShowApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CaseShowModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 商家展示
 */
public class CaseShowActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;

    private CaseShowAdapter adapter;
    /**
     * Runs the delayed refresh and load-more work; onDestroy empties its queue so no request
     * starts after the activity is gone.
     */
    private Handler handler = new Handler();
    /**
     * 1-based page sent to the API, both to the constructor and to setPage; refresh sets it to 1
     * and load-more raises it before each fetch.
     */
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
        getToolbarTitle().setText(R.string.store_case_show);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseShowAdapter(this);

        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        recyclerView.setErrorView(R.layout.view_error_net);
        // Tapping the no-more footer calls resumeMore, which lets onLoadMore fire again after
        // loading was stopped.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // onErrorShow resumes loading as soon as the error footer appears, so load-more is armed
        // again without a tap.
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
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<CaseShowModel.MyList>() {
            @Override
            public void onItemClick(View view, int position, CaseShowModel.MyList item) {
                // When offline a tap does nothing and shows no message.
                if (PhoneUtils.isNetworkConnected(CaseShowActivity.this)) {
                    Intent intent = new Intent(CaseShowActivity.this, InformationDetailActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("content", item.getContent());
                    intent.putExtra("infoId", item.getInfoId());
                    intent.putExtra("collectType", "caseShow");
                    // If getResList() returns null the exception is swallowed, and the detail
                    // screen opens without an imgUrl extra.
                    try {
                        if (item.getResList().size() > 0) {
                            intent.putExtra("imgUrl", item.getResList().get(0).getThumbnailUrl());
                        }
                    } catch (Exception e) {
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    private void getDataList() {
        CaseShowApi api = new CaseShowApi(new HttpOnNextListener<CaseShowModel>() {
            @Override
            public void onNext(CaseShowModel caseShowModel) {
                setDataList(caseShowModel.getList());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // The TypeToken keeps the full generic type so Gson can build CaseShowModel inside
                // the data field; a plain class literal would lose that type argument.
                BaseResultEntity<CaseShowModel> baseRes = gson.fromJson(string, new TypeToken<BaseResultEntity<CaseShowModel>>() {
                }.getType());

                setDataList(baseRes.getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(CaseShowActivity.this, e.getMessage());
            }
        }, this, page + "");
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Store id comes from shared preferences under a key prefixed with the current account,
        // defaulting to 0 when none is bound; appending "" turns it into the string the setter
        // takes.
        api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setPage(page + "");
        api.setSize("10");
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<CaseShowModel.MyList> list) {
        // A page of fewer than 9 items stops load-more: with 8 items it stops, while 9 or 10 items
        // keep it enabled for the next page.
        if (list.size() < 9) {
            adapter.stopMore();
        }
        adapter.addAll(list);
        // The empty view appears only when nothing at all is loaded, so an empty later page leaves
        // earlier rows visible.
        if (adapter.getAllData().size() == 0) {
            recyclerView.setEmptyView(R.layout.view_empty_common);
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, loading is paused and page stays unchanged, so the next attempt
                // asks for the same page.
                if (!PhoneUtils.isNetworkConnected(CaseShowActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
                    page++;
                    getDataList();
                }
            }
        }, 1000L);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing before the page-1 fetch makes the first page replace the rows instead
                // of being appended to them.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first start, reloads from page 1.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed runnables are removed before the activity is torn down, so they cannot
        // call getDataList on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
