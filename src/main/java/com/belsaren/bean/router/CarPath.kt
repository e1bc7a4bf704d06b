/*
 * Lists routes for the car module, each built as PATH_BASE_CAR_MAIN plus a leaf; for example,
 * PATH_CAR_BIND_ACTIVITY gives "/carModule/car_bind". The earlier leaves are lowercase snake case,
 * while the later ones reuse the constant's own name, so PATH_CAR_ADAS resolves to
 * "/carModule/PATH_CAR_ADAS". Anything targeting these routes must use that exact, case-sensitive
 * text.
 */
package com.belsaren.bean.router

class CarPath : BasePath() {
    companion object {
        /**
         * 车辆解绑页面
         */
        const val PATH_CAR_UNBIND_ACTIVITY = PATH_BASE_CAR_MAIN + "car_unbind"

        /**
         * 车辆绑定页面
         */
        const val PATH_CAR_BIND_ACTIVITY = PATH_BASE_CAR_MAIN + "car_bind"

        /**
         * 车辆扫码绑定详情
         */
        const val PATH_CAR_BIND_SCAN_QR_DETAIL_ACTIVITY =
            PATH_BASE_CAR_MAIN + "car_bind_scan_qr_detail"

        /**
         * 订单车辆列表
         */
        const val PATH_CAR_ORDER_VIEW_ACTIVITY = PATH_BASE_CAR_MAIN + "order_car_view"

        /**
         * 汽车订单首部通用页
         */
        const val PATH_CAR_ORDER_PREVIEW_TYPE = PATH_BASE_CAR_MAIN + "car_order_preview"

        /**
         * 小型车辆列表
         */
        const val PATH_CAR_SERVICE_SMALL_FRAGMENT_TYPE = PATH_BASE_CAR_MAIN + "service_small_fragment"

        /**
         * 车辆测试页面
         */
        const val PATH_CAR_TEST_ACTIVITY = PATH_BASE_CAR_MAIN + "car_test"

        /**
         * VR全景看车
         */
        const val PATH_VIRTUAL_TOURS_ACTIVITY = PATH_BASE_CAR_MAIN + "virtual_tours"
        /**
         * This constant has no doc of its own. Its leaf "virtual_tours_air" differs from
         * PATH_VIRTUAL_TOURS_ACTIVITY only by the suffix, which makes it a separate route,
         * "/carModule/virtual_tours_air".
         */
        const val PATH_VIRTUAL_TOURS_AIR_ACTIVITY = PATH_BASE_CAR_MAIN + "virtual_tours_air"

        /**
         * 北斗定位:
         */
        const val PATH_CAR_WEATHER = PATH_BASE_CAR_MAIN + "PATH_CAR_WEATHER"

        /**
         * 车辆商店
         */
        const val PATH_CAR_SHOP = PATH_BASE_CAR_MAIN + "PATH_CAR_SHOP"

        /**
         * ADAS市场:
         */
        const val PATH_CAR_ADAS = PATH_BASE_CAR_MAIN + "PATH_CAR_ADAS"

        /**
         * ADAS结果页面:
         */
        const val PATH_CAR_ADAS_RESULT = PATH_BASE_CAR_MAIN + "PATH_CAR_ADAS_RESULT"

        /**
         * ADAS购买页面:
         */
        const val PATH_CAR_ADAS_BUY = PATH_BASE_CAR_MAIN + "PATH_CAR_ADAS_BUY"
    }
}
