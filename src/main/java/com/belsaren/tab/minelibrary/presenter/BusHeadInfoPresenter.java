/*
 * Loads the header info for one opportunity and hands it to a WorkTopHeadCallback. loadBusHeadInfo
 * gets the WorkBusinessApi service from the RetrofitManager singleton and subscribes with an
 * observer built with false as its second argument. After super.handleResponse it forwards the
 * response to onTopHeadInfo. Each call issues a fresh request, and nothing is kept between calls.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.WorkTopHeadCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusHeadInfoPresenter extends BasePresenter<WorkTopHeadCallback> {
    public BusHeadInfoPresenter(WorkTopHeadCallback uiInterface) {
        super(uiInterface);
    }

    public void loadBusHeadInfo(int opportunityId) {
        // subscribeOn placed after observeOn still affects the upstream, so the request runs on
        // Schedulers.io() and onTopHeadInfo is called on the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusHeadInfo(opportunityId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        // Receives the whole response wrapper, not only its data; nothing here
                        // inspects its result.
                        getUiInterface().onTopHeadInfo(response);
                    }
                });
    }
}
