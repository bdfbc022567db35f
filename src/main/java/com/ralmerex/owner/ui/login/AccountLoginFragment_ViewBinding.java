/*
 * Binds the login fragment's two text fields and three click targets from its inflated view, and
 * undoes all of it on unbind. Each clickable view is kept in a field only so that unbind can
 * remove its listener.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyEditText;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  private View view2131297698;

  private View view2131297866;

  private View view2131296350;

  /**
   * Every lookup is required: a missing id or a wrong type fails here instead of leaving a null
   * field for later.
   */
  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", MyEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    view2131297698 = view;
    // Click listeners are debounced and pass the clicked view to the fragment's matching annotated
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgetPassword(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_regist, "method 'regist'");
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.regist(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_login, "method 'login'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPassword = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
