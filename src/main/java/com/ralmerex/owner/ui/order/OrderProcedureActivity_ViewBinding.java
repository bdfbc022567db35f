/*
 * Binds the activity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. The activity constructor searches the whole window. The two-argument form lets
 * a caller pick the root. unbind may run only once per binding.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderProcedureActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear. It becomes null after the first unbind, and that
   * null marks the binding as cleared.
   */
  private OrderProcedureActivity target;

  @UiThread
  public OrderProcedureActivity_ViewBinding(OrderProcedureActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's inflated layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required. ButterKnife's findRequiredViewAsType throws if the id is missing or
   * the view is not of the given class. The quoted field name is used in that error message.
   */
  @UiThread
  public OrderProcedureActivity_ViewBinding(OrderProcedureActivity target, View source) {
    this.target = target;

    // These assignments write straight into the activity's package-private fields, which is why
    // the @BindView fields cannot be private.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.linearOrderNum = Utils.findRequiredViewAsType(source, R.id.linear_order_num, "field 'linearOrderNum'", LinearLayout.class);
    target.tvOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_order_service_time, "field 'tvOrderServiceTime'", TextView.class);
    target.linearOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.linear_order_service_time, "field 'linearOrderServiceTime'", LinearLayout.class);
    target.tvOrderServiceSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_order_service_success_time, "field 'tvOrderServiceSuccessTime'", TextView.class);
    target.linearOrderServiceSuccessTime = Utils.findRequiredViewAsType(source, R.id.linear_order_service_success_time, "field 'linearOrderServiceSuccessTime'", LinearLayout.class);
    target.tvOrderCar = Utils.findRequiredViewAsType(source, R.id.tv_order_car, "field 'tvOrderCar'", TextView.class);
    target.linearOrderCar = Utils.findRequiredViewAsType(source, R.id.linear_order_car, "field 'linearOrderCar'", LinearLayout.class);
    target.tvOrderCommodityProject = Utils.findRequiredViewAsType(source, R.id.tv_order_commodity_project, "field 'tvOrderCommodityProject'", TextView.class);
    target.linearOrderCommodityProject = Utils.findRequiredViewAsType(source, R.id.linear_order_commodity_project, "field 'linearOrderCommodityProject'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.linearOrderTime = Utils.findRequiredViewAsType(source, R.id.linear_order_time, "field 'linearOrderTime'", LinearLayout.class);
    target.tvOrderCustomCommodityProject = Utils.findRequiredViewAsType(source, R.id.tv_order_custom_commodity_project, "field 'tvOrderCustomCommodityProject'", TextView.class);
    target.linearOrderCustomCommodityProject = Utils.findRequiredViewAsType(source, R.id.linear_order_custom_commodity_project, "field 'linearOrderCustomCommodityProject'", LinearLayout.class);
    target.tvOrderMeassage = Utils.findRequiredViewAsType(source, R.id.tv_order_meassage, "field 'tvOrderMeassage'", TextView.class);
    target.linearOrderMeassage = Utils.findRequiredViewAsType(source, R.id.linear_order_meassage, "field 'linearOrderMeassage'", LinearLayout.class);
    target.linearOrderCancleTime = Utils.findRequiredViewAsType(source, R.id.linear_order_cancle_time, "field 'linearOrderCancleTime'", LinearLayout.class);
    target.tvOrderCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_time, "field 'tvOrderCancleTime'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProcedureActivity target = this.target;
    // A second unbind fails at once instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulls each view field so the activity no longer refers to the views after unbind. Any later
    // use of these fields in the activity will see null.
    target.toolbarTitle = null;
    target.tvOrderNum = null;
    target.linearOrderNum = null;
    target.tvOrderServiceTime = null;
    target.linearOrderServiceTime = null;
    target.tvOrderServiceSuccessTime = null;
    target.linearOrderServiceSuccessTime = null;
    target.tvOrderCar = null;
    target.linearOrderCar = null;
    target.tvOrderCommodityProject = null;
    target.linearOrderCommodityProject = null;
    target.tvOrderTime = null;
    target.linearOrderTime = null;
    target.tvOrderCustomCommodityProject = null;
    target.linearOrderCustomCommodityProject = null;
    target.tvOrderMeassage = null;
    target.linearOrderMeassage = null;
    target.linearOrderCancleTime = null;
    target.tvOrderCancleTime = null;
    target.tvStoreName = null;
  }
}
