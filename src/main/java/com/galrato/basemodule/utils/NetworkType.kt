/*
 * Maps connection kinds to the legacy ConnectivityManager type codes, with None using -1; fromType
 * turns any unrecognised code into None.
 */
package com.galrato.basemodule.utils

import android.net.ConnectivityManager

sealed class NetworkType(val type: Int) {

    object Cellular: NetworkType(ConnectivityManager.TYPE_MOBILE)
    object Wifi: NetworkType(ConnectivityManager.TYPE_WIFI)
    object None: NetworkType(-1)

    companion object {
        fun fromType(type:Int):NetworkType{
            return when(type){
                Cellular.type -> Cellular
                Wifi.type -> Wifi
                else -> None
            }
        }
    }
}
