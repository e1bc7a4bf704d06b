/*
 * Fetches an opportunity's header info and its list of related records, reporting them to a
 * WorkRelationCallback. loadBusHeadInfo sends the header through onWorkTopHeadInfo rather than the
 * onTopHeadInfo used by the other presenters. loadBusRelationData returns a BaseArrayResponse of
 * WorkRelationBean to onWorkRelationList. The two requests are independent and may be issued in
 * either order, and each call starts a new request.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.WorkRelationCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusRelationPresenter extends BasePresenter<WorkRelationCallback> {

    public BusRelationPresenter(WorkRelationCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * subscribeOn listed after observeOn still moves the request to Schedulers.io(), with the
     * callback on the main thread. The observer receives false here, where the relation load
     * receives true.
     */
    public void loadBusHeadInfo(int opportunityId) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusHeadInfo(opportunityId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onWorkTopHeadInfo(response);
                    }
                });
    }

    /**
     * Passes a fixed true where other presenters pass isShowLoading. subscribeOn after observeOn
     * still runs the request on Schedulers.io().
     */
    public void loadBusRelationData(int opportunityId){
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusOppRelationData(opportunityId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseArrayResponse<WorkRelationBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseArrayResponse<WorkRelationBean> response) {
                        super.handleResponse(response);
                        // Forwards the array wrapper unchanged after super.handleResponse, leaving
                        // any empty-list handling to the callback.
                        getUiInterface().onWorkRelationList(response);
                    }
                });
    }
}
