/*
 * Binds SetMileageActivity's mileage edit text and submit button by id and clears both references
 * on unbind. No listeners are attached here because the activity sets its own.
 */
package com.ralmerex.owner.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SetMileageActivity_ViewBinding implements Unbinder {
  private SetMileageActivity target;

  @UiThread
  public SetMileageActivity_ViewBinding(SetMileageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMileageActivity_ViewBinding(SetMileageActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a view of another type throws during binding rather
    // than leaving the field null.
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_set_mileage, "field 'etMileage'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_set_mileage_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMileageActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMileage = null;
    target.btnSubmit = null;
  }
}
