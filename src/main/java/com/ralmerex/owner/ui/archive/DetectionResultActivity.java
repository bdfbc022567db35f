/*
 * Shows the maintenance check result for one car at a given mileage. initViews reads the car and
 * mileage extras, and it shows a message and finishes if either the extras bundle or the car is
 * absent. updateViews posts a request carrying the session, brand id and mileage; the reply fills
 * a horizontal strip of sorted mileage points and an always-expanded result list, and it enables
 * the monitor button. Both outgoing screens share request code 0, and an OK result from either one
 * makes this screen return OK and close as well.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.DetectionResultAdapter;
import com.ralmerex.owner.adapter.DetectionResultPointAdapter;
import com.ralmerex.owner.api.MaintenanceDetectionApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.DetectionResult;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.work.WorkShowActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：检测结果
 */

public class DetectionResultActivity extends BaseActivity {
    @BindView(R.id.tv_car_brand)
    TextView tvBrand;
    @BindView(R.id.tv_car_mileage)
    TextView tvMileage;
    @BindView(R.id.rv_detection_result_point)
    RecyclerView rvPoint;
    @BindView(R.id.elv_detection_result)
    ExpandableListView elvResult;
    @BindView(R.id.btn_maintenance_monitor)
    Button btnMaintenanceMonitor;

    private CarInfo mCarInfo;
    private DetectionResult mDetectionResult;
    /**
     * This holds the mileage exactly as passed in the intent; showPoint later parses it as a long,
     * so it must be a plain integer string.
     */
    private String mileage;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_detection_result;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("保养检测");
        getSubTitle().setText("保养手册");
        if (getIntent().getExtras() != null) {
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (mCarInfo == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }

            mileage = getIntent().getStringExtra("mileage");
            tvBrand.setText(mCarInfo.getChName());
            // Only the "km" suffix gets the 16dp size. For mileage "12000" the text is "12000km"
            // and the span covers indices 5 to 7.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mileage + "km");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), mileage.length(), (mileage + "km").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMileage.setText(spannableStringBuilder);
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
            return;
        }
        // Opens the manual for the same car. Its OK result also closes this screen through
        // onActivityResult.
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DetectionResultActivity.this, MaintenanceManualActivity.class)
                        .putExtra("czy_ownertransmission_content", mCarInfo), 0);
            }
        });
    }

    @Override
    protected void updateViews() {
        // onNext stores the result before drawing, because showPoint writes timeMileageId into it
        // and the monitor button later passes that same object on.
        MaintenanceDetectionApi detectionApi = new MaintenanceDetectionApi(new HttpOnNextListener<DetectionResult>() {
            @Override
            public void onNext(DetectionResult detectionResult) {
                DetectionResultActivity.this.mDetectionResult = detectionResult;
                showPoint();
                showResult();
                btnMaintenanceMonitor.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // These values come from initViews; mCarInfo and mileage must already be set when this
        // runs.
        map.put("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        map.put("carBrandId", mCarInfo.getCarBrandId());
        map.put("mileage", mileage);
        detectionApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(detectionApi);

        // The button forwards whatever mDetectionResult holds at click time. After a response,
        // that includes the timeMileageId chosen in showPoint.
        btnMaintenanceMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DetectionResultActivity.this, WorkShowActivity.class)
                        .putExtra("czy_ownertransmission_content", mCarInfo)
                        .putExtra("work_type_key", WorkShowActivity.WorkJumpType.DETECTION)
                        .putExtra("work_extend_key", mDetectionResult), 0);
            }
        });
    }

    private void showPoint() {
        if (mDetectionResult == null) {
            return;
        }
        // This collects each point's mileage so they can be shown in ascending order regardless of
        // the order the server returns them in.
        List<Long> mLongList = new ArrayList<>();
        for (int i = 0; i < mDetectionResult.getTimeMileageList().size(); i++) {
            mLongList.add(mDetectionResult.getTimeMileageList().get(i).getMileage());
        }
        Collections.sort(mLongList, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Sorts in ascending order. equals is used for the tie because == on boxed Long
                // values compares references.
                if (o1 < o2) {
                    return -1;
                } else if (o1.equals(o2)) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // first point at or above the current mileage; defaults to the first point
        int position = 0;
        for (int i = 0; i < mLongList.size(); i++) {
            // Example: points 30000, 10000, 20000 and mileage "15000" sort to [10000, 20000,
            // 30000]. Position becomes 1, and the id of the 20000 entry is recorded. If no point
            // reaches the mileage, position stays 0 and timeMileageId is left as received.
            if (mLongList.get(i) >= Long.valueOf(mileage)) {
                position = i;
                // This maps the sorted value back to its source entry by mileage. With duplicate
                // mileages, the first match in server order supplies the id.
                for (int j = 0; j < mDetectionResult.getTimeMileageList().size(); j++) {
                    if (mLongList.get(i).equals(mDetectionResult.getTimeMileageList().get(j).getMileage())) {
                        mDetectionResult.setTimeMileageId(mDetectionResult.getTimeMileageList().get(j).getTimeMileageId());
                        break;
                    }
                }
                break;
            }
        }
        LinearLayoutManager m = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DetectionResultPointAdapter mPointAapter = new DetectionResultPointAdapter(this, mLongList);
        // The index marks which point the adapter highlights, using the same position as the
        // recorded timeMileageId.
        mPointAapter.setIndex(position);
        rvPoint.setLayoutManager(m);
        rvPoint.setAdapter(mPointAapter);
    }

    private void showResult() {
        if (mDetectionResult == null) {
            return;
        }
        DetectionResultAdapter resultAapter = new DetectionResultAdapter(this, mDetectionResult.getModelsList());
        elvResult.setAdapter(resultAapter);
        // The expand indicator is hidden because the groups are expanded below and cannot be
        // collapsed.
        elvResult.setGroupIndicator(null);
        for (int i = 0; i < mDetectionResult.getModelsList().size(); i++) {
            elvResult.expandGroup(i);
        }
        elvResult.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so an expanded group never collapses.
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are not checked, so OK from either the manual or the work screen closes
        // this one with OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
