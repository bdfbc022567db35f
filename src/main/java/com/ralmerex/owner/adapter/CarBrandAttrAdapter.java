/*
 * Shows each car brand entry as a single text row holding its getChName value.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarBrandModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class CarBrandAttrAdapter extends RecyclerArrayAdapter<CarBrandModel> {
    private Context context;

    public CarBrandAttrAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every entry uses the same holder, so viewType is ignored.
        return new CarBrandAttrHolder(parent);
    }

    class CarBrandAttrHolder extends BaseViewHolder<CarBrandModel>{

        private TextView item_tv_text = $(R.id.item_tv_text);

        public CarBrandAttrHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_brand_attr);
        }

        @Override
        public void setData(CarBrandModel data) {
            super.setData(data);
            // Concatenating with an empty string makes a null name display as the text "null".
            item_tv_text.setText(""+data.getChName());
        }
    }
}
