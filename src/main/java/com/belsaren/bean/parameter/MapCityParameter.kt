/*
 * Fallback province, city and coordinates for map screens.
 */
package com.belsaren.bean.parameter

/**
 * 地图城市参数
 */
class MapCityParameter {

    companion object {
        // 省 -- 江西省
        const val MAP_PROVINCE_DEFAULT_NAME = "江西省"
        // 默认的市名 --- 南昌市
        const val MAP_CITY_DEFAULT_NAME = "南昌市"
        // 经纬度
        const val MAP_CITY_DEFAULT_LONGITUDE = 115.892151
        /**
         * Both are decimal degrees; positive means north latitude and east longitude.
         */
        const val MAP_CITY_DEFAULT_LATITUDE = 28.676493
    }

}
