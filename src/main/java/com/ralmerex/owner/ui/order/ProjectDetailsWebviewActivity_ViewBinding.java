/*
 * Stores the title text, web view and progress bar of a ProjectDetailsWebviewActivity in its
 * fields, looked up from the window, and nulls them in unbind. No click handling is attached, so
 * unbind only clears fields.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class ProjectDetailsWebviewActivity_ViewBinding implements Unbinder {
  private ProjectDetailsWebviewActivity target;

  @UiThread
  public ProjectDetailsWebviewActivity_ViewBinding(ProjectDetailsWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsWebviewActivity_ViewBinding(final ProjectDetailsWebviewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The description string is used only in the exception message if the id is absent or is not a
    // ProgressBar.
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsWebviewActivity target = this.target;
    // A second unbind finds target already null and throws, rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webview = null;
    target.myProgressBar = null;
  }
}
