/*
 * Binds a SelectServiceStoreFragment's list and its store-name search bar from the given root, and
 * makes a click on that bar call target.onViewClicked with no arguments. unbind nulls both fields,
 * detaches the listener through the privately kept view and throws if repeated.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class SelectServiceStoreFragment_ViewBinding implements Unbinder {
  private SelectServiceStoreFragment target;

  private View viewLlSearchStoreName;

  @UiThread
  public SelectServiceStoreFragment_ViewBinding(final SelectServiceStoreFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_store_name, "field 'llSearchStoreName' and method 'onViewClicked'");
    // The same view serves as the LinearLayout field and as the click source; castView throws if
    // it is some other type.
    target.llSearchStoreName = Utils.castView(view, R.id.ll_search_store_name, "field 'llSearchStoreName'", LinearLayout.class);
    viewLlSearchStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other click bindings here, the clicked View is not passed on, since the
        // target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llSearchStoreName = null;

    viewLlSearchStoreName.setOnClickListener(null);
    viewLlSearchStoreName = null;
  }
}
