/*
 * Wires CarParameterActivity's view fields to the layout and routes clicks on the antifreeze text
 * and the year-check-time row to the activity's MyOnClick. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set. The two-argument
 * constructor does the lookups and fails on any missing or mistyped view. unbind reverses the
 * binding by nulling each field and detaching both listeners, and it can be called only once.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class CarParameterActivity_ViewBinding implements Unbinder {
    private CarParameterActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners; the year-check row
     * has no field on the activity, so this is its only reference.
     */
    private View view7f090695;
    private View view7f09034e;

    @UiThread
    public CarParameterActivity_ViewBinding(CarParameterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarParameterActivity_ViewBinding(final CarParameterActivity target, View source) {
        this.target = target;

        View view;
        target.etGearbox = Utils.findRequiredViewAsType(source, R.id.et_parameter_gearbox, "field 'etGearbox'", EditText.class);
        // One lookup serves both the tvAntifreeze field and its click handler; the description
        // names both so the failure message is clear if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_parameter_antifreeze, "field 'tvAntifreeze' and method 'MyOnClick'");
        target.tvAntifreeze = Utils.castView(view, R.id.tv_parameter_antifreeze, "field 'tvAntifreeze'", TextView.class);
        view7f090695 = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
        // main thread, so a quick double tap calls MyOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.MyOnClick(p0);
            }
        });
        target.etTyre = Utils.findRequiredViewAsType(source, R.id.et_parameter_tyre, "field 'etTyre'", EditText.class);
        target.etWiper = Utils.findRequiredViewAsType(source, R.id.et_parameter_wiper, "field 'etWiper'", EditText.class);
        target.tvYearCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_year_check_time, "field 'tvYearCheckTime'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_car_parameter_submit, "field 'btnSubmit'", Button.class);
        // Both listeners call the same MyOnClick, which must tell the views apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.ll_year_check_time, "method 'MyOnClick'");
        view7f09034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.MyOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarParameterActivity target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGearbox = null;
        target.tvAntifreeze = null;
        target.etTyre = null;
        target.etWiper = null;
        target.tvYearCheckTime = null;
        target.btnSubmit = null;

        view7f090695.setOnClickListener(null);
        view7f090695 = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
    }
}
