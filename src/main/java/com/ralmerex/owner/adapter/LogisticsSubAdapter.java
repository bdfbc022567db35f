/*
 * Shows LogisticsModel.TracesBean steps as a list of station text and time, with a connector line
 * on every row except the last. When filled by LogisticsAdapter, rows appear in reverse order of
 * the model's trace list, so the last row holds that list's first entry.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.LogisticsModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * Function: 物流轨迹列表适配器
 */

public class LogisticsSubAdapter extends RecyclerArrayAdapter<LogisticsModel.TracesBean> {
    private Context context;

    public LogisticsSubAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsSubViewHolder(parent);
    }

    /**
     * 子物流信息
     */
    class LogisticsSubViewHolder extends BaseViewHolder<LogisticsModel.TracesBean>{
        private TextView tvAcceptStation;
        private TextView tvAcceptTime;
        private View viewXian;

        public LogisticsSubViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sub_logistics);
            viewXian = $(R.id.view_xian);
            tvAcceptStation = $(R.id.tv_accept_station);
            tvAcceptTime = $(R.id.tv_accept_time);
        }

        @Override
        public void setData(LogisticsModel.TracesBean entity) {
            // Both texts and the connector's visibility are set on every bind, so no value is left
            // over from a recycled row.
            tvAcceptStation.setText(entity.getAcceptStation());
            tvAcceptTime.setText(entity.getAcceptTime());
            // 最后一条不显示连接线
            if(getCount() == getDataPosition() + 1) {
                // Hidden when this row's data position is the final one: with 5 steps, position 4
                // gives 4 + 1 == 5.
                viewXian.setVisibility(View.GONE);
            } else {
                // Set visible explicitly because a recycled view may still carry GONE from when it
                // was the last row.
                viewXian.setVisibility(View.VISIBLE);
            }
        }
    }

}
