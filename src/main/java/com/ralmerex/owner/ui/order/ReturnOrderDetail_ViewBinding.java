/*
 * Wires a ReturnOrderDetail screen to its layout: the constructor looks up twenty-one views by id
 * and stores each one in a field of the target. It then attaches one click handler to three
 * buttons, and all three forward to the target's myOnClick. The three clickable views are also
 * kept in this object's fields so that unbind can detach their listeners later. Binding and
 * unbinding are marked for the UI thread. unbind may run only once per binding, and a second call
 * throws IllegalStateException.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class ReturnOrderDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value here marks the bindings as already cleared.
   */
  private ReturnOrderDetail target;

  /**
   * Kept only so that unbind can remove the click listener from the R.id.tv_contact_custom view.
   * The other two view fields serve the same purpose for their buttons.
   */
  private View view2131297626;

  private View view2131298101;

  private View view2131298001;

  @UiThread
  public ReturnOrderDetail_ViewBinding(ReturnOrderDetail target) {
    // Uses the window's decor view as the search root, so each id below is looked up anywhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderDetail_ViewBinding(final ReturnOrderDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the requested class. A layout missing any of these views
    // therefore fails here rather than later with a NullPointerException.
    target.includeStayDetail = Utils.findRequiredViewAsType(source, R.id.include_stay_detail, "field 'includeStayDetail'", RelativeLayout.class);
    target.includeSuccessDetail = Utils.findRequiredViewAsType(source, R.id.include_success_detail, "field 'includeSuccessDetail'", RelativeLayout.class);
    target.tvReturnOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_order_status, "field 'tvReturnOrderStatus'", TextView.class);
    target.tvReturnOrderType = Utils.findRequiredViewAsType(source, R.id.tv_return_order_type, "field 'tvReturnOrderType'", TextView.class);
    target.tvReturnOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_return_order_reason, "field 'tvReturnOrderReason'", TextView.class);
    target.tvReturnOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_money, "field 'tvReturnOrderMoney'", TextView.class);
    target.tvReturnOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_return_order_note, "field 'tvReturnOrderNote'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", EasyRecyclerView.class);
    target.ervReturnOrder = Utils.findRequiredViewAsType(source, R.id.erv_return_order, "field 'ervReturnOrder'", EasyRecyclerView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvRefuseNote = Utils.findRequiredViewAsType(source, R.id.tv_refuse_note, "field 'tvRefuseNote'", TextView.class);
    target.tvRefusePic = Utils.findRequiredViewAsType(source, R.id.tv_refuse_pic, "field 'tvRefusePic'", TextView.class);
    target.tvCompleteRealityReturnorderMoney = Utils.findRequiredViewAsType(source, R.id.tv_complete_reality_return_order_money, "field 'tvCompleteRealityReturnorderMoney'", TextView.class);
    target.tvReturnOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_return_order_time, "field 'tvReturnOrderTime'", TextView.class);
    target.tvReturnOrderQu = Utils.findRequiredViewAsType(source, R.id.tv_return_order_qu, "field 'tvReturnOrderQu'", TextView.class);
    target.tvCompleteReturnOrderType = Utils.findRequiredViewAsType(source, R.id.tv_complete_return_order_type, "field 'tvCompleteReturnOrderType'", TextView.class);
    target.tvCompleteReturnOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_complete_return_order_money, "field 'tvCompleteReturnOrderMoney'", TextView.class);
    target.tvCompleteReturnOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_complete_return_order_reason, "field 'tvCompleteReturnOrderReason'", TextView.class);
    target.tvCompleteReturnOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_complete_return_order_note, "field 'tvCompleteReturnOrderNote'", TextView.class);
    target.rvCompleteReturnOrderImg = Utils.findRequiredViewAsType(source, R.id.rv_complete_return_order_img, "field 'rvCompleteReturnOrderImg'", EasyRecyclerView.class);
    target.tvReturnOrderApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_return_order_apply_time, "field 'tvReturnOrderApplyTime'", TextView.class);
    // The three clickable views share one handler, so myOnClick must tell them apart by the id of
    // clickedView.
    view = Utils.findRequiredView(source, R.id.tv_contact_custom, "method 'myOnClick'");
    view2131297626 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click from these
    // listeners is still pending, so a rapid double tap calls myOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_apply, "method 'myOnClick'");
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revocation_apply, "method 'myOnClick'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderDetail target = this.target;
    // Because this.target is cleared before the fields, any later call hits this check instead of
    // writing the nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the view hierarchy. Any code in the
    // target that touches these fields after unbind will see null.
    target.includeStayDetail = null;
    target.includeSuccessDetail = null;
    target.tvReturnOrderStatus = null;
    target.tvReturnOrderType = null;
    target.tvReturnOrderReason = null;
    target.tvReturnOrderMoney = null;
    target.tvReturnOrderNote = null;
    target.rvImg = null;
    target.ervReturnOrder = null;
    target.tvRefuseReason = null;
    target.tvRefuseNote = null;
    target.tvRefusePic = null;
    target.tvCompleteRealityReturnorderMoney = null;
    target.tvReturnOrderTime = null;
    target.tvReturnOrderQu = null;
    target.tvCompleteReturnOrderType = null;
    target.tvCompleteReturnOrderMoney = null;
    target.tvCompleteReturnOrderReason = null;
    target.tvCompleteReturnOrderNote = null;
    target.rvCompleteReturnOrderImg = null;
    target.tvReturnOrderApplyTime = null;

    // Removing the listeners breaks the link from each view back to the target, which the
    // anonymous listeners capture.
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
  }
}
