package com.galrato.basemodule.api

import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.coupon.CouponCenterListBean
import com.belsaren.bean.coupon.CouponStoreBean
import com.belsaren.bean.coupon.MineCouponBean
import com.belsaren.bean.coupon.MineCouponTabBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for coupon endpoints; each call wraps the response envelope in Observable. Paths
 * without a leading slash resolve under the base URL's path, while the dealer lookup path starts
 * with a slash and so resolves from the host root.
 */
interface CouponApi {
    /**
     * 优惠券中心列表
     */
    @POST("coupon/obtain/center/list")
    fun getCouponCenterList(@Body body: RequestBody): Observable<BaseNetResponse<CouponCenterListBean>>

    /**
     * 领取优惠券
     */
    @POST("coupon/user/obtain")
    fun getUserCouponObtain(@Body body: RequestBody): Observable<BaseNetResponse<Boolean>>

    /**
     * 我的优惠券筛选渠道
     */
    @GET("coupon/channel")
    fun getMineCouponTab(): Observable<BaseArrayResponse<MineCouponTabBean>>

    /**
     * 我的优惠券列表
     */
    @POST("coupon/user/list")
    fun getUserCouponList(@Body body: RequestBody): Observable<BaseNetResponse<MineCouponBean>>

    /**
     * 我的历史优惠券列表
     */
    @POST("coupon/user/history/list")
    fun getUserHistoryCouponList(@Body body: RequestBody): Observable<BaseNetResponse<MineCouponBean>>

    /**
     * 查询可选经销商
     */
    @POST("/coupon/getValidDealers")
    fun getCouponStoreDealers(@Body body: RequestBody): Observable<BaseArrayResponse<CouponStoreBean>>
}
