/*
 * Backs an ExpandableListView for choosing a coupon at payment. The supplied coupons are split
 * into at most two groups, with discount coupons first and cash coupons second. A coupon can be
 * picked only when its minimum spend does not exceed tailAmount; the others are drawn greyed out
 * with no checkbox. allCoupons decides whether one coupon may be picked per group or one across
 * both groups. Picked flags live on the coupon beans: listeners update them and call
 * notifyDataSetChanged, and getChildView reads them back.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PrePayBalancePaymentModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PickCouponAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Kept as given; the groups themselves are drawn from discountData and cashData, which the
     * constructor fills from this list.
     */
    private List<PrePayBalancePaymentModel.CouponsListBean> couponData = new ArrayList<>();
    /**
     * When true, one coupon may be picked in each group; when false, at most one coupon may be
     * picked across both groups.
     */
    private boolean allCoupons = false;
    /**
     * Amount each coupon's minimum is compared with; a coupon with minimum 100 is unusable when
     * tailAmount is 80.
     */
    private double tailAmount = 0;
    private List<PrePayBalancePaymentModel.CouponsListBean> discountData = new ArrayList<>();
    private List<PrePayBalancePaymentModel.CouponsListBean> cashData = new ArrayList<>();
    private int cashColor = Color.parseColor("#FEA454");
    private int disenbledColor = Color.parseColor("#EBEBEB");

    public PickCouponAdapter(Context context, List<PrePayBalancePaymentModel.CouponsListBean> couponData, boolean allCoupons, double tailAmount){
        this.mContext = context;
        this.couponData = couponData;
        this.allCoupons = allCoupons;
        this.tailAmount = tailAmount;
        // Coupons are split by their type string; a coupon whose type is neither value lands in
        // neither list and is never shown.
        for (int i = 0;i < couponData.size();i++) {
            if (couponData.get(i).getCouponsType().equals("discountVoucher"))
                discountData.add(couponData.get(i));
            else if (couponData.get(i).getCouponsType().equals("cashVoucher"))
                cashData.add(couponData.get(i));
        }
    }

    // Group 0 holds discount coupons when there are any, otherwise cash coupons
    private List<PrePayBalancePaymentModel.CouponsListBean> getGroupData(int groupPosition){
        // With no discount coupons, group 0 is the cash group; with both kinds present, group 1 is
        // the cash group.
        if (groupPosition == 0 && discountData.size() > 0)
            return discountData;
        return cashData;
    }

    @Override
    public int getGroupCount() {
        // Counts only non-empty groups, so the result is 0, 1 or 2; two discount coupons and no
        // cash coupons give 1.
        int count = 0;
        if (discountData.size() > 0)
            count += 1;
        if (cashData.size() > 0)
            count += 1;
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroupData(groupPosition).size();
    }

    @Override
    public PrePayBalancePaymentModel.CouponsListBean getGroup(int groupPosition) {
        return null;
    }

    @Override
    public PrePayBalancePaymentModel.CouponsListBean getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new GroupViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pick_coupon_header,parent,false);

            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_coupon_title);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The title uses the same test as getGroupData, so it always matches the group's content.
        if (groupPosition == 0 && discountData.size() > 0)
            viewHolder.tvTitle.setText("已有折扣券");
        else
            viewHolder.tvTitle.setText("已有现金券");
        viewHolder.tvTitle.setTag(groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ChildViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pick_coupon2,parent,false);

            viewHolder.cbPicked = (CheckBox) convertView.findViewById(R.id.cb_item_picked);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_coupon_name);
            viewHolder.llTimeWrapper = (LinearLayout) convertView.findViewById(R.id.ll_item_time_wrapper);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_time);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ChildViewHolder childViewHolder = viewHolder;
        // An unusable coupon's checkbox is disabled and removed from the layout; the else branch
        // restores it because a recycled view may have been hidden for another row.
        if (getGroupData(groupPosition).get(childPosition).getMinimum() > tailAmount) {
            viewHolder.cbPicked.setEnabled(false);
            viewHolder.cbPicked.setVisibility(View.GONE);
        }else {
            viewHolder.cbPicked.setEnabled(true);
            viewHolder.cbPicked.setVisibility(View.VISIBLE);
        }
        viewHolder.cbPicked.setTag(groupPosition + "," + childPosition);
        // The tick is read from the bean on every bind rather than trusted from the recycled
        // checkbox.
        viewHolder.cbPicked.setChecked(getGroupData(groupPosition).get(childPosition).isPicked());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks on unusable coupons are ignored; otherwise they are forwarded to the
                // checkbox, which toggles and runs its own listener.
                if (getGroupData(groupPosition).get(childPosition).getMinimum() > tailAmount)
                    return;
                childViewHolder.cbPicked.performClick();
            }
        });
        viewHolder.cbPicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are cleared before this coupon's new state is set: only this group when
                // allCoupons is true, both lists otherwise. Because the coupon then takes the
                // checkbox's state, unticking a picked coupon leaves none picked in that scope.
                if (allCoupons){
                    for (int i = 0;i < getGroupData(groupPosition).size();i++){
                        getGroupData(groupPosition).get(i).setPicked(false);
                    }
                }else {
                    for (int i = 0;i < discountData.size();i++){
                        discountData.get(i).setPicked(false);
                    }
                    for (int i = 0;i < cashData.size();i++){
                        cashData.get(i).setPicked(false);
                    }
                }
                getGroupData(groupPosition).get(childPosition).setPicked(((CheckBox)v).isChecked());

                // Rebinding the visible rows lets the other checkboxes pick up the cleared flags.
                notifyDataSetChanged();
            }
        });

        // Discount coupons show the minimum and the rate times ten, so a rate of 0.8 appears as 8;
        // cash coupons show the minimum and the amount taken off.
        if (groupPosition == 0 && discountData.size() > 0)
            viewHolder.tvName.setText("满" + getGroupData(groupPosition).get(childPosition).getMinimum() + "元打" + getGroupData(groupPosition).get(childPosition).getDisCount() * 10 + "折");
        else
            viewHolder.tvName.setText("满" + getGroupData(groupPosition).get(childPosition).getMinimum() + "元减" + getGroupData(groupPosition).get(childPosition).getDenomination() + "元");
        viewHolder.tvTime.setText("到期时间："+formatTime(getGroupData(groupPosition).get(childPosition).getEndTime()));

        // Colours are set on every bind because recycled views keep the previous row's colours:
        // grey for unusable coupons, the theme colour for discount coupons and orange for cash
        // coupons.
        if (getGroupData(groupPosition).get(childPosition).getMinimum() > tailAmount) {
            viewHolder.tvName.setTextColor(disenbledColor);
            viewHolder.llTimeWrapper.setBackgroundColor(disenbledColor);
        }else if (groupPosition == 0 && discountData.size() > 0){
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.appThemeColor));
            viewHolder.llTimeWrapper.setBackgroundResource(R.color.appThemeColor);
        }else {
            viewHolder.tvName.setTextColor(cashColor);
            viewHolder.llTimeWrapper.setBackgroundColor(cashColor);
        }
        return convertView;
    }

    /**
     * 0 means no end date and shows the no-limit label; any other value is milliseconds since the
     * epoch, formatted as year, month and day in the default time zone.
     */
    public String formatTime(long endTime){
        String endTimeStr = "";
        if (endTime == 0)
            endTimeStr = "无限制";
        else{
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            endTimeStr = format.format(endTime);
        }

        return  endTimeStr;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so picking goes only through the row and checkbox click
        // listeners.
        return false;
    }

    class GroupViewHolder{
        TextView tvTitle;
    }

    class ChildViewHolder{
        CheckBox cbPicked;
        TextView tvName;
        LinearLayout llTimeWrapper;
        TextView tvTime;
    }
}
