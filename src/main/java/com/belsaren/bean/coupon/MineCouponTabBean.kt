/*
 * Pairs a channel name with its channel type, both optional.
 */
package com.belsaren.bean.coupon

data class MineCouponTabBean(
    val channelName: String? = null,
    val channelType: Int? = null
)
