/*
 * Fills PriceRatioDetailActivity's myProgressBar and webView fields from the same two layout ids
 * the information detail screen uses, and releases them in unbind; no click handling is wired.
 */
package com.ralmerex.owner.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PriceRatioDetailActivity_ViewBinding implements Unbinder {
  private PriceRatioDetailActivity target;

  @UiThread
  public PriceRatioDetailActivity_ViewBinding(PriceRatioDetailActivity target) {
    // Without an explicit root, the lookup runs over the activity's decor view, which is the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceRatioDetailActivity_ViewBinding(final PriceRatioDetailActivity target, View source) {
    this.target = target;

    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceRatioDetailActivity target = this.target;
    // A null target means an earlier unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.webView = null;
  }
}
