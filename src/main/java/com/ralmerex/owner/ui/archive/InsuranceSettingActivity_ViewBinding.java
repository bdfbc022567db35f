/*
 * Binds the three views of InsuranceSettingActivity by id into its fields and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws at once if the id is absent or the
 * view has another type. unbind works once, and a second call throws.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class InsuranceSettingActivity_ViewBinding implements Unbinder {
  private InsuranceSettingActivity target;

  @UiThread
  public InsuranceSettingActivity_ViewBinding(InsuranceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceSettingActivity_ViewBinding(InsuranceSettingActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tvName'", TextView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tv_insurance_expiry, "field 'tvExpiry'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_insurance_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvExpiry = null;
    target.btnSubmit = null;
  }
}
