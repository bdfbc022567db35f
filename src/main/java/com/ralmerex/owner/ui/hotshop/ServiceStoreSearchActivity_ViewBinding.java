/*
 * Wires ServiceStoreSearchActivity to its layout. It fills the search box, list and clear-icon
 * fields, and routes clicks on both the clear icon and the cancel text to the activity's single
 * onViewClicked(View), which must tell them apart by view id. The two clicked views are kept in
 * private fields so unbind can detach their listeners.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class ServiceStoreSearchActivity_ViewBinding implements Unbinder {
  private ServiceStoreSearchActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity also receives this same view
   * as imgClear.
   */
  private View viewImgClear;

  /**
   * The cancel view has no field on the activity, so this is the only reference to it.
   */
  private View viewTvCancel;

  @UiThread
  public ServiceStoreSearchActivity_ViewBinding(ServiceStoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStoreSearchActivity_ViewBinding(final ServiceStoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etStoreSearch = Utils.findRequiredViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    viewImgClear = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to at most one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel text is looked up only for its click; no activity field is set from it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStoreSearch = null;
    target.imgClear = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes, which capture the activity as target.
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
