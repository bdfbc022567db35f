/*
 * Lists coupon groups the user can claim, with pull-to-refresh and paged load-more, and claims one
 * when its button is tapped. initViews registers with RxBus, reads the isPlatform extra, wires the
 * adapter and the claim listener, then starts the first load through onRefresh. Refresh and
 * load-more post a one-second delayed task that sets page and calls getDataList. A claim goes
 * through getCoupons, a separate form POST that updates the tapped row in place. A
 * GET_COUPONS_SUCCESS bus event reloads the list, and onDestroy undoes the bus registration.
 */
package com.ralmerex.owner.ui.coupons;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GetCouponsCenterAdapter;
import com.ralmerex.owner.api.OwnerCouPonsGroupReceiveApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GetCouponsCenterModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.guidehelp.GuideHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description：优惠券领取中心
 */
public class GetCouponsCenterActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;

    private GetCouponsCenterAdapter adapter = null;
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it before each request.
     */
    private int page = 1;
    private Handler handler = new Handler();
    /**
     * Set once from the launching intent. When it is true, the list is requested with store id 0
     * instead of the user's bound store.
     */
    private boolean isPlatform;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Registering here lets getCouPonsSuccess receive bus events for the life of the activity.
        RxBus.getDefault().register(this);
        getToolbarTitle().setText(R.string.get_coupon_center);
        isPlatform = getIntent().getBooleanExtra("isPlatform", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetCouponsCenterAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);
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
        //领券点击事件
        adapter.setCouponsOnClick(new GetCouponsCenterAdapter.OnGetCouponsListener() {
            @Override
            public void getCouponsOnClick(final GetCouponsCenterModel.ListBean bean, final int position) {
                if (UserHelper.getInstance().isLogined()) {
                    // The bound store id is stored per account, under the account name joined with
                    // a fixed suffix. The default is 0 when nothing is stored, and the code treats
                    // only a nonzero id as a bound store.
                    int bindStoreId = (Integer) SharedPreferencesUtils.getParam(GetCouponsCenterActivity.this, UserHelper.getInstance().getUserAccount()
                            + "czy_owner_sp_file_bindStoreId", 0);
                    final String needBind = bean.getNeedBind();//true or false
                    // The checks run in order. A bound store claims at once; with no bound store,
                    // a coupon whose needBind is the string "true" shows the prompt, and any other
                    // value claims at once.
                    if (bindStoreId != 0) {
                        getCoupons(bean, position);//已绑定门店可直接领取
                    } else if (needBind.equals("true")) {
                        // The prompt is a centred guide page, and its cancel and close controls
                        // only dismiss it.
                        final GuideHelper mGuideHelper = new GuideHelper(GetCouponsCenterActivity.this);
                        View musicTipView = mGuideHelper.inflate(R.layout.custom_get_coupons_view);
                        Button btn_cancel = (Button) musicTipView.findViewById(R.id.btn_cancel);
                        Button btn_sure = (Button) musicTipView.findViewById(R.id.btn_sure);
                        ImageView img_close = (ImageView) musicTipView.findViewById(R.id.img_close);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mGuideHelper.dismiss();
                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirming posts a switch-main-tab event on the bus and closes
                                // this screen before the prompt is dismissed.
                                RxBus.getDefault().post(Constants.RXBUS_CODE_SWITCH_MAIN_TAB, new CommonEvent("登录未绑定"));
                                GetCouponsCenterActivity.this.finish();
                                mGuideHelper.dismiss();
                            }
                        });
                        img_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mGuideHelper.dismiss();
                            }
                        });
                        mGuideHelper.addPage(false, new GuideHelper.TipData(musicTipView, Gravity.CENTER));
                        mGuideHelper.show(false);
                    } else {
                        getCoupons(bean, position);//无需绑定门店可直接领取
                    }
                } else {
                    // A user who is not logged in is sent to the login screen with the
                    // transmission extra set to false, and nothing is claimed.
                    startActivity(new Intent(GetCouponsCenterActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                }
            }
        });
        recyclerView.setRefreshListener(this);
        // Called last, after every listener is in place, to start the first load; updateViews is
        // left empty.
        onRefresh();
    }

    @Override
    protected void updateViews() {
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offline check runs before page is incremented, so an offline attempt keeps
                // the page number and shows the error state instead.
                if (!PhoneUtils.isNetworkConnected(GetCouponsCenterActivity.this)) {
                    adapter.pauseMore();
                    recyclerView.showError();
                } else {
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
                // Clearing before the reset keeps page 1 results from being appended after the old
                // rows.
                adapter.clear();
                page = 1;
                getDataList();
            }
        }, 1000);
    }

    private void getCoupons(final GetCouponsCenterModel.ListBean model, final int position) {
        // Claims use an xUtils form POST carrying the session and the coupon group id, not
        // HttpManager.
        RequestParams params = new RequestParams("https://api.coupons.example/own/receiveCoupons");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("couponsGroupId", model.getCouponsGroupId() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                // The reply is read as JSON: flag marks success, and exp holds the message shown
                // when flag is false.
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                String errorText = JsonUtil.getJsonValuesString(result, "exp");
                if (flag) {
                    PhoneUtils.ShowToastMessage(GetCouponsCenterActivity.this, "领取成功");
                    // When one coupon remains, the row at the position captured at tap time is
                    // removed. Otherwise the count on the shared model object is lowered, for
                    // example from 3 to 2, and the row stays.
                    if (model.getTotalCount() == 1) {
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        model.setTotalCount(model.getTotalCount() - 1);
                    }

                } else {
                    PhoneUtils.ShowToastMessage(GetCouponsCenterActivity.this, errorText);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
                PhoneUtils.ShowToastMessage(GetCouponsCenterActivity.this, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getDataList() {
        OwnerCouPonsGroupReceiveApi api = new OwnerCouPonsGroupReceiveApi(new HttpOnNextListener<GetCouponsCenterModel>() {
            @Override
            public void onNext(GetCouponsCenterModel model) {
                setDataList(model.getList());
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(GetCouponsCenterActivity.this, e.getMessage());
            }
        }, this, "" + page);
        if (isPlatform) {//从平台活动过来则storeId=0
            api.setStoreId(0 + "");
        } else {
            // Otherwise the same per-account stored store id is sent, which is 0 when none is
            // stored.
            api.setStoreId("" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount()
                    + "czy_owner_sp_file_bindStoreId", 0));
        }

        // The session here comes from getSession, while the claim request reads it from the
        // session info model.
        api.setSession(UserHelper.getInstance().getSession(this));
        api.setPage("" + page);
        api.setSize("" + 10);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setDataList(List<GetCouponsCenterModel.ListBean> dataList) {
        // With a page size of 10, a result of 9 or 10 keeps load-more on, while 8 or fewer stops
        // it.
        if (dataList.size() < 9) {
            adapter.stopMore();
        }
        adapter.addAll(dataList);
        // The check counts all accumulated rows, so the empty layout shows only when nothing has
        // been loaded.
        if (adapter.getAllData().size() == 0) {
            recyclerView.setEmptyView(R.layout.view_empty_common);
            recyclerView.showEmpty();
        }
    }

    /**
     * description：销毁时解除引用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * description：收到领券事件后刷新列表
     */
    @Subscribe(code = Constants.GET_COUPONS_SUCCESS, threadMode = ThreadMode.MAIN)
    public void getCouPonsSuccess(CommonEvent model) {
        // The list is rebuilt from page 1 after the same one-second delay, so it shows the
        // server's counts rather than only local decrements.
        onRefresh();
    }

}
