/*
 * Keys telling a coupon screen whether it came from mine or history.
 */
package com.belsaren.bean.constant

object CouponConstants {
    const val KEY_SOURCE_MINE_COUPON_CODE       = "key_source_mine_coupon_code"
    const val KEY_SOURCE_HISTORY_COUPON_CODE    = "key_source_history_coupon_code"
}
