/*
 * Shows the service items of a work order as a list, one row per item with name, count, price and
 * deposit. Rows are inflated in onCreateViewHolder and wired to their views by ButterKnife in the
 * holder constructor. bindData then fills each row from the item at its position, and addALL swaps
 * the whole list and redraws.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;

import java.util.List;

public class OrderBespeakDetailsAdapter extends BaseRecyclerAdapter<WorkOrderDetailsModel.ServiceItemsList,OrderBespeakDetailsAdapter.OrderBespeakDetailsHolder> {
    private Context ctx;

    public OrderBespeakDetailsAdapter(Context ctx, List<WorkOrderDetailsModel.ServiceItemsList> list) {
        super(ctx, list);
        this.ctx = ctx;
    }
    /**
     * Replaces the contents in place and refreshes all rows. Passing the list returned by getList
     * empties the adapter, because that same list is cleared before it is copied from.
     */
    public void addALL(List<WorkOrderDetailsModel.ServiceItemsList> list){
        data.clear();
        data.addAll(list);
        OrderBespeakDetailsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderBespeakDetailsHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }
    /**
     * Returns the adapter's own backing list, not a copy, so edits to it change what is shown but
     * trigger no refresh until a notify call.
     */
    public List<WorkOrderDetailsModel.ServiceItemsList> getList() {
        return data;
    }

    @Override
    public OrderBespeakDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the list attaches the row itself; the parent only supplies
        // layout params.
        return new OrderBespeakDetailsHolder(layoutInflater.inflate(R.layout.item_order_project_details, viewGroup, false));
    }

    public class OrderBespeakDetailsHolder extends BaseRecyclerAdapter.ViewHolder{
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_max_num)
        TextView tvCardMaxNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        public OrderBespeakDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WorkOrderDetailsModel.ServiceItemsList serviceItemsBean) {
            tvCardName.setText(serviceItemsBean.getItemName());
            // Each text is built by string concatenation: a count of 3 shows "x3", and a price of
            // 120 shows "¥120".
            tvCardMaxNum.setText("x"+serviceItemsBean.getCount());
            tvMoney.setText("¥"+serviceItemsBean.getPrice());
            tvDeposit.setText("¥"+serviceItemsBean.getDepositAmount());
        }
    }
}
