/*
 * Lists maintenance records, each card built by MaintenanceRecordViewHolder.setData from one
 * MaintenanceRecord. A row is hidden when its value is zero or empty. The card's service items are
 * shown by a nested MaintenanceRecordChildAdapter, and tapping one opens the inspection or the
 * order detail screen. Delete asks for confirmation in a dialog, calls the server through
 * DeleteManintenanceApi and, on success, tells the OnEditClickListener via onDelete. Edit is
 * offered only for owner-created records and passes the record to onEdit. Both the nested list and
 * the delete request use the adapter's context, which deletion requires to be an
 * RxAppCompatActivity.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.DeleteManintenanceApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MaintenanceRecord;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.archive.TestingDetailsActivity;
import com.ralmerex.owner.ui.workorder.OrderDetailsActivity3;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 保养记录的Adapter
 */

public class MaintenanceRecordAdapter extends RecyclerArrayAdapter<MaintenanceRecord> {
    private onCustomClickListener customListener = null;
    private Context context;
    /**
     * Receives edit taps and, after the server confirms a deletion, onDelete; both calls are
     * skipped while it is null.
     */
    private OnEditClickListener onEditClickListener;

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * The context must be an RxAppCompatActivity for deletion, because deletaData casts it to that
     * type when building the request; any other Context throws ClassCastException there.
     */
    public MaintenanceRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder inflates item_maintenance_record_recycler_2 itself through its BaseViewHolder
        // constructor.
        MaintenanceRecordViewHolder maintenanceRecordViewHolder = new MaintenanceRecordViewHolder(parent);
        return maintenanceRecordViewHolder;
    }

    public class MaintenanceRecordViewHolder extends BaseViewHolder<MaintenanceRecord> {
        private TextView tvMaintainType;
        private TextView tvMaintainTime;
        private TextView tvMaintainKilometre;
        private TextView tvMaintainMoney;
        private TextView tvMaintainNoto;
        private TextView tvNextTimeTime;
        private TextView tvNextTimeKill;
        private TextView btEdit;
        private TextView btDelete;
        private TextView tvNotoTitle;

        private RecyclerView recylerViewServiceItems;
        private LinearLayout linearNextTimeTime;
        private LinearLayout linearNextTimeLill;
        private RelativeLayout relatMaintainNoto;
        private RelativeLayout relatMaintainMoney;
        private RelativeLayout relatMaintainKilometre;

        public MaintenanceRecordViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_maintenance_record_recycler_2);
            this.tvMaintainType = (TextView) itemView.findViewById(R.id.tv_maintain_type);
            this.tvMaintainTime = (TextView) itemView.findViewById(R.id.tv_maintain_time);
            this.tvMaintainKilometre = (TextView) itemView.findViewById(R.id.tv_maintain_kilometre);
            this.tvMaintainMoney = (TextView) itemView.findViewById(R.id.tv_maintain_money);
            this.tvMaintainNoto = (TextView) itemView.findViewById(R.id.tv_maintain_noto);
            //下次保养时间
            this.tvNextTimeTime = (TextView) itemView.findViewById(R.id.tv_next_time_time);

            //下次保养公里数
            this.tvNextTimeKill = (TextView) itemView.findViewById(R.id.tv_next_time_kill);

            this.btEdit = (TextView) itemView.findViewById(R.id.bt_edit);
            this.btDelete = (TextView) itemView.findViewById(R.id.bt_delete);
            this.tvNotoTitle = (TextView) itemView.findViewById(R.id.tv_noto_title);
            this.recylerViewServiceItems = (RecyclerView) itemView.findViewById(R.id.recyler_view_service_items);

            this.linearNextTimeTime = (LinearLayout) itemView.findViewById(R.id.linear_next_time_time);
            this.linearNextTimeLill = (LinearLayout) itemView.findViewById(R.id.linear_next_time_kill);

            this.relatMaintainNoto = (RelativeLayout) itemView.findViewById(R.id.relat_maintain_noto);
            this.relatMaintainMoney = (RelativeLayout) itemView.findViewById(R.id.relat_maintain_money);
            this.relatMaintainKilometre = (RelativeLayout) itemView.findViewById(R.id.relat_maintain_kilometre);
        }

        @Override
        public void setData(final MaintenanceRecord mRecord) {
            super.setData(mRecord);
            // The service time is read as epoch milliseconds and formatted as yyyy-MM-dd in
            // Asia/Shanghai, so the date shown does not depend on the device time zone; for
            // example, 0 shows "1970-01-01".
            Date d = new Date(mRecord.getServiceTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            tvMaintainTime.setText(sdf.format(d));
            // Only create type "owner" shows the edit button; every other value, null included, is
            // labelled 门店保养 with the button hidden.
            if ("owner".equals(mRecord.getCreateType())) {
                tvMaintainType.setText("自助保养");
                btEdit.setVisibility(View.VISIBLE);
            } else {
                btEdit.setVisibility(View.GONE);
                tvMaintainType.setText("门店保养");
            }

            // The block below sets the amount row's visibility again from both price and order
            // type, so its outcome is the one that shows.
            if ("inspectionOrder".equals(StringUtils.getString(mRecord.getOrderType(), ""))) {
                relatMaintainMoney.setVisibility(View.GONE);
            } else {
                relatMaintainMoney.setVisibility(View.VISIBLE);
            }
            // A price of 0 hides the amount row. Otherwise, unless this is an inspection order,
            // the row shows the price with a yuan sign.
            if (mRecord.getPrice() == 0 || "inspectionOrder".equals(StringUtils.getString(mRecord.getOrderType(), ""))) {
                relatMaintainMoney.setVisibility(View.GONE);
            } else {
                relatMaintainMoney.setVisibility(View.VISIBLE);
                // The price is turned into a string, formatted by DecimalUtil.formatNum and
                // prefixed with the yuan sign.
                tvMaintainMoney.setText("\u00A5" + DecimalUtil.formatNum(mRecord.getPrice() + ""));
            }

            // Zero mileage counts as no reading and hides the row; for example, 12000 shows
            // "12000km".
            if (mRecord.getCurrentMileage() == 0) {
                relatMaintainKilometre.setVisibility(View.GONE);
            } else {
                relatMaintainKilometre.setVisibility(View.VISIBLE);
                tvMaintainKilometre.setText(mRecord.getCurrentMileage() + "km");
            }

            // Because && binds tighter than ||, the note shows when the record note is non-empty
            // and not the "未设置" marker, or when an order note exists; the order note wins when
            // both are present.
            if (!"未设置".equals(mRecord.getNote()) && !StringUtils.isEmpty(mRecord.getNote()) || !StringUtils.isEmpty(mRecord.getOrderNote())) {
                if (!StringUtils.isEmpty(mRecord.getOrderNote())) {
                    tvMaintainNoto.setVisibility(View.VISIBLE);
                    tvNotoTitle.setVisibility(View.VISIBLE);
                    tvMaintainNoto.setText(mRecord.getOrderNote());
                } else {
                    tvMaintainNoto.setVisibility(View.VISIBLE);
                    tvNotoTitle.setVisibility(View.VISIBLE);
                    tvMaintainNoto.setText(mRecord.getNote());
                }
            } else {
                tvMaintainNoto.setVisibility(View.GONE);
                tvNotoTitle.setVisibility(View.GONE);
            }

            // A new layout manager and child adapter are built on every bind, so the nested list
            // always reflects the current record's item list.
            recylerViewServiceItems.setLayoutManager(new LinearLayoutManager(context));
            MaintenanceRecordChildAdapter maintenanceRecordChildAdapter = new MaintenanceRecordChildAdapter(context, mRecord.getItemList());
            // Taps open the inspection detail when the tapped item's own type is inspectionOrder;
            // otherwise they open the order detail only when the record's order type is
            // serviceOrder. Any other combination does nothing.
            maintenanceRecordChildAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MaintenanceRecord.DataBeanModel>() {
                @Override
                public void onItemClick(int position, MaintenanceRecord.DataBeanModel data, View child) {
                    if ("inspectionOrder".equals(StringUtils.getString(data.getType(), ""))) {
                        // Both screens receive the record's user order id and store id; the order
                        // detail also gets the order number.
                        context.startActivity(new Intent(context, TestingDetailsActivity.class).putExtra("userOrderId", mRecord.getUserOrderId()).putExtra("storeId", mRecord.getStoreId()));
                    } else if ("serviceOrder".equals(StringUtils.getString(mRecord.getOrderType(), ""))) {
                        context.startActivity(new Intent(context, OrderDetailsActivity3.class).putExtra("userOrderId", mRecord.getUserOrderId()).putExtra("orderNumber", mRecord.getOrderNumber()).putExtra("storeId", mRecord.getStoreId()));
                    }

                }
            });

            // Next-service date and mileage also use zero as unset; the date is formatted the same
            // way as the service time.
            if (mRecord.getNextTime() == 0) {
                linearNextTimeTime.setVisibility(View.GONE);
            } else {
                Date date = new Date(mRecord.getNextTime());
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
                timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                linearNextTimeTime.setVisibility(View.VISIBLE);
                tvNextTimeTime.setText(timeFormat.format(date));
            }

            if (mRecord.getNextMileage() == 0) {
                linearNextTimeLill.setVisibility(View.GONE);
            } else {
                linearNextTimeLill.setVisibility(View.VISIBLE);
                tvNextTimeKill.setText(mRecord.getNextMileage() + "km");
            }
            recylerViewServiceItems.setAdapter(maintenanceRecordChildAdapter);

            // Deletion goes through a non-cancelable dialog; only the positive button calls
            // deletaData with the record id as a string, and the negative button's handler does
            // nothing itself.
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UniversalDialog(context).builder().setCancelable(false).setTitle("确定删除记录").setMsg("确定删除该记录，删除后不可恢复")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deletaData("" + mRecord.getCarFilesRecordId(), mRecord);
                                }
                            }).show();
                }
            });
            // Forwards the bound record; the button is visible only for owner-created records.
            btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditClickListener != null) {
                        onEditClickListener.onEdit(mRecord);
                    }
                }
            });

        }
    }

    /**
     * Builds the delete request with the current session and the record id, then hands it to
     * HttpManager. On success, onDelete carries no record, so the listener must work out what
     * changed. Errors get the base handling and are then only printed.
     */
    private void deletaData(String carFilesRecordId, final MaintenanceRecord record) {
        DeleteManintenanceApi api = new DeleteManintenanceApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (onEditClickListener != null) {
                    onEditClickListener.onDelete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) context);
        api.setSession(UserHelper.getInstance().getSession(context));
        api.setCarFilesRecordId(carFilesRecordId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public interface onCustomClickListener<T> {
        public boolean onClick(T mRecord);
    }

    /**
     * Callbacks to the hosting screen: onDelete after a server-confirmed deletion, onEdit with the
     * record to change.
     */
    public interface OnEditClickListener {
        void onDelete();

        public void onEdit(MaintenanceRecord mRecord);
    }
}
