/*
 * Holds page-view event names, one for each screen: login main, password login, SMS login, car
 * buying, partner, mine and post detail. Every value starts with "browse_", which sets these apart
 * from the "click_" events.
 */
package com.belsaren.bean.rangersLog

class PreviewEventId {
    companion object {
        const val BROWSE_LOGIN_MAIN = "browse_login_main" // 浏览登录主页面
        const val BROWSE_LOGIN_PASSWORD = "browse_login_password" // 浏览密码登录页面
        const val BROWSE_LOGIN_SMS = "browse_login_sms" // 浏览短信登录页面
        const val BROWSE_BUY_CAR = "browse_buy_car" // 浏览购车页面
        const val BROWSE_PARTNER = "browse_partner" // 合作伙伴页面
        const val BROWSE_MINE = "browse_mine" // 我的页面
        const val BROWSE_POST_DETAIL = "browse_post_detail" // 帖子页面
    }
}
