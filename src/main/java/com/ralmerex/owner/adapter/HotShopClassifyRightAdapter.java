/*
 * Shows HotShopClassifyModel.SubsBean items in a grid where group entries act as full-width titles
 * and other entries are single cells with a name and a Glide-loaded logo. getViewType reads
 * isGroup to choose a layout, and OnCreateViewHolder builds the matching holder. TipSpanSizeLookUp
 * gives those same group entries, plus any header or footer rows, a width of 3. That width fills a
 * row only on a grid layout with three spans.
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

public class HotShopClassifyRightAdapter extends RecyclerArrayAdapter<HotShopClassifyModel.SubsBean> {

    /**
     * Type for entries whose isGroup is true, drawn with the title layout.
     */
    private static final int GROUP_TYPE = 0;
    private static final int CLASSIFY_TYPE = 1;
    public HotShopClassifyRightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // getViewType yields only GROUP_TYPE or CLASSIFY_TYPE, so each item reaches one of these
        // two holders.
        if (viewType == GROUP_TYPE) {
            return new HotShopClassifyHeaderHolder(parent);
        } else if (viewType == CLASSIFY_TYPE) {
            return new HotShopClassifyHolder(parent);
        }
        return null;
     }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public int getViewType(int position) {
        // Here position is used directly as the data index, while getSpanSize first subtracts the
        // header count.
        if (getItem(position).isGroup()) {
            return GROUP_TYPE;
        } else {
            return CLASSIFY_TYPE;
        }
    }

    /**
     * Returns a new lookup on each call. The lookup reads the adapter's current items and header
     * count whenever a span is asked for, so later data changes are seen without obtaining it
     * again.
     */
    public TipSpanSizeLookUp obtainTipSpanSizeLookUp() {
        return new TipSpanSizeLookUp();
    }

    // 热门分类的标题（设置组头）
    class HotShopClassifyHeaderHolder extends BaseViewHolder<HotShopClassifyModel.SubsBean> {

        private TextView tvClassifyHeader;

        public HotShopClassifyHeaderHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_head);
            tvClassifyHeader = $(R.id.tv_classify_head_item);
        }

        @Override
        public void setData(HotShopClassifyModel.SubsBean entity) {
            super.setData(entity);
            tvClassifyHeader.setText(entity.getCategoryName());
        }
    }

    class HotShopClassifyHolder extends BaseViewHolder<HotShopClassifyModel.SubsBean>{

        private TextView tvClassify;

        private ImageView ivClassify;

        public HotShopClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_right);
            tvClassify = $(R.id.tv_classify_item);
            ivClassify = $(R.id.iv_classify);
        }

        @Override
        public void setData(HotShopClassifyModel.SubsBean entity) {
            super.setData(entity);
            tvClassify.setText(entity.getCategoryName());

            // The item's logo loads through Glide, with default_icon for both fallbacks and empty
            // listener callbacks.
            GlideUtils.loadImage(getContext(), entity.getLogo(), ivClassify, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String imgUrl, Exception e) {

                }

                @Override
                public void onLoadingComplete(String imgUrl, ImageView iv_view, GlideDrawable resource) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }
    }

    /**
     * Declared as an inner, non-static class so getSpanSize can read the adapter's header count,
     * item count and items.
     */
    public class TipSpanSizeLookUp extends GridSpanSizeLookup {
        public TipSpanSizeLookUp() {
            // 3 goes to the superclass constructor and matches the width returned for full rows
            // below.
            super(3);
        }

        @Override
        public int getSpanSize(int position) {
            // 头部、尾部及组头占满一行，其余每项占一格
            if (position < getHeaderCount() || position >= getCount()
                    + getHeaderCount()) {
                // Header and footer rows: with 1 header and 10 items, position 0 and positions 11
                // and later get 3.
                return 3;
            } else {
                // Subtracting the header count turns the adapter position into a data index: with
                // 1 header, position 4 reads item 3. A group item takes all 3 spans, and any other
                // item takes 1, so three cells share a row.
                if(getItem(position - getHeaderCount()).isGroup()) {
                    return 3;
                }
                return 1;
            }
        }
    }

}
