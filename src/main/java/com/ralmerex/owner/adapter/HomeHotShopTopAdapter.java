/*
 * Shows brand zone entries for the home page's top block: a logo, a title and two description
 * lines from the same model type the bottom block uses. Each holder finds its four views once and
 * fills them on every setData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 首页-精选品牌专区
 */

public class HomeHotShopTopAdapter extends RecyclerArrayAdapter<ShoppingModel.HotMallListBean> {
    /**
     * Stored by the constructor but not read by the holder shown here.
     */
    private Context context;

    public HomeHotShopTopAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHotShopTopHolder(parent);
    }

    class HomeHotShopTopHolder extends BaseViewHolder<ShoppingModel.HotMallListBean> {
        private ImageView ivCategoryImg;
        private TextView tvCategoryName;
        private TextView tvCategoryDesc1;
        private TextView tvCategoryDesc2;

        public HomeHotShopTopHolder( ViewGroup parent) {
            super(parent, R.layout.item_home_hotshop_top);
            ivCategoryImg = $(R.id.iv_category_img);
            tvCategoryName = $(R.id.tv_category_name);
            tvCategoryDesc1 = $(R.id.tv_category_descrtion1);
            tvCategoryDesc2 = $(R.id.tv_category_descrtion2);

        }

        @Override
        public void setData(ShoppingModel.HotMallListBean data) {
            super.setData(data);
            // Loads the logo with the default goods image both as the loading image and as the
            // failure image.
            x.image().bind(ivCategoryImg,data.getLogo(),new ImageOptions.Builder()
                    .setFailureDrawableId(R.mipmap.icon_goods_list_default)
                    .setLoadingDrawableId(R.mipmap.icon_goods_list_default)
                    .build());
            tvCategoryName.setText(data.getTitle());
            // The two description fields of one HotMallListBean fill two separate lines here.
            tvCategoryDesc1.setText(data.getDescription1());
            // Setting both lines on every bind overwrites any text a recycled row still holds.
            tvCategoryDesc2.setText(data.getDescription2());
        }
    }
}
