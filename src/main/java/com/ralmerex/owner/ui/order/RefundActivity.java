/*
 * Collects a return-and-refund request for one order item and posts it as a multipart form to the
 * applyReturn endpoint. initViews reads the order ids, the maximum refundable amount and, when
 * editing, the earlier note, reason, type and picture URLs from the intent extras, then sets up
 * the amount field, the three spinners and the picture grid. The receive-status spinner sets
 * refundsType and decides which reason list the reason spinner shows, and the reason spinner turns
 * its position into mReason. Pictures reach the shared selectMedia list from the picker callbacks
 * or, when editing, from a background download that passes bitmaps through the handler to
 * saveImage. commintApply checks the amount, and applyReturn uploads the fields plus one file per
 * entry in selectMedia.
 */
package com.ralmerex.owner.ui.order;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GridImageAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.CashierInputFilter;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.glide.config.GlideCacheConfig;
import com.ralmerex.owner.widget.ActionSheetDialog;
import com.ralmerex.owner.widget.FullyGridLayoutManager;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for a new or edited return request; the layout hook, toolbar title and mLoadView it uses
 * come from BaseActivity.
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.spinner_refund_type)
    Spinner spinnerRefundType;
    @BindView(R.id.spinner_receive_status)
    Spinner spinnerReceiveStatus;
    @BindView(R.id.spinner_refund_reason)
    Spinner spinnerRefundReason;
    @BindView(R.id.ll_refund_type)
    LinearLayout llRefundType;
    @BindView(R.id.ll_receive_status)
    LinearLayout llReceiveStatus;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;
    @BindView(R.id.et_refund_note)
    EditText etRefundNote;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit_apply)
    Button btnCommitApply;

    private String refundTitle;
    private String specGroupKey;
    private String goodsId;
    private String note;
    /**
     * Stays 0 unless the screen opens in edit mode; applyReturn sends the field only when it is
     * non-zero, so a new request leaves it out.
     */
    private int refundsOrderId;
    private int orderItemId;
    private int userOrderId;
    private String status;
    private String orderStatus;
    /**
     * Upper bound for the refund, rounded to two decimals in initViews; the text watcher removes
     * typed input that goes above it, and tapping tv_refund_money puts it back in the field.
     */
    private double applyRefundsAmount;
    private GridImageAdapter adapter;
    /**
     * Reason text posted as applyRefundsReason; only the reason spinner's selection listener sets
     * it, by mapping its position to a fixed string.
     */
    private String mReason;
    private String mApplyRefundsReason;
    /**
     * True while a saved reason still has to be re-selected; the reason listener clears it on its
     * first call, so it does not override the user's later picks.
     */
    private boolean isEdit = false;
    /**
     * Empty until the receive-status spinner first reports a selection; after that it is
     * receiveGoods or notReceiveGoods, and it picks both the reason list shown and the refundsType
     * that is posted.
     */
    private String refundsType = "";
    /**
     * Type saved with the request being edited; it decides which receive-status position is
     * preselected and which reason array is searched for refundReasonIndex.
     */
    private String mRefundsType;
    /**
     * In edit mode this is replaced by the intent's URL list, which can be null; the download
     * thread checks for that.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Written by the download thread for each picture just before it is wrapped in a message.
     */
    private Bitmap bitmap = null;
    /**
     * Set by saveImage to the file it has just written; the handler reads it straight after that
     * call to build the grid entry.
     */
    private File currentFile = null;
    /**
     * Built without a Looper while the activity is being constructed, so it uses the main thread's
     * looper, and handleMessage may touch the adapter and views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 is the only message sent, one per downloaded picture, which it carries as
            // obj. saveImage must run first because it is what sets currentFile.
            if (msg.what == 0) {
                saveImage((Bitmap) msg.obj);
                LocalMedia localMedia = new LocalMedia();
                // Type 1 is the value that the grid's item-click switch treats as a picture to
                // preview.
                localMedia.setPath(currentFile.toString());
                localMedia.setType(1);
                MyLog.e("yang", currentFile.toString());
                selectMedia.add(localMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Six reasons shown when refundsType is notReceiveGoods. Their order must match cases 0 to 5
     * in the reason listener, because mReason is chosen by position and not read from this array.
     */
    String[] mArrayReason = {"不喜欢", "空包裹", "货物破损已拒签",
            "未按约定时间发货",
            "快递/物流一直未送到",
            "快递/物流无跟踪记录"};
    /**
     * Ten reasons shown for receiveGoods (and searched for returnGoods when editing). Their order
     * must match cases 0 to 9 in the reason listener for the same reason.
     */
    String[] mArrayReason2 = {"质量问题", "商品成分描述不符",
            "生产日期/保质期与商品不符",
            "图片/产地/批号/规格等描述不符",
            "快递/少件", "发错货", "商品破损",
            "未按时间发货", "发票问题",
            "七天无理由退货"};

    /**
     * Position of the saved reason in the array that matches mRefundsType; it stays 0 when no
     * entry matches, which selects the first reason.
     */
    private int refundReasonIndex;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Reads the intent, sets up the amount input and spinners, restores an edited request, then
     * fills the amount field and builds the picture grid. initSpinner runs before the edit block,
     * so the receive-status spinner already has its two-item adapter when that block selects
     * position 0 or 1.
     */
    @Override
    protected void initViews() {

        refundTitle = getIntent().getStringExtra("refundTitle");
        // The type spinner holds a single entry, so it is shown but cannot be changed.
        spinnerRefundType.setClickable(false);
        spinnerRefundType.setEnabled(false);
        getToolbarTitle().setText(refundTitle);

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            refundsOrderId = getIntent().getIntExtra("refundsOrderId", 0);
        }
        orderItemId = getIntent().getIntExtra("orderItemId", 0);
        userOrderId = getIntent().getIntExtra("userOrderId", 0);
        goodsId = getIntent().getStringExtra("goodsId");
        specGroupKey = getIntent().getStringExtra("specGroupKey");
        // The amount is rounded by formatting it to two decimals and parsing it back. For example,
        // 19.999 becomes "20.00" and then 20.0. Locale.US keeps a dot as the decimal separator so
        // parseDouble accepts the string. A missing extra gives 0.0.
        applyRefundsAmount = Double.parseDouble(String.format(Locale.US, "%.2f",getIntent().getDoubleExtra("applyRefundsAmount", 0.00)));
        orderStatus = getIntent().getStringExtra("orderStatus");
        // LengthFilter caps the field at nine characters; CashierInputFilter runs first in the
        // array.
        InputFilter[] filters = {new CashierInputFilter(9), new InputFilter.LengthFilter(9)};
        etRefundMoney.setFilters(filters);
        // The watcher is attached before the field is filled later on, so that setText also goes
        // through it; it is left alone because it equals the maximum.
        etRefundMoney.addTextChangedListener(new MyetRefundMoney());
        initSpinner();
        if (isEdit) {
            note = getIntent().getStringExtra("note");
            if (!TextUtils.isEmpty(note)) {
                etRefundNote.setText(note);
            }
            // The downloaded copies of these URLs are added to selectMedia, so an edit re-uploads
            // them as new files along with any new picks.
            picList = getIntent().getStringArrayListExtra("picList");

            // Download the existing pictures and hand each one to the handler
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (picList != null && picList.size() > 0) {
                        for (int i = 0; i < picList.size(); i++) {
                            MyLog.e("yang", picList.get(i));
                            try {
                                // The size arguments ask Glide for the image at its original size.
                                // get() blocks until the bitmap is ready, which is why this runs
                                // on a separate thread. A picture that fails to load lands in the
                                // empty catch and is skipped, and the loop goes on to the next
                                // URL.
                                bitmap = Glide.with(RefundActivity.this)
                                        .load(picList.get(i))
                                        .asBitmap()
                                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .get();
                                Message message = new Message();
                                message.what = 0;
                                message.obj = bitmap;
                                message.getData().putString("picUrl", picList.get(i));
                                handler.sendMessage(message);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }).start();

            mApplyRefundsReason = getIntent().getStringExtra("mApplyRefundsReason");
            mRefundsType = getIntent().getStringExtra("mRefundsType");
            // receiveGoods and returnGoods both preselect position 0 and search the ten-entry
            // list; notReceiveGoods preselects position 1 and searches the six-entry list. For
            // example, a saved returnGoods reason of "发错货" is found at index 5, so
            // refundReasonIndex becomes 5 and the reason listener later jumps to it.
            if (mRefundsType.equals("returnGoods")) {
                spinnerReceiveStatus.setSelection(0);
                for (int ii = 0; ii < mArrayReason2.length; ii++) {
                    String str = mArrayReason2[ii];
                    if (mApplyRefundsReason.equals(str)) {
                        MyLog.e("yang", "ii====" + ii);
                        refundReasonIndex = ii;
                        break;
                    }
                }
            } else if (mRefundsType.equals("receiveGoods")) {
                spinnerReceiveStatus.setSelection(0);
                for (int ii = 0; ii < mArrayReason2.length; ii++) {
                    String str = mArrayReason2[ii];
                    if (mApplyRefundsReason.equals(str)) {
                        MyLog.e("yang", "ii====" + ii);
                        refundReasonIndex = ii;
                        break;
                    }
                }
            } else if (mRefundsType.equals("notReceiveGoods")) {
                spinnerReceiveStatus.setSelection(1);
                for (int ii = 0; ii < mArrayReason.length; ii++) {
                    String str = mArrayReason[ii];
                    if (mApplyRefundsReason.equals(str)) {
                        MyLog.e("yang", "ii====" + ii);
                        refundReasonIndex = ii;
                        break;
                    }
                }
            }
            MyLog.e("yang", mApplyRefundsReason + "===========" + mRefundsType);
        }

        // Prefills the maximum amount with two decimals and moves the cursor to the end; the
        // watcher accepts it because it is not above the maximum.
        etRefundMoney.setText(String.format(Locale.US, "%.2f", applyRefundsAmount));
        etRefundMoney.setSelection(etRefundMoney.getText().toString().length());
        // This label is formatted with the default locale, while the field text above uses
        // Locale.US.
        tvRefundMoney.setText("￥最多" + String.format("%.2f", applyRefundsAmount));
        // Four-column grid for the picture thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the same selectMedia list object the handler and picker callbacks add
        // to, and the same limit of five that the picker receives.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectMedia);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // selectType is 1 on this screen, so a tap previews the pictures starting at that
                // position; case 2 plays a video path and only when the list is not empty.
                switch (selectType) {
                    case 1:
                        // 预览图片
                        PictureConfig.getInstance().externalPicturePreview(RefundActivity.this, position, selectMedia);
                        break;
                    case 2:
                        // 预览视频
                        if (selectMedia.size() > 0) {
                            PictureConfig.getInstance().externalPictureVideo(RefundActivity.this, selectMedia.get(position).getPath());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Restores the maximum refundable amount into the field, formatted the same way as the initial
     * value.
     */
    @OnClick(R.id.tv_refund_money)
    public void refundMoney(View view) {
        etRefundMoney.setText(String.format(Locale.US, "%.2f", applyRefundsAmount));
    }

    /**
     * Rejects an empty amount and any amount that parses to zero. For example, "0.00" gives 0 and
     * shows the toast. On rejection the button is re-enabled and focus goes back to the amount
     * field; otherwise the trimmed amount and note go to applyReturn.
     */
    @OnClick(R.id.btn_commit_apply)
    public void commintApply(View view) {
        String amount = etRefundMoney.getText().toString().trim();
        String remark = etRefundNote.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            PhoneUtils.ShowToastMessage(this, "请输入退款金额");
            etRefundMoney.requestFocus();
            btnCommitApply.setEnabled(true);
            return;
        } else if (Double.parseDouble(amount) == 0) {
            PhoneUtils.ShowToastMessage(this, "退款金额必须大于0");
            etRefundMoney.requestFocus();
            btnCommitApply.setEnabled(true);
            return;
        }
        applyReturn(amount, remark);
    }

    /**
     * Shows the loader and disables the button for the duration of the request; onFinished
     * reverses both. Fields are sent as multipart body parameters, and each picture goes in as
     * file1, file2 and so on. For example, two pictures are sent as file1 named pic0.jpg and file2
     * named pic1.jpg.
     */
    private void applyReturn(String amount, String remark) {
        mLoadView.ShowLoadView();
        btnCommitApply.setEnabled(false);
        RequestParams params = new RequestParams("https://api.shop.example/own/orders/applyReturn");
        // The session token comes from the stored session model for the current user.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        if (refundsOrderId != 0) {
            params.addBodyParameter("refundsOrderId", refundsOrderId + "");
        }
        params.addBodyParameter("userOrderId", userOrderId + "");
        params.addBodyParameter("goodsId", goodsId + "");
        params.addBodyParameter("specGroupKey", specGroupKey);
        params.addBodyParameter("refundsType", refundsType);
        params.addBodyParameter("applyRefundsAmount", amount);
        // The reason and the note are the fields most likely to hold non-ASCII text, and both are
        // added with an explicit UTF-8 charset.
        params.addBodyParameter("applyRefundsReason", mReason, "UTF-8");
        params.addBodyParameter("applyRefundsNote", remark, "UTF-8");
        params.addBodyParameter("orderItemId", orderItemId + "");
        params.setMultipart(true);
        MyLog.e("yang", "params===" + params.getUri());
        // If a picture file cannot be opened, the exception ends the loop. Files already added
        // stay in the request, and the post is still sent.
        try {
            if (selectMedia.size() > 0) {
                for (int i = 0; i < selectMedia.size(); i++) {
                    params.addBodyParameter("file" + (i + 1),
                            new FileInputStream(new File(selectMedia.get(i).getPath())),
                            "img/jpg", "pic" + i + ".jpg");
                    MyLog.e("yang", "图片地址==" + selectMedia.get(i).getPath() + "\n图片个数==" + selectMedia.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                // Success is the string "true" in the flag field. The app then notifies the order
                // list through a broadcast carrying currentId 5 and an RxBus event under
                // RETURNORDER, then closes. Any other flag shows the server's exp message.
                if (JsonUtil.getJsonValuesString(result, "flag").equals("true")) {
                    mLoadView.CancleLoadView();
                    PhoneUtils.ShowToastMessage(RefundActivity.this, "提交成功,请等待");
                    btnCommitApply.setEnabled(true);
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    intent.putExtra("currentId", 5);
                    sendBroadcast(intent);
                    RxBus.getDefault().post(Constants.RETURNORDER, new CommonEvent("申请退款"));
                    finish();
                } else {
                    mLoadView.CancleLoadView();
                    PhoneUtils.ShowToastMessage(RefundActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
                btnCommitApply.setEnabled(true);
            }
        });
    }

    /**
     * Sets up the three spinners. The type spinner is fixed, the receive-status spinner sets
     * refundsType and swaps the reason list, and the reason spinner maps its position to mReason.
     */
    private void initSpinner() {

        String[] fruits = new String[]{"退款退货"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fruits); //创建一个数组适配器
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉的样式
        spinnerRefundType.setAdapter(adapter); //设置给适配器
        spinnerRefundType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> parent) {

                                                        }
                                                    }
        );

        //Spinner的第二个下拉框
        String[] citys = new String[]{"已收货", "未收货"};

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, citys);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReceiveStatus.setAdapter(adapter2);
        // When the order is still waitDelivery, the choice is forced to notReceiveGoods, position
        // 1 is selected and the spinner is locked. Otherwise position 0 means receiveGoods and
        // position 1 means notReceiveGoods.
        spinnerReceiveStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                           @Override
                                                           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                               if (orderStatus.equals("waitDelivery")) {
                                                                   refundsType = "notReceiveGoods";
                                                                   spinnerReceiveStatus.setSelection(1);
                                                                   spinnerReceiveStatus.setClickable(false);
                                                                   spinnerReceiveStatus.setEnabled(false);
                                                               } else {
                                                                   switch (position) {
                                                                       case 0:
                                                                           refundsType = "receiveGoods";
                                                                           break;
                                                                       case 1:
                                                                           refundsType = "notReceiveGoods";
                                                                           break;
                                                                   }
                                                               }
                                                               // A new reason adapter is installed each time this
                                                               // listener fires. This makes the reason spinner
                                                               // select its first entry again, and its listener
                                                               // sets mReason from the new list.
                                                               if (refundsType.equals("notReceiveGoods")) {
                                                                   ArrayAdapter<String> adapter = new ArrayAdapter<String>(RefundActivity.this, android.R.layout.simple_spinner_item, mArrayReason);
                                                                   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                   spinnerRefundReason.setAdapter(adapter);

                                                               } else {
                                                                   ArrayAdapter<String> adapter = new ArrayAdapter<String>(RefundActivity.this, android.R.layout.simple_spinner_item, mArrayReason2);
                                                                   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                   spinnerRefundReason.setAdapter(adapter);
                                                               }

                                                               MyLog.e("yang", "refundsType==" + refundsType);
                                                           }

                                                           @Override
                                                           public void onNothingSelected(AdapterView<?> parent) {

                                                           }
                                                       }
        );

        // Maps the position to the same strings, in the same order, as mArrayReason or
        // mArrayReason2, depending on refundsType. In edit mode the first call jumps to
        // refundReasonIndex and clears isEdit, and that jump fires this listener again with the
        // saved position. For example, with index 5 in the ten-entry list, the first call sets
        // mReason to entry 0 and the second call sets it to entry 5.
        spinnerRefundReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                          @Override
                                                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                              if (refundsType.equals("notReceiveGoods")) {
                                                                  switch (position) {
                                                                      case 0:
                                                                          mReason = "不喜欢";
                                                                          break;
                                                                      case 1:
                                                                          mReason = "空包裹";
                                                                          break;
                                                                      case 2:
                                                                          mReason = "货物破损已拒签";
                                                                          break;
                                                                      case 3:
                                                                          mReason = "未按约定时间发货";
                                                                          break;
                                                                      case 4:
                                                                          mReason = "快递/物流一直未送到";
                                                                          break;
                                                                      case 5:
                                                                          mReason = "快递/物流无跟踪记录";
                                                                          break;
                                                                  }
                                                              } else {
                                                                  switch (position) {
                                                                      case 0:
                                                                          mReason = "质量问题";
                                                                          break;
                                                                      case 1:
                                                                          mReason = "商品成分描述不符";
                                                                          break;
                                                                      case 2:
                                                                          mReason = "生产日期/保质期与商品不符";
                                                                          break;
                                                                      case 3:
                                                                          mReason = "图片/产地/批号/规格等描述不符";
                                                                          break;
                                                                      case 4:
                                                                          mReason = "快递/少件";
                                                                          break;
                                                                      case 5:
                                                                          mReason = "发错货";
                                                                          break;
                                                                      case 6:
                                                                          mReason = "商品破损";
                                                                          break;
                                                                      case 7:
                                                                          mReason = "未按时间发货";
                                                                          break;
                                                                      case 8:
                                                                          mReason = "发票问题";
                                                                          break;
                                                                      case 9:
                                                                          mReason = "七天无理由退货";
                                                                          break;
                                                                  }
                                                              }
                                                              if (isEdit) {
                                                                  spinnerRefundReason.setSelection(refundReasonIndex);
                                                                  isEdit = false;
                                                              }
                                                          }

                                                          @Override
                                                          public void onNothingSelected(AdapterView<?> parent) {

                                                          }
                                                      }
        );


    }


    //不能大于退货金额
    class MyetRefundMoney implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text counts as 0.00. When the value goes above the maximum, the character just
         * before the cursor is deleted, which is the one just typed. For example, with a maximum
         * of 50.00, typing "55" leaves "5". The deletion changes the text again, so this method
         * runs again and keeps trimming pasted input until the value fits.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String string = etRefundMoney.getText().toString().trim();
            if (TextUtils.isEmpty(string)) {
                string = "0.00";
            }
            if (Double.parseDouble(string) > applyRefundsAmount) {
                PhoneUtils.ShowToastMessage(RefundActivity.this, "输入金额不能大于退款金额");
                s.delete(etRefundMoney.getSelectionStart() - 1, etRefundMoney.getSelectionEnd());
                return;
            }

        }
    }

    /**
     * Type 0 is the add cell and opens a camera/album choice; type 1 removes the picture at that
     * position from selectMedia and animates its removal from the grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, final int position) {//点击添加图片跳转
            switch (type) {
                case 0:
                    // 快捷相册跳转
                    new ActionSheetDialog(RefundActivity.this)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.ThemeColor,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Records which source was chosen, so resultCallback
                                            // appends camera shots but replaces the list with an
                                            // album selection.
                                            isFlagCamera = true;
                                            cameraPhoto(true);
                                        }
                                    })
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.ThemeColor,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            isFlagCamera = false;
                                            cameraPhoto(false);
                                        }
                                    }).show();

                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    private int selectMode = 1;
    private boolean enablePreview = true;
    private boolean isPreviewVideo = true;
    private boolean selectImageType = false;
    private int cropW = 0;
    private int cropH = 0;
    private int maxB = 0;
    /*压缩宽*/
    private int compressW = 0;
    /*压缩高*/
    private int compressH = 0;
    private boolean isCompress = false;

    private boolean isCheckNumMode = true;
    private int compressFlag = 1;
    /**
     * The same limit of five applies to the grid adapter and to the picker options.
     */
    private int maxSelectNum = 5;
    private int selectType = 1;
    private int copyMode = 0;
    /**
     * Shared list behind the grid, the picker options, the edit-mode download and the upload. The
     * album callback can replace it with the picker's list, after which the adapter is given the
     * new list.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private boolean clickVideo = false;
    private boolean isFlagCamera = true;

    /**
     * Builds picker options from the fields above and opens either the camera or the album, both
     * reporting to resultCallback. selectImageType is false, so no custom check box drawable is
     * set. isCheckNumMode is true, so the preview and complete colours are blue. The current
     * selectMedia is passed in as the existing selection.
     */
    private void cameraPhoto(boolean isCameraCen) {
        int imageSpanCount = 4;
        themeStyle = ContextCompat.getColor(this, R.color.appThemeColor);
        if (selectImageType) {
            checkedBoxDrawable = R.drawable.select_cb;
        } else {
            checkedBoxDrawable = 0;
        }
        if (isCheckNumMode) {
            previewColor = ContextCompat.getColor(this, R.color.blue);
            completeColor = ContextCompat.getColor(this, R.color.blue);
        }
        final FunctionOptions options = new FunctionOptions.Builder()
                .setType(selectType)
                .setCropMode(copyMode)
                .setCompress(isCompress)
                .setEnablePixelCompress(true)
                .setEnableQualityCompress(true)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(0)
                .setSelectMode(selectMode)
                .setShowCamera(false)
                .setEnablePreview(enablePreview)
                .setEnableCrop(false)
                .setCircularCut(false)
                .setPreviewVideo(isPreviewVideo)
                .setCheckedBoxDrawable(checkedBoxDrawable)
                .setRecordVideoDefinition(1)
                .setRecordVideoSecond(60)
                .setCustomQQ_theme(0)
                .setGif(false)
                .setCropW(cropW)
                .setCropH(cropH)
                .setMaxB(maxB)
                .setPreviewColor(previewColor)
                .setCompleteColor(completeColor)
                .setPreviewBottomBgColor(previewBottomBgColor)
                .setPreviewTopBgColor(previewTopBgColor)
                .setBottomBgColor(bottomBgColor)
                .setGrade(3)
                .setCheckNumMode(isCheckNumMode)
                .setCompressQuality(100)
                .setImageSpanCount(imageSpanCount)
                .setVideoS(0L)
                .setSelectMedia(selectMedia)
                .setCompressFlag(compressFlag)
                .setCompressW(compressW)
                .setCompressH(compressH)
                .setThemeStyle(themeStyle)
                .setNumComplete(false)
                .setClickVideo(clickVideo)
                .create();
        if (isCameraCen) {
            PictureConfig.getInstance().init(options).startOpenCamera(this, resultCallback);
        } else {
            PictureConfig.getInstance().init(options).openPhoto(this, resultCallback);
        }
    }

    /**
     * The list callback appends camera results to selectMedia but takes the album result as the
     * whole selection, then hands the resulting list to the adapter again because its reference
     * may have changed.
     */
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    if (isFlagCamera) {
                        selectMedia.addAll(resultList);
                    } else {
                        selectMedia = resultList;
                    }
                    MyLog.e("callBack_result", "" + selectMedia.size());
                    LocalMedia media = resultList.get(0);
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        media.getCutPath();
                    } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                        // 原图
                        media.getPath();
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩图为准
                        media.getCompressPath();
                    }
                    if (selectMedia != null) {
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onSelectSuccess(LocalMedia localMedia) {
                    selectMedia.add(localMedia);
                    if (selectMedia != null) {
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
    /**
     * Theme values read by cameraPhoto. cameraPhoto assigns themeStyle, checkedBoxDrawable,
     * previewColor and completeColor; the top, bottom and preview-bottom background colours keep
     * their default of 0.
     */
    private int themeStyle;
    private int checkedBoxDrawable;
    private int previewColor;
    private int previewTopBgColor;
    private int previewBottomBgColor;
    private int bottomBgColor;
    private int completeColor;

    /**
     * Wraps the base context so that AUDIO_SERVICE lookups through this activity go to the
     * application context; every other service name goes to the normal lookup.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into an ownerCache folder under the Glide storage
     * directory, creating the folder if needed. The file is named after the current time in
     * milliseconds. currentFile is set before writing, so it points at the new path even if the
     * write fails.
     */
    public void saveImage(Bitmap mBitmap) {
        File sdRoot = GlideCacheConfig.storageDirectory;
        String dir = "/ownerCache";
        File mkDir = new File(sdRoot, dir);
        if (!mkDir.exists()) {
            mkDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(mkDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is flushed here and closed in the finally block, whether the compress
            // step succeeds or throws.
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
