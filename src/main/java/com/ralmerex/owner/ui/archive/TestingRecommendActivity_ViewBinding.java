/*
 * Looks up the eight views of the testing-recommendation screen, stores them straight into the
 * activity's fields, and clears them again in unbind. Construction and unbind are paired once: the
 * binding holds the activity until unbind, which refuses a second call.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;

public class TestingRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses the null to detect a repeated
   * call.
   */
  private TestingRecommendActivity target;

  @UiThread
  public TestingRecommendActivity_ViewBinding(TestingRecommendActivity target) {
    // Searches the activity's decor view, so the content layout must already be set. A missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingRecommendActivity_ViewBinding(final TestingRecommendActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, so a layout mismatch surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.recylerService = Utils.findRequiredViewAsType(source, R.id.recyler_service, "field 'recylerService'", MyRecyclerView.class);
    target.recylerGoods = Utils.findRequiredViewAsType(source, R.id.recyler_goods, "field 'recylerGoods'", MyRecyclerView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is cleared, any further unbind call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.recylerService = null;
    target.recylerGoods = null;
    target.tvGoodsTitle = null;
    target.tvServiceTitle = null;
  }
}
