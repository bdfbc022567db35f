/*
 * Wires UpdatePaidPasswordActivity to its layout. The constructor finds the three password fields
 * and the confirm button in the given view tree and routes button clicks to sureOnClick. unbind
 * later drops those references and removes the click listener.
 */
package com.ralmerex.owner.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyEditText;

public class UpdatePaidPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePaidPasswordActivity target;

  private View view2131296374;

  @UiThread
  public UpdatePaidPasswordActivity_ViewBinding(UpdatePaidPasswordActivity target) {
    // Binding against the window's decor view lets the lookups search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePaidPasswordActivity_ViewBinding(final UpdatePaidPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPaidOldPsw = Utils.findRequiredViewAsType(source, R.id.et_paid_old_psw, "field 'etPaidOldPsw'", MyEditText.class);
    target.etPaidNewPsw = Utils.findRequiredViewAsType(source, R.id.et_piad_new_psw, "field 'etPaidNewPsw'", MyEditText.class);
    target.etPaidPswAgain = Utils.findRequiredViewAsType(source, R.id.et_paid_psw_again, "field 'etPaidPswAgain'", MyEditText.class);
    // The button is kept in view2131296374 so unbind can clear its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sureOnClick'");
    view2131296374 = view;
    // DebouncingOnClickListener filters out a repeat click that arrives in immediate succession,
    // which keeps a fast double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePaidPasswordActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaidOldPsw = null;
    target.etPaidNewPsw = null;
    target.etPaidPswAgain = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
