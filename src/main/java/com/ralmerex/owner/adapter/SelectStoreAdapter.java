/*
 * Lists stores to choose from. Each row shows a logo with a default image, the name, the address,
 * a distance and a styled installation fee, and an adapter built with hideServicePrice true
 * removes the fee line from every row. The flag is set only in the constructor, so it is the same
 * for all rows of one adapter.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class SelectStoreAdapter extends RecyclerArrayAdapter<SelectStoreModel> {

    private boolean hideServicePrice = false;

    private Context context;

    public SelectStoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public SelectStoreAdapter(Context context, boolean hideServicePrice) {
        super(context);
        this.context = context;
        this.hideServicePrice = hideServicePrice;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectStoreListHolder(parent);
    }

    /**
     * Only delegates to the base class; all binding happens in SelectStoreListHolder.setData.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    class SelectStoreListHolder extends BaseViewHolder<SelectStoreModel> {

        private ImageView imgBindStoreHead;
        private TextView tvStoreName;
        private TextView tvServicePrice;
        private TextView tvStoreAdrr;
        private TextView tvStoreDistance;

        public SelectStoreListHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_store_recycler);
            // The base holder's $ helper looks up each child view by id in the inflated row
            // layout.
            imgBindStoreHead = $(R.id.img_bind_store_head);
            tvStoreName = $(R.id.tv_store_name);
            tvServicePrice = $(R.id.tv_service_price);
            tvStoreAdrr = $(R.id.tv_store_adrr);
            tvStoreDistance = $(R.id.tv_store_distance);
        }

        @Override
        public void setData(SelectStoreModel data) {
            super.setData(data);
            GlideUtils.loadImage(context, data.getStroeLogo(), imgBindStoreHead,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e
                        ) {

                        }

                    }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvStoreName.setText(data.getStoreName());
            tvStoreAdrr.setText(data.getStoreLocation());
            // Below 1 km the distance is shown in meters
            if (data.getMin() < 1) {
                tvStoreDistance.setText((int) (data.getMin() * 1000) + "米以内");
            } else {
                tvStoreDistance.setText(data.getMin() + "km");
            }

            // The fee always has two decimal places, so a price of 12.5 gives 12.50 after the
            // prefix.
            String text = "安装费￥" + String.format("%.2f", data.getServicePrice());
            SpannableString spannableString = new SpannableString(text);
            // The three-character prefix takes up indexes 0–2, so span 3–4 styles only the
            // currency sign and the second span styles the number from index 4 to the end.
            spannableString.setSpan(new TextAppearanceSpan(context, R
                            .style.style_red_small), 3, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R
                            .style.style_red_big), 4, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvServicePrice.setText(spannableString, TextView.BufferType.SPANNABLE);

            // Only sets the fee to GONE, which is enough because the flag never changes for this
            // adapter.
            if (hideServicePrice) {
                tvServicePrice.setVisibility(View.GONE);
            }
        }
    }
}
