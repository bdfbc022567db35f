/*
 * Connects EvaluateActivity2's annotated fields and its commit handler to views found under a
 * source view, and unbind undoes both. The one-argument constructor uses the activity's decor view
 * as that source. Each lookup is required, so a missing id or a wrong view type fails at bind time
 * with the quoted field or method name. unbind clears the fields and the click listener, and it
 * may be called only once.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class EvaluateActivity2_ViewBinding implements Unbinder {
  private EvaluateActivity2 target;

  /**
   * Kept only so that unbind can detach the commit click listener.
   */
  private View btnCommitView;

  @UiThread
  public EvaluateActivity2_ViewBinding(EvaluateActivity2 target) {
    // Searching from the decor view finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity2_ViewBinding(final EvaluateActivity2 target, View source) {
    this.target = target;

    View view;
    target.ratingbarBigEncourage = Utils.findRequiredViewAsType(source, R.id.ratingbar_big_encourage, "field 'ratingbarBigEncourage'", RatingBar.class);
    target.ratingbarIntimateIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_intimate_index, "field 'ratingbarIntimateIndex'", RatingBar.class);
    target.ratingbarBenefitIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_benefit_index, "field 'ratingbarBenefitIndex'", RatingBar.class);
    target.ratingbarEfficiencyIndex = Utils.findRequiredViewAsType(source, R.id.ratingbar_efficiency_index, "field 'ratingbarEfficiencyIndex'", RatingBar.class);
    target.etEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'etEvaluateContent'", EditText.class);
    target.tvStrLength = Utils.findRequiredViewAsType(source, R.id.tv_str_length, "field 'tvStrLength'", TextView.class);
    // The button has no field, so only the plain view is fetched to attach the handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'CommitOnClick'");
    btnCommitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, which damps a double tap that would otherwise submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CommitOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity2 target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbarBigEncourage = null;
    target.ratingbarIntimateIndex = null;
    target.ratingbarBenefitIndex = null;
    target.ratingbarEfficiencyIndex = null;
    target.etEvaluateContent = null;
    target.tvStrLength = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
