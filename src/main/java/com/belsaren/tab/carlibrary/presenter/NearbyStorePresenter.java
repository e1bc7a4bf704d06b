/*
 * Resolves a city by name and looks up nearby stores, both through CarCommunityApi, using the
 * AppSpState singleton as stored state. loadCityByName writes the resolved city into AppSpState as
 * JSON. loadNearbyStores reads a stored map location and a stored city from AppSpState and adds
 * them to the request parameters. Both observers are built with false as the second
 * BaseNetObserver argument.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.google.gson.Gson;
import com.galrato.basemodule.api.CarCommunityApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.car.NearbyStoreBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.NearbyStoreView;

import java.util.HashMap;

public class NearbyStorePresenter extends BasePresenter<NearbyStoreView> {

    public NearbyStorePresenter(NearbyStoreView nearbyStoreView) {
        super(nearbyStoreView);
    }

    public void loadCityByName(String cityName) {
        RetrofitManager.getInstance().createService(CarCommunityApi.class)
                .getCityByCityName(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<CityNameBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<CityNameBean> cityNameBeanBaseNetResponse) {
                        super.handleResponse(cityNameBeanBaseNetResponse);
                        // A null wrapper produces no callback. The cache write needs both a true
                        // result and non-null data. The view, however, is notified for any
                        // non-null wrapper, failed results included, so it must check getResult
                        // itself.
                        if (cityNameBeanBaseNetResponse != null) {
                            if (cityNameBeanBaseNetResponse.getResult()) {
                                CityNameBean cityNameBean = cityNameBeanBaseNetResponse.getData();
                                if (cityNameBean != null) {
                                    // Cache the resolved city as JSON
                                    AppSpState.getInstance().setAppServerMapAddressType(new Gson().toJson(cityNameBean));
                                }
                            }
                            getUiInterface().onCityNameLoaded(cityNameBeanBaseNetResponse);
                        }
                    }
                });
    }

    /**
     * The caller's map is changed in place. Latitude and longitude come from the stored map
     * location and cityId from the stored city, and each replaces any value the caller already put
     * under that key. If a stored value is null, its keys are not added, and the request goes out
     * with only the caller's entries plus whatever was found.
     */
    public void loadNearbyStores(HashMap<String, Object> params) {
        MapLocationBean mapLocationBean = AppSpState.getInstance().getAddMapAddress();
        CityNameBean cityNameBean = AppSpState.getInstance().getAppServerMapAddress();
        if (mapLocationBean != null) {
            params.put("latitude", mapLocationBean.getInitLatitude());
            params.put("longitude", mapLocationBean.getInitLongitude());
        }
        if (cityNameBean != null) {
            params.put("cityId", cityNameBean.getCityId());
        }
        RetrofitManager.getInstance().createService(CarCommunityApi.class)
                .getNearbyStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<NearbyStoreBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<NearbyStoreBean> nearbyStoreBeanBaseArrayResponse) {
                        super.handleResponse(nearbyStoreBeanBaseArrayResponse);
                        if (nearbyStoreBeanBaseArrayResponse != null) {
                            // Only the list is forwarded, without checking the result flag, so a
                            // null list can reach the view.
                            getUiInterface().onNearbyStoresLoaded(nearbyStoreBeanBaseArrayResponse.getData());
                        }
                    }
                });
    }
}
