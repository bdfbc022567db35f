package com.ralmerex.owner.callback;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface in order to use StickyHeaders. This interface would give you all
 * resources to handle adding headers in the list.
 */
public interface OrientationProvider {

    /**
     * Returns current list orientation of the view
     * @param view RecyclerView
     * */
    int getOrientation(RecyclerView view);

    /**
     *Returns true if ordering of views is reversed
     */
    boolean isReverseLayout(RecyclerView view);
}
