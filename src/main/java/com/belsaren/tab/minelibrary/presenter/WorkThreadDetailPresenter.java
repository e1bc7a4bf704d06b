/*
 * Backs a lead detail screen with three requests through the thread API: one user record by
 * userId, the lead's details by leadId, and a save of the lead's head info. Each request runs on
 * the io scheduler, delivers on the main thread, and passes true as the observer's second
 * argument. The observer runs the base handleResponse first, then casts the ui interface from a
 * static helper to WorkThreadDetailCallback and calls the method for that request. The requests
 * share no state, so they can be issued in any order.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.WorkThreadDetailCallback;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线索详情
 */
public class WorkThreadDetailPresenter extends BasePresenter<WorkThreadDetailCallback> {


    /**
     * The callback goes to BasePresenter; the observers later fetch the ui interface through
     * getUiInterface and cast it to this type.
     */
    public WorkThreadDetailPresenter(WorkThreadDetailCallback uiInterface) {
        super(uiInterface);
    }


    public void loadUserOneRecord(String userId) {
        // userId is forwarded unchanged, and the whole wrapped record response goes to
        // onOneRecordResult.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getOneInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkUserOneRecordBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkUserOneRecordBean> response) {
                        super.handleResponse(response);
                        ((WorkThreadDetailCallback) accessUserRecordView(WorkThreadDetailPresenter.this)).onOneRecordResult(response);
                    }
                });
    }


    public void loadThreadDetail(String leadId) {
        // leadId is a String here and is forwarded unchanged; the detail response goes to
        // onThreadDetailResult.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getWorkThreadDetail(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkThreadDetailBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkThreadDetailBean> response) {
                        super.handleResponse(response);
                        ((WorkThreadDetailCallback) accessThreadDetailView(WorkThreadDetailPresenter.this)).onThreadDetailResult(response);
                    }
                });
    }


    /**
     * 编辑线索头部信息
     */
    public void submitLeadHeadInfo(String leadId) {
        // leadId goes straight to leadHeadInfo, not wrapped in a JSON RequestBody the way the address
        // and record edits are.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).leadHeadInfo(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        // Base handling runs first, then the save result goes to onHeadInfoResult,
                        // separate from the detail result.
                        super.handleResponse(response);
                        ((WorkThreadDetailCallback) accessLeadHeadView(WorkThreadDetailPresenter.this)).onHeadInfoResult(response);
                    }
                });
    }




    /**
     * Each helper returns getUiInterface; the casts assume it is the callback given to the
     * constructor.
     */
    public static BaseUiInterface accessLeadHeadView(WorkThreadDetailPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessUserRecordView(WorkThreadDetailPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessThreadDetailView(WorkThreadDetailPresenter mPresent) {
        return mPresent.getUiInterface();
    }


}
