/*
 * Finds each view ChatHistoryActivity uses under a root view and assigns it straight into the
 * activity's fields, then clears those fields on unbind. Every lookup is required and
 * type-checked, so a layout without one of these ids fails during binding rather than later in the
 * activity.
 */
package com.ralmerex.owner.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target, View source) {
    this.target = target;

    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_chat_history, "field 'lvHistory'", ListView.class);
    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_chat_history_first, "field 'btnFirst'", Button.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_chat_history_previous, "field 'btnPrevious'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_chat_history_next, "field 'btnNext'", Button.class);
    target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_chat_history_last, "field 'btnLast'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_chat_history_delete, "field 'btnDelete'", Button.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws. Nulling the fields drops
   * the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHistory = null;
    target.btnFirst = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.btnLast = null;
    target.btnDelete = null;
  }
}
