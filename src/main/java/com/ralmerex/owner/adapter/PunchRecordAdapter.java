/*
 * Lists records in a RecyclerView with section headers grouped by each record's sort value. A
 * header shows the record's group name, or "本月" when that name equals the current time formatted
 * by TimeUtils.formatTimeDifference5. Each row sets a coloured badge and a label from the order
 * type and the borrowed flag. It also shows the end time as MM-dd, the order number and either the
 * borrower details or the car name. Each row then fills a nested EasyRecyclerView with the
 * record's order items through a new PunchRecordSubAdaper.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PunchRecordModel;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.EasyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

public class PunchRecordAdapter extends BaseRecyclerAdapter<PunchRecordModel, PunchRecordAdapter.PunchRecordViewHolder> implements RecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the context, used to build the nested list's layout manager and sub-adapter in
     * bindData.
     */
    private Context context;

    public PunchRecordAdapter(Context context, List<PunchRecordModel> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public PunchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_punch_record, parent, false);
        return new PunchRecordViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PunchRecordViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public long getHeaderId(int i) {
        // Rows with the same sort value share one header. The header's label comes from the row at
        // the position being bound.
        return data.get(i).getSort();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.header_item, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView headerTextView = (TextView) viewholder.itemView.findViewById(R.id.tv_recycler_header);

        // Compares strings, not dates: the current time is formatted the same way as group names.
        // A group name equal to that text is labelled "本月"; any other name is shown as it is.
        String localData = TimeUtils.formatTimeDifference5(System.currentTimeMillis());

        MyLog.e("RAVEN", "adapter:localData==" + localData);
        MyLog.e("RAVEN", "adapter:groupName==" + data.get(position).getMyGroupName());

        if (localData.equals(data.get(position).getMyGroupName())) {
            headerTextView.setText("本月");
        } else {
            headerTextView.setText(data.get(position).getMyGroupName());
        }
    }


    public class PunchRecordViewHolder extends ViewHolder {
        private LinearLayout ll_circle;
        private TextView tv_punch_record_type;
        private TextView tv_punch_record_time;
        private TextView tv_order_number;
        private TextView tv_car_name;
        private EasyRecyclerView recyclerView_sub;
        private PunchRecordSubAdaper adapter = null;

        public PunchRecordViewHolder(View itemView) {
            super(itemView);
            this.ll_circle = (LinearLayout) itemView.findViewById(R.id.ll_circle);
            this.tv_punch_record_time = (TextView) itemView.findViewById(R.id.tv_punch_record_time);
            this.tv_punch_record_type = (TextView) itemView.findViewById(R.id.tv_punch_record_type);
            this.tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            this.tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            recyclerView_sub = (EasyRecyclerView) itemView.findViewById(R.id.recyclerView_sub);
        }

        public void bindData(int position) {
            // Both values are strings, and borrowedFlag must equal "true" exactly to count as
            // borrowed. A null type or flag makes the equals calls below throw.
            String type = data.get(position).getOrderType();
            String borrowedFlag = data.get(position).getBorrowedFlag();


            // A borrowed record gets the green badge and "借卡" for either type. A record that is
            // not borrowed gets the blue badge with "划卡" for scratchCard or "工单" for serviceOrder.
            // Any other type leaves the badge and label as this view last had them.
            if (type.equals("scratchCard")) {
                if (borrowedFlag.equals("true")) {
                    ll_circle.setBackgroundResource(R.drawable.package_top_green);
                    tv_punch_record_type.setText("借卡");
                } else {
                    ll_circle.setBackgroundResource(R.drawable.package_top_blue);
                    tv_punch_record_type.setText("划卡");
                }
            } else if (type.equals("serviceOrder")) {
                if (borrowedFlag.equals("true")) {
                    ll_circle.setBackgroundResource(R.drawable.package_top_green);
                    tv_punch_record_type.setText("借卡");
                } else {
                    ll_circle.setBackgroundResource(R.drawable.package_top_blue);
                    tv_punch_record_type.setText("工单");
                }
            }

            // The end time is treated as epoch milliseconds and shown as month-day, e.g. a time on
            // March 5 gives "03-05".
            long punchTime = data.get(position).getEndTime();
            String punchTimeFormat = formatTimeMMDD(punchTime);
            tv_punch_record_time.setText(punchTimeFormat);


            tv_order_number.setText("订单号: " + data.get(position).getOrderNumber());

            // Borrowed rows list nickname, phone, car name (blank when empty) and license number.
            // Other rows show only the car name, blank when it is empty.
            if (borrowedFlag.equals("true")) {
                tv_car_name.setText("借卡人: " + data.get(position).getNickName() + "  " +
                        data.get(position).getPhone() + "  " +
                        (TextUtils.isEmpty(data.get(position).getChName()) ? "" : data.get(position).getChName())
                        + " " +
                        data.get(position).getLicenseNumber());
            } else {
                if (!TextUtils.isEmpty(data.get(position).getChName())) {
                    tv_car_name.setText(data.get(position).getChName());
                } else {
                    tv_car_name.setText("");
                }
            }

            // A new layout manager and sub-adapter are built on every bind. A reused row therefore
            // never shows the previous record's order items, and adapter always holds the latest
            // one.
            recyclerView_sub.setLayoutManager(new LinearLayoutManager(context));
            adapter = new PunchRecordSubAdaper(context);
            recyclerView_sub.setAdapter(adapter);
            adapter.addAll(data.get(position).getOrderItems());
        }
    }


    /**
     * DateFormat.format accepts the boxed long as a millisecond instant. It uses the device's
     * default time zone, so the same instant can give a different day in another zone. A new
     * formatter is made on each call.
     */
    public static String formatTimeMMDD(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        String date = format.format(time);//不能传入的是秒数
        return date;
    }
}
