/*
 * Connects ContactsPanelActivity's view fields to the views in its layout, and releases them
 * again. The constructor looks up each id under a root view and assigns it to the matching field.
 * unbind nulls every field and may be called only once per binding.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;

public class ContactsPanelActivity_ViewBinding implements Unbinder {
    private ContactsPanelActivity target;

    @UiThread
    public ContactsPanelActivity_ViewBinding(ContactsPanelActivity target) {
        // Uses the activity window's decor view as the root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsPanelActivity_ViewBinding(ContactsPanelActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of another type, fails here with an
        // error naming the field instead of leaving the field null.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contacts_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvName'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_contacts_gender, "field 'ivGender'", ImageView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_contacts_call, "field 'ivCall'", ImageView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_contacts_group, "field 'tvGroup'", TextView.class);
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_contacts_experience, "field 'tvExperience'", TextView.class);
        target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rv_contacts_labels, "field 'rvLabels'", RecyclerView.class);
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_contacts_message, "field 'btnMessage'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsPanelActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind call throws rather
        // than running again on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.ivGender = null;
        target.tvPhoneNumber = null;
        target.ivCall = null;
        target.tvGroup = null;
        target.tvExperience = null;
        target.rvLabels = null;
        target.btnMessage = null;
    }
}
