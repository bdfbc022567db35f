/*
 * Wires a PicCouponActivity to its layout: five views go into fields of the activity, and the
 * confirm view gets a click listener that forwards to target.sure. That view is kept in viewTvSure
 * so that unbind can detach the listener. unbind nulls the fields, removes the listener and
 * refuses a second call.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PicCouponActivity_ViewBinding implements Unbinder {
  private PicCouponActivity target;

  /**
   * Kept only for unbind; the activity has no field for this view.
   */
  private View viewTvSure;

  @UiThread
  public PicCouponActivity_ViewBinding(PicCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicCouponActivity_ViewBinding(final PicCouponActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.elvCoupon = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    viewTvSure = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // re-enables them, so a fast double tap calls sure once.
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
    PicCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.appbar = null;
    target.elvCoupon = null;

    // The anonymous listener captured the activity, so it is removed to stop the view from keeping
    // the activity reachable.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
