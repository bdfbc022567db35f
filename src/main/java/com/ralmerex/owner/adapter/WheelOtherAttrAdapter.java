/*
 * Shows each attribute group as a row holding its name, a 'show all' view and a nested
 * three-column grid of up to nine attribute items. Binding a row builds a fresh child adapter,
 * fills it from the group's attribute list and wires two kinds of taps. A tap on a child cell
 * flips that item's chosen flag in place. A tap on 'show all' is passed out through the optional
 * listener with the row's adapter position.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WheelAttrParentModel;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class WheelOtherAttrAdapter extends RecyclerArrayAdapter<WheelAttrParentModel> {

    private Context context;

    /**
     * Called with the adapter position of the row whose 'show all' view was tapped; that view is
     * hidden unless the group has more than nine attributes.
     */
    public interface OnItemAllClickedListener{
        void onItemAllClicked(int position );
    }

    private OnItemAllClickedListener onItemAllClickedListener;

    public WheelOtherAttrAdapter(Context context){
        super(context);
        this.context = context;
    }



    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WheelOtherAttrHolder(parent);
    }

    public void setOnItemAllClickedListener(OnItemAllClickedListener onItemAllClickedListener) {
        this.onItemAllClickedListener = onItemAllClickedListener;
    }

    /**
     * Binds one attribute group; the nested grid and its adapter are rebuilt on every bind, so a
     * recycled holder keeps nothing from the group it showed before.
     */
    class WheelOtherAttrHolder extends BaseViewHolder<WheelAttrParentModel> {

        private TextView item_tv_attr_name;
        private TextView item_tv_all;
        private MyRecyclerView recyclerViewItem;
        private WheelBrandAdapter mAdapter;

        public WheelOtherAttrHolder(ViewGroup parent) {
            super(parent, R.layout.item_wheel_other_attr_layout);
            item_tv_attr_name = $(R.id.item_tv_attr_name);
            item_tv_all = $(R.id.item_tv_all);
            recyclerViewItem = $(R.id.recycler_view_item);
        }

        @Override
        public void setData(final WheelAttrParentModel model) {
            super.setData(model);
            recyclerViewItem.setLayoutManager(new GridLayoutManager(context, 3));
            mAdapter = new WheelBrandAdapter(context);
            recyclerViewItem.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    Log.d("RAVEN", "OnChildItemClick==adapterPostion" + getAdapterPosition());
                    Log.d("RAVEN", "OnChildItemClick==position" + position);

                    // Flips the chosen flag of the tapped child item and redraws only that cell
                    // rather than the whole grid.
                    mAdapter.getAllData().get(position).setChoosed(!mAdapter.getAllData().get(position).isChoosed());
                    mAdapter.notifyItemChanged(position);
                }
            });

            item_tv_attr_name.setText(model.getName());

            // Nine is the inline limit: with 12 attributes 'show all' is visible and items 0 to 8
            // are added; with 5 it is hidden and all 5 are added.
            if(model.getAttrModelList().size() <= 9)
                item_tv_all.setVisibility(View.GONE);
            else
                item_tv_all.setVisibility(View.VISIBLE);

            // show at most 9 attributes inline
            for(int i = 0; i < (model.getAttrModelList().size() > 9 ? 9 : model.getAttrModelList().size()); i++){
                mAdapter.add(model.getAttrModelList().get(i));
            }

            // The listener field is read at click time, so one set after binding still receives
            // the call, and getAdapterPosition reports the row's current position.
            item_tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemAllClickedListener != null)
                        onItemAllClickedListener.onItemAllClicked(getAdapterPosition());
                }
            });
        }
    }
}
