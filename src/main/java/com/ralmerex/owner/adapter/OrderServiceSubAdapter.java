/*
 * Lists a service's sub-categories as radio buttons, each checked state mirroring its item's state
 * flag. A tap on a row or its button flips that item's flag and redraws every row, so several
 * sub-categories can be selected at once.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.OnLineOrderServiceModel;

import java.util.List;

/**
 * 分类适配器
 */

public class OrderServiceSubAdapter extends BaseRecyclerAdapter<OnLineOrderServiceModel.DataBean.SubsBean, OrderServiceSubAdapter.ItemServiceHolder> {

    private Context ctx;

    public OrderServiceSubAdapter(Context ctx, List<OnLineOrderServiceModel.DataBean.SubsBean> data) {
        super(ctx, data);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(final ItemServiceHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));

        // Each button's view id is set to its position, replacing the layout id it was found by.
        holder.rbItemServiceName.setId(position);
        // The checked state is set on every bind, after bindData, so a recycled row shows its
        // current item's flag.
        holder.rbItemServiceName.setChecked(data.get(position).isState());

    }

    @Override
    public ItemServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemServiceHolder(layoutInflater.inflate(R.layout.item_order_service_sub, parent, false));
    }

    public class ItemServiceHolder extends BaseRecyclerAdapter.ViewHolder {
        private RadioButton rbItemServiceName;

        public ItemServiceHolder(View itemView) {
            super(itemView);
            rbItemServiceName = (RadioButton) itemView.findViewById(R.id.rb_item_service_name_sub);
        }

        public void bindData(final OnLineOrderServiceModel.DataBean.SubsBean model) {

            rbItemServiceName.setText(model.getServiceName());

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so it matches the row's current place in the list.
                    int position = getAdapterPosition();

                    if (data.get(position).isState()) {
                        data.get(position).setState(false);
                    } else {
                        data.get(position).setState(true);
                    }
                    // A RadioButton cannot be unchecked by tapping it, so this redraw, which
                    // resets every button from its flag, is what shows a flag that was turned off.
                    notifyItemRangeChanged(0, data.size());
                }
            };

            itemView.setOnClickListener(listener);
            rbItemServiceName.setOnClickListener(listener);
        }

    }
}
