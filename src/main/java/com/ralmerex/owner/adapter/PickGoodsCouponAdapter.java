/*
 * Shows the goods coupons as the children of one invisible group in an expandable list, and keeps
 * at most one coupon picked. The constructor takes the coupon list, the coupon already picked (or
 * null) and the goods total. getChildView compares each coupon's minimum with that total to decide
 * whether it can be picked. A row click is passed to the row's checkbox. The checkbox listener
 * stores or clears pickedGoodsCoupon and calls notifyDataSetChanged, so every row rebinds and is
 * checked only if it matches the stored coupon. Callers read the result back through
 * getPickedGoodsCoupon.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.GoodsCouponEntity;
import com.ralmerex.owner.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PickGoodsCouponAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Goods total that each coupon's minimum is checked against. A coupon with minimum 100.00
     * against a total of 80.00 cannot be picked; a minimum of exactly 80.00 can.
     */
    private double sumGoodsPrice;

    /**
     * The constructor replaces this empty list with the caller's list. Counts and lookups index
     * straight into that list, so child positions are positions in it.
     */
    private List<GoodsCouponEntity> couponData = new ArrayList<>();
    /**
     * The single current choice, or null when nothing is picked. A row counts as picked only when
     * both its coupons id and its coupons group id match this entity's ids.
     */
    private GoodsCouponEntity pickedGoodsCoupon;

    private int cashColor = Color.parseColor("#FEA454");
    private int disenbledColor = Color.parseColor("#EBEBEB");
    /**
     * Text and tint colour for coupons with a non-zero store id. themeColor plays the same role
     * for coupons whose store id is 0.
     */
    private int yellowColor = Color.parseColor("#FDCD54");
    private int themeColor = Color.parseColor("#09c0c7");


    public PickGoodsCouponAdapter(Context context, List<GoodsCouponEntity> couponData, GoodsCouponEntity pickedGoodsCoupon, double sumGoodsPrice) {
        this.mContext = context;
        this.couponData = couponData;
        this.pickedGoodsCoupon = pickedGoodsCoupon;
        this.sumGoodsPrice = sumGoodsPrice;
    }


    @Override
    public int getGroupCount() {
        // Always one group, so every coupon is a child of group 0. The group header is a bare View
        // from getGroupView, and getGroup returns null for it.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return couponData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public GoodsCouponEntity getChild(int groupPosition, int childPosition) {
        return couponData.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions. hasStableIds returns false, so the ids do not follow a
        // coupon when the list changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return new View(mContext);
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses the holder kept in the row's tag when a recycled row is given. Otherwise it
        // inflates item_pick_coupon and caches its views in a new holder. Every view is then set
        // again, because a recycled row still shows the previous coupon.
        View childRow = convertView;
        ChildViewHolder childViewHolder;
        final ChildViewHolder finalChildViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            childRow = LayoutInflater.from(mContext).inflate(R.layout.item_pick_coupon, parent, false);
            childViewHolder.ll_bg = (LinearLayout) childRow.findViewById(R.id.ll_bg);
            childViewHolder.ll_xuxian = (LinearLayout) childRow.findViewById(R.id.ll_xuxian);
            childViewHolder.tv_use_store = (TextView) childRow.findViewById(R.id.tv_use_store);
            childViewHolder.cbPicked = (CheckBox) childRow.findViewById(R.id.cb_item_picked);
            childViewHolder.tvName = (TextView) childRow.findViewById(R.id.tv_item_coupon_name);
            childViewHolder.imgCouponsType = (ImageView) childRow.findViewById(R.id.img_coupons_type);
            childViewHolder.tvUsedCase = (TextView) childRow.findViewById(R.id.tv_used_case);
            childViewHolder.tvTime = (TextView) childRow.findViewById(R.id.tv_item_time);
            childViewHolder.tvUsedData = (TextView) childRow.findViewById(R.id.tv_used_data);
            childViewHolder.tvUsedMoney = (TextView) childRow.findViewById(R.id.tv_used_money);
            childViewHolder.tvUsedYuan = (TextView) childRow.findViewById(R.id.tv_used_yuan);
            childViewHolder.tvUsedDescription = (TextView) childRow.findViewById(R.id.tv_used_description);


            childRow.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A final copy is needed because the anonymous click listeners below capture the holder.
        finalChildViewHolder = childViewHolder;
        // The checkbox is disabled only when the minimum is strictly greater than the total. A
        // minimum of 50.00 with a total of 49.99 disables it, while equal values leave it enabled.
        finalChildViewHolder.cbPicked.setEnabled(!(couponData.get(childPosition).getMinimum() > sumGoodsPrice));
        // Tags the checkbox with "group,child", for example "0,3" for the fourth coupon.
        finalChildViewHolder.cbPicked.setTag(groupPosition + "," + childPosition);
        // The checked state is rebuilt from the stored choice on every bind, not kept by the
        // checkbox, so a recycled row never keeps a stale check.
        if (pickedGoodsCoupon != null &&
                (pickedGoodsCoupon.getCouponsId() == couponData.get(childPosition).getCouponsId()) &&
                (pickedGoodsCoupon.getCouponsGroupId() == couponData.get(childPosition).getCouponsGroupId())) {
            finalChildViewHolder.cbPicked.setChecked(true);
        } else {
            finalChildViewHolder.cbPicked.setChecked(false);
        }

        // A click on an ineligible row is dropped, using the same test as the enabled state.
        // Otherwise performClick toggles the checkbox and runs its listener below.
        childRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( couponData.get(childPosition).getMinimum() > sumGoodsPrice  ){
                    return;
                }

                finalChildViewHolder.cbPicked.performClick();

            }
        });
        // 点击单项 切换选中状态
        finalChildViewHolder.cbPicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox has already toggled when this runs, so isChecked is the new state.
                // Checking one row replaces the stored choice. notifyDataSetChanged then rebinds
                // every row, and the row picked before becomes unchecked because its ids no longer
                // match.
                if (((CheckBox) v).isChecked()) {
                    // 单选 选中这个后 取消其他的选中
                    pickedGoodsCoupon = couponData.get(childPosition);
                } else {
                    pickedGoodsCoupon = null;
                }
                notifyDataSetChanged();
            }
        });
        finalChildViewHolder.tvName.setText( couponData.get(childPosition).getCouponsName());
        //使用条件
        if(couponData.get(childPosition).getMinimum() == 0.00){
            finalChildViewHolder.tvUsedCase.setText("无门槛");
        }else {
            finalChildViewHolder.tvUsedCase.setText("满"  + String.format("%.2f" , couponData.get(childPosition).getMinimum()) + "元使用" );
        }

        finalChildViewHolder.tvUsedDescription.setText( couponData.get(childPosition).getDescription());

        long endTime = couponData.get(childPosition).getEndTime();
        long startTime = couponData.get(childPosition).getCreateTime();


        // An end time of 0 marks a coupon that never expires. Otherwise the range runs from the
        // create time to the end time, each formatted by TimeUtils.formatTimeDifference4.
        if(endTime == 0){
            finalChildViewHolder.tvTime.setText("永久有效");
        }else {
            finalChildViewHolder.tvTime.setText(TimeUtils.formatTimeDifference4(startTime)+"-"+TimeUtils.formatTimeDifference4(endTime));
        }
        //优惠金额
        finalChildViewHolder.tvUsedMoney.setText(""+String.format("%.2f" , couponData.get(childPosition).getDenomination()) );
        // Visibility is reset first because a recycled row may have had the badge hidden. Use type
        // "only" gets the red badge, "all" the yellow one, and any other value hides it.
        finalChildViewHolder.imgCouponsType.setVisibility(View.VISIBLE);
        if(couponData.get(childPosition).getUseType().equals("only")){
            finalChildViewHolder.imgCouponsType.setImageResource(R.mipmap.bg_coupons_unusered_red);
        }else if (couponData.get(childPosition).getUseType().equals("all")){
            finalChildViewHolder.imgCouponsType.setImageResource(R.mipmap.bg_coupons_common_yellow);
        }else {
            finalChildViewHolder.imgCouponsType.setVisibility(View.GONE);
        }

        // 判断界面颜色
//      0:全平台 1：自己的商城
        if (couponData.get(childPosition).getStoreId() !=0) {
            finalChildViewHolder.ll_bg.setBackgroundResource(R.mipmap.coupons_red_bg);
            finalChildViewHolder.ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_red_bg);
            finalChildViewHolder.tv_use_store.setBackgroundResource(R.drawable.selector_user_store_bg);
            finalChildViewHolder.tv_use_store.setTextColor(yellowColor);
            finalChildViewHolder.tv_use_store.setText("限"+ UserHelper.getInstance().getOwnerInfoModel(mContext).getStoreName()+"使用");
            finalChildViewHolder.tvName.setTextColor(yellowColor);
            finalChildViewHolder.tvUsedData.setTextColor(yellowColor);
            finalChildViewHolder.tvTime.setTextColor(yellowColor);
            finalChildViewHolder.tvUsedMoney.setTextColor(yellowColor);
            finalChildViewHolder.tvUsedYuan.setTextColor(yellowColor);
            finalChildViewHolder.cbPicked.setBackground(mContext.getResources().getDrawable(R.drawable.selector_yellow_checkbox));
        }
        else {
            finalChildViewHolder.ll_bg.setBackgroundResource(R.mipmap.coupons_blue_bg);
            finalChildViewHolder.ll_xuxian.setBackgroundResource(R.mipmap.coupons_xuxian_blue_bg);
            finalChildViewHolder.tv_use_store.setBackgroundResource( R.drawable.selector_user_store_system_coupons_bg);
            finalChildViewHolder.tv_use_store.setTextColor(themeColor);
            finalChildViewHolder.tv_use_store.setText("限平台商城使用");
            finalChildViewHolder.tvName.setTextColor(themeColor);
            finalChildViewHolder.tvUsedData.setTextColor(themeColor);
            finalChildViewHolder.tvTime.setTextColor(themeColor);
            finalChildViewHolder.tvUsedMoney.setTextColor(themeColor);
            finalChildViewHolder.tvUsedYuan.setTextColor(themeColor);
            finalChildViewHolder.cbPicked.setBackground(mContext.getResources().getDrawable( R.drawable.selector_paid_checkbox ));
        }

        return childRow;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list. Picking is handled only by the row and
        // checkbox listeners set in getChildView.
        return false;
    }

    class ChildViewHolder {
        LinearLayout ll_bg;
        LinearLayout ll_xuxian;
        TextView tv_use_store;
        CheckBox cbPicked;
        TextView tvName;
        ImageView imgCouponsType;
        TextView tvUsedCase;
        TextView tvUsedDescription;
        TextView tvTime;
        TextView tvUsedData;
        TextView tvUsedMoney;
        TextView tvUsedYuan;
    }

    /**
     * Returns the coupon chosen in this list, or the one passed in if the user never changed it;
     * null means none.
     */
    public GoodsCouponEntity getPickedGoodsCoupon() {
        return pickedGoodsCoupon;
    }
}
