// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem. Its state is transient, so Gson neither reads nor writes it.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    /**
     * BRVAH's fields are not transient, so Gson would read and write them there.
     */
    protected transient boolean mExpandable = false;
    protected transient List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public void addAllSubItem(List<T> subItems) {
        if (subItems == null) {
            return;
        }
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.addAll(subItems);
    }
}
