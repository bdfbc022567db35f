/*
 * Connects OrderDetailActivity2's annotated view fields and two click handlers to views found
 * under a source view, and unbind undoes both. The one-argument constructor uses the activity's
 * decor view as the source. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time with the quoted field or method name. The paid button serves as both a field and a
 * click target, while the toolbar subtitle has only a handler. unbind nulls every field and both
 * listeners, and it may be called only once.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.StepsView;

public class OrderDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity2 target;

  /**
   * Kept only so that unbind can detach the paid button's listener.
   */
  private View btnPaidView;

  /**
   * Kept only so that unbind can detach the subtitle's listener.
   */
  private View toolbarSubtitleView;

  @UiThread
  public OrderDetailActivity2_ViewBinding(OrderDetailActivity2 target) {
    // The decor view covers the whole window, so the toolbar subtitle id can be found as well as
    // the content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity2_ViewBinding(final OrderDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is missing or its view is not of the given class, and the message
    // quotes the field named here.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Several field names differ from their ids, so renaming either one has to be matched in both
    // the binding and its unbind.
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.order_service_list, "field 'tvOrderService'", TextView.class);
    target.tvOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.order_service_time, "field 'tvOrderServiceTime'", TextView.class);
    target.tvOrderEmps = Utils.findRequiredViewAsType(source, R.id.order_emps, "field 'tvOrderEmps'", TextView.class);
    target.llPaidType = Utils.findRequiredViewAsType(source, R.id.ll_paid_type, "field 'llPaidType'", LinearLayout.class);
    target.tvOrderPaidType = Utils.findRequiredViewAsType(source, R.id.order_paid_type, "field 'tvOrderPaidType'", TextView.class);
    target.tvOrderPaidAmount = Utils.findRequiredViewAsType(source, R.id.order_paid_amount, "field 'tvOrderPaidAmount'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.order_note, "field 'tvOrderNote'", TextView.class);
    target.lineGood = Utils.findRequiredViewAsType(source, R.id.line_good, "field 'lineGood'", LinearLayout.class);
    target.lineCustom = Utils.findRequiredViewAsType(source, R.id.line_custom, "field 'lineCustom'", LinearLayout.class);
    // The layout must declare these lists as MyRecyclerView, or the typed lookup fails.
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'recycleViewGood'", MyRecyclerView.class);
    target.recycleViewCustom = Utils.findRequiredViewAsType(source, R.id.recyclerView_custom, "field 'recycleViewCustom'", MyRecyclerView.class);
    target.tvOrderOreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'tvOrderOreateTime'", TextView.class);
    target.relativeBottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relativeBottom'", RelativeLayout.class);
    target.tvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.order_paystatus, "field 'tvOrderPayStatus'", TextView.class);
    // The view is fetched once and then used in two ways: castView types it for the btnPaid field,
    // and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_paid, "field 'btnPaid' and method 'btnPaidOnClick'");
    target.btnPaid = Utils.castView(view, R.id.btn_paid, "field 'btnPaid'", Button.class);
    btnPaidView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap calls btnPaidOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnPaidOnClick(clickedView);
      }
    });
    target.tvStayPaid = Utils.findRequiredViewAsType(source, R.id.tv_stay_paid, "field 'tvStayPaid'", TextView.class);
    target.tvStayService = Utils.findRequiredViewAsType(source, R.id.tv_stay_service, "field 'tvStayService'", TextView.class);
    target.tvStayEndofpayment = Utils.findRequiredViewAsType(source, R.id.tv_stay_endofpayment, "field 'tvStayEndofpayment'", TextView.class);
    target.tvHasended = Utils.findRequiredViewAsType(source, R.id.tv_hasended, "field 'tvHasended'", TextView.class);
    // Bound as the StepsView type, so the layout must use that widget class for this id.
    target.mStepsView = Utils.findRequiredViewAsType(source, R.id.stepsView, "field 'mStepsView'", StepsView.class);
    // The subtitle has a handler but no field, so with a smaller source view passed to the
    // two-argument constructor, the toolbar must still be inside it.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'tvTitleRightOnClick'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvTitleRightOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and then cleared, so any later call fails the null check at the
    // next line.
    OrderDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderService = null;
    target.tvOrderServiceTime = null;
    target.tvOrderEmps = null;
    target.llPaidType = null;
    target.tvOrderPaidType = null;
    target.tvOrderPaidAmount = null;
    target.tvOrderNote = null;
    target.lineGood = null;
    target.lineCustom = null;
    target.recycleViewGood = null;
    target.recycleViewCustom = null;
    target.tvOrderOreateTime = null;
    target.relativeBottom = null;
    target.tvOrderPayStatus = null;
    target.btnPaid = null;
    target.tvStayPaid = null;
    target.tvStayService = null;
    target.tvStayEndofpayment = null;
    target.tvHasended = null;
    target.mStepsView = null;

    // The listeners are removed from the views kept in this object, so the views that were bound
    // no longer call into the activity after unbind.
    btnPaidView.setOnClickListener(null);
    btnPaidView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
