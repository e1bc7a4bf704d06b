package com.galrato.basemodule.utils;

import com.belsaren.bean.base.CityNameBean;
import com.galrato.basemodule.api.CarCommunityApi;
import com.galrato.basemodule.netManager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks a city up by its name on the server (baseinfo/area/getCityByCityName).
 */
public class CityCodeResolver {
    private static final CityCodeResolver INSTANCE = new CityCodeResolver();

    public interface CityCodeCallback {
        /** The city found, or null when the name is unknown or the request failed. */
        void onCityResolved(CityNameBean cityInfo);
    }

    public static CityCodeResolver getInstance() {
        return INSTANCE;
    }

    public void resolveCityCode(String cityName, CityCodeCallback callback) {
        RetrofitManager.getInstance().createService(CarCommunityApi.class)
                .getCityByCityName(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onCityResolved(response != null && response.getResult() ? response.getData() : null),
                        error -> callback.onCityResolved(null));
    }
}
