/*
 * Wraps an Android Dialog inflated from a caller-supplied layout, which must contain views with
 * ids tv_msg, btn_cancel and btn_sure. The constructor builds the dialog and sizes it to 80% of
 * the default display width. Callers then chain setContent, setListener and show. The cancel
 * button dismisses the dialog, and the sure button does only what the listener given to
 * setListener does.
 */
package com.ralmerex.owner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;

public class DialogCall {
    private Display mDisplay;
    private Dialog mDialog;
    private View dialogView;
    private TextView tvMsg;
    private Button btnSure;

    public DialogCall(Context context, int layout) {
        // In a constructor both fields are still null, so this block and the next one always run.
        if (mDisplay == null) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(context.WINDOW_SERVICE);
            mDisplay = windowManager.getDefaultDisplay();
        }
        if (mDialog == null) {
            dialogView = LayoutInflater.from(context).inflate(layout, null);

            tvMsg = (TextView) dialogView.findViewById(R.id.tv_msg);

            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            btnSure = (Button) dialogView.findViewById(R.id.btn_sure);

            mDialog = new Dialog(context, R.style.AlertDialogStyle);
            mDialog.setContentView(dialogView);

            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With a display 1080 px wide, the dialog window becomes 864 px wide.
            lp.width = (int) (mDisplay.getWidth() * 0.8); // 宽度
            dialogWindow.setAttributes(lp);
        }

        // The dialog is built but not shown here; it appears only when show() is called.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public DialogCall dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        return this;
    }

    public DialogCall setContent(String msg) {
        // The dialog is dismissed before the message changes, so a visible dialog must be shown
        // again with show() after setContent.
        dismiss();
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
        return this;
    }

    /**
     * The listener replaces the sure button's click handling and does not dismiss the dialog
     * unless it calls dismiss() itself.
     */
    public DialogCall setListener(View.OnClickListener listener) {
        if (btnSure != null) {
            btnSure.setOnClickListener(listener);
        }
        return this;
    }

    public DialogCall show() {
        if (mDialog != null) {
            mDialog.show();
        }
        return this;
    }

}
