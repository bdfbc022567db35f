package com.ralmerex.otherlib.wheelview.widget;

/**
 * Text-based wheel adapter. getItem may return null, and a maximum length of -1 makes the wheel
 * fit its container.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * <p/>If -1 is returned, the wheel width will be calculated to fit container
     *
     * @return the maximum length of item text
     */
    int getMaximumLength();
}
