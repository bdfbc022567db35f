/*
 * Connects SetPaidPasswordActivity's annotated fields and its two click handlers to the views in
 * its layout, and undoes this in unbind. The constructor finds each id under the source view,
 * assigns the activity's fields and keeps the code button and the confirm button so that their
 * listeners can be removed later. After unbind, every field and listener is null, and a second
 * call throws.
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

public class SetPaidPasswordActivity_ViewBinding implements Unbinder {
  private SetPaidPasswordActivity target;

  private View tvGetCodeView;

  private View btnSureView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  @UiThread
  public SetPaidPasswordActivity_ViewBinding(SetPaidPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPaidPasswordActivity_ViewBinding(final SetPaidPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw; the quoted text only
    // labels the failure.
    target.etPiadPhone = Utils.findRequiredViewAsType(source, R.id.et_piad_phone, "field 'etPiadPhone'", MyEditText.class);
    target.etPiadCode = Utils.findRequiredViewAsType(source, R.id.et_paid_code, "field 'etPiadCode'", EditText.class);
    // The code button is needed both as a field and for its click, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'tvGetGodeOnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a quick second tap, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetGodeOnClick(p0);
      }
    });
    target.etPiadPsw = Utils.findRequiredViewAsType(source, R.id.et_piad_psw, "field 'etPiadPsw'", MyEditText.class);
    target.etPiadPswAgain = Utils.findRequiredViewAsType(source, R.id.et_paid_psw_again, "field 'etPiadPswAgain'", MyEditText.class);
    // The confirm button is kept only for its listener; the activity has no field for it.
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
    SetPaidPasswordActivity target = this.target;
    // Nulling target first makes a second unbind hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPiadPhone = null;
    target.etPiadCode = null;
    target.tvGetCode = null;
    target.etPiadPsw = null;
    target.etPiadPswAgain = null;

    // Clearing the listeners drops their reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
