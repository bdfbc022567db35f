/*
 * Shows the home page service entries, each with an icon and a name. An entry of type 0 loads its
 * own logo from a url, while any other type shows the fixed "more" icon. The name is shown from
 * the model in both cases.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 首页 - 服务
 */

public class HomeServiceAdapter extends RecyclerArrayAdapter<ShoppingModel.ModelsListBean> {
    /**
     * Passed to GlideUtils when a service logo loads.
     */
    private Context context;
    public HomeServiceAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeServiceHolder(parent);
    }

    class HomeServiceHolder extends BaseViewHolder<ShoppingModel.ModelsListBean> {
        private RoundImageView ivServiceImg;
        private TextView tvServiceName;
        public HomeServiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_shopping_service);
            ivServiceImg = $(R.id.iv_service_img);
            tvServiceName = $(R.id.tv_service_name);
        }

        @Override
        public void setData(ShoppingModel.ModelsListBean data) {
            super.setData(data);
            // Any nonzero type, for example 1, gets the local more icon and its logo url is never
            // read; only type 0 loads a url.
            if(data.getType()!=0){
                ivServiceImg.setImageResource(R.mipmap.icon_home_more);
            }else{
                // The default icon is given for both drawable arguments, and the listener methods
                // are empty.
                GlideUtils.loadImage(context, data.getModelsLogo(), ivServiceImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, GlideDrawable drawable) {

                    }

                    @Override
                    public void onLoadingError(String s, Exception e) {

                    }
                },R.mipmap.default_icon,R.mipmap.default_icon);
            }
            // Set after the icon branch so both kinds of entry get their name.
            tvServiceName.setText(data.getModelsName());
        }
    }
}
