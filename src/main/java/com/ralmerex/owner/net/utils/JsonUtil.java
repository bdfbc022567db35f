/*
 * Reads one typed value out of JSON object text with org.json, parsing the whole string again on
 * every call. Each getter swallows any exception, such as malformed JSON or a missing or
 * unconvertible key, and returns a fixed default instead: null, 0, false, 0.0 or 0L.
 */
package com.ralmerex.owner.net.utils;

import org.json.JSONObject;

public class JsonUtil {
    public static String getJsonValuesString(String jsonString, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String result = jsonObject.getString(key);

            // Null is returned only through the catch path, so a null result means the parse or
            // lookup failed.
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    public static int getJsonValuesInt(String jsonString, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A stored 0 and a failed read both yield 0, so callers cannot tell them apart.
            int result = jsonObject.getInt(key);
            return result;
        } catch (Exception e) {
        }
        return 0;
    }

    public static boolean getJsonValuesBoolean(String jsonStrng, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStrng);
            boolean result = jsonObject.getBoolean(key);
            return result;
        } catch (Exception e) {
        }
        return false;
    }

    public static double getJsonValuesDouble(String jsonStrng, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStrng);
            double result = jsonObject.getDouble(key);
            return result;
        } catch (Exception e) {
        }
        return 0;
    }

    public static long getJsonValuesLong(String jsonStrng, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStrng);
            long result = jsonObject.getLong(key);
            return result;
        } catch (Exception e) {
        }
        return 0;
    }

}
