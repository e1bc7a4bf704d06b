/*
 * Defines a local header key and its value selecting the login host.
 */
package com.belsaren.bean.constant

class HeadersConstant {
    companion object{
        /** 请求头中本地的key*/
        //本地要获取展示什么样的host
        const val HTTP_HEADERS_LOCAL_KEY = "httpHeaders"
        //登录获取
        const val HTTP_HOST_LOGIN_VALUE = "host_login"
    }

}
