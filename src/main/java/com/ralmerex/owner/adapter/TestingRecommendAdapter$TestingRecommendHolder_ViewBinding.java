/*
 * Binds the five views of a TestingRecommendAdapter.TestingRecommendHolder row to the holder's
 * fields: an image, three texts and a LinearLayout. unbind clears them again. The constructor runs
 * once per holder. unbind sets target to null first, so a second call throws
 * IllegalStateException.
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

public class TestingRecommendAdapter$TestingRecommendHolder_ViewBinding implements Unbinder {
  private TestingRecommendAdapter.TestingRecommendHolder target;

  @UiThread
  public TestingRecommendAdapter$TestingRecommendHolder_ViewBinding(
      TestingRecommendAdapter.TestingRecommendHolder target, View source) {
    this.target = target;

    // The row layout must define all five ids with matching view types, or the lookup throws with
    // the field name in its message.
    target.ivTextingImg = Utils.findRequiredViewAsType(source, R.id.iv_texting_img, "field 'ivTextingImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingRecommendAdapter.TestingRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTextingImg = null;
    target.tvName = null;
    target.linearBottom = null;
    target.tvTime = null;
    target.tvDistance = null;
  }
}
