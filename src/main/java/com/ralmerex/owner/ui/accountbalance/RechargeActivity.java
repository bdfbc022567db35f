/*
 * Lets the user top up the store balance. The user picks a preset plan from a three-column grid,
 * or, when the customSwitch extra is "true", enters a custom amount through an extra last grid
 * entry, then chooses Alipay or WeChat and submits. getData loads the plans by POST. The choice is
 * held in topUpPlanId, actual and seletPaidType, which reChangePaid sends to create an order. The
 * returned order data goes either to Alipay's PayTask on a worker thread, whose result comes back
 * through mHandler, or to WXPayEntryActivity. On Alipay success it posts the recharge-success
 * event and closes, and the same event posted from elsewhere also closes it.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.ReChangeAdapter;
import com.ralmerex.owner.alipay.PayResult;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.RechargeEntity;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity {

    private ReChangeAdapter adapter;
    private List<RechargeEntity> listData = new ArrayList<>();//充值金额List
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_custom_recharge)
    RelativeLayout relCustomRecharge;//自定义充值金额布局
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;//删除输入框中的内容
    @BindView(R.id.tv_paid_content)
    TextView tvPaidContent;

    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeiXin;


    /**
     * Read from the intent's "storeId" extra, 0 when the extra is absent, and sent unchanged with
     * both requests.
     */
    private int storeId;

    /**
     * Sent as payTypeName. It starts as Alipay and is changed only by the two checkbox handlers.
     */
    private String seletPaidType = "aliPay"; //aliPay(线上支付宝)，wxPay(线上微信)
    /**
     * Trimmed text of the custom amount field, kept current by EditChangedListener. It is sent as
     * topUpAmount only when no plan is selected.
     */
    private String actual = "0";
    /**
     * Id of the selected preset plan. It is 0 when nothing or the custom entry is selected, and
     * any nonzero value takes priority over actual in reChangePaid.
     */
    private int topUpPlanId = 0;
    /**
     * Compared with the literal "true"; any other value, including null, means no custom-amount
     * entry is offered.
     */
    private String customSwitch;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rechange;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.recharge);
        storeId = getIntent().getIntExtra("storeId", 0);
        customSwitch = getIntent().getStringExtra("customSwitch");
        MyLog.e("yang", "storeId===" + storeId);
        // The watcher keeps actual in step with the field, so clearing the field elsewhere with
        // setText("") also resets actual to an empty string.
        etJine.addTextChangedListener(new EditChangedListener());
        etJine.setSelection(etJine.getText().toString().length());
        // Registered so a recharge-success event posted anywhere in the app also closes this page.
        RxBus.getDefault().register(this);
        initAdapter();
        getData();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                RecyclerView.VERTICAL, R.drawable.shape_shopping_strategy_divider_decoration));
        adapter = new ReChangeAdapter(RechargeActivity.this, listData);
        recyclerView.setAdapter(adapter);
        // Tapping the selected preset deselects it; tapping another preset selects it, hides and
        // clears the custom field, and records its plan id. When customSwitch is "true", the last
        // item is the custom entry: tapping it shows the amount field and zeroes topUpPlanId so
        // the typed amount is used. E.g. with three plans plus the custom entry, position 3 is
        // custom, and tapping position 1 twice leaves nothing selected and topUpPlanId at 0.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RechargeEntity>() {
            @Override
            public void onItemClick(int position, RechargeEntity itemData, View view) {
                MyLog.e("yang", "customSwitch==" + customSwitch);
                if ("true".equals(customSwitch)) {
                    if (position != adapter.getItemCount() - 1) {
                        if (adapter.getSelectedPostion() == position) {
                            adapter.setSelectedPostion(-1);
                            relCustomRecharge.setVisibility(View.GONE);
                            etJine.setText("");
                            etJine.clearFocus();
                            topUpPlanId = 0;
                            MyLog.e("yang", "aaa");
                        } else {
                            adapter.setSelectedPostion(position);
                            relCustomRecharge.setVisibility(View.GONE);
                            etJine.setText("");
                            etJine.clearFocus();
                            topUpPlanId = itemData.getTopUpPlanId();
                            MyLog.e("yang", "bbb");
                        }
                    } else {
                        // Unlike the presets, tapping the custom entry again does not deselect it
                        // and keeps the typed amount.
                        adapter.setSelectedPostion(position);
                        relCustomRecharge.setVisibility(View.VISIBLE);
                        etJine.requestFocus();
                        topUpPlanId = 0;
                        MyLog.e("yang", "ccc");
                    }
                } else {
                    if (adapter.getSelectedPostion() == position) {
                        adapter.setSelectedPostion(-1);
                        relCustomRecharge.setVisibility(View.GONE);
                        etJine.setText("");
                        etJine.clearFocus();
                        topUpPlanId = 0;
                        MyLog.e("yang", "eee");
                    } else {
                        adapter.setSelectedPostion(position);
                        relCustomRecharge.setVisibility(View.GONE);
                        etJine.setText("");
                        etJine.clearFocus();
                        topUpPlanId = itemData.getTopUpPlanId();
                        MyLog.e("yang", "fff");
                    }
                }
                // Rebinds every cell so the old and new selections both redraw, not just the
                // tapped one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    private void getData() {
        mLoadView.ShowLoadView();
        RequestParams requestParams = new RequestParams("https://api.owner-app.example/own/marketing/getTopUpPlanList");
        requestParams.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        requestParams.addBodyParameter("storeId", storeId + "");
        requestParams.addBodyParameter("number", "5");
        MyLog.e("yang", "params===" + requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                // Only a non-null payload from checkResponseFlag is parsed; otherwise the grid
                // keeps its current list.
                String info = PhoneUtils.checkResponseFlag(RechargeActivity.this, result);
                if (info != null) {
                    Gson gson = new Gson();
                    List<RechargeEntity> tmpEntity = gson.fromJson(info, new TypeToken<List<RechargeEntity>>() {
                    }.getType());
                    if ("true".equals(customSwitch)) {
                        // The extra RechargeEntity(1) goes last, where the click handler treats
                        // the final position as the custom-amount entry.
                        tmpEntity.add(new RechargeEntity(1));
                        adapter.setList(tmpEntity);
                        // A size of 1 means the server returned no plans, so the custom entry is
                        // preselected and its field shown at once.
                        if (tmpEntity.size() == 1) {
                            adapter.setSelectedPostion(0);
                            relCustomRecharge.setVisibility(View.VISIBLE);
                            etJine.requestFocus();
                        }
                    } else {
                        adapter.setList(tmpEntity);
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancellation alike, so the loading view is
                // closed after any outcome.
                mLoadView.CancleLoadView();
            }
        });
    }

    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View v) {
        // The two checkboxes act as a pair, so checking one unchecks the other. Unchecking leaves
        // a value that matches neither branch in reChangePaid, so no payment step starts after the
        // order is created.
        if (cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(false);
            seletPaidType = "aliPay";
        } else {
            seletPaidType = "11";
        }
    }

    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View v) {
        // Mirror of the Alipay handler; the click has already toggled the box, so isChecked
        // reports the new state.
        if (cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(false);
            seletPaidType = "wxPay";
        } else {
            seletPaidType = "22";
        }
    }

    /**
     * 充值提交
     */
    private void reChangePaid() {
        RequestParams requestParams = new RequestParams("https://api.owner-app.example/own/order/createTopUpOrder");
        requestParams.addBodyParameter("session", UserHelper.getInstance().getSession(this));
        requestParams.addBodyParameter("storeId", storeId + "");
        // A chosen plan is sent by id, and the typed amount is sent only when no plan is selected,
        // so the request never carries both.
        if (topUpPlanId != 0) {
            requestParams.addBodyParameter("topUpPlanId", topUpPlanId + "");
        } else {
            requestParams.addBodyParameter("topUpAmount", actual);
        }
        requestParams.addBodyParameter("payTypeName", seletPaidType);
        MyLog.e("yang", "parmas==" + requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                try {
                    String info = PhoneUtils.checkResponseFlag(RechargeActivity.this, result);
                    if (info != null) {
                        // The order payload goes to the SDK that matches payTypeName. WeChat is
                        // tried only when it is installed and supports the API; otherwise a toast
                        // is shown.
                        if (seletPaidType.equals("aliPay")) {
                            aliPayPaidStart(info);
                        } else if (seletPaidType.equals("wxPay")) {
                            if (isWXAppInstalledAndSupported()) {
                                WXPayEntryActivity.wxPayPaidStart(RechargeActivity.this, info, "充值成功");
                            } else {
                                PhoneUtils.ShowToastMessage(RechargeActivity.this, getString(R.string.isInstallwx));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while starting payment, for example one thrown by an SDK, is
                    // shown to the user as a payment failure.
                    MyLog.e("yang", "payStart error==" + e.toString());
                    PhoneUtils.ShowToastMessage(RechargeActivity.this, "支付失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public boolean isWXAppInstalledAndSupported() {
        // Builds a WeChat API instance and registers the app id before checking that WeChat is
        // installed and supports the API; both checks must pass.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    private static final int SDK_PAY_FLAG = 1;

    private void aliPayPaidStart(final String data) {
        // payV2 returns only after the user finishes in the payment flow, so it runs on a new
        // thread. Its result map is posted to mHandler to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                MyLog.e("yang", "result==" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on the main thread's looper and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyLog.e("yang", "resultInfo==" + resultInfo);
                        // Posting the success code makes AccountBalanceActivity reload its
                        // balance; this activity also receives the event in eventRecharge, besides
                        // the explicit finish.
                        RxBus.getDefault().post(Constants.RECHARGE_SUCCESS_CODE, new CommonEvent("充值成功"));
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        PhoneUtils.ShowToastMessage(RechargeActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    @OnClick(R.id.img_cancle)
    public void imgCleanText(View v) {
        etJine.setText("");
    }

    @OnClick(R.id.btn_sure_paid)
    public void btnSurePaidOnClick(View v) {
        // Rejects the tap when no plan is picked and the amount is empty or exactly "0"; any other
        // text, such as "0.00", is passed on to the server.
        if (topUpPlanId == 0 && (TextUtils.isEmpty(actual) || actual.equals("0"))) {
            PhoneUtils.ShowToastMessage(RechargeActivity.this, "请选择或者输入正确的充值金额");
            return;
        }
        if (!TextUtils.isEmpty(actual) && !actual.equals("0") || topUpPlanId != 0) {
            reChangePaid();
        } else {
            PhoneUtils.ShowToastMessage(RechargeActivity.this, "请选择或者输入正确的充值金额");
        }
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so input of only spaces leaves actual empty and hides the clear button.
            actual = etJine.getText().toString().trim();
            if (actual.length() > 0) {
                imgCancle.setVisibility(View.VISIBLE);
            } else {
                imgCancle.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(code = Constants.RECHARGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventRecharge(CommonEvent commonEvent) {
        // Closes the page whenever a recharge-success event arrives, including one posted by
        // another screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus drops its reference once the activity is destroyed.
        RxBus.getDefault().unRegister(this);
    }
}
