/*
 * Groups stateless helpers for toasts, network state, API response checks, pixel and screen sizes,
 * input validation, app version, calls, window dimming and URL parsing. Two pieces of static state
 * are shared: the single current toast and the server time offset. getTime follows server time
 * only after setTime has been given a server timestamp. Until then the offset is zero and getTime
 * returns local time.
 */
package com.ralmerex.owner.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ralmerex.owner.net.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 手机相关的工具方法：提示、网络、尺寸、版本、接口返回检查
 */
public class PhoneUtils {

    /**
     * 服务器时间与本机时间的差，毫秒
     */
    private static long timeOffset = 0;

    /**
     * 未登录或登录失效时接口返回的错误码
     */
    private static final int ERROR_CODE_NOT_LOGIN = 110;

    /**
     * Only one toast exists at a time, and a new message cancels any toast still showing.
     */
    private static Toast toast;

    public static void ShowToastMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Using the application context keeps the toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检查接口返回：成功返回 data 的字符串（没有 data 时为空串），失败提示 exp 并返回 null
     */
    public static String checkResponseFlag(Context context, String result) {
        // On success, data is returned even when it is empty, so callers tell success from failure
        // by null and not by emptiness.
        if (JsonUtil.getJsonValuesBoolean(result, "flag")) {
            String data = JsonUtil.getJsonValuesString(result, "data");
            return data == null ? "" : data;
        }
        ShowToastMessage(context, JsonUtil.getJsonValuesString(result, "exp"));
        return null;
    }

    /**
     * 检查需要登录的接口返回：成功返回 data 的字符串；未登录（errorCode 110）时提示 exp，其余失败交给调用方提示
     */
    public static String checkResponseFlagLogin(Activity activity, String result) {
        if (JsonUtil.getJsonValuesBoolean(result, "flag")) {
            String data = JsonUtil.getJsonValuesString(result, "data");
            return data == null ? "" : data;
        }
        // Only the not-logged-in code shows a toast here. Other failures return null without any
        // message.
        if (JsonUtil.getJsonValuesInt(result, "errorCode") == ERROR_CODE_NOT_LOGIN) {
            ShowToastMessage(activity, JsonUtil.getJsonValuesString(result, "exp"));
        }
        return null;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // The second digit must be 3 to 9, so "12345678901" fails while "13812345678" passes.
        return !TextUtils.isEmpty(mobiles) && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * 去掉 html 标签和空白实体
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks are removed first, together with their contents, so their code
        // text isn't left behind when the generic pattern strips only the tags.
        return htmlStr.replaceAll("<script[^>]*?>[\\s\\S]*?</script>", "")
                .replaceAll("<style[^>]*?>[\\s\\S]*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }

    public static int getPhoneWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 以服务器时间为准的当前时间，毫秒
     */
    public static long getTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * 记下服务器时间（毫秒字符串），之后 getTime 按它校正
     */
    public static void setTime(String serverTime) {
        try {
            // If the server sends 1000500 while the local clock reads 1000000, the offset becomes
            // 500 and getTime runs 500 ms ahead of local time. Input that isn't a whole number
            // resets the offset to zero.
            timeOffset = Long.parseLong(serverTime) - System.currentTimeMillis();
        } catch (NumberFormatException e) {
            timeOffset = 0;
        }
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing package gives "" here and 0 from getVersionCode.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 车架号校验：17 位，不含 I、O、Q，第 9 位为校验位
     */
    public static boolean checkVINisLegal(String vin) {
        if (vin == null) {
            return false;
        }
        // Letters are upper-cased first, so lowercase input can still pass the pattern.
        vin = vin.toUpperCase();
        // The pattern already excludes I, O and Q, so every letter that reaches the loop is found
        // in letters.
        if (!Pattern.matches("^[A-HJ-NPR-Z0-9]{17}$", vin)) {
            return false;
        }
        String letters = "ABCDEFGHJKLMNPRSTUVWXYZ";
        int[] letterValues = {1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 7, 9, 2, 3, 4, 5, 6, 7, 8, 9};
        int[] weights = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            // Digits count as themselves and letters take the value at the same index in the
            // paired table. Each value is multiplied by its position's weight. Position 9 has
            // weight 0, so the check character doesn't count toward its own sum.
            int value = Character.isDigit(c) ? c - '0' : letterValues[letters.indexOf(c)];
            sum += value * weights[i];
        }
        // The sum mod 11 gives the expected check character, with 10 written as X. A sum of 23
        // gives 1, and a sum of 32 gives 10, which becomes X.
        int check = sum % 11;
        char expected = check == 10 ? 'X' : (char) ('0' + check);
        return vin.charAt(8) == expected;
    }

    /**
     * 拨打电话：有拨号权限直接拨出，否则打开拨号盘
     */
    public static void checkCallPermission(Context context, String phone) {
        // ACTION_CALL needs the CALL_PHONE permission. Without it, the dialler opens with the
        // number filled in for the user to confirm.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag lets this start from any context, not only an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置窗口背景透明度，弹窗时变暗
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // A value of 1 leaves the window opaque. Lower values such as 0.5 make it partly
        // transparent.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 解析 url 中的参数，参数名统一转为小写
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null || !url.contains("?")) {
            return params;
        }
        // Everything after the first '?' is treated as the query, so a '#' fragment stays in the
        // last value.
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped. Values are not URL-decoded, and
            // a repeated name keeps its last value, so "a?ID=5&x&ID=7" gives {id=7}.
            if (index > 0) {
                params.put(pair.substring(0, index).toLowerCase(), pair.substring(index + 1));
            }
        }
        return params;
    }

    /**
     * 昵称长度限制
     */
    public static void userNameLengthContrl(Context context, EditText editText) {
        // Replaces any filters already on the field with a single 12-character limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }
}
