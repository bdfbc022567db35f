/*
 * Shows the service items of an order's package card as a list, one row per item. Rows are
 * inflated from the package-details layout, and their views are filled through the ButterKnife
 * binding. bindData copies an item's name, count and package name into the row, and adds a spec
 * text only for goods. addALL swaps the whole list and redraws it.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.utils.StringUtils;

import java.util.List;

/**
 * 订单 套餐卡详情 适配器
 */
public class OrderPackageDetailsAdapter extends BaseRecyclerAdapter<WorkOrderDetailsModel.ServiceItemsList, OrderPackageDetailsAdapter.OrderPackageDetailsHolder> {

    private Context ctx;

    public OrderPackageDetailsAdapter(Context ctx, List<WorkOrderDetailsModel.ServiceItemsList> data) {
        super(ctx, data);
        this.ctx = ctx;
    }

    /**
     * Replaces every row: it clears the current items, appends each item of the given list, then
     * redraws the whole list rather than single rows.
     */
    public void addALL(List<WorkOrderDetailsModel.ServiceItemsList> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderPackageDetailsHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    /**
     * Returns the adapter's own list object, so changes made through it show only after the
     * adapter is notified.
     */
    public List<WorkOrderDetailsModel.ServiceItemsList> getList() {
        return data;
    }

    @Override
    public OrderPackageDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderPackageDetailsHolder(layoutInflater.inflate(R.layout.item_package_details_list, parent, false));
    }

    public class OrderPackageDetailsHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_max_num)
        TextView tvCardMaxNum;
        @BindView(R.id.linear_card_name)
        LinearLayout linearCardName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.tv_package_name)
        TextView tvPackageName;

        public OrderPackageDetailsHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields above from this row's views; this must run before
            // bindData uses them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, and each branch sets every view, so a recycled row never keeps text
         * from an earlier item. For example, a count of 3 shows "x3".
         */
        public void bindData(final WorkOrderDetailsModel.ServiceItemsList model) {

            tvCardName.setText(model.getItemName());
            tvCardMaxNum.setText("x" + model.getCount());
            tvPackageName.setText(model.getPackageName());

            // Only items typed "goods" show a spec. The constant is on the left, so a null type
            // falls to the else branch instead of throwing.
            if ("goods".equals(model.getItemType())) {
                tvProjectType.setText(StringUtils.getString(model.getSpecName()));
            } else {
                // The text is cleared rather than left alone, so a recycled row cannot show an
                // earlier goods item's spec.
                tvProjectType.setText("");
            }

        }

    }

}
