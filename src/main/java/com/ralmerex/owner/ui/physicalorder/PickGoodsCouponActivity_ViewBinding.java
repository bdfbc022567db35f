/*
 * Binds the coupon-picking screen for Butter Knife. It finds the required ExpandableListView and
 * routes clicks on the toolbar subtitle to sure through a debouncing listener. unbind may run
 * once: it clears the list field, detaches the subtitle's listener and throws
 * IllegalStateException on any later call.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PickGoodsCouponActivity_ViewBinding implements Unbinder {
  private PickGoodsCouponActivity target;

  /**
   * Kept only so unbind can detach the listener; the subtitle view is not stored on the activity.
   */
  private View toolbarSubtitleView;

  @UiThread
  public PickGoodsCouponActivity_ViewBinding(PickGoodsCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickGoodsCouponActivity_ViewBinding(final PickGoodsCouponActivity target, View source) {
    this.target = target;

    View view;
    target.elvCoupon = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elvCoupon'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'sure'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickGoodsCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCoupon = null;

    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
