/*
 * Binds ShoppingFragment's view fields to views looked up by ID in a given root view. It also
 * routes clicks on the title-right image to target.onViewClicked through a debouncing listener.
 * unbind reverses this by clearing the fields and that listener, and works only once per binding.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.EasyRecyclerView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private ShoppingFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target field is cleared.
   */
  private View ivTitleRightView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the ID is missing or the view has a
    // different type.
    target.rlCarInformation = Utils.findRequiredViewAsType(source, R.id.rl_car_information, "field 'rlCarInformation'", RelativeLayout.class);
    target.ivCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_brand_logo, "field 'ivCarBrandLogo'", RoundImageView.class);
    target.tvCarBrandName = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_name, "field 'tvCarBrandName'", TextView.class);
    target.tvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'tvCarMileage'", TextView.class);
    target.imgBtnRobot = Utils.findRequiredViewAsType(source, R.id.imgbtn_robot, "field 'imgBtnRobot'", ImageButton.class);
    target.recycleViewLike = Utils.findRequiredViewAsType(source, R.id.easy_recycleview_like, "field 'recycleViewLike'", EasyRecyclerView.class);
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so
    // onViewClicked is not run repeatedly by a quick double tap.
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
    ShoppingFragment target = this.target;
    // A second call to unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding is marked as cleared first.
    this.target = null;

    target.rlCarInformation = null;
    target.ivCarBrandLogo = null;
    target.tvCarBrandName = null;
    target.tvCarMileage = null;
    target.imgBtnRobot = null;
    target.recycleViewLike = null;
    target.ivTitleRight = null;

    // Removing the listener stops the title view from keeping the fragment reachable through the
    // anonymous click handler.
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
  }
}
