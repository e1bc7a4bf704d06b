/*
 * Result codes are strings, compared against response code text, not numbers.
 */
package com.belsaren.bean.constant

/** 网络请求中根据具体的code手动做一些处理的code*/

class NetErrorCodeConstants {
    companion object{

        /** token过期了需要做的处理*/
        const val TOKEN_TIMEOUT         = "160023"
        /** 获取token失败需要做的处理*/
        const val TOKEN_FAIL            = "160019"


    }
}
