/*
 * Holds the ARouter extra key for a car order's type and the three string values that can be
 * passed under it.
 */
package com.belsaren.bean.parameter

/**
 * 汽车订单参数
 */
class CarParameter {

    /**
     * Values are compared as exact strings, so senders and receivers should both use these
     * constants.
     */
    companion object {

        // arouter参数 -- 汽车订单的类型
        const val KEY_CAR_ORDER_TYPE = "key_car_order_type"

        // 汽车订单类型
        const val TYPE_YI_CAR_ORDER = "type_yi_car_order"
        // 汽车订单类型
        const val TYPE_D_180_ORDER = "type_d_180_order"
        // 汽车订单类型
        const val TYPE_SMALL_RADAR_ORDER = "type_small_radar_order"

    }

}
