/*
 * Lists car brand models in a RecyclerView with section headers, one header per parent brand.
 * getHeaderId returns each row's parent brand id, so rows with the same id share a header.
 * onBindHeaderViewHolder labels that header with the parent brand name read from the row at the
 * given position. Each row itself shows only the model's getChName value.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarBrandModel;

import java.util.List;

public class PickLineAdapter extends BaseRecyclerAdapter<CarBrandModel, PickLineAdapter.PickLineHolder> implements RecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public PickLineAdapter(Context context, List<CarBrandModel> data) {
        super(context, data);
    }

    @Override
    public PickLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_pick_line_recycler, parent, false);
        return new PickLineHolder(view);
    }

    @Override
    public void onBindViewHolder(PickLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal parent brand ids share one header. A model whose parent id differs from
        // its neighbours' gets a header of its own.
        return data.get(position).getSuperCarBrandId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View bytesHeader = layoutInflater.inflate(R.layout.recycler_contacts_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header view.
        return new RecyclerView.ViewHolder(bytesHeader) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_recycler_header);
        // The header text comes from the data row at this position, so every row in a section must
        // carry the same parent brand name.
        textView.setText(data.get(position).getSuperCarBrandName());
    }


    public class PickLineHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView tvTitle;//line,model

        public PickLineHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_pick_line_item_title);
        }

        public void bindData(CarBrandModel model) {
            tvTitle.setText(model.getChName());
        }
    }

}
