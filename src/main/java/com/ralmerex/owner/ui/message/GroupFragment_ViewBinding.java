/*
 * Butter Knife binding for GroupFragment. The constructor looks up four views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;

public  class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    @UiThread
    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type;
        // the quoted field name appears in that error.
        target.nsvNoneTips = Utils.findRequiredViewAsType(source, R.id.nsv_message_group_tips, "field 'nsvNoneTips'", NestedScrollView.class);
        target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_message_group_wrapper, "field 'llWrapper'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvNoneTips = null;
        target.llWrapper = null;
        target.swipeToLoadLayout = null;
        target.recyclerView = null;
    }
}
