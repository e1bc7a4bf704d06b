/*
 * Declares Retrofit calls for signing in and out: an SMS code request, password, SMS-code and
 * flash login, the flash-login config, logout and a third-party login. Every call except
 * toJMEVLogin carries the httpHeaders: host_login header.
 */
package com.galrato.basemodule.api;

import com.galrato.basemodule.data.network.model.LoginBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.AuthLoginKeyBean;
import com.belsaren.bean.login.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {
    @GET("jmev/getLoginSmsCode")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<Boolean>> getSmsCode(@Query("mobile") String mobile);

    /**
     * Form fields come from the map; Retrofit rejects null keys or values in it.
     */
    @FormUrlEncoded
    @POST("jmev/ucenter/login")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<UserBean>> toPwdLogin(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("jmev/ucenter/quickLogin")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<UserBean>> toSmsLogin(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("jmev/ucenter/loginOut")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<Boolean>> toLoginOut(@FieldMap Map<String, String> param);
    @FormUrlEncoded
    @POST("jmev/ucenter/flashLogin")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<UserBean>> toAuthLogin(@FieldMap Map<String, String> param);

    @GET("jmev/ucenter/flashLogin/config")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<AuthLoginKeyBean>> getAuthLoginKey();
    /**
     * POST with no body or parameters, and the result is read as a LoginBean rather than a
     * UserBean.
     */
    @POST("third/jmev/login")
    Observable<BaseNetResponse<LoginBean>> toJMEVLogin();

}
