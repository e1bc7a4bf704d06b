/*
 * Declares Retrofit calls for app-wide data: a car-owner check, server time, the province and city
 * tree, and a version lookup by versionCode.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.AddressAllBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseApi {
    @POST("third/jmev/checkCarOwner")
    Observable<BaseNetResponse<Boolean>> getCheckCarOwner();

    @GET("timestamp")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<Object>> getServiceTimestamp();

    /**
     * Returns AddressAllBean directly, without the BaseNetResponse wrapper the other calls use.
     */
    @GET("baseinfo/area/provinceCitys")
    Observable<AddressAllBean> getBaseCity();

    @GET("baseinfo/setting/getAndroidVersionByVersionCode")
    Observable<BaseNetResponse<Version>> checkAppVersion(@Query("versionCode") int versionCode);
}
