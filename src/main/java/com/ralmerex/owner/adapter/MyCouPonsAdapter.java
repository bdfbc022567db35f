/*
 * Binds coupon rows for one coupon list, where the adapter's type string picks the colour scheme
 * and status stamp. The adapter passes its context and type into each MyCouponsViewHolder it
 * creates. setData then styles the row by type, by the coupon's store id and by its use type, and
 * fills the name, threshold, amount, description and validity period from the ListBean. Because
 * type is fixed for each adapter, all rows of one list take the same branch of the type checks,
 * while store, use type and amounts vary from row to row.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CouponsCountModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class MyCouPonsAdapter extends RecyclerArrayAdapter<CouponsCountModel.ListBean> {


    private Context ctx;
    /**
     * Compared with fixed strings in setData. Only "可使用" gets coloured styling, and only "已过期" and
     * "已使用" get a status stamp.
     */
    private String type;

    public MyCouPonsAdapter(Context ctx, String type) {
        super(ctx);
        this.ctx = ctx;
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCouponsViewHolder(parent, ctx, type);
    }


    class MyCouponsViewHolder extends BaseViewHolder<CouponsCountModel.ListBean> {
        private Context ctx;
        private String type;
        //灰色
        private int grayColor = Color.parseColor("#A8A8A8");
        private int yellowColor = Color.parseColor("#FDCD54");
        private int themeColor = Color.parseColor("#09c0c7");
        /**
         * Field initializers run after the super(parent, R.layout.item_my_coupons2) call returns,
         * so these $ lookups happen only once that constructor has run.
         */
        private LinearLayout ll_bg = $(R.id.ll_bg);
        private TextView tv_conpons_type = $(R.id.tv_conpons_type);
        private TextView tv_used_case = $(R.id.tv_used_case);
        private TextView tv_used_data = $(R.id.tv_used_data);
        private TextView tv_used_time = $(R.id.tv_used_time);
        private TextView tv_used_money = $(R.id.tv_used_money);
        private TextView tv_used_yuan = $(R.id.tv_used_yuan);
        private ImageView img_coupon_status = $(R.id.img_coupon_status);
        private ImageView img_coupons_type = $(R.id.img_coupons_type);
        private TextView tv_describe = $(R.id.tv_mdescribe);
        private LinearLayout ll_xuxian = $(R.id.ll_xuxian);
        private TextView tv_use_store = $(R.id.tv_use_store);

        public MyCouponsViewHolder(ViewGroup parent, Context ctx, String type) {
            super(parent, R.layout.item_my_coupons2);
            this.ctx = ctx;
            this.type = type;
        }

        @Override
        public void setData(CouponsCountModel.ListBean data) {


            // Each branch sets the same backgrounds, text colours and badge visibility, so a
            // recycled holder does not keep the look of its previous row.
            if (type.equals("可使用")) {
                // A non-zero store id selects the red store look with yellow text. A zero id
                // selects the blue look with the theme colour.
                if (data.getStoreId() != 0) {
                    ll_bg.setBackgroundResource(R.mipmap.coupons_red_bg);
                    ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_red_bg);
                    tv_use_store.setBackgroundResource(R.drawable.selector_user_store_bg);
                    tv_use_store.setTextColor(yellowColor);
                    // A null or empty store name falls back to the platform-mall text, because
                    // TextUtils.isEmpty treats both the same way.
                    if (!TextUtils.isEmpty(data.getStoreName())) {
                        tv_use_store.setText("限" + data.getStoreName() + "使用");
                    } else {
                        tv_use_store.setText("限平台商城使用");
                    }
                    tv_conpons_type.setTextColor(yellowColor);
                    tv_used_data.setTextColor(yellowColor);
                    tv_used_time.setTextColor(yellowColor);
                    tv_used_money.setTextColor(yellowColor);
                    tv_used_yuan.setTextColor(yellowColor);
                } else {
                    ll_bg.setBackgroundResource(R.mipmap.coupons_blue_bg);
                    ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_blue_bg);
                    tv_use_store.setBackgroundResource(R.drawable.selector_user_store_system_coupons_bg);
                    tv_use_store.setTextColor(themeColor);
                    if (!TextUtils.isEmpty(data.getStoreName())) {
                        tv_use_store.setText("限" + data.getStoreName() + "使用");
                    } else {
                        tv_use_store.setText("限平台商城使用");
                    }
                    tv_conpons_type.setTextColor(themeColor);
                    tv_used_data.setTextColor(themeColor);
                    tv_used_time.setTextColor(themeColor);
                    tv_used_money.setTextColor(themeColor);
                    tv_used_yuan.setTextColor(themeColor);
                }

                // The use types "only" and "all" show different badge images. Any other value
                // hides the badge, which also clears a badge left over from a recycled row.
                if (data.getUseType().equals("only")) {
                    img_coupons_type.setVisibility(View.VISIBLE);
                    img_coupons_type.setImageResource(R.mipmap.bg_coupons_unusered_red);
                } else if (data.getUseType().equals("all")) {
                    img_coupons_type.setVisibility(View.VISIBLE);
                    img_coupons_type.setImageResource(R.mipmap.bg_coupons_common_yellow);
                } else {
                    img_coupons_type.setVisibility(View.GONE);
                }

            } else {
                // Any type other than "可使用" uses the gray look. Unlike the coloured branches, this
                // one also sets the colour of tv_used_case.
                ll_bg.setBackgroundResource(R.mipmap.coupons_gray_bg);
                ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_gray_bg);
                tv_use_store.setBackgroundResource(R.drawable.selector_user_store_disenable_coupons_bg);
                tv_use_store.setTextColor(grayColor);
                if (!TextUtils.isEmpty(data.getStoreName())) {
                    tv_use_store.setText("限" + data.getStoreName() + "使用");
                } else {
                    tv_use_store.setText("限平台商城使用");
                }
                tv_conpons_type.setTextColor(grayColor);
                tv_used_case.setTextColor(grayColor);
                tv_used_data.setTextColor(grayColor);
                tv_used_time.setTextColor(grayColor);
                tv_used_money.setTextColor(grayColor);
                tv_used_yuan.setTextColor(grayColor);

                if (data.getUseType().equals("only")) {
                    img_coupons_type.setVisibility(View.VISIBLE);
                    img_coupons_type.setImageResource(R.mipmap.bg_coupons_unusered_gray);
                } else if (data.getUseType().equals("all")) {
                    img_coupons_type.setVisibility(View.VISIBLE);
                    img_coupons_type.setImageResource(R.mipmap.bg_coupons_common_gray);
                } else {
                    img_coupons_type.setVisibility(View.GONE);
                }
            }

            // The status stamp depends only on type, so it is the same on every row of this
            // adapter.
            if (type.equals("已过期")) {
                img_coupon_status.setVisibility(View.VISIBLE);
                img_coupon_status.setImageResource(R.mipmap.icon_coupon_overdu);
            } else if (type.equals("已使用")) {
                img_coupon_status.setVisibility(View.VISIBLE);
                img_coupon_status.setImageResource(R.mipmap.icon_coupon_userd);
            } else {
                img_coupon_status.setVisibility(View.GONE);
            }

            // Coupons whose useGoodsType is "transfer" hide the store-limit label set above. Its
            // text is still written but not shown.
            if (data.getUseGoodsType().equals("transfer")) {
                tv_use_store.setVisibility(View.GONE);
            } else {
                tv_use_store.setVisibility(View.VISIBLE);

            }
            // Concatenating with "" converts the value to a String, so a null description shows as
            // the text null.
            tv_describe.setText(data.getCgDescription()+"");
            tv_conpons_type.setText(data.getCouponsName());
            // A minimum of exactly 0 means there is no spending threshold. Otherwise the amount is
            // shown with two decimals, so 50 gives "满50.00元使用". String.format uses the default
            // locale for the decimal separator.
            if (data.getMinimum() == 0) {
                tv_used_case.setText("无门槛");
            } else {
                tv_used_case.setText("满" + String.format("%.2f", data.getMinimum()) + "元使用");

            }
            tv_used_money.setText(String.format("%.2f", data.getDenomination()));


            long endTime = data.getEndTime();
            long startTime = data.getStartTime();
            // An end time of 0 marks an open-ended coupon whatever the start time is. Otherwise
            // both timestamps go through TimeUtils.formatTimeDifference4 and are joined with a
            // hyphen.
            if (endTime == 0) {
                tv_used_time.setText("永久有效");
            } else {
                tv_used_time.setText(TimeUtils.formatTimeDifference4(startTime) + "-" + TimeUtils.formatTimeDifference4(endTime));
            }
        }
    }
}
