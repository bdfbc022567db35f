/*
 * Shows province code strings in three looks. By default an item has appThemeSub2TitleColor text.
 * Items contained in codeChar get black text. The item equal to selectedProvinceCode gets white
 * text on the icon_province_code_bg image. Unselected items return to the background captured from
 * their inflated layout.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCodeCharAdapter extends BaseRecyclerAdapter<String , ProvinceCodeCharAdapter.ProvinceCodeHolder>{

    /**
     * Strings to draw in black, matched by equals. It starts empty, so with no entries every
     * unselected item keeps the sub-title colour.
     */
    private List<String> codeChar = new ArrayList<>();
    /**
     * Must not be null, because bindData calls equals on it.
     */
    private String selectedProvinceCode;
    public ProvinceCodeCharAdapter(Context context, List<String> data, String selectedProvinceCode) {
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
            // Captured before any bind changes it, so unselected items can restore the layout's
            // background after reuse.
            defaultBackground = tvProvinceCodeItem.getBackground();

        }

        public void bindData(String s){
            // The steps run from weakest to strongest: default colour first, then black for a
            // codeChar match, then white for the selection. A selected string that is also in
            // codeChar therefore ends up white.
            tvProvinceCodeItem.setTextColor(ContextCompat.getColor(mContext ,R.color.appThemeSub2TitleColor));
            // The loop does not stop at the first match. Duplicates in codeChar only set black
            // again.
            if(codeChar.size() > 0){
                for (int temp = 0 ; temp < codeChar.size() ; temp++){
                    if(codeChar.get(temp).equals(s)){
                        tvProvinceCodeItem.setTextColor(ContextCompat.getColor(mContext , R.color.black));
                    }
                }
            }

            if(selectedProvinceCode.equals(s)){
                tvProvinceCodeItem.setTextColor(ContextCompat.getColor(mContext ,R.color.white));
                tvProvinceCodeItem.setBackground(ContextCompat.getDrawable(mContext ,R.mipmap.icon_province_code_bg));
            } else {
                // The text colour chosen above is kept; only the background is reset here.
                tvProvinceCodeItem.setBackground(defaultBackground);
            }
            tvProvinceCodeItem.setText(s);
        }
    }

}
