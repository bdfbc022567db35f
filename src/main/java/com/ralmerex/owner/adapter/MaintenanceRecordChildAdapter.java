/*
 * Renders the service-item rows nested inside one maintenance record card. Each row is bound from
 * a DataBeanModel through bindData, which shows the name with an optional quantity, then either a
 * pack marker or a formatted price. Brand and specification details appear only for items of type
 * "goods".
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MaintenanceRecord;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;

import java.util.List;

/**
 * 保养记录的服务项目的Adapter
 */

public class MaintenanceRecordChildAdapter extends BaseRecyclerAdapter<MaintenanceRecord.DataBeanModel, MaintenanceRecordChildAdapter.MaintenanceRecordChildViewHolder> {
    private int maxHeight;
    private int minHeight;


    public MaintenanceRecordChildAdapter(Context context, List<MaintenanceRecord.DataBeanModel> data) {
        super(context, data);
        // Both pixel heights are fixed at construction from the values 60 and 45 through
        // PhoneUtils.dip2px.
        maxHeight = PhoneUtils.dip2px(context, 60);
        minHeight = PhoneUtils.dip2px(context, 45);
    }

    @Override
    public MaintenanceRecordChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_maintenance_record_child_recycler, parent, false);
        return new MaintenanceRecordChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaintenanceRecordChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // data and layoutInflater come from BaseRecyclerAdapter; the base bind runs first, then
        // the row is filled from the item at this position.
        holder.bindData(data.get(position), position);
    }

    public class MaintenanceRecordChildViewHolder extends ViewHolder {
        private TextView tvMaintainType;
        private TextView tvMaintainMoney;
        private TextView tvMaintainBrand;
        private TextView tvMaintainSpecifications;
        private LinearLayout linearMaintainBrand;
        private LinearLayout linearBg;


        public MaintenanceRecordChildViewHolder(View view) {
            super(view);
            tvMaintainType = (TextView) view.findViewById(R.id.tv_maintain_type);
            tvMaintainMoney = (TextView) view.findViewById(R.id.tv_maintain_money);
            tvMaintainBrand = (TextView) view.findViewById(R.id.tv_maintain_brand);
            tvMaintainSpecifications = (TextView) view.findViewById(R.id.tv_maintain_specifications);
            linearMaintainBrand = (LinearLayout) view.findViewById(R.id.linear_maintain_brand);
            linearBg = (LinearLayout) view.findViewById(R.id.linear_bg);
        }

        public void bindData(MaintenanceRecord.DataBeanModel model, int position) {
            // The quantity is appended only when present; for example, name "Oil" with num "2"
            // shows "OilX2", and an empty num shows just "Oil".
            tvMaintainType.setText(model.getName() + (StringUtils.isEmpty(model.getNum()) ? "" : "X" + model.getNum()));
            // Items with isPack equal to 1 show the "划卡" label instead of any price.
            if (model.getIsPack() == 1) {
                tvMaintainMoney.setText("划卡");
            } else {
                // An empty price leaves the text blank rather than showing a bare yuan sign.
                tvMaintainMoney.setText(StringUtils.isEmpty(model.getPrice()) ? "" : "\u00A5" + DecimalUtil.formatNum(model.getPrice()));
            }
            // For goods, the brand row shows and its two fields are hidden one by one when empty;
            // for every other type, the whole brand row is hidden.
            if ("goods".equals(model.getType())) {
                if (StringUtils.isEmpty(model.getBrand())) {
                    tvMaintainBrand.setVisibility(View.GONE);
                } else {
                    tvMaintainBrand.setVisibility(View.VISIBLE);
                    tvMaintainBrand.setText(model.getBrand());
                }
                if (StringUtils.isEmpty(model.getSpe())) {
                    tvMaintainSpecifications.setVisibility(View.GONE);
                } else {
                    tvMaintainSpecifications.setVisibility(View.VISIBLE);
                    tvMaintainSpecifications.setText(model.getSpe());
                }
                linearMaintainBrand.setVisibility(View.VISIBLE);
            } else {
                linearMaintainBrand.setVisibility(View.GONE);
            }

        }
    }
}
