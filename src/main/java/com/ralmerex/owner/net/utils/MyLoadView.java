/*
 * Wraps a loading dialog built from a styled layout with a transparent window and a message
 * TextView. Both constructors build the dialog at once; the four-argument one also sets back-key
 * and outside-touch cancelling, while the two-argument one always allows back-key cancel.
 * ShowLoadView toggles the dialog, and setContent swaps the message and returns this for chaining.
 */
package com.ralmerex.owner.net.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralmerex.owner.R;

public class MyLoadView {
    private Dialog progressDialog;
    private Context mContext;
    private String mLoadingTip;
    private TextView tvcontent;
    private boolean isCancelable;

    public MyLoadView(Context context, String loadingTip) {
        this.mContext=context;
        this.mLoadingTip=loadingTip;
        progressDialog = new Dialog(mContext, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        // The layout must contain tv_loadingmsg, otherwise findViewById yields null and the
        // setText below throws.
        tvcontent = (TextView) progressDialog.findViewById(R.id.tv_loadingmsg);
        tvcontent.setText(mLoadingTip);

    }

    public MyLoadView(Context context, String loadingTip,boolean isCancelable,boolean canceledOnTouchOutside) {
        this.mContext=context;
        this.mLoadingTip=loadingTip;
        this.isCancelable=isCancelable;
        progressDialog = new Dialog(mContext, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.setCancelable(isCancelable);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        tvcontent = (TextView) progressDialog.findViewById(R.id.tv_loadingmsg);
        tvcontent.setText(mLoadingTip);

    }

    public void ShowLoadView() {
        // Calling this twice in a row hides the dialog on the second call; CancleLoadView only
        // ever hides.
        if (progressDialog.isShowing()) {//如果正在显示则关闭
            progressDialog.dismiss();
            return;
        } else {
            // Any exception thrown by show() is swallowed, leaving the dialog hidden.
            try {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The text is set before toggling, so it changes even when this call ends up dismissing the
     * dialog.
     */
    public void ShowLoadView(String content) {
        setContent(content);
        ShowLoadView();
    }

    /**
     * 动态调整加载提示语内容
     * @param content
     * @return
     */
    public MyLoadView setContent(String content){
        tvcontent.setText(content);
        return this;
    }

    public void CancleLoadView() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public boolean isShow(){
        if (progressDialog.isShowing()){
            return true;
        }
        return false;
    }
}
