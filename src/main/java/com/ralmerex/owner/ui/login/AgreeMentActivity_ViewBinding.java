/*
 * Binds AgreeMentActivity's webview field to the layout's webview id, and nulls it again in
 * unbind.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class AgreeMentActivity_ViewBinding implements Unbinder {
  private AgreeMentActivity target;

  @UiThread
  public AgreeMentActivity_ViewBinding(AgreeMentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeMentActivity_ViewBinding(final AgreeMentActivity target, View source) {
    this.target = target;

    // This lookup is required, so a missing or wrongly typed webview throws here instead of
    // causing a later null pointer.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeMentActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
