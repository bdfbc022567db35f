/*
 * Lists chain stores for the store-switch popup, each row with a logo and name. bindData colors a
 * row's name with the theme color when it equals the storeName given to the constructor, and with
 * the normal tab color otherwise. Because the match is by exact name, two stores with the same
 * name would both be highlighted.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

/**
 * 门店切换的popuwindow的adapter
 */
public class StorePopuMenuSelectAdapter extends BaseRecyclerAdapter<ChainStoresModel, StorePopuMenuSelectAdapter.StoreSelectHolder> {

    /**
     * Set once in the constructor and never changed here; it must not be null, since bindData
     * calls equals on it.
     */
    private String storeName;
    private Context ctx;

    public StorePopuMenuSelectAdapter(Context ctx,
                                      List<ChainStoresModel> chainStoresList, String storeName) {
        super(ctx, chainStoresList);
        this.ctx = ctx;
        this.storeName = storeName;
    }

    @Override
    public StoreSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreSelectHolder(layoutInflater.inflate(R.layout.item_store_popupwindow, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreSelectHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //绑定数据
        holder.bindData(data.get(position));
    }

    public class StoreSelectHolder extends BaseRecyclerAdapter.ViewHolder {

        private RoundImageView img_store_head_portrait;
        private TextView tv_store_name;

        public StoreSelectHolder(View itemView) {
            super(itemView);
            img_store_head_portrait = (RoundImageView) itemView.findViewById(R.id.img_store_head_portrait);
            tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        }

        /**
         * 绑定数据
         *
         * @param model
         */
        public void bindData(ChainStoresModel model) {

            // getStroeLogo is the model's getter as it is spelled; default_icon fills both
            // fallback slots.
            GlideUtils.loadImage(ctx, model.getStroeLogo(),
                    img_store_head_portrait,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {

                        @Override
                        public void onLoadingComplete(String imageUri, ImageView view,
                                                      GlideDrawable loadedImage) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e) {

                        }
                    }, R.mipmap.default_icon, R.mipmap.default_icon);

            tv_store_name.setText(model.getStoreName());
            // Both branches set a color, so a recycled row that was highlighted before gets reset.
            if (storeName.equals(model.getStoreName())) {

                tv_store_name.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
            } else {
                tv_store_name.setTextColor(ctx.getResources().getColor(R.color
                        .tab_title_select_normal));
            }

        }

    }

}
