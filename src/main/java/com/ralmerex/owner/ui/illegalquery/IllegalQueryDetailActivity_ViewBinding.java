/*
 * Binds IllegalQueryDetailActivity's list, toolbar and two toolbar title texts. It also forwards
 * clicks on the right-hand text container and on the toolbar itself to the activity's
 * onViewClicked(View). Both listeners share that one method, so the activity has to branch on the
 * clicked view's id. The private view fields exist only so unbind can clear those listeners.
 */
package com.ralmerex.owner.ui.illegalquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class IllegalQueryDetailActivity_ViewBinding implements Unbinder {
  private IllegalQueryDetailActivity target;

  private View viewLinearRightText;

  private View viewToolbar;

  @UiThread
  public IllegalQueryDetailActivity_ViewBinding(IllegalQueryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalQueryDetailActivity_ViewBinding(final IllegalQueryDetailActivity target, View source) {
    this.target = target;

    View view;
    // The list is found under the id easy_recycleview, not under an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_right_text, "method 'onViewClicked'");
    viewLinearRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is both a bound field and a click source, so it is found once, cast to Toolbar
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalQueryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTitle = null;

    // The listeners are cleared because the views can outlive this binding and would otherwise
    // still hold the activity.
    viewLinearRightText.setOnClickListener(null);
    viewLinearRightText = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
