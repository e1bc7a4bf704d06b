/*
 * Requests the selectable options for a car identified by brand, type and model ids. It passes the
 * full BaseNetResponse to a CarOptionalView on the main thread after BaseNetObserver's base
 * handling.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.CarOrderApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSelectOptionalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.CarOptionalView;

public class CarOptionalPresenter extends BasePresenter<CarOptionalView> {

    public CarOptionalPresenter(CarOptionalView carOptionalView) {
        super(carOptionalView);
    }

    /**
     * The three ids are passed through unchecked in a single request. The wrapper reaches
     * onOptionalLoaded without a null or result check, so the view decides what a failed or empty
     * response means.
     */
    public void loadCarOptional(int brandId, int typeId, int modelId) {
        RetrofitManager.getInstance().createService(CarOrderApi.class)
                .getCarOptional(brandId, typeId, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<CarSelectOptionalBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<CarSelectOptionalBean> carSelectOptionalBeanBaseNetResponse) {
                        super.handleResponse(carSelectOptionalBeanBaseNetResponse);
                        getUiInterface().onOptionalLoaded(carSelectOptionalBeanBaseNetResponse);
                    }
                });
    }

}
