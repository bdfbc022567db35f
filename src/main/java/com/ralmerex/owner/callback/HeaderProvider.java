package com.ralmerex.owner.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Implement this interface in order to use StickyHeaders. This interface would give you all
 * resources to handle adding headers in the list.
 */
public interface HeaderProvider {

    /**
     * @param parent RecyclerView
     * @param itemPosition Children position
     * @return header view related to the item at <code>itemPosition</code>
     * */
    View getHeader(RecyclerView parent, int itemPosition);

    /**
     * Called when you need to reset header because data set was changed
     * */
    void invalidate();
}
