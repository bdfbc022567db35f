/*
 * Binds PickCouponActivity to its layout: the constructor looks up the coupon list and the toolbar
 * subtitle view, and wires a debounced click on the subtitle to target.sure. unbind releases both
 * views so the activity no longer holds them, and it may run only once per binding.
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

public class PickCouponActivity_ViewBinding implements Unbinder {
  private PickCouponActivity target;

  /**
   * Kept so that unbind can remove the click listener the constructor attached to the
   * R.id.toolbar_subtitle view.
   */
  private View view2131297520;

  @UiThread
  public PickCouponActivity_ViewBinding(PickCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCouponActivity_ViewBinding(final PickCouponActivity target, View source) {
    this.target = target;

    View view;
    target.elvCoupon = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elvCoupon'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'sure'");
    view2131297520 = view;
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
    PickCouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCoupon = null;

    view2131297520.setOnClickListener(null);
    view2131297520 = null;
  }
}
