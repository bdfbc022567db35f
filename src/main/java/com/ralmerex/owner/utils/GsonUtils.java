/*
 * Converts objects to JSON and back with one shared Gson instance, and reports any parse failure
 * as null instead of an exception.
 */
package com.ralmerex.owner.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换：解析失败时返回 null
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same behaviour as getBean under a second name.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return getBean(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            // The whole input must be a JSON array. An object or malformed text throws and yields
            // null, while "[]" yields an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                // If any element doesn't fit cls, the partial list is dropped and null is
                // returned.
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }
}
