/*
 * Shows each string entry as a single key cell whose text is the string itself, using one holder
 * type for all positions.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class CarKeyboardAdapter extends RecyclerArrayAdapter<String> {
    public CarKeyboardAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarKeyboardViewHolder(parent);
    }
    public class CarKeyboardViewHolder extends BaseViewHolder<String>{
        private TextView tv_province_code_item=$(R.id.tv_province_code_item);
        public CarKeyboardViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_keyboard_code_recycler);
        }
        @Override
        public void setData(String data) {
            // Sets the text directly without calling super.setData.
            tv_province_code_item.setText(data);
        }
    }
}
