/*
 * Draws the section headers over a RecyclerView. getItemOffsets reserves a header-sized gap before
 * each row that starts a section, and onDrawOver paints the header into that gap. onDrawOver also
 * pins the header of the first attached child, which the next section's header can push along.
 * Both passes get the header view from one HeaderViewCache, so the gap and the drawing share one
 * measured size. LinearOrientationProvider tells both passes which axis and direction to use, and
 * invalidateHeaders() empties the cache so the next pass rebuilds the views.
 */
package com.ralmerex.owner.callback;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmerex.owner.adapter.RecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Section headers of a list whose adapter is a RecyclerHeadersAdapter. Rows with the same header id
 * form a section; a header is drawn above the first row of each section, and the header of the
 * section at the top stays pinned there until the next header pushes it out. A negative header id
 * means the row has no header. Header views are cached by header id, so after the data changes the
 * caller drops them with invalidateHeaders().
 */
public class RecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    /**
     * Supplies the header ids, the item count and the header view holders that the cache binds.
     */
    private final RecyclerHeadersAdapter mAdapter;
    private final OrientationProvider mOrientationProvider;
    /**
     * Shared by getItemOffsets and onDrawOver, so a header is built and measured once and reused
     * by both passes until invalidateHeaders().
     */
    private final HeaderProvider mHeaderProvider;

    public RecyclerHeadersDecoration(RecyclerHeadersAdapter adapter) {
        this.mAdapter = adapter;
        this.mOrientationProvider = new LinearOrientationProvider();
        this.mHeaderProvider = new HeaderViewCache(adapter, mOrientationProvider);
    }

    /**
     * Drops the cached header views, so they are made again from the adapter's current data.
     */
    public void invalidateHeaders() {
        mHeaderProvider.invalidate();
    }

    private boolean hasHeader(int position) {
        // Id 0 still counts as a header; only negative ids mean none.
        return mAdapter.getHeaderId(position) >= 0;
    }

    /**
     * Whether the row starts a section: it is the first row, or its header id differs from the row
     * before it.
     */
    private boolean hasNewHeader(int position, boolean isReverse) {
        // Also rejects NO_POSITION (-1), which getChildAdapterPosition returns for a view that no
        // longer has an adapter position.
        if (position < 0 || position >= mAdapter.getItemCount() || !hasHeader(position)) {
            return false;
        }
        // In a reversed list the scan runs from the last position down, so a section starts at its
        // highest position.
        int first = isReverse ? mAdapter.getItemCount() - 1 : 0;
        if (position == first) {
            return true;
        }
        // Compared only with the neighbour: ids [5,5,7] give starts at 0 and 2 when not reversed,
        // and at 2 and 1 when reversed.
        int previous = position + (isReverse ? 1 : -1);
        return mAdapter.getHeaderId(previous) != mAdapter.getHeaderId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        boolean isReverse = mOrientationProvider.isReverseLayout(parent);
        if (!hasNewHeader(position, isReverse)) {
            return;
        }
        // May build and measure the header now, so the gap below uses its measured size.
        View header = mHeaderProvider.getHeader(parent, position);
        // The gap goes on the leading edge: top or left normally, bottom or right when reversed.
        // It is the header's height for vertical lists and its width for horizontal ones.
        if (mOrientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            if (isReverse) {
                outRect.bottom = header.getHeight();
            } else {
                outRect.top = header.getHeight();
            }
        } else {
            if (isReverse) {
                outRect.right = header.getWidth();
            } else {
                outRect.left = header.getWidth();
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount <= 0 || mAdapter.getItemCount() <= 0) {
            return;
        }
        boolean vertical = mOrientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL;
        boolean isReverse = mOrientationProvider.isReverseLayout(parent);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows without a header id are skipped even at index 0, so no pinned header is drawn
            // for them.
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            // Only the child at index 0 is pinned, and only in non-reversed lists. It gets its
            // section's header even when a section starts above it.
            boolean sticky = i == 0 && !isReverse;
            if (!sticky && !hasNewHeader(position, isReverse)) {
                continue;
            }
            View header = mHeaderProvider.getHeader(parent, position);
            int left;
            int top;
            if (vertical) {
                left = parent.getPaddingLeft();
                // The header sits in the gap from getItemOffsets: just above the child's top, or
                // at its bottom when reversed. Adding the rounded translation makes it follow the
                // row during item animations.
                top = isReverse ? child.getBottom() + Math.round(child.getTranslationY())
                        : child.getTop() + Math.round(child.getTranslationY()) - header.getHeight();
            } else {
                top = parent.getPaddingTop();
                left = isReverse ? child.getRight() + Math.round(child.getTranslationX())
                        : child.getLeft() + Math.round(child.getTranslationX()) - header.getWidth();
            }
            if (sticky) {
                // The top section's header stays at the top edge, pushed out by the next one.
                if (vertical) {
                    // Example: child top 30 and header height 50 give top -20; with top padding 0,
                    // max() moves it to 0 so the header stays pinned.
                    top = Math.max(top, parent.getPaddingTop());
                } else {
                    left = Math.max(left, parent.getPaddingLeft());
                }
                // Finds the first later child that starts a section; only that one can push the
                // pinned header.
                for (int j = i + 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    // false is passed because pinning only happens in non-reversed lists.
                    if (nextPosition == RecyclerView.NO_POSITION || !hasNewHeader(nextPosition, false)) {
                        continue;
                    }
                    // Ids are compared only with neighbours, so [5,7,5] gives two sections with id
                    // 5. A later start with the pinned id ends the search without pushing.
                    if (mAdapter.getHeaderId(nextPosition) == mAdapter.getHeaderId(position)) {
                        break;
                    }
                    View nextHeader = mHeaderProvider.getHeader(parent, nextPosition);
                    if (vertical) {
                        int nextTop = next.getTop() + Math.round(next.getTranslationY()) - nextHeader.getHeight();
                        // Example: pinned top 0, pinned height 50, next row top 80, next header
                        // height 40. Then nextTop is 40, which is under 50, so top becomes -10 and
                        // the pinned header slides up by 10.
                        if (nextTop < top + header.getHeight()) {
                            top = nextTop - header.getHeight();
                        }
                    } else {
                        int nextLeft = next.getLeft() + Math.round(next.getTranslationX()) - nextHeader.getWidth();
                        if (nextLeft < left + header.getWidth()) {
                            left = nextLeft - header.getWidth();
                        }
                    }
                    break;
                }
            }
            // The header is laid out at 0,0, so translating the canvas places it. save/restore
            // keeps the shift from moving anything drawn after it.
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Orientation and direction of the list's LinearLayoutManager (vertical when it has none).
     */
    private static class LinearOrientationProvider implements OrientationProvider {

        @Override
        public int getOrientation(RecyclerView view) {
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) manager).getOrientation();
            }
            // Any layout manager that is not a LinearLayoutManager is treated as vertical.
            return LinearLayoutManager.VERTICAL;
        }

        @Override
        public boolean isReverseLayout(RecyclerView view) {
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            // Layout managers that are not a LinearLayoutManager are never treated as reversed.
            return manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getReverseLayout();
        }
    }

    /**
     * Header views made by the adapter, measured to the list's width (or height) and kept by
     * header id.
     */
    private static class HeaderViewCache implements HeaderProvider {

        private final RecyclerHeadersAdapter mAdapter;
        private final OrientationProvider mOrientationProvider;
        /**
         * Keyed by header id and only emptied by invalidate(). Sections that share an id share one
         * view.
         */
        private final Map<Long, View> mHeaderViews = new HashMap<>();

        HeaderViewCache(RecyclerHeadersAdapter adapter, OrientationProvider orientationProvider) {
            this.mAdapter = adapter;
            this.mOrientationProvider = orientationProvider;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getHeader(RecyclerView parent, int itemPosition) {
            long headerId = mAdapter.getHeaderId(itemPosition);
            View header = mHeaderViews.get(headerId);
            if (header == null) {
                // Runs once per header id until invalidate(). The holder is not kept; only its
                // itemView is cached.
                RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
                // Bound with the position that asked first; later rows with the same id reuse that
                // binding.
                mAdapter.onBindHeaderViewHolder(holder, itemPosition);
                header = holder.itemView;
                // getChildMeasureSpec below reads these params. A view with none gets match-parent
                // width and wrap-content height.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                int widthSpec;
                int heightSpec;
                // Vertical: width exactly the parent's, height unconstrained so the header takes
                // its own height. Horizontal swaps the two.
                if (mOrientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                    heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                } else {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                    heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
                }
                // Subtracts the parent's padding. Example: match-parent width under EXACTLY 1080
                // with padding 16+16 gives EXACTLY 1048.
                int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                        parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
                int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                        parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
                header.measure(childWidth, childHeight);
                // The view is never attached to the list, so it is laid out at the origin here,
                // and onDrawOver moves it with a canvas translate.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                mHeaderViews.put(headerId, header);
            }
            return header;
        }

        @Override
        public void invalidate() {
            // Each header is rebuilt, rebound and remeasured on its next getHeader call.
            mHeaderViews.clear();
        }
    }
}
