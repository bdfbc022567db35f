/*
 * Lists a store's package cards, each with its name, validity period, original price shown struck
 * through, and member price. setData chooses the validity text from the card's validity type and,
 * for cards limited from purchase, from its time unit.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PackageCardProjectModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 门店套餐卡适配器
 */
public class PackageCardProjectAdapter extends RecyclerArrayAdapter<PackageCardProjectModel> {

    private Context ctx;

    public PackageCardProjectAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context is passed along, so each holder keeps its own reference.
        return new PackageCardProjectViewHolder(parent, ctx);
    }

    class PackageCardProjectViewHolder extends BaseViewHolder<PackageCardProjectModel> {

        private Context ctx;
        private TextView tv_package_card_name, tv_use_time, tv_old_price, tv_new_price;

        public PackageCardProjectViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_store_package_card_project);
            this.ctx = ctx;
            tv_package_card_name = $(R.id.tv_package_card_name);//名字
            tv_use_time = $(R.id.tv_use_time);//使用时间
            tv_old_price = $(R.id.tv_old_price);//原价
            tv_new_price = $(R.id.tv_new_price);//会员价

        }

        @Override
        public void setData(PackageCardProjectModel data) {

            int validityType = data.getValidityType();
            int fixTimeType = data.getFixTimeType();
            long startTime = data.getStartTime();
            long endTime = data.getEndTime();
            // Type 0 shows a fixed label, type 1 shows a number of months or years from purchase,
            // and type 2 shows a start-to-end date range. Any other type, or type 1 with a unit
            // other than 0 or 1, sets no text.
            if (validityType == 0) {//永久有效
                tv_use_time.setText("永久有效");
            } else if (validityType == 1) {//购买时限
                if (fixTimeType == 0) {//月
                    // For example, a value of 6 gives "6" followed by the month suffix.
                    tv_use_time.setText(data.getFixTimeValue() + "个月有效");
                } else if (fixTimeType == 1) {//年
                    tv_use_time.setText(data.getFixTimeValue() + "年有效");
                }
            } else if (validityType == 2) {//时限范围
                // Both ends are formatted by the same TimeUtils call and joined with a hyphen.
                String validityTimeStart = TimeUtils.formatTimeDifference4(startTime);
                String validityTimeEnd = TimeUtils.formatTimeDifference4(endTime);
                tv_use_time.setText(validityTimeStart + "-" + validityTimeEnd + "有效");
            }

            tv_package_card_name.setText(data.getPackageName());//名字
            tv_old_price.setText("原价￥" + String.format("%.2f", data.getOriginalPrice()));//原价
            // The member price has two decimals and no currency sign, so 88 gives "88.00"; only
            // the original price gets the ￥ prefix.
            tv_new_price.setText(String.format("%.2f", data.getPrice()));//会员价
            // Replaces the paint flags with strike-through plus anti-aliasing, crossing out the
            // original price; it is set on every bind.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

    }
}
