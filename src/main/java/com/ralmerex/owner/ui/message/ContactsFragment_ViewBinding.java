/*
 * Finds ContactsFragment's views by id under the fragment's root and assigns them into its fields,
 * then clears them on unbind. Each lookup is required and checked against its view type, so a
 * layout missing one of these ids, or using another view type for it, fails as soon as binding
 * runs.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RecyclerSideBar;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * source is the root the six views are searched under; each must exist there with the expected
   * type.
   */
  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.nsvNoneTips = Utils.findRequiredViewAsType(source, R.id.nsv_message_contacts_tips, "field 'nsvNoneTips'", NestedScrollView.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_message_contacts_wrapper, "field 'llWrapper'", LinearLayout.class);
    target.rvContactsMember = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'rvContactsMember'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvContactsDialog = Utils.findRequiredViewAsType(source, R.id.tv_message_contacts_dialog, "field 'tvContactsDialog'", TextView.class);
    target.rvsContactsSideBar = Utils.findRequiredViewAsType(source, R.id.rvs_message_contacts_sidebar, "field 'rvsContactsSideBar'", RecyclerSideBar.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException. The
   * nulled fields stop the fragment holding on to its views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvNoneTips = null;
    target.llWrapper = null;
    target.rvContactsMember = null;
    target.swipeToLoadLayout = null;
    target.tvContactsDialog = null;
    target.rvsContactsSideBar = null;
  }
}
