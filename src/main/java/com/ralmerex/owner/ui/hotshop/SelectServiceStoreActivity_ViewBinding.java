/*
 * Binds SelectServiceStoreActivity's two title-bar fields to views looked up by id under a root
 * view, and clears them again in unbind.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SelectServiceStoreActivity_ViewBinding implements Unbinder {
  private SelectServiceStoreActivity target;

  @UiThread
  public SelectServiceStoreActivity_ViewBinding(SelectServiceStoreActivity target) {
    // Without an explicit root, the activity window's decor view is used, so the ids are looked up
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceStoreActivity_ViewBinding(SelectServiceStoreActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view is missing or has the
    // wrong type.
    target.tvPageTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_center, "field 'tvPageTitleCenter'", TextView.class);
    target.btnPageTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_page_title_left, "field 'btnPageTitleLeft'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceStoreActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitleCenter = null;
    target.btnPageTitleLeft = null;
  }
}
