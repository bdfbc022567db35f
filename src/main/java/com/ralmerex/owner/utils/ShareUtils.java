/*
 * Opens the share dialog for a link with a title, text and image, and reports the outcome on the
 * app's RxBus. showShare configures one OnekeyShare: the target platform, theme, per-platform
 * content tweaks, title, an image taken from a URL or a cached local file, and a copy-link entry.
 * Result callbacks hop to the main thread and post a ShareEvent whose type marks success, error or
 * cancel and whose platform tag comes from getType.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ralmerex.owner.R;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.ShareEvent;

import java.util.HashMap;

public class ShareUtils {

    public static void showShare(Context context, String platform, boolean showUI, final String shareUrl, final String title, final String text, String iconUrl, final String copy) {
        OnekeyShare oks = new OnekeyShare();
        // showUI为false时静默分享
        oks.setSilent(!showUI);
        // A platform is fixed on the share only when one is given; with null none is set.
        if (platform != null) {
            oks.setPlatform(platform);
            MyLog.e("yang", "platformToShare==" + platform);
        }
        OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
        oks.setTheme(theme);
        oks.setDialogMode();
        //禁用授权功能
        oks.disableSSOWhenAuthorize();

        //自定义分享回调方式
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                MyLog.e("yang", "platform.getName()==" + platform.getName());
                // For Sina Weibo, the link is appended to the text and the separate URL is
                // cleared, so the post carries the link inline. Other platforms keep the
                // parameters set below.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(title + shareUrl);
                    paramsToShare.setUrl(null);
                }
            }
        });
        // title标题
        if(text.equals("约惠双十一,养车狂欢节")){
            oks.setTitle("约惠双十一,养车狂欢节");
        }else {
            oks.setTitle(title);
        }
        // titleUrl标题跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(text);
        // imagePath是图片的本地路径
        if(android.text.TextUtils.isEmpty(iconUrl)) {
            String imagePath ;
            if(text.equals("约惠双十一,养车狂欢节")){
                 imagePath = Environment.getExternalStorageDirectory() + "/ownerCache/" + "owner_share_double11_icon.png";
            }else {
                 imagePath = Environment.getExternalStorageDirectory() + "/ownerCache/" + "owner_share_icon.png";
            }
            oks.setImagePath(imagePath);//确保SDcard下面存在此张图片
            MyLog.e("yang", "setImagePath=====" + imagePath);
        }else{
            oks.setImageUrl(iconUrl);
            MyLog.e("yang", "setImageUrl===" + iconUrl);
        }
        // url分享链接
        oks.setUrl(shareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
                // Each callback re-posts to the main looper, so the ShareEvent is built and posted
                // on the UI thread whatever thread delivered the result.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLog.e("yang", "platform==" + platform + "\n" + "onComplete");
                        // Events are posted only when the platform reports a valid client.
                        if (platform.isClientValid()) {
                            MyLog.e("yang", "1111111111-----------" + platform.getName());
                            ShareEvent shareEvent = new ShareEvent();
                            // Type 1 marks success. Only this event is posted under
                            // Constants.GOODS_SHARE_CODE, while the error and cancel events are
                            // posted without a code.
                            shareEvent.setType("1");
                            shareEvent.setPlatform(getType(platform));
                            RxBus.getDefault().post(Constants.GOODS_SHARE_CODE, shareEvent);
                        }
                    }
                });

            }

            @Override
            public void onError(final Platform platform, int action, Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLog.e("yang", "platform==" + platform + "\n" + "onError");
                        if (platform.isClientValid()) {
                            MyLog.e("yang", "22222222------------");
                            ShareEvent shareEvent = new ShareEvent();
                            // Type 2 marks an error.
                            shareEvent.setType("2");
                            shareEvent.setPlatform(getType(platform));
                            RxBus.getDefault().post(shareEvent);
                        }
                    }
                });
            }

            @Override
            public void onCancel(final Platform platform, int action) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLog.e("yang", "platform==" + platform + "\n" + "onCancel");
                        if (platform.isClientValid()) {
                            ShareEvent shareEvent = new ShareEvent();
                            // Type 3 marks a cancel.
                            shareEvent.setType("3");
                            shareEvent.setPlatform(getType(platform));
                            RxBus.getDefault().post(shareEvent);
                            MyLog.e("yang", "3333333-----");
                        }
                    }
                });
            }
        });
        // Adds a copy-link entry with the copy icon to the share dialog.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_copy),
                "复制链接", new View.OnClickListener() {
                    public void onClick(View v) {
                        // Storing the context here means InitKeyBoardContext.getContext will not
                        // throw afterwards. The copy argument, not shareUrl, is what goes to the
                        // clipboard.
                        InitKeyBoardContext.init(context);
                        ClipboardUtils.copyText(copy);
                        PhoneUtils.ShowToastMessage(context, "链接复制成功");
                    }
                });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Compares the platform name exactly, so case matters. Any name not listed, including a null
     * name, yields an empty string, and that is what ShareEvent then carries.
     */
    public static String getType(Platform platform) {
        if ("QQ".equals(platform.getName())) {
            return "qq";
        } else if ("QZone".equals(platform.getName())) {
            return "qqZone";
        } else if ("SinaWeibo".equals(platform.getName())) {
            return "weibo";
        } else if ("Wechat".equals(platform.getName())) {
            return "weChat";
        } else if ("WechatMoments".equals(platform.getName())) {
            return "weChatCircle";
        } else {
            return "";
        }
    }
}
