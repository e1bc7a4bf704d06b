package com.belsaren.bean.community

//优惠券渠道
enum class CouponEnumType(var type: Int) {
    /**
     * Channel numbers start at 3, so use type rather than ordinal, which starts at 0.
     */
    COUPON_CHANNEL_CAR(3),//整车
    COUPON_CHANNEL_SERVE(4),//新服务
    COUPON_CHANNEL_CONVERSION(5)//转化
}
