/*
 * Loads the list of car type tabs from CarCommunityApi and reports both outcomes through the
 * single showCarTypes method of a CarTypeView. Success passes the whole array response and failure
 * passes null.
 */
package com.belsaren.tab.carlibrary.presenter;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.CarCommunityApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.NoVehicleTabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.CarTypeView;

public class CarTypePresenter extends BasePresenter<CarTypeView> {

    public CarTypePresenter(CarTypeView carTypeView) {
        super(carTypeView);
    }

    public void loadCarTypes() {
        RetrofitManager.getInstance().createService(CarCommunityApi.class)
                .getCarTypeListData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<NoVehicleTabBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<NoVehicleTabBean> noVehicleTabBeanBaseArrayResponse) {
                        super.handleResponse(noVehicleTabBeanBaseArrayResponse);

                        // The wrapper is forwarded as received, with no null or result check.
                        getUiInterface().showCarTypes(noVehicleTabBeanBaseArrayResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Calling showCarTypes(null) after the base error handling means the view
                        // learns of failures through the same entry point as successes. It must
                        // therefore treat a null argument as a failed load.
                        getUiInterface().showCarTypes(null);
                    }
                });
    }
}
