/*
 * Collects routes for app-wide screens that span several groups: the agreement view in the main
 * module, the login flow, the shared web views, and the car and discover tab fragments. Because
 * AppPath is an object, its constants are read as AppPath.X with no instance. For example,
 * PATH_LOGIN_ACTIVITY becomes "/login/login_main_activity".
 */
package com.belsaren.bean.router

/**
 * Inheriting BasePath lets each value name a prefix unqualified. The tab fragments use
 * "/carTabMain/" and "/findTabMain/", not "/carModule/" or "/findModule/", so they sit in groups
 * separate from the CarPath and FindPath routes.
 */
object AppPath : BasePath() {
    /**
     * app 启动服务协议和隐私弹窗视图
     */
    const val PATH_APP_START_USER_AGREE_VIEW = PATH_BASE_MAIN_MODULE + "user_agree_view"

    /**
     * 登录
     */
    const val PATH_LOGIN_ACTIVITY = PATH_BASE_LOGIN + "login_main_activity"

    /**
     * 设置新密码
     */
    const val PATH_PASSWORD_SET_ACTIVITY = PATH_BASE_LOGIN + "login_setpwd_activity"

    /**
     * 忘记密码
     */
    const val PATH_PASSWORD_FORGET_ACTIVITY = PATH_BASE_LOGIN + "login_forgetpwd_activity"

    /**
     * 验证码登录
     */
    const val PATH_CAPTCHA_LOGIN_ACTIVITY = PATH_BASE_LOGIN + "login_captcha_activity"

    /**
     * 基础的 web9x 链接加载界面
     */
    const val PATH_BASE_WEB_JS_LOAD_VIEW = PATH_BASE_COM + "path_base_web_js_load_view"

    /**
     * webview X5 提供页面加载
     */
    const val NORMAL_WEBVIEWX5_ACTIVITY = PATH_BASE_COM + "normalWebviewx5Load_activity"

    /**
     * 项目通用协议webview x5
     */
    const val WEBVIEWX5_ACTIVITY = PATH_BASE_COM + "webviewx5Load_activity"

    /**
     * 汽车 tab 界面
     */
    const val PATH_TAB_CAR_VIEW_FRAGMENT = PATH_CAR_TAB_MAIN + "tab_car_view_fragment"

    /**
     * 发现 tab 界面
     */
    const val PATH_TAB_FIND_VIEW_FRAGMENT = PATH_FIND_TAB_MAIN + "tab_find_view_fragment"

    /**
     * 在线客服页面
     */
    const val WEB_ONLINE_CUSTOMER_VIEW_ACTIVITY = PATH_BASE_COM + "web_online_customer_view_activity"
}
