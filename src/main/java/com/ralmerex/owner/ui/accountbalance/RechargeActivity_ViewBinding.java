/*
 * Connects RechargeActivity to its layout. The constructor finds the grid, the custom-amount
 * container, the amount field, the clear icon, the paid-content text and both payment checkboxes,
 * and assigns them to the activity's fields. It routes clicks on the clear icon, the checkboxes
 * and the confirm button to their handler methods. The four clickable views are kept in fields so
 * unbind can detach their listeners; unbind clears every field and throws if called a second time.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131296648;

  private View view2131296411;

  private View view2131296409;

  private View view2131296378;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The activity-only form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relCustomRecharge = Utils.findRequiredViewAsType(source, R.id.rel_custom_recharge, "field 'relCustomRecharge'", RelativeLayout.class);
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    // One lookup serves both the imgCancle field and its click handler, and castView checks that
    // the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'imgCleanText'");
    target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
    view2131296648 = view;
    // Clicks go through a debouncing listener, so rapid repeated taps are filtered out before
    // imgCleanText runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgCleanText(v);
      }
    });
    target.tvPaidContent = Utils.findRequiredViewAsType(source, R.id.tv_paid_content, "field 'tvPaidContent'", TextView.class);
    // The checkbox is bound by click rather than by checked-change, so the handler runs after the
    // click has toggled the box and reads its new state.
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbZhiFuBaoOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbWeiXinOnClick(v);
      }
    });
    // The confirm button is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSurePaidOnClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSurePaidOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relCustomRecharge = null;
    target.etJine = null;
    target.imgCancle = null;
    target.tvPaidContent = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;

    // Detaching the listeners removes their references to the activity, so the views do not keep
    // it alive.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
