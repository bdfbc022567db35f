/*
 * Lists article entries, each with a cover image, a title led by the category name in a colored
 * bracket, a relative publish time and a read count. The title is built as an HTML string and
 * rendered with Html.fromHtml. The create time passes through TimeUtils.formatTimeDifference, then
 * getTimeRange, and one leading "-" is removed before display.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.StrategyListModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class StrategyListAdapter extends RecyclerArrayAdapter<StrategyListModel> {

    private Context context;
    /**
     * Fixed per adapter, so every row's title starts with the same bracketed name.
     */
    private String inforBaseName;

    public StrategyListAdapter(Context context, String inforBaseName) {
        super(context);
        this.context = context;
        this.inforBaseName = inforBaseName;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new StragegyViewHolder(parent);

    }

    class StragegyViewHolder extends BaseViewHolder<StrategyListModel> {

        private ImageView imgFindCarInformation;
        private TextView tvFindCarInfromationTitle;
        private TextView tvFindCarInfromationTime;
        private TextView tvFindCarInfromationRead;

        public StragegyViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_carinformation);
            imgFindCarInformation = (ImageView) $(R.id.img_find_car_information);
            tvFindCarInfromationTitle = (TextView) $(R.id.tv_find_car_infromation_title);
            tvFindCarInfromationTime = (TextView) $(R.id.tv_find_car_infromation_time);
            tvFindCarInfromationRead = (TextView) $(R.id.tv_find_car_infromation_read);
        }

        @Override
        public void setData(StrategyListModel data) {
            super.setData(data);
            // With base name News and title Tips, 「News」 shows in #f4a624, followed by Tips in the
            // view's normal color.
            String title = "<font color='#f4a624'>「" + inforBaseName + "」" + "</font>" + data.getTitle();
            tvFindCarInfromationTitle.setText(Html.fromHtml(title));
            String time = TimeUtils.formatTimeDifference(data.getCreateTime());
            String formatTime = TimeUtils.getTimeRange(time);
            //发布信息截取时间的标示符
            String flag = formatTime.substring(0, 1);
            if (flag.equals("-")) {
                // 去掉开头的 "-"
                tvFindCarInfromationTime.setText(formatTime.substring(1, formatTime.length()));
            } else {
                tvFindCarInfromationTime.setText(formatTime);
            }
            // The read count is followed by the 阅读 suffix, e.g. 120 shows as "120阅读".
            tvFindCarInfromationRead.setText(data.getViewCount() + "阅读");
            // default_banner is given for both fallback slots; the listener callbacks are empty.
            GlideUtils.loadImage(context, data.getCoverUrl(), imgFindCarInformation, new GlideUtils
                    .ImageLoadListener<String,
                    GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception e) {

                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);

        }
    }

}
