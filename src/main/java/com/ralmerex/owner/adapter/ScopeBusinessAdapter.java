/*
 * Lists business-scope options for a filter, each as an item_scopebusiness row with the option's
 * service name. Every bind also sets the text color to the theme black, so each row draws in the
 * same color no matter what it showed before.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ScopeBusinessModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 功能 选择经营范围的筛选的adapter
 */

public class ScopeBusinessAdapter extends RecyclerArrayAdapter<ScopeBusinessModel> {

    public ScopeBusinessAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScopeBusinessViewHolder(parent);
    }

    class ScopeBusinessViewHolder extends BaseViewHolder<ScopeBusinessModel> {

        private TextView tv_name;

        public ScopeBusinessViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_scopebusiness);
            tv_name = $(R.id.tv_name);

        }

        @Override
        public void setData(ScopeBusinessModel data) {
            tv_name.setText(data.getServiceName());
            tv_name.setTextColor(getContext().getResources().getColor(R.color.appThemeTextColorBlack));
        }
    }
}
