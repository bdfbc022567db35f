/*
 * Shows a car maintenance schedule as a grid through BaseExcelPanelAdapter. Column headers come
 * from TimeMileageBean (mileage and months), row headers from ModelsBean (model name), and each
 * cell from the PointBean at that row and column. Cells show no icon, a gray icon or an active
 * icon, depending on the string returned by isEmpty(). Only active icons carry the click listener
 * passed to the two-argument constructor. That constructor is also the only one that stores the
 * context used for the fixed top-left corner view.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MaintenanceManual;

/**
 * 汽车保养手册的Adapter
 */

public class MaintenanceManualAdapter extends BaseExcelPanelAdapter<MaintenanceManual.TimeMileageBean, MaintenanceManual.ModelsBean, MaintenanceManual.PointBean> {
    /**
     * Leaves both the context field and the click listener null, while onCreateTopLeftView
     * inflates from that context field; only the two-argument constructor fills them.
     */
    public MaintenanceManualAdapter(Context context) {
        super(context);
    }

    /**
     * Shared by every cell that shows the active icon; each cell's PointBean is put on the icon's
     * tag, so the listener can tell from the clicked view which cell was tapped.
     */
    private View.OnClickListener BlockListener;

    private Context context;

    public MaintenanceManualAdapter(Context context, View.OnClickListener BlockListener) {
        super(context);
        this.context = context;
        this.BlockListener = BlockListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_cell, parent, false);
        return new MaintenanceManualAdapter.CellHolder(v);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition) {
        // Row verticalPosition selects a model and column horizontalPosition selects a
        // time/mileage interval; a null bean leaves the recycled holder as it was.
        MaintenanceManual.PointBean pointBean = getMajorItem(verticalPosition, horizontalPosition);
        if (holder != null && holder instanceof CellHolder && pointBean != null) {
            CellHolder cellHolder = (CellHolder) holder;
            //两种需要进行操作
            cellHolder.ivRequired.setTag(pointBean);
            // isEmpty() yields a string: "true" gives the gray icon with no click handling,
            // "false" gives the active icon wired to the shared listener, and any other value,
            // null included, hides the icon.
            if ("true".equals(pointBean.isEmpty())) {
                cellHolder.ivRequired.setVisibility(View.VISIBLE);
                cellHolder.ivRequired.setImageResource(R.mipmap.icon_manual_change_gray);
                // Clearing the listener matters because this holder may be recycled from an active
                // cell.
                cellHolder.ivRequired.setOnClickListener(null);
            } else if ("false".equals(pointBean.isEmpty())) {
                cellHolder.ivRequired.setVisibility(View.VISIBLE);
                cellHolder.ivRequired.setImageResource(R.mipmap.icon_manual_change);
                //推荐更换弹出提示
                cellHolder.ivRequired.setOnClickListener(BlockListener);
            } else {
                //不需要更换
                cellHolder.ivRequired.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_top, parent, false);
        return new MaintenanceManualAdapter.TopHolder(v);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int horizontalPosition) {
        MaintenanceManual.TimeMileageBean timeMileageBean = getTopItem(horizontalPosition);
        if (holder != null && holder instanceof TopHolder && timeMileageBean != null) {
            TopHolder topHolder = (TopHolder) holder;
            //设置公里数
            topHolder.tvMileage.setText(timeMileageBean.getMileage() + "km");
            //设置时间周期
            topHolder.tvPeriodic.setText(timeMileageBean.getTime() + "个月");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_left, parent, false);
        return new MaintenanceManualAdapter.LeftHolder(v);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int verticalPosition) {
        MaintenanceManual.ModelsBean url = this.getLeftItem(verticalPosition);
        if (holder != null && holder instanceof LeftHolder) {
            LeftHolder leftHolder = (LeftHolder) holder;
            leftHolder.tvName.setText(url.getModelsName());
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with a null root, so the inflater applies no parent layout params from the XML
        // root; it uses the context field rather than a parent view's context.
        View v = LayoutInflater.from(context).inflate(R.layout.item_manual_top_left, null);
        return v;
    }


    /**
     * Row header holder showing one model name.
     */
    static class LeftHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public LeftHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_manual_left_name);
        }
    }


    static class TopHolder extends RecyclerView.ViewHolder {
        /**
         * 公里数
         */
        public final TextView tvMileage;
        /**
         * 周期
         */
        public final TextView tvPeriodic;

        public TopHolder(View itemView) {
            super(itemView);
            tvMileage = (TextView) itemView.findViewById(R.id.tv_manual_top_mileage);
            tvPeriodic = (TextView) itemView.findViewById(R.id.tv_manual_top_periodic);
        }
    }

    /**
     * Cell holder with a single icon whose visibility, image, tag and listener are all set per
     * bind.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView ivRequired;

        public CellHolder(View itemView) {
            super(itemView);
            ivRequired = (ImageView) itemView.findViewById(R.id.iv_manual_cell_required);
        }
    }
}
