/*
 * Connects RefundActivity's layout to its fields and click handlers. The constructors look up each
 * required view by id under a root view and store it in the matching activity field. They also
 * attach debouncing click listeners that forward taps on the refund-amount text to the activity's
 * refundMoney method and taps on the commit button to its commintApply method. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Both clickable views are also kept here, because unbind nulls the activity fields before it
   * removes the listeners.
   */
  private View viewTvRefundMoney;
  private View viewBtnCommitApply;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType throws and names
    // the field, so a layout change fails here instead of leaving a null field.
    target.spinnerRefundType = Utils.findRequiredViewAsType(source, R.id.spinner_refund_type, "field 'spinnerRefundType'", Spinner.class);
    target.llRefundType = Utils.findRequiredViewAsType(source, R.id.ll_refund_type, "field 'llRefundType'", LinearLayout.class);
    target.spinnerReceiveStatus = Utils.findRequiredViewAsType(source, R.id.spinner_receive_status, "field 'spinnerReceiveStatus'", Spinner.class);
    target.llReceiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_receive_status, "field 'llReceiveStatus'", LinearLayout.class);
    target.spinnerRefundReason = Utils.findRequiredViewAsType(source, R.id.spinner_refund_reason, "field 'spinnerRefundReason'", Spinner.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    View view;
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney' and method 'refundMoney'");
    target.tvRefundMoney = Utils.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    viewTvRefundMoney = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap calls refundMoney once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundMoney(v);
      }
    });
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.etRefundNote = Utils.findRequiredViewAsType(source, R.id.et_refund_note, "field 'etRefundNote'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_apply, "field 'btnCommitApply' and method 'commintApply'");
    target.btnCommitApply = Utils.castView(view, R.id.btn_commit_apply, "field 'btnCommitApply'", Button.class);
    viewBtnCommitApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commintApply(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerRefundType = null;
    target.llRefundType = null;
    target.spinnerReceiveStatus = null;
    target.llReceiveStatus = null;
    target.spinnerRefundReason = null;
    target.llRefundReason = null;
    target.etRefundMoney = null;
    target.tvRefundMoney = null;
    target.llRefundMoney = null;
    target.etRefundNote = null;
    target.recyclerView = null;
    target.btnCommitApply = null;

    // The listeners are cleared through the stored views, which also drops the anonymous
    // listeners' reference to the activity.
    viewTvRefundMoney.setOnClickListener(null);
    viewTvRefundMoney = null;
    viewBtnCommitApply.setOnClickListener(null);
    viewBtnCommitApply = null;
  }
}
