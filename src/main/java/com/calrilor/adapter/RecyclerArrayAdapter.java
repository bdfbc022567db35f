package com.calrilor.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of T, shown as header views, one row per item and footer views. The last
 * footer is the load-more footer once setMore, setNoMore or setError is called: it shows the "more"
 * view (and asks the OnLoadMoreListener for the next page when it comes into sight), the "no more"
 * view after stopMore, or the error view after pauseMore. Rows are made by OnCreateViewHolder and
 * filled through BaseViewHolder.setData, or OnBindViewHolder when a subclass overrides it.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mObjects;
    protected EventDelegate mEventDelegate;
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;

    /**
     * A header or footer row: onCreateView makes its view, onBindView is called each time it is
     * shown.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    /**
     * Row taps: position is the index in the data (headers not counted), data is the item there.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * Gives header and footer rows the whole width of a grid and every item one column.
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int mMaxCount;

        public GridSpanSizeLookup(int maxCount) {
            this.mMaxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            if (position < headers.size()) {
                return mMaxCount;
            }
            if (position >= headers.size() + mObjects.size()) {
                return mMaxCount;
            }
            return 1;
        }
    }

    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return new GridSpanSizeLookup(maxCount);
    }

    public RecyclerArrayAdapter(Context context) {
        this.mObjects = new ArrayList<>();
    }

    EventDelegate getEventDelegate() {
        if (mEventDelegate == null) {
            DefaultEventDelegate delegate = new DefaultEventDelegate(this);
            footers.add(delegate.getFooter());
            mEventDelegate = delegate;
            notifyItemInserted(getItemCount() - 1);
        }
        return mEventDelegate;
    }

    /**
     * Position of the given footer row in the adapter.
     */
    int getFooterPosition(ItemView footer) {
        int index = footers.indexOf(footer);
        return index < 0 ? -1 : headers.size() + mObjects.size() + index;
    }

    // ---------------- load-more footer ----------------

    public void setMore(final int res, final OnLoadMoreListener listener) {
        getEventDelegate().setMore(res, new LoadMoreWrapper(listener));
    }

    public void setMore(final View view, final OnLoadMoreListener listener) {
        getEventDelegate().setMore(view, new LoadMoreWrapper(listener));
    }

    public void setNoMore(final int res) {
        getEventDelegate().setNoMore(res, null);
    }

    public void setNoMore(final int res, OnNoMoreListener listener) {
        getEventDelegate().setNoMore(res, listener);
    }

    public void setError(final int res, OnErrorListener listener) {
        getEventDelegate().setErrorMore(res, listener);
    }

    /**
     * No further pages: the footer shows the "no more" view.
     */
    public void stopMore() {
        getEventDelegate().stopLoadMore();
    }

    /**
     * Loading failed: the footer shows the error view until resumeMore.
     */
    public void pauseMore() {
        getEventDelegate().pauseLoadMore();
    }

    /**
     * Shows the "more" view again, which asks for the next page when it is in sight.
     */
    public void resumeMore() {
        getEventDelegate().resumeLoadMore();
    }

    private static class LoadMoreWrapper implements OnMoreListener {
        private final OnLoadMoreListener listener;

        LoadMoreWrapper(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void onMoreShow() {
            if (listener != null) {
                listener.onLoadMore();
            }
        }

        @Override
        public void onMoreClick() {
        }
    }

    // ---------------- headers and footers ----------------

    public void addHeader(ItemView view) {
        if (view == null) {
            throw new NullPointerException("ItemView can't be null");
        }
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    /**
     * Adds a footer row; the load-more footer stays the last row.
     */
    public void addFooter(ItemView view) {
        if (view == null) {
            throw new NullPointerException("ItemView can't be null");
        }
        int index = footers.size();
        if (mEventDelegate != null) {
            index--;
        }
        footers.add(index, view);
        notifyItemInserted(headers.size() + mObjects.size() + index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---------------- data ----------------

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        if (mEventDelegate != null) {
            mEventDelegate.addData(1);
        }
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
        }
        // Announced even when empty: an EasyRecyclerView takes it as the answer to its request. The
        // first rows are announced as a new data set, so the list shows them from its top rather
        // than keeping the load-more footer (laid out alone before) where it was.
        if (count > 0 && mObjects.size() == count) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
        }
        // The footer is told after the rows are in, so its position is already the new one.
        if (mEventDelegate != null) {
            mEventDelegate.addData(count);
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        if (mEventDelegate != null) {
            mEventDelegate.clear();
        }
        mObjects.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy of the items.
     */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Number of data items, headers and footers not counted.
     */
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            return footers.get(dataPosition - mObjects.size()).hashCode();
        }
        return getViewType(dataPosition);
    }

    /**
     * View type of the item at this data position; 0 unless a subclass has several kinds of row.
     */
    public int getViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    // ---------------- holders ----------------

    private ItemView findItemView(int viewType) {
        for (ItemView view : headers) {
            if (view.hashCode() == viewType) {
                return view;
            }
        }
        for (ItemView view : footers) {
            if (view.hashCode() == viewType) {
                return view;
            }
        }
        return null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView itemView = findItemView(viewType);
        if (itemView != null) {
            View view = itemView.onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Header and footer rows span the whole width in a staggered grid too.
            if (view.getLayoutParams() instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            }
            return new StateViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                    mItemClickListener.onItemClick(v, position, mObjects.get(position));
                }
            }
        });
        return holder;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            footers.get(dataPosition - mObjects.size()).onBindView(holder.itemView);
            return;
        }
        OnBindViewHolder(holder, dataPosition);
    }

    /**
     * Fills the row of the given data position.
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    private static class StateViewHolder extends BaseViewHolder {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
