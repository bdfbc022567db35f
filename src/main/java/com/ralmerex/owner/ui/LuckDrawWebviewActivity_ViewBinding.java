/*
 * Connects LuckDrawWebviewActivity's web view, toolbar title and progress bar fields to views in
 * its layout, and clears them again on unbind.
 */
package com.ralmerex.owner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class LuckDrawWebviewActivity_ViewBinding implements Unbinder {
  private LuckDrawWebviewActivity target;

  @UiThread
  public LuckDrawWebviewActivity_ViewBinding(LuckDrawWebviewActivity target) {
    // This form looks views up in the window's decor view, so the activity's content must be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawWebviewActivity_ViewBinding(final LuckDrawWebviewActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is of another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawWebviewActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.webview = null;
    target.toolbarTitle = null;
    target.myProgressBar = null;
  }
}
