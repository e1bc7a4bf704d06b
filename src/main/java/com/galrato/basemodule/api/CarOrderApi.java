/*
 * Declares Retrofit GET calls for ordering a car: the series list, the styles of one series, and
 * optional extras.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarModelBean;
import com.belsaren.bean.car.CarSelectOptionalBean;
import com.belsaren.bean.car.CarSeriesBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarOrderApi {
    @GET("shop/car/getShopCarStyleList")
    Observable<BaseNetResponse<CarModelBean>> getCarModelData(@Query("carTypeId") int carTypeId);
    @GET("shop/car/getShopCarTypeList")
    Observable<BaseArrayResponse<CarSeriesBean>> getCarSeriesData();
    /**
     * The options depend on all three ids together: car type, style and colour.
     */
    @GET("shop/car/getCarTypeCustomizeProjectInfo")
    Observable<BaseNetResponse<CarSelectOptionalBean>> getCarOptional(@Query("carTypeId") int carTypeId,@Query("carStyleId") int carStyleId,@Query("colorId") int colorId);
}
