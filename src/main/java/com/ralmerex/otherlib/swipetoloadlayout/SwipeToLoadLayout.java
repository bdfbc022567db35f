/*
 * Moves header, target and footer together by one vertical offset instead of resizing anything.
 * onLayout places the header just above the target and the footer just below the padded area, all
 * shifted by mOffset, and setOffset moves all three by each change. One status value drives the
 * flow: negative values belong to the header side, positive values to the footer side, and 0 is
 * idle. Drags set the offset directly, while releases, programmatic calls and scroll-backs go
 * through one ValueAnimator whose uncancelled end runs the next step, such as calling a listener
 * or resetting a trigger.
 */
package com.ralmerex.otherlib.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmerex.owner.R;

/**
 * Pull down to refresh and pull up to load more around one scrolling child. Its children are the
 * refresh header (@id/swipe_refresh_header), the target list (@id/swipe_target, or else the one
 * other child) and the load-more footer (@id/swipe_load_more_footer); a missing header or footer is
 * replaced by a plain one with a spinner and a hint. Header and footer that implement SwipeTrigger,
 * SwipeRefreshTrigger or SwipeLoadMoreTrigger are told how the swipe goes. Releasing the header
 * fully drawn calls the OnRefreshListener, and so does setRefreshing(true); setRefreshing(false)
 * and setLoadingMore(false) take header and footer away again.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * The sign tells the side: every header state is below STATUS_DEFAULT and every footer state
     * above it. setRefreshing, setLoadingMore, scrollBack and onTouchEvent rely on this by testing
     * with < and > instead of listing the states.
     */
    private static final int STATUS_REFRESHING = -3;
    private static final int STATUS_RELEASE_TO_REFRESH = -2;
    private static final int STATUS_SWIPING_TO_REFRESH = -1;
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = 2;
    private static final int STATUS_LOADING_MORE = 3;

    /**
     * The content follows the finger at half its speed.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Duration in ms of every offset animation, whether it opens a header or footer or returns to
     * 0.
     */
    private static final int SCROLL_DURATION = 200;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_DEFAULT;
    /**
     * How far the target is moved: down (header shown) when positive, up (footer shown) when
     * negative.
     */
    private int mOffset;
    /**
     * The one running offset animation, or null when idle; starting a new animation cancels the
     * old one first.
     */
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    /**
     * startDragIfNeeded measures the slop from this ACTION_DOWN position. mLastY is the previous
     * event's Y, from which each drag step is measured.
     */
    private float mInitDownY;
    private float mLastY;
    /**
     * True from the moment a swipe starts until the finger lifts; while it is true,
     * onInterceptTouchEvent takes the gesture from the target.
     */
    private boolean mDragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are sorted by id. A child with neither the header nor the footer id becomes the
        // target only if none is set yet, while @id/swipe_target replaces any earlier choice.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == R.id.swipe_refresh_header) {
                mHeaderView = child;
            } else if (id == R.id.swipe_load_more_footer) {
                mFooterView = child;
            } else if (id == R.id.swipe_target || mTargetView == null) {
                mTargetView = child;
            }
        }
        // From here on mHeaderView and mFooterView are non-null, since a missing one is created
        // and added as a child.
        if (mHeaderView == null) {
            mHeaderView = new TriggerView(getContext(), true);
            addView(mHeaderView);
        }
        if (mFooterView == null) {
            mFooterView = new TriggerView(getContext(), false);
            addView(mFooterView);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.mLoadMoreEnabled = enabled;
    }

    /**
     * true: shows the header and calls the refresh listener, as a pull would; false: ends the
     * refresh and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Ignored while a swipe, refresh or load-more is under way.
            if (mStatus != STATUS_DEFAULT) {
                return;
            }
            // Passes through the release state so the trigger sees the same sequence as after a
            // drag: onPrepare here, then onRelease in startRefresh.
            mStatus = STATUS_RELEASE_TO_REFRESH;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
            // automatic true tells the trigger's onMove that no finger is moving it.
            startRefresh(true);
        } else if (mStatus < STATUS_DEFAULT) {
            // Reached for any header-side status, a drag still in progress included. onComplete
            // runs before the scroll-back, so the trigger shows its finished state while it slides
            // out.
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            scrollBack();
        }
    }

    /**
     * true: shows the footer and calls the load-more listener; false: ends the loading and hides
     * the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            // Also refused when load-more is disabled; setRefreshing has no such switch.
            if (mStatus != STATUS_DEFAULT || !mLoadMoreEnabled) {
                return;
            }
            mStatus = STATUS_RELEASE_TO_LOAD_MORE;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
            startLoadMore(true);
        } else if (mStatus > STATUS_DEFAULT) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            scrollBack();
        }
    }

    private int headerHeight() {
        // Measured height, so it is 0 before the first measure pass; onLayout sets the offset
        // again once sizes are known.
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
    }

    private void startRefresh(final boolean automatic) {
        // The status changes before the animation starts, so a second setRefreshing(true) or a new
        // drag during the slide is refused.
        mStatus = STATUS_REFRESHING;
        if (mHeaderView instanceof SwipeTrigger) {
            ((SwipeTrigger) mHeaderView).onRelease();
        }
        // Slides until the header is fully shown. The listener is called when that slide ends
        // uncancelled, or posted at once if the header already sits there.
        animateOffset(headerHeight(), automatic, new Runnable() {
            @Override
            public void run() {
                if (mHeaderView instanceof SwipeRefreshTrigger) {
                    ((SwipeRefreshTrigger) mHeaderView).onRefresh();
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore(final boolean automatic) {
        mStatus = STATUS_LOADING_MORE;
        if (mFooterView instanceof SwipeTrigger) {
            ((SwipeTrigger) mFooterView).onRelease();
        }
        // The negative target offset pulls the content up by the footer's height.
        animateOffset(-footerHeight(), automatic, new Runnable() {
            @Override
            public void run() {
                if (mFooterView instanceof SwipeLoadMoreTrigger) {
                    ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Moves the target back to its place and resets header and footer.
     */
    private void scrollBack() {
        // The side is read before the status is reset, because the sign of the old status is the
        // only record of which side was open.
        final View trigger = mStatus < STATUS_DEFAULT ? mHeaderView : mFooterView;
        mStatus = STATUS_DEFAULT;
        // The status is idle at once, so onMove reports the return as complete and a new swipe may
        // start while the content slides back.
        animateOffset(0, true, new Runnable() {
            @Override
            public void run() {
                if (trigger instanceof SwipeTrigger) {
                    ((SwipeTrigger) trigger).onReset();
                }
            }
        });
    }

    private void animateOffset(int to, final boolean automatic, final Runnable end) {
        // Cancelling makes the old animation's end listener skip its callback, so a replaced
        // refresh, load or reset never runs.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Already at the target, so there is no animation, but end still runs, posted to come
        // after the caller returns.
        if (to == mOffset) {
            if (end != null) {
                post(end);
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through setOffset with its change from the last frame, so
                // header, target and footer move together.
                setOffset((Integer) animation.getAnimatedValue(), automatic);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset, boolean automatic) {
        // Example: going from mOffset 40 to 55 moves all three views 15 px down without a new
        // layout pass.
        int delta = offset - mOffset;
        mOffset = offset;
        if (delta != 0) {
            if (mHeaderView != null) {
                mHeaderView.offsetTopAndBottom(delta);
            }
            if (mTargetView != null) {
                mTargetView.offsetTopAndBottom(delta);
            }
            if (mFooterView != null) {
                mFooterView.offsetTopAndBottom(delta);
            }
            invalidate();
        }
        // Offsets of 0 and above go to the header's trigger and negative ones to the footer's.
        View trigger = offset >= 0 ? mHeaderView : mFooterView;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove(offset, mStatus == STATUS_DEFAULT, automatic);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent gives; the children never make this view larger.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = Math.max(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), 0);
        int height = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);
        if (mTargetView != null) {
            // The target fills the padded area exactly, while header and footer get the same width
            // and their own natural height.
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // UNSPECIFIED lets header and footer report the height they want, which becomes the drag
        // distance needed to trigger them.
        int wrapHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrapHeight);
        }
        if (mFooterView != null) {
            mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrapHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A refresh asked for before the first layout shows its header once sizes are known.
        if (mAnimator == null) {
            if (mStatus == STATUS_REFRESHING) {
                mOffset = headerHeight();
            } else if (mStatus == STATUS_LOADING_MORE) {
                mOffset = -footerHeight();
            }
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The footer's top sits at the bottom of the padded area, so at mOffset 0 it lies just
        // below the target, as the header lies just above.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mHeaderView != null) {
            // The header's bottom touches the target's top. Example: for a 60 px header, mOffset 0
            // hides it above the target and mOffset 60 shows all of it.
            mHeaderView.layout(left, top + mOffset - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top + mOffset);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(),
                    top + mOffset + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            mFooterView.layout(left, top + height + mOffset, left + mFooterView.getMeasuredWidth(),
                    top + height + mOffset + mFooterView.getMeasuredHeight());
        }
    }

    /**
     * Starts a swipe when the finger moved past the touch slop in a direction the target cannot
     * scroll any further and a listener waits for that direction.
     */
    private boolean startDragIfNeeded(float y) {
        // Only starts from idle; a running refresh or load blocks new swipes until it scrolls
        // back.
        if (mStatus != STATUS_DEFAULT || mTargetView == null) {
            return false;
        }
        float dy = y - mInitDownY;
        // A positive dy means the finger moved down, and canScrollVertically(-1) false means the
        // target is at its top. Example: with slop 8, a down at 100 and a move to 110 give dy 10,
        // which starts a header swipe.
        if (dy > mTouchSlop && mRefreshListener != null && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && mLoadMoreListener != null && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
        } else {
            return false;
        }
        // Stops any scroll-back in progress so the drag continues from the current offset.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        // Drag steps are measured from here, so the slop distance itself never moves the content.
        mLastY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                mLastY = mInitDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Once dragging starts, returning true takes the rest of the gesture from the
                    // target, which then receives ACTION_CANCEL.
                    startDragIfNeeded(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                mLastY = mInitDownY;
                // Claiming DOWN keeps later events of a gesture that no child took coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getY());
                    // Until the slop is passed, moves change nothing on screen.
                    return true;
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Example: a finger 30 px below mLastY grows the offset by 15, due to DRAG_RATIO.
                int offset = mOffset + (int) (dy * DRAG_RATIO);
                if (mStatus < STATUS_DEFAULT) {
                    // The offset is clamped at 0, so a header drag turned back never reveals the
                    // footer. For a 60 px header, offset 59 stays swiping and 60 becomes
                    // release-to-refresh.
                    offset = Math.max(offset, 0);
                    mStatus = offset >= headerHeight() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                } else {
                    // The footer side works the same way with the sign reversed, so the offset
                    // stays at or below 0.
                    offset = Math.min(offset, 0);
                    mStatus = -offset >= footerHeight() ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                }
                setOffset(offset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release decides: far enough starts the action from the current offset,
                // otherwise the content slides back. An UP without a drag does nothing.
                if (mDragging) {
                    mDragging = false;
                    if (mStatus == STATUS_RELEASE_TO_REFRESH) {
                        startRefresh(false);
                    } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
                        startLoadMore(false);
                    } else {
                        scrollBack();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The header or footer used when the layout gives none: a spinner and a hint that follows the
     * swipe.
     */
    private static class TriggerView extends LinearLayout implements SwipeTrigger, SwipeRefreshTrigger, SwipeLoadMoreTrigger {

        private final boolean isHeader;
        private final ProgressBar progressBar;
        private final TextView hintView;

        TriggerView(Context context, boolean isHeader) {
            super(context);
            this.isHeader = isHeader;
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            // The view is 60 dp tall. The minimum height keeps that height under the UNSPECIFIED
            // measure in onMeasure, which makes 60 dp the trigger distance.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            setMinimumHeight(height);
            // The spinner is a square half the view's height, and the hint's left padding is a
            // third of that.
            int size = height / 2;
            progressBar = new ProgressBar(context);
            progressBar.setVisibility(GONE);
            addView(progressBar, new LayoutParams(size, size));
            hintView = new TextView(context);
            hintView.setTextColor(Color.parseColor("#999999"));
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hintView.setPadding(size / 3, 0, 0, 0);
            addView(hintView);
            // Sets the idle hint text at construction.
            onReset();
        }

        @Override
        public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
            // The hint changes only during a finger drag: not on the way back, not on programmatic
            // moves and not while the spinner shows.
            if (isComplete || automatic || progressBar.getVisibility() == VISIBLE) {
                return;
            }
            // Compares the absolute distance with its own height, the same threshold onTouchEvent
            // uses for the release states.
            boolean reached = Math.abs(yScrolled) >= getMeasuredHeight();
            if (isHeader) {
                hintView.setText(reached ? "释放刷新" : "下拉刷新");
            } else {
                hintView.setText(reached ? "释放加载更多" : "上拉加载更多");
            }
        }

        @Override
        public void onRelease() {
            // The spinner stays visible until onComplete or onReset hides it, and meanwhile onMove
            // leaves the text alone.
            progressBar.setVisibility(VISIBLE);
            hintView.setText(isHeader ? "正在刷新..." : "正在加载...");
        }

        @Override
        public void onComplete() {
            progressBar.setVisibility(GONE);
            hintView.setText(isHeader ? "刷新完成" : "加载完成");
        }

        /**
         * Left empty, like onRefresh and onLoadMore below; this view shows state only through
         * onMove, onRelease, onComplete and onReset.
         */
        @Override
        public void onPrepare() {
        }

        @Override
        public void onReset() {
            progressBar.setVisibility(GONE);
            hintView.setText(isHeader ? "下拉刷新" : "上拉加载更多");
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    }
}
