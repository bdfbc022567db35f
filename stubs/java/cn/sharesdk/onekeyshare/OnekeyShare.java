// Stand-in for ShareSDK's OnekeyShare: a dialog offering the system share chooser (ACTION_SEND) and the app's own entry (copy link); the chooser tells which app was chosen, and only a chosen app counts as a share.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The platform name handed to the customize callback for the system chooser. */
    private static final String SYSTEM = "System";
    /** The broadcast by which the chooser tells which app it handed the share to, one per share. */
    private static final String CHOSEN = "cn.sharesdk.onekeyshare.CHOSEN.";
    /** The action reported to the callback for a share handed to the chosen app. */
    private static final int ACTION_CHOSEN = 100;
    private static int shares;

    private String title;
    private String text;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;
    private String customerLabel;
    private View.OnClickListener customerListener;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLabel = label;
        customerListener = listener;
    }

    public void show(final Context context) {
        String[] items = customerLabel == null ? new String[]{"分享到…"} : new String[]{"分享到…", customerLabel};
        new AlertDialog.Builder(context)
                .setTitle("分享")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            share(context);
                        } else if (customerListener != null) {
                            customerListener.onClick(null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setUrl(url);
        if (customizeCallback != null) {
            customizeCallback.onShare(new Platform(context, SYSTEM), params);
        }
        StringBuilder content = new StringBuilder();
        for (String part : new String[]{title, params.getText(), params.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(send, "分享到", chosen(context.getApplicationContext()));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * The sender the chooser fires with the app it hands the share to (EXTRA_CHOSEN_COMPONENT): that
     * share is complete. A chooser closed with no app chosen never fires it, and nothing is reported.
     */
    private IntentSender chosen(final Context app) {
        String action = CHOSEN + (++shares);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                app.unregisterReceiver(this);
                ComponentName target = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                if (target != null && callback != null) {
                    callback.onComplete(new Platform(app, target.getPackageName()), ACTION_CHOSEN, null);
                }
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        Intent report = new Intent(action).setPackage(app.getPackageName());
        return PendingIntent.getBroadcast(app, 0, report, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender();
    }
}
