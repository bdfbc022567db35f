/*
 * Shows recommended brand logos, one image per item, loaded with the xUtils image loader into
 * holders built from item_shopping_brand_recommend.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ShoppingRecommendBrandAdapter extends RecyclerArrayAdapter<ShoppingModel.GoodsBrandRecommendListBean> {
    public ShoppingRecommendBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotShopClassifyHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates to the base class; the binding itself happens in the holder's setData.
        super.OnBindViewHolder(holder, position);
    }

    class HotShopClassifyHolder extends BaseViewHolder<ShoppingModel.GoodsBrandRecommendListBean> {
        private ImageView ivClassify;

        public HotShopClassifyHolder(ViewGroup root) {
            super(root, R.layout.item_shopping_brand_recommend);
            ivClassify = $(R.id.iv_classify);
        }

        @Override
        public void setData(ShoppingModel.GoodsBrandRecommendListBean data) {
            super.setData(data);
            // A new options object is built on each bind, with the default icon shown while
            // loading and when loading fails.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFailureDrawableId(R.mipmap.default_icon)
                    .setLoadingDrawableId(R.mipmap.default_icon)
                    .build();
            // The item's logo string is used as is for the image address.
            x.image().bind(ivClassify, data.getLogo(), imageOptions);
        }
    }
}
