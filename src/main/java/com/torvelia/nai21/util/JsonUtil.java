/*
 * Converts between JSON text and objects with one shared Gson instance. On bad input it returns
 * null or an empty list instead of throwing.
 */
package com.torvelia.nai21.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T Json2T(String json, Class<T> cls) {
        try {
            // Returns null for null input and when parsing fails.
            return json == null ? null : GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> Json2List(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) list.add(GSON.fromJson(e, cls));
        } catch (RuntimeException e) {
            // One element that fails to convert empties the whole list, so callers never get a
            // partial result. Null input or input that is not an array also gives an empty list.
            list.clear();
        }
        return list;
    }

    public static String Object2Json(Object o) {
        return GSON.toJson(o);
    }
}
