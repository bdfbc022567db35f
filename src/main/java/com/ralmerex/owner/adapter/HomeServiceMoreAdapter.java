/*
 * Lists every home-page service as an icon with its name. The RecyclerArrayAdapter base holds the
 * items, and HomeServiceMoreHolder.setData binds each one.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 更多服务：all services of the home page, icon plus modelsName.
 */
public class HomeServiceMoreAdapter extends RecyclerArrayAdapter<ShoppingModel.ModelsListBean> {
    private Context context;

    public HomeServiceMoreAdapter(Context context) {
        super(context);
        // Kept for the image loader in the holder, which is an inner class and reads this field
        // from the adapter.
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeServiceMoreHolder(parent);
    }

    class HomeServiceMoreHolder extends BaseViewHolder<ShoppingModel.ModelsListBean> {
        private ImageView ivServiceImg;
        private TextView tvServiceName;

        public HomeServiceMoreHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_service_more);
            ivServiceImg = $(R.id.iv_service_more_img);
            tvServiceName = $(R.id.tv_service_more_name);
        }

        @Override
        public void setData(ShoppingModel.ModelsListBean data) {
            super.setData(data);
            // No load listener is passed, and the same default_icon resource is given for both
            // trailing drawable arguments.
            GlideUtils.loadImage(context, data.getModelsLogo(), ivServiceImg, null,
                    R.mipmap.default_icon, R.mipmap.default_icon);
            tvServiceName.setText(data.getModelsName());
        }
    }
}
