package com.calrilor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one data row of a RecyclerArrayAdapter. It inflates its own layout; subclasses look up
 * their views with $(id) and fill them in setData.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * The adapter that created this holder; it gives the header count for getDataPosition.
     */
    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Index of this row in the adapter's data, i.e. the adapter position less the header rows.
     */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        if (ownerAdapter != null && position != RecyclerView.NO_POSITION) {
            return position - ownerAdapter.getHeaderCount();
        }
        return position;
    }
}
