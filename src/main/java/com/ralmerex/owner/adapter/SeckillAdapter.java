/*
 * Lists flash-sale goods and marks each with its sale state. getViewType sorts an entry into not
 * started, finished, sold out or on sale by comparing its timestamp with its start and stop times
 * and by checking the remaining count; that value is given to each new holder, which keeps it.
 * setData loads the logo, shows the sale price and a struck-through regular price and, when the
 * adapter was built with type 0, shows the share sold and a label for the state. Any other type
 * shows every row as not started with the progress hidden.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SeckillModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 功能 秒杀商品adapter
 */

public class SeckillAdapter extends RecyclerArrayAdapter<SeckillModel> {


    private Context context;
    /**
     * 0 turns on the state-based display; any other value shows every row as not started.
     */
    private int type;

    public SeckillAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeckillHolder(parent, viewType);

    }


    @Override
    public int getViewType(int position) {

        // The order of checks sets priority: a timestamp before the start is not started even with
        // a count of 0, and one after the stop is finished even with stock left; a timestamp equal
        // to start or stop counts as inside the window.
        Long timestamp = getAllData().get(position).getTimestamp();
        if (timestamp < getAllData().get(position).getStartTime()) {

            return NOT_START_TYPE;

        } else if (timestamp > getAllData().get(position).getStopTime()) {

            return SALE_FINISH_TYPE;

        } else if (getAllData().get(position).getCurrentCount() == 0) {

            return SALE_OUT_TYPE;

        } else {

            return IN_SALE_TYPE;
        }


    }

    /**
     * These values are returned by getViewType and matched by the holder's switch.
     */
    private static final int IN_SALE_TYPE = 1;
    private static final int NOT_START_TYPE = 0;
    private static final int SALE_FINISH_TYPE = 2;
    private static final int SALE_OUT_TYPE = 3;
    private static final int SEC_KILL_TYPE = 1;


    class SeckillHolder extends BaseViewHolder<SeckillModel> {


        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvSecPrice;
        private TextView tvSpecPrice;
        private TextView tvGoodsBuy;
        private ProgressBar pbGoodsBuy;
        private TextView tvGoodsSign;
        private int viewType;


        public SeckillHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_seckill_recycler);
            ivGoodsImg = $(R.id.iv_goods_img);
            tvGoodsName = $(R.id.tv_goods_name);
            tvSecPrice = $(R.id.tv_sec_price);
            tvSpecPrice = $(R.id.tv_spec_price);
            tvGoodsBuy = $(R.id.tv_goods_buy);
            pbGoodsBuy = $(R.id.pb_goods_buy);
            tvGoodsSign = $(R.id.tv_goods_sign);
            // The type is stored once at creation, and setData reads this stored value instead of
            // working out the state again.
            this.viewType = viewType;
        }


        @Override
        public void setData(SeckillModel data) {
            super.setData(data);

            GlideUtils.loadImage(context, data.getLogo(), ivGoodsImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception failReason) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvGoodsName.setText(data.getGoodsName());
            // Prices print with two decimals, e.g. 9.9 becomes 9.90, and the regular price gets a
            // ￥ prefix, such as ￥19.90.
            tvSecPrice.setText(String.format("%.2f", data.getKillPrice()));
            tvSpecPrice.setText("￥" + String.format("%.2f", data.getGoodsSpecValuesPrice()));

            // Replaces the paint flags with strike-through plus anti-alias, so the regular price
            // is drawn crossed out.
            tvSpecPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            if (type == 0) {

                // The share sold is (total − remaining) / total × 100, cut to an int by the cast;
                // the same value drives the progress bar.
                tvGoodsBuy.setText("已抢" + (int) ((data.getTotalCount() - data.getCurrentCount()) / data.getTotalCount() * 100.0F) + "%");
                pbGoodsBuy.setProgress((int) ((data.getTotalCount() - data.getCurrentCount()) / data.getTotalCount() * 100.0F));

                switch (viewType) {

                    case SALE_FINISH_TYPE:

                        tvGoodsSign.setBackgroundResource(R.drawable.shape_seckill_gray);
                        tvGoodsSign.setText("已结束");

                        break;

                    case SALE_OUT_TYPE:

                        tvGoodsSign.setBackgroundResource(R.drawable.shape_seckill_gray);
                        tvGoodsSign.setText("已抢光");

                        break;

                    // Only the not-started case hides the sold text and the bar, and it uses the
                    // app-colored label.
                    case NOT_START_TYPE:

                        tvGoodsBuy.setVisibility(View.INVISIBLE);
                        pbGoodsBuy.setVisibility(View.INVISIBLE);
                        tvGoodsSign.setBackgroundResource(R.drawable.shape_seckill_app);
                        tvGoodsSign.setText("未开始");

                        break;

                    case IN_SALE_TYPE:

                        tvGoodsSign.setBackgroundResource(R.drawable.shape_seckill_yellow);
                        tvGoodsSign.setText("马上抢");

                        break;

                }

            } else {

                // For a nonzero type the sold text and bar are hidden and the label reads 未开始
                // whatever the row's viewType.
                tvGoodsBuy.setVisibility(View.INVISIBLE);
                pbGoodsBuy.setVisibility(View.INVISIBLE);
                tvGoodsSign.setBackgroundResource(R.drawable.shape_seckill_app);
                tvGoodsSign.setText("未开始");

            }


        }
    }


}
