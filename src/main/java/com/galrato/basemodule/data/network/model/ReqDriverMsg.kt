/*
 * Carries a VIN and start and end times, all as non-null strings.
 */
package com.galrato.basemodule.data.network.model

data class ReqDriverMsg(val vin:String,val startTime:String,val endTime:String)
