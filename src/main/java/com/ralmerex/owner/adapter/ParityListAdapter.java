/*
 * Lists goods as rows showing a logo, a name, a formatted price and a line of sales and comment
 * counts. The adapter only creates OrderViewHolder instances. The base adapter hands each item to
 * setData, which writes the texts and starts an image load through GlideUtils using the adapter's
 * context.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ParityModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ParityListAdapter extends RecyclerArrayAdapter<ParityModel.GoodsPageBean.ListBean> {
    private Context context;
    public ParityListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    class OrderViewHolder extends BaseViewHolder<ParityModel.GoodsPageBean.ListBean> {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_parity_service);
            // Must run after the base constructor, which is given item_parity_service, because the
            // fields are looked up inside itemView.
            ButterKnife.bind(this, itemView);
        }
        @Override
        public void setData(ParityModel.GoodsPageBean.ListBean data) {
            super.setData(data);
            tvDetails.setText(data.getGoodsName());
            // Concatenating with the empty string hands formatNum a String form of the price.
            tvMoney.setText(DecimalUtil.formatNum(""+data.getPrice()));
            // Joins a fixed prefix, the sold count, the unit name, "|", the comment count and a
            // fixed suffix. For example, 12 sold with unit "box" and 3 comments gives prefix +
            // "12box|3" + suffix.
            tvNum.setText("已售"+data.getSoldCount()+data.getUnitName()+"|"+data.getCommentCount()+"评论");
            // The logo URL comes from getGoodsLogo, and default_icon is passed for both trailing
            // drawable arguments.
            GlideUtils.loadImage(context, data.getGoodsLogo(), imgLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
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
