/*
 * Binds ConversationFragment's list and empty-state text to rv_conversation_list and
 * tv_conversation_empty, and nulls both in unbind. After unbind, the fragment's refresh returns
 * early because rvConversation is null.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Only the form that takes the root view is offered, since a fragment has no window of its own
   * to search.
   */
  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation_list, "field 'rvConversation'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_conversation_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws above, before anything is nulled.
    this.target = null;

    target.rvConversation = null;
    target.tvEmpty = null;
  }
}
