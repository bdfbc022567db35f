/*
 * Shows the home page flash sale items: the goods name and image, the normal spec price with a
 * strike through it, and the sale price. Both prices are formatted to two decimals with a yuan
 * sign in front. The logo loads through GlideUtils using the holder's own context, since this
 * adapter stores none.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 首页 - 限时秒杀
 */

public class HomeSecKillAdapter extends RecyclerArrayAdapter<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean> {
    /**
     * No context is kept here; the holder gets one from getContext when it loads images.
     */
    public HomeSecKillAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSecKillHolder(parent);
    }

    class HomeSecKillHolder extends BaseViewHolder<ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean> {
        private TextView tvProductName;
        private ImageView ivGoodsImg;
        private TextView tvGoodsOriginal;
        private TextView tvGoodsSale;
        public HomeSecKillHolder(ViewGroup parent) {
            super(parent, R.layout.item_shopping_seckill);
            tvProductName = $(R.id.tv_product_name);
            ivGoodsImg = $(R.id.iv_goods_img);
            tvGoodsOriginal = $(R.id.tv_goods_original);
            tvGoodsSale = $(R.id.tv_goods_sale);
        }

        @Override
        public void setData(ShoppingModel.GoodsActivityBean.ActivitySecondsKillBean data) {
            super.setData(data);
            //展示秒杀
            tvProductName.setText(data.getGoodsName());
            // A price of 12.5 becomes "￥12.50"; String.format follows the default locale, so the
            // decimal separator can differ.
            tvGoodsOriginal.setText("￥" + String.format("%.2f",data.getGoodsSpecValuesPrice())); // 需要划线,商品规格价格
            // Formatted the same way as the original price so the two line up in style.
            tvGoodsSale.setText("￥" + String.format("%.2f",data.getKillPrice())); // 秒杀价格
            //获取画笔
            TextPaint paint = tvGoodsOriginal.getPaint();
            //设置抗锯齿
            paint.setAntiAlias(true);
            //横划线
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The empty listener methods mean the default icon, given for both drawable arguments,
            // is all that is shown on a failed load.
            GlideUtils.loadImage(getContext(), data.getLogo(), ivGoodsImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable drawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);

        }
    }
}
