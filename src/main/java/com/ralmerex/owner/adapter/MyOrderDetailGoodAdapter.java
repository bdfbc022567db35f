/*
 * Lists the goods of an order detail, one row per item with name, price, quantity and product
 * image. onCreateViewHolder inflates item_order_detail_good into an OrderDetailGoodHolder.
 * onBindViewHolder passes the item at that position to bindData, which sets the text and asks
 * GlideUtils to load the item's logo into the row's image.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderDetailModel;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class MyOrderDetailGoodAdapter extends BaseRecyclerAdapter<MyOrderDetailModel.GoodsItemListBean,MyOrderDetailGoodAdapter.OrderDetailGoodHolder>{
    /**
     * Kept for the image loads in OrderDetailGoodHolder, which is a non-static inner class and can
     * read this field directly.
     */
    private Context context;

    public MyOrderDetailGoodAdapter(Context context, List<MyOrderDetailModel.GoodsItemListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderDetailGoodHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public OrderDetailGoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailGoodHolder(layoutInflater.inflate(R.layout.item_order_detail_good,parent,false));
    }


    public class OrderDetailGoodHolder extends ViewHolder{

        private ImageView imgGoodPic;
        private TextView tvGoodName;
        private TextView tvGoodJine;
        private TextView tvBuyNumber;


        public OrderDetailGoodHolder(View itemView) {
            super(itemView);
            imgGoodPic = (ImageView) itemView.findViewById(R.id.img_good_pic);
            tvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
            tvGoodJine = (TextView) itemView.findViewById(R.id.tv_good_jine);
            tvBuyNumber = (TextView) itemView.findViewById(R.id.tv_buy_number);


        }

        public void bindData(MyOrderDetailModel.GoodsItemListBean good){

            // Any exception while binding is caught and dropped. A bad item then leaves the row
            // partly filled instead of stopping the list, and any text set before the failure
            // stays.
            try {

                tvGoodName.setText(good.getItemName());
                tvGoodJine.setText("￥"+ String.format("%.2f",good.getPrice()));
                // Quantity is shown as "x " plus the count, so 3 gives "x 3".
                tvBuyNumber.setText("x "+good.getCount());

                // Both callbacks are empty, so load results are ignored. The same default_icon
                // resource is passed for both trailing image arguments.
                GlideUtils.loadImage(context, good.getLogo(), imgGoodPic, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String url, ImageView imageView, GlideDrawable drawable) {

                    }

                    @Override
                    public void onLoadingError(String url, Exception e) {

                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);

            } catch (Exception e) {
            }

        }

    }

}
