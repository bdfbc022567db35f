/*
 * Collects four star ratings and optional text about one order, then posts them to the
 * order-comment endpoint. initViews reads the store id, the isMessage flag and the order number
 * from the launching intent, and takes the session from UserHelper. The commit click requires
 * every rating to be above zero before commitEvaluate sends the request. When
 * PhoneUtils.checkResponseFlag returns data, the screen either opens SubscribeOrdelActivity2 or
 * broadcasts SubscribeOrdelActivity.orderAction, then posts a CommonEvent on RxBus and finishes.
 * NewWatcher keeps a remaining-character count under the text box.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**评价页面
 */
public class EvaluateActivity2 extends BaseActivity {
    /**
     * The four rating bars are assigned by EvaluateActivity2_ViewBinding, and each must be rated
     * above zero before a request is sent.
     */
    @BindView(R.id.ratingbar_big_encourage)
    RatingBar ratingbarBigEncourage;
    @BindView(R.id.ratingbar_intimate_index)
    RatingBar ratingbarIntimateIndex;
    @BindView(R.id.ratingbar_benefit_index)
    RatingBar ratingbarBenefitIndex;
    @BindView(R.id.ratingbar_efficiency_index)
    RatingBar ratingbarEfficiencyIndex;
    @BindView(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    @BindView(R.id.tv_str_length)
    TextView tvStrLength;


    /**
     * Filled once in initViews and sent unchanged with the comment request.
     */
    private String session = "";
    /**
     * Stays 0 when the intent has no "storeId" extra, and 0 is then sent as the store id.
     */
    private int storeId;
    //判断消息进入
    private boolean isMessage;
    //订单号
    private String orderNumber;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.order_evaluate);
        storeId = getIntent().getIntExtra("storeId", 0);
        isMessage = getIntent().getBooleanExtra("isMessage",false);
        // getSession is called directly on the model that UserHelper returns.
        session= UserHelper.getInstance().getSessionInfoModel(EvaluateActivity2.this).getSession();
        // Null when the intent has no "orderNumber" extra, and sent as it is.
        orderNumber = getIntent().getStringExtra("orderNumber");
        // The counter changes only after the first edit, so before any typing it shows whatever
        // the layout sets.
        etEvaluateContent.addTextChangedListener(new NewWatcher());
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.btn_commit)
    public void CommitOnClick(View view) {
        // The checks run in this order and only the first zero bar shows a toast: encourage 3 and
        // intimate 0 gives the intimate-index message, and no request is sent.
        if (ratingbarBigEncourage.getRating() ==0) {
            PhoneUtils.ShowToastMessage(EvaluateActivity2.this, "鼓励指数不能为空");
            return;
        }
        if (ratingbarIntimateIndex.getRating()==0) {
            PhoneUtils.ShowToastMessage(EvaluateActivity2.this, "贴心指数不能为空");
            return;
        }
        if (ratingbarBenefitIndex.getRating()==0) {
            PhoneUtils.ShowToastMessage(EvaluateActivity2.this, "实惠指数不能为空");
            return;
        }
        if (ratingbarEfficiencyIndex.getRating()==0) {
            PhoneUtils.ShowToastMessage(EvaluateActivity2.this, "效率指数不能为空");
            return;
        }
        // Trimmed text may be empty, and an empty comment is still submitted.
        commitEvaluate(etEvaluateContent.getText().toString().trim());
    }

    private void commitEvaluate(String content) {
        MyLog.e("hep",storeId+"-----------------");
        // The load view is dismissed in onFinished, which xUtils calls after success, error or
        // cancel alike.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carservice.example/own/order/orderComment");
        params.addBodyParameter("session", session);
        params.addBodyParameter("storeId",storeId+"");
        params.addBodyParameter("content",content);
        params.addBodyParameter("orderNumber",orderNumber);
        // The (int) cast truncates, so a bar that allows half steps sends 3.5 as "3".
        params.addBodyParameter("satisfaction",(int) ratingbarBigEncourage.getRating()+"");
        params.addBodyParameter("sweetIndex",(int) ratingbarIntimateIndex.getRating()+"");
        params.addBodyParameter("economicalIndex",(int) ratingbarBenefitIndex.getRating()+"");
        params.addBodyParameter("efficiencyIndex",(int) ratingbarEfficiencyIndex.getRating()+"");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null result skips every step below, so the screen stays open with no
                    // toast.
                    String dataString = PhoneUtils.checkResponseFlag(EvaluateActivity2.this, result);
                    if (dataString != null) {
                        PhoneUtils.ShowToastMessage(EvaluateActivity2.this, "评价成功");
                        if(isMessage){
                            // Entered from a message, the order list is opened directly on tab 0
                            // instead of being notified by broadcast.
                            Intent myIntent = new Intent(EvaluateActivity2.this, SubscribeOrdelActivity2.class).putExtra("currentId", 0);
                            startActivity(myIntent);
                        }else {

                            Intent intent = new Intent();
                            intent.setAction(SubscribeOrdelActivity.orderAction);
                            // Tab 0 and tab 4 both put currentId 0 in the broadcast, while any
                            // other tab sends it with no currentId extra.
                            if (SubscribeOrdelActivity.currentId() == 0) {
                                intent.putExtra("currentId", 0);
                            }else if(SubscribeOrdelActivity.currentId()==4){
                                intent.putExtra("currentId", 0);
                            }
                            sendBroadcast(intent);
                        }
                        // Posted on both branches, so RxBus subscribers learn of the comment
                        // however the screen was opened.
                        RxBus.getDefault().post(new CommonEvent("评价成功"));

                        finish();
                    }
                } catch (Exception e) {

                }
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {}
            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    public class NewWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void afterTextChanged(Editable editable) {
            // Counts the untrimmed text, so 15 characters including spaces shows 185 remaining.
            tvStrLength.setText("剩余" + (200 - etEvaluateContent.getText().toString().length()) + "个字符");
        }
    }
}
