/*
 * Binds a SelectSearchBespokeActivity's toolbar, title, search box and two lists into its fields,
 * and forwards clicks on the search image to target.onViewClicked. The image is not stored on the
 * activity. This binding keeps it in viewImgSearch so that unbind can detach the listener after
 * clearing the fields. A second unbind throws.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class SelectSearchBespokeActivity_ViewBinding implements Unbinder {
  private SelectSearchBespokeActivity target;

  private View viewImgSearch;

  @UiThread
  public SelectSearchBespokeActivity_ViewBinding(SelectSearchBespokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSearchBespokeActivity_ViewBinding(final SelectSearchBespokeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Two distinct ids, recyler_select and recyler_seletc_tab, are bound. The first must be an
    // EasyRecyclerView and the second a plain RecyclerView, or the lookup throws.
    target.recylerSelect = Utils.findRequiredViewAsType(source, R.id.recyler_select, "field 'recylerSelect'", EasyRecyclerView.class);
    target.recylerSeletcTab = Utils.findRequiredViewAsType(source, R.id.recyler_seletc_tab, "field 'recylerSeletcTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewImgSearch = view;
    // The debounced listener ignores clicks until its posted runnable re-enables them, so one
    // quick double tap on the image reaches onViewClicked a single time.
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
    SelectSearchBespokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etSearch = null;
    target.recylerSelect = null;
    target.recylerSeletcTab = null;

    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
