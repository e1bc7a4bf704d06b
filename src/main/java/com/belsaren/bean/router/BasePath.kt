/*
 * Defines the group prefixes that the route constants in this package are built on. Each prefix
 * begins and ends with "/", so appending a bare leaf gives a two-segment path such as
 * "/mineModule/mine_about_activity".
 */
package com.belsaren.bean.router

/**
 * Left open so path holders can extend it and name these prefixes unqualified. Since they are
 * const, each use is inlined, so a changed prefix reaches other modules only after those modules
 * are recompiled.
 */
open class BasePath {
    companion object {
        /**
         * 通用路由
         */
        const val PATH_BASE_COM = "/common/"

        /**
         * 汽车tab主要页面
         */
        const val PATH_CAR_TAB_MAIN = "/carTabMain/"

        /**
         * 发现tab主要页面
         */
        const val PATH_FIND_TAB_MAIN = "/findTabMain/"

        /**
         * 登录模块
         */
        const val PATH_BASE_LOGIN = "/login/"

        /**
         * 我的模块
         */
        const val PATH_BASE_MINE = "/mineModule/"

        /**
         * 汽车模块
         */
        const val PATH_BASE_CAR_MAIN = "/carModule/"

        /**
         * 发现模块
         */
        const val PATH_BASE_FIND = "/findModule/"

        /**
         * 帖子模块
         */
        const val PATH_BASE_POST = "/postModule/"

        /**
         * 商城模块
         */
        const val PATH_BASE_MALL_SHOP = "/mainMallShop/"

        /**
         * 合作伙伴
         */
        const val PATH_BASE_PARTNER = "/partnerModule/"

        /**
         * 主模块
         */
        const val PATH_BASE_MAIN_MODULE = "/mainModule/"
    }
}
