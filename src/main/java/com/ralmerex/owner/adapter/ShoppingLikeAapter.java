/*
 * Adapts GuessYouLikeModel.ListBean items into rows built from item_shopping_like. The adapter
 * only creates holders, and each holder fills in the goods name, price and image when the list
 * base class hands it an item through setData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ShoppingLikeAapter extends RecyclerArrayAdapter<GuessYouLikeModel.ListBean> {

    /**
     * Kept so that holders can pass it to GlideUtils when loading images.
     */
    private Context context;

    public ShoppingLikeAapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new ShoppingLikeViewHolder(parent, context);
    }

    class ShoppingLikeViewHolder extends BaseViewHolder<GuessYouLikeModel.ListBean> {
        private ImageView imgShoppingLike;
        private TextView tvShoppingLikeTitle;
        private TextView tvShoppingLikePayment;

        public ShoppingLikeViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.item_shopping_like);
            imgShoppingLike = $(R.id.img_shopping_like);
            tvShoppingLikeTitle = $(R.id.tv_shopping_like_title);
            tvShoppingLikePayment = $(R.id.tv_shopping_like_payment);
        }

        @Override
        public void setData(GuessYouLikeModel.ListBean data) {
            super.setData(data);
            tvShoppingLikeTitle.setText(data.getGoodsName());
            // The price gets a currency-sign prefix and two decimals, so 9.9 shows as ￥9.90.
            tvShoppingLikePayment.setText("￥" + String.format("%.2f", Double.valueOf(data.getPrice())));
            // Both drawable arguments are the default icon, and the load callbacks take no action.
            GlideUtils.loadImage(context, data.getGoodsLogo(), imgShoppingLike,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView imageView, GlideDrawable resource) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e) {

                        }
                    },
                    R.mipmap.default_icon, R.mipmap.default_icon);

        }
    }
}
