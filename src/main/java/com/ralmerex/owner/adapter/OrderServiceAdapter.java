/*
 * Shows online booking services as radio-button rows, plus a dialog for choosing sub-categories.
 * Tapping a row with no subs toggles its own state flag. Tapping a row with subs opens a dialog
 * with a three-column grid, driven by a new OrderServiceSubAdapter built from that service's subs
 * list. When the dialog closes through its confirm button or Back, the whole list is redrawn. On
 * redraw, a parent row shows checked when the service itself or any of its subs is selected.
 */
package com.ralmerex.owner.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.OnLineOrderServiceModel;

import java.util.List;

/**
 * 在线预约服务
 */

public class OrderServiceAdapter extends BaseRecyclerAdapter<OnLineOrderServiceModel.DataBean, OrderServiceAdapter.ItemServiceHolder> {

    private Context ctx;
    /**
     * Public, and replaced on each showTypeDialog call, so it refers to the most recently opened
     * dialog.
     */
    public Dialog mTypeDialog;
    /**
     * Also replaced on each dialog, so it holds only the latest dialog's sub adapter.
     */
    private OrderServiceSubAdapter subAdapter;

    public OrderServiceAdapter(Context ctx, List<OnLineOrderServiceModel.DataBean> data) {
        super(ctx, data);
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(final ItemServiceHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public ItemServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemServiceHolder(layoutInflater.inflate(R.layout.item_order_service, parent, false));
    }

    public class ItemServiceHolder extends BaseRecyclerAdapter.ViewHolder {
        private RadioButton rbItemServiceName;

        public ItemServiceHolder(View itemView) {
            super(itemView);
            rbItemServiceName = (RadioButton) itemView.findViewById(R.id.rb_item_service_name);
        }

        /**
         * The button first takes the service's own state and is then forced on if any sub is
         * selected. For example, state false with subs [false, true] shows checked, while the
         * service's own flag stays false.
         */
        public void bindData(final OnLineOrderServiceModel.DataBean model) {

            rbItemServiceName.setText(model.getServiceName());
            rbItemServiceName.setChecked(model.isState());

            // getSubs is used without a null check here and in the click handler, so it must
            // return a list, which may be empty.
            if (model.getSubs().size() >= 1) {
                for (int i = 0; i < model.getSubs().size(); i++) {
                    if (model.getSubs().get(i).isState()) {
                        rbItemServiceName.setChecked(true);
                        break;
                    }
                }
            }

            // One listener serves both the row and the radio button, so a tap on either does the
            // same thing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // gives the row's current place in the list.
                    int position = getAdapterPosition();

                    // A service with subs never toggles its own state here; its checked look comes
                    // only from its subs, once the dialog's close triggers a redraw.
                    if (model.getSubs().size() >= 1) {
                        showTypeDialog(model, model.getServiceName());
                    } else {
                        // The flag and the button are flipped together, so a service without subs
                        // needs no redraw.
                        if (data.get(position).isState()) {
                            data.get(position).setState(false);
                            rbItemServiceName.setChecked(false);
                        } else {
                            data.get(position).setState(true);
                            rbItemServiceName.setChecked(true);
                        }
                    }
                }
            };

            itemView.setOnClickListener(listener);
            rbItemServiceName.setOnClickListener(listener);
        }

    }

    /**
     * Public wrapper that lets callers outside the adapter redraw every row.
     */
    public void myNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh dialog on each call, titled with the service name. The redraw on close
     * rebinds the parent rows, so they reflect their subs' current states.
     */
    private void showTypeDialog(final OnLineOrderServiceModel.DataBean dataBean, String title) {

        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        mTypeDialog = new Dialog(ctx, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View mTypeView = inflater.inflate(R.layout.dialog_order_service_sub, null);

        TextView tvServiceSub = (TextView) mTypeView.findViewById(R.id.tv_service_sub);
        tvServiceSub.setText("选择" + title + "分类");
        ((Button) mTypeView.findViewById(R.id.btn_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is redrawn after dismissing, so parent rows run the any-sub-selected
                // check again.
                mTypeDialog.dismiss();
                notifyDataSetChanged();
            }
        });

        RecyclerView rvType = (RecyclerView) mTypeView.findViewById(R.id.rv_archive_add_type);
        rvType.setLayoutManager(new GridLayoutManager(ctx, 3));

        subAdapter = new OrderServiceSubAdapter(ctx, dataBean.getSubs());
        rvType.setAdapter(subAdapter);

        mTypeDialog.setContentView(mTypeView);

        mTypeDialog.setCancelable(true);
        // Back still closes the dialog and, through the key listener below, redraws the list; a
        // tap outside the dialog is ignored.
        mTypeDialog.setCanceledOnTouchOutside(false);

        Window window = mTypeDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The dialog takes 86% of the display width; for example, 1080 px gives 928 after
        // truncation.
        params.width = (int) (display.getWidth() * 0.86);
        window.setAttributes(params);
        mTypeDialog.show();

        mTypeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Requiring a repeat count of 0 stops a held Back key from acting more than once.
                // Returning false still lets the dialog handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }
}
