/*
 * Shows each CarBrandModel as a row with a brand image and the entity's Chinese name text. Every
 * position uses the single HotCarBrandViewHolder. Its setData either sets a local fallback icon or
 * starts an asynchronous xUtils image load into the row's RoundImageView.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import org.xutils.common.Callback;
import org.xutils.x;

public class HotCarBrandAdapter extends RecyclerArrayAdapter<CarBrandModel> {
    private Context context;

    public HotCarBrandAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCarBrandViewHolder(parent);
    }

    class HotCarBrandViewHolder extends BaseViewHolder<CarBrandModel>{
        private TextView tv_item_hot_brand;
        private RoundImageView iv_item_hot_brand;
        private LinearLayout itemRoot;
        public HotCarBrandViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hot_car_brand);
            tv_item_hot_brand = $(R.id.tv_item_hot_brand);
            iv_item_hot_brand = $(R.id.iv_item_hot_brand);
            itemRoot = $(R.id.item_root);
        }
        @Override
        public void setData(final CarBrandModel entity) {
            super.setData(entity);
            // A null or empty image source skips the network load and shows the default icon at
            // once. The name below is still set in both branches.
            if(entity.getImageSrc() == null || entity.getImageSrc().isEmpty()) {
                iv_item_hot_brand.setImageResource(R.mipmap.default_icon);
            } else {
                // The URL is stored as the view's tag before the load starts. After a bind through
                // this branch, the tag holds the latest URL requested for this recycled view.
                iv_item_hot_brand.setTag(entity.getImageSrc());
                // xUtils binds the remote image into the view asynchronously, so this method
                // returns before the image arrives. Only the callbacks below touch the view
                // afterwards.
                x.image().bind(iv_item_hot_brand, entity.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed load shows the default icon, so the row is not left without an
                        // image.
                        iv_item_hot_brand.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // A cancelled load gets the same fallback as an error. onSuccess and
                        // onFinished add nothing beyond the library's own binding.
                        iv_item_hot_brand.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }

            tv_item_hot_brand.setText(entity.getChName());
        }
    }
}
