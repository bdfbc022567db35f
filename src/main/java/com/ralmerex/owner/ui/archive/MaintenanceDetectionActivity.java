/*
 * Starts a maintenance check: it shows a detection count fetched from the server and lets the user
 * type the car's mileage before moving on to a result screen. initViews requires the car passed in
 * the launching intent and otherwise closes with an error toast; when the car is present it starts
 * the count request. updateViews ties the start button to the mileage field and wires the subtitle
 * to the maintenance manual. Both child screens are started with request code 0, and an OK result
 * from either one closes this screen too.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.MaintenanceDetectionNumberApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.HashMap;

public class MaintenanceDetectionActivity extends BaseActivity {
    /**
     * 检测次数
     */
    @BindView(R.id.tv_detection_count)
    TextView tvCount;
    /**
     * 里程数
     */
    @BindView(R.id.et_maintenance_detection_mileage)
    EditText etMileage;
    /**
     * 开始检测
     */
    @BindView(R.id.btn_maintenance_detection)
    Button btnDetection;

    private CarInfo mCarInfo;//车辆实例

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_maintenance_detection;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("行驶里程");
        getSubTitle().setText("保养手册");
        // Underlines the count text by setting the paint's flags to the underline flag.
        tvCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (null != getIntent().getExtras()) {
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            //初始化保养检测信息
            if (null != mCarInfo) {
                //获取保养检测次数
                getMaintainDetectionNumber();
                return;
            }
        }
        PhoneUtils.ShowToastMessage(MaintenanceDetectionActivity.this, "参数异常!");
        finish();
    }

    @Override
    protected void updateViews() {
        etMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only while the field holds at least one character, and any
                // text, spaces included, counts.
                if (editable.toString().length() == 0) {
                    btnDetection.setEnabled(false);
                } else {
                    btnDetection.setEnabled(true);
                }
            }
        });

        btnDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the text so an empty field never launches the result screen, whatever
                // the button state.
                if (etMileage.getText().length() > 0) {
                    // Passes the car and the raw, unparsed mileage text to the result screen.
                    startActivityForResult(new Intent(MaintenanceDetectionActivity.this, DetectionResultActivity.class)
                            .putExtra("czy_ownertransmission_content", mCarInfo)
                            .putExtra("mileage", etMileage.getText().toString()), 0);
                }
            }
        });

        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MaintenanceDetectionActivity.this, MaintenanceManualActivity.class)
                        .putExtra("czy_ownertransmission_content", mCarInfo), 0);
            }
        });
    }

    /**
     * 获取保养检测次数
     */
    private void getMaintainDetectionNumber() {
        MaintenanceDetectionNumberApi maintenanceDetectionNumberApi = new MaintenanceDetectionNumberApi(new HttpOnNextListener<Integer>() {
            @Override
            public void onNext(Integer number) {
                // The shown count has a floor of 1000. For example, 250 shows 1000, 1500 shows
                // 1500, and exactly 1000 takes the else branch with the same text.
                if (number > 1000) {
                    tvCount.setText(number + "");
                } else {
                    tvCount.setText(1000 + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the count text is left as it was.
                super.onError(e);
                e.printStackTrace();
            }
        }, MaintenanceDetectionActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSession(MaintenanceDetectionActivity.this));
        maintenanceDetectionNumberApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(maintenanceDetectionNumberApi);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both children use request code 0, so the code is not checked, and any OK result ends
        // this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
