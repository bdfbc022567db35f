/*
 * Lists the custom items of a work order, each with name, unit price, count, a spec name for
 * goods, and a logo, and totals price × count across the list. money caches that total as a
 * string. addALL replaces the list contents and empties the cache, and getAllMoney recomputes the
 * sum only while the cache is empty. Holders are filled through ButterKnife bindings, and every
 * row loads its logo with the same default icon.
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

public class OrderDetailsCustomAdapter extends BaseRecyclerAdapter<WorkOrderDetailsModel.CustomItemList, OrderDetailsCustomAdapter.OrderDetailsCustomHolder> {


    private String money = "";//所有项目的总金额
    private Context ctx;


    public OrderDetailsCustomAdapter(Context context, List<WorkOrderDetailsModel.CustomItemList> data) {
        super(context, data);
        this.ctx = context;

    }

    /**
     * The existing list object is cleared and refilled rather than replaced, so a list obtained
     * earlier from getList shows the new items. Emptying money makes the next getAllMoney sum the
     * new items.
     */
    public void addALL(List<WorkOrderDetailsModel.CustomItemList> data) {
        this.data.clear();
        this.data.addAll(data);
        money = "";
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderDetailsCustomHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    /**
     * 获取当前列表
     */
    public List<WorkOrderDetailsModel.CustomItemList> getList() {
        return data;
    }

    /**
     * The total is summed only while money is empty, so it is computed once and later calls just
     * re-format the cached value until addALL clears it. Example: 12.5 × 2 + 3 × 1 = 28.
     */
    public String getAllMoney() {

        if (StringUtils.isEmpty(money)) {
            for (WorkOrderDetailsModel.CustomItemList itemListBean : data) {
                // The arithmetic stays in strings through DecimalUtil. The int count is turned
                // into a string so it can be passed to multiply.
                money = DecimalUtil.add(money, DecimalUtil.multiply(itemListBean.getPrice(), itemListBean.getCount() + ""));//价格
            }
        }
        // Formatting runs on every call, including when the cached total is returned unchanged.
        money = DecimalUtil.formatNum(money);
        return money;
    }

    @Override
    public OrderDetailsCustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailsCustomHolder(layoutInflater.inflate(R.layout.item_order_details_list, parent, false));
    }

    public class OrderDetailsCustomHolder extends ViewHolder {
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

        public OrderDetailsCustomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WorkOrderDetailsModel.CustomItemList itemBean) {

            tvOrderGoods.setText(itemBean.getItemName());
            // The unit price is shown after ¥ with DecimalUtil.formatNum applied, and the count
            // after "x".
            tvOrderGoodsMoney.setText("¥" + DecimalUtil.formatNum(itemBean.getPrice()));

            tvOrderGoodsNum.setText("x" + itemBean.getCount());
            // Only items whose type is "goods" show a spec name. The view is switched back in
            // either branch because a reused holder may carry the other state.
            if ("goods".equals(itemBean.getItemType())) {//商品
                if (tvOrderGoodsType.getVisibility() == View.GONE) {
                    tvOrderGoodsType.setVisibility(View.VISIBLE);
                }
                tvOrderGoodsType.setText(itemBean.getSpecName());

            } else {

                if (tvOrderGoodsType.getVisibility() == View.VISIBLE) {
                    tvOrderGoodsType.setVisibility(View.GONE);
                }

            }

            // default_icon is used as both the placeholder and the fallback on error; the load
            // callbacks do nothing.
            GlideUtils.loadImage(mContext, itemBean.getLogo(), imgLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String s, Exception e) {

                }

                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable drawable) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);


        }
    }

}
