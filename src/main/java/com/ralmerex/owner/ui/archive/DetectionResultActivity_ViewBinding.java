/*
 * Assigns DetectionResultActivity's five view fields from the layout, failing at once if any is
 * missing or of another type. The one-argument constructor looks them up under the window's decor
 * view, so the content view must be set first. unbind nulls every field and refuses a second call.
 * No click listeners are bound here; the activity sets its own.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class DetectionResultActivity_ViewBinding implements Unbinder {
    private DetectionResultActivity target;

    @UiThread
    public DetectionResultActivity_ViewBinding(DetectionResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source must contain every listed id; each lookup checks presence and type before
     * assigning.
     */
    @UiThread
    public DetectionResultActivity_ViewBinding(DetectionResultActivity target, View source) {
        this.target = target;

        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvBrand'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'tvMileage'", TextView.class);
        target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_detection_result_point, "field 'rvPoint'", RecyclerView.class);
        target.elvResult = Utils.findRequiredViewAsType(source, R.id.elv_detection_result, "field 'elvResult'", ExpandableListView.class);
        target.btnMaintenanceMonitor = Utils.findRequiredViewAsType(source, R.id.btn_maintenance_monitor, "field 'btnMaintenanceMonitor'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetectionResultActivity target = this.target;
        // Clearing target before the fields makes any repeat unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBrand = null;
        target.tvMileage = null;
        target.rvPoint = null;
        target.elvResult = null;
        target.btnMaintenanceMonitor = null;
    }
}
