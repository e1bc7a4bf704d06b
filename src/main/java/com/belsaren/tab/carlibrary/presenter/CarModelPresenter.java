/*
 * Fetches a car model by id from CarOrderApi and passes its data to a CarModelView. The request
 * and delivery path are the same as in the detail presenter; only the view interface differs.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.CarOrderApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarModelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.CarModelView;

public class CarModelPresenter extends BasePresenter<CarModelView> {

    public CarModelPresenter(CarModelView carModelView) {
        super(carModelView);
    }

    /**
     * observeOn comes before subscribeOn here. RxJava applies subscribeOn to the whole upstream
     * wherever it sits, so the request still runs on Schedulers.io() and results still arrive on
     * the main thread.
     */
    public void loadCarModel(int carId) {
        // A new service proxy is created on every call, and each call is an independent request
        // with its own observer.
        RetrofitManager.getInstance().createService(CarOrderApi.class)
                .getCarModelData(carId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<CarModelBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<CarModelBean> carModelBaseNetResponse) {
                        super.handleResponse(carModelBaseNetResponse);
                        // The result flag is not checked. A null wrapper means no callback, while
                        // a non-null wrapper with null data forwards null to onModelLoaded.
                        if (carModelBaseNetResponse != null) {
                            CarModelBean carModelBean = carModelBaseNetResponse.getData();
                            getUiInterface().onModelLoaded(carModelBean);
                        }
                    }
                });
    }
}
