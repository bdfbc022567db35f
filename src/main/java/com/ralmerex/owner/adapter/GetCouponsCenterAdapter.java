/*
 * Renders a list of claimable coupons and reports a tap on a row's claim button to a listener that
 * the owning screen registers. Each holder's setData picks a badge from the use type and a red or
 * blue color scheme from who issued the coupon. It then fills the threshold, validity and amount
 * text. The listener lives in the adapter and is read at click time, so it can be set before or
 * after rows are bound.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GetCouponsCenterModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class GetCouponsCenterAdapter extends RecyclerArrayAdapter<GetCouponsCenterModel.ListBean> {
    private Context ctx;

    public GetCouponsCenterAdapter(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponsCenterViewHolder(parent, ctx);
    }

    class CouponsCenterViewHolder extends BaseViewHolder<GetCouponsCenterModel.ListBean> {
        /**
         * Both colors are parsed once per holder and reused for every item it shows.
         */
        private int yellowColor;
        private int themeColor;
        private Context ctx;

        private LinearLayout ll_bg;
        private TextView tv_use_store;
        private LinearLayout ll_xuxian;
        private TextView tv_conpons_type;
        private ImageView img_coupons_type;
        private TextView tv_used_case;
        private TextView tv_used_data;
        private TextView tv_used_time;
        private TextView tv_used_money;
        private TextView tv_used_yuan;
        private TextView tv_get_conpons;
        private TextView tv_description;

        public CouponsCenterViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_get_coupons_center);
            yellowColor = Color.parseColor("#FDCD54");
            themeColor = Color.parseColor("#09c0c7");
            this.ctx = ctx;

            ll_bg = $(R.id.ll_bg);
            tv_use_store = $(R.id.tv_use_store);
            ll_xuxian = $(R.id.ll_xuxian);
            tv_conpons_type = $(R.id.tv_conpons_type);
            img_coupons_type = $(R.id.img_coupons_type);
            tv_used_case = $(R.id.tv_used_case);
            tv_used_data = $(R.id.tv_used_data);
            tv_used_time = $(R.id.tv_used_time);
            tv_used_money = $(R.id.tv_used_money);
            tv_used_yuan = $(R.id.tv_used_yuan);
            tv_get_conpons = $(R.id.tv_get_conpons);
            tv_description = $(R.id.tv_description);
        }

        @Override
        public void setData(final GetCouponsCenterModel.ListBean model) {

            // A useType of "only" or "all" each picks a badge image, and any other value hides the
            // badge. getUseType() and getBelongsType() must be non-null, since equals is called on
            // them.
            if (model.getUseType().equals("only")) {
                img_coupons_type.setVisibility(View.VISIBLE);
                img_coupons_type.setImageResource(R.mipmap.bg_coupons_unusered_red);
            } else if (model.getUseType().equals("all")) {
                img_coupons_type.setVisibility(View.VISIBLE);
                img_coupons_type.setImageResource(R.mipmap.bg_coupons_common_yellow);
            } else {
                img_coupons_type.setVisibility(View.GONE);
            }

            int validityType = 0;//有效期限制
            int fixTimeValue;//几天内有效
            long startTime;//段时间
            long endTime;
            //背景
            String belongsType = model.getBelongsType();
            // "store" coupons use the red backgrounds and yellow text and name the current owner's
            // store, while "system" and "transfer" both use the blue backgrounds, theme-colored
            // text and the platform label. Any other value leaves these views as the holder's
            // previous item set them.
            if (belongsType.equals("store")) { //属于谁的，是商城还是平台
                //红色
                ll_bg.setBackgroundResource(R.mipmap.coupons_red_bg);
                ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_red_bg);
                tv_use_store.setBackgroundResource(R.drawable.selector_user_store_bg);
                tv_use_store.setTextColor(yellowColor);
                // The store name is read from UserHelper's owner info on every bind, not from the
                // coupon.
                tv_use_store.setText("限" + UserHelper.getInstance().getOwnerInfoModel(ctx).getStoreName() + "使用");//只能在某某商城使用
                tv_conpons_type.setTextColor(yellowColor);
                tv_used_data.setTextColor(yellowColor);
                tv_used_time.setTextColor(yellowColor);
                tv_used_money.setTextColor(yellowColor);
                tv_used_yuan.setTextColor(yellowColor);
            } else if (belongsType.equals("system")) {
                ll_bg.setBackgroundResource(R.mipmap.coupons_blue_bg);
                ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_blue_bg);
                tv_use_store.setBackgroundResource(R.drawable.selector_user_store_system_coupons_bg);
                tv_use_store.setTextColor(themeColor);
                tv_use_store.setText("限平台商城使用");
                tv_use_store.setVisibility(View.VISIBLE);
                tv_conpons_type.setTextColor(themeColor);
                tv_used_data.setTextColor(themeColor);
                tv_used_time.setTextColor(themeColor);
                tv_used_money.setTextColor(themeColor);
                tv_used_yuan.setTextColor(themeColor);

            } else if (belongsType.equals("transfer")) {
                ll_bg.setBackgroundResource(R.mipmap.coupons_blue_bg);
                ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_blue_bg);
                tv_use_store.setBackgroundResource(R.drawable.selector_user_store_system_coupons_bg);
                tv_use_store.setTextColor(themeColor);
                tv_use_store.setText("限平台商城使用");
                tv_conpons_type.setTextColor(themeColor);
                tv_used_data.setTextColor(themeColor);
                tv_used_time.setTextColor(themeColor);
                tv_used_money.setTextColor(themeColor);
                tv_used_yuan.setTextColor(themeColor);
            }

            // This check runs after the belongsType branches, so it alone decides whether the
            // store label is visible. A useGoodsType of "transfer" hides it and anything else
            // shows it, overriding the VISIBLE set for "system".
            if (model.getUseGoodsType().equals("transfer")) {//是否限制商品类型
                tv_use_store.setVisibility(View.GONE);
            } else {
                tv_use_store.setVisibility(View.VISIBLE);
            }
            tv_conpons_type.setText(model.getCouponsGroupName());//优惠券类型
            tv_description.setText(model.getDescription());//优惠券类型介绍
            //优惠券使用条件
            if (model.getMinimum() == 0) {
                tv_used_case.setText("无门槛");
            } else {
                // A non-zero minimum is shown with two decimals, so a minimum of 100 reads
                // 满100.00元使用.
                tv_used_case.setText("满" + String.format("%.2f", model.getMinimum()) + "元使用");
            }
            //有效期限制

            validityType = model.getValidityType();
            fixTimeValue = model.getFixTimeValue();
            startTime = model.getStartTime();
            endTime = model.getEndTime();

            // A validityType of 0 means no expiry and 1 means a fixed number of days (a
            // fixTimeValue of 7 gives 7天有效). A value of 2 shows the start and end times formatted
            // by TimeUtils, joined by a dash, and any other value falls back to no expiry.
            if (validityType == 0) {
                tv_used_time.setText("永久有效");
            } else if (validityType == 1) {
                tv_used_time.setText(fixTimeValue + "天有效");
            } else if (validityType == 2) {
                tv_used_time.setText(TimeUtils.formatTimeDifference4(startTime) + "-" + TimeUtils.formatTimeDifference4(endTime));
            } else {
                //默认永久有效
                tv_used_time.setText("永久有效");
            }
            // The face value is shown with two decimals, so 5 becomes 5.00.
            tv_used_money.setText(String.format("%.2f", model.getDenomination()));
            tv_get_conpons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes the click do nothing. getDataPosition() is read when
                    // the click happens and passed along with the bound coupon.
                    if (onGetCoupons != null) {
                        onGetCoupons.getCouponsOnClick(model, getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * A single listener is shared by every row; each setCouponsOnClick call replaces it, and it
     * may stay null.
     */
    private OnGetCouponsListener onGetCoupons;

    public void setCouponsOnClick(OnGetCouponsListener onGetCoupons) {
        this.onGetCoupons = onGetCoupons;
    }

    /**
     * The callback receives the tapped coupon and its data position.
     */
    public interface OnGetCouponsListener {
        void getCouponsOnClick(GetCouponsCenterModel.ListBean bean, int position);
    }
}
