/*
 * Fetches a WorkBenchBean through WorkApi.getUserClerk and hands it to a WorkBenchCallback via
 * onWorkBench. The request runs on Schedulers.io() and the callback on the main thread, and the
 * observer uses the one-argument constructor.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkBenchBean;

import app.callback.WorkBenchCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserClerkPresenter extends BasePresenter<WorkBenchCallback> {

    public UserClerkPresenter(WorkBenchCallback uiInterface) {
        super(uiInterface);
    }

    public void loadUserClerk(){
        RetrofitManager.getInstance().createService(WorkApi.class)
                .getUserClerk()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkBenchBean>>(getUiInterface()){
                    @Override
                    public void handleResponse(BaseNetResponse<WorkBenchBean> response) {
                        // This override calls onWorkBench without first calling
                        // super.handleResponse, so whatever the base handler does is skipped for
                        // this request.
                        getUiInterface().onWorkBench(response);
                    }
                });
    }
}
