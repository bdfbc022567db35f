package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that keep their rows in {@link #data}. Subclasses create and bind their
 * own holders; calling super.onBindViewHolder(holder, position) makes the row report taps to the
 * item click listener with the data at that index.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected LayoutInflater layoutInflater;
    public List<T> data;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemDeleteListener<T> onItemDeleteListener;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * The two flags are taken for the subclasses' constructors; the base keeps no loading state.
     */
    public BaseRecyclerAdapter(Context context, List<T> data, boolean isLoading, boolean isHasMore) {
        this(context, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && position < data.size()) {
                    onItemClickListener.onItemClick(position, data.get(position), v);
                }
            }
        });
    }

    /**
     * Shows the given list in place of the current one; the list itself becomes the adapter's data.
     */
    public void setList(List<T> list) {
        this.data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Set for rows that have a delete button; the subclass reports its taps.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener<T> onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, View view);
    }

    public interface OnItemDeleteListener<T> {
        void onItemDelete(int position, T item, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
