/*
 * Asks the server whether the current user owns a car. It records the answer in AppSpState, tells
 * the view, and posts an RxBus event on completion. The request runs on the io scheduler with
 * callbacks on the main thread and no loading indicator, and the Disposable is not kept.
 */
package com.galrato.module.main.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.BaseNetResponse;

import contract.CarOwnerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarOwnerPresenter extends BasePresenter<CarOwnerView> {

    public CarOwnerPresenter(CarOwnerView uiInterface) {
        super(uiInterface);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void checkCarOwner() {
        RetrofitManager.getInstance().createService(BaseApi.class)
                .getCheckCarOwner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> result) {
                        super.handleResponse(result);
                        // A null response is ignored, so the stored flag stays as it was and the
                        // view hears nothing.
                        if (result != null) {
                            // When the result flag is false, both the stored value and the view
                            // get false whatever the data field holds. For example, result false
                            // with data true still records false.
                            if (result.getResult()) {
                                AppSpState.getInstance().setUserCarOwner(result.getData());
                                getUiInterface().onCarOwnerChecked(result.getData());
                            } else {
                                AppSpState.getInstance().setUserCarOwner(false);
                                getUiInterface().onCarOwnerChecked(false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Posted only on completion, after handleResponse has stored the flag.
                        // RxJava never calls onComplete after onError, so a failed request posts
                        // no event.
                        RxBusEvents.getInstance().postUserIsCarOwner();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
