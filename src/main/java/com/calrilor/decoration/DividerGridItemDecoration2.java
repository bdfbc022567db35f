package com.calrilor.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid dividers as DividerGridItemDecoration, but full-width rows (the headers and footers of a
 * grid) get none.
 */
public class DividerGridItemDecoration2 extends DividerGridItemDecoration {

    public DividerGridItemDecoration2(Context context, float dividerDp, int drawableId) {
        super(context, dividerDp, drawableId);
    }

    @Override
    protected boolean hasDivider(View view, RecyclerView parent) {
        return !isFullSpan(view, parent);
    }
}
