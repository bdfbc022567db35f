/*
 * Shows a payment success page filled with the receiver's name, contact, address and total price,
 * all read from shared preferences. Pressing the title's left button, the bottom back view or the
 * hardware back key calls backIntent. backIntent brings up the order list on tab 0, either by
 * broadcasting to an OrderActivity that is already open or by starting a new one. It then posts an
 * order-paid event on RxBus and finishes this activity.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.PageTitleView;

public class BackPaidSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_receiver_people)
    TextView tvReceiverPeople;//收货人
    @BindView(R.id.tv_receiver_people_phone)
    TextView tvReceiverPeoplePhone;//联系方式
    @BindView(R.id.tv_receiver_people_address)
     TextView tvReceiverPeopleAddress;//收货人地址
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//总价
    @BindView(R.id.tv_bottom_back)
    TextView tvBottomBack;

    private  String totalPrice;
    private  String name;//客户姓名
    private  String contact;//联系方式
    private  String address;//地址
    private PageTitleView pageTitle;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_back_paid_success;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title), "支付成功", true);
        // Each value defaults to an empty string, so a missing key shows blank text; the cast
        // assumes the stored values are strings.
        totalPrice = (String) SharedPreferencesUtils.getParam(this,"czy_owner_sp_file_total_price", "");
        name = (String) SharedPreferencesUtils.getParam(this,"czy_owner_sp_file_name", "");
        contact = (String) SharedPreferencesUtils.getParam(this,"czy_owner_sp_file_contact", "");
        address = (String) SharedPreferencesUtils.getParam(this,"czy_owner_sp_file_address", "");
        tvReceiverPeople.setText("收货人: "+name);
        tvReceiverPeoplePhone.setText(contact);
        tvReceiverPeopleAddress.setText(address);
        // Html.fromHtml turns the font tag into styled text, so with a total of 99 only the "￥99"
        // part is drawn in the given colour.
        String text = "总价: <font color='#CE0537'>￥" + totalPrice + "</font>";
        CharSequence charSequence = Html.fromHtml(text);
        tvTotalPrice.setText(charSequence);

        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backIntent();
            }
        });
    }

    @Override
    protected void updateViews() {

    }
    @OnClick(R.id.tv_bottom_back)
    public void bottomBack(View view) {
        backIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backIntent finishes the activity on the first back key-down; the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down is handled; repeats from a held key are consumed without
            // calling backIntent again.
            if (event.getRepeatCount() == 0) {
                backIntent();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void backIntent(){
        // The flag chooses between notifying an open order screen and starting a new one; both
        // routes pass currentId 0.
        if (Constants.IS_START_ORDER_ACTIVITY) {
            //如果已经打开过，则发送广播给它刷新界面
            Intent intent = new Intent();
            intent.setAction(OrderActivity.orderAction);
            intent.putExtra("currentId", 0);
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent( this,OrderActivity.class);
            intent.putExtra("currentId", 0);
            startActivity(intent);
        }
        // The event is posted on both routes, before finish, under the payment success code with
        // the message "订单付款成功".
        RxBus.getDefault().post(Constants.ORDER_PAYMENT_SECCESS_CODE, new CommonEvent("订单付款成功"));
        finish();
    }
}
