/*
 * Binds OrderPaidActivity's views and click handlers. The constructor looks up each required view
 * under the source view (the window's decor view by default), casts it into the activity's fields
 * and attaches debouncing listeners that call its four click methods. unbind clears those fields
 * and listeners; target is nulled, so a second call throws IllegalStateException.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderPaidActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrderPaidActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View cbYueView;

  private View cbZhiFuBaoView;

  private View cbWeiXinView;

  private View btnSurePaidView;

  @UiThread
  public OrderPaidActivity_ViewBinding(OrderPaidActivity target) {
    // Using the decor view as the root lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaidActivity_ViewBinding(final OrderPaidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.relStoreBannce = Utils.findRequiredViewAsType(source, R.id.rel_store_bannce, "field 'relStoreBannce'", RelativeLayout.class);
    target.viewStoreBannce = Utils.findRequiredView(source, R.id.view_store_bannce, "field 'viewStoreBannce'");
    target.tvUseYue = Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
    // One lookup serves both the cbYue field and its click method; DebouncingOnClickListener
    // ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbYuEOnClick'");
    target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
    cbYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbYuEOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    cbZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbZhiFuBaoOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    cbWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbWeiXinOnClick(v);
      }
    });
    target.tvSdkPaidTip = Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
    // Bound only to a method, so no activity field is set and btnSurePaidView is the sole
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSureOnClick'");
    btnSurePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSureOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPayment = null;
    target.relStoreBannce = null;
    target.viewStoreBannce = null;
    target.tvUseYue = null;
    target.cbYue = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;
    target.tvSdkPaidTip = null;

    // Removing the listeners drops the views' references back to the activity.
    cbYueView.setOnClickListener(null);
    cbYueView = null;
    cbZhiFuBaoView.setOnClickListener(null);
    cbZhiFuBaoView = null;
    cbWeiXinView.setOnClickListener(null);
    cbWeiXinView = null;
    btnSurePaidView.setOnClickListener(null);
    btnSurePaidView = null;
  }
}
