/*
 * Loads the header info for a lead and a paged list of its test-drive records, and reports each to
 * a WorkTestDriveCallback. Both calls create a WorkThreadApi from the RetrofitManager singleton,
 * run on the io scheduler and deliver on the Android main thread, with the base handleResponse
 * running before the callback.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.WorkTestDriveCallback;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestDrivePresenter extends BasePresenter<WorkTestDriveCallback> {
    public TestDrivePresenter(WorkTestDriveCallback uiInterface){
        super(uiInterface);
    }

    //获取商机头部数据
    public void loadTestDriveHeadInfo(String leadId){
        WorkThreadApi api=RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // The lead id is a String here but an int in loadTestDriveList, so a caller holding one
        // form must convert it for the other. This call uses the one-argument observer
        // constructor, while the list load passes true.
        api.leadHeadInfo(leadId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onTopHeadInfo(response);
                    }
                });
    }

    //获取试驾列表
    public void loadTestDriveList(int leadId,int pageNo,int pageSize,String complateStatus){
        WorkThreadApi api=RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // pageNo, pageSize and complateStatus go through unchanged, so the caller keeps track of
        // which page comes next.
        api.threadTestDriveList(leadId,pageNo,pageSize,complateStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTestDriveBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTestDriveBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onTestDriveRecord(response);
                    }
                });
    }
}
