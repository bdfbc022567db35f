/*
 * Adapts a list of InsuranceCompanyEntity into rows with a company name and a logo, using the
 * list, inflater and context inherited from BaseRecyclerAdapter. onCreateViewHolder inflates the
 * row layout into an InsuranceCompanyViewHolder, and onBindViewHolder hands the item at that
 * position to the holder's bindData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.InsuranceCompanyEntity;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

/**
 * 保险公司列表适配器
 */

public class InsuranceCompanyAdapter extends BaseRecyclerAdapter<InsuranceCompanyEntity, InsuranceCompanyAdapter.InsuranceCompanyViewHolder>{


    public InsuranceCompanyAdapter(Context mContext, List<InsuranceCompanyEntity> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(InsuranceCompanyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // After the base class's binding, the item is read from the inherited data list at the
        // same position.
        holder.bindData(data.get(position));
    }

    @Override
    public InsuranceCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        return new InsuranceCompanyViewHolder(layoutInflater.inflate(R.layout.item_insurance_company, parent, false));
    }


    public class InsuranceCompanyViewHolder extends ViewHolder{

        private ImageView ivLogo;
        private TextView tvName;
        public InsuranceCompanyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_insurance_name);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_item_insurance_logo);
        }



        private void bindData(InsuranceCompanyEntity entity){
            tvName.setText(entity.getInsuranceName());
            // A null or empty logo skips Glide and shows the default icon at once. Otherwise Glide
            // gets no listener and default_icon for both fallbacks.
            if(TextUtils.isEmpty(entity.getInsuranceLogo())){
                ivLogo.setImageResource(R.mipmap.default_icon);
            }else{
                GlideUtils.loadImage(mContext, entity.getInsuranceLogo(), ivLogo, null, R.mipmap.default_icon, R.mipmap.default_icon);
            }
        }
    }


}
