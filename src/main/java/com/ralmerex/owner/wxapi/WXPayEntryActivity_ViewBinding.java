/*
 * Connects WXPayEntryActivity to its layout. It fills tvPaidStatus and sends clicks on the
 * complete button to wxCompleteOnClick(), and unbind() releases both.
 */
package com.ralmerex.owner.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View viewBtnWxPaidComplete;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches the activity's whole window, with the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // Throws if a required view is missing from the layout; the string names the field for the
    // error message.
    target.tvPaidStatus = Utils.findRequiredViewAsType(source, R.id.tv_paid_status, "field 'tvPaidStatus'", TextView.class);
    viewBtnWxPaidComplete = Utils.findRequiredView(source, R.id.btn_wx_paid_complete, "method 'wxCompleteOnClick'");
    // The debouncing listener ignores clicks that arrive in rapid succession.
    viewBtnWxPaidComplete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.wxCompleteOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind() fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaidStatus = null;

    viewBtnWxPaidComplete.setOnClickListener(null);
    viewBtnWxPaidComplete = null;
  }
}
