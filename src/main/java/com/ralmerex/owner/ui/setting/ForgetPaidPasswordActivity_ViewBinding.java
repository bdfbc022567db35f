/*
 * Connects ForgetPaidPasswordActivity's annotated fields and click handlers to the views in its
 * layout, and detaches them again in unbind. The constructor looks up each id under the source
 * view and stores the results in the activity's fields. It also keeps the two clickable views, so
 * that unbind can remove their listeners. unbind sets every field back to null and throws if it is
 * called a second time.
 */
package com.ralmerex.owner.ui.setting;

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

public class ForgetPaidPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPaidPasswordActivity target;

  private View tvGetCodeView;

  private View btnSureView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public ForgetPaidPasswordActivity_ViewBinding(ForgetPaidPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPaidPasswordActivity_ViewBinding(final ForgetPaidPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text only names the target in that error.
    target.etPiadPhone = Utils.findRequiredViewAsType(source, R.id.et_piad_phone, "field 'etPiadPhone'", MyEditText.class);
    target.etPiadCode = Utils.findRequiredViewAsType(source, R.id.et_piad_code, "field 'etPiadCode'", EditText.class);
    // The code button is both a field and a click target, so the view is found once, cast for the
    // field and kept in tvGetCodeView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'tvGetGodeOnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, which keeps a double tap from firing two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetGodeOnClick(p0);
      }
    });
    target.etPiadPsw = Utils.findRequiredViewAsType(source, R.id.et_piad_psw, "field 'etPiadPsw'", MyEditText.class);
    target.etPiadPswAgain = Utils.findRequiredViewAsType(source, R.id.et_paid_psw_again, "field 'etPiadPswAgain'", MyEditText.class);
    // The confirm button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_sure_set, "method 'btnSureOnClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPaidPasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPiadPhone = null;
    target.etPiadCode = null;
    target.tvGetCode = null;
    target.etPiadPsw = null;
    target.etPiadPswAgain = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
