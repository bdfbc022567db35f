/*
 * Shows province code strings in a RecyclerView and highlights the one equal to
 * selectedProvinceCode. The highlighted item gets white text on the icon_province_code_bg image.
 * Every other item gets black text and goes back to the background its layout was inflated with.
 * The selection is fixed when the adapter is built.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;

import java.util.List;

public class ProvinceCharAdapter extends BaseRecyclerAdapter<String , ProvinceCharAdapter.ProvinceCodeHolder> {

    /**
     * Must not be null, because bindData calls equals on it. A value that matches no item leaves
     * every item unhighlighted.
     */
    private String selectedProvinceCode;

    public ProvinceCharAdapter(Context context, List<String> data , String selectedProvinceCode) {
        super(context, data);
        this.selectedProvinceCode = selectedProvinceCode;
    }

    @Override
    public void onBindViewHolder(ProvinceCodeHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public ProvinceCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_province_code_recycler, parent, false);
        return new ProvinceCodeHolder(view);
    }


    public class ProvinceCodeHolder extends BaseRecyclerAdapter.ViewHolder{

        private TextView tvProvinceCodeItem;
        private Drawable defaultBackground;

        public ProvinceCodeHolder(View itemView) {
            super(itemView);
            tvProvinceCodeItem = (TextView) itemView.findViewById(R.id.tv_province_code_item);
            // Saves the layout's own background before any bind replaces it. Unselected items can
            // then restore it after their view was reused for the selected one.
            defaultBackground = tvProvinceCodeItem.getBackground();
        }

        public void bindData(String s){
            // Exact, case-sensitive string match. Only items equal to the selected code get the
            // highlight.
            if(selectedProvinceCode.equals(s)){
                tvProvinceCodeItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvProvinceCodeItem.setBackground(ContextCompat.getDrawable(mContext , R.mipmap.icon_province_code_bg));
            }else{
                tvProvinceCodeItem.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvProvinceCodeItem.setBackground(defaultBackground);
            }
            // The text is set on every bind, whatever the highlight state.
            tvProvinceCodeItem.setText(s);
        }
    }
}
