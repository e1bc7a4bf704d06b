/*
 * Loads two things for a lead: its list of related items and its header information. Each method
 * sends one request through WorkThreadApi on the IO scheduler and handles it on the main thread.
 * The base handleResponse runs before a WorkHeadCallback method is called. The two calls are
 * independent and can finish in either order.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.WorkHeadCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadRelationPresenter extends BasePresenter<WorkHeadCallback> {

    public ThreadRelationPresenter(WorkHeadCallback uiInterface) {
        super(uiInterface);
    }

    // 加载线索关联信息列表
    public void loadThreadRelations(int id) {

        // The int id is passed straight to getThreadLeadRelationData. The observer uses the
        // one-argument constructor, unlike loadLeadHeadInfo, which passes true.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getThreadLeadRelationData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<WorkRelationBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<WorkRelationBean> response) {
                        super.handleResponse(response);
                        // The whole array response is forwarded with no null check.
                        getUiInterface().onWorkRelationListLoaded(response);
                    }
                });
    }

    // 加载线索顶部头部信息
    public void loadLeadHeadInfo(int leadId) {

        // String.valueOf turns the int into the text form the API takes, so 1024 becomes "1024".
        // WorkThreadPresenter2 calls the same leadHeadInfo but passes a String directly.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .leadHeadInfo(String.valueOf(leadId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        // Reports through onWorkTopHeadLoaded, whereas WorkThreadPresenter2
                        // reports the same kind of response through onTopHeadInfo.
                        getUiInterface().onWorkTopHeadLoaded(response);
                    }
                });
    }

}
