/*
 * Gson-mapped share request. The four constructor values are required, and the remaining keys
 * carry defaults.
 */
package com.galrato.basemodule.data.network.model

import com.google.gson.annotations.SerializedName

data class ReqShareBean(
        @SerializedName("mobile") val mobile: String,
        @SerializedName("vin") val vin: String,
        @SerializedName("shareMobile") val shareMobile: String,
        @SerializedName("remark") val remark: String){
    /**
     * These are declared in the class body, so they are left out of equals, hashCode, toString and
     * copy, and copy() resets endTime, startTime, keyStatus and shareType to their defaults.
     */
    @SerializedName("operType") val operType: Int = 2
    @SerializedName("keyName") val keyName: String = ""
    /**
     * Timestamps stay 0 unless set after construction.
     */
    @SerializedName("endTime") var endTime : Long = 0L
    @SerializedName("startTime") var startTime : Long = 0L
    @SerializedName("keyStatus") var keyStatus : Int = 4
    @SerializedName("shareType") var shareType : Int = 1
}
