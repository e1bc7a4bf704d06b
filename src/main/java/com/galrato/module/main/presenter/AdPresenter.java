/*
 * Runs two network requests for the ad screen through Retrofit services from RetrofitManager. Each
 * runs on the io scheduler and delivers results on the Android main thread. loadAds fetches
 * start-page ads and reports to the view from both handleResponse and onError. syncServiceTime
 * fetches the server timestamp and stores it in AppSpState without telling the view. Neither call
 * keeps its Disposable.
 */
package com.galrato.module.main.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;

import contract.AdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdPresenter extends BasePresenter<AdView> {

    public AdPresenter(AdView uiInterface) {
        super(uiInterface);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void loadAds(boolean showLoading) {
        // showLoading goes straight to BaseNetObserver. syncServiceTime instead uses the
        // constructor that takes only the view.
        RetrofitManager.getInstance().createService(AdPagerApi.class).getArrayAdPageView(19)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(), showLoading) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The view gets null after the base class has handled the error, so
                        // onStartPageAdResult must treat null as the failure case.
                        getUiInterface().onStartPageAdResult(null);
                    }

                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> result) {
                        super.handleResponse(result);
                        // Runs after the base handling, and the view receives the whole response
                        // wrapper, not just the list.
                        getUiInterface().onStartPageAdResult(result);
                    }
                });
    }

    /**
     * Fetches the server time and stores it.
     */
    public void syncServiceTime() {
        RetrofitManager.getInstance().createService(BaseApi.class)
                .getServiceTimestamp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(getUiInterface()) {

                    @Override
                    public void handleResponse(BaseNetResponse<Object> result) {
                        // The server timestamp goes to AppSpState as read. This override does not
                        // call super.handleResponse, unlike the one in loadAds.
                        final long serviceTimeMillis = result.getSystemTimeMillis();
                        AppSpState.getInstance().setServerTimeDifference(serviceTimeMillis);

                    }
                });
    }
}
