/*
 * Holds parameter keys for top-banner, car-buying and nearby-dealer events. Each trailing comment
 * lists the values that key is expected to carry.
 */
package com.belsaren.bean.rangersLog

class NoVehicleEventKey {
    companion object {
        const val TOP_BANNER_FUNCTION = "top_banner_function" // 顶部banner功能[验车,维修,购车,咨询,搜索]
        const val BUY_CARS = "buy_cars" //购车[选品牌,看车型,价格配置]
        const val NEARBY_DEALER =
            "nearby_dealer" // 附近的经销商[进入列表,当前位置,查看全部,电话咨询,在线咨询]

    }
}
