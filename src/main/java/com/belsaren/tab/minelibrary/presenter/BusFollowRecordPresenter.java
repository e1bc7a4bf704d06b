/*
 * Serves an opportunity follow-up screen through one WorkFollowRecordCallback: header info, a
 * paged list of follow records, and a status update. Each method creates a WorkBusinessApi service
 * from the RetrofitManager singleton, fires one independent request, and reports back through its
 * own callback method. The calls may therefore be made in any order, and their results can arrive
 * in any order. subscribeOn still governs the upstream even where it is listed after observeOn, so
 * every request here runs on Schedulers.io() and every callback runs on the main thread.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.WorkFollowRecordCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusFollowRecordPresenter extends BasePresenter<WorkFollowRecordCallback> {
    public BusFollowRecordPresenter(WorkFollowRecordCallback uiInterface) {
        super(uiInterface);
    }

    public void loadBusHeadInfo(int opportunityId) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusHeadInfo(opportunityId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onTopHeadInfo(response);
                    }
                });
    }

    /**
     * Passes pageNo and pageSize straight to the API; this observer uses the one-argument
     * constructor, unlike the header call, which passes false.
     */
    public void loadBusFollowRecord(int opportunityId,int pageNo,int pageSize) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusFollowRecord(opportunityId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BaseFollowRecordBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<BaseFollowRecordBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onFollowRecord(response);
                    }
                });
    }

    public void updateBusOppStatus(int opptyId,int status){
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).updateBusOppStatus
                (opptyId,status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        // When result is true, the data Boolean is unboxed and passed on; any
                        // other result reports false, and a null response produces no callback at
                        // all.
                        if (response != null) {
                            if (response.getResult()) {
                                getUiInterface().onFollowStateChanged(response.getData().booleanValue());
                            } else {
                                getUiInterface().onFollowStateChanged(false);
                            }
                        }
                    }
                });
    }
}
