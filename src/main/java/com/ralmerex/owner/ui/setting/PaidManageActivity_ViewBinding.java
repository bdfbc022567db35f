/*
 * Wires PaidManageActivity's two row click handlers to views in its layout and detaches them in
 * unbind. No activity fields are bound; the two row references exist only so that unbind can clear
 * their listeners. Both rows must be in the layout because findRequiredView fails otherwise.
 * unbind throws if it is called twice.
 */
package com.ralmerex.owner.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PaidManageActivity_ViewBinding implements Unbinder {
  private PaidManageActivity target;

  private View relForgetPaidPswView;

  private View relUpdatePaidPswView;

  @UiThread
  public PaidManageActivity_ViewBinding(PaidManageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidManageActivity_ViewBinding(final PaidManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_forget_paid_psw, "method 'forgetPaidPswOnClick'");
    relForgetPaidPswView = view;
    // The debouncing listener drops a rapid second tap, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPaidPswOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_update_paid_psw, "method 'uodatePaidPswOnClick'");
    relUpdatePaidPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uodatePaidPswOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidManageActivity target = this.target;
    // Clearing target first makes any repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    relForgetPaidPswView.setOnClickListener(null);
    relForgetPaidPswView = null;

    relUpdatePaidPswView.setOnClickListener(null);
    relUpdatePaidPswView = null;
  }
}
