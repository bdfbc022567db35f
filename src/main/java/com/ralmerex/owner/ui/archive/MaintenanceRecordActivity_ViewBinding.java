/*
 * Binds the EasyRecyclerView with id rv_maintenance_record to the activity's rvRecord field. By
 * default it searches under the window's decor view, and findRequiredViewAsType throws if the view
 * is missing or has the wrong type.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class MaintenanceRecordActivity_ViewBinding implements Unbinder {
    private MaintenanceRecordActivity target;

    @UiThread
    public MaintenanceRecordActivity_ViewBinding(MaintenanceRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceRecordActivity_ViewBinding(MaintenanceRecordActivity target, View source) {
        this.target = target;

        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_maintenance_record, "field 'rvRecord'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceRecordActivity target = this.target;
        // unbind works only once; after it has cleared the target, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecord = null;
    }
}
