/*
 * Room row holding a vehicle's configuration as a raw JSON array string in data, keyed by vin,
 * with updateTime defaulting to the creation moment. authMap is not persisted and is filled only
 * by parseAuthMap.
 */
package com.galrato.basemodule.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import cn.com.talvevo.mctk.common.util.date.DateUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "vehicle_config")
class VehicleConfigEntity(
    @PrimaryKey
    var vin: String = "",
    var data: String = "", //用户车辆配置，所有权鉴权信息
    @ColumnInfo(name = "update_time")
    var updateTime: String = DateUtil.formatMillisAsDateTime(System.currentTimeMillis())
) {
    @Ignore
    var authMap: MutableMap<String?, HashMap<String?, Any?>?> = mutableMapOf()

    @Ignore
    constructor() : this("", "", "")

    /**
     * 转换 jsonString 为 HashMap
     */
    private fun jsonToMap(content: String?): HashMap<String?, Any?>? {
        // Copies only the top-level keys, so nested objects and arrays stay as JSONObject or
        // JSONArray values. It returns null when content is not a JSON object.
        val jsonObject: JSONObject // 转化为 JSONObject
        return try {
            jsonObject = JSONObject(content)
            val keyIter = jsonObject.keys()
            var key: String?
            var value: Any?
            val valueMap = HashMap<String?, Any?>()
            while (keyIter.hasNext()) {
                key = keyIter.next()
                value = jsonObject[key]
                valueMap.put(key, value)
            }
            valueMap
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @Throws(JSONException::class)
    fun parseAuthMap(): MutableMap<String?, HashMap<String?, Any?>?> {
        // Throws JSONException when data is not a JSON array.
        val jsonArray = JSONArray(data)
        // authMap is reset first, so keys from an earlier parse do not survive.
        authMap = mutableMapOf()
        for (i in 0 until jsonArray.length()) {
            val jsonObject: JSONObject = jsonArray[i] as JSONObject
            // Every element needs an authKey or getString throws. For example,
            // [{"authKey":"a","x":1}] yields {"a": {"authKey":"a","x":1}}, and a repeated authKey
            // keeps the later element.
            val key = jsonObject.getString("authKey") // 拿到暗号，这是key
            authMap[key] = jsonToMap(jsonObject.toString())
        }
        return authMap
    }
}
