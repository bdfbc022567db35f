/*
 * Binds InsuranceCompanyActivity's single RecyclerView field from the layout, failing if it is
 * missing or of another type. unbind nulls it and throws on a second call.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class InsuranceCompanyActivity_ViewBinding implements Unbinder {
    private InsuranceCompanyActivity target;

    @UiThread
    public InsuranceCompanyActivity_ViewBinding(InsuranceCompanyActivity target) {
        // This looks the view up under the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceCompanyActivity_ViewBinding(InsuranceCompanyActivity target, View source) {
        this.target = target;

        target.rvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.rv_insurance_company, "field 'rvInsuranceCompany'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsuranceCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind hits the exception above.
        this.target = null;

        target.rvInsuranceCompany = null;
    }
}
