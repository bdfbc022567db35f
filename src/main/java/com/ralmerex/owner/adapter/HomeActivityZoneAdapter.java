/*
 * Shows the featured activity zone items on the home page, each with a logo, a coloured title and
 * a description. The title colour cycles through a fixed set of four by adapter position. Long
 * titles are cut short before display.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
 * 首页 - 精选活动专区
 */

public class HomeActivityZoneAdapter extends RecyclerArrayAdapter<ShoppingModel.ActivityZoneListBean> {
    /**
     * Passed to GlideUtils when each logo loads.
     */
    private Context context;
    public HomeActivityZoneAdapter(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityZoneViewHolder(parent);
    }

    /**
     * Exactly four colours, which is why the holder takes the position modulo 4.
     */
    private Integer[] colorsLib = {Color.rgb(255, 90, 2), Color.rgb(20, 219, 244),
            Color.rgb(156, 154, 252), Color.rgb(109, 220, 70)};

    class HomeActivityZoneViewHolder extends BaseViewHolder<ShoppingModel.ActivityZoneListBean>{
        private ImageView ivZoneImg;
        private TextView tvZoneTite;
        private TextView tvZoneDescrtion;
        public HomeActivityZoneViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_zone_recycler);
            ivZoneImg=$(R.id.iv_zone_img);
            tvZoneTite=$(R.id.tv_zone_title);
            tvZoneDescrtion=$(R.id.tv_zone_descrtion);
        }

        @Override
        public void setData(ShoppingModel.ActivityZoneListBean data) {
            super.setData(data);
            GlideUtils.loadImage(context, data.getLogo(), ivZoneImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable drawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            },R.mipmap.default_icon,R.mipmap.default_icon);
            // Position 5 gives 5 % 4 = 1, so that title is drawn in rgb(20, 219, 244); position 4
            // starts the cycle again at rgb(255, 90, 2).
            tvZoneTite.setTextColor(colorsLib[getAdapterPosition() % 4]);
            StringBuilder strBuilder = new StringBuilder();
            // 判断字符串是否为空
            if (!TextUtils.isEmpty(data.getTitle())) {
                // Titles longer than 6 characters keep their first 5 plus "...": "ABCDEFG" becomes
                // "ABCDE...", while a 6 character title is shown whole.
                if (data.getTitle().length() > 6) {
                    strBuilder.append(data.getTitle().substring(0, 5) + "...");
                } else {
                    strBuilder.append(data.getTitle());
                }
            }
            // A null or empty title leaves the builder empty, so the title view is cleared rather
            // than left with a recycled row's text.
            tvZoneTite.setText(strBuilder + "");
            tvZoneDescrtion.setText(data.getDescription1());


        }
    }
}
