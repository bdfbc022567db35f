/*
 * Lists chosen booking services, each row with a plus/minus count button, a name, a price and a
 * deposit. Each row's button writes its count straight into the bound model. A delete down to zero
 * removes that model from the adapter's list and redraws. A listener set through setOnDataLine
 * hears about every count change and every removed model, so the screen can recompute totals.
 * showToastShort reuses a single Toast for feedback, such as reaching the button's maximum.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.widget.shopbutton.AnimShopButton;
import com.ralmerex.owner.widget.shopbutton.IOnAddDelListener;

import java.util.List;

/**
 * 订单 项目 适配器
 */
public class OrderProjectAdapter extends BaseRecyclerAdapter<SelectBespokeListModel, OrderProjectAdapter.OrderProjectHolder> {

    private Context ctx;
    /**
     * One Toast is kept for the adapter's whole life, so quick repeated messages replace each
     * other instead of queueing.
     */
    private Toast toast;

    /**
     * Optional: every use checks it for null, so the adapter also works with no listener set.
     */
    private onDataLine onDataLine;

    public void setOnDataLine(OrderProjectAdapter.onDataLine onDataLine) {
        this.onDataLine = onDataLine;
    }

    public OrderProjectAdapter(Context ctx, List<SelectBespokeListModel> data) {
        super(ctx, data);
        this.ctx = ctx;
    }

    /**
     * Replaces every row with the given items and redraws the whole list.
     */
    public void addALL(List<SelectBespokeListModel> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderProjectHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    public List<SelectBespokeListModel> getList() {
        return data;
    }

    @Override
    public OrderProjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderProjectHolder(layoutInflater.inflate(R.layout.item_order_project, parent, false));
    }

    public class OrderProjectHolder extends BaseRecyclerAdapter.ViewHolder {
        private TextView tv_card_name, tv_money, tv_deposit;
        private AnimShopButton btn_anmi_shop;

        public OrderProjectHolder(View itemView) {
            super(itemView);
            btn_anmi_shop = (AnimShopButton) itemView.findViewById(R.id.btn_anmi_shop);
            tv_card_name = (TextView) itemView.findViewById(R.id.tv_card_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_deposit = (TextView) itemView.findViewById(R.id.tv_deposit);
        }

        /**
         * A new listener is attached on each bind, so a recycled button always acts on the model
         * of the row it now shows.
         */
        public void bindData(final SelectBespokeListModel model) {

            // The shown count comes from the model, and the listener below keeps the model in step
            // with the button.
            btn_anmi_shop.setCount(model.getCount());
            btn_anmi_shop.setOnAddDelListener(new IOnAddDelListener() {
                @Override
                public void onAddSuccess(int count) {
                    model.setCount(count);
                    if (onDataLine != null) {
                        onDataLine.onSunccess();
                    }

                }

                @Override
                public void onAddFailed(int count, FailType failType) {
                    // Only reaching the maximum gives feedback; every other failure type is
                    // ignored.
                    if (failType == FailType.COUNT_MAX) {
                        showToastShort("最多不能超出最大次数");

                    }
                }

                @Override
                public void onDelSuccess(int count) {
                    model.setCount(count);
                    if (count == 0) {
                        // The model is removed by object, not by position, so the right item goes
                        // even if rows have moved. The listener hears of the removal before the
                        // list is redrawn.
                        data.remove(model);
                        if (onDataLine != null) {
                            onDataLine.onDelModel(model);
                        }
                        notifyDataSetChanged();
                    }
                    // Runs on every successful delete, including the one that just removed the
                    // row, so at zero the listener gets onDelModel and then onSunccess.
                    if (onDataLine != null) {
                        onDataLine.onSunccess();
                    }
                }

                @Override
                public void onDelFaild(int count, FailType failType) {

                }
            });

            tv_card_name.setText(model.getServiceName());
            try {
                // Uses the store member price when it parses to a number above zero, and the
                // service price otherwise. For example, a member price "80" with a service price
                // "100" shows ¥ followed by 80 formatted. A member price of "0" falls back to the
                // service price.
                tv_money.setText("¥" + (Double.parseDouble(model.getStoreMemberPrice()) > 0 ? DecimalUtil.formatNum(model.getStoreMemberPrice()) : DecimalUtil.formatNum(model.getServicePrice())));
            } catch (Exception e) {
                // Any exception in the line above lands here, such as a member price that is null
                // or not a number, and the service price is shown instead.
                tv_money.setText("¥" + DecimalUtil.formatNum(model.getServicePrice()));
            }
            tv_deposit.setText("¥" + DecimalUtil.formatNum(model.getReservationPrice()));

        }

    }

    /**
     * Callback to the hosting screen: onDelModel fires when a row's count reaches zero and the row
     * is removed, and onSunccess fires after every successful add or delete.
     */
    public interface onDataLine {
        void onDelModel(SelectBespokeListModel model);

        void onSunccess();
    }

    public void showToastShort(String str) {
        // Created on first use with the adapter's context; later calls only change the text and
        // duration of the same Toast.
        if (toast == null) {
            toast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);

        }
        toast.show();
    }
}
