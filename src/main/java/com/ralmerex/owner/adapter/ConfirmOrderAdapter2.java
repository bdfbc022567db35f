/*
 * Binds the goods entries of a sub-order into rows showing logo, name, unit price, quantity, spec,
 * installation fee and member price. The adapter has one holder type, and all the work is in
 * setData, where each optional line is shown or hidden from the entry's fields. Every optional
 * view has its visibility set on both branches, since holders are recycled and would otherwise
 * keep a previous entry's state.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ConfirmOrderAdapter2 extends RecyclerArrayAdapter<GoodsEntity> {
    /**
     * Context used by the holders for image loading.
     */
    private Context context;
    public ConfirmOrderAdapter2(Context context) {
        super(context);
        this.context=context;
    }



    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderViewHolder(parent);
    }



    class ConfirmOrderViewHolder extends BaseViewHolder<GoodsEntity> {
        private RoundImageView iv_item_goods_logo;
        private TextView tv_item_goods_name;
        private TextView tv_item_goods_price;
        private TextView tv_item_goods_counter;
        private TextView tv_item_goods_service;
        private TextView tv_spac;
        private TextView tvMemberPrice;


        public ConfirmOrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_good_confirm_sub_order);
            iv_item_goods_logo=$(R.id.iv_item_goods_logo);
            tv_item_goods_name=$(R.id.tv_item_goods_name);
            tv_item_goods_price=$(R.id.tv_item_goods_price);
            tv_item_goods_counter=$(R.id.tv_item_goods_counter);
            tv_item_goods_service=$(R.id.tv_item_goods_service);
            tv_spac=$(R.id.tv_spac);
            tvMemberPrice = $(R.id.tv_member_price);
        }

        /**
         * Only delegates to the base class, so the position it returns is unchanged.
         */
        @Override
        protected int getDataPosition() {
            return super.getDataPosition();
        }

        @Override
        public void setData(GoodsEntity data) {
            super.setData(data);

            GlideUtils.loadImage(context, data.getGoodsLogo(), iv_item_goods_logo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                }

                @Override
                public void onLoadingError(String url, Exception e) {

                }

            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tv_item_goods_name.setText(data.getGoodsName());
            // Prices are formatted to two decimals after a currency sign. Example: 12.5 becomes
            // ￥12.50.
            tv_item_goods_price.setText("￥"+String.format("%.2f",data.getGoodsSpecValuesPrice()));
            tv_item_goods_counter.setText("X "+data.getCount());
            MyLog.e("dev","商品规格=="+data.getGoodsSpec());
            // The spec line is hidden when there is no spec or when it contains the 规格:无规格 marker;
            // otherwise it shows the spec text as given.
            if(TextUtils.isEmpty(data.getGoodsSpec())){
                tv_spac.setVisibility(View.GONE);
            }else{
               if(data.getGoodsSpec().contains("规格:无规格")){
                   tv_spac.setVisibility(View.GONE);
               }else{
                   tv_spac.setVisibility(View.VISIBLE);
                   tv_spac.setText(data.getGoodsSpec());
               }
            }

            MyLog.e("dev","data.isInstall()=="+data.isInstall());
            // The fee line appears only when the entry needs installation and has a positive fee,
            // so a zero fee hides it even when installation is needed. The amount is wrapped in a
            // font tag and rendered through Html.fromHtml to colour it.
            if(data.isNeedInstall()&&data.getServicePrice()>0){
                String content="安装费: <font color='#FDCD54'>￥"+String.format("%.2f", data.getServicePrice())+"</font>";
                tv_item_goods_service.setText(Html.fromHtml(content));
                tv_item_goods_service.setVisibility(View.VISIBLE);
            }else{
                tv_item_goods_service.setVisibility(View.GONE);
            }
            // The member price appears only when the entry has one and is not a seckill item; it
            // shows getStoreMemberPrice with two decimals.
            if(data.isHaveMemberPriceFlag()&&!data.isSecKill()){
                double minPrice = data.getStoreMemberPrice();
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvMemberPrice.setText("￥" + String.format("%.2f",minPrice));
            }else {
                tvMemberPrice.setVisibility(View.GONE);
            }
        }


    }

}
