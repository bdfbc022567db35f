/*
 * Lists the service items of a business-scope category. Each row shows the name, a single price or
 * a price range, and a description line that is hidden when empty. The RecyclerArrayAdapter base
 * holds the items and hands each one to BusinessViewHolder.setData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ScopeBusinessModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 经营范围：某分类下的服务项列表（名称、价格、说明）
 */
public class BusinessAdapter extends RecyclerArrayAdapter<ScopeBusinessModel> {

    public BusinessAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessViewHolder(parent);
    }

    class BusinessViewHolder extends BaseViewHolder<ScopeBusinessModel> {

        private TextView tvServiceName;
        private TextView tvServicePrice;
        private TextView tvServiceDescription;

        public BusinessViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_business_service);
            tvServiceName = $(R.id.tv_service_name);
            tvServicePrice = $(R.id.tv_service_price);
            tvServiceDescription = $(R.id.tv_service_description);
        }

        @Override
        public void setData(ScopeBusinessModel data) {
            super.setData(data);
            tvServiceName.setText(data.getServiceName());
            // 价格区间：最高价高于最低价时显示 "¥低-¥高"
            String low = DecimalUtil.formatNum("" + data.getServicePriceL());
            // For example, low 80 and high 120 give "¥" + formatted 80 + "-¥" + formatted 120.
            // When the high price equals the low price or is below it, only the low price is
            // shown.
            if (data.getServicePriceH() > data.getServicePriceL()) {
                tvServicePrice.setText("¥" + low + "-¥" + DecimalUtil.formatNum("" + data.getServicePriceH()));
            } else {
                tvServicePrice.setText("¥" + low);
            }
            // Visibility is set in both branches because holders are reused, so a row that hid an
            // empty description must show the next item's text.
            if (TextUtils.isEmpty(data.getDescription())) {
                tvServiceDescription.setVisibility(View.GONE);
            } else {
                tvServiceDescription.setVisibility(View.VISIBLE);
                tvServiceDescription.setText(data.getDescription());
            }
        }
    }
}
