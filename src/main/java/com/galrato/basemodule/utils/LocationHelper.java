/*
 * Runs one-shot, high-accuracy AMap location fixes and turns each result into stored location
 * data. startLocation creates a fresh client per request; that client's listener forwards to the
 * shared locationListener and then destroys the client. A successful fix is saved as JSON in
 * AppSpState and passed to the registered callback. If the fix carries a city name, it also
 * triggers requestCityByName, whose server result is saved, passed to onCityResolved and broadcast
 * over RxBus. The singleton holds one callback field, so the latest registration receives the
 * results of every pending request.
 */
package com.galrato.basemodule.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.galrato.basemodule.api.CarCommunityApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.tencent.mars.xlog.Log;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.RxBusBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 位置工具助手
 **/
public class LocationHelper {

    private static LocationHelper instance;
    /**
     * The single shared callback; setLocationCallback replaces it. Both the location handler and
     * the city handler read it when a result arrives, not when the request was made.
     */
    private LocationCallback locationCallback;

    /**
     * Common handler for every fix. A null location is ignored, and a non-success error code is
     * only logged; neither case reaches the callback.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 将定位结果回传给外部方法赋值类型名称
                    double latitude = aMapLocation.getLatitude(); // 纬度
                    double longitude = aMapLocation.getLongitude(); // 经度
                    String city = aMapLocation.getCity(); // 获取当前城市信息
                    String province = aMapLocation.getProvince(); // 省份

                    MapLocationBean mapAddressBean = new MapLocationBean();

                    mapAddressBean.setCityCode(aMapLocation.getAdCode());
                    mapAddressBean.setInitLatitude(latitude);
                    mapAddressBean.setInitLongitude(longitude);
                    if (StringUtils.isNotBlank(province)) {
                        mapAddressBean.setProvinceName(province);
                    }

                    if (StringUtils.isNotBlank(city)) {
                        // 设置城市名称，并根据城市名称请求服务端的城市信息
                        mapAddressBean.setCityName(city);

                        // The city request runs asynchronously. Its result comes later through
                        // onCityResolved, separately from the onLocationReceived call made below
                        // in this same method.
                        requestCityByName(city);
                    }

                    // The location JSON is stored even when province or city is blank; those
                    // fields are then simply left unset in the bean.
                    String addMapAddressJsonType = new Gson().toJson(mapAddressBean);

                    AppSpState.getInstance().setAddMapAddressType(addMapAddressJsonType);

                    if (null != locationCallback) {
                        locationCallback.onLocationReceived(aMapLocation);
                    }
                } else {
                    // 如果定位失败，执行相关逻辑或提示
                    Log.d("MapViewModel", "AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        if (null == instance) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private void startLocation() {
        try {
            // A new client per call means overlapping locate calls run independent clients. Each
            // client releases itself after its single result.
            final AMapLocationClient locationClient = new AMapLocationClient(BaseApplication.getInstance());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The fix is forwarded first and the client is stopped and destroyed
                    // afterwards. Because setOnceLocation(true) is set below, no further result is
                    // expected from this client.
                    locationListener.onLocationChanged(aMapLocation);
                    // 单次定位结束后释放该客户端
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
            });

            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次
            locationClientOption.setOnceLocation(true);
            // 设置是否返回地址信息（逆地理编码）
            locationClientOption.setNeedAddress(true);
            locationClient.setLocationOption(locationClientOption);
            // 开始定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Failures while creating or starting the client are printed and swallowed. No
            // callback method is invoked, so the caller gets no result for that request.
            e.printStackTrace();
        }
    }

    public void requestCityByName(String city) {
        CarCommunityApi carCommunityApi = RetrofitManager.getInstance().createService(CarCommunityApi.class);
        // The request is subscribed on the IO scheduler and delivered on the main thread. Errors
        // are ignored. Only a response whose result flag is true and whose data is non-null
        // updates storage, notifies the callback and posts the RxBus event.
        carCommunityApi.getCityByCityName(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetResponse<CityNameBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNetResponse<CityNameBean> cityNameBeanBaseNetResponse) {
                        if (null != cityNameBeanBaseNetResponse) {
                            if (cityNameBeanBaseNetResponse.getResult()) {
                                CityNameBean cityNameBean = cityNameBeanBaseNetResponse.getData();
                                if (null != cityNameBean) {
                                    // 保存接口获取到的城市信息
                                    String cityNameJson = new Gson().toJson(cityNameBean);
                                    AppSpState.getInstance().setAppServerMapAddressType(cityNameJson);

                                    if (null != locationCallback) {
                                        locationCallback.onCityResolved(cityNameBean);
                                    }
                                    // 发送定位信息申请正确的通知
                                    RxBusBean busBean = new RxBusBean();
                                    // Subscribers recognise a resolved city by this message code.
                                    busBean.setMsgCode("event_get_positioning_successfully");
                                    RxBus.getInstance().post(busBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void locate() {
        startLocation();
    }

    public void locateWithCallback(LocationCallback callback) {
        // Location starts before the callback is stored, so a result that arrives in between goes
        // to the previous callback. Passing a null callback keeps the previous one.
        startLocation();
        if (null != callback) {
            setLocationCallback(callback);
        }
    }

    public void setLocationCallback(LocationCallback callback) {
        this.locationCallback = callback;
    }

    /**
     * onLocationReceived gets each successful raw fix. onCityResolved gets the server's city
     * record, but only when the city lookup succeeds.
     */
    public interface LocationCallback {
        void onCityResolved(CityNameBean cityBean);

        void onLocationReceived(AMapLocation location);
    }
}
