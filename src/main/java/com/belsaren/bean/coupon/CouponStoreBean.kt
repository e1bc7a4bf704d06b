/*
 * Holds one dealer's identifier, names, address and coordinates, plus two distance values; every
 * field is nullable and defaults to null.
 */
package com.belsaren.bean.coupon

data class CouponStoreBean(
    val dealerAddress: String? = null,
    val dealerFullname: String? = null,
    val dealerId: Int? = null,
    val dealerName: String? = null,
    val dealerShortName: String? = null,
    val distance: Double? = null,
    val distanceSort: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
