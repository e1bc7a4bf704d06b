/*
 * Fetches the full list of car series, a request that takes no parameters, and hands the unwrapped
 * list to a CarSeriesView. The request runs on the io scheduler and delivers on the main thread.
 * BaseNetObserver's base handling runs first.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.CarOrderApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.car.CarSeriesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.CarSeriesView;

public class CarSeriesPresenter extends BasePresenter<CarSeriesView> {

    public CarSeriesPresenter(CarSeriesView carSeriesView) {
        super(carSeriesView);
    }

    /**
     * Network work runs on Schedulers.io(), and showCarSeries is invoked on the main thread because
     * observeOn follows subscribeOn.
     */
    public void loadCarSeries() {
        RetrofitManager.getInstance().createService(CarOrderApi.class)
                .getCarSeriesData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> carSeriesBeanBaseArrayResponse) {
                        super.handleResponse(carSeriesBeanBaseArrayResponse);
                        // Only the list inside the wrapper is passed on, so the view never sees
                        // the result flag. A null wrapper means no callback, while a null list is
                        // forwarded as null.
                        if (carSeriesBeanBaseArrayResponse != null) {
                            getUiInterface().onSeriesLoaded(carSeriesBeanBaseArrayResponse.getData());
                        }
                    }
                });
    }
}
