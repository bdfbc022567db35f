/*
 * Shows the steps and times of one work order, passed in as a serializable extra. initInjector
 * reads the model, and initViews depends on that having run first. initViews then works in three
 * passes. It first hides rows by order status. It then fills each text view and hides the number,
 * message and completion-time rows when their data is empty. Last, it hides rows again for the
 * in-service status. Each pass can override visibility set by an earlier one, so the last pass to
 * touch a row decides whether it shows.
 */
package com.ralmerex.owner.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.workorder.OrderDetailsActivity3;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;

/**
 * 工单流程
 */
public class OrderProcedureActivity extends BaseActivity {

    /**
     * Each tv_ TextView holds a value, and the matching linear_ LinearLayout is the row around it.
     * initViews shows or hides the rows to match the order's status and data.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.linear_order_num)
    LinearLayout linearOrderNum;
    @BindView(R.id.tv_order_service_time)
    TextView tvOrderServiceTime;
    @BindView(R.id.linear_order_service_time)
    LinearLayout linearOrderServiceTime;
    @BindView(R.id.tv_order_service_success_time)
    TextView tvOrderServiceSuccessTime;
    @BindView(R.id.linear_order_service_success_time)
    LinearLayout linearOrderServiceSuccessTime;
    @BindView(R.id.tv_order_car)
    TextView tvOrderCar;
    @BindView(R.id.linear_order_car)
    LinearLayout linearOrderCar;
    @BindView(R.id.tv_order_commodity_project)
    TextView tvOrderCommodityProject;
    @BindView(R.id.linear_order_commodity_project)
    LinearLayout linearOrderCommodityProject;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.linear_order_time)
    LinearLayout linearOrderTime;
    @BindView(R.id.tv_order_custom_commodity_project)
    TextView tvOrderCustomCommodityProject;
    @BindView(R.id.linear_order_custom_commodity_project)
    LinearLayout linearOrderCustomCommodityProject;
    @BindView(R.id.tv_order_meassage)
    TextView tvOrderMeassage;
    @BindView(R.id.linear_order_meassage)
    LinearLayout linearOrderMeassage;
    @BindView(R.id.linear_order_cancle_time)
    LinearLayout linearOrderCancleTime;
    @BindView(R.id.tv_order_cancle_time)
    TextView tvOrderCancleTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    /**
     * Set only in initInjector from the "orderDetails" extra. initViews calls
     * getOrderStatus().equals(...) on it, so both the model and its status must be non-null.
     */
    private WorkOrderDetailsModel workOrderDetailsModel;//工单详情

    @Override
    protected void initInjector() {
        // The sender must put a WorkOrderDetailsModel under exactly this key.
        workOrderDetailsModel = (WorkOrderDetailsModel) getIntent().getSerializableExtra("orderDetails");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_procedure;
    }

    @Override
    protected void initViews() {

        // The literal "inInspection" is handled the same as INSERVICE. Both hide the completion
        // time and both project rows.
        if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSERVICE)
                || workOrderDetailsModel.getOrderStatus().equals("inInspection")) { //施工中
            linearOrderServiceSuccessTime.setVisibility(View.GONE);
            linearOrderCommodityProject.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);
        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSETTLEMENT)) { //待结算

            linearOrderCommodityProject.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);

        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.COMPLETED)) { //已完工

            linearOrderCommodityProject.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);

        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.COMMENTED)) { //已评价

            linearOrderCommodityProject.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);

        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.CANCELLED)) { //取消

            //取消时间
            linearOrderCancleTime.setVisibility(View.VISIBLE);
            // Only the cancelled branch makes the cancel-time row visible and formats the cancel
            // time to minute precision.
            tvOrderCancleTime.setText(TimeUtils.timeStamp2Date(workOrderDetailsModel.getCancelTime(), "yyyy-MM-dd HH:mm"));

            linearOrderCommodityProject.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);
            linearOrderServiceSuccessTime.setVisibility(View.GONE);

            // A cancelled order with no store booking number also loses its number, service-time
            // and message rows.
            if (StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber())) { //说明真实工单被取消
                linearOrderNum.setVisibility(View.GONE);
                linearOrderTime.setVisibility(View.GONE);
                linearOrderServiceSuccessTime.setVisibility(View.GONE);
                linearOrderMeassage.setVisibility(View.GONE);
            }

        }

        toolbarTitle.setText("工单流程");

        // This block runs after the status branches and can undo them. A non-empty booking number
        // always shows the number row, even if a branch hid it. An empty one hides the number,
        // message and service-time rows.
        if ((workOrderDetailsModel.getStoreBookingNumber() != null) &&
                (!StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber()))) {
            if (linearOrderNum.getVisibility() == View.GONE) {
                linearOrderNum.setVisibility(View.VISIBLE);
            }

            //编号
            tvOrderNum.setText(workOrderDetailsModel.getStoreBookingNumber());

        } else {
            if (linearOrderNum.getVisibility() == View.VISIBLE) {
                linearOrderNum.setVisibility(View.GONE);
            }

            linearOrderMeassage.setVisibility(View.GONE);
            linearOrderTime.setVisibility(View.GONE);
        }

        //开工时间
        if (!StringUtils.isEmpty(workOrderDetailsModel.getOpenTime())) {
            // When the open time is empty, the row stays visible with whatever text the layout
            // gives it.
            tvOrderServiceTime.setText(TimeUtils.timeStamp2Date(workOrderDetailsModel.getOpenTime(), "yyyy-MM-dd HH:mm"));
        }
        //完工时间
        if (!StringUtils.isEmpty(workOrderDetailsModel.getConstructionStopTime())) {
            tvOrderServiceSuccessTime.setText(TimeUtils.timeStamp2Date(
                    workOrderDetailsModel.getConstructionStopTime(), "yyyy-MM-dd HH:mm"));
        } else {
            // This can only hide the completion row, never show it again. A row hidden above for a
            // status stays hidden even when a stop time exists.
            linearOrderServiceSuccessTime.setVisibility(View.GONE);
        }

        //车牌-车型
        tvOrderCar.setText(workOrderDetailsModel.getLicenseNumber() + " " + workOrderDetailsModel.getChName());

        //商品项目
        tvOrderCommodityProject.setText(workOrderDetailsModel.getOrderItemNameStr());

        //服务时间
        tvOrderTime.setText(workOrderDetailsModel.getConvertServiceTime());

        //自定义推送项目
        tvOrderCustomCommodityProject.setText(workOrderDetailsModel.getAllCustomName());

        //订单留言
        tvOrderMeassage.setText(StringUtils.getString(workOrderDetailsModel.getNote(), "无"));

        //归属门店
        tvStoreName.setText(workOrderDetailsModel.getStoreName());

        // This runs after every text is set. An in-service order hides the completion-time and
        // custom-project rows whatever the data said. The settlement branch changes nothing.
        if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSERVICE)) { //施工中
            linearOrderServiceSuccessTime.setVisibility(View.GONE);
            linearOrderCustomCommodityProject.setVisibility(View.GONE);
        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSETTLEMENT)) { //待结算


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base activity is created, so the fields stay null
        // until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void updateViews() {

    }
}
