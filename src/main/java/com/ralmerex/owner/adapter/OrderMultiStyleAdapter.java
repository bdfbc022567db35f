/*
 * Shows a list of MyOrderModel orders with a different row layout per order status. getViewType
 * passes each item to checkDataType, which turns the status string into one of ten int view types.
 * OnCreateViewHolder then builds the holder class for that type. Any status not listed maps to
 * DEFAULTERROR, which is shown with the same holder as a cancelled order.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.ui.workorder.viewholder.OrderCancelledViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderCommentedViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderCompletedViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderCreateViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderHadPayedViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderInServiceViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderInSettlementViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderWaitPayDepositViewHolder;
import com.ralmerex.owner.ui.workorder.viewholder.OrderWaitServiceViewHolder;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 多条目
 *
 */

public class OrderMultiStyleAdapter extends RecyclerArrayAdapter<MyOrderModel> {

    /**
     * View-type codes 0 to 9. They must stay distinct, since OnCreateViewHolder switches on them.
     */
    public static final int ORDER_CREATED = 0;
    public static final int ORDER_WAITPAYDEPOSIT = 1;
    public static final int ORDER_WAITSERVICE = 2;
    public static final int ORDER_INSERVICE = 3;
    public static final int ORDER_INSETTLEMENT = 4;
    public static final int ORDER_HASPAYED = 5;
    public static final int ORDER_COMPLETED = 6;
    public static final int ORDER_CANCELLED = 7;
    public static final int ORDER_COMMENTED = 8;
    public static final int DEFAULTERROR = 9;
    /**
     * Status strings sent with each order, compared exactly and case-sensitively.
     */
    public static final String CREATED = "created";
    public static final String WAITPAYDEPOSIT = "waitPayDeposit";
    public static final String WAITSERVICE = "waitService";
    public static final String INSERVICE = "inService";
    public static final String INSETTLEMENT = "inSettlement";
    public static final String HASPAYED = "hasPayed";
    public static final String COMPLETED = "completed";
    public static final String CANCELLED = "cancelled";
    public static final String COMMENTED = "commented";
    /**
     * Passed to every holder's constructor.
     */
    private Context ctx;


    public OrderMultiStyleAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public int getViewType(int position) {
        //根据数据返回相应的item类型, 告诉系统, 要重用哪个item
        return checkDataType(getItem(position));
    }

    /**
     * 根据实体数据, 判断返回类型的方法
     *
     * @param item
     * @return itemViewType
     */
    private int checkDataType(MyOrderModel item) {
        // Tests the statuses in order and returns the first match. For example, "waitService"
        // gives 2 and so an OrderWaitServiceViewHolder, while "WaitService" falls through to 9. A
        // null status throws here, since equals is called on it.
        if (item.getOrderStatus().equals(CREATED)) {
            return ORDER_CREATED;
        } else if (item.getOrderStatus().equals(WAITPAYDEPOSIT)) {
            return ORDER_WAITPAYDEPOSIT;
        } else if (item.getOrderStatus().equals(WAITSERVICE)) {
            return ORDER_WAITSERVICE;
        } else if (item.getOrderStatus().equals(INSERVICE)) {
            return ORDER_INSERVICE;
        } else if (item.getOrderStatus().equals(INSETTLEMENT)) {
            return ORDER_INSETTLEMENT;
        } else if (item.getOrderStatus().equals(HASPAYED)) {
            return ORDER_HASPAYED;
        } else if (item.getOrderStatus().equals(COMPLETED)) {
            return ORDER_COMPLETED;
        } else if (item.getOrderStatus().equals(CANCELLED)) {
            return ORDER_CANCELLED;
        } else if (item.getOrderStatus().equals(COMMENTED)) {
            return ORDER_COMMENTED;
        }
        return DEFAULTERROR;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        //通过viewType来确定条目类型
        switch (viewType) {
            case ORDER_CREATED:
                //创建的第一个类型对应的ViewHolder
                return new OrderCreateViewHolder(parent, ctx);
            case ORDER_WAITPAYDEPOSIT:
                //第二个类型对应的ViewHolder
                return new OrderWaitPayDepositViewHolder(parent, ctx);
            case ORDER_WAITSERVICE:
                return new OrderWaitServiceViewHolder(parent, ctx);
            case ORDER_INSERVICE:
                return new OrderInServiceViewHolder(parent, ctx);
            case ORDER_INSETTLEMENT:
                return new OrderInSettlementViewHolder(parent, ctx);
            case ORDER_HASPAYED:
                return new OrderHadPayedViewHolder(parent, ctx);
            case ORDER_COMPLETED:
                return new OrderCompletedViewHolder(parent, ctx);
            case ORDER_CANCELLED:
                return new OrderCancelledViewHolder(parent, ctx);
            case ORDER_COMMENTED:
                return new OrderCommentedViewHolder(parent, ctx);
            // Unknown statuses reuse the cancelled layout.
            case DEFAULTERROR:
                return new OrderCancelledViewHolder(parent, ctx);
        }
        // Also catches any code outside the listed cases.
        return new OrderCancelledViewHolder(parent, ctx);
    }


}
