/*
 * Sends a caller-built map of fields to the opportunity-data endpoint and reports the WorkTaskBean
 * response to a WorkTaskCallback via onWorkTask. The map is passed to getBusOppData as is, so
 * which keys it needs is set by the API, not here. The caller's isShowLoading is forwarded to the
 * observer. Every call makes a new request.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTaskBean;

import java.util.HashMap;

import app.callback.WorkTaskCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusOppDataPresenter extends BasePresenter<WorkTaskCallback> {

    public BusOppDataPresenter(WorkTaskCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * The map must be complete before the call; nothing here adds, checks or removes keys.
     */
    public void loadBusOppData(HashMap<String,Object> requestBody, boolean isShowLoading) {
        // subscribeOn applies upstream wherever it sits, so listing it after observeOn still runs
        // the request on Schedulers.io() and delivers to the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getBusOppData(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTaskBean>>(getUiInterface(),(Boolean)isShowLoading) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTaskBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onWorkTask(response);
                    }
                });
    }
}
