/*
 * Declares one Retrofit endpoint that pages activity records filtered by a city string, and
 * returns them as an RxJava Observable wrapped in BaseNetResponse.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableItemBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * No request is sent until the Observable is subscribed, and a null activityCity drops that query
 * parameter.
 */
public interface MovableApi {
    //我的动态
    @GET("dealer/activity/getDealerActivity")
    Observable<BaseNetResponse<MovableItemBean>> getMovableData(@Query("activityCity") String activityCity,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize
    );


}
