/*
 * Single callback fired when more data should be loaded.
 */
package com.ralmerex.otherlib.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
