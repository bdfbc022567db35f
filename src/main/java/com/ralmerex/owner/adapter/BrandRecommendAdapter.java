/*
 * Shows brand recommendations in a three-column grid. Entries flagged as groups become full-width
 * header rows with fixed title text, and other entries become single-cell logo tiles. getViewType
 * picks the holder from the entry's group flag. TipSpanSizeLookUp applies the same flag to decide
 * how many columns a position spans, and obtainTipSpanSizeLookUp returns a new instance of it for
 * a grid layout.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class BrandRecommendAdapter extends RecyclerArrayAdapter<HotShopClassifyModel.BrandRecommendListBean> {

    private static final int GROUP_TYPE=0;
    private static final int CLASSIFY_TYPE=1;

    public BrandRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types produced by getViewType are handled; any other type yields null.
        if(viewType==GROUP_TYPE)
            return new HotShopClassifyHeaderHolder(parent);
        else if(viewType==CLASSIFY_TYPE)
            return new HotShopClassifyHolder(parent);
        return null;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public int getViewType(int position) {
        if(getItem(position).isGroup())
            return GROUP_TYPE;
        else
            return CLASSIFY_TYPE;
    }

    class HotShopClassifyHeaderHolder extends BaseViewHolder<HotShopClassifyModel.BrandRecommendListBean>{

        private TextView tvClassifyHeader=$(R.id.tv_classify_head_item);

        public HotShopClassifyHeaderHolder(ViewGroup parent) {
            super(parent,R.layout.item_classify_head);
        }

        @Override
        public void setData(HotShopClassifyModel.BrandRecommendListBean data) {
            super.setData(data);
            // The header text is fixed, so none of the group entry's own fields are displayed.
            tvClassifyHeader.setText("热门品牌");
        }
    }

    class HotShopClassifyHolder extends BaseViewHolder<HotShopClassifyModel.BrandRecommendListBean>{
            private ImageView ivClassify=$(R.id.iv_classify);
        public HotShopClassifyHolder(ViewGroup parent) {
            super(parent,R.layout.item_brand_recommend_recycler);
        }

        @Override
        public void setData(final HotShopClassifyModel.BrandRecommendListBean data) {
            super.setData(data);
            // The logo loads through GlideUtils with default_icon passed for both trailing image
            // arguments, and the load callbacks do nothing.
            GlideUtils.loadImage(getContext(), data.getLogo(), ivClassify, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable resource) {

                }
                @Override
                public void onLoadingError(String url, Exception e) {

                }
            },R.mipmap.default_icon,R.mipmap.default_icon);
        }
    }

    public TipSpanSizeLookUp obtainTipSpanSizeLookUp() {
        return new TipSpanSizeLookUp();
    }

    /**
     * 网格布局控制头部
     */
    public class TipSpanSizeLookUp extends GridSpanSizeLookup{

        public TipSpanSizeLookUp(){
            // Full-width rows in getSpanSize return this same 3.
            super(3);
        }

        @Override
        public int getSpanSize(int position) {
            // Positions here include headers, so header count is subtracted before getItem.
            // Anything before the data (headers) or past it (footers) spans all 3 columns. For
            // example, with 1 header and 4 items, positions 0 and 5 return 3. Position 2 maps to
            // item 1 and returns 1 unless that item is a group.
            if(position<getHeaderCount()||position>=getHeaderCount()+getCount()){
                return 3;
            }else{
                if(getItem(position-getHeaderCount()).isGroup())
                    return 3;
                else
                    return 1;
            }
        }
    }

}
