/*
 * Binds UpdateUserAdressActivity's two annotated fields and its Save click handler to views found
 * by id, and releases them in unbind. The one-argument constructor searches the activity's decor
 * view; the two-argument form accepts any root. unbind can run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.ralmerex.owner.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyEditText;

public class UpdateUserAdressActivity_ViewBinding implements Unbinder {
  private UpdateUserAdressActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewToolbarSubtitle;

  @UiThread
  public UpdateUserAdressActivity_ViewBinding(UpdateUserAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserAdressActivity_ViewBinding(final UpdateUserAdressActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, this fails at once with a message naming the
    // field.
    target.etNameAdress = Utils.findRequiredViewAsType(source, R.id.et_name_adress, "field 'etNameAdress'", MyEditText.class);
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_length_tip, "field 'tvNameTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'forgetPassword'");
    viewToolbarSubtitle = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run Save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameAdress = null;
    target.tvNameTip = null;

    // Removing the listener drops the view's reference to the activity held inside the anonymous
    // listener.
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
  }
}
