/*
 * Fetches one opportunity's detail record over the network and hands it to a
 * BusInformationCallback. loadBusDetail builds the WorkBusinessApi service from the shared
 * RetrofitManager instance and runs the request on the io scheduler. It observes on the Android
 * main thread, and the observer forwards each response to onBusInformation after the base
 * handling.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BusInformationBean;

import app.callback.BusInformationCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusDetailPresenter extends BasePresenter<BusInformationCallback> {

    public BusDetailPresenter(BusInformationCallback uiInterface) {
        super(uiInterface);
    }

    public void loadBusDetail(int opportunityId) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusDetailData(opportunityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusInformationBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusInformationBean> response) {
                        super.handleResponse(response);
                        // Runs after super.handleResponse, so the UI sees the response only once
                        // the base observer's own handling has finished.
                        getUiInterface().onBusInformation(response);
                    }
                });
    }
}
