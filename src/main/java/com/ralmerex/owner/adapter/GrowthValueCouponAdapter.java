/*
 * Shows growth value coupons, each row giving the amount, a note and a clickable label. A tap on
 * the label passes that row's coupon to the OnGetCouponsSuccess listener, if one is set. The
 * listener can be set or replaced at any time, and each click reads the current value.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GrowthValueCouponList;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class GrowthValueCouponAdapter extends RecyclerArrayAdapter<GrowthValueCouponList> {

    /**
     * When this is null, clicks on the label do nothing.
     */
    private OnGetCouponsSuccess onGetCouponsSuccess;

    public OnGetCouponsSuccess getOnGetCouponsSuccess() {
        return onGetCouponsSuccess;
    }

    public void setOnGetCouponsSuccess(OnGetCouponsSuccess onGetCouponsSuccess) {
        this.onGetCouponsSuccess = onGetCouponsSuccess;
    }
    private Context context;

    public GrowthValueCouponAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, whatever the viewType.
        return new GrowthValueCouponHolder(parent);
    }

    class GrowthValueCouponHolder extends BaseViewHolder<GrowthValueCouponList> {

        @BindView(R.id.img_coupon)
        ImageView imgCoupon;
        @BindView(R.id.tv_money_num)
        TextView tvMoneyNum;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_click)
        TextView tvClick;

        public GrowthValueCouponHolder(ViewGroup parent) {
            super(parent, R.layout.item_growth_coupon_list);
            // Fills the @BindView fields through the generated ViewBinding, so they can be used
            // from setData on.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(GrowthValueCouponList data) {
            super.setData(data);
            // setText is given getDenomination's value as it is; if that is a CharSequence it
            // shows as text, but an int would be read as a string resource id.
            tvMoneyNum.setText(data.getDenomination());
            tvDescription.setText(data.getNote());

            // A new listener on each bind ties the click to the coupon bound last, so a recycled
            // row never reports an earlier coupon.
            tvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onGetCouponsSuccess != null) {
                        onGetCouponsSuccess.onSuccess(data);
                    }
                }
            });

        }

    }

    public interface OnGetCouponsSuccess {
        public void onSuccess(GrowthValueCouponList couponList);
    }
}
