/*
 * Shows business-scope entries as item_subscribe_service_sub rows, each with its service name. The
 * entries live in the base adapter's data list, set through the constructor; onBindViewHolder runs
 * the base bind first and then lets the holder read its entry from that list by position. The
 * selectData list starts empty and binding neither reads nor changes it.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ScopeBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class ScopeBusinessSelectAdapter extends BaseRecyclerAdapter<ScopeBusinessModel.ScopeBusinessModelBean, ScopeBusinessSelectAdapter.ScopeBusinessSelectHolder> {


    private Context ctx;
    private ArrayList<ScopeBusinessModel.ScopeBusinessModelBean> selectData = new ArrayList<>();

    public ScopeBusinessSelectAdapter(Context context, List<ScopeBusinessModel.ScopeBusinessModelBean> data) {
        super(context, data);
        ctx = context;

    }

    @Override
    public void onBindViewHolder(ScopeBusinessSelectHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the position is passed; bindData reads the outer adapter's data list, the same list
        // the base adapter holds.
        holder.bindData(position);
    }

    @Override
    public ScopeBusinessSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ret = layoutInflater.inflate(R.layout.item_subscribe_service_sub, parent, false);
        return new ScopeBusinessSelectHolder(ret);
    }

    public class ScopeBusinessSelectHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView cbItemServiceName;

        public ScopeBusinessSelectHolder(View itemView) {
            super(itemView);
            // The view with id cb_item_service_name_sub is used only as a TextView, so just its
            // text is set.
            cbItemServiceName = (TextView) itemView.findViewById(R.id.cb_item_service_name_sub);
        }

        public void bindData(int position) {
            cbItemServiceName.setText(data.get(position).getServiceName());
        }
    }


}
