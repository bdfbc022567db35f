/*
 * Fills the horizontal activity strip at the top of the find page. The RecyclerArrayAdapter base
 * holds the activities. HorizontalActivityViewHolder.setData sets each title and starts loading
 * the activity's logo through GlideUtils with the default banner resource.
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

/**
 * 发现页头部横向滑动的活动列表：活动图片和活动名称
 */
public class HorizontalActivityAdapter extends RecyclerArrayAdapter<FindActivityModel> {
    private Context context;

    public HorizontalActivityAdapter(Context context) {
        super(context);
        // Stored for the inner holder, which passes it to GlideUtils when loading each logo.
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalActivityViewHolder(parent);
    }

    class HorizontalActivityViewHolder extends BaseViewHolder<FindActivityModel> {
        private ImageView imgHorizontalActivity;  //活动图片
        private TextView tvHorizontalActivityName;  //活动名称

        public HorizontalActivityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_horizontal_activity);
            imgHorizontalActivity = $(R.id.img_horizontal_activity);
            tvHorizontalActivityName = $(R.id.tv_horizontal_activity_name);
        }

        @Override
        public void setData(FindActivityModel data) {
            super.setData(data);
            tvHorizontalActivityName.setText(data.getTitle());
            // Both listener callbacks are empty, so a load success or failure adds nothing beyond
            // what GlideUtils itself does. default_banner is passed for both trailing drawable
            // arguments.
            GlideUtils.loadImage(context, data.getLogo(), imgHorizontalActivity, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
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
