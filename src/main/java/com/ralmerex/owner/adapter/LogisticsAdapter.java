/*
 * Renders LogisticsModel shipments, each row holding a four-column grid of goods images, a
 * coloured status line, carrier name, waybill code and a nested list of tracking steps.
 * LogisticsViewHolder.setData builds a fresh SeeEvaluateImgAdapter for the grid and a fresh
 * LogisticsSubAdapter for the steps on every bind. A recycled row therefore never keeps items from
 * the shipment it showed before. SeeEvaluateImgAdapter treats each String as an image address and
 * loads it through GlideUtils.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.LogisticsModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function: 物流信息列表适配器
 */

public class LogisticsAdapter extends RecyclerArrayAdapter<LogisticsModel> {
    /**
     * Used by the holder for its layout managers and for the two adapters it creates.
     */
    private Context context;

    public LogisticsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsViewHolder(parent);
    }

    /**
     * 物流单信息
     */
    class LogisticsViewHolder extends BaseViewHolder<LogisticsModel>{
        private EasyRecyclerView rvImg;
        private TextView tvLogisticsStatus;
        private TextView tvLogisticsShippername;
        private TextView tvLogisticsCode;
        private EasyRecyclerView easyRvSubLogistics;
        /**
         * Replaced on each bind; the field keeps only the latest instance, for the addAll that
         * follows.
         */
        private SeeEvaluateImgAdapter adapter;
        private LogisticsSubAdapter logisticsSubAdapter;

        public LogisticsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_logistics_info);
            rvImg = $(R.id.rv_img);
            tvLogisticsStatus = $(R.id.tv_logistics_status);
            tvLogisticsShippername = $(R.id.tv_logistics_shippername);
            tvLogisticsCode = $(R.id.tv_logistics_code);
            easyRvSubLogistics = $(R.id.easy_rv_sub_logistics);
        }

        @Override
        public void setData(LogisticsModel entity) {
            super.setData(entity);
            // A new adapter per bind means this shipment's images are not appended to those of the
            // row's previous shipment.
            rvImg.setAdapter(adapter = new SeeEvaluateImgAdapter(context));
            // Four images per grid row.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            rvImg.setLayoutManager(manager);
            adapter.addAll(entity.getGoodsLogoList());

            // State code "2" shows 在途中, "3" shows 签收, "4" shows 问题件, and any other code shows
            // 无物流信息. getState must not return null, since equals is called on it.
            String state = entity.getState();
            String stateText = "";
            if(state.equals("2")) {
                stateText = "在途中";
            } else if(state.equals("3")) {
                stateText = "签收";
            } else if(state.equals("4")) {
                stateText = "问题件";
            } else {
                stateText = "无物流信息";
            }

            // Html.fromHtml renders the font tag, so only the state text is coloured and the label
            // keeps the view's default colour.
            String logisticsStatus = "物流状态: <font color='#09c0c7'>" + stateText + "</font>";
            tvLogisticsStatus.setText(Html.fromHtml(logisticsStatus));

            tvLogisticsShippername.setText("承运公司: " + entity.getShipperName());
            tvLogisticsCode.setText("运单编号: " + entity.getLogisticCode());

            // 物流详情
            easyRvSubLogistics.setLayoutManager(new LinearLayoutManager(context));
            // A new step adapter on each bind, for the same reason as the image grid.
            easyRvSubLogistics.setAdapterWithProgress(logisticsSubAdapter = new LogisticsSubAdapter(context));
            // 倒转顺序输出（使用副本，避免重复绑定时再次翻转原数据）
            List<LogisticsModel.TracesBean> traces = new ArrayList<>(entity.getTraces());
            // Example: traces A, B, C are shown as C, B, A while the entity's list keeps A, B, C.
            // getTraces must not return null, since the ArrayList copy constructor throws on null.
            Collections.reverse(traces);
            logisticsSubAdapter.addAll(traces);
        }
    }


    /**
     * 查看评价图片
     */
    class SeeEvaluateImgAdapter extends RecyclerArrayAdapter<String> {

        private Context context;

        public SeeEvaluateImgAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubImgViewHolder(parent, context);
        }

        class SubImgViewHolder extends BaseViewHolder<String> {
            private ImageView imgSub;

            public SubImgViewHolder(ViewGroup parent, Context context) {
                super(parent, R.layout.item_logistics_img);
                imgSub = $(R.id.img_sub);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                // data is the image address. default_icon fills both fallbacks, and both listener
                // callbacks are empty.
                GlideUtils.loadImage(context, data, imgSub, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingError(String imgUrl, Exception e) {

                    }

                    @Override
                    public void onLoadingComplete(String imgUrl, ImageView iv_view, GlideDrawable resource) {

                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
            }
        }

    }

}
