/*
 * Shows a paged list of a store's service packages, lets the user choose quantities, and either
 * passes the selection to a purchase screen or buys zero-cost selections directly. Pages come from
 * an API object run by HttpManager, and a cached response is parsed with Gson; both results go
 * through setDataList, which appends to the adapter. A shared page counter is raised before each
 * load-more, lowered again if that request fails, and reset to 1 by refresh. Each selection change
 * recomputes the displayed totals from price times current count. A direct purchase that succeeds
 * posts an RxBus event that this activity itself subscribes to, which closes it; it registers in
 * initViews and unregisters in onDestroy.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PackageCardProjectAdapter2;
import com.ralmerex.owner.api.OwnerPacStoreServicePackageApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.PackageCardProjectModel;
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
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Both gestures are routed here by easyRecyclerView: reaching the footer calls onLoadMore and
 * pull-down calls onRefresh.
 */
public class PackageCardProjectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_give_price)
    TextView tvGivePrice;

    /**
     * Created in initRecycleView, so every callback below relies on initViews having run first.
     */
    private PackageCardProjectAdapter2 adapter = null;
    /**
     * Created with the activity on the main thread, so the delayed refresh and load-more runnables
     * run on the UI thread and may touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * One-based page number sent to the server; changed only by refresh, load-more and the
     * rollback in onError.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_package;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("门店卡项套餐");
        // Needed so eventBuyPackage receives the purchase event; paired with unRegister in
        // onDestroy.
        RxBus.getDefault().register(this);
        initRecycleView();


    }

    private void initRecycleView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapterWithProgress(adapter = new PackageCardProjectAdapter2(this));
        // Showing this footer view triggers onLoadMore on this activity.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes paging so another load can be attempted.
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
        // The first page is loaded through the refresh path, so it also waits one second.
        onRefresh();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<PackageCardProjectModel>() {
            @Override
            public void onItemClick(View view, int postion, PackageCardProjectModel item) {
                // Taps are ignored while offline; otherwise the detail screen receives the tapped
                // package's id.
                if (PhoneUtils.isNetworkConnected(PackageCardProjectActivity.this)) {
                    Intent intent = new Intent(PackageCardProjectActivity.this, PackageCardDetailActivity.class);
                    intent.putExtra("servicePackageId", item.getServicePackageId());
                    startActivity(intent);
                }
            }
        });
        adapter.setSelectListener(new PackageCardProjectAdapter2.SelectListener() {
            @Override
            public void onSelectChange() {
                MyLog.e("yang", "111111111111111");
                // A null or empty selection resets both labels to zero.
                if (adapter.getSelectedList() == null || adapter.getSelectedList().size() == 0) {
                    tvTotalPrice.setText("￥0.00");
                    tvGivePrice.setText("赠送余额: ￥0.00");
                } else {
                    double totalPrice = 0;
                    double givePrice = 0;
                    // Sums price times count and giveAmount times count over the selection, e.g.
                    // items priced 100 with count 2 and 50 with count 1 give 250.00; labels use
                    // two decimals.
                    for (int i = 0; i < adapter.getSelectedList().size(); i++) {
                        totalPrice = totalPrice +
                                (adapter.getSelectedList().get(i).getPrice() *
                                        adapter.getSelectedList().get(i).getCurrentCount());
                        givePrice = givePrice +
                                (adapter.getSelectedList().get(i).getGiveAmount() *
                                        adapter.getSelectedList().get(i).getCurrentCount());
                        MyLog.e("yang", "totalPrice==" + totalPrice);
                        tvTotalPrice.setText("￥" + String.format("%.2f", totalPrice));
                        tvGivePrice.setText("赠送余额: ￥" + String.format("%.2f", givePrice));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While offline the page counter is not raised, so a later retry asks for the same
                // page.
                if (!PhoneUtils.isNetworkConnected(PackageCardProjectActivity.this)) {
                    adapter.pauseMore();
                    easyRecyclerView.showError();
                } else {
                    // Raised before the request; onError lowers it again if the request fails.
                    page++;
                    getDataList();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and page reset before getDataList so the request asks for
                // page 1 and results are not appended to old rows.
                adapter.clear();
                page = 1;
                adapter.delMap();
                getDataList();
                tvTotalPrice.setText("￥0.00");
                tvGivePrice.setText("赠送余额: ￥0.00");
            }
        }, 1000);
    }

    private void getDataList() {
        OwnerPacStoreServicePackageApi api = new OwnerPacStoreServicePackageApi(new HttpOnNextListener<List<PackageCardProjectModel>>() {
            @Override
            public void onNext(List<PackageCardProjectModel> listResultEntity) {

                setDataList(listResultEntity);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(PackageCardProjectActivity.this, e.getMessage());
                // A failed later page rolls back the counter and pauses the footer, keeping loaded
                // rows; a failed first page shows the error view instead.
                if (page > 1) {
                    page--;
                    adapter.pauseMore();
                } else {
                    easyRecyclerView.showError();
                }
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                Gson Gson = new Gson();
                // The cached JSON is parsed as a result wrapper holding the list, then takes the
                // same path as live data.
                BaseResultEntity<List<PackageCardProjectModel>> entity = Gson.fromJson(cache, new TypeToken<BaseResultEntity<List<PackageCardProjectModel>>>() {
                }.getType());
                List<PackageCardProjectModel> data = entity.getData();
                setDataList(data);
            }
        }, PackageCardProjectActivity.this, page + "");
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Store id is read from preferences under a key prefixed with the user account, default 0,
        // and sent as a string.
        api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setPackageName("");
        api.setPage("" + page);
        // Each request asks for 10 items.
        api.setSize("" + 10);

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<PackageCardProjectModel> listResultEntity) {
        // When fewer than 9 items arrive, stopMore is called before they are appended.
        if (listResultEntity.size() < 9)
            adapter.stopMore();
        adapter.addAll(listResultEntity);
        // The empty view appears only when the adapter holds no rows after appending.
        if (adapter.getAllData().size() == 0) {
            easyRecyclerView.setEmptyView(R.layout.view_empty_common);
            easyRecyclerView.showEmpty();
        }
    }

    @OnClick(R.id.tv_select_ok)
    public void llSelectOkOnClick(View view) {
        if (adapter.getSelectedList() == null || adapter.getSelectedList().size() == 0) {
            PhoneUtils.ShowToastMessage(PackageCardProjectActivity.this, "请至少选择一个套餐");
        } else {
            String numbers = "";
            double totalPrice = 0.00;
            String servicePackageId = "";
            // Builds two comma-separated lists aligned by index, e.g. ids "12,15" with numbers
            // "2,1", plus the price-times-count total.
            for (int i = 0; i < adapter.getSelectedList().size(); i++) {
                totalPrice += adapter.getSelectedList().get(i).getPrice() * adapter.getSelectedList().get(i).getCurrentCount();
                numbers = numbers + (i == 0 ? "" : ",") + adapter.getSelectedList().get(i).getCurrentCount();
                servicePackageId = servicePackageId + (i == 0 ? "" : ",") + adapter.getSelectedList().get(i).getServicePackageId();
            }
            // A zero total is bought directly after a confirm dialog; any other total is handed to
            // BuyStorePackageActivity with the total, ids, store id and counts.
            if (totalPrice == 0.00) {

                MyLog.e("yang", "0元套餐购买");

                helpDialog("温馨提示", "是否进行购买套餐", "确定", "取消", numbers, servicePackageId);


            } else {

                Intent intent = new Intent(PackageCardProjectActivity.this, BuyStorePackageActivity.class);
                intent.putExtra("totalPrice", totalPrice);
                intent.putExtra("servicePackageId", servicePackageId);
                // The cast assumes the stored store id is an Integer; a value of another type
                // would throw ClassCastException here.
                intent.putExtra("storeId", (int) SharedPreferencesUtils.getParam(PackageCardProjectActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
                intent.putExtra("numbers", numbers);
                startActivity(intent);
            }
        }


    }

    /**
     * Only the positive button acts, calling payDepositAmount with the id and count lists; the
     * negative handler is empty.
     */
    private void helpDialog(String title, String msg, final String commit, String cancle, final String numbers, final String servicePackageId) {
        new UniversalDialog(this).builder().setTitle(title).setMsg(msg).setPositiveButton(commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDepositAmount(servicePackageId, numbers);
            }
        }).setNegativeButton(cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Posts the purchase with useStoreBalance set to true; the loading view shown here is hidden
     * in onFinished, which runs after success or error.
     */
    private void payDepositAmount(String servicePackageId, String numbers) {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.owner-app.example/own/order/buyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(PackageCardProjectActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        params.addBodyParameter("useStoreBalance", "true");
        params.addBodyParameter("servicePackageId", servicePackageId);
        params.addBodyParameter("numbers", numbers);
        // the session token is kept out of the log
        MyLog.e("yang", "params==servicePackageId=" + servicePackageId + ", numbers=" + numbers);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "套餐付款onSuccess==" + result);
                String data = PhoneUtils.checkResponseFlag(PackageCardProjectActivity.this, result);
                if (data != null && data.equals("")) {
                    // This activity's own eventBuyPackage receives this code and finishes the
                    // screen.
                    RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));
                    PhoneUtils.ShowToastMessage(PackageCardProjectActivity.this, "购买该套餐成功");

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "套餐付款onError==" + ex.toString());
                PhoneUtils.ShowToastMessage(PackageCardProjectActivity.this, "购买套餐失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Runs on the main thread and closes the screen whenever the purchase-success code is posted
     * while registered.
     */
    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventBuyPackage(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops RxBus from delivering events to the destroyed activity.
        RxBus.getDefault().unRegister(this);
    }

    @Override
    protected void updateViews() {

    }
}
