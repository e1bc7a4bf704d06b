/*
 * Loads one car model by id through CarOrderApi and gives the unwrapped CarModelBean to a
 * CarModelDetailView. The observer is bound to the same view, and its base handleResponse runs
 * before the bean is forwarded.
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

import listeners.CarModelDetailView;

public class CarModelDetailPresenter extends BasePresenter<CarModelDetailView> {

    public CarModelDetailPresenter(CarModelDetailView carModelView) {
        super(carModelView);
    }

    /**
     * Although observeOn precedes subscribeOn, the call is subscribed on Schedulers.io() and
     * showCarModel runs on the Android main thread, because subscribeOn's position in the chain
     * does not matter.
     */
    public void loadCarModel(int carId) {
        // Each call starts its own request, so repeated calls deliver separately as each one
        // completes.
        RetrofitManager.getInstance().createService(CarOrderApi.class)
                .getCarModelData(carId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<CarModelBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<CarModelBean> carModelBaseNetResponse) {
                        super.handleResponse(carModelBaseNetResponse);
                        // A null wrapper skips the view callback entirely. A non-null wrapper
                        // whose data is null still reaches onModelLoaded with null, so the view
                        // must handle both no call and a null bean.
                        if (carModelBaseNetResponse != null) {
                            CarModelBean carModelBean = carModelBaseNetResponse.getData();
                            getUiInterface().onModelLoaded(carModelBean);
                        }
                    }
                });
    }
}
