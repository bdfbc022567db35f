/*
 * Shows the service lines of a work order in a RecyclerView and totals their cost, using the same
 * row layout as the goods list. addALL replaces the shared data list and clears the cached total,
 * and getAllMoney fills that total lazily. Each row's holder shows one item's name, unit price,
 * count, optional spec label and logo. Items tied to a user package are shown at ¥0.00 and left
 * out of the total.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class OrderDetailsServiceAdapter extends BaseRecyclerAdapter<WorkOrderDetailsModel.ServiceItemsList, OrderDetailsServiceAdapter.OrderDetailsServiceHolder> {
    private Context ctx;
    /**
     * Cached total as text. Empty means it has not been computed yet, and only addALL empties it
     * again.
     */
    private String money = "";

    public OrderDetailsServiceAdapter(Context context, List<WorkOrderDetailsModel.ServiceItemsList> data) {
        super(context, data);
        ctx = context;
    }

    public void addALL(List<WorkOrderDetailsModel.ServiceItemsList> newDatas) {
        // Refills the shared list in place instead of swapping the reference, then resets the
        // cached total so the next getAllMoney sums the new items.
        data.clear();
        data.addAll(newDatas);
        money = "";
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderDetailsServiceHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    /**
     * The sum runs only while money is empty. Once filled, later calls return the cached value
     * reformatted until addALL clears it.
     */
    public String getAllMoney() {
        if (StringUtils.isEmpty(money)) {
            for (WorkOrderDetailsModel.ServiceItemsList serviceItemsList : data) {
                // An item counts only when its package id is empty or "0". This matches the price
                // test in bindData.
                if (StringUtils.isEmpty(serviceItemsList.getUserPackageId())||"0".equals(serviceItemsList.getUserPackageId())){
                    // Count is turned into text for the decimal helper. For example, price "40.00"
                    // with count 2 adds their product, 80.00, to the running total.
                    money = DecimalUtil.add(money, DecimalUtil.multiply(serviceItemsList.getPrice(), serviceItemsList.getCount() + ""));
                }
            }
        }
        // Formatting runs on every call, including when the cached value is reused.
        money = DecimalUtil.formatNum(money);
        return money;
    }

    public List<WorkOrderDetailsModel.ServiceItemsList> getList() {
        // Returns the live backing list. Edits made through it do not clear the cached total.
        return data;
    }

    @Override
    public OrderDetailsServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new OrderDetailsServiceHolder(layoutInflater.inflate(R.layout.item_order_details_list, parent, false));
    }

    public class OrderDetailsServiceHolder extends ViewHolder {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_order_goods)
        TextView tvOrderGoods;
        @BindView(R.id.tv_order_goods_money)
        TextView tvOrderGoodsMoney;
        @BindView(R.id.tv_order_goods_original_price)
        TextView tvOrderGoodsOriginalPrice;
        @BindView(R.id.tv_order_goods_present_price)
        TextView tvOrderGoodsPresentPrice;
        @BindView(R.id.tv_order_goods_num)
        TextView tvOrderGoodsNum;
        @BindView(R.id.tv_order_goods_type)
        TextView tvOrderGoodsType;

        public OrderDetailsServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WorkOrderDetailsModel.ServiceItemsList data) {
            tvOrderGoods.setText(data.getItemName());
            if (StringUtils.isEmpty(data.getUserPackageId())||"0".equals(data.getUserPackageId())){
                // Shows the unit price, not price times count. The count is shown separately
                // below.
                tvOrderGoodsMoney.setText("¥" + data.getPrice());
            }else {
                tvOrderGoodsMoney.setText("¥" + "0.00");
            }
            tvOrderGoodsNum.setText("x" + data.getCount());
            // A service item shows its spec label only when its item type is "goods"; every other
            // type hides the label.
            if ("goods".equals(data.getItemType())){
                // Holders are reused across rows, so visibility is set both ways. Otherwise a
                // recycled row would keep the previous item's label state.
                if (tvOrderGoodsType.getVisibility()== View.GONE) {
                    tvOrderGoodsType.setVisibility(View.VISIBLE);
                }
                tvOrderGoodsType.setText(data.getSpecName());
            }else {
                if (tvOrderGoodsType.getVisibility()== View.VISIBLE) {
                    tvOrderGoodsType.setVisibility(View.GONE);
                }
            }
            // Both listener callbacks do nothing. The same default icon is passed for both
            // fallback image arguments.
            GlideUtils.loadImage(mContext, data.getLogo(), imgLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception e) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }
    }
}
