/*
 * Serves an operation log screen with three requests: business opportunity head info by type, a
 * paged change log, and a save of a lead's head info, all reported to a WorkOperatLogCallback.
 * Each runs on the io scheduler, delivers on the main thread, and goes through the base
 * handleResponse before its callback. The two head-info results go to different methods,
 * onTopHeadInfo for the load and onTopHeadInfoRefresh for the save, so the view can react to a
 * save differently from a load.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.WorkOperatLogCallback;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkOperatLogBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkHeadPresenter extends BasePresenter<WorkOperatLogCallback> {


    public WorkHeadPresenter(WorkOperatLogCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * 商机头部信息
     */
    public void loadBusHeadInfo(int type) {
        // observeOn precedes subscribeOn; RxJava still runs the request on io and the observer on
        // the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusHeadInfo(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        ((WorkOperatLogCallback) accessBusHeadView(WorkHeadPresenter.this)).onTopHeadInfo(response);
                    }
                });
    }

    /**
     * 变更日志
     */
    public void loadChangeLogPage(String oppId, int pageIndex, int pageSize, int zxType) {
        // oppId, pageIndex, pageSize and zxType are forwarded unchanged to the thread API, and the
        // whole page response goes to onOperatLog.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getChangeLogPageList(oppId, pageIndex, pageSize, zxType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkOperatLogBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkOperatLogBean> response) {
                        super.handleResponse(response);
                        ((WorkOperatLogCallback) accessChangeLogView(WorkHeadPresenter.this)).onOperatLog(response);
                    }
                });
    }

    /**
     * 编辑线索头部信息
     */
    public void submitLeadHeadInfo(String leadId) {
        // leadId goes to leadHeadInfo directly with no JSON body, and this observer passes true as
        // its second argument where the two loads pass false.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).leadHeadInfo(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        ((WorkOperatLogCallback) accessLeadHeadView(WorkHeadPresenter.this)).onTopHeadInfoRefresh(response);
                    }
                });
    }


    /**
     * Each helper returns getUiInterface; the casts assume it is the WorkOperatLogCallback from
     * the constructor.
     */
    public static BaseUiInterface accessChangeLogView(WorkHeadPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessLeadHeadView(WorkHeadPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessBusHeadView(WorkHeadPresenter mPresent) {
        return mPresent.getUiInterface();
    }
}
