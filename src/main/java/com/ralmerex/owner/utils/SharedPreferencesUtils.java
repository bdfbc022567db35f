/*
 * Stores and reads typed values in one private preferences file named by Constants.APP_PREF,
 * always opened through the application context. The writer picks the editor method from the
 * runtime type of the value, and the reader picks the getter from the runtime type of the default,
 * so a key must be read with a default of the same type it was written with.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmerex.owner.application.CzyApplication;
import com.ralmerex.owner.global.Constants;

/**
 * SharedPreferences 存取：值的类型由默认值（或存入的值）决定
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Values of any other type, including Double, are stored as their toString() text. apply()
     * writes asynchronously, so the call returns before the value reaches disk.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * A String or null default falls through to getString; any other default type, such as a
     * Double, fails that cast with ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * Unlike the other methods, this uses CzyApplication.mContext, so that field must be set
     * before it is called.
     */
    public static void remove(String key) {
        getSp(CzyApplication.mContext).edit().remove(key).apply();
    }
}
