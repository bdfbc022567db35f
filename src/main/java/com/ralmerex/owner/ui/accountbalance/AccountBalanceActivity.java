/*
 * Shows the store's stored-value balance and opens the recharge and transaction-history screens.
 * On setup it registers with RxBus and fetches account info through AccontInfoApi. Both the live
 * response and a cached JSON response end in setAccountInfo, which formats the balance into the
 * text view. A recharge-success event on the bus runs the same fetch again, so the balance
 * refreshes after a top-up. The bus registration made in initViews is undone in onDestroy.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.AccontInfoApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.AccountInfoModel;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AccountBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_acoount_bannce)
    TextView tvAcoountBannce;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(getString(R.string.person_store_bannce));
        // Registration must happen here, before a top-up can succeed, or eventRecharge would miss
        // the RECHARGE_SUCCESS_CODE post.
        RxBus.getDefault().register(this);
        accountInfo();
    }

    @OnClick(R.id.btn_now_recharge)
    public void nowRechange(View v) {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.btn_transaction_record)
    public void transactionRecord(View v) {
        startActivity(new Intent(this, TransactionRecordActivity.class));
    }

    /**
     * Delivered on the main thread; it reloads from the server rather than adjusting the shown
     * value, so the text matches the server's balance.
     */
    @Subscribe(code = Constants.RECHARGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventRecharge(CommonEvent commonEvent) {
        accountInfo();
    }

    @Override
    protected void updateViews() {

    }

    private void accountInfo() {
        AccontInfoApi accontInfoApi = new AccontInfoApi(new HttpOnNextListener<AccountInfoModel>() {
            @Override
            public void onNext(AccountInfoModel model) {
                MyLog.e("yang", "账户信息==" + model.toString());
                setAccountInfo(model);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // The cached string holds the whole response wrapper, not the bare model, so it is
                // parsed as BaseResultEntity and unwrapped with getData.
                BaseResultEntity<AccountInfoModel> baseResultEntity = new Gson().fromJson(string
                        , new TypeToken<BaseResultEntity<AccountInfoModel>>() {
                        }.getType());
                setAccountInfo(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(AccountBalanceActivity.this, e.getMessage());
            }
        }, this);
        // The session from the stored user session model is attached so the server knows whose
        // account to return.
        accontInfoApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        HttpManager.getInstance().doHttpDeal(accontInfoApi);
    }

    private void setAccountInfo(AccountInfoModel accountInfoModel){
        double storeBalance = accountInfoModel.getStoreBalance();
        // Formats to two decimals with the default locale, e.g. a balance of 12.5 shows as ￥12.50
        // and 3 shows as ￥3.00.
        tvAcoountBannce.setText("￥"+String.format("%.2f",storeBalance));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so the bus no longer holds this destroyed
        // activity.
        RxBus.getDefault().unRegister(this);
    }
}
