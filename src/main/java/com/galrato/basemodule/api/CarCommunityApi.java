/*
 * Declares Retrofit calls for car-related community data, a city lookup by name, car types, nearby
 * dealers and per-type ad config, each as an RxJava Observable.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.car.NearbyStoreBean;
import com.belsaren.bean.find.VehicleAdIdBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarCommunityApi {
    @GET("baseinfo/area/getCityByCityName")
    Observable<BaseNetResponse<CityNameBean>> getCityByCityName(@Query("cityName") String cityName);

    @GET("shop/car/carType/list")
    Observable<BaseArrayResponse<NoVehicleTabBean>> getCarTypeListData();

    /**
     * The HashMap is sent as the request body through Retrofit's converter, so its keys become the
     * body's field names.
     */
    @POST("dealer/nearbyDealerList")
    Observable<BaseArrayResponse<NearbyStoreBean>> getNearbyStore(@Body HashMap<String, Object> requestBody);

    @GET("shop/car/owner/config")
    Observable<BaseArrayResponse<VehicleAdIdBean>> getOwnerAdIdData(@Query("carTypeCode") String carTypeCode);


}
