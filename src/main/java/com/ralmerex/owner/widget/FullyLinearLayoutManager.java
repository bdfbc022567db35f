package com.ralmerex.owner.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里时让 RecyclerView 高度包住全部条目的纵向布局：
 * 高度为 wrap_content 且外层不限高时，自动测量会布局并计入每一个条目
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
