/*
 * Shows one order's details, chosen by the orderNumber extra. It posts the session and order
 * number to an order-info endpoint and parses the reply into a MyOrderDetailModel. It then
 * branches on the order status code to fill the text fields, set the title-bar action, show or
 * hide the payment rows and bottom bar, and move the four-stage step bar. The loaded model and
 * orderStatus are shared state that every click handler reads later, so those handlers depend on
 * the detail request having succeeded first. Cancel and delete post to their own endpoints,
 * broadcast an order-list refresh and close the screen. Payment and review events arriving over
 * RxBus also close it, which is why registration in initViews is paired with unRegister in
 * onDestroy.
 */
package com.ralmerex.owner.ui.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MyOrderDetailCustomAdapter;
import com.ralmerex.owner.adapter.MyOrderDetailGoodAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyOrderDetailModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.CustomAndGoodDecoration;
import com.ralmerex.owner.widget.FullyLinearLayoutManager;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.StepsView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的订单的详情
 */
public class OrderDetailActivity2 extends BaseActivity {

    /**
     * ButterKnife fills these fields from ids in the detail layout. tvOrderStatus shows the
     * Chinese label chosen for the server status code, which is not always a literal match:
     * inSettlement is shown as service finished.
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.order_service_list)
    TextView tvOrderService;
    @BindView(R.id.order_service_time)
    TextView tvOrderServiceTime;
    @BindView(R.id.order_emps)
    TextView tvOrderEmps;
    @BindView(R.id.order_note)
    TextView tvOrderNote;
    @BindView(R.id.order_create_time)
    TextView tvOrderOreateTime;
    /**
     * Lives in the bottom bar and shows what is due next: the deposit while waiting for it, or the
     * balance during settlement.
     */
    @BindView(R.id.order_paystatus)
    TextView tvOrderPayStatus;
    /**
     * Changed to a total-amount caption only in the four final states; in other states the caption
     * from the layout stays.
     */
    @BindView(R.id.order_paid_type)
    TextView tvOrderPaidType;
    /**
     * Holds the deposit amount for waitService, inService and inSettlement, and the order total
     * for hasPayed, completed, commented and cancelled.
     */
    @BindView(R.id.order_paid_amount)
    TextView tvOrderPaidAmount;

    /**
     * Row holding the paid caption and amount. It is hidden for created and waitPayDeposit, where
     * nothing has been paid yet.
     */
    @BindView(R.id.ll_paid_type)
    LinearLayout llPaidType;
    /**
     * Section wrapping the service-item list; goodCustomList hides it when the list is empty.
     */
    @BindView(R.id.line_custom)
    LinearLayout lineCustom;
    /**
     * Section wrapping the goods list; it is hidden the same way as the service section.
     */
    @BindView(R.id.line_good)
    LinearLayout lineGood;
    @BindView(R.id.recyclerView_custom)
    MyRecyclerView recycleViewCustom;
    @BindView(R.id.recyclerView_good)
    MyRecyclerView recycleViewGood;
    /**
     * Bottom bar that contains btnPaid; it is visible only in states that offer a payment or
     * review action.
     */
    @BindView(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    /**
     * The label set on this button doubles as the action key that btnPaidOnClick compares against.
     */
    @BindView(R.id.btn_paid)
    Button btnPaid;

    /**
     * Four-stage progress bar; stepView sets how far along it is drawn.
     */
    @BindView(R.id.stepsView)
    StepsView mStepsView;
    /**
     * Passed to the step bar as its labels. Nothing in this class writes its four entries, so the
     * visible captions come from the four text views below.
     */
    private final String[] labels = new String[4];
    /**
     * Captions under the step bar; setTextColor highlights them cumulatively up to the current
     * stage.
     */
    @BindView(R.id.tv_stay_paid)
    TextView tvStayPaid;
    @BindView(R.id.tv_stay_service)
    TextView tvStayService;
    @BindView(R.id.tv_stay_endofpayment)
    TextView tvStayEndofpayment;
    @BindView(R.id.tv_hasended)
    TextView tvHasended;

    /**
     * orderNumber comes from the launching intent. orderStatus comes from the server reply and
     * stays null until a detail load succeeds.
     */
    private String orderNumber, orderStatus;
    /**
     * Null until getOrderDetail parses a reply. The button, title, cancel and delete handlers all
     * read it.
     */
    private MyOrderDetailModel model = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Validates the intent, registers for RxBus events, starts the detail request and draws the
     * initial step bar, in that order.
     */
    @Override
    protected void initViews() {

        orderNumber = getIntent().getStringExtra("orderNumber");
        // Without an order number nothing can be loaded. The screen shows a parameter-error toast
        // and closes, and the return skips both RxBus registration and the request.
        if (TextUtils.isEmpty(orderNumber)) {
            PhoneUtils.ShowToastMessage(OrderDetailActivity2.this, "参数异常");
            finish();
            return;
        }
        getToolbarTitle().setText(R.string.order_detail);

        // Registration is needed for the three @Subscribe methods below to receive events; it is
        // undone in onDestroy.
        RxBus.getDefault().register(this);

        // The request is asynchronous, so stepView(0) draws a first stage at once. The reply later
        // redraws the bar at the real stage.
        getOrderDetail();
        stepView(0);
    }

    /**
     * Loads the order and maps its status onto the views. This is the only place model and
     * orderStatus are set.
     */
    private void getOrderDetail() {
        // The loading view is dismissed in onFinished, which runs after either onSuccess or
        // onError, so it never stays up.
        mLoadView.ShowLoadView();
        String url = "https://api.ownerapp.example/own/order/myOrderInf";
        RequestParams params = new RequestParams(url);
        // The stored session identifies the user; the order number identifies which order to
        // fetch.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(OrderDetailActivity2.this).getSession());
        params.addBodyParameter("orderNumber", orderNumber);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                MyLog.e("yang", "订单详情成功==" + result);
                // Only a non-null value from checkResponseFlag is parsed. Otherwise the screen
                // keeps its initial state and model stays null.
                String response = PhoneUtils.checkResponseFlag(OrderDetailActivity2.this, result);
                if (null != response) {
                    Gson gson = new GsonBuilder().create();
                    // Assigning model here is what makes the later click handlers usable.
                    model = gson.fromJson(response, MyOrderDetailModel.class);

                    tvOrderNumber.setText("订单号: " + model.getOrderNumber());
                    tvOrderService.setText(model.getServiceList());
                    // Service and creation times are both passed through
                    // TimeUtils.formatTimeDifference2 before display.
                    String serServiceTime = TimeUtils.formatTimeDifference2(model.getServiceTime());
                    tvOrderServiceTime.setText(serServiceTime);
                    tvOrderEmps.setText(model.getOrderEmps());
                    tvOrderNote.setText(model.getNote());
                    String serCreateTime = TimeUtils.formatTimeDifference2(model.getCreateTime());
                    tvOrderOreateTime.setText(serCreateTime);

                    // Status codes map to step positions: created and waitPayDeposit give 0,
                    // waitService gives 1, inService and inSettlement give 2, and all final states
                    // give 3. An unrecognised code matches no branch and leaves the layout
                    // defaults.
                    orderStatus = model.getOrderStatus();
                    //控件的显示隐藏
                    if (orderStatus.equals("created")) {
                        //已创建
                        stepView(0);
                        // Pending order: the title action offers cancelling the booking. Nothing
                        // is paid, so the payment row and bottom bar are hidden. Both item
                        // sections are hidden directly, without calling goodCustomList.
                        tvOrderStatus.setText("待处理");
                        getSubTitle().setText("取消预约");
                        llPaidType.setVisibility(View.GONE);
                        relativeBottom.setVisibility(View.GONE);
                        lineGood.setVisibility(View.GONE);
                        lineCustom.setVisibility(View.GONE);
                    } else if (orderStatus.equals("waitPayDeposit")) {
                        //待付定金
                        stepView(0);
                        // Waiting for the deposit: the bottom bar shows the deposit to two
                        // decimals, so 50 becomes "订金: ￥50.00".
                        tvOrderStatus.setText("待付定金");
                        getSubTitle().setText("取消预约");
                        llPaidType.setVisibility(View.GONE);
                        relativeBottom.setVisibility(View.VISIBLE);
                        tvOrderPayStatus.setText("订金: ￥" + String.format("%.2f", model.getActualDepositAmount()));
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("waitService")) {
                        //待服务
                        stepView(1);
                        // Deposit paid: it moves to the paid row and the bottom bar hides. The
                        // title still reads cancel, but tvTitleRightOnClick turns a tap into a
                        // call-the-store dialog.
                        tvOrderStatus.setText("待服务");
                        getSubTitle().setText("取消预约");
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getActualDepositAmount()));
                        relativeBottom.setVisibility(View.GONE);
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("inService")) {
                        //服务中
                        stepView(2);
                        tvOrderStatus.setText("服务中");
                        // During service the title action is hidden, so no cancel or delete is
                        // offered.
                        getSubTitle().setVisibility(View.GONE);
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getActualDepositAmount()));
                        relativeBottom.setVisibility(View.GONE);
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("inSettlement")) {
                        //结算中
                        stepView(2);
                        // Settlement: the bar shows the balance from getPayAmount. The button text
                        // "支付尾款" is what routes a tap to PaidEndOfPaymentActivity.
                        tvOrderStatus.setText("服务完成");
                        getSubTitle().setVisibility(View.GONE);
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getActualDepositAmount()));
                        relativeBottom.setVisibility(View.VISIBLE);
                        tvOrderPayStatus.setText("尾款: ￥" + String.format("%.2f", model.getPayAmount()));
                        btnPaid.setText("支付尾款");
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("hasPayed")) {
                        //已付尾款
                        stepView(3);
                        // Balance paid: the paid row switches to the order total and the title
                        // action becomes delete.
                        tvOrderStatus.setText("已付尾款");
                        getSubTitle().setText("删除订单");
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidType.setText("总计金额:");
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getTotalPrice()));
                        relativeBottom.setVisibility(View.GONE);
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("completed")) {
                        //已完成
                        stepView(3);
                        // Completed: the button becomes a review prompt and is restyled with the
                        // ended-state background and text color.
                        tvOrderStatus.setText("已完成");
                        getSubTitle().setText("删除订单");
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidType.setText("总计金额:");
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getTotalPrice()));
                        relativeBottom.setVisibility(View.VISIBLE);
                        btnPaid.setText("立即评价");
                        btnPaid.setBackgroundResource(R.drawable.selector_order_btn_has_ended);
                        btnPaid.setTextColor(getResources().getColor(R.color.order_tv_color));
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("commented")) {
                        //已评价
                        stepView(3);
                        // Already reviewed: the same styling is kept, but the button opens the
                        // existing review instead.
                        tvOrderStatus.setText("已评价");
                        getSubTitle().setText("删除订单");
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidType.setText("总计金额:");
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getTotalPrice()));
                        relativeBottom.setVisibility(View.VISIBLE);
                        btnPaid.setText("查看评价");
                        btnPaid.setBackgroundResource(R.drawable.selector_order_btn_has_ended);
                        btnPaid.setTextColor(getResources().getColor(R.color.order_tv_color));
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    } else if (orderStatus.equals("cancelled")) {
                        //已取消
                        stepView(3);
                        // Cancelled orders show the step bar at its last stage, like finished
                        // orders, with delete as the only action.
                        tvOrderStatus.setText("已取消");
                        getSubTitle().setText("删除订单");
                        llPaidType.setVisibility(View.VISIBLE);
                        tvOrderPaidType.setText("总计金额:");
                        tvOrderPaidAmount.setText("￥" + String.format("%.2f", model.getTotalPrice()));
                        relativeBottom.setVisibility(View.GONE);
                        goodCustomList(model.getGoodsItemList(), model.getCustomItemList());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the user gets a toast and model stays null.
                MyLog.e("yang", "订单详情失败==" + ex.toString());
                PhoneUtils.ShowToastMessage(OrderDetailActivity2.this, "订单详情加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loader is always dismissed.
                mLoadView.CancleLoadView();
            }
        });
    }


    /**
     * Dispatches on the button's current label text rather than on orderStatus. Each target screen
     * receives the order number and store id from the loaded model.
     */
    @OnClick(R.id.btn_paid)
    public void btnPaidOnClick(View view) {
        // The text is trimmed before comparing, so surrounding whitespace in a label still
        // matches. A label matching none of the four strings does nothing.
        String paidStr = btnPaid.getText().toString().trim();
        if (paidStr.equals("立即支付")) {
            Intent intent = new Intent(OrderDetailActivity2.this, PaidSubscriptionActivity.class);
            intent.putExtra("orderNumber", model.getOrderNumber());
            intent.putExtra("storeId", model.getStoreId());
            startActivity(intent);
        } else if (paidStr.equals("支付尾款")) {
            Intent intent = new Intent(OrderDetailActivity2.this, PaidEndOfPaymentActivity.class);
            intent.putExtra("orderNumber", model.getOrderNumber());
            intent.putExtra("storeId", model.getStoreId());
            startActivity(intent);
        } else if (paidStr.equals("立即评价")) {
            Intent intent = new Intent(OrderDetailActivity2.this, EvaluateActivity2.class);
            intent.putExtra("orderNumber", model.getOrderNumber());
            intent.putExtra("storeId", model.getStoreId());
            startActivity(intent);
        } else if (paidStr.equals("查看评价")) {
            Intent intent = new Intent(OrderDetailActivity2.this, SeeEvaluateActivity2.class);
            intent.putExtra("orderNumber", model.getOrderNumber());
            intent.putExtra("storeId", model.getStoreId());
            startActivity(intent);
        }
    }

    @Override
    protected void updateViews() {

    }

    /**
     * For each list, an empty one hides its section. Otherwise the section is shown and its
     * RecyclerView gets a full-height linear layout manager, a border decoration and an adapter.
     */
    private void goodCustomList(List<MyOrderDetailModel.GoodsItemListBean> goodsItem,
                                List<MyOrderDetailModel.CustomItemListBean> customItem) {
        TypedValue val2 = new TypedValue();
        // getValue with resolveRefs true reads the dimen as a raw complex value. complexToFloat
        // then returns the number in its declared unit without scaling, so a "1dp" stroke yields
        // 1.0, not a pixel count.
        this.getResources().getValue(R.dimen.app_theme_border_stroke, val2, true);

        TypedValue val3 = new TypedValue();
        this.getResources().getValue(R.dimen.app_theme_border_stroke, val3, true);

        //商品项
        if (goodsItem.size() == 0) {
            lineGood.setVisibility(View.GONE);
        } else {
            lineGood.setVisibility(View.VISIBLE);
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
            recycleViewGood.setLayoutManager(linearLayoutManager);
            // Both decoration size arguments are read from the same border-stroke dimen, together
            // with the theme border color.
            recycleViewGood.addItemDecoration(new CustomAndGoodDecoration(this,
                    TypedValue.complexToFloat(val2.data),
                    TypedValue.complexToFloat(val3.data),
                    R.color.appThemeBorderColor));

            MyOrderDetailGoodAdapter goodAdapter = new MyOrderDetailGoodAdapter(this, goodsItem);
            recycleViewGood.setAdapter(goodAdapter);
        }

        //服务项
        if (customItem.size() == 0) {
            lineCustom.setVisibility(View.GONE);
        } else {
            lineCustom.setVisibility(View.VISIBLE);
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
            recycleViewCustom.setLayoutManager(linearLayoutManager);
            recycleViewCustom.addItemDecoration(new CustomAndGoodDecoration(this,
                    TypedValue.complexToFloat(val2.data),
                    TypedValue.complexToFloat(val3.data),
                    R.color.appThemeBorderColor));
            MyOrderDetailCustomAdapter customAdapter = new MyOrderDetailCustomAdapter(this, customItem);
            recycleViewCustom.setAdapter(customAdapter);
        }

    }

    /**
     * The title action depends on status. Before service it cancels the booking; once waiting for
     * service it asks the user to phone the store; in final states it deletes. inService and
     * inSettlement match no branch.
     */
    @OnClick(R.id.tv_title_right)
    public void tvTitleRightOnClick(View view) {
        if (orderStatus.equals("created") || orderStatus.equals("waitPayDeposit")) {
            cancleYuYueDialog("您确定要取消预约吗?", "去意已决", "我再想想");
        } else if (orderStatus.equals("waitService")) {
            // The store's number is placed in the dialog text and passed on so the positive button
            // can dial it.
            String servicePhone = model.getServiceNumber();
            cancleYuYueDialogCall("要取消预约,要先联系商家哦!\n商家电话" + servicePhone, "确定拨打", "我再想想", servicePhone);
        } else if (orderStatus.equals("completed") || orderStatus.equals("commented")
                || orderStatus.equals("cancelled") || orderStatus.equals("hasPayed")) {
            deleteOrderDialog("删除订单", "确定", "取消");
        }
    }

    /**
     * The confirm button starts cancelleation through cancleYuYueOrder; the negative listener does
     * nothing itself.
     */
    private void cancleYuYueDialog(String title, String positText, String negativeText) {
        new UniversalDialog(OrderDetailActivity2.this).builder().setTitle(title)
                .setPositiveButton(positText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancleYuYueOrder();
                    }
                }).setNegativeButton(negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Cancels the booking on the server using the loaded model's store id and user order id, both
     * sent as strings via "" + value.
     */
    private void cancleYuYueOrder() {
        mLoadView.ShowLoadView();
        String url = "https://api.ownerapp.example/own/order/cancel";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", "" + model.getStoreId());
        params.addBodyParameter("userOrderId", "" + model.getUserOrderId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                MyLog.e("yang", "取消订单成功onSuccess==" + result);
                // Reads flag and exp straight from the JSON instead of using checkResponseFlag.
                // Success is the string "true", and exp holds the message shown otherwise.
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                if (flag.equals("true")) {
                    Intent intent = new Intent();
                    // Tells the order list to refresh. Both cancellable statuses send currentId 4,
                    // and only those two statuses reach this method through the dialog.
                    intent.setAction(SubscribeOrdelActivity.orderAction);

                    if (orderStatus.equals("created")) {
                        intent.putExtra("currentId", 4);
                    } else if (orderStatus.equals("waitPayDeposit")) {
                        intent.putExtra("currentId", 4);
                    }
                    OrderDetailActivity2.this.sendBroadcast(intent);

                    // The screen closes only after the broadcast, so the list is told to refresh
                    // before this order disappears.
                    finish();
                } else {
                    PhoneUtils.ShowToastMessage(OrderDetailActivity2.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the loader is still dismissed in onFinished.
                MyLog.e("yang", "取消订单失败onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Confirms a call to the store. On Android 6.0 and later CALL_PHONE is a runtime permission,
     * so it goes through onClickCallPhone; on older versions the install-time grant lets it dial
     * directly.
     */
    private void cancleYuYueDialogCall(String title, String positText, String negativeText,
                                       String servicePhone) {
        new UniversalDialog(OrderDetailActivity2.this).builder().setTitle(title)
                .setPositiveButton(positText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            onClickCallPhone(servicePhone);
                        } else {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + servicePhone);
                            intent.setData(data);
                            // FLAG_ACTIVITY_NEW_TASK is set on the call intent here, and the same
                            // flag is used in onClickCallPhone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                    }
                }).setNegativeButton(negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Requests CALL_PHONE through Acp. Once granted, ACTION_CALL dials the number immediately with
     * no dialer confirmation. A denial shows the denied permission list followed by a
     * denied-permission message.
     */
    public void onClickCallPhone(String servicePhone) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + servicePhone);
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions) {
                PhoneUtils.ShowToastMessage(OrderDetailActivity2.this, permissions.toString() + "权限拒绝");
            }
        });
    }

    /**
     * The confirm button triggers deleteOrder; the negative listener does nothing itself.
     */
    private void deleteOrderDialog(String title, String positText, String negativeText) {
        new UniversalDialog(OrderDetailActivity2.this).builder().setTitle(title)
                .setPositiveButton(positText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder();
                    }
                }).setNegativeButton(negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Deletes the order on the server. No loading view is shown here.
     */
    private void deleteOrder() {
        String url = "https://api.ownerapp.example/own/order/delOrder";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // The store id comes from SharedPreferences, not the model. Its key is the user account
        // plus a fixed suffix, so account "abc" reads "abcczy_owner_sp_file_bindStoreId",
        // defaulting to 0.
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam
                (this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        params.addBodyParameter("orderNumber", model.getOrderNumber());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any exception while handling the reply is caught and dropped, so the screen just
                // stays open.
                try {
                    String response = PhoneUtils.checkResponseFlag(OrderDetailActivity2.this, result);
                    if (null != response) {
                        Intent intent = new Intent();
                        intent.setAction(SubscribeOrdelActivity.orderAction);
                        // The broadcast echoes the order list's current tab, 0 or 4. On any other
                        // tab it is sent without a currentId extra.
                        if (SubscribeOrdelActivity.currentId() == 0) {
                            intent.putExtra("currentId", 0);
                        } else if (SubscribeOrdelActivity.currentId() == 4) {
                            intent.putExtra("currentId", 4);
                        }
                        OrderDetailActivity2.this.sendBroadcast(intent);
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The user sees a delete-failed toast and the screen stays open.
                PhoneUtils.ShowToastMessage(OrderDetailActivity2.this, "删除订单失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Deposit payment finished elsewhere; this detail is now stale, so the screen closes rather
     * than reloading.
     */
    @Subscribe(code = Constants.ORDER_PAID_SUCCESS, threadMode = ThreadMode.MAIN)
    public void eventOrderPaidSuccess(CommonEvent msg) {
        finish();
    }

    /**
     * Balance payment finished; this screen closes for the same reason.
     */
    @Subscribe(code = Constants.PAID_SUCCESS_ENDOF_PAYMENT, threadMode = ThreadMode.MAIN)
    public void eventPaidEndofSuccess(CommonEvent msg) {
        finish();
    }

    /**
     * Review submitted; this screen closes as well.
     */
    @Subscribe(code = Constants.EVALUATE_SUCCESS, threadMode = ThreadMode.MAIN)
    public void eventEvaluateSuccess(CommonEvent msg) {
        finish();
    }

    /**
     * Unregistering here matches the register call in initViews, so RxBus stops delivering events
     * to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unRegister(this);
    }

    /**
     * Sets the step bar's completed index (0 to 3), its colors and the labels array, redraws it,
     * and then colors the captions to match.
     */
    private void stepView(int position) {
        mStepsView.setCompletedPosition(position)
                .setLabels(labels)
                .setBarColorIndicator(getResources().getColor(R.color.message_list_decoration))
                .setProgressColorIndicator(getResources().getColor(R.color.appThemeColor))
                .setLabelColorIndicator(getResources().getColor(R.color.appThemeColor))
                .drawView();
        setTextColor(position);
    }

    /**
     * Highlighting is cumulative: position n colors captions 0 through n, so 2 colors the first
     * three. Nothing here resets a caption to its earlier color.
     */
    private void setTextColor(int position) {
        if (position == 0) {
            tvStayPaid.setTextColor(getResources().getColor(R.color.appThemeColor));
        } else if (position == 1) {
            tvStayPaid.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvStayService.setTextColor(getResources().getColor(R.color.appThemeColor));
        } else if (position == 2) {
            tvStayPaid.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvStayService.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvStayEndofpayment.setTextColor(getResources().getColor(R.color.appThemeColor));
        } else if (position == 3) {
            tvStayPaid.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvStayService.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvStayEndofpayment.setTextColor(getResources().getColor(R.color.appThemeColor));
            tvHasended.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    }
}
