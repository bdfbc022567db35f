/*
 * Shows IllegalQueryDetailModel entries as rows whose score and price are always visible. A
 * section with time, address and content opens or closes when the row's header area is tapped.
 * setData resets each row to collapsed and installs a click listener that toggles the section and
 * its arrow icon together.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.IllegalQueryDetailModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 *@description 违章查询详情列表适配器
 */

public class IllegalQueryDetailAdapter extends RecyclerArrayAdapter<IllegalQueryDetailModel>{

    /**
     * Kept so OnCreateViewHolder can hand the same context to each holder it builds.
     */
    private Context ctx;

    public IllegalQueryDetailAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IllegalQueryDetailViewHolder(parent, ctx);
    }

    class IllegalQueryDetailViewHolder extends BaseViewHolder<IllegalQueryDetailModel>{

        private TextView tv_fa_fen;
        private TextView tv_fa_money;
        private ImageView image_icon_right;
        private RelativeLayout rl_show_detail;
        private LinearLayout ll_illegal_detail;
        private TextView tv_illegal_time;
        private TextView tv_illegal_local;
        private TextView tv_illegal_type;
        private Context ctx;

        public IllegalQueryDetailViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_illegal_query_detail);
            this.ctx = ctx;
            tv_fa_fen = $(R.id.tv_fa_fen);
            tv_fa_money = $(R.id.tv_fa_money);
            image_icon_right = $(R.id.image_icon_right);
            rl_show_detail = $(R.id.rl_show_detail);
            ll_illegal_detail = $(R.id.ll_illegal_detail);
            tv_illegal_time = $(R.id.tv_illegal_time);
            tv_illegal_local = $(R.id.tv_illegal_local);
            tv_illegal_type = $(R.id.tv_illegal_type);
        }

        @Override
        public void setData(IllegalQueryDetailModel entity) {
            // Joining with an empty string turns the number into text. An int passed straight to
            // setText would be taken as a string resource id.
            tv_fa_fen.setText("" + entity.getScore());
            tv_fa_money.setText(entity.getPrice() + "");

            // Each detail line gets a fixed Chinese label in front of the model value.
            tv_illegal_time.setText("时间: " + entity.getTime());
            tv_illegal_local.setText("地点: " + entity.getAddress());
            tv_illegal_type.setText("违章: " + entity.getContent());
            // Each bind collapses the section and resets the arrow, because a recycled holder may
            // still show the expanded state of the row it held before. The open state lives only
            // in the views, so a row scrolled away and back comes back closed.
            ll_illegal_detail.setVisibility(View.GONE);
            image_icon_right.setImageResource(R.mipmap.icon_jinru);

            // The listener is replaced on each bind and only touches this holder's views, so
            // tapping one row leaves the others unchanged.
            rl_show_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Current visibility decides the direction: GONE becomes visible with
                    // illegal_xia, otherwise the section hides with icon_jinru, the same pair the
                    // bind resets to.
                    if (ll_illegal_detail.getVisibility() == View.GONE) {
                        ll_illegal_detail.setVisibility(View.VISIBLE);
                        image_icon_right.setImageResource(R.mipmap.illegal_xia);
                    } else {
                        ll_illegal_detail.setVisibility(View.GONE);
                        image_icon_right.setImageResource(R.mipmap.icon_jinru);
                    }
                }
            });
        }
    }
}
