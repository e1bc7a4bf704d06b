/*
 * Declares three workbench calls: listing bound car series, updating one record from a parameter
 * map, and loading the main workbench data.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.car.CarSeriesBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * updateOneRecord posts to lead/updateUserOne, the same path WorkThreadApi uses with a raw
 * RequestBody. Here the map is serialized by the converter instead.
 */
public interface WorkApi {

    //获取绑定的车型
    @GET("lead/car/serial/list")
    Observable<BaseArrayResponse<CarSeriesBean>> getUSerAuthCarTypes();

   //更新某个的数据信息
    @POST("lead/updateUserOne")
    Observable<BaseNetResponse<Boolean>> updateOneRecord(
            @Body HashMap<String, Object> jsonParams);

    //获取工作台数据主界面数据
    @GET("account/user/getUserClerk")
    Observable<BaseNetResponse<WorkBenchBean>> getUserClerk();

   
}
