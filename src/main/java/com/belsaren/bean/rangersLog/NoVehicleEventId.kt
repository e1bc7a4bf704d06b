/*
 * Holds click event names for the car tab's top banner, for dealer entries and for online
 * ordering.
 */
package com.belsaren.bean.rangersLog

class NoVehicleEventId {
    companion object {
        const val CLICK_CAR_TOP_BANNER = "click_car_top_banner" //点击汽车顶部banner
        const val CLICK_DEALER = "click_dealer" //点击经销商
        const val CLICK_UNDER_THE_ORDER = "click_under_the_order" // 点击在线下单
    }
}
