/*
 * Wraps a nullable list of MineCouponItemBean entries, which defaults to null rather than an empty
 * list.
 */
package com.belsaren.bean.coupon

data class MineCouponBean(
    val list: List<MineCouponItemBean>? = null
)
