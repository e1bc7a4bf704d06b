/*
 * Holds the single mall route, "/mainMallShop/type_shop_view", for the column category screen.
 */
package com.belsaren.bean.router

class MallShopPath : BasePath() {
    companion object {
        /**
         * 商城首页栏目配置分类界面
         */
        const val PATH_MALL_SHOP_TYPE_ACTIVITY = PATH_BASE_MALL_SHOP + "type_shop_view"
    }
}
