/*
 * Looks up six views of WorkShowActivity by id and assigns them to the activity's fields: the
 * mileage, manual and record labels, the work list and the two payment labels. unbind nulls them
 * all. Only fields are bound, so there are no listeners to detach and no view references are kept
 * apart from the target.
 */
package com.ralmerex.owner.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class WorkShowActivity_ViewBinding implements Unbinder {
  private WorkShowActivity target;

  @UiThread
  public WorkShowActivity_ViewBinding(WorkShowActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkShowActivity_ViewBinding(WorkShowActivity target, View source) {
    this.target = target;

    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.rvWorkShow = Utils.findRequiredViewAsType(source, R.id.rv_work_show, "field 'rvWorkShow'", RecyclerView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvWorkPay = Utils.findRequiredViewAsType(source, R.id.tv_work_pay, "field 'tvWorkPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkShowActivity target = this.target;
    // Nulling target first makes unbind one-shot, so a repeated call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMileage = null;
    target.tvManual = null;
    target.tvRecord = null;
    target.rvWorkShow = null;
    target.tvPayAmount = null;
    target.tvWorkPay = null;
  }
}
