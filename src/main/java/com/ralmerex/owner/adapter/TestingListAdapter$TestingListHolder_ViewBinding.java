/*
 * Attaches the eight views of a TestingListAdapter.TestingListHolder row to the holder's fields:
 * one image, five texts and two LinearLayouts. unbind clears them again. The constructor runs once
 * per holder with the row as source. unbind may be called only once, because it sets target to
 * null first and a repeated call finds it null.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class TestingListAdapter$TestingListHolder_ViewBinding implements Unbinder {
  private TestingListAdapter.TestingListHolder target;

  @UiThread
  public TestingListAdapter$TestingListHolder_ViewBinding(TestingListAdapter.TestingListHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is missing from
    // the row or the view has another type. In particular, linear_top and linear_bottom must be
    // LinearLayouts.
    target.ivTextingImg = Utils.findRequiredViewAsType(source, R.id.iv_texting_img, "field 'ivTextingImg'", ImageView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvErrorString = Utils.findRequiredViewAsType(source, R.id.tv_error_string, "field 'tvErrorString'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingListAdapter.TestingListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTextingImg = null;
    target.tvCarId = null;
    target.tvCarType = null;
    target.tvTime = null;
    target.linearTop = null;
    target.linearBottom = null;
    target.tvErrorString = null;
    target.tvDistance = null;
  }
}
