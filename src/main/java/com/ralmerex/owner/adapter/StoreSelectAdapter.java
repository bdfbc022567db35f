/*
 * Lists stores for booking selection. Each row shows the store name and, when allowed, its
 * distance. The store whose id equals the one given to setStoreId is drawn in the theme color, and
 * distances show only when location succeeded and the store has a value. Callers should call
 * setStoreId and setLocSuccess before binding, because these setters only assign the fields and
 * visible rows change only when they are bound again.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.utils.StringUtils;

import java.util.List;

/**
 * 门店切换的adapter
 */
public class StoreSelectAdapter extends BaseRecyclerAdapter<ChainStoresModel, StoreSelectAdapter
        .StoreSelectAdapterHolder> {

    private Context ctx;
    /**
     * Stays 0 until setStoreId is called, so until then only a store with id 0 would be
     * highlighted.
     */
    private int storeId;
    private boolean  isLocSuccess;//距离定位是否成功

    public boolean isLocSuccess() {
        return isLocSuccess;
    }

    public void setLocSuccess(boolean locSuccess) {
        isLocSuccess = locSuccess;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public StoreSelectAdapter(Context ctx, List<ChainStoresModel> data) {
        super(ctx, data);
        this.ctx = ctx;
    }

    @Override
    public StoreSelectAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreSelectAdapterHolder(layoutInflater.inflate(R.layout.item_select_bespoke_store, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreSelectAdapterHolder holder, int position) {

        super.onBindViewHolder(holder, position);
        //绑定数据
        holder.bindData(data.get(position));

    }

    public class StoreSelectAdapterHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView tv_store_name;
        private TextView tv_store_distance;

        public StoreSelectAdapterHolder(View itemView) {
            super(itemView);
            tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            tv_store_distance = (TextView) itemView.findViewById(R.id.tv_store_distance);
        }

        /**
         * 绑定数据
         *
         * @param model
         */
        public void bindData(ChainStoresModel model) {

            // Name and distance always get the same color, theme color for the chosen store and
            // text_bespke for the others.
            if (storeId == model.getStoreId()) {
                //选中
                tv_store_name.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
                tv_store_distance.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
            } else {
                tv_store_name.setTextColor(ctx.getResources().getColor(R.color.text_bespke));
                tv_store_distance.setTextColor(ctx.getResources().getColor(R.color.text_bespke));
            }

            tv_store_name.setText(model.getStoreName());
            // Both conditions must hold; getMin() is shown as it is with "km" added, e.g. "2.3"
            // becomes "2.3km", and otherwise the view is hidden.
            if (isLocSuccess && !StringUtils.isEmpty(model.getMin())) {
                //有定位
                tv_store_distance.setText(model.getMin() + "km");
                tv_store_distance.setVisibility(View.VISIBLE);
            } else {
                //没有获取定位成功
                tv_store_distance.setVisibility(View.GONE);
            }
        }

    }
}
