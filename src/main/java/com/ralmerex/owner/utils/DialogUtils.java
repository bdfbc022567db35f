/*
 * Builds and shows a confirmation dialog from dialog_order_back_toast with caller-given message
 * and button labels. The sure button only closes the dialog; the cancel button closes it and
 * finishes the host screen, and when type is "1" it first posts a CommonEvent on RxBus and opens
 * SubscribeOrdelActivity2 with currentId 1. Because of the finish call, context must be an
 * Activity. The dialog cannot be dismissed any other way.
 */
package com.ralmerex.owner.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity2;

public class DialogUtils {
    public static void showDateSuccessDialog(final Context context, final String type, String content, String btnCancel, String btnSure) {

        // The display is read only to size the dialog width below.
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Final so both click listeners can dismiss this same dialog.
        final Dialog mDateSuccessDialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_back_toast, null);
        TextView contentTv = view.findViewById(R.id.content_tv);
        Button sureBtn = view.findViewById(R.id.btn_sure);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        mDateSuccessDialog.setContentView(view);
        contentTv.setText(content);
        sureBtn.setText(btnSure);
        cancelBtn.setText(btnCancel);


        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDateSuccessDialog.dismiss();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(type)) {
                    RxBus.getDefault().post(new CommonEvent("放弃支付"));
                    // Started before the host finishes, so the new screen is launched while the
                    // calling activity is still alive.
                    context.startActivity(new Intent(context, SubscribeOrdelActivity2.class).putExtra("currentId", 1));
                }
                // Dismissed before the activity finishes so its window is removed first and not
                // leaked with the finished activity.
                mDateSuccessDialog.dismiss();
                ((Activity) context).finish();
            }
        });
        Window dialogWindow = mDateSuccessDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 86% of the display width, truncated by the int cast, e.g. 1080 px gives 928.8 and so
        // 928.
        lp.width = (int) (display.getWidth() * 0.86); //设置宽度

        dialogWindow.setAttributes(lp);
        // Not cancelable, so the back key and outside touches do nothing and the user must pick
        // one of the two buttons.
        mDateSuccessDialog.setCancelable(false);
        mDateSuccessDialog.show();
    }
}
