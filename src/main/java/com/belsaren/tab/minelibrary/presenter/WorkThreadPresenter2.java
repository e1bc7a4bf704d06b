/*
 * Loads a page of business order forms for a given id and loads the lead header information. Each
 * method sends one WorkThreadApi request, and the reply is delivered on the main thread. There,
 * the base handleResponse runs before a BusOrderDetailCallback method is called. The two calls
 * keep no shared state, and each call sends a fresh request.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.BusOrderDetailCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkThreadPresenter2 extends BasePresenter<BusOrderDetailCallback> {

    public WorkThreadPresenter2(BusOrderDetailCallback uiInterface) {
        super(uiInterface);
    }

    // 加载商机单信息列表
    public void loadThreadOrderForms(int id, int pageNo, int pageSize) {

        // observeOn comes before subscribeOn here, and RxJava still works as in the other
        // presenters. subscribeOn applies to the whole upstream wherever it is placed, so the
        // request runs on the IO scheduler. observeOn moves everything after it, including
        // handleResponse, onto the main thread.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getThreadOrderFormList(id, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusOrderFormBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusOrderFormBean> response) {
                        super.handleResponse(response);
                        // The order-form page goes to onBusOrderForm whole. This observer passes
                        // false, whereas the header request passes true.
                        getUiInterface().onBusOrderForm(response);
                    }
                });
    }

    // 加载线索顶部头部信息
    public void loadLeadHeadInfo(String leadId) {

        // leadId is already a String and is passed through unchanged, with no check for null or
        // empty.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .leadHeadInfo(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        // This is the same leadHeadInfo response as in ThreadRelationPresenter,
                        // reported here through onTopHeadInfo.
                        getUiInterface().onTopHeadInfo(response);
                    }
                });
    }

}
