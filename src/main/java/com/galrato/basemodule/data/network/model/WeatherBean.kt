/*
 * Serializable holders for a weather response: a status block, current readings in lives and
 * multi-day forecasts whose casts hold per-day values. Every field is a nullable String, so
 * numbers such as temperature must be parsed by callers.
 */
package com.galrato.basemodule.data.network.model

import java.io.Serializable

/**
 * Java serialization walks the whole object graph, so the nested Live, ForeCast and Cast types
 * also implement Serializable, and the list instances assigned here must be serializable too.
 */
class WeatherBean : Serializable {
    var status: String? = null
    var count: String? = null
    var info: String? = null
    var infocode: String? = null
    var festival: String? = null
    var lives: List<Live>? = null
    var forecasts: List<ForeCast>? = null

    class Live : Serializable {
        /**
         * province : 上海市
         * city : 徐汇区
         * adcode : 310104
         * weather : 阴
         * temperature : 28
         * winddirection : 西南
         * windpower : ≤3
         * humidity : 73
         */
        var province: String? = null
        var city: String? = null
        var adcode: String? = null
        var weather: String? = null
        /**
         * Kept as text, so a value like "28" needs conversion before any arithmetic.
         */
        var temperature : String? = null
        var winddirection : String? = null
        /**
         * Can hold non-numeric ranges such as "≤3", so it must not be parsed as a plain number.
         */
        var windpower : String? = null
        var humidity : String? = null
        var reporttime : String? = null
    }

    /**
     * One forecast per area; the per-day entries sit in casts and share the area's reporttime.
     */
    class ForeCast : Serializable {
        /**
         * province : 上海市
         * city : 徐汇区
         * adcode : 310104
         * casts : [{"week":"2","dayweather":"多云","nightweather":"阴","daytemp":"23","nighttemp":"21","daywind":"东南风","nightwind":"东南风","daypower":"1-3","nightpower":"1-3"}]
         */
        var province: String? = null
        var city: String? = null
        var adcode: String? = null
        var reporttime: String? = null
        /**
         * week : 2
         * dayweather : 多云
         * nightweather : 阴
         * daytemp : 23
         * nighttemp : 21
         * daywind : 东南风
         * nightwind : 东南风
         * daypower : 1-3
         * nightpower : 1-3
         */
        var casts : List<Cast>? = null

        /**
         * One day of a forecast, split into day and night values; daypower and nightpower are
         * ranges such as "1-3".
         */
        class Cast : Serializable {
            var date : String? = null
            var week : String? = null
            var dayweather : String? = null
            var nightweather : String? = null
            var daytemp : String? = null
            var nighttemp : String? = null
            var daywind : String? = null
            var nightwind : String? = null
            var daypower : String? = null
            var nightpower : String? = null
        }
    }
}
