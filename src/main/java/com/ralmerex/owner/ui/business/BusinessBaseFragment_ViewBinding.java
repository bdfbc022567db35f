/*
 * Looks up the fragment's two recycler views by id in the source view and assigns them to its
 * fields, failing if either is missing or of the wrong type.
 */
package com.ralmerex.owner.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class BusinessBaseFragment_ViewBinding implements Unbinder {
    private BusinessBaseFragment target;

    @UiThread
    public BusinessBaseFragment_ViewBinding(BusinessBaseFragment target, View source) {
        this.target = target;

        target.rvChildCate = Utils.findRequiredViewAsType(source, R.id.rv_child_cate, "field 'rvChildCate'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessBaseFragment target = this.target;
        // unbind clears the stored target first, so a second call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChildCate = null;
        target.rvContent = null;
    }
}
