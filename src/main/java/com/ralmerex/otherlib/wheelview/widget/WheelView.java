/*
 * Drives a vertical picker from one offset and one index. Drags reach doScroll through the
 * GestureDetector, while flings start the Scroller and computeScroll feeds its per-frame deltas to
 * doScroll. doScroll adds each delta to scrollingOffset, and once the offset passes half a row it
 * moves currentItem and takes whole rows back off the offset. On release, or when a fling ends,
 * justify animates the remaining offset to zero and finishScrolling reports the end. Row views are
 * cached by index and dropped by invalidateWheel whenever the adapter or its data changes.
 */
package com.ralmerex.otherlib.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.ralmerex.otherlib.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows visibleItems rows of the adapter around the current item, which
 * sits in the middle between two lines; dragging and flinging turn the wheel, and when it stops it
 * settles on the nearest row. The current index is kept as it is when a new adapter is set.
 * Listeners hear of every change of the current item, of the start and end of each scroll, and of
 * taps on a row.
 */
public class WheelView extends View {

    /**
     * onDraw also draws one partly visible row beyond these on each side.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Length in ms of the settling animation.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * An offset of at most this many px counts as settled and is snapped without animating.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    /**
     * Zero means not yet measured; getItemHeight fills it lazily from row 0 and invalidateWheel
     * resets it.
     */
    private int itemHeight = 0;
    /**
     * How far the rows are moved from their resting place, in px; positive moves them down.
     */
    private int scrollingOffset = 0;
    /**
     * Set by startScrolling and cleared by finishScrolling, so listeners hear one start and one
     * end per scroll.
     */
    private boolean isScrollingPerformed;
    /**
     * True while the Scroller runs the settling animation rather than a fling; computeScroll uses
     * it to decide whether to finish or to settle.
     */
    private boolean isJustifying;
    /**
     * Last Scroller y read; each new animation starts at y 0, so this is reset to 0 so that
     * absolute positions turn into per-frame deltas.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * Grows with each distinct index drawn or measured until invalidateWheel clears it.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private View emptyView;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private Paint linePaint;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /**
     * Any data change drops cached views and the measured height and recentres the rows, keeping
     * currentItem.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scrolls and flings.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is old minus new y, so dragging down by 30 px gives +30 and moves the
                // rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                isJustifying = false;
                // The fling starts at y 0 with near-limitless bounds, so only friction or
                // stopFlingAtEnd ends it.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(1));
        // Opaque-ish at the outer edge, fading to transparent toward the middle.
        int[] shadowColors = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------- settings ----------------

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unhooks the old adapter so its later changes no longer reset this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public void setVisibleItems(int count) {
        // The measured height is row height times this count, so layout must be redone.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the row at index current; an index outside the adapter is ignored unless the wheel is
     * cyclic, where it wraps round.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // With 5 rows, -1 becomes 4 and 7 becomes 2.
            index = wrap(index);
        }
        if (index != currentItem) {
            // The new row is drawn centred, with any partial scroll discarded.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a callback can add listeners without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void invalidateWheel() {
        itemViews.clear();
        emptyView = null;
        itemHeight = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    // ---------------- items ----------------

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private boolean isValidItemIndex(int index) {
        int count = itemsCount();
        // A cyclic wheel treats every index as valid because callers wrap it first.
        return count > 0 && (isCyclic || (index >= 0 && index < count));
    }

    private int wrap(int index) {
        int count = itemsCount();
        if (count == 0) {
            return index;
        }
        // The double modulo keeps negatives in range: -1 % 5 is -1, plus 5 is 4, and 4 % 5 is 4.
        return ((index % count) + count) % count;
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            // Passes null convertView and parent, so the adapter builds a fresh view; a null
            // result is not cached and is asked for again.
            view = viewAdapter.getItem(index, null, null);
            if (view != null) {
                itemViews.put(index, view);
            }
        }
        return view;
    }

    private View getEmptyView() {
        if (emptyView == null && viewAdapter != null) {
            emptyView = viewAdapter.getEmptyItem(null, null);
        }
        return emptyView;
    }

    private int getItemHeight() {
        // Every row is assumed to be as tall as row 0 measured without constraints.
        if (itemHeight == 0 && itemsCount() > 0) {
            View sample = getItemView(0);
            if (sample != null) {
                sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = sample.getMeasuredHeight();
            }
        }
        if (itemHeight <= 0) {
            // Falls back to 40 dp when there are no rows, row 0 gives no view or it measures zero.
            return (int) dp(40);
        }
        return itemHeight;
    }

    // ---------------- measuring and drawing ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int maxWidth = 0;
            // Only the first 50 rows count toward the wrap-content width.
            int count = Math.min(itemsCount(), 50);
            for (int i = 0; i < count; i++) {
                View view = getItemView(i);
                if (view != null) {
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                }
            }
            width = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        // For example, 5 rows of 48 px with no padding ask for 240 px, and resolveSize fits that
        // to the parent's spec.
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int center = getHeight() / 2;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (itemsCount() > 0 && width > 0) {
            // With 5 visible rows, half is 3, so indices current-3 to current+3 are drawn and rows
            // sliding in during a scroll appear.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                View view;
                // On a non-cyclic wheel, indices past either end get the adapter's empty view.
                if (isValidItemIndex(index)) {
                    view = getItemView(wrap(index));
                } else {
                    view = getEmptyView();
                }
                if (view == null) {
                    continue;
                }
                // Cached views may last have been measured unconstrained, so each is sized to the
                // row every frame.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, height);
                // With a height of 240 and rows of 48, the centre is 120, so row 0 starts at 96
                // and row 1 at 144, both shifted by scrollingOffset.
                int top = center - height / 2 + i * height + scrollingOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // The rows above and below fade out; lines frame the current row.
        int shadowHeight = Math.max(center - height / 2, 0);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
        canvas.drawLine(0, center - height / 2f, getWidth(), center - height / 2f, linePaint);
        canvas.drawLine(0, center + height / 2f, getWidth(), center + height / 2f, linePaint);
    }

    // ---------------- scrolling ----------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or settling so the finger takes over.
            scroller.forceFinished(true);
            isJustifying = false;
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // An unconsumed release or cancel settles at once. A consumed release settles only if no
        // fling left the Scroller running; otherwise computeScroll settles when the fling ends.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        } else if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        // onScroll fires many times per drag; the flag limits listeners to one start.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the rows by delta px, making the row that passes the middle the current one.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Rounding moves the index once the offset passes half a row: with 48 px rows, an offset
        // of 30 gives shift 1, pos current-1, and an offset of -18.
        int shift = Math.round((float) scrollingOffset / height);
        if (shift != 0) {
            int pos = currentItem - shift;
            if (isCyclic) {
                pos = wrap(pos);
            } else {
                // The clamp holds the index at the ends, and shift is recomputed so the offset
                // loses only the rows actually moved.
                pos = Math.max(0, Math.min(count - 1, pos));
                shift = currentItem - pos;
            }
            scrollingOffset -= shift * height;
            if (pos != currentItem) {
                int old = currentItem;
                currentItem = pos;
                notifyChangingListeners(old, currentItem);
            }
        }
        if (!isCyclic) {
            // No turning past the first or the last row.
            if (currentItem <= 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
                stopFlingAtEnd();
            } else if (currentItem >= count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
                stopFlingAtEnd();
            }
        }
        invalidate();
    }

    private void stopFlingAtEnd() {
        // Only a fling is cut short; a settling animation already running is left to finish.
        if (!isJustifying && !scroller.isFinished()) {
            scroller.forceFinished(true);
            justify();
        }
    }

    /**
     * Settles the wheel on the nearest row, then reports the end of the scroll.
     */
    private void justify() {
        // Scrolls from 0 to -offset, so computeScroll's deltas through doScroll bring the offset
        // back to zero.
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            isJustifying = true;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLL_DURATION);
            postInvalidateOnAnimation();
        } else {
            // A tiny offset is snapped to zero and the scroll ends at once.
            scrollingOffset = 0;
            isJustifying = false;
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        // Called on every draw, so it does nothing while no animation runs.
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        int delta = currY - lastScrollY;
        lastScrollY = currY;
        if (delta != 0) {
            doScroll(delta);
        }
        // When settling ends, the scroll is finished; when a fling ends, the remainder is settled.
        if (scroller.isFinished()) {
            if (isJustifying) {
                scrollingOffset = 0;
                isJustifying = false;
                finishScrolling();
            } else {
                justify();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }
}
