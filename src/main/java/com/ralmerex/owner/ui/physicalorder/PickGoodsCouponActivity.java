/*
 * Lets the user pick one coupon for an order. initViews reads the candidate coupons and order
 * details from intent extras, drops coupons the order cannot use, sorts the rest and hands them to
 * an expandable list adapter, together with any coupon picked earlier. Tapping the toolbar
 * subtitle returns the adapter's current pick as the activity result. When there are no extras or
 * no coupon list, the screen shows a toast and finishes.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PickGoodsCouponAdapter;
import com.ralmerex.owner.entity.GoodsCouponEntity;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PickGoodsCouponActivity extends BaseActivity {

    /**
     * Candidate coupons, filtered in place and then sorted before the adapter receives them.
     */
    private List<GoodsCouponEntity> data = null;
    @BindView(R.id.elv_coupon)
    ExpandableListView elvCoupon;
    private GoodsCouponEntity pickedGoodsCoupon;
    private List<GoodsEntity> mList;//购买的商品
    private PickGoodsCouponAdapter mAdapter;
    private List<GoodsCouponEntity> mData = new ArrayList<>();


    /**
     * Order total: the cutoff for the non-transfer filter and for the first sorting rule.
     */
    private double sumGoodsPrice;
    /**
     * Comma-joined ids of goods that let an only-type coupon apply, tested with containsId.
     */
    private String installGoodIds;
    private boolean isTransfer;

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
            data = (List<GoodsCouponEntity>) getIntent().getSerializableExtra("czy_ownertransmission_content");
           if (data == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }

            isTransfer = getIntent().getBooleanExtra("isTransfer", false);

            pickedGoodsCoupon = (GoodsCouponEntity) getIntent().getSerializableExtra("goodCoupon");
            mList = (List<GoodsEntity>) getIntent().getSerializableExtra("mList");

            // A missing goodPrice extra gives 0, which in the non-transfer branch drops every
            // coupon with a positive minimum.
            sumGoodsPrice = getIntent().getDoubleExtra("goodPrice", 0);
            installGoodIds = getIntent().getStringExtra("installGoodIds");
            MyLog.e("yang", "sumGoodsPrice==" + sumGoodsPrice);

            // Removing at i shifts the next coupon into slot i, so each removal is followed by i--
            // and continue to recheck that slot. For example, with [A, B, C] and A dropped at i =
            // 0, i becomes -1, the loop raises it to 0 and checks B.
            for (int i = 0; i < data.size(); i++) {
                if(isTransfer){
                    // In the transfer case a coupon stays only if its denomination does not exceed
                    // the order total and its minimum does not exceed the price extra, which
                    // defaults to 0.
                    double goodPrice = getIntent().getDoubleExtra("price", 0);
                    if(data.get(i).getDenomination() > sumGoodsPrice || data.get(i).getMinimum() > goodPrice){
                        data.remove(i);
                        i--;
                        MyLog.e("yang", "i===" + i);
                        continue;
                    }
                    // For only-type coupons, goodsId lists the goods the coupon applies to; an
                    // empty value keeps the coupon with no further check.
                    if(data.get(i).getUseType().equals("only")) {
                        String g = data.get(i).getGoodsId();
                        if(!TextUtils.isEmpty(g)){
                            String[] good = g.split(",");
                            double price = 0;
                            int index = 0;
                            // Sums price times count over bought goods whose id matches a listed
                            // id, and sets index when any listed id is also in installGoodIds. For
                            // example, listed "5,8" with good 5 at 20.0 x 2 and good 8 at 15.0 x 1
                            // gives price 55.0. Long.valueOf throws NumberFormatException on a
                            // non-numeric piece.
                            for (int j = 0; j < good.length; j++) {
                                for (int k = 0; k < mList.size(); k++) {
                                    if(mList.get(k).getGoodsId() == Long.valueOf(good[j])){
                                        price += mList.get(k).getGoodsSpecValuesPrice() * mList.get(k).getCount();
                                    }
                                }
                                if(containsId(installGoodIds, good[j])){//如果商品有安装类型才有资格用（字段中是放商品id）
                                    index = 1;
                                }
                            }
                            // The coupon survives only if some listed good is an install good and
                            // the listed goods' subtotal reaches its minimum.
                            if(index==0){//没有一个满足条件的商品，就不显示优惠券
                                data.remove(i);
                                i--;
                                continue;
                            } else {
                                //判断是否达到优惠券最小金额
                                if(data.get(i).getMinimum() > price){
                                    data.remove(i);
                                    i--;
                                    continue;
                                }
                            }
                        }
                    }
                } else {
                    // Outside the transfer case, the coupon's minimum is compared with the whole
                    // order total.
                    if (data.get(i).getMinimum() > sumGoodsPrice) {
                        data.remove(i);
                        i--;
                        continue;
                    }
                    if(data.get(i).getUseType().equals("only")) {
                        String g = data.get(i).getGoodsId();
                        if(!TextUtils.isEmpty(g)){
                            String[] good = g.split(",");
                            double price = 0;
                            int index = 0;
                            for (int j = 0; j < good.length; j++) {
                                for (int k = 0; k < mList.size(); k++) {
                                    if(mList.get(k).getGoodsId() == Long.valueOf(good[j])){
                                        price += mList.get(k).getGoodsSpecValuesPrice() * mList.get(k).getCount();
                                    }
                                }
                                if(containsId(installGoodIds, good[j])){//如果商品有安装类型才有资格用（字段中是放商品id）
                                    index = 1;
                                }
                            }
                            if(index==0){//没有一个满足条件的商品，就不显示优惠券
                                data.remove(i);
                                i--;
                                continue;
                            } else {
                                //判断是否达到优惠券最小金额
                                if(data.get(i).getMinimum() > price){
                                    data.remove(i);
                                    i--;
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
            // Puts coupons whose minimum is within sumGoodsPrice ahead of the others, then sorts
            // by minimum descending, then by denomination descending. With total 100, A(min 50,
            // 10), B(min 80, 5), C(min 80, 20) and D(min 120, 30) sort as C, B, A, D. After the
            // non-transfer filter no minimum exceeds the total, so the first rule only matters in
            // the transfer case.
            Collections.sort(data, new Comparator<GoodsCouponEntity>() {
                @Override
                public int compare(GoodsCouponEntity goodsCouponEntity, GoodsCouponEntity t1) {

                    if(goodsCouponEntity.getMinimum() > sumGoodsPrice && t1.getMinimum() <= sumGoodsPrice) {
                        return 1;
                    }
                    if(goodsCouponEntity.getMinimum() <= sumGoodsPrice && t1.getMinimum() > sumGoodsPrice) {
                        return -1;
                    }

                    if (goodsCouponEntity.getMinimum() < t1.getMinimum()) {
                        return 1;
                    } else if (goodsCouponEntity.getMinimum() > t1.getMinimum()) {
                        return -1;
                    } else if (goodsCouponEntity.getDenomination() < t1.getDenomination()) {
                        return 1;
                    } else if (goodsCouponEntity.getDenomination() > t1.getDenomination()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            // The title and list are set up only on this path, after data has reached its final
            // filtered and sorted form.
            initTitle();
            initView();
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
        }
    }

    @Override
    protected void updateViews() {

    }

    private void initTitle() {
        getToolbarTitle().setText("选择优惠券");
        getSubTitle().setText("确定");
    }

    @OnClick(R.id.toolbar_subtitle)
    public void sure(View view) {
        Intent intent = new Intent();
        // When filtering left no coupon, no adapter exists, and null is returned under RESULT_OK.
        intent.putExtra("czy_ownertransmission_content", mAdapter != null ? mAdapter.getPickedGoodsCoupon() : null);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Whether the comma-joined ids hold this id whole, so that "1" does not match "12".
     */
    static boolean containsId(String ids, String id) {
        // Wrapping both sides in commas makes the match whole-item. For example, ids "3,12" become
        // ",3,12,", which contains ",12," but not ",2,". A null ids becomes ",null,".
        return ("," + ids + ",").contains("," + id + ",");
    }

    private void initView() {
        // With an empty list no adapter is set, so the list stays blank and mAdapter stays null.
        if (data.size() != 0) {
            mAdapter = new PickGoodsCouponAdapter(this, data, pickedGoodsCoupon, sumGoodsPrice);
            elvCoupon.setAdapter(mAdapter);
            // Every group is expanded up front, and the listener below consumes group clicks by
            // returning true, so groups cannot be collapsed.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                elvCoupon.expandGroup(i);
            }

            elvCoupon.setGroupIndicator(null);
            // 处理二级listview 组不能点击事件
            elvCoupon.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });

        }
    }
}
