/*
 * Shows special-area entries as rows with a name and a logo image. Each SpecialAreaViewHolder
 * fetches its two views with $ from the item_special_area layout when it is built. setData then
 * writes the name and starts a GlideUtils load, with bg_wheel_special passed as both trailing
 * drawables.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SpecialModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class SpecialAreaAdapter extends RecyclerArrayAdapter<SpecialModel> {
    private Context context;
    public SpecialAreaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialAreaViewHolder(parent);
    }

    class SpecialAreaViewHolder extends BaseViewHolder<SpecialModel> {
        private TextView item_tv_special_area;
        private ImageView item_iv_special_area;
        public SpecialAreaViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_special_area);
            // Views are looked up once per holder here rather than on every bind, so recycled rows
            // reuse them.
            item_tv_special_area = $(R.id.item_tv_special_area);
            item_iv_special_area = $(R.id.item_iv_special_area);
        }

        @Override
        protected int getDataPosition() {
            return super.getDataPosition();
        }

        @Override
        public void setData(SpecialModel data) {
            super.setData(data);
            // A null name shows as the text "null", since it is concatenated onto an empty string.
            item_tv_special_area.setText(""+data.getSpecialModelName());
            // The load uses the holder's own getContext() rather than the adapter's stored
            // context.
            GlideUtils.loadImage(getContext(), data.getLogo(), item_iv_special_area, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView view, GlideDrawable resource) {
                }
                @Override
                public void onLoadingError(String url, Exception e) {
                }
            }, R.mipmap.bg_wheel_special, R.mipmap.bg_wheel_special);
        }
    }
}
