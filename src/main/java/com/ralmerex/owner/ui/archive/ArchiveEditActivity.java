/*
 * Reuses the add-record screen for editing. After the parent sets up its views, it swaps the
 * title, the button label and the success message. It then fills the form from the
 * MaintenanceRecord passed under the "maintenance" extra. The record id is stored in
 * carFilesRecordId, and the cost type decides whether the type field is locked.
 */
package com.ralmerex.owner.ui.archive;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarArchiveType;
import com.ralmerex.owner.entity.MaintenanceRecord;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.PageTitleView;

/*档案编辑*/
public class ArchiveEditActivity extends ArchiveAddActivity {
    @Override
    protected void updateViews() {
        super.updateViews();

        // Set after super.updateViews so these values overwrite whatever the parent assigned.
        successToast = "编辑记录成功";

        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title),
                "记一笔",
                true);

        btnAdd.setText("确认编辑");

        // The extra is required, because a missing one makes the next getter call throw a
        // NullPointerException.
        MaintenanceRecord maintenanceRecord = (MaintenanceRecord) getIntent().getSerializableExtra("maintenance");
        carFilesRecordId = maintenanceRecord.getCarFilesRecordId() + "";

        // The service time is passed as a string to the timestamp formatter and shown as
        // year-month-day.
        etDate.setText(TimeUtils.timeStamp2Date(maintenanceRecord.getServiceTime() + "", "yyyy-MM-dd"));
        etAmount.setText(maintenanceRecord.getPrice() + "");
        etMileage.setText(maintenanceRecord.getCurrentMileage() + "");
        // The literal sentinel note and an empty note both leave the remark box empty; any other
        // note is shown as is.
        if ("未设置".equals(maintenanceRecord.getNote()) || StringUtils.isEmpty(maintenanceRecord.getNote())) {
            etRemark.setText("");
        } else {
            etRemark.setText(maintenanceRecord.getNote());
        }

        mArchiveType = new CarArchiveType();
        // A positive cost type id means a known type. Its name is shown, the field is made
        // unfocusable with interceptLongClick set, and the id and name are copied into
        // mArchiveType.
        if (maintenanceRecord.getCarFilesCostTypeId() > 0) {
            etType.setText(maintenanceRecord.getTypeName());
            interceptLongClick = true;
            etType.setFocusable(false);
            etType.setFocusableInTouchMode(false);
            mArchiveType.setCarFilesCostTypeId(maintenanceRecord.getCarFilesCostTypeId());
            mArchiveType.setTypeName(maintenanceRecord.getTypeName());
        } else {
            // Otherwise the type field stays editable and focused. An empty type name falls back
            // to the service name, e.g. typeName "" with serviceName "Oil change" shows "Oil
            // change".
            interceptLongClick = false;
            etType.setFocusable(true);
            etType.setFocusableInTouchMode(true);
            etType.requestFocus();
            mArchiveType.setTypeName(TextUtils.isEmpty(maintenanceRecord.getTypeName()) ?
                    maintenanceRecord.getServiceName() : maintenanceRecord.getTypeName());
            etType.setText(mArchiveType.getTypeName());
        }
    }
}
