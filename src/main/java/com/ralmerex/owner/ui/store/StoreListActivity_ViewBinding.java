/*
 * Connects StoreListActivity to its layout. The constructor finds the store list and the
 * not-logged-in tip by id. Clicks on the search row and on the unbind-login text both go to
 * llSearchStoreName, which tells them apart by view id. Both clicked views are kept so unbind can
 * detach their listeners; unbind clears everything once and throws on a second call.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class StoreListActivity_ViewBinding implements Unbinder {

  private StoreListActivity target;

  private View boundLlSearchStoreName;
  private View boundTvUnbindLogin;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Searches the whole window's view tree, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.rvStoreList =
        Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", EasyRecyclerView.class);
    target.rlNoLoginTip =
        Utils.findRequiredViewAsType(source, R.id.rl_no_login_tip, "field 'rlNoLoginTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_store_name, "method 'llSearchStoreName'");
    boundLlSearchStoreName = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.llSearchStoreName(p0);
          }
        });
    // Routed to the same method as the search row, which relies on the view id to pick the action.
    view = Utils.findRequiredView(source, R.id.tv_unbind_login, "method 'llSearchStoreName'");
    boundTvUnbindLogin = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.llSearchStoreName(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreList = null;
    target.rlNoLoginTip = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    boundLlSearchStoreName.setOnClickListener(null);
    boundLlSearchStoreName = null;
    boundTvUnbindLogin.setOnClickListener(null);
    boundTvUnbindLogin = null;
  }
}
