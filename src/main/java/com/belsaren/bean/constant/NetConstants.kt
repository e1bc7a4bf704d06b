/*
 * Holds the client id, salt and key strings as const values, so the compiler inlines them wherever
 * they are read.
 */
package com.belsaren.bean.constant

/**
 * 项目中网络请求中需要使用的一些常量
 */
class NetConstants {

    companion object{

        const val net_client_id                     = "YOUR_CLIENT_ID"

        const val net_client_salt                   = "YOUR_CLIENT_SALT"

         const val net_client_secretkey             = "YOUR_CLIENT_SECRET_KEY"

    }
}
