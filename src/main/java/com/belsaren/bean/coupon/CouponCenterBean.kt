/*
 * Holds one coupon entry as plain data: its name and discount figures, the issuing channel and
 * dealer, contact phones, the claim and use time windows, issue totals and the current user's
 * counts, plus a list of use conditions. Every property is nullable and defaults to null, so any
 * field can be left out.
 */
package com.belsaren.bean.coupon

/**
 * As a data class, two instances with equal values in every property compare equal and share a
 * hash code, and copy() can change single fields. No checks run here, so readers must handle nulls
 * and must not assume that begin times precede end times.
 */
data class CouponCenterBean(
        val appCouponName: String? = null,
        val channelName: String? = null,
        val channelType: Int? = null,
        val dealerAddress: String? = null,
        val dealerId: Int? = null,
        val dealerName: String? = null,
        val discountAmount: Double? = null,
        val discountAmountStr: String? = null,
        val discountCondition: Double? = null,
        val discountConditionStr: String? = null,
        val discountDetail: String? = null,
        val discountType: Int? = null,
        val introduction: String? = null, //简介
        val isReceive: Int? = null,
        val issueCode: String? = null, //抵用券代码
        val issueId: Int? = null, //id
        val issueType: Int? = null,
        val issueStatus: Int? = null,
        val obtainAmount: Int? = null, //发行总数
        val obtainBeginTime: Long? = null,
        val obtainEndTime: Long? = null,
        val pChannelName: String? = null,
        val pChannelType: Int? = null,
        val remainAmount: Int? = null, //剩余数量
        val rescuePhone: String? = null,
        val salesPhone: String? = null,
        val servicePhone: String? = null,
        val useBeginTime: Long? = null, //使用时间段的开始时间
        val useCondition: List<CouponUseConditionBean>? = null,
        val useEndTime: Long? = null, //使用时间段的结束时间
        val userAlreadyHoldAmount: Int? = null, //当前用户已经持有的张数
        val userAlreadyObtainAmount: Int? = null, //当前用户已经获得到的本活动的张数
        val userHoldAmount: Int? = null,
        val userObtainAmount: Int? = null //当前用户领取本张的限制张数
)
