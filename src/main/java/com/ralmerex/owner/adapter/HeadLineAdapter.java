/*
 * Shows headline articles as rows with a title, a relative creation time, a read count and a cover
 * image. Each holder gets its views by id in its constructor, and setData fills them for one
 * HeadLineModel. Images load through GlideUtils with the context passed to the adapter.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HeadLineModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 头条
 */

public class HeadLineAdapter extends RecyclerArrayAdapter<HeadLineModel> {

    /**
     * Kept so the holders can give it to GlideUtils for image loading.
     */
    private Context context;
    public HeadLineAdapter(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadLineViewHolder(parent);
    }

    class HeadLineViewHolder extends BaseViewHolder<HeadLineModel> {

        private ImageView imgFindCarInformation;
        private TextView tvFindCarInfromationTitle;
        private TextView tvFindCarInfromationTime;
        private TextView tvFindCarInfromationRead;

        public HeadLineViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_carinformation);
            // $ looks up a view inside this row, so later setData calls reuse the views without
            // searching again.
            imgFindCarInformation= $(R.id.img_find_car_information);
            tvFindCarInfromationTitle=$(R.id.tv_find_car_infromation_title);
            tvFindCarInfromationTime=$(R.id.tv_find_car_infromation_time);
            tvFindCarInfromationRead=$(R.id.tv_find_car_infromation_read);
        }

        @Override
        public void setData(HeadLineModel data) {
            super.setData(data);
            tvFindCarInfromationTitle.setText(data.getTitle());
            // The creation time goes first through formatTimeDifference and the result then
            // through getTimeRange, so the row shows a time range based on age rather than the raw
            // timestamp.
            tvFindCarInfromationTime.setText(TimeUtils.getTimeRange(TimeUtils.formatTimeDifference(data.getCreateTime())));
            // Adds the read label straight after the count, with no space, for example 128 becomes
            // "128阅读".
            tvFindCarInfromationRead.setText(data.getViewCount()+"阅读");
            // The listener methods are empty; both trailing drawable arguments are default_banner.
            GlideUtils.loadImage(context, data.getCoverUrl(), imgFindCarInformation, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable drawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            },R.mipmap.default_banner,R.mipmap.default_banner);
        }
    }

}
