package com.ralmerex.otherlib.wheelview.widget;

/**
 * Interface describing methods for listening the wheel
 * that wheel changing events
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view whose state has changed
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
