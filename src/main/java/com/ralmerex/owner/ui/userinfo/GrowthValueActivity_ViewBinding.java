/*
 * Connects GrowthValueActivity to its layout: the constructor looks up each bound id under a root
 * view, casts it to the field's type and stores it on the activity, then attaches click listeners
 * for the two tabs. unbind reverses this by nulling every field and detaching those listeners, and
 * can run only once per binding. The one-argument constructor uses the activity's decor view as
 * the root, so the layout must be set before binding.
 */
package com.ralmerex.owner.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;

public class GrowthValueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GrowthValueActivity target;

  /**
   * Holds the left tab view so unbind can remove its click listener; the field below does the same
   * for the right tab.
   */
  private View view2131296950;

  private View view2131296951;

  @UiThread
  public GrowthValueActivity_ViewBinding(GrowthValueActivity target) {
    // Searches the whole window, from the decor view down, for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthValueActivity_ViewBinding(final GrowthValueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.imgTopHead = Utils.findRequiredViewAsType(source, R.id.img_top_head, "field 'imgTopHead'", ImageView.class);
    target.tvUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_group, "field 'tvUserGroup'", TextView.class);
    target.tvDisparity = Utils.findRequiredViewAsType(source, R.id.tv_disparity, "field 'tvDisparity'", TextView.class);
    target.linearUserGroup = Utils.findRequiredViewAsType(source, R.id.linear_user_group, "field 'linearUserGroup'", LinearLayout.class);
    target.tvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    target.tvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.seekBarGrowth = Utils.findRequiredViewAsType(source, R.id.seek_bar_growth, "field 'seekBarGrowth'", SeekBar.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", MyRecyclerView.class);
    target.linearDetails = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linearDetails'", LinearLayout.class);
    // The tab views are first found without a cast so the same reference can get a listener and be
    // saved for unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.linear_tab_left, "field 'linearTabLeft' and method 'onViewClicked'");
    target.linearTabLeft = Utils.castView(view, R.id.linear_tab_left, "field 'linearTabLeft'", LinearLayout.class);
    view2131296950 = view;
    // The debouncing listener ignores clicks that arrive too close together and forwards the rest
    // to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tab_right, "field 'linearTabRight' and method 'onViewClicked'");
    target.linearTabRight = Utils.castView(view, R.id.linear_tab_right, "field 'linearTabRight'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCurrentMember = Utils.findRequiredViewAsType(source, R.id.tv_current_member, "field 'tvCurrentMember'", TextView.class);
    target.imgCurrentMember = Utils.findRequiredViewAsType(source, R.id.img_current_member, "field 'imgCurrentMember'", ImageView.class);
    target.tvNextMember = Utils.findRequiredViewAsType(source, R.id.tv_next_member, "field 'tvNextMember'", TextView.class);
    target.imgNextMember = Utils.findRequiredViewAsType(source, R.id.img_next_member, "field 'imgNextMember'", ImageView.class);
    target.tvNextMemberNum1 = Utils.findRequiredViewAsType(source, R.id.tv_next_member_num_1, "field 'tvNextMemberNum1'", TextView.class);
    target.tvNextMemberNum2 = Utils.findRequiredViewAsType(source, R.id.tv_next_member_num_2, "field 'tvNextMemberNum2'", TextView.class);
    target.tvCouponEmpty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_empty, "field 'tvCouponEmpty'", TextView.class);
    target.relatSeek = Utils.findRequiredViewAsType(source, R.id.relat_seek, "field 'relatSeek'", RelativeLayout.class);
    target.linearCouponEmpty = Utils.findRequiredViewAsType(source, R.id.linear_coupon_empty, "field 'linearCouponEmpty'", LinearLayout.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", TextView.class);
    target.linearCurrentMember = Utils.findRequiredViewAsType(source, R.id.linear_current_member, "field 'linearCurrentMember'", LinearLayout.class);
    target.linearNextMember = Utils.findRequiredViewAsType(source, R.id.linear_next_member, "field 'linearNextMember'", LinearLayout.class);
    // These two are plain View fields, so they are stored without a type check.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValueActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.imgTopHead = null;
    target.tvUserGroup = null;
    target.tvDisparity = null;
    target.linearUserGroup = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.cardView = null;
    target.seekBarGrowth = null;
    target.recyclerViewList = null;
    target.linearDetails = null;
    target.linearTabLeft = null;
    target.linearTabRight = null;
    target.tvCurrentMember = null;
    target.imgCurrentMember = null;
    target.tvNextMember = null;
    target.imgNextMember = null;
    target.tvNextMemberNum1 = null;
    target.tvNextMemberNum2 = null;
    target.tvCouponEmpty = null;
    target.relatSeek = null;
    target.linearCouponEmpty = null;
    target.viewLine = null;
    target.linearCurrentMember = null;
    target.linearNextMember = null;
    target.viewLeft = null;
    target.viewRight = null;

    // Detaching the listeners drops the anonymous classes, which capture target and would
    // otherwise keep the activity reachable from the views.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
