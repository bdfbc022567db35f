/*
 * Lists plain strings as tag rows, one inflated tag layout per item. Each string is handed to the
 * base holder's setData unchanged.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class WheelTagAdapter extends RecyclerArrayAdapter<String> {

    private Context mContext;

    public WheelTagAdapter(Context context){
        super(context);
        this.mContext = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WheelTagViewHolder(parent);
    }

    class WheelTagViewHolder extends BaseViewHolder<String> {

        private TextView itemTvTag;

        /**
         * Inflates the tag layout and looks up its name view once per holder.
         */
        public WheelTagViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_wheel_tag);
            itemTvTag = $(R.id.item_tv_tag_name);
        }

        @Override
        protected int getDataPosition(){
            return super.getDataPosition();
        }

        @Override
        public void setData(String string){
            super.setData(string);
        }
    }
}
