package com.galrato.basemodule.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values out of an untyped response body (Gson's maps, lists and numbers) without casts
 * that can fail: a value of another type gives an empty map or list, an empty string, or null.
 */
public class SafeUtils {

    public static Map<Object, Object> getSafeMap(Object value) {
        return getSafeHashMap(value);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<Object, Object> getSafeHashMap(Object value) {
        return value instanceof Map ? new HashMap<>((Map<Object, Object>) value) : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getSafeList(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    public static String getSafeString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Gson reads every number as a double: 12.0 gives 12. Text is parsed; anything else gives null. */
    public static Integer getSafeInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
