/*
 * Looks up thirteen views of the message search screen by id and stores each one in a field of
 * SearchMessageActivity, then clears those fields again when unbound. The one-argument constructor
 * uses the activity window's decor view as the root and passes it to the two-argument constructor,
 * which does all the lookups. Each lookup also checks the view's type, so the layout has to
 * contain every id with a matching widget class. unbind nulls the same thirteen fields, and it can
 * run only once for each binding object.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared, and unbind
   * checks this value to detect a second call.
   */
  private SearchMessageActivity target;

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_message_search_keyword, "field 'etKeyword'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_message_search_clean, "field 'ivClean'", ImageView.class);
    target.tvCLose = Utils.findRequiredViewAsType(source, R.id.tv_message_search_close, "field 'tvCLose'", TextView.class);
    target.llHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_message_search_history_title, "field 'llHistoryTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_search_title, "field 'tvTitle'", TextView.class);
    target.ivRemoveHistory = Utils.findRequiredViewAsType(source, R.id.iv_remove_history, "field 'ivRemoveHistory'", ImageView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_message_result_wrapper, "field 'llResult'", LinearLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_message_search_result, "field 'rvResult'", RecyclerView.class);
    target.llGroupWrapper = Utils.findRequiredViewAsType(source, R.id.ll_group_search_wrapper, "field 'llGroupWrapper'", LinearLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group_search_result, "field 'rvGroup'", RecyclerView.class);
    target.llContactWrapper = Utils.findRequiredViewAsType(source, R.id.ll_contact_search_wrapper, "field 'llContactWrapper'", LinearLayout.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact_search_result, "field 'rvContact'", RecyclerView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_search_message_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMessageActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that a new binding may have
    // set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the activity even though
    // the fields below are cleared through the local copy.
    this.target = null;

    // Nulling each view field lets the views be released after the activity's view hierarchy is
    // gone.
    target.etKeyword = null;
    target.ivClean = null;
    target.tvCLose = null;
    target.llHistoryTitle = null;
    target.tvTitle = null;
    target.ivRemoveHistory = null;
    target.llResult = null;
    target.rvResult = null;
    target.llGroupWrapper = null;
    target.rvGroup = null;
    target.llContactWrapper = null;
    target.rvContact = null;
    target.llTips = null;
  }
}
