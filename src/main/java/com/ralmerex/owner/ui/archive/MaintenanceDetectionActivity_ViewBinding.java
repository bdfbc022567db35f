/*
 * Binds the count text, mileage field and start button of MaintenanceDetectionActivity by id into
 * its fields, and clears them again on unbind. Without a given root, the activity window's decor
 * view is searched. Each lookup throws at once if the id is missing or the view has another type,
 * so a layout change fails as soon as binding runs. unbind works once and throws on a second call.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class MaintenanceDetectionActivity_ViewBinding implements Unbinder {
  private MaintenanceDetectionActivity target;

  @UiThread
  public MaintenanceDetectionActivity_ViewBinding(MaintenanceDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceDetectionActivity_ViewBinding(MaintenanceDetectionActivity target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_detection_count, "field 'tvCount'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_maintenance_detection_mileage, "field 'etMileage'", EditText.class);
    target.btnDetection = Utils.findRequiredViewAsType(source, R.id.btn_maintenance_detection, "field 'btnDetection'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceDetectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.etMileage = null;
    target.btnDetection = null;
  }
}
