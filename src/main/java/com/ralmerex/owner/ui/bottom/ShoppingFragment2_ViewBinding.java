/*
 * Binds ShoppingFragment2 to a search row and a list inside source, sending clicks on the search
 * row to target.onViewClicked. unbind undoes this once and throws if called again.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class ShoppingFragment2_ViewBinding implements Unbinder {
  private ShoppingFragment2 target;

  private View llShoppingSearchView;

  @UiThread
  public ShoppingFragment2_ViewBinding(final ShoppingFragment2 target, View source) {
    this.target = target;

    View view;
    // The search row is both a field and a click target, so it is found once, cast to LinearLayout
    // for the fragment and kept uncast here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_shopping_search, "field 'llShoppingSearch' and method 'onViewClicked'");
    target.llShoppingSearch = Utils.castView(view, R.id.ll_shopping_search, "field 'llShoppingSearch'", LinearLayout.class);
    llShoppingSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the clicked view is dropped; this row is its only
        // caller here.
        target.onViewClicked();
      }
    });
    // The list gets no listener, so no reference to it is kept here.
    target.recycleViewLike = Utils.findRequiredViewAsType(source, R.id.easy_recycleview_like, "field 'recycleViewLike'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment2 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShoppingSearch = null;
    target.recycleViewLike = null;

    // Detaching the listener releases the captured fragment from the view.
    llShoppingSearchView.setOnClickListener(null);
    llShoppingSearchView = null;
  }
}
