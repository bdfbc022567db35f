/*
 * Shows the signed-in user's packages as a paged list of ten per request, with pull-to-refresh and
 * load-more. The page field is state shared by three paths: onRefresh resets it to 1 and clears
 * the adapter, onLoadMore increments it, and the error path of getDataList steps it back. Refresh
 * and load-more requests both run one second after they are asked for, posted on the handler. Both
 * network and cached responses flow through setDataList, which decides whether load-more stays on
 * and whether the empty view shows. Registering on RxBus in initViews and unregistering in
 * onDestroy lets a purchase event trigger a refresh.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MyPackageCardProjectAdapter2;
import com.ralmerex.owner.api.OwnerPacMyApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyPackageEntity;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的套餐列表
 */
public class MyPackageCardProjectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, MyPackageCardProjectAdapter2.IonSlidingViewClickListener {
    /**
     * Created while the activity is built, so the delayed runnables below run on that same thread
     * and can touch the adapter and views.
     */
    private Handler handler = new Handler();
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    private MyPackageCardProjectAdapter2 adapter = null;
    /**
     * Number of the page the next request asks for, starting at 1; only onRefresh, onLoadMore and
     * the error rollback change it.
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
        getToolbarTitle().setText(getString(R.string.my_package_card));
        RxBus.getDefault().register(this);
        initRecycleView();

    }


    @Override
    protected void updateViews() {

    }

    /**
     * Each footer state gets a retry path: tapping the no-more or error footer calls resumeMore so
     * loading can be tried again. The final onRefresh fetches the first page one second after the
     * screen opens.
     */
    private void initRecycleView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPackageCardProjectAdapter2(this);
        easyRecyclerView.setAdapterWithProgress(adapter);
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
        easyRecyclerView.setRefreshListener(this);
        onRefresh();
    }


    /**
     * 请求列表接口
     */
    private void getDataList() {
        // Requests the page held in the page field; live results arrive in onNext and cached ones
        // in onCacheNext, and both append through setDataList.
        OwnerPacMyApi myPackageApi = new OwnerPacMyApi(new HttpOnNextListener<List<MyPackageEntity>>() {
            @Override
            public void onNext(List<MyPackageEntity> result) {
                MyLog.e("yang", "************************************");
                setDataList(result);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
                // The cached value is the raw response text, so it is parsed here with the same
                // BaseResultEntity wrapper before its data list is cast and appended.
                BaseResultEntity resultModel = new Gson().fromJson(result, new TypeToken<BaseResultEntity<List<MyPackageEntity>>>() {
                }.getType());
                setDataList((List<MyPackageEntity>) resultModel.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(MyPackageCardProjectActivity.this, e.getMessage());
                // A failed load-more steps the counter back so the same page is asked for again.
                // For example, if page 3 fails, page becomes 2 and the next onLoadMore requests 3
                // again. A failure on the first page shows the full-screen error view instead.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                } else {
                    easyRecyclerView.showError();
                }
            }
        }, MyPackageCardProjectActivity.this, "" + page);
        // The store id of 0 and the empty package name are sent as fixed filters, and the size of
        // "10" sets the page length.
        myPackageApi.setSession(UserHelper.getInstance().getSessionInfoModel(MyPackageCardProjectActivity.this).getSession());
        myPackageApi.setStoreId("" + 0);
        myPackageApi.setPackageName("");
        myPackageApi.setPage("" + page);
        myPackageApi.setSize("10");
        HttpManager.getInstance().doHttpDeal(myPackageApi);
    }


    /**
     * 添加到列表
     *
     * @param list
     */
    private void setDataList(List<MyPackageEntity> list) {
        // The threshold is 9 while the page size is 10, so a page of 0 to 8 items stops load-more,
        // while a page of 9 or 10 leaves it on.
        if (list.size() < 9) {
            adapter.stopMore();
        }
        adapter.addAll(list);
        // This check comes after addAll, so the empty view appears only when the whole list is
        // empty, not merely the latest page.
        if (adapter.getAllData().size() == 0) {
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // The clear and the page reset both happen inside the delayed runnable, so the old rows
        // stay on screen during the one-second wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1 * 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a connection the page counter is left unchanged; load-more is paused and
                // the error view is shown.
                if (!PhoneUtils.isNetworkConnected(MyPackageCardProjectActivity.this)) {
                    adapter.pauseMore();
                    easyRecyclerView.showError();
                    return;
                }
                page++;
                getDataList();
            }
        }, 1 * 1000);
    }

    /**
     * This method is called on the main thread when a package purchase succeeds. It reloads from
     * page 1 so the new package appears.
     */
    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventCode(CommonEvent event) {
        onRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }


    @Override
    public void onItemClick(View view, int p, MyPackageEntity MyPackageEntity) {
        // Without a network connection the tap does nothing. Otherwise the detail screen receives
        // the entry's id under the "userPackageId" extra.
        if (PhoneUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(this, MyPackageCardDetailActivity.class);
            intent.putExtra("userPackageId", MyPackageEntity.getUserPackageId());
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position, final MyPackageEntity model) {
        new UniversalDialog(this).builder().setTitle("提示").setMsg("是否删除已过期套餐").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries whose status is something other than "normal" may be deleted; for a
                // "normal" entry a toast explains that it cannot be deleted.
                if (!model.getStatus().equals("normal")) {
                    mLoadView.ShowLoadView();

                    String URL = "https://api.service.example/own/pac/delUserPackage";
                    org.xutils.http.RequestParams params = new RequestParams(URL);
                    params.addBodyParameter("session", UserHelper.getInstance().getSession(MyPackageCardProjectActivity.this));
                    params.addBodyParameter("userPackageId", ""+model.getUserPackageId());
                    x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            MyLog.e("yang","onSuccess=="+result);
                            // checkResponseFlag returns null for a response it rejects. Only a
                            // non-null result removes the row, at the position captured when the
                            // delete button was pressed.
                            String data=PhoneUtils.checkResponseFlag(MyPackageCardProjectActivity.this,result);
                            if(data!=null){
                                adapter.removeData(position);
                            }
                        }
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            MyLog.e("yang","onError=="+ex.toString());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // The library calls onFinished after success, error or cancel, so the
                            // loading overlay is dismissed whatever the outcome.
                            mLoadView.CancleLoadView();
                        }
                    });
                } else {
                    PhoneUtils.ShowToastMessage(MyPackageCardProjectActivity.this, "该套餐未过期,不能删除");
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
}
