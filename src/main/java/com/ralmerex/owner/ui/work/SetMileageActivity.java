/*
 * Lets the user enter the car's current mileage and posts it to the server with identifiers from
 * the CarInfo passed in the launch intent. initInjector reads that CarInfo and closes the screen
 * when it is absent. updateViews then wires two things: a text watcher that enables submit only
 * for non-empty input, and a click handler that posts the update through xUtils. On an accepted
 * response, the default car's mileage is updated locally and the activity finishes with RESULT_OK
 * for its caller.
 */
package com.ralmerex.owner.ui.work;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetMileageActivity extends BaseActivity {

    /**
     * The car being edited, taken from the intent extra. Its brand id, owner-car id and licence
     * number are sent with every submission.
     */
    private CarInfo mCarInfo;
    @BindView(R.id.et_set_mileage)
    EditText etMileage;
    @BindView(R.id.btn_set_mileage_submit)
    Button btnSubmit;

    @Override
    protected void initInjector() {
        // A missing extras bundle and a bundle without this key both lead to the same toast and
        // finish.
        if (getIntent().getExtras() != null) {
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (mCarInfo == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
        }
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("行驶里程");
    }

    @Override
    protected void updateViews() {
        etMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows the untrimmed length, so whitespace-only input enables it.
                // The click handler trims that input and then does nothing.
                if (s.toString().length() == 0) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etMileage.getText().toString().trim().length() > 0) {
                    RequestParams params = new RequestParams("https://api.carowner.example/own/updateCar");
                    // The button is disabled before the request so a second tap cannot start a
                    // parallel submission. onFinished re-enables it.
                    btnSubmit.setEnabled(false);
                    mLoadView.ShowLoadView("正在提交数据");
                    params.addBodyParameter("session", UserHelper.getInstance().getSession(SetMileageActivity.this));
                    params.addBodyParameter("currentMileage", etMileage.getText().toString().trim());
                    params.addBodyParameter("carBrandId", mCarInfo.getCarBrandId() + "");
                    params.addBodyParameter("ownerCarId", mCarInfo.getOwnerCarId() + "");
                    params.addBodyParameter("licenseNumber", mCarInfo.getLicenseNumber());
                    // The other updateCar fields are posted as empty strings rather than left out.
                    params.addBodyParameter("licenseAddTime", "");
                    params.addBodyParameter("buyTime", "");
                    params.addBodyParameter("chassisNumber", "");
                    params.addBodyParameter("engineType", "");
                    Log.i("King", etMileage.getText().toString().trim() + "|" + mCarInfo.getCarBrandId() + "|" + mCarInfo.getOwnerCarId() + "|" + mCarInfo.getLicenseNumber());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // A null from checkResponseFlag skips the success path and leaves the
                            // screen open, while onFinished still restores the button.
                            if (PhoneUtils.checkResponseFlag(SetMileageActivity.this, result) != null) {
                                PhoneUtils.ShowToastMessage(SetMileageActivity.this, "行驶量程设置成功!");
                                // The default car held by UserHelper is updated by re-reading and
                                // parsing the edit text, for example "12500" becomes 12500L.
                                // mCarInfo itself is not changed.
                                UserHelper.getInstance().getDefaultCar().setCurrentMileage(Long.parseLong(etMileage.getText().toString().trim()));
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ex.printStackTrace();
                            PhoneUtils.ShowToastMessage(SetMileageActivity.this, "数据提交异常,请重试");
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // onFinished runs after success, error or cancel, so the loading view
                            // and the button are restored on every path.
                            mLoadView.CancleLoadView();
                            btnSubmit.setEnabled(true);
                            mLoadView.CancleLoadView();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_mileage;
    }
}
