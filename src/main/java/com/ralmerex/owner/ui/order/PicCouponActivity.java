/*
 * A coupon picker. It gets a coupon list and the index selected before, lets the user select or
 * clear one row through the adapter, and returns the choice as the activity result. The adapter's
 * isPosition is the only selection state, and -1 means no coupon.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.OrderCouponAdapter;
import com.ralmerex.owner.entity.OrderCouponsListModel;
import com.ralmerex.owner.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券界面
 */
public class PicCouponActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.elv_coupon)
    RecyclerView elvCoupon;

    private List<OrderCouponsListModel> list = new ArrayList<>();
    OrderCouponAdapter orderCouponAdapter;
    /**
     * Starting selection from the caller. It is handed to the adapter once, and after that the
     * adapter's own value is the one that counts.
     */
    private int isPosition;

    @Override
    protected void initInjector() {
        list = (List<OrderCouponsListModel>) getIntent().getSerializableExtra("couponList"); //优惠券列表
        // A missing extra defaults to -1, so nothing is selected.
        isPosition = getIntent().getIntExtra("isPosition", -1); //选中  -1为没选中
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pic_coupon;
    }

    @Override
    protected void initViews() {

        getToolbarTitle().setText("选择优惠券");
        getSubTitle().setText("确定");

        elvCoupon.setLayoutManager(new LinearLayoutManager(this));
        orderCouponAdapter = new OrderCouponAdapter(this, list);
        elvCoupon.setAdapter(orderCouponAdapter);
        // Set after setAdapter, so the first bind of the rows may run before the saved selection
        // reaches the adapter.
        orderCouponAdapter.setIsPosition(isPosition);

        orderCouponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object, View view) {
                // Tapping the selected row clears it and tapping another row selects that row.
                // With 2 selected, tapping 2 gives -1 and tapping 3 gives 3.
                if (position == orderCouponAdapter.getIsPosition()) { //点第二次
                    orderCouponAdapter.setIsPosition(-1);
                } else {
                    orderCouponAdapter.setIsPosition(position);
                }

            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void sure(View view) {

        Intent intent = new Intent();
        OrderCouponsListModel orderCouponsListModel;
        // -1 sends back a null coupon, which means the user chose none.
        if (orderCouponAdapter.getIsPosition() == -1) { //不需要了
            orderCouponsListModel = null;
        } else {
            orderCouponsListModel = list.get(orderCouponAdapter.getIsPosition());
        }
        intent.putExtra("couponsModel", orderCouponsListModel);
        // The index goes back with the coupon so the caller can pass it in again as "isPosition"
        // and reopen with the same row selected.
        intent.putExtra("isPosition", orderCouponAdapter.getIsPosition());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void updateViews() {

    }
}
