/*
 * Lists goods rows in a RecyclerArrayAdapter, each showing the goods name and price, with the
 * count view hidden and the logo loaded through GlideUtils. OnCreateViewHolder returns a fresh
 * OrderSubViewHolder, and setData binds one bean to it.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.UptoTodayModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class UptoTodayAdapter extends RecyclerArrayAdapter<UptoTodayModel.GoodsListBean> {
    private Context context;

    public UptoTodayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and the item_order_sub layout.
        BaseViewHolder baseViewHolder = new OrderSubViewHolder(parent);
        return baseViewHolder;
    }

    class OrderSubViewHolder extends BaseViewHolder<UptoTodayModel.GoodsListBean> {

        private ImageView imgProduct;
        private TextView tvProductDescription, tvProductPrice, tvProductCount;


        public OrderSubViewHolder(ViewGroup parent) {
            // The view lookups below depend on this layout holding these ids.
            super(parent, R.layout.item_order_sub);
            imgProduct = $(R.id.img_product);
            tvProductDescription = $(R.id.tv_product_description);
            tvProductPrice = $(R.id.tv_product_price);
            tvProductCount = $(R.id.tv_product_count);
        }


        @Override
        public void setData(final UptoTodayModel.GoodsListBean bean) {
            tvProductDescription.setText(bean.getGoodsName());
            // Price gets two decimals, so 9.9 shows as "￥9.90".
            tvProductPrice.setText("￥" + String.format("%.2f", bean.getPrice()));
            // The count view is hidden on every bind, so no row of this list ever shows it.
            tvProductCount.setVisibility(View.GONE);


            //刷新商品图片
            GlideUtils.loadImage(context, bean.getGoodsLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                // Neither callback reacts to the load outcome; default_icon is passed for both
                // image arguments.
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {
                }

                @Override
                public void onLoadingError(String uri, Exception e) {
                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }


    }

}
