/*
 * Fetches the list of all opportunity states and delivers it to an AllWorkStateCallback through
 * onAllWorkStates. The request takes no arguments, and its result is a BaseArrayResponse rather
 * than a BaseNetResponse, so the callback receives an array-shaped wrapper.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.work.AllWorkStateBean;

import app.callback.AllWorkStateCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusOppStatusPresenter extends BasePresenter<AllWorkStateCallback> {

    public BusOppStatusPresenter(AllWorkStateCallback uiInterface) {
        super(uiInterface);
    }

    public void loadBusOppStatus() {
        // Here subscribeOn comes before observeOn: the request runs on Schedulers.io() and
        // handleResponse runs on the main thread. false is the observer's second argument.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusOppStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<AllWorkStateBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<AllWorkStateBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onAllWorkStates(response);
                    }
                });
    }
}
