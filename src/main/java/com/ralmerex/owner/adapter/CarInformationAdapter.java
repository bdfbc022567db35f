/*
 * Binds car news entries into rows with a cover image, a title, a relative creation time and a
 * view count. Each row's image loads through GlideUtils using the adapter's stored context, with
 * empty load callbacks.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.FindCarInfoModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

//车讯
public class CarInformationAdapter extends RecyclerArrayAdapter<FindCarInfoModel> {
    /**
     * Kept so that image loads use the adapter's context rather than the holder's.
     */
    private Context context;
    public CarInformationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarInformationViewHolder(parent);
    }

    class CarInformationViewHolder extends BaseViewHolder<FindCarInfoModel>{

        private ImageView imgFindCarInformation=$(R.id.img_find_car_information);
        private TextView tvFindCarInfromationTitle=$(R.id.tv_find_car_infromation_title);
        private TextView tvFindCarInfromationTime=$(R.id.tv_find_car_infromation_time);
        private TextView tvFindCarInfromationRead=$(R.id.tv_find_car_infromation_read) ;
        public CarInformationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_information);
        }

        @Override
        public void setData(FindCarInfoModel data) {
            super.setData(data);
            tvFindCarInfromationTitle.setText(data.getTitle());
            // The creation time goes through TimeUtils.formatTimeDifference, and that result
            // through getTimeRange, to produce the displayed label.
            tvFindCarInfromationTime.setText(TimeUtils.getTimeRange(TimeUtils.formatTimeDifference(data.getCreateTime())));
            // The view count is followed by a fixed suffix; a count of 12 shows as "12浏览".
            tvFindCarInfromationRead.setText(data.getViewCount()+"浏览");
            // default_banner is passed for both trailing image arguments of GlideUtils.loadImage.
            GlideUtils.loadImage(CarInformationAdapter.this.context, data.getCoverUrl(), imgFindCarInformation, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable resource) {
                }
                @Override
                public void onLoadingError(String url, Exception e) {
                }
            },R.mipmap.default_banner,R.mipmap.default_banner);
        }
    }
}
