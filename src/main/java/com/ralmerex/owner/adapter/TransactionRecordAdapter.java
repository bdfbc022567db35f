/*
 * Shows account history entries in a RecyclerView, with a header above each group of rows. Each
 * row shows the signed amount, an icon for income or spending, a description, two date texts, and
 * debtor details when the item has a debtor. onCreateViewHolder inflates a row and
 * onBindViewHolder hands its position to AccountViewHolder.bindData, which reads the adapter's
 * shared data list. getHeaderId gives each row the item's sort value, and onBindHeaderViewHolder
 * shows the group name of the item at that position, or "本月" when the name matches the current
 * time formatted by TimeUtils.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.AccountHistoryModel;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.TimeUtils;

import java.util.List;

public class TransactionRecordAdapter extends BaseRecyclerAdapter<AccountHistoryModel.ListBean, TransactionRecordAdapter.AccountViewHolder> implements RecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context context;

    public TransactionRecordAdapter(Context context, List<AccountHistoryModel.ListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_account_history, parent, false);
        return new AccountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal sort values get equal header ids; the value from getSort is returned as
        // a long.
        return data.get(position).getSort();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.header_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the header view.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView headerText = (TextView) holder.itemView.findViewById(R.id.tv_recycler_header);

        // The equality check below only matches when this formatted current time has the same form
        // as getMyGroupName, so both must come from the same formatting.
        String newMonth = TimeUtils.formatTimeDifference5(System.currentTimeMillis());
        MyLog.i("yang", "data.get(position).getMyGroupName()==" + data.get(position).getMyGroupName());
        // Calling equals on newMonth means a null group name does not throw here; it falls to the
        // else branch and is passed to setText.
        if (newMonth.equals(data.get(position).getMyGroupName())) {
            headerText.setText("本月");
        } else {
            headerText.setText(data.get(position).getMyGroupName());
        }
    }

    public class AccountViewHolder extends ViewHolder {

        private TextView tv_time_zhou, tv_time_data, tv_paid_in_out, tv_paid_des, tv_cost_content, tv_cost;
        private ImageView img_paid_style_icon;

        public AccountViewHolder(View view) {
            super(view);
            tv_time_zhou = (TextView) view.findViewById(R.id.tv_time_zhou);
            tv_time_data = (TextView) view.findViewById(R.id.tv_time_data);

            img_paid_style_icon = (ImageView) view.findViewById(R.id.img_paid_style_icon);
            tv_paid_in_out = (TextView) view.findViewById(R.id.tv_paid_in_out);
            tv_paid_des = (TextView) view.findViewById(R.id.tv_paid_des);


            tv_cost_content = (TextView) view.findViewById(R.id.tv_cost_content);
            tv_cost = (TextView) view.findViewById(R.id.tv_cost);
        }

        public void bindData(int position) {

            String name = data.get(position).getEventName();
            // A debtor id of 0 or less hides both debtor views; the else branch is needed because
            // recycled rows may still show a previous item's debtor line.
            if(data.get(position).getDebtorOwnerId() > 0) {
                tv_cost_content.setVisibility(View.VISIBLE);
                tv_cost.setVisibility(View.VISIBLE);
                tv_cost_content.setText("借余额人：" + data.get(position).getDebtorName() + " " + data.get(position).getDebtorPhone() + " " +data.get(position).getDebtorLicenseNumber());
            }else{
                tv_cost_content.setVisibility(View.GONE);
                tv_cost.setVisibility(View.GONE);
            }

            // On any exception the time and amount texts are cleared; the icon and description
            // keep whatever was last set on this view.
            try {
                // A null in/out type throws and lands in the catch; a type other than "in" or
                // "out" changes none of the amount views but still sets the dates.
                if (data.get(position).getInOutType().equals("in")) {
                    img_paid_style_icon.setImageResource(R.mipmap.icon_rechage);
                    // Amounts get two decimals, so 12.5 shows as "+￥12.50" and an "out" item of
                    // 12.5 as "-￥12.50".
                    tv_paid_in_out.setText("+￥" + String.format("%.2f", data.get(position).getInOutAmount()));

                    // A null event name throws here and is caught below; for income a package
                    // purchase gets its own label instead of the event name.
                    if (name.equals("购买套餐")) {
                        tv_paid_des.setText("套餐增送");
                    } else {
                        tv_paid_des.setText(data.get(position).getEventName());
                    }
                } else if (data.get(position).getInOutType().equals("out")) {
                    img_paid_style_icon.setImageResource(R.mipmap.icon_paid);
                    tv_paid_in_out.setText("-￥" + String.format("%.2f", data.get(position).getInOutAmount()));

                    if (name.equals("购买套餐")) {
                        tv_paid_des.setText("购买套餐");
                    } else {
                        tv_paid_des.setText(data.get(position).getEventName());
                    }
                }

                // Both date texts come from the same event time through two different TimeUtils
                // formatters.
                String zhou = TimeUtils.TransactionRecordformatTimeZ(data.get(position).getEventTime());
                String date = TimeUtils.TransactionRecordformatTimeD(data.get(position).getEventTime());

                tv_time_zhou.setText(zhou);
                tv_time_data.setText(date);
            } catch (Exception e) {
                MyLog.i("yang", "bindData failed: " + e);
                tv_time_zhou.setText("");
                tv_time_data.setText("");
                tv_paid_in_out.setText("");
            }


    }
}
}
