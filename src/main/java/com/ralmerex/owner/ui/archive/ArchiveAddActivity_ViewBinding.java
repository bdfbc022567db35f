/*
 * Binds seven form views of ArchiveAddActivity into its fields by resource id, and clears them
 * again in unbind. No click listeners are set here, so unbind only nulls fields. The one-argument
 * constructor searches the activity window's decor view, which must already hold the content
 * layout.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class ArchiveAddActivity_ViewBinding implements Unbinder {
    private ArchiveAddActivity target;

    @UiThread
    public ArchiveAddActivity_ViewBinding(ArchiveAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArchiveAddActivity_ViewBinding(ArchiveAddActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent under source or the view is not the requested
        // type, so a layout that drops one of these views fails during binding.
        target.etType = Utils.findRequiredViewAsType(source, R.id.et_archive_add_type, "field 'etType'", EditText.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_archive_add_type, "field 'ivType'", ImageView.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_archive_add_date, "field 'etDate'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_archive_add_amount, "field 'etAmount'", EditText.class);
        target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_archive_add_mileage, "field 'etMileage'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_archive_add_remark, "field 'etRemark'", EditText.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_car_archive_add, "field 'btnAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArchiveAddActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etType = null;
        target.ivType = null;
        target.etDate = null;
        target.etAmount = null;
        target.etMileage = null;
        target.etRemark = null;
        target.btnAdd = null;
    }
}
