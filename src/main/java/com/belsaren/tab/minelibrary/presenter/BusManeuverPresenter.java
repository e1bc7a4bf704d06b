/*
 * Backs an opportunity screen that shows header info plus a paged list of maneuver records, both
 * reported through one BusManeuverCallback. Each method builds a WorkBusinessApi service from the
 * RetrofitManager singleton and runs its own request, so the two loads are independent and can
 * complete in either order. Responses go to onTopHeadInfo and onBusManeuver after
 * super.handleResponse.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import app.callback.BusManeuverCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusManeuverPresenter extends BasePresenter<BusManeuverCallback> {
    public BusManeuverPresenter(BusManeuverCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * Same header request as the other presenters' loadBusHeadInfo; subscribeOn after observeOn
     * still puts it on Schedulers.io(), and the observer gets false as its second argument.
     */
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
     * pageNo and pageSize go to the API unchanged; isShowLoading is boxed to Boolean and passed as
     * the observer's second argument, so the caller chooses it on each call rather than it being
     * fixed as in loadBusHeadInfo.
     */
    public void loadBusManeuverList(int opportunityId,int pageNo,int pageSize,boolean isShowLoading) {
        // subscribeOn still takes effect after observeOn, so the list request runs on
        // Schedulers.io() and onBusManeuver is called on the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusManeuverList(opportunityId,pageNo,pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusManeuverBean>>(getUiInterface(),(Boolean)isShowLoading) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusManeuverBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onBusManeuver(response);
                    }
                });
    }
}
