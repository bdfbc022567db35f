/*
 * Lets the user pick coupons for a payment from the PrePayBalancePaymentModel passed in the
 * intent. The coupon list is shown through a PickCouponAdapter, fully expanded, and group clicks
 * are consumed so groups stay open. The subtitle button returns the wallet ids of the picked
 * coupons whose type is not "serviceVoucher", as a string list under the same extra key the model
 * arrived in. Service vouchers are therefore skipped here; the card picker is the screen that
 * offers them.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PickCouponAdapter;
import com.ralmerex.owner.entity.PrePayBalancePaymentModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;

public class PickCouponActivity extends BaseActivity {

    @BindView(R.id.elv_coupon)
    ExpandableListView elvCoupon;

    /**
     * Read once in initViews. A missing extra finishes the activity before initView uses it.
     */
    private PrePayBalancePaymentModel data = null;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pick_coupon;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        if (getIntent().getExtras() != null) {
            data = (PrePayBalancePaymentModel) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (data == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }
            initTitle();
            initView();
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
        }
    }

    @OnClick(R.id.toolbar_subtitle)
    public void sure(View view) {
        ArrayList<String> userWalletId = new ArrayList<>();
        for (int i = 0; i < data.getCouponsList().size(); i++) {
            // Reads the picked flag from the model's own coupon objects, which are the same list
            // handed to the adapter in initView.
            if (data.getCouponsList().get(i).isPicked()&& !data.getCouponsList().get(i).getCouponsType().equals("serviceVoucher")) {
                userWalletId.add(""+data.getCouponsList().get(i).getUserWalletId());
            }
        }
        Intent intent = new Intent();
        // Unlike the card picker, which returns entities under this key, this screen returns an
        // ArrayList of id strings. With nothing picked, the list is empty and the result is still
        // RESULT_OK.
        intent.putStringArrayListExtra("czy_ownertransmission_content", userWalletId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void updateViews() {

    }


    private void initTitle() {
        getToolbarTitle().setText("使用优惠券");
        getSubTitle().setText("确定");
    }

    private void initView() {
        // With an empty coupon list no adapter is set and the list stays blank; sure then returns
        // an empty id list.
        if (data.getCouponsList().size() != 0) {
            PickCouponAdapter adapter = new PickCouponAdapter(this, data.getCouponsList(), false, data.getTailAmount());
            elvCoupon.setAdapter(adapter);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elvCoupon.expandGroup(i);
            }
            elvCoupon.setGroupIndicator(null);
            elvCoupon.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    return true;
                }
            });
        }

    }
}
