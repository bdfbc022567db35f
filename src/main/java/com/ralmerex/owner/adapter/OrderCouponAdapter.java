/*
 * RecyclerView adapter for order coupons in which at most one row shows as picked. isPosition
 * holds the picked index. setIsPosition stores it and redraws every row, and each bind ticks the
 * checkbox only on the row whose position matches. Each row's colours and scope label depend on
 * the coupon's store id. A nonzero id gives a red background, yellow text and a label naming the
 * owner's store. Otherwise the row gets a blue background, the theme colour and a platform-mall
 * label.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.OrderCouponsListModel;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;

import java.util.List;

public class OrderCouponAdapter extends BaseRecyclerAdapter<OrderCouponsListModel, OrderCouponAdapter.OrderCouponHolder> {

    private String money = "";
    /**
     * Index of the picked coupon. -1, the starting value, matches no row, so nothing is ticked
     * until setIsPosition is called.
     */
    private int isPosition=-1;
    private Context ctx;

    public OrderCouponAdapter(Context context, List<OrderCouponsListModel> data) {
        super(context, data);
        this.ctx = context;
    }

    @Override
    public void onBindViewHolder(OrderCouponHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is passed along so the holder can compare it with isPosition and read the
        // time fields from the adapter list.
        holder.bindData(data.get(position), position);
    }

    public void setIsPosition(int pos) {
        this.isPosition=pos;
        // Every row is redrawn because both the previously ticked row and the newly picked one
        // must change their checkbox.
        notifyDataSetChanged();
    }

    public int getIsPosition() {
        return isPosition;
    }

    @Override
    public OrderCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderCouponHolder(layoutInflater.inflate(R.layout.item_pick_coupon, parent, false));
    }

    public class OrderCouponHolder extends ViewHolder {

        @BindView(R.id.tv_item_coupon_name)
        TextView tvItemCouponName;//优惠劵名称
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;//有效期
        @BindView(R.id.tv_used_description)
        TextView tvUsedDescription;//优惠劵描述
        @BindView(R.id.tv_used_data)
        TextView tvUsedData;
        @BindView(R.id.tv_used_money)
        TextView tvUsedMoney;//面值
        @BindView(R.id.tv_used_case)
        TextView tvUsedCase; //使用条件
        @BindView(R.id.tv_used_yuan)
        TextView tvUsedYuan;
        @BindView(R.id.cb_item_picked)
        CheckBox cbItemPicked;//是否选中
        @BindView(R.id.img_coupons_type)
        ImageView imgCouponsType;//图片
        @BindView(R.id.rel_coupons_type)
        RelativeLayout relCouponsType;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_use_store)
        TextView tvUseStore;//使用范围
        @BindView(R.id.ll_bg)
        LinearLayout llBg;//背景
        @BindView(R.id.ll_xuxian)
        LinearLayout llXuxian;

        /**
         * Yellow is used for store coupons and the theme colour for platform coupons; both are
         * parsed once per holder.
         */
        private int yellowColor = Color.parseColor("#FDCD54");
        private int themeColor = Color.parseColor("#09c0c7");


        public OrderCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bindData(OrderCouponsListModel data, int position) {

            // The checkbox only mirrors isPosition; taps on it are disabled so its state changes
            // only through setIsPosition.
            cbItemPicked.setClickable(false);

            // The empty check runs first so parseDouble never sees an empty id. Any non-empty
            // storeId must be numeric. "0" or "0.0" counts as a platform coupon, while "12" takes
            // the store branch.
            if (!StringUtils.isEmpty(data.getStoreId())&&Double.parseDouble(data.getStoreId())!=0) {
                llBg.setBackgroundResource(R.mipmap.coupons_red_bg);
                llXuxian.setBackgroundResource(R.mipmap.coupons_xuxian_red_bg);
                tvUseStore.setBackgroundResource(R.drawable.selector_user_store_bg);
                tvUseStore.setTextColor(yellowColor);
                // The store name comes from the owner info held by UserHelper, not from the coupon
                // itself.
                tvUseStore.setText("限" + UserHelper.getInstance().getOwnerInfoModel(mContext).getStoreName() + "使用");
                tvUsedData.setTextColor(yellowColor);
                tvItemTime.setTextColor(yellowColor);
                tvUsedMoney.setTextColor(yellowColor);
                tvUsedYuan.setTextColor(yellowColor);
                tvItemCouponName.setTextColor(yellowColor);
            } else {
                llBg.setBackgroundResource(R.mipmap.coupons_blue_bg);
                llXuxian.setBackgroundResource(R.mipmap.coupons_xuxian_blue_bg);
                tvUseStore.setBackgroundResource(R.drawable.selector_user_store_system_coupons_bg);
                tvUseStore.setTextColor(themeColor);
                tvUseStore.setText("限平台商城使用");
                tvUsedData.setTextColor(themeColor);
                tvItemTime.setTextColor(themeColor);
                tvUsedMoney.setTextColor(themeColor);
                tvUsedYuan.setTextColor(themeColor);
                tvItemCouponName.setTextColor(themeColor);
            }


            // Both branches set the checkbox, because a reused holder may still be ticked from an
            // earlier row.
            if (position == isPosition) {
                cbItemPicked.setChecked(true);
            } else {
                cbItemPicked.setChecked(false);
            }
            /**
             * 优惠劵名称
             */
            tvItemCouponName.setText(data.getCouponsName());

            /**
             * 描述
             */
            tvUsedDescription.setText(data.getDescription());

            // isUseType true selects the common (yellow) badge; false selects the restricted (red)
            // one.
            if (data.isUseType()) {
                imgCouponsType.setImageResource(R.mipmap.bg_coupons_common_yellow);//普通
            } else {
                imgCouponsType.setImageResource(R.mipmap.bg_coupons_unusered_red);//限制
            }
            /**
             * 面值
             */
            tvUsedMoney.setText(data.getDenomination());
            // A minimum of "50" yields "满50元可用". An empty or zero minimum yields the no-threshold
            // label "无门槛". A non-empty minimum must parse as a number.
            if (!StringUtils.isEmpty(data.getMinimum())&&Double.parseDouble(data.getMinimum())!=0) {
                tvUsedCase.setText("满" + data.getMinimum() + "元可用");
            } else {
                tvUsedCase.setText("无门槛");
            }

            // An end time of exactly "0" marks a coupon that never expires. The item is read again
            // from the adapter list at this position, which is the same object bindData received.
            if ("0".equals(OrderCouponAdapter.this.data.get(position).getEndTime())) {//永久有效
                tvItemTime.setText("永久有效");
            } else {
                // Start and end timestamps are formatted as yyyy.MM.dd and joined with a hyphen,
                // for example "2020.01.01-2020.12.31".
                tvItemTime.setText(TimeUtils.timeStamp2Date(OrderCouponAdapter.this.data.get(position).getStartTime(), "yyyy.MM.dd") + "-" + TimeUtils.timeStamp2Date(OrderCouponAdapter.this.data.get(position).getEndTime(), "yyyy.MM.dd"));//时效性
            }

        }

    }

}
