/*
 * Wraps a nullable list of CouponCenterBean entries, which defaults to null rather than an empty
 * list.
 */
package com.belsaren.bean.coupon

data class CouponCenterListBean(
    val list: List<CouponCenterBean>? = null
)
