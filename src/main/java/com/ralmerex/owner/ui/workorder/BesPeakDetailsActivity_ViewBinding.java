/*
 * Binds a BesPeakDetailsActivity's view fields to the views in its layout and sends clicks on five
 * of those views to the activity's onViewClicked. The two-argument constructor looks up each id
 * under the given root, stores the result in the matching activity field, and attaches a
 * debouncing listener to each clickable view. It also keeps its own reference to each clickable
 * view, because unbind needs them to detach the listeners. unbind works only once: it nulls every
 * bound field, removes the listeners, and throws if called again.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.CountdownView;
import com.ralmerex.owner.widget.MyRecyclerView;

public class BesPeakDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared by unbind, which treats
   * null as "already unbound".
   */
  private BesPeakDetailsActivity target;

  /**
   * This and the next four fields hold the views that get click listeners, so unbind can detach
   * them. Nothing else reads them.
   */
  private View view2131296354;

  private View view2131296355;

  private View view2131297284;

  private View view2131296908;

  private View view2131296937;

  @UiThread
  public BesPeakDetailsActivity_ViewBinding(BesPeakDetailsActivity target) {
    // Uses the window's decor view as the root, so a lookup can find any id in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BesPeakDetailsActivity_ViewBinding(final BesPeakDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted description names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.recyclerviewProject = Utils.findRequiredViewAsType(source, R.id.recyclerview_project, "field 'recyclerviewProject'", MyRecyclerView.class);
    target.recyclerviewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerviewService'", MyRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.cvSeckill = Utils.findRequiredViewAsType(source, R.id.cv_seckill, "field 'cvSeckill'", CountdownView.class);
    // For clickable views, find and cast are done as separate steps, so the same View reference
    // can fill the field, be kept for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_order_cancle, "field 'btnOrderCancle' and method 'onViewClicked'");
    target.btnOrderCancle = Utils.castView(view, R.id.btn_order_cancle, "field 'btnOrderCancle'", Button.class);
    view2131296354 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it just handled,
    // so a fast double tap runs onViewClicked only once. The clicked view is passed on, and it is
    // the only thing that tells the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_confirm, "field 'btnOrderConfirm' and method 'onViewClicked'");
    target.btnOrderConfirm = Utils.castView(view, R.id.btn_order_confirm, "field 'btnOrderConfirm'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relatBottom = Utils.findRequiredViewAsType(source, R.id.relat_bottom, "field 'relatBottom'", RelativeLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.relatTime = Utils.findRequiredViewAsType(source, R.id.relat_time, "field 'relatTime'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.recyclerviewServiceView = Utils.findRequiredView(source, R.id.recyclerview_service_view, "field 'recyclerviewServiceView'");
    target.recyclerviewProjectView = Utils.findRequiredView(source, R.id.recyclerview_project_view, "field 'recyclerviewProjectView'");
    target.linearCanclePeople = Utils.findRequiredViewAsType(source, R.id.linear_cancle_people, "field 'linearCanclePeople'", LinearLayout.class);
    target.tvCanclePeople = Utils.findRequiredViewAsType(source, R.id.tv_cancle_people, "field 'tvCanclePeople'", TextView.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
    target.linearCancleTime = Utils.findRequiredViewAsType(source, R.id.linear_cancle_time, "field 'linearCancleTime'", LinearLayout.class);
    target.tvOrderDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit_money, "field 'tvOrderDepositMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relat_order_deposit, "field 'relatOrderDeposit' and method 'onViewClicked'");
    target.relatOrderDeposit = Utils.castView(view, R.id.relat_order_deposit, "field 'relatOrderDeposit'", LinearLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty' and method 'onViewClicked'");
    target.linearEmpty = Utils.castView(view, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit_title, "field 'tvOrderDepositTitle'", TextView.class);
    target.imgDeposit = Utils.findRequiredViewAsType(source, R.id.img_deposit, "field 'imgDeposit'", ImageView.class);
    target.lineOrderDeposit = Utils.findRequiredView(source, R.id.line_order_deposit, "field 'lineOrderDeposit'");
    // This view only gets a click listener. No activity field is filled for it, so unbind has
    // nothing of its own to null here.
    view = Utils.findRequiredView(source, R.id.linear_right_img, "method 'onViewClicked'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity.
    BesPeakDetailsActivity target = this.target;
    // A second unbind fails fast here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding references to its views.
    target.toolbarTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.recyclerviewProject = null;
    target.recyclerviewService = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvContent = null;
    target.timeTitle = null;
    target.cvSeckill = null;
    target.btnOrderCancle = null;
    target.btnOrderConfirm = null;
    target.relatBottom = null;
    target.imgRight = null;
    target.relatTime = null;
    target.recyclerviewServiceView = null;
    target.recyclerviewProjectView = null;
    target.linearCanclePeople = null;
    target.tvCanclePeople = null;
    target.tvCancleTime = null;
    target.linearCancleTime = null;
    target.tvOrderDepositMoney = null;
    target.relatOrderDeposit = null;
    target.tvEmptyContent = null;
    target.linearEmpty = null;
    target.tvStoreName = null;
    target.tvOrderDepositTitle = null;
    target.imgDeposit = null;
    target.lineOrderDeposit = null;

    // Each listener holds the activity, so removing it breaks the link from the view back to the
    // activity. The view fields are then dropped too.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
