/*
 * Describes the partner-program HTTP calls for Retrofit to implement: a status check that returns
 * an Integer code, a join request that posts a raw body the caller builds, a summary fetch, and
 * three paged list fetches. Each method yields a cold Observable, so the request runs once per
 * subscription, and the caller unwraps BaseNetResponse itself.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mall.BaseMallShopBean;
import com.belsaren.bean.partner.OperatingProfitListBean;
import com.belsaren.bean.partner.OperatingProfitTopBean;
import com.belsaren.bean.partner.RewardShoppingMallListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getGoodsList and getMallGoodsList hit the same path. They differ only in the added
 * commodityClassifyId filter and in the bean the response is parsed into. pageNo and pageSize are
 * plain ints, so they are sent on every call.
 */
public interface PartnerApi {

    //判断是否是合伙人
    @GET("partner/checkPartnerStatus")
    Observable<BaseNetResponse<Integer>> hasJoinPartner();

    //成为合伙人
    @POST("partner/joinPartner/v2")
    Observable<BaseNetResponse<Boolean>> toJoinPartner(@Body RequestBody requestBody);


    //获取我的合伙人——top数据
    @GET("partner/userHomeData")
    Observable<BaseNetResponse<OperatingProfitTopBean>> getOperatingProfit();

    //获取我的合伙人——list项数据
    @GET("partner/appletPartnerActivityPage")
    Observable<BaseNetResponse<OperatingProfitListBean>> getOperatingProfitList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取奖励-商品列表
    @GET("ucenter/commodity/getAllCommodityList")
    Observable<BaseNetResponse<RewardShoppingMallListBean>> getGoodsList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取商城-商品列表
    @GET("ucenter/commodity/getAllCommodityList")
    Observable<BaseNetResponse<BaseMallShopBean>> getMallGoodsList(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("commodityClassifyId") int commodityClassifyId);
}
