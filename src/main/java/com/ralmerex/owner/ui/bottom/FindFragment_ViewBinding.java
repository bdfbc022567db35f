/*
 * Binds the fragment's single news list to its field from a view the caller supplies, and nulls it
 * on unbind.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Only the root-view constructor exists, so the fragment must pass its own inflated layout. The
   * id must resolve to an EasyRecyclerView or binding throws.
   */
  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNews = null;
  }
}
