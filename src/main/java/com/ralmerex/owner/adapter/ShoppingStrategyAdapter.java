/*
 * Lists shopping strategy articles. The adapter only creates holders, and each holder fills in the
 * title, the read count, a time label and a cover image when it is handed an item.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ShoppingStrategyAdapter extends RecyclerArrayAdapter<ShoppingModel.StrategyListBean> {

    /**
     * Needed by GlideUtils when a holder loads a cover image.
     */
    private Context context;

    public ShoppingStrategyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingStrategyViewHolder(parent, context);
    }

    /**
     * One holder type serves every row, inflated from item_shopping_strategy.
     */
    class ShoppingStrategyViewHolder extends BaseViewHolder<ShoppingModel.StrategyListBean> {
        private ImageView imgShoppingStrategy;
        private TextView tvShoppingStrategyTitle;
        private TextView tvShoppingStrategyTime;
        private TextView tvShoppingStrategyReadCount;

        public ShoppingStrategyViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.item_shopping_strategy);
            imgShoppingStrategy = $(R.id.img_shopping_strategy);
            tvShoppingStrategyTitle = $(R.id.tv_shopping_strategy_title);
            tvShoppingStrategyTime = $(R.id.tv_shopping_strategy_time);
            tvShoppingStrategyReadCount = $(R.id.tv_shopping_strategy_read_count);
        }

        @Override
        public void setData(ShoppingModel.StrategyListBean data) {
            super.setData(data);
            tvShoppingStrategyTitle.setText(data.getTitle());
            // The view count is followed directly by a fixed suffix with no space, so a count of
            // 120 shows as 120阅读.
            tvShoppingStrategyReadCount.setText(data.getViewCount() + "阅读");
            // The creation time goes through two TimeUtils steps: the result of
            // formatTimeDifference is passed to getTimeRange, and only the second result is shown.
            tvShoppingStrategyTime.setText(TimeUtils.getTimeRange(TimeUtils.formatTimeDifference(data.getCreateTime())));

            // Cover loads use the default icon for both drawable arguments, and the success and
            // error callbacks are left empty.
            GlideUtils.loadImage(context, data.getCoverUrl(), imgShoppingStrategy,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView imageView, GlideDrawable resource) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e) {

                        }
                    },
                    R.mipmap.default_icon, R.mipmap.default_icon);
        }
    }
}
