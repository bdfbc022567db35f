/*
 * Lists the custom service items of an order detail, one row per item with its name and price.
 * Rows are built from the data list and layoutInflater held by BaseRecyclerAdapter.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderDetailModel;

import java.util.List;

public class MyOrderDetailCustomAdapter extends BaseRecyclerAdapter<MyOrderDetailModel.CustomItemListBean, MyOrderDetailCustomAdapter.OrderDetailCostomHolder> {

    public MyOrderDetailCustomAdapter(Context context, List<MyOrderDetailModel.CustomItemListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(OrderDetailCostomHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the item at this position from the adapter's data list and hands it to the holder.
        holder.bindData(data.get(position));
    }

    @Override
    public OrderDetailCostomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailCostomHolder(layoutInflater.inflate(R.layout.item_order_detail_custom, parent, false));
    }


    /**
     * Both TextViews are looked up once in the constructor, so binding only has to set text.
     */
    public class OrderDetailCostomHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView tvServiceName;
        private TextView tvJine;

        public OrderDetailCostomHolder(View itemView) {
            super(itemView);
            tvServiceName = (TextView) itemView.findViewById(R.id.tv_service_name);
            tvJine = (TextView) itemView.findViewById(R.id.tv_jine);
        }

        /**
         * The price is prefixed with the yuan sign and fixed to two decimals, so 12.5 shows as
         * "￥12.50".
         */
        public void bindData(MyOrderDetailModel.CustomItemListBean item){
            tvServiceName.setText(item.getItemName());
            tvJine.setText("￥"+String.format("%.2f",item.getPrice()));
        }
    }

}
