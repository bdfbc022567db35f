/*
 * Shows the line items of one order and decides, per item, whether a refund button appears and
 * what it says. The order status, sub type, pay time and current time are given once to the
 * constructor and apply to every row. bindData first fills in prices, count, spec text and the
 * logo. It then works out a refundable amount from the status and hides the button for some
 * statuses, a zero amount, store orders, or a pay time more than seven days back. Last, it sets
 * the label, style and click callback from the item's service and refund state; taps go to
 * OnItemReturnOrderListener.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.OrderInfoDetailModel;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderInfoDetailModel.OrderItemsBean, OrderDetailAdapter.OrderDetailViewHolder> {


    private Context context;
    /**
     * Refundable amount for the row being bound. It is a field shared by all binds, so a status
     * outside the four handled below keeps the value from the previous bind.
     */
    private double refundPayment;
    private String orderStatus;
    private String orderSubType;
    /**
     * payTime and nowTime are in milliseconds, matching the one-week span in milliseconds computed
     * in bindData.
     */
    private long payTime;
    private long nowTime;

    private OnItemReturnOrderListener onItemReturnOrderListener;

    public void setOnItemReturnOrderListener(OnItemReturnOrderListener onItemReturnOrderListener) {
        this.onItemReturnOrderListener = onItemReturnOrderListener;
    }

    /**
     * The order-level values passed here are fixed for the adapter's life; a new adapter is needed
     * if the order changes state.
     */
    public OrderDetailAdapter(Context ctx, List<OrderInfoDetailModel.OrderItemsBean> data, String orderStatusA, String orderSubType, long nowTime, long payTime) {
        super(ctx, data);
        this.context = ctx;
        this.orderStatus = orderStatusA;
        this.orderSubType = orderSubType;
        this.nowTime = nowTime;
        this.payTime = payTime;
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailViewHolder(layoutInflater.inflate(R.layout.item_order_detail, parent, false));
    }

    class OrderDetailViewHolder extends BaseRecyclerAdapter.ViewHolder {
        private ImageView imgProduct;
        private TextView tvProductDescription;
        private TextView tvProductPrice;
        private TextView tvProductCount;
        private TextView tvSpac;
        private TextView tvMemberPrice;

        private TextView tvOrderDetalRefund;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            imgProduct = (ImageView) itemView.findViewById(R.id.img_product);
            tvProductDescription = (TextView) itemView.findViewById(R.id.tv_product_description);
            tvProductPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            tvProductCount = (TextView) itemView.findViewById(R.id.tv_product_count);
            tvOrderDetalRefund = (TextView) itemView.findViewById(R.id.tv_order_detal_refund);
            tvSpac = (TextView) itemView.findViewById(R.id.tv_spac);
            tvMemberPrice = (TextView) itemView.findViewById(R.id.tv_member_price);
        }

        public void bindData(OrderInfoDetailModel.OrderItemsBean data) {
            double orPrice = data.getOriginalPrice();//原价
            double nowPrice = data.getPrice();//现价
            // When the original price is higher, the current price is shown as the member price.
            // For example, original 100 and price 80 show the member label ￥80.00 and the price
            // label ￥100.00.
            if (orPrice > nowPrice) {//会员价
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvMemberPrice.setText("￥" + (String.format("%.2f", nowPrice)));
            } else {
                tvMemberPrice.setVisibility(View.GONE);
            }
            tvProductDescription.setText(data.getItemName());
            // The larger of the two prices is always shown as the main price, so a price above the
            // original still displays correctly.
            tvProductPrice.setText("￥" + String.format("%.2f", Math.max(orPrice, nowPrice)));//价格
            tvProductCount.setText("x" + data.getCount());//数量
            String spacValue = data.getSpecValue();

            // The spec line is hidden when it is empty or contains the "no spec" marker "规格:无规格",
            // so it only shows real spec values.
            if (TextUtils.isEmpty(spacValue)) {//为空就隐藏
                tvSpac.setVisibility(View.GONE);
            } else {
                if (data.getSpecValue().contains("规格:无规格")) {
                    tvSpac.setVisibility(View.GONE);
                } else {
                    tvSpac.setVisibility(View.VISIBLE);
                    tvSpac.setText(data.getSpecValue());//规格

                }
            }
            // default_icon is passed as both the placeholder and the error image; the load
            // callbacks do nothing.
            GlideUtils.loadImage(context, data.getLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String s, Exception e) {

                }

                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable drawable) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);


            double priceOrPrice = data.getPrice();
            int countOrPrice = data.getCount();
            double freightOrPrice = data.getFreight();
            double servicePrice = data.getServicePrice();
            double discountPrice = data.getDiscountPrice();

            // Example: price 80 × count 2 = 160, freight 10, service 5, discount 20. waitDelivery
            // gives 160 + 10 + 5 − 20 = 155. delivery and toInstall give 145. completed gives 140.
            double memberPrice = priceOrPrice * countOrPrice;
            if (orderStatus.equals("waitDelivery")) {
                refundPayment = memberPrice + freightOrPrice + servicePrice - discountPrice;
            } else if (orderStatus.equals("delivery")) {
                refundPayment = memberPrice + servicePrice - discountPrice;
            } else if (orderStatus.equals("toInstall")) {
                refundPayment = memberPrice + servicePrice - discountPrice;
            } else if (orderStatus.equals("completed")) {
                refundPayment = memberPrice - discountPrice;
            }

            // 7 × 24 × 3600 × 1000 = 604,800,000 ms. This fits in an int, so the int arithmetic
            // does not overflow before it is widened to long.
            long weekOfByTime = 7 * 24 * 3600 * 1000;//一周时间
            long userTime = payTime + weekOfByTime;//可退款截止时间
            // A negative value means more than seven days have passed since payment.
            long refundTime = userTime - nowTime;//剩余可退款时间

            // Rounding to cents treats amounts under half a cent as zero, for example 0.004 → 0.
            // Any one of these conditions hides the button.
            if (orderStatus.equals("waitPay") || orderStatus.equals("commented") || orderStatus.equals("cancelled") || Math.round(refundPayment * 100) == 0 || orderSubType.equals("store")||refundTime<0) {
                tvOrderDetalRefund.setVisibility(View.GONE);
            } else {
                tvOrderDetalRefund.setVisibility(View.VISIBLE);
            }

            // This check is applied after the visibility above. Items that need service and are
            // already installed always lose the button. The other branch only changes text and
            // style, so the visibility from the line above stands.
            if (data.getNeedService().equals("true") && data.getInstallStatus().equals("true")) {
                tvOrderDetalRefund.setVisibility(View.GONE);
            } else {

                if (data.getIsRefund().equals("false")) {
                    // A recycled row may still show a refunded item's label and grey style.
                    tvOrderDetalRefund.setText("申请退款");
                    tvOrderDetalRefund.setTextColor(context.getResources().getColor(R.color.appThemeColor));
                    tvOrderDetalRefund.setBackgroundResource(R.drawable.shape_app_theme_frame);
                    // getAdapterPosition is read when the tap happens, so the listener gets the
                    // row's current position, not the one it had at bind time.
                    tvOrderDetalRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemReturnOrderListener != null) {
                                onItemReturnOrderListener.onSet(data, getAdapterPosition());
                            }
                        }
                    });
                } else {
                    // Refunded items drop the click listener so a reused row cannot trigger a
                    // refund request.
                    tvOrderDetalRefund.setOnClickListener(null);
                    // Only "applied" and "complete" change the label; any other refund status
                    // leaves the text already on the view.
                    if (data.getRefundsStatus().equals("applied")) {
                        tvOrderDetalRefund.setText("退款中");
                    } else if (data.getRefundsStatus().equals("complete")) {
                        tvOrderDetalRefund.setText("已退款");
                    }
                    tvOrderDetalRefund.setTextColor(context.getResources().getColor(R.color.appThemeSub2TitleColor));
                    tvOrderDetalRefund.setBackgroundResource(R.drawable.selector_order_gray);

                }
            }
        }
    }

    /**
     * Callback for a refund request on a not-yet-refunded item. It receives the item and its
     * adapter position at click time.
     */
    public interface OnItemReturnOrderListener {
        void onSet(OrderInfoDetailModel.OrderItemsBean itemsBean, int position);
    }
}
