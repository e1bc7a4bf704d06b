/*
 * Extra key telling a WebView screen how JavaScript detail data loads.
 */
package com.belsaren.bean.parameter

/**
 * WebView参数
 */
class WebParameter {

    companion object {

        // JS资料详情传值方式
        const val KEY_WEB_JS_DATA_VIEW_TYPE = "key_web_js_load_data_detail_view_type"

    }

}
