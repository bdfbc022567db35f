/*
 * Binds the goods search-history screen. Six views are plain fields, and three are both stored as
 * fields and given debounced click listeners that all call the activity's onViewClicked with the
 * clicked view. The binding keeps its own reference to those three clickable views so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.TagsLayout;

public class GoodsSearchHistoryActivity_ViewBinding implements Unbinder {
  private GoodsSearchHistoryActivity target;

  /**
   * Holds the same view as tvTitleRight and survives the field clearing in unbind, so the listener
   * can still be removed.
   */
  private View viewTvTitleRight;

  private View viewIvClear;

  private View viewTvHistoryClear;

  @UiThread
  public GoodsSearchHistoryActivity_ViewBinding(GoodsSearchHistoryActivity target) {
    // Searching the decor view requires the content layout to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchHistoryActivity_ViewBinding(final GoodsSearchHistoryActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    // Plain field lookups; each throws with the quoted field name if its id is missing or its view
    // has another class.
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.llHistoryClear = Utils.findRequiredViewAsType(source, R.id.ll_history_clear, "field 'llHistoryClear'", LinearLayout.class);
    target.rvGoodsSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_goods_search_history, "field 'rvGoodsSearchHistory'", NoScrollRecyclerView.class);
    target.tagsGoodsHotSearch = Utils.findRequiredViewAsType(source, R.id.tags_goods_hot_search, "field 'tagsGoodsHotSearch'", TagsLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // Found once and used for both the field and the click listener, hence the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    // Repeat taps are dropped until the reset posted by the first click has run, so a double tap
    // does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the two before it, this last clickable view sends its click to onViewClicked, which
    // must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onViewClicked'");
    target.tvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
    viewTvHistoryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call this. It runs once, nulling nine activity fields and then removing three
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.etGoodsSearch = null;
    target.ivClear = null;
    target.tvHistoryTitle = null;
    target.tvHistoryClear = null;
    target.llHistoryClear = null;
    target.rvGoodsSearchHistory = null;
    target.tagsGoodsHotSearch = null;
    target.scrollView = null;

    // The listeners capture the activity, so they are removed to stop these views from keeping it
    // reachable.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvHistoryClear.setOnClickListener(null);
    viewTvHistoryClear = null;
  }
}
