/*
 * Package names for three map apps and a shopping app.
 */
package com.belsaren.bean.parameter

/**
 * 第三方参数跳转
 */
class ExternalParameter {

    /**
     * Each value must match the app's Android package id exactly, or checks and launch requests by
     * package name will not find the app.
     */
    companion object {

        // 高德地图
        const val EXTERNAL_PACKAGE_NAME_GAODE_MAP_KEY = "com.autonavi.minimap"
        // 百度地图
        const val EXTERNAL_PACKAGE_NAME_BAIDU_MAP_KEY = "com.baidu.BaiduMap"
        // 腾讯地图
        const val EXTERNAL_PACKAGE_NAME_TENCENT_MAP_KEY = "com.tencent.map"

        // 淘宝
        const val EXTERNAL_APP_PACKAGE_NAME_TAO_BAO_KEY = "com.taobao.taobao"

    }

}
