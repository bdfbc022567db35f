/*
 * Shows the order items of a punch record as list rows, each built from the item_sub_goods_service
 * layout with the item's name and its count. The adapter only creates holders; the base adapter
 * feeds each holder its item through setData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PunchRecordModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class PunchRecordSubAdaper extends RecyclerArrayAdapter<PunchRecordModel.OrderItemsBean> {

    private Context ctx;

    public PunchRecordSubAdaper(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new punpunchRecorSubViewHolder(parent);
    }

    class punpunchRecorSubViewHolder extends BaseViewHolder<PunchRecordModel.OrderItemsBean> {
        private TextView tv_name;
        private TextView tv_count;


        public punpunchRecorSubViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sub_goods_service);

            tv_name = $(R.id.tv_name);
            tv_count = $(R.id.tv_count);

        }

        @Override
        public void setData(PunchRecordModel.OrderItemsBean data) {
            tv_name.setText(data.getItemName());
            // String concatenation turns the count into text with a leading x, so a count of 3
            // shows as x3.
            tv_count.setText("x"+data.getCount());
        }
    }
}
