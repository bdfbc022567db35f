/*
 * Lists strategy entries, each with a name label over a background image loaded through
 * GlideUtils. Each label's background gets one of four fixed colors chosen from the row's adapter
 * position, so consecutive rows cycle through the colors in order.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.FindStrategyModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class FindStrategyAdapter extends RecyclerArrayAdapter<FindStrategyModel> {
    private Context context;
    public FindStrategyAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindStrategyViewHolder(parent,context);
    }

    class FindStrategyViewHolder extends BaseViewHolder<FindStrategyModel> {
        private ImageView imgItemFindStrategeBg;//背景图
        private TextView tvItemFindStrategeName; //名称

        //color 标识位
        private String[] colorStr={"#626AEA","#389EFD","#F66508","#78AE2D"};
        public FindStrategyViewHolder(ViewGroup parent,Context context) {
            super(parent, R.layout.item_find_stratege);
            imgItemFindStrategeBg=$(R.id.img_item_find_stratege_bg);
            tvItemFindStrategeName=$(R.id.tv_item_find_stratege_name);
        }

        @Override
        public void setData(FindStrategyModel data) {
            super.setData(data);

            tvItemFindStrategeName.setText(data.getInfoBaseName());

            // Position modulo four indexes the color array, so rows 0 to 3 use the four colors in
            // order, and row 6, for example, gets index 2 and "#F66508".
            int colorIndex=getAdapterPosition()%4;
            // The cast requires the label's background in item_find_stratege to be a
            // GradientDrawable, such as a shape drawable, otherwise it throws ClassCastException.
            // The color is then set on that drawable in place.
            GradientDrawable gradientDrawable= (GradientDrawable)tvItemFindStrategeName.getBackground();
            gradientDrawable.setColor(Color.parseColor(colorStr[colorIndex]));

            // Passes default_banner for both trailing image arguments, and the load callbacks are
            // empty.
            GlideUtils.loadImage(context, data.getUrl(), imgItemFindStrategeBg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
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
