/*
 * Loads an opportunity's header info and a paged list of its order forms, reporting both through
 * one BusOrderFormCallback. The two methods share nothing but the callback and the RetrofitManager
 * singleton, so each may be called on its own and repeated, for example once per page. Both
 * observers are built with false as their second argument, and each forwards its response after
 * super.handleResponse.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.BusOrderFormCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusOrderFormPresenter extends BasePresenter<BusOrderFormCallback> {
    public BusOrderFormPresenter(BusOrderFormCallback uiInterface) {
        super(uiInterface);
    }

    public void loadBusHeadInfo(int opportunityId) {
        // subscribeOn still applies upstream after observeOn, so both requests here run on
        // Schedulers.io() and report on the main thread.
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
     * pageNo and pageSize pass to getOrderFormList unchanged; any paging arithmetic, such as
     * moving from page 1 to page 2, is left to the caller.
     */
    public void loadOrderFormList(int opportunityId,int pageNo,int pageSize) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getOrderFormList(opportunityId,pageNo,pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusOrderFormBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusOrderFormBean> response) {
                        super.handleResponse(response);
                        // The whole wrapper reaches onBusOrderForm; nothing here inspects its
                        // result or data.
                        getUiInterface().onBusOrderForm(response);
                    }
                });
    }
}
