/*
 * Shows OrderItemModel entries as rows with a logo, a shortened name, an optional spec line and a
 * price. TestingRecommendHolder binds its views with ButterKnife, and setData fills them. setData
 * shortens the name through the adapter's getText and picks the image source and spec visibility
 * from the item type, "service" or "goods".
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class TestingRecommendAdapter extends RecyclerArrayAdapter<TestingDetailsModel.OrderItemModel> {

    private Context context;

    public TestingRecommendAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestingRecommendHolder(parent);
    }

    /**
     * Names longer than 16 characters are cut to their first 16 and get "..." appended. A
     * 20-character name becomes 19 characters, while one of exactly 16 is returned unchanged.
     */
    public String getText(String str) {
        if (str.length() <= 16) {
            return str;
        } else {
            return str.substring(0, 16) + "...";
        }
    }

    class TestingRecommendHolder extends BaseViewHolder<TestingDetailsModel.OrderItemModel> {
        @BindView(R.id.iv_texting_img)
        ImageView ivTextingImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public TestingRecommendHolder(ViewGroup parent) {
            super(parent, R.layout.item_testing_recommend_recycler);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TestingDetailsModel.OrderItemModel data) {
            super.setData(data);
            tvName.setText(getText(data.getItemName()));
            // The spec text is shown only when it is non-empty and differs from the fixed no-spec
            // placeholder. Otherwise the text is cleared, so a recycled row keeps no old spec.
            if (!StringUtils.isEmpty(data.getSpecValue()) && !"规格:无规格".equals(data.getSpecValue())) {
                tvTime.setText(data.getSpecValue());
            } else {
                tvTime.setText("");
            }
            // The price is concatenated after "¥", so 88 shows as "¥88".
            tvDistance.setText("¥" + data.getPrice());
            // For "service" items the spec line is hidden even though its text was set above, and
            // the image comes from getLogo. Any other item type changes neither the image nor
            // tvTime's visibility.
            if ("service".equals(data.getItemType())) {
                tvTime.setVisibility(View.GONE);
                GlideUtils.loadImage(getContext(), data.getLogo(), ivTextingImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String s, ImageView view, GlideDrawable resource) {
                    }

                    @Override
                    public void onLoadingError(String url, Exception e) {
                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
            } else if ("goods".equals(data.getItemType())) {
                tvTime.setVisibility(View.VISIBLE);
                // Goods prefer getLogo and fall back to getGoodsLogo when it is empty.
                GlideUtils.loadImage(getContext(), StringUtils.isEmpty(data.getLogo()) ? data.getGoodsLogo() : data.getLogo(),
                        ivTextingImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                            @Override
                            public void onLoadingComplete(String s, ImageView view, GlideDrawable resource) {
                            }

                            @Override
                            public void onLoadingError(String url, Exception e) {
                            }
                        }, R.mipmap.default_icon, R.mipmap.default_icon);
            }
        }
    }
}
