/*
 * Binds the ExcelPanel with id ep_manual to the activity's epManual field. By default it searches
 * the window's decor view, and findRequiredViewAsType throws if the view is missing or has the
 * wrong type.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.ralmerex.owner.R;

public class MaintenanceManualActivity_ViewBinding implements Unbinder {
    private MaintenanceManualActivity target;

    @UiThread
    public MaintenanceManualActivity_ViewBinding(MaintenanceManualActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceManualActivity_ViewBinding(MaintenanceManualActivity target, View source) {
        this.target = target;

        target.epManual = Utils.findRequiredViewAsType(source, R.id.ep_manual, "field 'epManual'", ExcelPanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceManualActivity target = this.target;
        // Bindings can be cleared only once, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.epManual = null;
    }
}
