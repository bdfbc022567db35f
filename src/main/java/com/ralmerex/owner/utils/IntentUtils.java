/*
 * Starts two actions from any Context: a phone call and a bulletin web page. onClickCallPhone
 * checks the number, asks for the call permission through Acp and, once it is granted, shows a
 * confirmation dialog whose positive button dials. startBulletin packs the session, the bound
 * store and the bulletin id into a request parameter, then opens the web view activity with it.
 */
package com.ralmerex.owner.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.widget.UniversalDialog;

import java.util.List;

public class IntentUtils {
    /**
     * 打电话
     *
     * @param content：上线文
     * @param phone：电话号码
     */
    public static void onClickCallPhone(final Context content, final String phone) {
        // An empty number stops here with a toast, so neither the permission prompt nor the dialog
        // appears.
        if (StringUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(content, "未获取到联系方式");
            return;
        }
        Acp.getInstance(content).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CALL_PHONE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The number is passed as the dialog title and is reused later as the
                        // number to dial.
                        ExitLoginDialog(content, phone, "呼叫", "取消");

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The toast lists the names of the denied permissions.
                        PhoneUtils.ShowToastMessage(content, permissions.toString() + "权限拒绝");
                    }
                });
    }


    private static void ExitLoginDialog(final Context content, final String title, String str1, String str2) {
        new UniversalDialog(content).builder()
                .setTitle(title)
                .setPositiveButton(str1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + title));
                        // The new-task flag lets the call start even when content is not an
                        // Activity, as Android requires for application contexts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        content.startActivity(intent);
                    }
                }).setNegativeButton(str2, new View.OnClickListener() {
            // Cancel has no action of its own.
            @Override
            public void onClick(View v) {

            }
        })
                .show();
    }

    public static void startBulletin(Context context, final String infoId) {
        WebViewRequestParam requestParam = new WebViewRequestParam("https://api.carcare.example/own/bulletin");
        requestParam.setRequestMethod(1);
        // The parameters form a query string. storeId is read from preferences under the current
        // account name followed by a fixed suffix and falls back to 0, so account abc with nothing
        // stored gives storeId=0.
        requestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(context).getSession() + "&storeId=" + SharedPreferencesUtils.getParam(context, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "&infoId=" + infoId);
        MyLog.e("hedepu", "session=" + UserHelper.getInstance().getSessionInfoModel(context).getSession() + "&storeId=" + SharedPreferencesUtils.getParam(context, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "&infoId=" + infoId);
        requestParam.setTitle("公告");
        Intent intent = new Intent(context, ProjectDetailsWebviewActivity.class);
        // The activity reads the request under this extra key, so the parameter object must be
        // Serializable or Parcelable for putExtra.
        intent.putExtra("czy_ownertransmission_content", requestParam);
        context.startActivity(intent);
    }
}
