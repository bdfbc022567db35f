/*
 * Binds the forgot-password screen's views and click handlers, and releases them on unbind. The
 * get-code view serves as both the tvGetCode field and a click target, so it is looked up once,
 * cast to TextView, and kept for listener removal. The next button is kept only for that removal,
 * and the three input fields are bound by type alone.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131297701;

  private View view2131296349;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * constructor runs.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etForgetPasswordInputPhone = Utils.findRequiredViewAsType(source, R.id.et_wangji_psw_input_phone, "field 'etForgetPasswordInputPhone'", MyEditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_yanzhangma, "field 'etInputCode'", EditText.class);
    // Looked up once with a description naming both the field and the method, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_yanzhengma, "field 'tvGetCode' and method 'tvGetGodeOnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_yanzhengma, "field 'tvGetCode'", TextView.class);
    view2131297701 = view;
    // Debounced listener passing the clicked view to the code request handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvGetGodeOnClick(clicked);
      }
    });
    target.etResetPasssword = Utils.findRequiredViewAsType(source, R.id.et_reset_psw, "field 'etResetPasssword'", MyEditText.class);
    target.etResetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_reset_psw_again, "field 'etResetPasswordAgain'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnNextOnClick'");
    view2131296349 = view;
    // Debounced listener passing the clicked view to the reset handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNextOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields on the activity are nulled so that it no longer holds the views.
    target.etForgetPasswordInputPhone = null;
    target.etInputCode = null;
    target.tvGetCode = null;
    target.etResetPasssword = null;
    target.etResetPasswordAgain = null;

    // Listeners are detached before the stored view references are cleared, so neither view keeps
    // calling into the activity.
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
