/*
 * Lists recharge options in two row kinds and marks one option as selected. Each entity's
 * getShowDataType picks the kind: 0 inflates item_store_recharge with an amount and a bonus, and
 * any other value inflates item_recharge_last with an icon and a text. A holder looks up only the
 * views of its kind, so setData must get that same kind. The caller sets selectedPostion and must
 * refresh the list for rows to repaint, because setData compares it with each holder's adapter
 * position.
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
import com.ralmerex.owner.entity.RechargeEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ReChangeAdapter extends BaseRecyclerAdapter<RechargeEntity, ReChangeAdapter.ReChangeHolder> {


    /**
     * -1 matches no adapter position, so until a selection is set every row draws in its normal
     * style.
     */
    private int selectedPostion = -1;
    private int whiteColor;
    private int themeColor;
    private int balackColor;
    private int yellowColor;

    /**
     * Prints amounts without grouping and drops trailing zeros, e.g. 100.0 becomes 100 and 50.5
     * stays 50.5; one instance is shared by all holders.
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");


    public ReChangeAdapter(Context context, List<RechargeEntity> data) {
        super(context, data);
        // Colors are parsed once here and reused on every bind.
        whiteColor = Color.parseColor("#FFFFFF");
        themeColor = Color.parseColor("#09c0c7");
        balackColor = Color.parseColor("#484847");
        yellowColor = Color.parseColor("#f4a624");
    }

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public int getSelectedPostion() {
        return selectedPostion;
    }


    @Override
    public void onBindViewHolder(ReChangeHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The type passed here comes from the same getter as getItemViewType, so it matches the
        // kind of views the holder looked up.
        holder.setData(data.get(position), data.get(position).getShowDataType());
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getShowDataType();
    }

    @Override
    public ReChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 falls through to the last-item layout.
        if (viewType == 0) {
            View RechangeLayout = layoutInflater.inflate(R.layout.item_store_recharge, parent, false);
            return new ReChangeHolder(RechangeLayout, viewType);
        } else {
            View RechangeLayout = layoutInflater.inflate(R.layout.item_recharge_last, parent, false);
            return new ReChangeHolder(RechangeLayout, viewType);
        }
    }

    public class ReChangeHolder extends ViewHolder {

        private LinearLayout llRechargeBg;
        private LinearLayout llRechargeLastBg;
        private TextView tvRechargeAmount;
        private TextView tvGiveAmount;
        private ImageView imgRecharge;
        private TextView tvCustomer;

        public ReChangeHolder(View itemView, int dataShowType) {

            super(itemView);

            // Only this kind's views are looked up; the other kind's fields stay null, so setData
            // must be called with the same type.
            if (dataShowType == 0) {
                llRechargeBg = (LinearLayout) itemView.findViewById(R.id.ll_recharge_bg);
                tvRechargeAmount = (TextView) itemView.findViewById(R.id.tv_recharge_amount);
                tvGiveAmount = (TextView) itemView.findViewById(R.id.tv_give_amount);
            } else {
                llRechargeLastBg = (LinearLayout) itemView.findViewById(R.id.ll_recharge_last_bg);
                imgRecharge = (ImageView) itemView.findViewById(R.id.img_recharge);
                tvCustomer = (TextView) itemView.findViewById(R.id.tv_customer);
            }

        }

        public void setData(RechargeEntity data, int dataShowType) {

            if (dataShowType == 0) {
                double amount = data.getAmount();
                double givingAmount = data.getGivingAmount();

                tvRechargeAmount.setText(decimalFormat.format(amount) + "元");
                // Exact compare with 0: a zero bonus hides the bonus text, while a bonus of 20
                // shows 送20.
                if (givingAmount == 0) {
                    tvGiveAmount.setVisibility(View.GONE);
                } else {
                    tvGiveAmount.setVisibility(View.VISIBLE);
                    tvGiveAmount.setText("送" + decimalFormat.format(givingAmount));
                }

                // Both branches set the background and every text color, so a recycled holder
                // never keeps the look of the row it showed before.
                if (ReChangeAdapter.this.selectedPostion == getAdapterPosition()) {
                    llRechargeBg.setBackgroundResource(R.drawable.shape_recharge_select_bg);
                    tvRechargeAmount.setTextColor(whiteColor);
                    tvGiveAmount.setTextColor(whiteColor);
                } else {
                    llRechargeBg.setBackgroundResource(R.drawable.shape_recharge_normal_bg);
                    tvRechargeAmount.setTextColor(yellowColor);
                    tvGiveAmount.setTextColor(balackColor);
                }

            } else {
                // Same selection test for the last row, which swaps the icon as well as the
                // background and text color.
                if (ReChangeAdapter.this.selectedPostion == getAdapterPosition()) {
                    llRechargeLastBg.setBackgroundResource(R.drawable.shape_recharge_select_bg);
                    tvCustomer.setTextColor(whiteColor);
                    imgRecharge.setBackgroundResource(R.mipmap.icon_customer);
                } else {
                    llRechargeLastBg.setBackgroundResource(R.drawable.shape_recharge_normal_bg);
                    tvCustomer.setTextColor(themeColor);
                    imgRecharge.setBackgroundResource(R.mipmap.icon_customer_check);
                }
            }


        }

    }

}
