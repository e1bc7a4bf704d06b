/*
 * Describes one issue condition of a coupon issue: its text, code, parse type, sort position and
 * channel type. Every field is nullable and defaults to null.
 */
package com.belsaren.bean.coupon

data class CouponUseConditionBean(
    val channelType: Int? = null,
    val couponIssueId: Int? = null,
    val createDate: Long? = null,
    val issueCondition: String? = null,
    val issueConditionCode: String? = null,
    val issueConditionParseType: Int? = null,
    val issueConditionSort: Int? = null
)
