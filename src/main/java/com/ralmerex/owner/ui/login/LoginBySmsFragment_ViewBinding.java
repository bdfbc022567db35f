/*
 * Binds LoginBySmsFragment's views: the constructor finds its four fields in the inflated layout,
 * failing if an id is missing or of the wrong type. It also routes the verify, login and register
 * clicks to the fragment's handler methods through debouncing listeners. unbind undoes all of this
 * once; a second call throws.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyEditText;

public class LoginBySmsFragment_ViewBinding implements Unbinder {
  private LoginBySmsFragment target;

  /**
   * Views holding listeners are kept so unbind can detach them; the register view has no field on
   * the fragment, only a click.
   */
  private View tvLoginGetVerifyView;
  private View btnNowLoginView;
  private View tvNowRegistView;

  @UiThread
  public LoginBySmsFragment_ViewBinding(final LoginBySmsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the view can't be found
    // or cast.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", MyEditText.class);
    target.etLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_verify, "field 'tvLoginGetVerify' and method 'setTvLoginGetVerifyOnClick'");
    target.tvLoginGetVerify = Utils.castView(view, R.id.tv_login_get_verify, "field 'tvLoginGetVerify'", TextView.class);
    tvLoginGetVerifyView = view;
    // Drops a click that arrives before the previous one is handled, so a fast double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTvLoginGetVerifyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_login, "field 'btnNowLogin' and method 'btnNowLoginOnClick'");
    target.btnNowLogin = Utils.castView(view, R.id.btn_now_login, "field 'btnNowLogin'", Button.class);
    btnNowLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNowLoginOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_regist, "method 'tvNowRegistOnClick'");
    tvNowRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvNowRegistOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBySmsFragment target = this.target;
    // The target is cleared first, so a repeat unbind fails here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginVerifyCode = null;
    target.tvLoginGetVerify = null;
    target.btnNowLogin = null;

    // Removing listeners releases their captured fragment reference held by the views.
    tvLoginGetVerifyView.setOnClickListener(null);
    tvLoginGetVerifyView = null;
    btnNowLoginView.setOnClickListener(null);
    btnNowLoginView = null;
    tvNowRegistView.setOnClickListener(null);
    tvNowRegistView = null;
  }
}
