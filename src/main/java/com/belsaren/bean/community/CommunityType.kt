/*
 * Holds string type tags for four column layouts and two ad slots. Every value is its constant's
 * name in lower case, so all six differ and can serve as distinct keys.
 */
package com.belsaren.bean.community

class CommunityType {

    companion object {

        //纵向布局类型
        const val COLUMN_VERTICAL_SHOW_TYPE = "column_vertical_show_type"

        //横向布局类型
        const val COLUMN_HORIZONTAL_SHOW_TYPE = "column_horizontal_show_type"

        //投票布局类型
        const val COLUMN_VOTE_SHOW_TYPE = "column_vote_show_type"

        //横向话题布局类型
        const val COLUMN_TOPIC_SHOW_TYPE = "column_topic_show_type"

        //车辆广告
        const val COLUMN_CAR_VEHICLE_AD_TYPE = "column_car_vehicle_ad_type"

        //积分商城顶部广告
        const val COLUMN_INTEGRAL_MALL_TOP_AD_TYPE = "column_integral_mall_top_ad_type"

    }
}
