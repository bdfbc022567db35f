/*
 * Binds HotCarProductActivity's EasyRecyclerView field by id and clears it again on unbind. A
 * second unbind throws.
 */
package com.ralmerex.owner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class HotCarProductActivity_ViewBinding implements Unbinder {
    private HotCarProductActivity target;

    @UiThread
    public HotCarProductActivity_ViewBinding(HotCarProductActivity target) {
        // Without an explicit source, the view is looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotCarProductActivity_ViewBinding(HotCarProductActivity target, View source) {
        this.target = target;

        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCarProductActivity target = this.target;
        // The first unbind nulls target, so any later call fails here instead of silently
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyRecyclerView = null;
    }
}
