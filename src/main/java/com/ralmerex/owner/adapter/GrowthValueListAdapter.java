/*
 * Lists growth-value changes. The RecyclerArrayAdapter base holds the records, and
 * GrowthValueListHolder.setData writes each record's source type, its time with the resulting
 * growth value, and the change amount into three text views.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GrowthValueDetailsList;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 成长值明细列表：来源类型、时间、变动的成长值及变动后的成长值
 */
public class GrowthValueListAdapter extends RecyclerArrayAdapter<GrowthValueDetailsList> {

    public GrowthValueListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GrowthValueListHolder(parent);
    }

    class GrowthValueListHolder extends BaseViewHolder<GrowthValueDetailsList> {
        private TextView tvType;
        private TextView tvTime;
        private TextView tvValueAdd;

        public GrowthValueListHolder(ViewGroup parent) {
            super(parent, R.layout.item_growth_value_list);
            tvType = $(R.id.tv_growth_type);
            tvTime = $(R.id.tv_growth_time);
            tvValueAdd = $(R.id.tv_growth_value_add);
        }

        @Override
        public void setData(GrowthValueDetailsList data) {
            super.setData(data);
            tvType.setText(data.getGrowthValueType());
            // 创建时间为空时用更新时间
            long time = data.getCreateTime() != 0 ? data.getCreateTime() : data.getcTime();
            // The time and the total share one text view, separated by two spaces and the 成长值：
            // label.
            tvTime.setText(TimeUtils.formatTimeDifference2(time) + "  成长值：" + data.getGrowthValue());
            tvValueAdd.setText(data.getGrowthValueAdd());
        }
    }
}
