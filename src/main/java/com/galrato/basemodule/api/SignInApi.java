/*
 * Declares the sign-in calls: a POST with no body that records a sign-in, a log fetch for one
 * month, and a fetch of the consecutive-count summary.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.SignInListBean;
import com.belsaren.bean.mine.SignInRewardListBean;
import com.belsaren.bean.mine.ToSignInBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The month string is sent as given, so its format is up to the caller, and a null value omits the
 * parameter.
 */
public interface SignInApi {

    //签到
    @POST("account/sign/signIn")
    Observable<BaseNetResponse<ToSignInBean>> toSignIn();

    //获取签到日志
    @GET("account/sign/getSignInfoByMonth")
    Observable<BaseNetResponse<SignInListBean>> getSignInfoByMonth(@Query("month") String month);

    //统计用户本月累计连续签到天数接口
    @GET("account/sign/getContinuousSignCount")
    Observable<BaseNetResponse<SignInRewardListBean>> getContinuousSignCount();

}
