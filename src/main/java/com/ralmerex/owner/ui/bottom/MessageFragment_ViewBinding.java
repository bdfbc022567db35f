/*
 * Connects MessageFragment's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source, checks the view's type and assigns it
 * to the matching field on the target. unbind sets all of those fields back to null so the
 * fragment stops holding its views, and it works once per binding.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.CustomViewPager;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
   * type. A layout that lacks any of these views therefore fails here, at bind time, instead of
   * causing a null later.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.llMessageSearch = Utils.findRequiredViewAsType(source, R.id.ll_message_search, "field 'llMessageSearch'", LinearLayout.class);
    target.ivMessageTabList = Utils.findRequiredViewAsType(source, R.id.iv_message_tab_list, "field 'ivMessageTabList'", ImageView.class);
    target.ivMessageTabContacts = Utils.findRequiredViewAsType(source, R.id.iv_message_tab_contacts, "field 'ivMessageTabContacts'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_message_container, "field 'mViewPager'", CustomViewPager.class);
    target.tvMessageTabList = Utils.findRequiredViewAsType(source, R.id.tv_message_tab_list, "field 'tvMessageTabList'", TextView.class);
    target.tvMessageTabContacts = Utils.findRequiredViewAsType(source, R.id.tv_message_tab_contacts, "field 'tvMessageTabContacts'", TextView.class);
    target.tvMessageTabCursor = Utils.findRequiredViewAsType(source, R.id.tv_message_tab_cursor, "field 'tvMessageTabCursor'", TextView.class);
    target.llMessageHide = Utils.findRequiredViewAsType(source, R.id.ll_message_hide, "field 'llMessageHide'", LinearLayout.class);
    target.llDecoration = Utils.findRequiredViewAsType(source, R.id.ll_tab_decoration, "field 'llDecoration'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind hits the
    // null check and throws instead of passing silently.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here mirror the ones set in the constructor, so a field added to one list
    // must also be added to the other.
    target.llMessageSearch = null;
    target.ivMessageTabList = null;
    target.ivMessageTabContacts = null;
    target.mViewPager = null;
    target.tvMessageTabList = null;
    target.tvMessageTabContacts = null;
    target.tvMessageTabCursor = null;
    target.llMessageHide = null;
    target.llDecoration = null;
    target.tvTitle = null;
  }
}
