/*
 * Lists special goods, each with logo, name, price, a sold and comment count line, and a nested
 * four-column grid of tags. Each holder owns its own WheelTagAdapter, created once in the
 * constructor; setData clears it and adds four empty-string entries on every bind, then fills the
 * other views from the bean.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SpecialGoodsModel;
import com.ralmerex.owner.entity.UserLocationModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class WheelListAdapter extends RecyclerArrayAdapter<SpecialGoodsModel.SpecialGoodsBean> {

    private Context context;


    public interface OnItemSetDefaultListener {
        void onSet(UserLocationModel.ListBean entity, int position);
    }


    public WheelListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is a WheelViewHolder using item_wheel_list_layout.
        BaseViewHolder baseViewHolder = new WheelViewHolder(parent);
        return baseViewHolder;
    }

    class WheelViewHolder extends BaseViewHolder<SpecialGoodsModel.SpecialGoodsBean> {

        private ImageView itemIvWheel;
        private TextView itemTvName;
        private RecyclerView itemRvTag;
        private TextView itemTvPrice;
        private TextView itemTvBottom;

        /**
         * One tag adapter per holder, reused across binds, so setData must empty it before adding
         * entries.
         */
        private WheelTagAdapter wheelTagAdapter;
        public WheelViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_wheel_list_layout);
            itemIvWheel = $(R.id.item_iv_wheel);
            itemTvName = $(R.id.item_tv_name);
            itemRvTag = $(R.id.item_rv_tag);
            itemTvPrice = $(R.id.item_tv_price);
            itemTvBottom = $(R.id.item_tv_bottom);

            // With four spans and the default span size of one, the four entries added in setData
            // fill one grid row.
            itemRvTag.setLayoutManager(new GridLayoutManager(context, 4));
            wheelTagAdapter = new WheelTagAdapter(context);
            itemRvTag.setAdapter(wheelTagAdapter);

        }

        @Override
        protected int getDataPosition() {
            return super.getDataPosition();
        }

        @Override
        public void setData(final SpecialGoodsModel.SpecialGoodsBean bean) {
            super.setData(bean);
            // Without clearing, each rebind of a recycled holder would add four more entries to
            // the old ones.
            wheelTagAdapter.clear();
            // Four empty-string entries are added; how each one is drawn is up to WheelTagAdapter.
            wheelTagAdapter.add("");
            wheelTagAdapter.add("");
            wheelTagAdapter.add("");
            wheelTagAdapter.add("");
            // Neither callback reacts to the load result; default_icon is passed for both image
            // arguments.
            GlideUtils.loadImage(context, bean.getGoodsLogo(), itemIvWheel, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {
                }

                @Override
                public void onLoadingError(String uri, Exception e) {
                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            itemTvName.setText(bean.getGoodsName());
            // Unlike the other lists, no currency sign is added, so 199 shows as "199.00".
            itemTvPrice.setText(String.format("%.2f", bean.getPrice()));
            // With 12 sold and 3 comments this reads "已售12件 | 3评论".
            itemTvBottom.setText("已售"+bean.getSoldCount()+"件"+" | "+bean.getCommentCount()+"评论");

        }
    }
}
