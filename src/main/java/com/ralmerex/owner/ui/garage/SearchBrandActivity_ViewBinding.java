/*
 * Fills SearchBrandActivity's seven annotated view fields by finding each id under a root view,
 * which is the window's decor view unless one is given. Each lookup is required and checked
 * against the expected view class. unbind nulls the same fields so the views are released.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SearchBrandActivity_ViewBinding implements Unbinder {
  private SearchBrandActivity target;

  @UiThread
  public SearchBrandActivity_ViewBinding(SearchBrandActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBrandActivity_ViewBinding(SearchBrandActivity target, View source) {
    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_brand_search_keyword, "field 'etKeyword'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_brand_search_clean, "field 'ivClean'", ImageView.class);
    target.tvCLose = Utils.findRequiredViewAsType(source, R.id.tv_brand_search_close, "field 'tvCLose'", TextView.class);
    target.llHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_brand_search_history_title, "field 'llHistoryTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_brand_search_title, "field 'tvTitle'", TextView.class);
    target.ivRemoveHistory = Utils.findRequiredViewAsType(source, R.id.iv_remove_history, "field 'ivRemoveHistory'", ImageView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_brand_search_result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBrandActivity target = this.target;
    // target is cleared before the fields, so each binding can be unbound only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.ivClean = null;
    target.tvCLose = null;
    target.llHistoryTitle = null;
    target.tvTitle = null;
    target.ivRemoveHistory = null;
    target.rvResult = null;
  }
}
