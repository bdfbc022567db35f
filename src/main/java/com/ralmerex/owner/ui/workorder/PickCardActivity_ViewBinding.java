/*
 * Binds PickCardActivity's expandable list and routes clicks on the toolbar subtitle to its sure
 * method. unbind clears the list field and removes the listener.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PickCardActivity_ViewBinding implements Unbinder {
  private PickCardActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View subtitleView;

  @UiThread
  public PickCardActivity_ViewBinding(PickCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCardActivity_ViewBinding(final PickCardActivity target, View source) {
    this.target = target;

    target.elvCard = Utils.findRequiredViewAsType(source, R.id.elv_card, "field 'elvCard'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'sure'");
    subtitleView = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // cycled, so a quick double tap calls sure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCardActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCard = null;

    subtitleView.setOnClickListener(null);
    subtitleView = null;
  }
}
