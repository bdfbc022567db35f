/*
 * Lists a user's collected products with name, price, an optional member price, logo image and a
 * delete button inside a slide layout. Delete taps go to an optional DeletedListener with the row
 * position and the adapter's own data list. removeData drops one item and notifies the
 * RecyclerView, so later rows rebind and pick up their new positions.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CollectionProductModel;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class UserCollectProductAdapter extends BaseRecyclerAdapter<CollectionProductModel.ListBean, UserCollectProductAdapter.ColectProductHolder> {

    /**
     * When null, taps on the delete button do nothing.
     */
    private DeletedListener deleteListener;


    public void setDeleteListener(DeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeletedListener {
        /**
         * mData is the adapter's own data field, not a separate list.
         */
        void onClick(View view, int position, List<CollectionProductModel.ListBean> mData);
    }

    private Context context;

    /**
     * The load-more and refresh flags go straight to BaseRecyclerAdapter, which decides their
     * effect.
     */
    public UserCollectProductAdapter(Context context, List<CollectionProductModel.ListBean> list, boolean loadMoreEnabled, boolean refreshEnabled) {
        super(context, list, loadMoreEnabled, refreshEnabled);
        this.context = context;
    }

    @Override
    public ColectProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_collection_product, parent, false);
        return new ColectProductHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ColectProductHolder holder, final int position) {
        // The base class binds first, then the holder fills the row from the item at this
        // position.
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));

        // The listener is replaced on each bind and captures this position, so it stays right only
        // while rows are rebound after moves.
        holder.tvItemDeleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (deleteListener != null) {
                    deleteListener.onClick(v, position, UserCollectProductAdapter.this.data);
                }
            }
        });
    }


    public class ColectProductHolder extends ViewHolder {

        private ImageView imgProduct;
        private TextView tvProductDescription, tvProductPrice, tvMemberPrice;
        private LinearLayout slideButtonLayout;
        private TextView tvItemDeleteBtn;

        public ColectProductHolder(View itemView) {
            super(itemView);
            imgProduct = (ImageView) itemView.findViewById(R.id.img_product);
            tvProductDescription = (TextView) itemView.findViewById(R.id.tv_product_description);
            tvProductPrice = (TextView) itemView.findViewById(R.id.tv_product_price);

            slideButtonLayout = (LinearLayout) itemView.findViewById(R.id.slide_button_layout);
            slideButtonLayout = (LinearLayout) itemView.findViewById(R.id.slide_button_layout);
            tvItemDeleteBtn = (TextView) itemView.findViewById(R.id.tv_item_delete_btn);

            tvMemberPrice = (TextView) itemView.findViewById(R.id.tv_member_price);

        }

        public void bindData(final CollectionProductModel.ListBean entity) {
            // Shown on every bind, so the delete button appears on each row.
            slideButtonLayout.setVisibility(View.VISIBLE);


            tvProductDescription.setText(entity.getGoodsName());
            // Two decimals, so 120 shows as "￥120.00".
            tvProductPrice.setText("￥" + String.format("%.2f", entity.getPrice()));


            // Only the exact string "true" shows the member price; any other value hides it, and a
            // null flag throws.
            if (entity.getHaveMemberPriceFlag().equals("true")) {
                tvMemberPrice.setVisibility(View.VISIBLE);
                // A member price of 99.5 shows as "￥99.50".
                tvMemberPrice.setText("￥" + String.format("%.2f", entity.getStoreMemberPrice()));
            } else {
                // Hiding is needed because a recycled row may still show a previous product's
                // member price.
                tvMemberPrice.setVisibility(View.GONE);
            }


            GlideUtils.loadImage(context, entity.getGoodsLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                // Neither callback reacts to the load result; default_banner is passed for both
                // image arguments.
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {

                }

                @Override
                public void onLoadingError(String uri, Exception e) {
                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);

        }
    }

    /**
     * position must lie in 0..size-1, or List.remove throws before any notification.
     */
    public void removeData(int position) {
        this.data.remove(position);
        notifyItemRemoved(position);
        // With 4 items and position 0 removed, 3 remain and positions 0 to 2 rebind, so their
        // captured positions update.
        notifyItemRangeChanged(position, this.data.size() - position);
    }
}
