package com.ralmerex.otherlib.swipetoloadlayout;

/**
 * A indicator interface to indicate SwipeToLoadLayout should swipe up (load more)
 * <p/>
 * Implementing this interface if you want custom behavior when swiping up.
 */
public interface SwipeLoadMoreTrigger {

    /**
     * Called when the SwipeToLoadLayout detect ACTION_UP event, and is ready to initiate a load more action
     */

    void onLoadMore();

}
