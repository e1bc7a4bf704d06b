/*
 * Gathers the string tags that a tab host and its child fragments use to find each bottom-tab
 * fragment, kept in a companion object so both sides read the same value without an instance.
 */
package com.belsaren.bean.constant

/**
 * 通用路由中需要使用的
 */
class ComConstants {

    companion object{
        /** tab主fragment中底部每一项Fragment的tag*/
        const val TAB_MINE_MAIN_FRAGMENT_ITEM_TAG              = "tab_mine_main_fragment_item_tag"
        const val TAB_CAR_MAIN_FRAGMENT_ITEM_TAG               = "tab_car_main_fragment_item_tag"
        const val TAB_MAIN_MALL_FRAGMENT_ITEM_TAG              = "tab_main_mall_fragment_item_tag"
        const val TAB_PARTNER_MAIN_FRAGMENT_ITEM_TAG           = "tab_partner_main_fragment_item_tag"
        /**
         * The value lacks the _tag suffix its neighbours carry.
         */
        const val TAB_FIND_MAIN_FRAGMENT_ITEM_TAG              = "tab_find_main_fragment_item"
        const val TAB_FIND_RECOMMEND_VIEW_ITEM_TAG             = "tab_find_recommend_view_item_tag"


    }

}
