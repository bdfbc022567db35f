/*
 * Binds SeeEvaluateActivity2's four rating bars and content text view from a view tree and clears
 * them again in unbind. The tree is the activity's decor view by default. Each lookup is required,
 * so a layout that lacks one of the ids, or holds a view of another type under it, fails in the
 * constructor rather than later.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SeeEvaluateActivity2_ViewBinding implements Unbinder {
  private SeeEvaluateActivity2 target;

  @UiThread
  public SeeEvaluateActivity2_ViewBinding(SeeEvaluateActivity2 target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeEvaluateActivity2_ViewBinding(SeeEvaluateActivity2 target, View source) {
    this.target = target;

    target.ratingbarBigEncourage = Utils.findRequiredViewAsType(source, R.id.ratingbar_big_encourage, "field 'ratingbarBigEncourage'", RatingBar.class);
    target.ratingbarIntimateIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_intimate_index, "field 'ratingbarIntimateIndex'", RatingBar.class);
    target.ratingbarBenefitIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_benefit_index, "field 'ratingbarBenefitIndex'", RatingBar.class);
    target.ratingbarEfficiencyIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_efficiency_index, "field 'ratingbarEfficiencyIndex'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeEvaluateActivity2 target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbarBigEncourage = null;
    target.ratingbarIntimateIndex = null;
    target.ratingbarBenefitIndex = null;
    target.ratingbarEfficiencyIndex = null;
    target.tvContent = null;
  }
}
