// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
