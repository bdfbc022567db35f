/*
 * Keeps the state of the load-more footer and shows it through one footer row of its adapter. Each
 * state change stores the new status, asks the adapter for the footer's position and calls
 * notifyItemChanged on it. RecyclerView then rebinds that row, and EventFooter.onBindView swaps
 * the container's child for the view of the current status. The adapter drives the state through
 * the EventDelegate methods. The listeners' show callbacks are posted from the bind, and
 * isLoadingMore keeps onMoreShow from firing twice for one page.
 */
package com.calrilor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The load-more footer of a RecyclerArrayAdapter. Nothing is shown until data is added; then the
 * footer shows the "more" view while further pages may come, the "no more" view when the list has
 * ended, or the error view when loading failed.
 */
class DefaultEventDelegate implements EventDelegate {

    /**
     * These values pick which view onBindView puts in the footer; STATUS_INITIAL adds no child, so
     * the wrap_content container takes no height.
     */
    private static final int STATUS_INITIAL = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;
    private static final int STATUS_ERROR = 3;

    private final RecyclerArrayAdapter adapter;
    private final EventFooter footer = new EventFooter();

    /**
     * Set only by setMore. Without it, addData goes straight to the "no more" state: for example,
     * after setNoMore alone, an addAll of 20 items shows the "no more" view.
     */
    private boolean hasMore;
    private int status = STATUS_INITIAL;
    /**
     * True from the moment the "more" view asked for a page until data, clear, stop, pause or
     * resume arrives, so one page is asked for only once.
     */
    private boolean isLoadingMore;

    /**
     * Each state has either a View or a layout res, and the setter called last wins, because each
     * setter clears the other one (view to null or res to 0).
     */
    private View moreView;
    private int moreRes;
    private RecyclerArrayAdapter.OnMoreListener onMoreListener;
    private View noMoreView;
    private int noMoreRes;
    private RecyclerArrayAdapter.OnNoMoreListener onNoMoreListener;
    private View errorView;
    private int errorRes;
    private RecyclerArrayAdapter.OnErrorListener onErrorListener;

    DefaultEventDelegate(RecyclerArrayAdapter adapter) {
        this.adapter = adapter;
    }

    RecyclerArrayAdapter.ItemView getFooter() {
        return footer;
    }

    @Override
    public void addData(int length) {
        // Cleared before the status check, so even data that leaves the footer as it is lets a
        // later "more" bind ask for a page again.
        isLoadingMore = false;
        // In the error or "no more" state, new rows leave the footer unchanged; it moves again
        // only through clear, pauseLoadMore, resumeLoadMore or stopLoadMore. For example, rows
        // added after stopMore keep the "no more" view.
        if (status != STATUS_INITIAL && status != STATUS_MORE) {
            return;
        }
        if (length == 0) {
            // Nothing came: the list has ended.
            setStatus(STATUS_NOMORE);
        } else {
            setStatus(hasMore ? STATUS_MORE : STATUS_NOMORE);
        }
    }

    @Override
    public void clear() {
        isLoadingMore = false;
        // Goes back to showing nothing but keeps hasMore, so after a clear the next addData of
        // some rows shows "more" again if setMore was called.
        status = STATUS_INITIAL;
        notifyFooter();
    }

    @Override
    public void pauseLoadMore() {
        isLoadingMore = false;
        setStatus(STATUS_ERROR);
    }

    @Override
    public void resumeLoadMore() {
        isLoadingMore = false;
        setStatus(STATUS_MORE);
    }

    @Override
    public void stopLoadMore() {
        isLoadingMore = false;
        setStatus(STATUS_NOMORE);
    }

    @Override
    public void setMore(View view, RecyclerArrayAdapter.OnMoreListener listener) {
        this.moreView = view;
        this.moreRes = 0;
        setMoreListener(listener);
    }

    @Override
    public void setMore(int res, RecyclerArrayAdapter.OnMoreListener listener) {
        this.moreView = null;
        this.moreRes = res;
        setMoreListener(listener);
    }

    private void setMoreListener(RecyclerArrayAdapter.OnMoreListener listener) {
        this.onMoreListener = listener;
        this.hasMore = true;
        // Data that is already there counts as a first page.
        if (adapter.getCount() > 0 && status == STATUS_INITIAL) {
            setStatus(STATUS_MORE);
        }
    }

    @Override
    public void setNoMore(View view, RecyclerArrayAdapter.OnNoMoreListener listener) {
        this.noMoreView = view;
        this.noMoreRes = 0;
        this.onNoMoreListener = listener;
    }

    @Override
    public void setNoMore(int res, RecyclerArrayAdapter.OnNoMoreListener listener) {
        this.noMoreView = null;
        this.noMoreRes = res;
        this.onNoMoreListener = listener;
    }

    @Override
    public void setErrorMore(View view, RecyclerArrayAdapter.OnErrorListener listener) {
        this.errorView = view;
        this.errorRes = 0;
        this.onErrorListener = listener;
    }

    @Override
    public void setErrorMore(int res, RecyclerArrayAdapter.OnErrorListener listener) {
        this.errorView = null;
        this.errorRes = res;
        this.onErrorListener = listener;
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        notifyFooter();
    }

    private void notifyFooter() {
        // getFooterPosition gives -1 when the footer is not among the adapter's footers, and no
        // change is announced then.
        int position = adapter.getFooterPosition(footer);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The view given for a state, or one inflated from its layout, or null when the state has none.
     */
    private static View stateView(ViewGroup container, View view, int res) {
        if (view != null) {
            // A View can have only one parent, and the same given view is reused on every bind, so
            // it is first taken out of the container it was last added to.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        if (res != 0) {
            // It is inflated against the container with attachToRoot false, so the layout's params
            // are kept while the view is added only at the end of onBindView.
            return LayoutInflater.from(container.getContext()).inflate(res, container, false);
        }
        return null;
    }

    private class EventFooter implements RecyclerArrayAdapter.ItemView {

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout container = new FrameLayout(parent.getContext());
            // The params are set here, so the adapter keeps them instead of adding its own.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void onBindView(View headerView) {
            final ViewGroup container = (ViewGroup) headerView;
            // The holder is rebound on each status change, so the previous state's view is removed
            // before the new one is added.
            container.removeAllViews();
            View child = null;
            switch (status) {
                case STATUS_MORE:
                    child = stateView(container, moreView, moreRes);
                    if (child != null) {
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMoreListener != null) {
                                    onMoreListener.onMoreClick();
                                }
                            }
                        });
                    }
                    if (!isLoadingMore && onMoreListener != null) {
                        isLoadingMore = true;
                        // Run after the layout pass, as the listener may change the adapter.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                // Status is checked again when the runnable runs, because a
                                // stopLoadMore or pauseLoadMore in between means no page should be
                                // asked for.
                                if (status == STATUS_MORE && onMoreListener != null) {
                                    onMoreListener.onMoreShow();
                                }
                            }
                        });
                    }
                    break;
                case STATUS_NOMORE:
                    child = stateView(container, noMoreView, noMoreRes);
                    if (child != null) {
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onNoMoreListener != null) {
                                    onNoMoreListener.onNoMoreClick();
                                }
                            }
                        });
                    }
                    // Unlike onMoreShow, onNoMoreShow and onErrorShow have no flag and are posted
                    // on every bind of their state.
                    if (onNoMoreListener != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                onNoMoreListener.onNoMoreShow();
                            }
                        });
                    }
                    break;
                case STATUS_ERROR:
                    child = stateView(container, errorView, errorRes);
                    if (child != null) {
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onErrorListener != null) {
                                    onErrorListener.onErrorClick();
                                }
                            }
                        });
                    }
                    if (onErrorListener != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                onErrorListener.onErrorShow();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            if (child != null) {
                container.addView(child);
            }
        }
    }
}
