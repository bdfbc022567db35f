/*
 * Lets the user edit a detailed address passed in through the "userInfoAdress" extra and returns
 * the trimmed text to the caller. initViews fills the editor. The toolbar subtitle acts as Save:
 * it rejects blank input and otherwise finishes with result code 5 and the new value under the
 * same extra key.
 */
package com.ralmerex.owner.ui.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

public class UpdateUserAdressActivity extends BaseActivity {


    @BindView(R.id.et_name_adress)
    MyEditText etNameAdress;
    @BindView(R.id.tv_length_tip)
    TextView tvNameTip;
    private String userInfoAdress;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_user_name_adress;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The length tip in the shared layout is hidden on this screen.
        tvNameTip.setVisibility(View.GONE);
        getToolbarTitle().setText(R.string.user_detail_adress);
        getSubTitle().setText(R.string.save);
        userInfoAdress = getIntent().getStringExtra("userInfoAdress");
        // The caller passes the hint string when no address is set yet. That value is shown as a
        // hint instead of being put into the editor as real text.
        if (userInfoAdress.equals(getString(R.string.user_detail_adress_hint))) {
            etNameAdress.setHint(getString(R.string.user_detail_adress_hint));
        } else {
            etNameAdress.setText(userInfoAdress);
        }
        // Places the cursor at the end of any filled text.
        etNameAdress.setSelection(etNameAdress.getText().toString().length());
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.toolbar_subtitle)
    public void forgetPassword(View v) {
        // Input made only of spaces trims to empty and is rejected with a toast.
        if (TextUtils.isEmpty(etNameAdress.getText().toString().trim())) {
            PhoneUtils.ShowToastMessage(this, "详细地址不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("userInfoAdress", etNameAdress.getText().toString().trim());
            // The caller reads result code 5 together with the "userInfoAdress" extra.
            setResult(5, intent);
            finish();
        }
    }
}
