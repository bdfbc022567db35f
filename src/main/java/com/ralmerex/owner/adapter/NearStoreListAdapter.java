/*
 * Lists nearby stores, each with its logo, name, location and distance. Tapping a row's bind area
 * sends the store's id to an optional BindStoreListener. The listener is set through
 * setBindStoreListener and can be absent, in which case taps are ignored.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class NearStoreListAdapter extends RecyclerArrayAdapter<NearStoreListModel> {

    private Context context;
    private BindStoreListener bindStoreListener;

    public NearStoreListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearStoreListHolder(parent);
    }

    /**
     * Only delegates to the base class and adds no behavior.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    public void setBindStoreListener(BindStoreListener bindStoreListener) {
        this.bindStoreListener = bindStoreListener;
    }

    class NearStoreListHolder extends BaseViewHolder<NearStoreListModel> {

        private ImageView imgBindStoreHead;
        private TextView tvStoreName;
        private LinearLayout llStoreBind;
        private TextView tvStoreAdrr;
        private TextView tvStoreDistance;

        public NearStoreListHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_near_store_list_recycler);
            imgBindStoreHead = $(R.id.img_bind_store_head);
            tvStoreName = $(R.id.tv_store_name);
            llStoreBind = $(R.id.ll_bind_store);
            tvStoreAdrr = $(R.id.tv_store_adrr);
            tvStoreDistance = $(R.id.tv_store_distance);
        }

        @Override
        public void setData(final NearStoreListModel model) {
            super.setData(model);
            // Both load callbacks are empty. The same mipmap resource is passed for both trailing
            // image arguments.
            GlideUtils.loadImage(context, model.getStroeLogo(), imgBindStoreHead, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            }, R.mipmap.store_near_header_bg, R.mipmap.store_near_header_bg);
            tvStoreName.setText(model.getStoreName());
            tvStoreAdrr.setText(model.getStoreLocation());
            // Distances below 1 are multiplied by 1000 and truncated to whole meters, e.g. 0.35
            // gives "距离 350米以内" and 0.9996 gives 999. From 1 upward the raw value is shown, e.g.
            // 2.5 gives "距离 2.5km".
            if (model.getMin() < 1) {
                tvStoreDistance.setText("距离 " + (int)(model.getMin()*1000) + "米以内");
            } else {
                tvStoreDistance.setText("距离 " + model.getMin() + "km");
            }

            llStoreBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at click time, so a listener set after binding still
                    // receives taps.
                    if (bindStoreListener != null)
                        bindStoreListener.onBindClickListener(model.getStoreId());
                }
            });
        }
    }

    public interface BindStoreListener {
        void onBindClickListener(int storeId);
    }

}
