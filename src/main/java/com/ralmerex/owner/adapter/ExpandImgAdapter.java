/*
 * Shows the images of a list of inspection resource models in square image views, one per row.
 * Each resource URL is loaded through GlideUtils with the defalut_inspection resource passed as
 * both trailing image arguments, and the load callbacks do nothing.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.SquaredImageView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ExpandImgAdapter extends RecyclerArrayAdapter<TestingDetailsModel.OwnerInspectionResModel> {

    public ExpandImgAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpandImgHolder(parent);
    }

    class ExpandImgHolder extends BaseViewHolder<TestingDetailsModel.OwnerInspectionResModel> {
        /**
         * This initializer runs right after the super constructor call has inflated
         * item_expand_img, so $ can already find the image view here.
         */
        private SquaredImageView squaredImageView=$(R.id.img_square);
        public ExpandImgHolder(ViewGroup parent) {
            super(parent, R.layout.item_expand_img);
        }

        @Override
        public void setData(TestingDetailsModel.OwnerInspectionResModel data) {
            super.setData(data);
            // getContext() comes from the holder base class, since this adapter keeps no context
            // field of its own.
            GlideUtils.loadImage(getContext(), data.getResUrl(), squaredImageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            }, R.mipmap.defalut_inspection, R.mipmap.defalut_inspection);
        }
    }
}
