/*
 * Wires the store home fragment by looking up twenty-five views and assigning them to the
 * fragment's fields. It also gives eighteen views debounced click listeners that all forward to
 * the fragment's single viewOnClick, which must tell them apart by the clicked view it receives.
 * Four of the clickable views are also stored as fields, so each is looked up once and then cast.
 * The binding keeps its own reference to each clickable view because unbind must detach the
 * listeners; it nulls fields, listeners and its own references in one pass, and a second unbind
 * throws.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.marqueeview.MarqueeView;

public class StoreFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to reject a repeated call.
   */
  private StoreFragment2 target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the seventeen fields
   * that follow.
   */
  private View viewTvUnbindLogin;

  private View viewLineHomePopupwindow;

  private View viewTvEnterNearStore;

  private View viewImgUnbindScan;

  private View viewLlBindStore;

  private View viewLlEnterStore;

  private View viewLlStoreRecharge;

  private View viewLlStoreTitle;

  private View viewLlStoreGoods;

  private View viewLlStoreSubscribe;

  private View viewLlStorePayment;

  private View viewLlStoreCoupon;

  private View viewLlStorePackage;

  private View viewLlStoreMore;

  private View viewLlStoreSecKill;

  private View viewLlGoods1;

  private View viewLlGoods2;

  private View viewLlGoods3;

  /**
   * The caller supplies the root to search, and every id below must be present in it. A missing
   * one throws partway through, leaving the fields assigned before it already set on the fragment.
   */
  @UiThread
  public StoreFragment2_ViewBinding(final StoreFragment2 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view while its reference is saved and its
    // listener attached.
    View view;
    // Plain field lookups come first; each throws with the quoted field description if the id is
    // missing or the view has a different class.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.img_store_view, "field 'mAdView'", ImageCycleView.class);
    // The bound and unbound layouts and the no-login tip are bound only as fields; no listener is
    // attached to them here.
    target.llBindView = Utils.findRequiredViewAsType(source, R.id.ll_bind_view, "field 'llBindView'", LinearLayout.class);
    target.rlNoLoginTip = Utils.findRequiredViewAsType(source, R.id.rl_no_login_tip, "field 'rlNoLoginTip'", RelativeLayout.class);
    target.llUnbindView = Utils.findRequiredViewAsType(source, R.id.ll_unbind_view, "field 'llUnbindView'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgStoreHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_store_head_portrait, "field 'imgStoreHeadPortrait'", RoundImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.imgStoreBanner = Utils.findRequiredViewAsType(source, R.id.img_store_banner, "field 'imgStoreBanner'", ImageView.class);
    target.tvUnbindStoreName = Utils.findRequiredViewAsType(source, R.id.tv_unbind_store_name, "field 'tvUnbindStoreName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llStoreGoods1 = Utils.findRequiredViewAsType(source, R.id.ll_store_goods1, "field 'llStoreGoods1'", LinearLayout.class);
    target.rvGoods1 = Utils.findRequiredViewAsType(source, R.id.rv_goods1, "field 'rvGoods1'", MyRecyclerView.class);
    target.llStoreGoods2 = Utils.findRequiredViewAsType(source, R.id.ll_store_goods2, "field 'llStoreGoods2'", LinearLayout.class);
    target.rvGoods2 = Utils.findRequiredViewAsType(source, R.id.rv_goods2, "field 'rvGoods2'", MyRecyclerView.class);
    target.llStoreGoods3 = Utils.findRequiredViewAsType(source, R.id.ll_store_goods3, "field 'llStoreGoods3'", LinearLayout.class);
    target.rvGoods3 = Utils.findRequiredViewAsType(source, R.id.rv_goods3, "field 'rvGoods3'", MyRecyclerView.class);
    // Like the three goods lists above, this list is bound only as a field; no adapter or layout
    // manager is set here.
    target.rvStorePackage = Utils.findRequiredViewAsType(source, R.id.rv_store_package, "field 'rvStorePackage'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llRecommendStorePackage = Utils.findRequiredViewAsType(source, R.id.ll_recommend_store_package, "field 'llRecommendStorePackage'", LinearLayout.class);
    // Looked up without a type check because only the click handler needs it, and the description
    // names the method so an error points at viewOnClick.
    view = Utils.findRequiredView(source, R.id.tv_unbind_login, "method 'viewOnClick'");
    viewTvUnbindLogin = view;
    // The debouncing listener drops clicks on debounced views until a reset posted after the first
    // click has run, so a double tap reaches viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the fragment, which is why unbind must clear the
        // listener and not just drop the saved view.
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_home_popupwindow, "method 'viewOnClick'");
    viewLineHomePopupwindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_near_store, "method 'viewOnClick'");
    viewTvEnterNearStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // This id serves both a field and the click method, so it is found once and the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.img_unbind_scan, "field 'imgUnbindScan' and method 'viewOnClick'");
    // The cast checks the same view against ImageView and throws with the field description if it
    // is of another class.
    target.imgUnbindScan = Utils.castView(view, R.id.img_unbind_scan, "field 'imgUnbindScan'", ImageView.class);
    // The raw reference is kept separately because unbind nulls the fragment's typed field before
    // it detaches the listeners.
    viewImgUnbindScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_store, "method 'viewOnClick'");
    viewLlBindStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_store, "method 'viewOnClick'");
    viewLlEnterStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_recharge, "method 'viewOnClick'");
    viewLlStoreRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_title, "method 'viewOnClick'");
    viewLlStoreTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_goods, "method 'viewOnClick'");
    viewLlStoreGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_subscribe, "method 'viewOnClick'");
    viewLlStoreSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_payment, "method 'viewOnClick'");
    viewLlStorePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_coupon, "method 'viewOnClick'");
    viewLlStoreCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_package, "method 'viewOnClick'");
    viewLlStorePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_more, "method 'viewOnClick'");
    viewLlStoreMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // This is the last click-only entry; each remaining clickable view is also assigned to a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.ll_store_sec_kill, "method 'viewOnClick'");
    viewLlStoreSecKill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Each of the three goods entries binds a LinearLayout field and also forwards its clicks to
    // viewOnClick.
    view = Utils.findRequiredView(source, R.id.ll_goods1, "field 'llGoods1' and method 'viewOnClick'");
    target.llGoods1 = Utils.castView(view, R.id.ll_goods1, "field 'llGoods1'", LinearLayout.class);
    viewLlGoods1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods2, "field 'llGoods2' and method 'viewOnClick'");
    target.llGoods2 = Utils.castView(view, R.id.ll_goods2, "field 'llGoods2'", LinearLayout.class);
    viewLlGoods2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // For the third goods entry, the field and the saved view refer to the same object, and unbind
    // clears both.
    view = Utils.findRequiredView(source, R.id.ll_goods3, "field 'llGoods3' and method 'viewOnClick'");
    target.llGoods3 = Utils.castView(view, R.id.ll_goods3, "field 'llGoods3'", LinearLayout.class);
    viewLlGoods3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  /**
   * Overrides must call this implementation. It nulls the fragment's twenty-five view fields, then
   * detaches all eighteen listeners and drops the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreFragment2 target = this.target;
    // A repeated call throws here. Without the check it would still fail, on the null target, but
    // with a less telling error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer keeps these views reachable after the
    // binding is released.
    target.mSwipeLayout = null;
    target.mAdView = null;
    target.llBindView = null;
    target.rlNoLoginTip = null;
    target.llUnbindView = null;
    target.tvStoreName = null;
    target.imgStoreHeadPortrait = null;
    target.marqueeView = null;
    target.imgStoreBanner = null;
    target.tvUnbindStoreName = null;
    target.tvLocation = null;
    // imgUnbindScan is cleared partway through this list, but its listener is still removed below
    // through the saved reference.
    target.imgUnbindScan = null;
    target.tvDistance = null;
    target.llStoreGoods1 = null;
    target.rvGoods1 = null;
    target.llStoreGoods2 = null;
    target.rvGoods2 = null;
    target.llStoreGoods3 = null;
    target.rvGoods3 = null;
    target.rvStorePackage = null;
    target.scrollView = null;
    target.llGoods1 = null;
    target.llGoods2 = null;
    target.llGoods3 = null;
    target.llRecommendStorePackage = null;

    // Setting each listener to null breaks the link from the view back to the fragment captured in
    // the anonymous listener.
    viewTvUnbindLogin.setOnClickListener(null);
    viewTvUnbindLogin = null;
    viewLineHomePopupwindow.setOnClickListener(null);
    viewLineHomePopupwindow = null;
    viewTvEnterNearStore.setOnClickListener(null);
    viewTvEnterNearStore = null;
    viewImgUnbindScan.setOnClickListener(null);
    viewImgUnbindScan = null;
    viewLlBindStore.setOnClickListener(null);
    viewLlBindStore = null;
    viewLlEnterStore.setOnClickListener(null);
    viewLlEnterStore = null;
    viewLlStoreRecharge.setOnClickListener(null);
    viewLlStoreRecharge = null;
    viewLlStoreTitle.setOnClickListener(null);
    viewLlStoreTitle = null;
    viewLlStoreGoods.setOnClickListener(null);
    viewLlStoreGoods = null;
    viewLlStoreSubscribe.setOnClickListener(null);
    viewLlStoreSubscribe = null;
    viewLlStorePayment.setOnClickListener(null);
    viewLlStorePayment = null;
    viewLlStoreCoupon.setOnClickListener(null);
    viewLlStoreCoupon = null;
    viewLlStorePackage.setOnClickListener(null);
    viewLlStorePackage = null;
    viewLlStoreMore.setOnClickListener(null);
    viewLlStoreMore = null;
    viewLlStoreSecKill.setOnClickListener(null);
    viewLlStoreSecKill = null;
    viewLlGoods1.setOnClickListener(null);
    viewLlGoods1 = null;
    viewLlGoods2.setOnClickListener(null);
    viewLlGoods2 = null;
    viewLlGoods3.setOnClickListener(null);
    // After this the binding holds no views and no target, so it cannot be reused; a new binding
    // must be constructed to bind again.
    viewLlGoods3 = null;
  }
}
