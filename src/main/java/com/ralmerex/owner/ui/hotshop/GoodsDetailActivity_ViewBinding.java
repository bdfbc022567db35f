/*
 * Binds a GoodsDetailActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It then attaches debounced click listeners that forward taps
 * to the activity's onViewClicked methods. Six clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind clears every activity view field
 * and every listener, and a binding can be unbound only once.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind relies on its null state to detect a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296769;

  private View view2131296759;

  private View view2131296360;

  private View view2131297542;

  private View view2131297566;

  private View view2131296361;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type, so a layout that drops one of these ids fails here
    // rather than later with a null.
    target.rlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    // A view that is both a field and a click target is found once and then cast, so the stored
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view2131296769 = view;
    // DebouncingOnClickListener keeps one enabled flag shared across all such listeners and
    // re-enables it on the next main-thread pass, so a quick double tap is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuyCar = Utils.findRequiredViewAsType(source, R.id.ll_buycar, "field 'llBuyCar'", LinearLayout.class);
    target.bottomGoodsDetail = Utils.findRequiredViewAsType(source, R.id.bottom_goods_detail, "field 'bottomGoodsDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_buycar, "field 'ivBuycar' and method 'onViewClicked'");
    target.ivBuycar = Utils.castView(view, R.id.iv_buycar, "field 'ivBuycar'", ImageView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCollectionNormal = Utils.findRequiredViewAsType(source, R.id.cb_collection_normal, "field 'cbCollectionNormal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add_buycar, "field 'tvAddBuycar' and method 'onViewClicked'");
    target.tvAddBuycar = Utils.castView(view, R.id.tv_add_buycar, "field 'tvAddBuycar'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_center, "field 'tvPageTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_page_title_right, "field 'btnPageTitleRight' and method 'onViewClicked'");
    target.btnPageTitleRight = Utils.castView(view, R.id.btn_page_title_right, "field 'btnPageTitleRight'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left title button has no field on the activity; its view is kept only here for
    // unbinding, and its listener calls the no-argument onViewClicked rather than the View-taking
    // one used above.
    view = Utils.findRequiredView(source, R.id.btn_page_title_left, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A repeated unbind fails fast here instead of nulling everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that touches these views after unbind sees null.
    target.rlGoodsDetail = null;
    target.webView = null;
    target.myProgressBar = null;
    target.ivCustomerService = null;
    target.llBuyCar = null;
    target.bottomGoodsDetail = null;
    target.ivBuycar = null;
    target.cbCollectionNormal = null;
    target.tvAddBuycar = null;
    target.tvBuyNow = null;
    target.tvPageTitleCenter = null;
    target.btnPageTitleRight = null;

    // Each anonymous listener holds the activity through the captured target, so detaching the
    // listeners removes those references.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
