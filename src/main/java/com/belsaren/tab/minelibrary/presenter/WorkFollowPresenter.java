/*
 * Serves a lead's follow-up record screen through a FollowRecordCallback: it loads the header info
 * and a page of follow records, and changes the follow status. Each call builds a WorkThreadApi
 * from the RetrofitManager singleton, runs on the io scheduler and delivers on the Android main
 * thread, with the base handleResponse first. Every observer here is built with true. Nothing is
 * kept between calls, so after changeFollowStatus the caller must reload the header or records
 * itself if it needs them current.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.FollowRecordCallback;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkFollowPresenter extends BasePresenter<FollowRecordCallback> {
    public WorkFollowPresenter(FollowRecordCallback uiInterface){
        super(uiInterface);
    }

    public void loadLeadHeadInfo(String leadId) {
        WorkThreadApi api=RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // This is the same endpoint as TestDrivePresenter's header load; only the observer flag
        // differs.
        api.leadHeadInfo(leadId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onTopHeadInfo(response);
                    }
                });
    }

    public void loadFollowRecords(String leadId,int pageNo,int pageSize){
        WorkThreadApi api=RetrofitManager.getInstance().createService(WorkThreadApi.class);
        api.followRecordList(leadId,pageNo,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BaseFollowRecordBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<BaseFollowRecordBean> response) {
                        super.handleResponse(response);
                        // Only the BaseFollowRecordBean payload is handed over, not the response
                        // wrapper, so onFollowRecord has no access to the wrapper's result flag.
                        getUiInterface().onFollowRecord(response.getData());
                    }
                });
    }

    public void changeFollowStatus(String leadId,String followStatus){
        WorkThreadApi api=RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // followStatus is sent as given, and the Boolean answer reaches onFollowResult still
        // wrapped in its response.
        api.changeFollowStatus(leadId,followStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onFollowResult(response);
                    }
                });
    }
}
