/*
 * Connects SettingActivity's fields and click handlers to its layout. The constructor finds each
 * required view under the source view, assigns it to the activity's field, and attaches debounced
 * click listeners that forward to the matching handler. Views that carry listeners are kept in
 * fields so unbind can detach them and null every reference. unbind can succeed only once; a
 * second call throws IllegalStateException.
 */
package com.ralmerex.owner.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value is how a repeated unbind call is detected.
   */
  private SettingActivity target;

  /**
   * This field and the four below hold the views given click listeners, so unbind can remove each
   * listener later.
   */
  private View view2131296883;

  private View view2131296884;

  private View view2131296870;

  private View view2131296869;

  private View view2131296341;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not the given class. The
    // quoted text names the field in that failure's message.
    target.swichviewIsNotice = Utils.findRequiredViewAsType(source, R.id.swichview_is_notice, "field 'swichviewIsNotice'", SwitchView.class);
    target.tvPaidPswManager = Utils.findRequiredViewAsType(source, R.id.tv_paid_psw_manager, "field 'tvPaidPswManager'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvCurentVerson = Utils.findRequiredViewAsType(source, R.id.tv_curent_verson, "field 'tvCurentVerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_update_login_psw, "method 'updateLoginPsw'");
    view2131296883 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateLoginPsw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_update_paid_psw, "method 'updatePaidPsw'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePaidPsw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_clean_cache, "method 'cleanCache'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanCache(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_check_verson, "method 'checkVersion'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swichviewIsNotice = null;
    target.tvPaidPswManager = null;
    target.tvCacheSize = null;
    target.tvCurentVerson = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds the
    // anonymous class that points at the activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
