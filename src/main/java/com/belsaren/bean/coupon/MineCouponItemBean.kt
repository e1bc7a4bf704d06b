/*
 * Carries the data for one coupon as a plain data class with no behaviour beyond what Kotlin
 * generates for data classes: equality, hashing, copy and toString over all fields.
 */
package com.belsaren.bean.coupon

/**
 * Every field but applicableDealerCount is nullable and defaults to null, so any subset may be
 * passed; applicableDealerCount defaults to 0 and is never null. Numeric and string forms of
 * amounts sit side by side, unsynchronised.
 */
data class MineCouponItemBean(

    val appCouponName: String? = null,
    val channelName: String? = null,
    val channelType: Int? = null,
    val couponCode: String? = null,
    val verificationQrCode: String? = null,
    val couponId: Int? = null,
    val couponStatus: Int? = null,
    val dealerName: String? = null,
    val discountAmount: Double? = null,
    val discountAmountStr: String? = null,
    val discountCondition: Double? = null,
    val discountConditionStr: String? = null,
    val discountDetail: String? = null,
    val discountType: Int? = null,
    val introduction: String? = null,
    val isNew: Int? = null,
    val isOverdueImmediately: Int? = null,
    val issueId: Int? = null,
    val issueType: Int? = null,
    val limitDesc: String? = null,
    val pChannelName: String? = null,
    val pChannelType: Int? = null,
    val useBeginTime: Long? = null,
    val useEndTime: Long? = null,
    val verificationCode: String? = null,
    val verificationTime: Long? = null,

    val applicableDealerCount : Long = 0



)
