/*
 * Lets the user edit a nickname passed in through the "userInfoName" extra, using the same layout
 * as the address screen. Save rejects blank input and otherwise finishes with result code 4 and
 * the trimmed name under the same key.
 */
package com.ralmerex.owner.ui.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

public class UpdateUserNameActivity extends BaseActivity {

    @BindView(R.id.et_name_adress)
    MyEditText etNameAdress;
    private String userInfoName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_user_name_adress;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.user_update_name);
        getSubTitle().setText(R.string.save);
        userInfoName = getIntent().getStringExtra("userInfoName");
        // The caller passes the hint string when no nickname is set, so it becomes a hint rather
        // than editable text.
        if (userInfoName.equals(getString(R.string.user_name_hint))) {
            etNameAdress.setHint(getString(R.string.user_name_hint));
        } else {
            etNameAdress.setText(userInfoName);
        }
        // Places the cursor at the end of the prefilled name.
        etNameAdress.setSelection(etNameAdress.getText().toString().length());
        // Hands the editor to PhoneUtils.userNameLengthContrl, which the address screen does not
        // call. The length tip view is also left visible here.
        PhoneUtils.userNameLengthContrl(this, etNameAdress);
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.toolbar_subtitle)
    public void forgetPassword(View v) {
        // A name of only spaces trims to empty and is rejected.
        if (TextUtils.isEmpty(etNameAdress.getText().toString().trim())) {
            PhoneUtils.ShowToastMessage(this, "昵称不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("userInfoName", etNameAdress.getText().toString().trim());
            // Result code 4 lets the caller tell a name result from the address screen's code 5.
            setResult(4, intent);
            finish();
        }
    }
}
