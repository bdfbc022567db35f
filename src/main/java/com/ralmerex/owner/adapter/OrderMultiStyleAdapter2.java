/*
 * Shows a list of WorkOrderModel orders with a row layout per status. getViewType passes each item
 * to checkDataType, and OnCreateViewHolder builds the matching holder. Besides the plain status
 * mapping, "inInspection" shares the in-service type, and cancelled orders split into two types by
 * their open time. Several types share holders. Paid and completed orders use the same holder, and
 * unknown statuses fall back to the created-order holder.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderCancelledViewHolder2;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderCommentedViewHolder2;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderCompletedViewHolder2;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderCreateViewHolder2;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderPendingInServiceViewHolder;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderPendingPaymentBanlanceViewHolder;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderPendingPaymentViewHolder;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderPendingServiceViewHolder;
import com.ralmerex.owner.ui.workorder.orderviewholder.OrderWorkCancleViewHolder;
import com.ralmerex.owner.utils.StringUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 多条目
 *
 */

public class OrderMultiStyleAdapter2 extends RecyclerArrayAdapter<WorkOrderModel> {

    /**
     * View-type codes. WORKORDERCANCLE is 10 and DEFAULTERROR is 9, so the codes are not in status
     * order, but each is distinct as the switch needs.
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
    public static final int WORKORDERCANCLE = 10;
    public static final int DEFAULTERROR = 9;
    /**
     * Exact, case-sensitive status strings.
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
    public static final String ININSPECTION="inInspection";
    private Context ctx;


    public OrderMultiStyleAdapter2(Context context) {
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
    private int checkDataType(WorkOrderModel item) {
        // Returns the first match in this order. A null status throws, since equals is called on
        // it.
        if (item.getOrderStatus().equals(CREATED)) {
            return ORDER_CREATED;
        } else if (item.getOrderStatus().equals(WAITPAYDEPOSIT)) {
            return ORDER_WAITPAYDEPOSIT;
        } else if (item.getOrderStatus().equals(WAITSERVICE)) {
            return ORDER_WAITSERVICE;
        } else if (item.getOrderStatus().equals(INSERVICE)||item.getOrderStatus().equals(ININSPECTION)) {
            return ORDER_INSERVICE;
        } else if (item.getOrderStatus().equals(INSETTLEMENT)) {
            return ORDER_INSETTLEMENT;
        } else if (item.getOrderStatus().equals(HASPAYED)) {
            return ORDER_HASPAYED;
        } else if (item.getOrderStatus().equals(COMPLETED)) {
            return ORDER_COMPLETED;
        } else if (item.getOrderStatus().equals(CANCELLED)) {
            // A cancelled order with openTime 0 gives 7 (OrderCancelledViewHolder2). Any other
            // openTime, e.g. a nonzero timestamp, gives 10 (OrderWorkCancleViewHolder).
            if(StringUtils.isEmpty(item.getOpenTime()+"")||item.getOpenTime()==0){
                return ORDER_CANCELLED;
            }else{
                return WORKORDERCANCLE;
            }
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
                return new OrderCreateViewHolder2(parent, ctx);
            case ORDER_WAITPAYDEPOSIT:
                //第二个类型对应的ViewHolder
                return new OrderPendingPaymentViewHolder(parent, ctx);
            case ORDER_WAITSERVICE:
                return new OrderPendingServiceViewHolder(parent, ctx);
            case ORDER_INSERVICE:
                return new OrderPendingInServiceViewHolder(parent, ctx);
            case ORDER_INSETTLEMENT:
                return new OrderPendingPaymentBanlanceViewHolder(parent, ctx);
            // Paid and completed orders share OrderCompletedViewHolder2.
            case ORDER_HASPAYED:
                return new OrderCompletedViewHolder2(parent, ctx);
            case ORDER_COMPLETED:
                return new OrderCompletedViewHolder2(parent, ctx);
            case ORDER_CANCELLED:
                return new OrderCancelledViewHolder2(parent, ctx);
            case ORDER_COMMENTED:
                return new OrderCommentedViewHolder2(parent, ctx);
            case WORKORDERCANCLE:
                return new OrderWorkCancleViewHolder(parent, ctx);
            // Unknown statuses, and codes outside the switch, get the created-order layout.
            case DEFAULTERROR:
                return new OrderCreateViewHolder2(parent, ctx);
        }
        return new OrderCreateViewHolder2(parent, ctx);
    }

}
