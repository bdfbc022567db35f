/*
 * Connects the activity's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor looks up eleven views by id, casts them and stores them in the activity's fields. It
 * also attaches debounced click listeners to five views, and each listener forwards the click to
 * an activity method. The five clickable views are also kept in this binding's own fields, so that
 * unbind can later detach their listeners. Three of them have no field on the activity at all.
 * unbind can succeed only once, because it clears the target it checks.
 */
package com.ralmerex.owner.ui.illegalquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class IllegalQueryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and null afterwards. unbind uses that null to
   * detect a second call.
   */
  private IllegalQueryActivity target;

  /**
   * The view for this handler is kept here even though the activity has its own field for it.
   * unbind nulls the activity's fields before it detaches listeners, so it needs this separate
   * reference.
   */
  private View ivBodyNumView;

  private View ivEngineNumView;

  /**
   * This view and the next two are bound only for their clicks and have no activity field. These
   * fields are the only way unbind can reach them.
   */
  private View btnQueryView;

  private View lineProvinceCodeView;

  private View linearScanningView;

  @UiThread
  public IllegalQueryActivity_ViewBinding(IllegalQueryActivity target) {
    // Using the window's decor view as the root means every view in the activity's window is
    // searched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalQueryActivity_ViewBinding(final IllegalQueryActivity target, View source) {
    this.target = target;

    // This one local is reused for each view that needs both a field and a listener.
    View view;
    // If the id is missing or the view has another type, this call fails and its message names the
    // field given here.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvProvinceCode = Utils.findRequiredViewAsType(source, R.id.tv_province_code, "field 'tvProvinceCode'", TextView.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_license_plate, "field 'etCarCode'", EditText.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvBodyNum = Utils.findRequiredViewAsType(source, R.id.tv_body_num, "field 'tvBodyNum'", TextView.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body_num, "field 'etBody'", EditText.class);
    // The view is looked up once and then used both as the field's value and as the click source.
    // The description names both, so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_body_num, "field 'ivBodyNum' and method 'ivVehicleTip1OnClick'");
    target.ivBodyNum = Utils.castView(view, R.id.iv_body_num, "field 'ivBodyNum'", ImageView.class);
    ivBodyNumView = view;
    // The anonymous listener captures the final target. Each tap is forwarded to the activity's
    // handler, and rapid repeat taps are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVehicleTip1OnClick(p0);
      }
    });
    target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
    target.etEngine = Utils.findRequiredViewAsType(source, R.id.et_engine_num, "field 'etEngine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_engine_num, "field 'ivEngineNum' and method 'ivVehicleTip2OnClick'");
    target.ivEngineNum = Utils.castView(view, R.id.iv_engine_num, "field 'ivEngineNum'", ImageView.class);
    ivEngineNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVehicleTip2OnClick(p0);
      }
    });
    target.rvProvinceCode = Utils.findRequiredViewAsType(source, R.id.rv_province_code, "field 'rvProvinceCode'", EasyRecyclerView.class);
    // There is no cast here because only the click method is bound, not a field.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'btnQueryOnClick'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQueryOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_province_code, "method 'lineProvinceCodeOnClick'");
    lineProvinceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineProvinceCodeOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_scanning, "method 'ivScaningClick'");
    linearScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivScaningClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalQueryActivity target = this.target;
    // A second unbind fails right away instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the null check above catches any later call.
    this.target = null;

    target.tvProvince = null;
    target.tvProvinceCode = null;
    target.etCarCode = null;
    target.tvPrompt = null;
    target.tvBodyNum = null;
    target.etBody = null;
    target.ivBodyNum = null;
    target.tvEngineNum = null;
    target.etEngine = null;
    target.ivEngineNum = null;
    target.rvProvinceCode = null;

    // Removing each listener drops the view's reference to the listener, which captures the
    // activity.
    ivBodyNumView.setOnClickListener(null);
    ivBodyNumView = null;
    ivEngineNumView.setOnClickListener(null);
    ivEngineNumView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    lineProvinceCodeView.setOnClickListener(null);
    lineProvinceCodeView = null;
    linearScanningView.setOnClickListener(null);
    linearScanningView = null;
  }
}
