/*
 * Lists the goods of an order, each with logo, name, price and count, with an optional header row
 * before the goods and an optional footer row after them. Header and footer content come from
 * ExtendView objects supplied by the caller, which build and bind their own views; the adapter
 * only reserves a position for each. getItemViewType and onBindViewHolder shift goods indices by
 * getHeaderCount, so a goods row at position p shows data entry p minus the header count.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

public class ConfirmOrderAdapter extends BaseRecyclerAdapter<GoodsEntity, ConfirmOrderAdapter.ExtendViewHolder> {
    /**
     * View type codes that mark the header and footer rows in getItemViewType and
     * onCreateViewHolder.
     */
    private static final int HEADER_ITEM = 91;
    private static final int FOOTER_ITEM = 92;
    private ExtendView headerView;
    private ExtendView footerView;

    public ConfirmOrderAdapter(Context context, List list) {
        super(context, list);
    }

    public ConfirmOrderAdapter(Context context, List data, boolean isLoading, boolean isHasMore) {
        super(context, data, isLoading, isHasMore);
    }

    @Override
    public int getItemCount() {
        // Adds one for each of header and footer that is set.
        return super.getItemCount() + getHeaderCount() + getFooterCount();
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return HEADER_ITEM;
        }
        // Any position past the last goods row is treated as the footer. Example: with a header
        // and 3 goods, 0 is the header, 1 to 3 are goods entries 0 to 2, and 4 is the footer.
        if (position - getHeaderCount() >= data.size()) {
            return FOOTER_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ExtendViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case FOOTER_ITEM:
                footerView.onBindView(holder);
                break;
            case HEADER_ITEM:
                headerView.onBindView(holder);
                break;
            default:
                // Goods rows must come from onCreateViewHolder's default branch; any other holder
                // type here is rejected with an exception.
                if (!(holder instanceof ConfirmOrderViewHolder)) {
                    throw new NullPointerException("ConfirmOrderViewHolder not found!");
                }
                ConfirmOrderViewHolder holder1 = (ConfirmOrderViewHolder) holder;
                // An empty logo shows the default icon at once instead of starting a load, and it
                // also replaces a picture left on a recycled holder.
                if (TextUtils.isEmpty(data.get(position - getHeaderCount()).getGoodsLogo())) {
                    holder1.ivLogo.setImageResource(R.mipmap.default_icon);
                } else {
                    GlideUtils.loadImage(mContext, data.get(position - getHeaderCount()).getGoodsLogo(), holder1.ivLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {
                        }

                        @Override
                        public void onLoadingError(String s, Exception e) {
                        }
                    }, R.mipmap.default_icon, R.mipmap.default_icon);
                }
                holder1.tvName.setText(data.get(position - getHeaderCount()).getGoodsName());
                // The price is shown by plain string concatenation of the value, with no currency
                // sign or fixed decimals.
                holder1.tvPrice.setText("" + data.get(position - getHeaderCount()).getGoodsSpecValuesPrice());
                holder1.tvCounter.setText("X " + data.get(position - getHeaderCount()).getCount());
        }
    }

    @Override
    public ExtendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_ITEM:
                return new ExtendViewHolder(headerView.onCreateView(parent));
            case FOOTER_ITEM:
            {
                return new ExtendViewHolder(footerView.onCreateView(parent));
            }
            default:
                return new ConfirmOrderViewHolder(layoutInflater.inflate(R.layout.item_confirm_order_recycler, parent, false));
        }
    }

    /**
     * Supplied through addHeader and addFooter. onCreateView builds the row's view, and onBindView
     * fills it each time the row is bound.
     */
    public interface ExtendView {

        View onCreateView(ViewGroup parent);

        void onBindView(ViewHolder holder);
    }

    /**
     * Holder for header and footer rows and the base of the goods holder, so onCreateViewHolder
     * can return one declared type.
     */
    public class ExtendViewHolder extends ViewHolder {

        public ExtendViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ConfirmOrderViewHolder extends ExtendViewHolder {
        private RoundImageView ivLogo;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvCounter;

        public ConfirmOrderViewHolder(View itemView) {
            super(itemView);
            ivLogo = ((RoundImageView) itemView.findViewById(R.id.iv_item_goods_logo));
            tvName = ((TextView) itemView.findViewById(R.id.tv_item_goods_name));
            tvPrice = ((TextView) itemView.findViewById(R.id.tv_item_goods_price));
            tvCounter = ((TextView) itemView.findViewById(R.id.tv_item_goods_counter));
        }
    }

    /**
     * Announces an insert at position 0. A second call replaces the header without adding a row,
     * so it announces a change.
     */
    public void addHeader(ExtendView headerView) {
        boolean replaced = this.headerView != null;
        this.headerView = headerView;
        if (replaced) notifyItemChanged(0); else notifyItemInserted(0);
    }

    public void addFooter(ExtendView footerView) {
        boolean replaced = this.footerView != null;
        this.footerView = footerView;
        // The footer is assigned before notifying, so getItemCount already counts it and
        // getItemCount() - 1 is the footer's position.
        if (replaced) notifyItemChanged(getItemCount() - 1); else notifyItemInserted(getItemCount() - 1);
    }
}
