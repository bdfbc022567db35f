/*
 * Binds package-card rows. Each MyPackageCardProjectViewHolder is created by the adapter with its
 * context and shows the package name, store limit and validity period, along with the original
 * price struck through beside the current price.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyPackageCardProjectModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class MyPackageCardProjectAdapter extends RecyclerArrayAdapter<MyPackageCardProjectModel>{


    private Context ctx;

    public MyPackageCardProjectAdapter(Context ctx) {
        super(ctx);
        this.ctx=ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPackageCardProjectViewHolder(parent,ctx);
    }

    /**
     * Java runs field initializers after the superclass constructor, so these $ lookups run after
     * super(parent, R.layout.item_package_card_project) returns.
     */
    class MyPackageCardProjectViewHolder extends BaseViewHolder<MyPackageCardProjectModel>{
        private Context ctx;
        private TextView tv_package_card_name = $(R.id.tv_package_card_name);
        private TextView tv_use_time = $(R.id.tv_use_time);
        private TextView tv_old_price = $(R.id.tv_old_price);
        private TextView tv_new_price = $(R.id.tv_new_price);
        private TextView tv_use_store = $(R.id.tv_use_store);


        public MyPackageCardProjectViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_package_card_project);
            this.ctx=ctx;
        }

        @Override
        public void setData(MyPackageCardProjectModel data) {
            long startTime = data.getStartTime();
            long endTime = data.getEndTime();
            // If either timestamp is 0 the card counts as permanently valid. So a start of 0 with
            // a real end time still shows "永久有效", whereas the coupon adapter checks only the end
            // time.
            if(startTime==0||endTime==0){
                tv_use_time.setText("永久有效");
            }else{
                tv_use_time.setText(TimeUtils.formatTimeDifference4(startTime)+"-"+ TimeUtils.formatTimeDifference4(endTime)+"有效");
            }
            tv_use_store.setText("限"+data.getStoreName()+"使用");
            tv_package_card_name.setText(data.getPackageName());
            // Both prices use two decimals, so an original price of 99 shows as "原价￥99.00".
            tv_old_price.setText("原价￥"+String.format("%.2f",data.getOriginalPrice()));
            tv_new_price.setText(String.format("%.2f",data.getPrice()));
            // setFlags replaces the whole flag set, so anti-aliasing is set again here alongside
            // the strikethrough. This runs on every bind, so recycled rows keep both flags.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
    }
}
