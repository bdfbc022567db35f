/*
 * Renders HotCarProductEntity items as product rows with a name, a formatted price, a description
 * built from sales count and comment count, and a Glide-loaded logo. Every position uses the
 * single HotCarViewHolder. Its setData fills all of these views from the entity each time a row is
 * bound.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HotCarProductEntity;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class HotCarProductAdapter extends RecyclerArrayAdapter<HotCarProductEntity> {
    /**
     * Read by the inner holder for string resources and for GlideUtils image loading.
     */
    private Context context;

    public HotCarProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCarViewHolder(parent);
    }

    class HotCarViewHolder extends BaseViewHolder<HotCarProductEntity>{
        private ImageView ivGoodsImg;
        private ImageView ivSellOut;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvGoodsDescrtion;

        public HotCarViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hot_car_product_recycler);
            ivGoodsImg = $(R.id.iv_goods_img);
            ivSellOut = $(R.id.iv_sell_out);
            tvGoodsName = $(R.id.tv_goods_name);
            tvGoodsPrice = $(R.id.tv_goods_price);
            tvGoodsDescrtion = $(R.id.tv_goods_descrtion);
        }

        /**
         * 绑定数据
         */
        @Override
        public void setData(HotCarProductEntity entity) {
            // After the base binding, the price gets two decimals after the yuan sign: 12.5
            // becomes ￥12.50. The description resource receives, in this order, the sales count,
            // the unit 件 and the comment count.
            super.setData(entity);
            entity.getTotalCount();
            entity.getCurrentCount();
            // 产品销量
            int saleCount = entity.getSalesNum();

            // 设置名称
            tvGoodsName.setText(entity.getGoodsName());
            // 设置价格
            tvGoodsPrice.setText("￥" + String.format("%.2f",entity.getPrice()));
            // 设置描述
            tvGoodsDescrtion.setText(context.getResources().getString(R.string.goods_descrtion, saleCount, "件",entity.getComments()));

            // default_icon is passed for both image fallbacks, so the order of those two arguments
            // has no effect here. Both listener callbacks are empty, so success or failure
            // triggers nothing beyond what GlideUtils does itself.
            GlideUtils.loadImage(context, entity.getLogo(), ivGoodsImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String imgUrl, Exception e) {

                }

                @Override
                public void onLoadingComplete(String imgUrl, ImageView iv_view, GlideDrawable resource) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }
    }
}
