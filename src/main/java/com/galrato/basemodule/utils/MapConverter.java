/*
 * Room type converter that parses a JSON object string into a Map<String, String> with Gson; only
 * this direction is provided here.
 */
package com.galrato.basemodule.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class MapConverter {
    @TypeConverter
    public static Map<String, String> jsonToMap(String json) {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
