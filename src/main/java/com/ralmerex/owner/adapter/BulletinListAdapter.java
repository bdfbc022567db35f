/*
 * Shows store bulletins as a list in which each row holds only the title. The RecyclerArrayAdapter
 * base keeps the items, calls OnCreateViewHolder to make a new row and calls setData to bind one
 * item to a holder.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.BulletinModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 门店公告列表：每行显示一条公告的标题
 */
public class BulletinListAdapter extends RecyclerArrayAdapter<BulletinModel.ListBean> {

    public BulletinListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BulletinHolder(parent);
    }

    class BulletinHolder extends BaseViewHolder<BulletinModel.ListBean> {

        private TextView tvBulletinTitle;

        public BulletinHolder(ViewGroup parent) {
            super(parent, R.layout.item_bulletin_list);
            // The holder looks up the title view once, when the row layout is inflated, and
            // setData only rewrites its text.
            tvBulletinTitle = $(R.id.tv_bulletin_title);
        }

        @Override
        public void setData(BulletinModel.ListBean data) {
            super.setData(data);
            tvBulletinTitle.setText(data.getTitle());
        }
    }
}
