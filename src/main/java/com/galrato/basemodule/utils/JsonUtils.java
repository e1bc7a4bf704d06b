package com.galrato.basemodule.utils;

import java.util.List;
import java.util.Map;

/**
 * Reads values out of untyped JSON as Gson parses it into Object: objects come as Maps, arrays as
 * Lists and numbers as Doubles. A value of another shape reads as null (or the default).
 */
public class JsonUtils {

    public static Map getJsonObject(Object value) {
        return value instanceof Map ? (Map) value : null;
    }

    public static List getList(Object value) {
        return value instanceof List ? (List) value : null;
    }

    public static int getInt(Object value) {
        return getIntOrDefault(value, 0);
    }

    public static int getIntOrDefault(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
