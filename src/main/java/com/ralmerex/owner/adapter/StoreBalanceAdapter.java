/*
 * Lists each store's account balance with two actions per row: opening that store's transaction
 * records, or recharging after a server check. Transaction records open directly with the row's
 * storeId. Recharge first posts the session and storeId to the top-up switch endpoint. Only a
 * "true" flag in the reply opens RechargeActivity, which also receives the reply's data string;
 * any other flag shows the reply's exp text as a toast. The Context from the constructor is shared
 * by the inner holder and the network callback to start activities and show messages.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.StoreBalanceModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.accountbalance.RechargeActivity;
import com.ralmerex.owner.ui.accountbalance.TransactionRecordActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StoreBalanceAdapter extends RecyclerArrayAdapter<StoreBalanceModel> {

    /**
     * Read by the inner holder's click listeners and by the HTTP callback; both start activities
     * from it, so it must be able to start activities.
     */
    private Context context;

    public StoreBalanceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new StoreBalanceViewHolder(parent);
    }

    class StoreBalanceViewHolder extends BaseViewHolder<StoreBalanceModel> {

        private TextView tv_store_balance;
        private TextView tv_store_name;
        private TextView tv_transaction_record;
        private TextView tv_recharge;

        public StoreBalanceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_store_balance);
            tv_store_balance = $(R.id.tv_store_balance);
            tv_store_name = $(R.id.tv_store_name);
            tv_transaction_record = $(R.id.tv_transaction_record);
            tv_recharge = $(R.id.tv_recharge);
        }

        @Override
        public void setData(final StoreBalanceModel data) {
            super.setData(data);

            // Shows exactly two decimals, e.g. a balance of 1234.5 becomes "1234.50";
            // getStoreBalance() must give a numeric value for %.2f.
            tv_store_balance.setText(String.format("%.2f", data.getStoreBalance()));
            tv_store_name.setText(data.getStoreName());

            // Listeners are set again on every bind and capture the final data parameter, so a
            // recycled holder always acts on the store it currently shows.
            tv_transaction_record.setOnClickListener(new View.OnClickListener() {//交易记录
                @Override
                public void onClick(View v) {
                    //交易记录
                    Intent intent = new Intent(context, TransactionRecordActivity.class);
                    intent.putExtra("storeId", data.getStoreId());
                    context.startActivity(intent);
                }
            });
            // Tapping recharge only sends the check request; the screen opens later, from the
            // response callback.
            tv_recharge.setOnClickListener(new View.OnClickListener() {//充值
                @Override
                public void onClick(View v) {
                    //充值
                    isRechargeSwitch(data.getStoreId());
                }
            });

        }
    }

    /***
     * 充值是否可用
     *
     * @param storeId
     */
    private void isRechargeSwitch(final int storeId) {
        String url = "https://api.carowner.example/own/marketing/getTopUpPlanCustomSwitchSetting";
        RequestParams requestParams = new RequestParams(url);
        // The session from UserHelper goes as a form body field together with storeId.
        requestParams.addBodyParameter("session", UserHelper.getInstance().getSession(context));
        // The storeId sent here is the tapped row's store, the same one that goes into the Intent.
        requestParams.addBodyParameter("storeId", "" + storeId);
        // The post is asynchronous, so the tap gives no visible result until onSuccess or onError
        // runs.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                // All three values are read as strings from the top-level JSON: flag picks the
                // branch, data is passed on as is, and exp is the refusal text.
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                String data = JsonUtil.getJsonValuesString(result, "data");
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                // Only the exact string "true" allows recharge; any other flag value, e.g.
                // "false", goes to the toast branch.
                if (flag.equals("true")) {//true 允许充值
                    //充值
                    Intent intent = new Intent(context, RechargeActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("customSwitch", data);
                    context.startActivity(intent);
                } else {
                    PhoneUtils.ShowToastMessage(context, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the user sees no message and no screen opens.
                MyLog.e("yang", "onError==" + ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }
}
