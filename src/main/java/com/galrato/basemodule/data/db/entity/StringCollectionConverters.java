/*
 * Room type converters that store List<String> and Set<String> fields as JSON text with Gson, and
 * parse that text back, so either collection fits in one text column.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Set;

/**
 * 对特殊数据格式添加@TypeConverter注解，对数据格式进行转换
 */
public class StringCollectionConverters {
    /**
     * 将List<String>转换成String
     */
    @TypeConverter
    public static String serializeStringList(List<String> stringList) {
        Gson gson = new Gson();
        // A null list is written as the JSON text null, which parses back to null.
        return gson.toJson(stringList);
    }

    /**
     * 将Set<String>转换成String
     */
    @TypeConverter
    public static String serializeStringSet(Set<String> stringSet) {
        Gson gson = new Gson();
        return gson.toJson(stringSet);
    }

    /**
     * 解析String成List<String>
     */
    @TypeConverter
    public static List<String> parseStringList(String jsonString) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // list of String instead of an untyped list.
        return gson.fromJson(jsonString, new TypeToken<List<String>>(){}.getType());
    }

    /**
     * 解析String成Set<String>
     */
    @TypeConverter
    public static Set<String> parseStringSet(String jsonString) {
        Gson gson = new Gson();
        // Gson picks a Set implementation for the Set type, so duplicate strings in the stored
        // JSON collapse into one element.
        return gson.fromJson(jsonString, new TypeToken<Set<String>>(){}.getType());
    }


}
