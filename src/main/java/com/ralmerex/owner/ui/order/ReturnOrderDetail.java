/*
 * Shows one refund request that the server returns for the refundsOrderId passed in the Intent,
 * and lets the user revoke it, edit it or contact customer service. initViews reads the id,
 * registers with RxBus and starts getData. A successful fetch stores the model in mModel and hands
 * it to setData, which fills the "applied" and "refused" statuses into one section and the
 * "complete" status into another, each with a five-column grid of the attached images. The edit
 * and contact actions read mModel, which only the fetch callback sets. onDestroy undoes the RxBus
 * registration made in initViews.
 */
package com.ralmerex.owner.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderAdapter;
import com.ralmerex.owner.api.ReturnOrderInfoApi;
import com.ralmerex.owner.api.ReturnOrderRepealApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ReturnOrderInfoModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.ImagePagerUtilActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

/**
 * 描述：退货单详情
 */
public class ReturnOrderDetail extends BaseActivity {


    /**
     * ButterKnife-bound views filled by setData; which of them get text and which are shown
     * depends on the refund status branch taken there.
     */
    @BindView(R.id.tv_return_order_type)
    TextView tvReturnOrderType;
    @BindView(R.id.tv_return_order_money)
    TextView tvReturnOrderMoney;
    @BindView(R.id.tv_return_order_apply_time)
    TextView tvReturnOrderApplyTime;
    @BindView(R.id.tv_return_order_reason)
    TextView tvReturnOrderReason;
    @BindView(R.id.tv_return_order_note)
    TextView tvReturnOrderNote;
    @BindView(R.id.rv_img)
    EasyRecyclerView rvImg;
    @BindView(R.id.erv_return_order)
    EasyRecyclerView ervReturnOrder;
    @BindView(R.id.tv_return_order_status)
    TextView tvReturnOrderStatus;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_refuse_note)
    TextView tvRefuseNote;
    @BindView(R.id.tv_refuse_pic)
    TextView tvRefusePic;
    @BindView(R.id.include_stay_detail)
    RelativeLayout includeStayDetail;
    @BindView(R.id.tv_return_order_qu)
    TextView tvReturnOrderQu;
    @BindView(R.id.tv_return_order_time)
    TextView tvReturnOrderTime;
    @BindView(R.id.tv_complete_return_order_type)
    TextView tvCompleteReturnOrderType;
    @BindView(R.id.tv_complete_return_order_money)
    TextView tvCompleteReturnOrderMoney;
    @BindView(R.id.tv_complete_return_order_reason)
    TextView tvCompleteReturnOrderReason;
    @BindView(R.id.tv_complete_return_order_note)
    TextView tvCompleteReturnOrderNote;
    @BindView(R.id.tv_complete_reality_return_order_money)
    TextView tvCompleteRealityReturnorderMoney;
    @BindView(R.id.rv_complete_return_order_img)
    EasyRecyclerView rvCompleteReturnOrderImg;
    @BindView(R.id.include_success_detail)
    RelativeLayout includeSuccessDetail;
    /**
     * Replaced with a new instance each time setData builds an image grid; only the latest grid's
     * adapter is kept.
     */
    private ImgAdapter adapter;
    /**
     * Server id of this refund request; sent as a string to both the info and revoke requests and
     * passed on to the edit screen.
     */
    private int refundsOrderId;
    /**
     * Null until getData's success callback runs; the edit and contact click cases dereference it.
     */
    private ReturnOrderInfoModel mModel;
    /**
     * Kept as the raw server value so the edit screen gets the reason without the display label.
     */
    private String mApplyRefundsReason;
    /**
     * Holds the untranslated type code, because setData stores it before mapping refundsType to a
     * display label.
     */
    private String mRefundsType;
    // 退款时的图片
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Full-size resource URLs, filled in the same loop and order as picList, so a grid position
     * indexes this list directly.
     */
    private ArrayList<String> picListRec = new ArrayList<>();


    @Override
    protected void initInjector() {


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected void initViews() {
        // Falls back to 0 when the Intent carries no "refundsOrderId" extra.
        refundsOrderId = getIntent().getIntExtra("refundsOrderId", 0);

        getToolbarTitle().setText(R.string.person_my_return_order_detail);
        // Needed for onReturnSuccess to receive events; balanced by unRegister in onDestroy.
        RxBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 获取数据
     */
    private void getData() {
        // On success the model is stored before rendering so the click handlers can use it; on
        // failure only a toast with the error message is shown and nothing is rendered.
        ReturnOrderInfoApi api = new ReturnOrderInfoApi(new HttpOnNextListener<ReturnOrderInfoModel>() {
            @Override
            public void onNext(ReturnOrderInfoModel model) {
                mModel = model;
                setData(model);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(ReturnOrderDetail.this,e.getMessage());
            }
        },this);
        // Both requests in this class authenticate with the current session token from UserHelper.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setRefundsOrderId(refundsOrderId + "");
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * 处理数据
     * @param model
     */
    private void setData(ReturnOrderInfoModel model) {
        // Status and type are compared with equals on the receiver, so each must be non-null.
        String refundsStatus = model.getRefundsStatus();
        String refundsType = model.getRefundsType();
        mApplyRefundsReason = model.getApplyRefundsReason();
        mRefundsType = refundsType;
        // Appends one thumbnail and one full URL per resList item; the lists are not cleared here.
        if (model.getResList().size() > 0) {
            for (int i = 0; i < model.getResList().size(); i++) {
                picList.add(model.getResList().get(i).getThumbnailUrl());
                picListRec.add(model.getResList().get(i).getResUrl());
            }
        }

        // Maps the server's type code to a Chinese label for display; a code not listed here is
        // shown unchanged.
        if (refundsType.equals("returnGoods")) {
            refundsType = "退货";
        } else if (refundsType.equals("receiveGoods")) {
            refundsType = "收货退货";
        } else if (refundsType.equals("notReceiveGoods")) {
            refundsType = "未收货退款";
        }
        // Picks the layout by status: "applied" and "refused" fill the pending section, "complete"
        // swaps to the success section, and any other status hides both.
        if (refundsStatus.equals("applied")) {

            tvReturnOrderType.setText("退款类型: " + refundsType);
            // Any exception raised while setting the reason is swallowed, leaving the view's
            // previous text.
            try {
                tvReturnOrderReason.setText("退款原因: " + model.getApplyRefundsReason());
            } catch (Exception e) {
            }
            // The amount is parsed with Double.valueOf and shown with two decimals, e.g. 12.5 is
            // shown as ￥12.50.
            tvReturnOrderMoney.setText("退款金额: ￥" + String.format("%.2f", Double.valueOf(model.getApplyRefundsAmount())));
            tvReturnOrderNote.setText("退款说明: " + model.getApplyRefundsNote());

            tvReturnOrderStatus.setText("等待卖家处理");
            // While the request is pending, the picture label shows the handler string resource
            // instead of refusal details.
            tvRefusePic.setText(getString(R.string.return_order_handler));

            // Five images per row; the adapter holds the resList beans, while taps open the pager
            // on picListRec at the same position.
            rvImg.setAdapter(adapter = new ImgAdapter(this));
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            rvImg.setLayoutManager(manager);
            adapter.addAll(model.getResList());
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    // The tapped cell's measured size is handed to the pager along with the
                    // full-size URL list and the start index.
                    ImagePagerUtilActivity.ImageSize imageSize = new ImagePagerUtilActivity.ImageSize
                            (view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerUtilActivity.startImagePagerActivity(ReturnOrderDetail.this, picListRec, position, imageSize);
                }
            });

        } else if (refundsStatus.equals("refused")) {
            tvReturnOrderType.setText("退款类型: " + refundsType);
            try {
                tvReturnOrderReason.setText("退款原因: " + model.getApplyRefundsReason());
            } catch (Exception e) {
            }
            tvReturnOrderMoney.setText("退款金额: ￥" + String.format("%.2f", Double.valueOf(model.getApplyRefundsAmount())));
            tvReturnOrderNote.setText("退款说明: " + model.getApplyRefundsNote());
            // Refused state: status turns red and the refusal reason and note are revealed, while
            // the picture label is hidden.
            tvReturnOrderStatus.setText("卖家已拒绝");
            tvReturnOrderStatus.setTextColor(getResources().getColor(R.color.shop_cart_red));
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseNote.setVisibility(View.VISIBLE);
            tvRefuseReason.setText("拒绝原因: " + model.getRefuseReason());
            tvRefuseNote.setText("拒绝说明: " + model.getRefuseNote());
            tvRefusePic.setVisibility(View.GONE);

            rvImg.setAdapter(adapter = new ImgAdapter(this));
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            rvImg.setLayoutManager(manager);
            adapter.addAll(model.getResList());
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    ImagePagerUtilActivity.ImageSize imageSize = new ImagePagerUtilActivity.ImageSize
                            (view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerUtilActivity.startImagePagerActivity(ReturnOrderDetail.this, picListRec, position, imageSize);
                }
            });
        } else if (refundsStatus.equals("complete")) {
            // Complete state: the pending section is hidden and the success section shows both the
            // amount actually refunded and the amount originally applied for.
            includeStayDetail.setVisibility(View.GONE);
            includeSuccessDetail.setVisibility(View.VISIBLE);
            tvCompleteRealityReturnorderMoney.setText("退款金额: ￥" + String.format("%.2f", Double.valueOf(model.getRefundsAmount())));
            // Both the refund time and the application time go through
            // TimeUtils.formatTimeDifference3.
            tvReturnOrderTime.setText("退款时间: " + TimeUtils.formatTimeDifference3(model.getRefundsAmountTime()));
            tvReturnOrderQu.setText("退款去向: " + model.getSource());
            tvCompleteReturnOrderType.setText("退款类型: " + refundsType);
            tvCompleteReturnOrderMoney.setText("退款金额: ￥" + String.format("%.2f", Double.valueOf(model.getApplyRefundsAmount())));
            try {
                tvCompleteReturnOrderReason.setText("退款原因: " + model.getApplyRefundsReason());
            } catch (Exception e) {
            }
            tvCompleteReturnOrderNote.setText("退款说明: " + model.getApplyRefundsNote());
            tvReturnOrderApplyTime.setText("申请时间: " + TimeUtils.formatTimeDifference3(model.getCreateTime()));

            // The complete branch binds its images to a different grid view than the other two
            // branches.
            rvCompleteReturnOrderImg.setAdapter(adapter = new ImgAdapter(this));
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            rvCompleteReturnOrderImg.setLayoutManager(manager);
            adapter.addAll(model.getResList());
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    ImagePagerUtilActivity.ImageSize imageSize = new ImagePagerUtilActivity.ImageSize
                            (view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerUtilActivity.startImagePagerActivity(ReturnOrderDetail.this, picListRec, position, imageSize);
                }
            });
        } else {
            // An unrecognized status leaves both sections hidden, so the screen shows only the
            // toolbar and the parts outside these two sections.
            includeStayDetail.setVisibility(View.GONE);
            includeSuccessDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Closes this screen when a RETURNORDER event is posted, delivered on the main thread.
     */
    @Subscribe(code = Constants.RETURNORDER, threadMode = ThreadMode.MAIN)
    public void onReturnSuccess(CommonEvent event) {
        finish();
    }

    /**
     * One handler for the three action buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_revocation_apply, R.id.tv_update_apply,R.id.tv_contact_custom})
    public void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_revocation_apply://撤销申请
                // Revoking is only sent after the user confirms; the negative button's listener
                // does nothing itself.
                new UniversalDialog(ReturnOrderDetail.this).builder().setTitle("温馨提示")
                        .setMsg("是否撤销申请?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                returnOrderRepael();//撤销订单
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.tv_update_apply://修改申请
                // Opens RefundActivity in edit mode, preloaded with this request's ids, amount,
                // note, images, reason and type.
                Intent intent = new Intent(this, RefundActivity.class);
                intent.putExtra("isEdit",true);
                intent.putExtra("refundsOrderId",refundsOrderId);
                intent.putExtra("userOrderId",mModel.getUserOrderId());
                intent.putExtra("goodsId",mModel.getGoodsId() + "");
                intent.putExtra("specGroupKey",mModel.getSpecGroupKey());
                String orderStatus = mModel.getOrderStatus();
                double price = mModel.getPrice();
                double count = mModel.getCount();
                // Goods subtotal before fees, e.g. price 100 and count 2 give 200.
                double allPrice = price * count;
                double freight = mModel.getFreight();
                double servicePrice = mModel.getServicePrice();
                double discountPrice = mModel.getDiscountPrice();
                // Amount rule: freight is added only while the order is "waitDelivery", the
                // service price only when needService is "true", and the discount is always
                // subtracted. With subtotal 200, freight 10, service 20 and discount 5,
                // waitDelivery with service gives 225 and delivery without service gives 195.
                if (orderStatus.equals("waitDelivery") && mModel.getNeedService().equals("true")) {
                    intent.putExtra("applyRefundsAmount", allPrice + freight + servicePrice - discountPrice);

                } else if (orderStatus.equals("waitDelivery")) {
                    intent.putExtra("applyRefundsAmount", allPrice + freight - discountPrice);

                } else if (orderStatus.equals("delivery") && mModel.getNeedService().equals("true")) {
                    intent.putExtra("applyRefundsAmount", allPrice + servicePrice - discountPrice);

                } else if (orderStatus.equals("delivery")) {
                    intent.putExtra("applyRefundsAmount", allPrice - discountPrice);

                } else if (orderStatus.equals("toInstall") && mModel.getNeedService().equals("true")) {
                    // "toInstall" and "completed" use the same formulas as "delivery", and so does
                    // any other status in the else branch (without the service price).
                    intent.putExtra("applyRefundsAmount", allPrice + servicePrice - discountPrice);
                } else if (orderStatus.equals("toInstall")) {
                    intent.putExtra("applyRefundsAmount", allPrice - discountPrice);
                } else if (orderStatus.equals("completed") && mModel.getNeedService().equals("true")) {
                    intent.putExtra("applyRefundsAmount", allPrice + servicePrice - discountPrice);
                } else if (orderStatus.equals("completed")) {
                    intent.putExtra("applyRefundsAmount", allPrice - discountPrice);
                } else {
                    intent.putExtra("applyRefundsAmount", allPrice - discountPrice);
                }
                intent.putExtra("orderStatus", mModel.getOrderStatus());
                // Title the edit screen uses in place of its usual one.
                intent.putExtra("refundTitle", "修改申请");
                // Drops the first five characters of the note view's text and trims the rest so the
                // edit screen gets the note without the "退款说明: " label set in setData. Changing that label's length
                // changes what is passed. If no branch of setData filled the note view, the text
                // is shorter than five characters and substring throws.
                intent.putExtra("note", tvReturnOrderNote.getText().toString().trim().
                        substring(5, tvReturnOrderNote.getText().toString().trim().length()).trim());
                // The thumbnail URLs are passed here, not the full-size ones used by the pager.
                intent.putStringArrayListExtra("picList", picList);
                intent.putExtra("mApplyRefundsReason", mApplyRefundsReason);
                intent.putExtra("mRefundsType", mRefundsType);
                startActivity(intent);
                break;
            case R.id.tv_contact_custom://联系客服
                // Contact support receives the store, order and goods ids, the price converted to
                // a string, and the goods logo.
                OrderAdapter.pushGoods(this, mModel.getStoreId(), mModel.getUserOrderId(), mModel.getFromGoodsId(), mModel.getGoodsId(), mModel.getPrice() + "", mModel.getGoodsLogo());
                break;
        }
    }

    /**
     * 取消退款申请
     */
    private void returnOrderRepael() {
        // On success: toast, broadcast to the order list action with currentId 0, then close; on
        // failure only a toast with the error message is shown.
        ReturnOrderRepealApi api = new ReturnOrderRepealApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                PhoneUtils.ShowToastMessage(ReturnOrderDetail.this,"撤销申请成功");
                // 发送通知，刷新订单列表界面
                Intent intent = new Intent();
                intent.setAction(OrderActivity.orderAction);
                intent.putExtra("currentId", 0);
                sendBroadcast(intent);
                finish();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(ReturnOrderDetail.this,e.getMessage());
            }
        },this);
        // Uses the same session and id formatting as getData.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setRefundsOrderId(refundsOrderId + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 图片适配器
     */
    class ImgAdapter extends RecyclerArrayAdapter<ReturnOrderInfoModel.ResListBean> {
        /**
         * Kept so the view holder can hand it to GlideUtils when loading images.
         */
        private Context context;

        public ImgAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item uses the same holder type; viewType is not consulted.
            return new ImgViewHolder(parent,context);
        }

         /**
          * Each cell inflates item_see_evaluate_img and shows the bean's thumbnail in img_sub.
          */
         class ImgViewHolder extends BaseViewHolder<ReturnOrderInfoModel.ResListBean> {
             private ImageView imgSub;
             public ImgViewHolder(ViewGroup parent,Context context) {
                 super(parent, R.layout.item_see_evaluate_img);
                 imgSub = $(R.id.img_sub);
             }



            @Override
            public void setData(ReturnOrderInfoModel.ResListBean data) {
                super.setData(data);
                // Loads the thumbnail URL with default_icon passed for both image-resource
                // arguments; the load callbacks take no action.
                GlideUtils.loadImage(context, data.getThumbnailUrl(), imgSub, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                    }

                    @Override
                    public void onLoadingError(String imageUri, Exception e) {

                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made in initViews, so no more events reach this destroyed
        // activity.
        RxBus.getDefault().unRegister(this);
    }
}
