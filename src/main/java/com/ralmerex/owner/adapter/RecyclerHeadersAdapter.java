/*
 * Contract for an adapter that also supplies section headers: an id per position, plus creating
 * and binding header holders.
 */
package com.ralmerex.owner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface RecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
