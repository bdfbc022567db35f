/*
 * Lists car archive cost types as text chips and highlights the one whose cost-type id matches the
 * held selection. The selection and the custom flag are only stored here. Changing the selection
 * does not refresh rows, so the caller must notify the adapter for the highlight to move.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarArchiveType;

import java.util.List;

public class ArchiveTypeAdapter extends BaseRecyclerAdapter<CarArchiveType,ArchiveTypeAdapter.ArchiveTypeViewHolder> {

    /**
     * Matched against each row by cost-type id; null means no row is highlighted.
     */
    private CarArchiveType selectedArchiveType;

    private boolean isCustom;

    public boolean isCustom() {
        return isCustom;
    }

    public ArchiveTypeAdapter(Context context, List<CarArchiveType> list) {
        super(context, list);
    }

    public void setSelectedArchiveType(CarArchiveType selectedArchiveType) {
        this.selectedArchiveType = selectedArchiveType;
    }
    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public CarArchiveType getSelectedArchiveType() {
        return selectedArchiveType;
    }

    @Override
    public void onBindViewHolder(ArchiveTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public ArchiveTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        return new ArchiveTypeViewHolder(layoutInflater.inflate(R.layout.item_archive_add_recycler,parent,false));
    }

    public class ArchiveTypeViewHolder extends ViewHolder{
        private TextView tvTypeItem;
        public ArchiveTypeViewHolder(View itemView) {
            super(itemView);
            tvTypeItem=(TextView) itemView.findViewById(R.id.tv_province_code_item);
        }

        public void bindData(CarArchiveType carArchiveType){
            // Both branches set text color and background, since a recycled row may still carry
            // the selected styling from an earlier position.
            if(selectedArchiveType!=null&&selectedArchiveType.getCarFilesCostTypeId()==carArchiveType.getCarFilesCostTypeId()){
                tvTypeItem.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                tvTypeItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_archive_add_type_item_selected));
            }else {
                tvTypeItem.setTextColor(ContextCompat.getColor(mContext,R.color.mainTabFontColor));
                tvTypeItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_archive_add_type_item_normal));
            }
            tvTypeItem.setText(carArchiveType.getTypeName());
        }
    }
}
