/*
 * Shows the stored evaluation of one order. initViews reads the order number from the intent, and
 * seeEvaluateData posts it with the session and store id to the order comment endpoint. An
 * accepted reply is mapped to SeeEvaluateModel, and its four scores and its text fill the bound
 * rating bars and text view. The loading view shown before the request is hidden in onFinished.
 */
package com.ralmerex.owner.ui.workorder;

import android.util.Log;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.SeeEvaluateModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.PhoneUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订单评价
 */
public class SeeEvaluateActivity2 extends BaseActivity {
    private String order_number;
    private int storeId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_see_evaluate;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.see_evaluate);
        // Must be set before seeEvaluateData runs, since that method sends it as the orderNumber
        // body parameter.
        order_number = getIntent().getStringExtra("orderNumber");
        seeEvaluateData();
    }

    //获取到订单评价信息
    private void seeEvaluateData() {
        mLoadView.ShowLoadView();
        // A missing storeId extra falls back to 0, which is then sent as the string "0".
        storeId = getIntent().getIntExtra("storeId", 0);
        RequestParams params = new RequestParams("https://api.shop.example/own/order/orderCommentInfo");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(SeeEvaluateActivity2.this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", order_number);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only a non-null result from checkResponseFlag is parsed; with null the views
                    // are left as they are.
                    String msg = PhoneUtils.checkResponseFlag(SeeEvaluateActivity2.this, result);
                    if (msg != null) {
                        SeeEvaluateModel bean = GsonUtils.getBean(msg, SeeEvaluateModel.class);
                        ratingbarBigEncourage.setRating(bean.getSatisfaction());
                        ratingbarIntimateIndex.setRating(bean.getSweetIndex());
                        ratingbarBenefitIndex.setRating(bean.getEconomicalIndex());
                        ratingbarEfficiencyIndex.setRating(bean.getEfficiencyIndex());
                        tvContent.setText(bean.getContent());
                    }
                } catch (Exception e) {
                    // Any exception from parsing the payload or filling the views is only logged
                    // here.
                    Log.e("SeeEvaluateActivity2", "failed to parse evaluation", e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation alike, so the loading view shown at
                // the start is dismissed in every case.
                mLoadView.CancleLoadView();
            }
        });
    }

    @BindView(R.id.ratingbar_big_encourage)
    RatingBar ratingbarBigEncourage;
    @BindView(R.id.ratingbar_intimate_index)
    RatingBar ratingbarIntimateIndex;
    @BindView(R.id.ratingbar_benefit_index)
    RatingBar ratingbarBenefitIndex;
    @BindView(R.id.ratingbar_efficiency_index)
    RatingBar ratingbarEfficiencyIndex;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void updateViews() {

    }

}
