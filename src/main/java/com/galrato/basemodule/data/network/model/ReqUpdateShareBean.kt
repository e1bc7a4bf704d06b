/*
 * Pairs an id with a keyStatus, which is sent as a string here, unlike the Int in ReqShareBean.
 */
package com.galrato.basemodule.data.network.model

import com.google.gson.annotations.SerializedName

data class ReqUpdateShareBean(
        @SerializedName("id") val id: Int,
        @SerializedName("keyStatus") val keyStatus: String)
