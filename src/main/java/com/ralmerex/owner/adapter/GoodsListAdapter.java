/*
 * Lists goods as rows with an image, name, price, sales and comment counts, and an optional member
 * price. The holder binds all fields in setData, loading the image through xUtils with a default
 * goods icon shown while loading and on failure.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GoodsListModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.text.DecimalFormat;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GoodsListAdapter extends RecyclerArrayAdapter<GoodsListModel.GoodsPageBean.ListBean> {
    private Context context;

    public GoodsListAdapter(Context ctx) {
        super(ctx);
        context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        return new GoodsListHolder(viewGroup);
    }
    /**
     * Only delegates to the base class; binding happens in the holder's setData.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }
    class GoodsListHolder extends BaseViewHolder<GoodsListModel.GoodsPageBean.ListBean>{

        private ImageView ivGoodsImg;
        private TextView tvGoodsName,tvGoodsPrice,tvGoodsDescrtion,tvMemberPrice;
        public GoodsListHolder(ViewGroup parent) {
            super(parent, R.layout.item_goods_list_recycler);
            ivGoodsImg = $(R.id.iv_goods_img);
            tvGoodsName = $(R.id.tv_goods_name);
            tvGoodsPrice = $(R.id.tv_goods_price);
            tvGoodsDescrtion = $(R.id.tv_goods_descrtion);
            tvMemberPrice = $(R.id.tv_member_price);
        }

        @Override
        public void setData(GoodsListModel.GoodsPageBean.ListBean bean) {
            super.setData(bean);
            // FIT_XY stretches the image to fill the view regardless of aspect ratio.
            x.image().bind(ivGoodsImg, bean.getGoodsLogo(), new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setFailureDrawableId(R.mipmap.icon_goods_list_default)
                    .setLoadingDrawableId(R.mipmap.icon_goods_list_default)
                    .build());
            tvGoodsName.setText(bean.getGoodsName());
            // The pattern keeps two decimals and no grouping separators, so 1234.5 becomes
            // ￥1234.50 and 0.5 becomes ￥0.50.
            tvGoodsPrice.setText("￥"+new DecimalFormat("######0.00").format(bean.getPrice()));
            // The sold count, a unit word and the comment count fill the goods_descrtion
            // resource's format arguments in that order.
            tvGoodsDescrtion.setText(context.getResources().getString(R.string.goods_descrtion,bean.getSoldCount(),"件",bean.getCommentCount()));
            // The member price arrives as a string. A null or empty one hides the view; otherwise
            // it is parsed and shown with two decimals, so "88" becomes ￥88.00.
            if(!TextUtils.isEmpty(bean.getStoreMemberPrice())){
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvMemberPrice.setText("￥"+String.format("%.2f",Double.parseDouble(bean.getStoreMemberPrice())));
            }else{
                tvMemberPrice.setVisibility(View.GONE);
            }
        }
    }

}
