/*
 * Binds the activity's recycler view, two price labels and the confirm button click by resource
 * id, and releases them on unbind. The one-argument constructor uses the window's decor view as
 * the search root; unbind nulls the fields and detaches the click listener, throwing if called
 * twice.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class PackageCardProjectActivity_ViewBinding implements Unbinder {
  private PackageCardProjectActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvSelectOkView;

  @UiThread
  public PackageCardProjectActivity_ViewBinding(PackageCardProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageCardProjectActivity_ViewBinding(final PackageCardProjectActivity target,
      View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvGivePrice = Utils.findRequiredViewAsType(source, R.id.tv_give_price, "field 'tvGivePrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_ok, "method 'llSelectOkOnClick'");
    tvSelectOkView = view;
    // Debounced, so rapid repeated taps call llSelectOkOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.llSelectOkOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageCardProjectActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
    target.tvTotalPrice = null;
    target.tvGivePrice = null;

    tvSelectOkView.setOnClickListener(null);
    tvSelectOkView = null;
  }
}
