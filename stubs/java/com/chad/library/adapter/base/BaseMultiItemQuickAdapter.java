// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: a layout per item type, a header and a footer, and expandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    /** The header and footer rows take types that no item type (0 and up) takes. */
    private static final int HEADER_VIEW = -1;
    private static final int FOOTER_VIEW = -2;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private final SparseIntArray layouts = new SparseIntArray();
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        boolean first = getHeaderLayoutCount() == 0;
        mHeaderLayout = addTo(mHeaderLayout, header);
        if (first) {
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        boolean first = getFooterLayoutCount() == 0;
        mFooterLayout = addTo(mFooterLayout, footer);
        if (first) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private LinearLayout addTo(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(view);
        return layout;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < mData.size()) {
            return mData.get(index).getItemType();
        }
        return FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(mFooterLayout);
        } else {
            view = mLayoutInflater.inflate(layouts.get(viewType), parent, false);
        }
        // Always builds a plain BaseViewHolder cast to K, unlike BRVAH, which creates the
        // adapter's declared K subclass by reflection.
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    // ---- expandable items; positions are adapter positions, so they include the header ----

    @SuppressWarnings("unchecked")
    private IExpandable<T> expandableAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        T item = mData.get(index);
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /**
     * animate is ignored: every expand redraws the whole list with notifyDataSetChanged, where
     * BRVAH, when animating, notifies the changed row and the inserted range.
     */
    public int expand(int position, boolean animate) {
        int count = expandAt(position - getHeaderLayoutCount());
        notifyDataSetChanged();
        return count;
    }

    /** Shows the sub items of the item at index (and of those sub items already expanded). */
    private int expandAt(int index) {
        IExpandable<T> expandable = expandableAt(index);
        if (expandable == null) {
            return 0;
        }
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        mData.addAll(index + 1, subItems);
        int count = subItems.size();
        for (int i = index + 1; i < index + 1 + count; i++) {
            IExpandable<T> sub = expandableAt(i);
            if (sub != null && sub.isExpanded()) {
                sub.setExpanded(false);
                int added = expandAt(i);
                count += added;
                i += added;
            }
        }
        return count;
    }

    public void expandAll() {
        for (int i = 0; i < mData.size(); i++) {
            IExpandable<T> expandable = expandableAt(i);
            if (expandable != null && !expandable.isExpanded()) {
                expandAt(i);
            }
        }
        notifyDataSetChanged();
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /**
     * As with expand, animate is ignored and the whole list is redrawn; BRVAH notifies the removed
     * range when animating.
     */
    public int collapse(int position, boolean animate) {
        int count = collapseAt(position - getHeaderLayoutCount());
        notifyDataSetChanged();
        return count;
    }

    /** Removes the shown sub items of the item at index, and theirs; their expanded state is kept. */
    private int collapseAt(int index) {
        IExpandable<T> expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = 0;
        List<T> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (T sub : subItems) {
                int subIndex = index + 1;
                if (subIndex >= mData.size() || mData.get(subIndex) != sub) {
                    break;
                }
                count += collapseShown(subIndex) + 1;
                mData.remove(subIndex);
            }
        }
        expandable.setExpanded(false);
        return count;
    }

    private int collapseShown(int index) {
        IExpandable<T> expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = collapseAt(index);
        expandable.setExpanded(true);
        return count;
    }
}
