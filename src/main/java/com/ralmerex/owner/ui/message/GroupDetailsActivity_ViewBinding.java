/*
 * Connects GroupDetailsActivity's view fields, including the title bar's back button and title
 * text, to the views in its layout, and releases them again. The constructor assigns each
 * looked-up view to its field. unbind nulls them all and can run only once per binding.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.SwitchView;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
    private GroupDetailsActivity target;

    @UiThread
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
        // Uses the window's decor view as the root, so the title bar and the page content are both
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target, View source) {
        this.target = target;

        // Every lookup is required and typed. A missing id, or a view that is not of the given
        // class, fails at once with the field name in the message.
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.btn_page_title_left, "field 'ivTitleBack'", Button.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_center, "field 'tvTitleCenter'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvName'", TextView.class);
        target.tvMembersCount = Utils.findRequiredViewAsType(source, R.id.tv_group_members_count, "field 'tvMembersCount'", TextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvMembers'", RecyclerView.class);
        target.svBlockMessage = Utils.findRequiredViewAsType(source, R.id.sv_block_message, "field 'svBlockMessage'", SwitchView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_group_history, "field 'llHistory'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailsActivity target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleCenter = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvMembersCount = null;
        target.rvMembers = null;
        target.svBlockMessage = null;
        target.llHistory = null;
        target.btnDelete = null;
    }
}
