/*
 * Lists activities as cards, binding each one's title into the name view and loading its logo into
 * the image view through GlideUtils. The default_banner resource is passed for both trailing image
 * arguments, and the callbacks do nothing. The context given to the constructor is stored and
 * reused by every holder for image loading.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.FindActivityModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class FindActivityRecommondAdapter extends RecyclerArrayAdapter<FindActivityModel> {
    private Context context;

    public FindActivityRecommondAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityRecommondViewHolder(parent,context);
    }

    /**
     * The holder finds its three views once, when created from item_find_activity, and reuses them
     * on each bind.
     */
    class ActivityRecommondViewHolder extends BaseViewHolder<FindActivityModel>  {
        private ImageView imgItemFind;  //活动图片
        private TextView tvItemFindName;  //活动名称
        private TextView tvItemFindTime; //活动时间
        public ActivityRecommondViewHolder(ViewGroup parent,Context context) {
            super(parent, R.layout.item_find_activity);
            imgItemFind=$(R.id.img_item_find);
            tvItemFindName=$(R.id.tv_item_find_name);
            tvItemFindTime=$(R.id.tv_item_find_time);
        }

        /**
         * Binds only the title and the logo from the model, and starts the image load again on
         * every bind.
         */
        @Override
        public void setData(FindActivityModel data) {
            super.setData(data);
            tvItemFindName.setText(data.getTitle());
            GlideUtils.loadImage(context, data.getLogo(), imgItemFind, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);
        }
    }
}
