/*
 * Connects BuyStorePackageActivity's annotated fields and click handlers to its views. The
 * constructor finds each view by id under a root view, casts and assigns it, and installs
 * debounced click listeners that call cbBannce, cbZhiFuBao, cbWeiXin and btnSurePaid. It keeps the
 * clickable views so that unbind can detach their listeners and clear the target's fields, and
 * unbind may run only once.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class BuyStorePackageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private BuyStorePackageActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View cbYueView;

  private View cbZhiFuBaoView;

  private View cbWeiXinView;

  private View btnSurePaidView;

  @UiThread
  public BuyStorePackageActivity_ViewBinding(BuyStorePackageActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, which
    // holds its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStorePackageActivity_ViewBinding(final BuyStorePackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and its message names
    // the field.
    target.tvPaidDingjin = Utils.findRequiredViewAsType(source, R.id.tv_paid_dingjin, "field 'tvPaidDingjin'", TextView.class);
    target.tvUseYue = Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbBannce'");
    // The same view serves as the cbYue field and as the source of cbBannce clicks, so it is found
    // once and cast separately.
    target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
    cbYueView = view;
    // The DebouncingOnClickListener base suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbBannce(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBao'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    cbZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbZhiFuBao(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXin'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    cbWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbWeiXin(v);
      }
    });
    target.tvSdkPaidTip = Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
    target.linearAccountBannce = Utils.findRequiredViewAsType(source, R.id.linear_account_bannce, "field 'linearAccountBannce'", LinearLayout.class);
    // The confirm button has no field; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSurePaid'");
    btnSurePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSurePaid(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStorePackageActivity target = this.target;
    // A second unbind call fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaidDingjin = null;
    target.tvUseYue = null;
    target.cbYue = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;
    target.tvSdkPaidTip = null;
    target.linearAccountBannce = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // callbacks.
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
