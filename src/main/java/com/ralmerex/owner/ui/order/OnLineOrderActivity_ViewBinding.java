/*
 * Binds the views of an online-order screen onto fields of an OnLineOrderActivity and routes taps
 * on five views to its handler methods. The constructor looks up each view by id under a root
 * view, writes it into the activity's field, and attaches a debouncing click listener that calls
 * the matching activity method with the tapped view. It keeps its own references to the clickable
 * views so that unbind() can later detach their listeners. unbind() must run exactly once after
 * binding and clears both the activity's fields and those references.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OnLineOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind(); its null value marks the bindings as already
   * cleared.
   */
  private OnLineOrderActivity target;

  /**
   * Held only so unbind() can remove each listener; service_jishu and relative_data_time have no
   * field on the activity, so these references are the only handle on them.
   */
  private View relaUpdateCarView;
  private View imgHiddenView;
  private View btnSureOrderView;
  private View serviceJiShiView;
  private View relativeDataTimeView;

  @UiThread
  public OnLineOrderActivity_ViewBinding(OnLineOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineOrderActivity_ViewBinding(final OnLineOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent or the view has another type;
    // the quoted text names the field in that message.
    target.tvCartypeValue = Utils.findRequiredViewAsType(source, R.id.tv_cartype_value, "field 'tvCartypeValue'", TextView.class);
    target.imgJinru = Utils.findRequiredViewAsType(source, R.id.img_jinru, "field 'imgJinru'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.rela_update_car, "field 'relaUpdateCar' and method 'updateCar'");
    target.relaUpdateCar = Utils.castView(view, R.id.rela_update_car, "field 'relaUpdateCar'", RelativeLayout.class);
    relaUpdateCarView = view;
    // The listener is an anonymous class that captures the final target, so each tap calls
    // updateCar with the clicked view; rapid repeated taps are suppressed by the debouncing base
    // class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hidden, "field 'imgHidden' and method 'hidden'");
    target.imgHidden = Utils.castView(view, R.id.img_hidden, "field 'imgHidden'", ImageView.class);
    imgHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidden(v);
      }
    });
    target.tvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tvHidden'", TextView.class);
    target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDataTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_gv, "field 'recyclerView'", RecyclerView.class);
    target.tvEmployees = Utils.findRequiredViewAsType(source, R.id.tv_employees, "field 'tvEmployees'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_order, "field 'btnSureOrder' and method 'btnSureOrder'");
    target.btnSureOrder = Utils.castView(view, R.id.btn_sure_order, "field 'btnSureOrder'", Button.class);
    btnSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSureOrder(v);
      }
    });
    target.tvStrLength = Utils.findRequiredViewAsType(source, R.id.tv_str_length, "field 'tvStrLength'", TextView.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.service_jishu, "method 'serviceJiShi'");
    serviceJiShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceJiShi(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_data_time, "method 'relativeDataTime'");
    relativeDataTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeDataTime(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineOrderActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that may be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartypeValue = null;
    target.imgJinru = null;
    target.relaUpdateCar = null;
    target.imgHidden = null;
    target.tvHidden = null;
    target.tvDataTime = null;
    target.recyclerView = null;
    target.tvEmployees = null;
    target.etNote = null;
    target.btnSureOrder = null;
    target.tvStrLength = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    relaUpdateCarView.setOnClickListener(null);
    relaUpdateCarView = null;
    imgHiddenView.setOnClickListener(null);
    imgHiddenView = null;
    btnSureOrderView.setOnClickListener(null);
    btnSureOrderView = null;
    serviceJiShiView.setOnClickListener(null);
    serviceJiShiView = null;
    relativeDataTimeView.setOnClickListener(null);
    relativeDataTimeView = null;
  }
}
