package com.ralmerex.otherlib.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies entry views to a wheel. The convertView passed to getItem and getEmptyItem may be null
 * or of another view class, so implementations must check it before reusing it. getEmptyItem fills
 * the blank side areas, which are not counted in getItemsCount.
 */
public interface WheelViewAdapter {
    /**
     * Returns a view for each wheel entry
     *
     * @param index       the index of entry which view should be returned
     * @param convertView the old view for reusing, possibly needs to be tested by the class cast operator and matched to null
     * @param parent      the parent view that used in conjunction with the <code>AdapterView.LayoutParams</code>
     * @return an entry view associated with the index
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns a view for the wheel item left and right, which not belong to the wheel list itself
     *
     * @param convertView the old view for reusing, possibly needs to be tested by the class cast operator and matched to null
     * @param parent      the parent view that used in conjunction with the <code>AdapterView.LayoutParams</code>
     * @return the view for the blank area(left and right side of the wheel view)
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Returns total number of entries
     *
     * @return the total number of entries
     */
    int getItemsCount();

    /**
     * Register an observer to receive callbacks related to the adapter information changing.
     *
     * @param observer The {@link DataSetObserver} which will receive callbacks
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer from callbacks related to the adapter information changing.
     *
     * @param observer The {@link DataSetObserver} which will be removed
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
