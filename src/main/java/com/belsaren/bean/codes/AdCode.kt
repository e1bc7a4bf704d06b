/*
 * Groups integer codes for ad and content slots, read through the companion without an instance.
 * The values run 2 to 5 and 16 to 21, and no two are equal, so each slot keeps a distinct code.
 */
package com.belsaren.bean.codes

class AdCode {

    companion object {

        //首页图标模块 CODE
        const val REC_ICON_CATEGORY_ID = 2
        const val ICON_CAR_VEHICLE_ID = 3

        //发现奖励-商城
        const val AD_REWARD_SHOPPING_MALL_CODE = 4

        //发现详情页
        const val AD_POST_DETAIL_CODE = 5

        //内容长图 车主-积分权益
        const val AD_CAR_OWNER_YI_RIGHTS_CODE = 16

        //内容长图 车主-小雷达锁车政策
        const val AD_CAR_OWNER_SMALL_RADAR_CODE = 17

        //内容长图 车主-D180雷达锁车政策
        const val AD_CAR_OWNER_D180_RADAR_CODE = 18

        //欢迎页广告CODE
        const val AD_SPLASH_VIEW_AD_PAGE_CODE = 19

        //首页顶部轮播图CODE
        const val AD_HOME_TOP_BANNER_PAGE_CODE = 20

        //首页广告弹窗
        const val AD_HOME_PAGE_PAGE_CODE = 21

    }
}
