package com.ralmerex.otherlib.swipetoloadlayout;

/**
 * A refresh listener
 */
public interface OnRefreshListener {
    /**
     * Called when to reload data.
     */
    void onRefresh();
}
