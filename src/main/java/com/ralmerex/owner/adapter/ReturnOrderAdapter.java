/*
 * Shows a list of refund orders, one item_return_order row per entry, and opens a detail screen
 * when a row's bottom button is tapped. For each entry, setData fills the store label, goods name,
 * refund amount, spec text and logo, then maps the refund type and status codes to Chinese labels
 * joined into one line. The detail screen gets the entry's refundsOrderId under the key
 * refundsOrderId. The context given to the constructor both loads the images and starts that
 * screen.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ReturnOrderModel;
import com.ralmerex.owner.ui.order.ReturnOrderDetail;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ReturnOrderAdapter extends RecyclerArrayAdapter<ReturnOrderModel.ListBean> {
    private Context context;

    public ReturnOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    class OrderViewHolder extends BaseViewHolder<ReturnOrderModel.ListBean> {

        private TextView tvStoreName;
        private ImageView imgProduct;
        private TextView tvProductDescription;
        private TextView tvProductPrice;
        private TextView tvProductCount;
        private TextView tvRufund;
        private TextView tvBottomOrderRight;
        private TextView tvSpac;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_return_order);
            tvStoreName = $(R.id.tv_store_name);
            imgProduct = $(R.id.img_product);
            tvProductDescription = $(R.id.tv_product_description);
            tvProductPrice = $(R.id.tv_product_price);
            tvProductCount = $(R.id.tv_product_count);
            tvRufund = $(R.id.tv_rufuned);
            tvBottomOrderRight = $(R.id.tv_bottom_order_right);
            tvSpac = $(R.id.tv_spac);
        }

        @Override
        public void setData(ReturnOrderModel.ListBean data) {
            super.setData(data);
            // The self-operated label shows when storeId is 0, or when storeId is set and
            // fromGoodsId is nonzero; only a store order with fromGoodsId 0 shows the store's own
            // name.
            if (data.getStoreId() != 0) {//店家单 两个
                if (data.getFromGoodsId() != 0) {//平台自营单
                    tvStoreName.setText("平台自营");
                } else {
                    tvStoreName.setText(data.getStoreName());
                }
            } else {
                tvStoreName.setText("平台自营");
            }

            tvProductDescription.setText(data.getGoodsName());
            // The amount is shown with two decimals, e.g. 12.5 becomes 退款金额: ￥12.50, always in the
            // theme yellow.
            tvProductPrice.setText("退款金额: ￥" + String.format("%.2f", data.getApplyRefundsAmount()));
            tvProductPrice.setTextColor(context.getResources().getColor(R.color.appThemeYellow));

            // The count view is hidden on every row.
            tvProductCount.setVisibility(View.GONE);

            // Spec text is hidden when empty or when it contains 规格:无规格; otherwise it is shown as
            // received and made visible again for recycled rows.
            if (TextUtils.isEmpty(data.getSpecValue())) {
                tvSpac.setVisibility(View.GONE);
            } else if (data.getSpecValue().contains("规格:无规格")) {
                tvSpac.setVisibility(View.GONE);
            } else {
                tvSpac.setVisibility(View.VISIBLE);
                tvSpac.setText(data.getSpecValue());
            }

            // The default icon serves as both placeholder and error image; both listener callbacks
            // have empty bodies.
            GlideUtils.loadImage(context, data.getGoodsLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception failReason) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);

            String refundsType = data.getRefundsType();
            String refundsStatus = data.getRefundsStatus();
            // Codes without a matching branch are shown as received; e.g. returnGoods with applied
            // reads 退货————已申请.
            if (refundsType.equals("returnGoods")) {
                refundsType = "退货";
            } else if (refundsType.equals("receiveGoods")) {
                refundsType = "收货退货";
            } else if (refundsType.equals("notReceiveGoods")) {
                refundsType = "未收货退款";
            }

            if (refundsStatus.equals("applied")) {
                refundsStatus = "已申请";
            } else if (refundsStatus.equals("refused")) {
                refundsStatus = "已拒绝";
            } else if (refundsStatus.equals("inReturn")) {
                refundsStatus = "退款退货中";
            } else if (refundsStatus.equals("complete")) {
                refundsStatus = "完成";
            } else if (refundsStatus.equals("canceled")) {
                refundsStatus = "已撤销";
            }
            tvRufund.setText(refundsType + "————" + refundsStatus);

            // A new listener is set on each bind and captures this entry, so a recycled row opens
            // the detail of the entry it now shows.
            tvBottomOrderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnOrderDetail.class);
                    intent.putExtra("refundsOrderId", data.getRefundsOrderId());
                    context.startActivity(intent);
                }
            });

        }


    }


}
