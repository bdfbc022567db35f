/*
 * Binds goods entries into rows showing a logo, name, price and an optional member price. Each
 * bind prints prices with two decimals after a ¥ sign and hides the sales count view. The logo
 * loads through GlideUtils, with default_icon passed for both fallback image slots.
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
import com.ralmerex.owner.entity.MyStoreGoodsListTagEntity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class StoreGoodsListTagAdapter extends RecyclerArrayAdapter<MyStoreGoodsListTagEntity> {

    /**
     * Kept for GlideUtils, which needs a Context to load each row's logo.
     */
    private Context context;

    public StoreGoodsListTagAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Only calls the base binding, which hands the item to the holder's setData.
        super.OnBindViewHolder(holder, position);
    }

    class GoodsListHolder extends BaseViewHolder<MyStoreGoodsListTagEntity> {

        private ImageView imgShoppingLike;
        private TextView tvShoppingLikeTitle;
        private TextView tvShoppingLikePayment;
        private TextView tvSells;
        private TextView tvMemberPrice;

        public GoodsListHolder(ViewGroup parent) {
            super(parent, R.layout.item_shopping_like);
            imgShoppingLike = (ImageView) $(R.id.img_shopping_like);
            tvShoppingLikeTitle = (TextView) $(R.id.tv_shopping_like_title);
            tvShoppingLikePayment = (TextView) $(R.id.tv_shopping_like_payment);
            tvSells = (TextView) $(R.id.tv_sells);
            tvMemberPrice = (TextView) $(R.id.tv_member_price);
        }

        @Override
        public void setData(MyStoreGoodsListTagEntity data) {
            super.setData(data);

            // The sales text is still set below, but the view is hidden on every bind, so it never
            // shows here.
            tvSells.setVisibility(View.GONE);
            tvSells.setText("销量" + data.getGoodsSpecValueSalesCount());
            tvShoppingLikeTitle.setText(data.getGoodsName());
            // A price of 9.9 shows as "￥9.90".
            tvShoppingLikePayment.setText("￥" + String.format("%.2f", data.getPrice()));
            MyLog.e("yang", "data.getStoreMemberPrice()==" + data.getStoreMemberPrice());
            // The member price comes as a string: null or empty hides the view, otherwise it is
            // parsed as a double, so it must be numeric text; "88" shows as "￥88.00".
            if (!TextUtils.isEmpty(data.getStoreMemberPrice())) {
                // Both branches set visibility because holders are recycled and may still show a
                // previous row's member price.
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvMemberPrice.setText("￥" + String.format("%.2f",
                        Double.parseDouble(data.getStoreMemberPrice())));
            } else {
                tvMemberPrice.setVisibility(View.GONE);
            }

            // The listener callbacks are empty; the same default icon id is given for both
            // fallback slots.
            GlideUtils.loadImage(context, data.getGoodsLogo(), imgShoppingLike, new GlideUtils
                    .ImageLoadListener<String,
                    GlideDrawable>() {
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
