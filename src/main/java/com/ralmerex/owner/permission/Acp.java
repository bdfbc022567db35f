/*
 * Checks each permission against the given context, then either answers at once or adds a headless
 * RequestFragment to the activity found by unwrapping the context. The fragment asks the system in
 * onCreate, and on the result it removes itself and reports to the listener. The singleton is
 * replaced whenever a different context is passed, so requests always run against the latest
 * caller's context.
 */
package com.ralmerex.owner.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。已全部授予时直接回调 onGranted；否则在 context 所属的 Activity 上
 * 通过一个不可见的 Fragment 向系统申请，结果回调 onGranted 或 onDenied（被拒绝的权限）。
 * context 不属于任何 Activity 时无法弹出申请，未授予的权限按被拒绝回调。
 */
public class Acp {
    private static final String FRAGMENT_TAG = "com.ralmerex.owner.permission.Acp";
    private static Acp mInstance;
    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    /**
     * 每次以传入的 context 为准
     */
    public static synchronized Acp getInstance(Context context) {
        // Contexts are compared by identity, so a different context object, even one from the same
        // activity, creates a new instance.
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new Acp(context);
        }
        return mInstance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            // Example: with CAMERA granted and LOCATION not, only LOCATION goes into denied and is
            // later requested.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty list, including the empty array AcpOptions holds by default, means onGranted is
        // called right away.
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        Activity activity = findActivity(mContext);
        // Below API 23 there is no runtime request, so permissions that are still not granted are
        // reported as denied.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onDenied(denied);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.setRequest(denied.toArray(new String[denied.size()]), listener);
        // commitAllowingStateLoss lets the add go ahead even after the activity has saved its
        // state; the fragment's onCreate then starts the request.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext through each ContextWrapper until an Activity is found. A chain
        // that reaches a context that is not a ContextWrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 只负责申请权限并转交结果，结果回来后移除自己
     */
    public static class RequestFragment extends Fragment {
        /**
         * Checked in onRequestPermissionsResult so that results carrying any other request code
         * are ignored.
         */
        private static final int REQUEST_CODE = 0x41;
        private String[] permissions;
        private AcpListener listener;

        /**
         * Called before the fragment is added. These fields are not saved, so a fragment recreated
         * by the system has them null.
         */
        void setRequest(String[] permissions, AcpListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 重建后已没有待回调的申请
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The Fragment's own requestPermissions sends the result back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // An index with no grant result counts as denied; with 2 permissions and 1 result,
                // the second is denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length == 0) {
                // 申请被中断时没有结果，按全部拒绝处理
                for (String permission : this.permissions) {
                    denied.add(permission);
                }
            }
            // The listener is cleared before it is called, so a repeated result reports nothing.
            // The fragment also removes itself before reporting.
            AcpListener resultListener = listener;
            listener = null;
            // getFragmentManager is null once the fragment is detached, so removal is skipped
            // then.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (resultListener != null) {
                if (denied.isEmpty()) {
                    resultListener.onGranted();
                } else {
                    resultListener.onDenied(denied);
                }
            }
        }
    }
}
