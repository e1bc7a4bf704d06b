package com.belsaren.bean.community

//优惠券优惠方式
enum class CouponDiscountEnumType(var type: Int) {
    COUPON_DISCOUNT_FULL_SUBTRACTION_TYPE(1),//满减
    COUPON_DISCOUNT_SUBTRACT_TYPE(2),//立减
    COUPON_DISCOUNT_DISCOUNT_TYPE(3),//折扣
    COUPON_DISCOUNT_CONVERSION_TYPE(4)//兑换
}
