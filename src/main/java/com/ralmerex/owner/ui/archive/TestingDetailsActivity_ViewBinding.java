/*
 * Connects TestingDetailsActivity's list and two toolbar text fields to its layout. It also sends
 * clicks on the right-side text area and the back view to the activity's onViewClicked. Those two
 * clickable views have no field in the activity and are held only by this binding.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class TestingDetailsActivity_ViewBinding implements Unbinder {
  private TestingDetailsActivity target;

  private View viewLinearRightText;

  private View viewBack;

  @UiThread
  public TestingDetailsActivity_ViewBinding(TestingDetailsActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingDetailsActivity_ViewBinding(final TestingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    // This view is looked up only to attach a listener; the description names the method, not a
    // field.
    view = Utils.findRequiredView(source, R.id.linear_right_text, "method 'onViewClicked'");
    viewLinearRightText = view;
    // Debounced, so a fast repeated tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view shares the same handler, so onViewClicked must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    TestingDetailsActivity target = this.target;
    // A repeated unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;

    // Detaching the listeners frees the activity they capture; these views are the binding's only
    // link to them.
    viewLinearRightText.setOnClickListener(null);
    viewLinearRightText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
