/*
 * Connects UpdateLoginPasswordActivity's three password fields and its confirm button to the
 * layout. The constructor finds each required view under the source view and sets a debounced
 * click listener that calls sureUpdateOnClick. unbind nulls the fields, detaches the listener, and
 * throws IllegalStateException if called a second time.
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

public class UpdateLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UpdateLoginPasswordActivity target;

  /**
   * The confirm button, kept so unbind can remove its click listener.
   */
  private View view2131296380;

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(UpdateLoginPasswordActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(final UpdateLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a MyEditText. The quoted text names the field
    // in the error.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", MyEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", MyEditText.class);
    target.etSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'etSureNewPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_update, "method 'sureUpdateOnClick'");
    view2131296380 = view;
    // Debouncing lets a quick double tap send only one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sureUpdateOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etSureNewPassword = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // to the activity.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
