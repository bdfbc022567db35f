/*
 * Lists business child categories by service name and marks one row selected by position.
 * setSelectedPosition stores the position and rebinds every row, so the old row clears and the new
 * one highlights.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.BusinessCategoryModel;

import java.util.List;

public class BusinessCateSelectAdapter extends BaseRecyclerAdapter<BusinessCategoryModel.BusinessChildCate,BusinessCateSelectAdapter.BusinessCateSelectHolder> {

    /**
     * -1 means no row is selected, since bound positions start at 0.
     */
    private int mSelectedPosition=-1;

    public BusinessCateSelectAdapter(Context context, List<BusinessCategoryModel.BusinessChildCate> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BusinessCateSelectHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(position);
    }

    @Override
    public BusinessCateSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessCateSelectHolder(layoutInflater.inflate(R.layout.item_business_child_cate,parent,false));
    }

    public class BusinessCateSelectHolder extends ViewHolder{
        private TextView itemTvBusinessCateName;
        public BusinessCateSelectHolder(View itemView) {
            super(itemView);

            itemTvBusinessCateName=((TextView) itemView.findViewById(R.id.item_tv_business_cate_name));
        }

        public void bindData(int position){
            // setSelected drives the TextView's selected drawable state. A row is selected only
            // when its position equals mSelectedPosition.
            itemTvBusinessCateName.setSelected(position==mSelectedPosition);
            itemTvBusinessCateName.setText(data.get(position).getServiceName());
        }
    }

    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
        // A full rebind is needed because both the previously and the newly selected rows must
        // redraw.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
}
