/*
 * Holds mine-page parameter keys. CHICK_ONLINE_CUSTOMER_SERVICE carries the text
 * "click_online_service_page", so anything matching it must use that string.
 */
package com.belsaren.bean.rangersLog

class MineEventKey {
    companion object {
        const val LOGIN_REGISTRATION = "login_registration" //登录注册 [账号密码登录,验证码登录,微信登录]
        const val CHICK_ONLINE_CUSTOMER_SERVICE =
            "click_online_service_page" //点击在线客服[物流配送,保险相关,产品问题,活动购车,其他, ]

    }
}
