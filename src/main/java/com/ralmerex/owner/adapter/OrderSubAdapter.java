/*
 * Shows the goods in an order, one row each with image, name, price, count and spec. setData fills
 * a row for one item. It shows a second price only when the charged price is below the original,
 * and hides the spec when it is empty or marked as having no spec. It also loads the item image,
 * passing a default icon as the fallback.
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
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 商品列表
 */

public class OrderSubAdapter extends RecyclerArrayAdapter<OrdersListModel.ListBean.OrderItemsBean> {

    private Context mContext;

    public OrderSubAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderSubViewHolder(parent);
    }

    class OrderSubViewHolder extends BaseViewHolder<OrdersListModel.ListBean.OrderItemsBean> {

        /**
         * Field initializers run right after the super constructor returns, so the row layout is
         * already inflated when each view is looked up.
         */
        private ImageView imgProduct = $(R.id.img_product);
        private TextView tvProductDescription = $(R.id.tv_product_description);
        private TextView tvProductPrice = $(R.id.tv_product_price);
        private TextView tvProductCount = $(R.id.tv_product_count);
        private TextView tvSpec = $(R.id.tv_spac);
        private TextView tvMemberPrice = $(R.id.tv_member_price);

        public OrderSubViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_sub);

        }

        @Override
        public void setData(OrdersListModel.ListBean.OrderItemsBean data) {
            // For example, an original price of 120.0 and a price of 99.5 show ￥120.00 as the main
            // price and ￥99.50 as the member price; equal prices hide the member price.
            double originalPrice = data.getOriginalPrice();
            double price = data.getPrice();
            // Only a strict discount shows the second price; GONE rather than INVISIBLE also frees
            // its space.
            if (originalPrice > price) {
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvMemberPrice.setText("￥" + String.format("%.2f", price));
            } else {
                tvMemberPrice.setVisibility(View.GONE);
            }

            tvProductDescription.setText(data.getItemName());
            // The main price label shows the original price when it is higher, otherwise the charged price.
            tvProductPrice.setText("￥" + String.format("%.2f", Math.max(originalPrice, price)));//价格
            tvProductCount.setText("x" + data.getCount());
            // The spec is hidden when null or empty, or when it contains the fixed no-spec marker
            // text; otherwise it is shown as is.
            if (TextUtils.isEmpty(data.getSpecValue())) {
                tvSpec.setVisibility(View.GONE);
            } else {
                if (data.getSpecValue().contains("规格:无规格")) {
                    tvSpec.setVisibility(View.GONE);
                } else {
                    tvSpec.setVisibility(View.VISIBLE);
                    tvSpec.setText(data.getSpecValue());
                }
            }

            // Both callbacks are empty; the default icon is passed for both image fallbacks.
            GlideUtils.loadImage(mContext, data.getLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {

                @Override
                public void onLoadingComplete(String imageUri, ImageView imageView, GlideDrawable loadedImage) {
                }

                @Override
                public void onLoadingError(String url, Exception ec) {
                }

            }, R.mipmap.default_icon, R.mipmap.default_icon);

        }

    }
}
