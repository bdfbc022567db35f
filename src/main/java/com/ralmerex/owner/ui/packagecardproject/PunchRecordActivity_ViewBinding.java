/*
 * Binds a PunchRecordActivity's swipe-to-load container, its list and a tip text into the
 * activity's fields, searching the whole window when only the activity is given. unbind nulls all
 * three and throws if repeated.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;

public class PunchRecordActivity_ViewBinding implements Unbinder {
  private PunchRecordActivity target;

  @UiThread
  public PunchRecordActivity_ViewBinding(PunchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchRecordActivity_ViewBinding(final PunchRecordActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found by id refresh_target, not by an id matching rvPunchRecord, so renaming
    // that id in the layout breaks this lookup.
    target.rvPunchRecord = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'rvPunchRecord'", RecyclerView.class);
    // All three views are required; any missing id stops construction with an exception.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.rvPunchRecord = null;
    target.tvTip = null;
  }
}
