package com.ralmerex.otherlib.swipetoloadlayout;

/**
 * An interface should be implemented by a view which indicate a refresh or load more status when SwipeToLoadLayout
 * dispatch touch event.
 */
public interface SwipeTrigger {

    /**
     * Called when the SwipeToLoadLayout is being pulled.
     * The method may be called a lot of times,
     * so don't put much heavy weight work in it.
     *
     * @param yScrolled   the pixels the view should scroll. The value may be negative.
     * @param isComplete  if the status is swipe complete.
     * @param automatic   if the movement is automatic.
     */
    void onMove(int yScrolled,boolean isComplete, boolean automatic);

    /**
     * Called when the SwipeToLoadLayout has been released and is going to animate the view to it's destination.
     */
    void onRelease();

    /**
     * Called when the SwipeToLoadLayout has animated the view back to it's origin position.
     */
    void onComplete();

    /**
     * Prepare for the swipe, do some setup work.
     */
    void onPrepare();

    /**
     * Called to reset the view to it's origin status.
     */
    void onReset();
}
