/*
 * Shows brand zone entries for the home page's bottom block: a logo, a title and one line of
 * description. Each holder finds its views once and fills them on every setData.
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

public class HomeHotShopBottomAdapter extends RecyclerArrayAdapter<ShoppingModel.HotMallListBean> {
    /**
     * Stored by the constructor but not read by the holder shown here.
     */
    private Context context;


    public HomeHotShopBottomAdapter(Context context) {
        super(context);
        this.context=context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHotShopBottomHolder(parent);
    }



    class HomeHotShopBottomHolder extends BaseViewHolder<ShoppingModel.HotMallListBean> {
        private ImageView ivCategoryImg;
        private TextView tvCategoryName;
        private TextView tvCategoryMemo;


        public HomeHotShopBottomHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_hotshop_bottom);
            ivCategoryImg = $(R.id.iv_category_img);
            tvCategoryName = $(R.id.tv_category_name);
            tvCategoryMemo = $(R.id.tv_category_memo);

        }

        @Override
        public void setData(ShoppingModel.HotMallListBean data) {
            super.setData(data);
            // The default goods image is shown while the logo loads and again if the load fails,
            // so a recycled row never keeps an earlier row's logo.
            x.image().bind(ivCategoryImg,data.getLogo(),new ImageOptions.Builder()
                    .setFailureDrawableId(R.mipmap.icon_goods_list_default)
                    .setLoadingDrawableId(R.mipmap.icon_goods_list_default)
                    .build());
            tvCategoryName.setText(data.getTitle());
            // Only the first description is shown in this layout.
            tvCategoryMemo.setText(data.getDescription1());



        }
    }
}
