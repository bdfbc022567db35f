package com.ralmerex.otherlib.swipetoloadlayout;

/**
 * A indicator interface to indicate SwipeToLoadLayout should swipe down (refresh)
 *
 * Implementing this interface if you want custom behavior when swiping down.
 */
public interface SwipeRefreshTrigger {

    /**
     * Called when the SwipeToLoadLayout detect ACTION_UP event, and is ready to initiate a refresh action
     */
    void onRefresh();

}
