/*
 * Drives a work search screen: it loads business opportunity data from a filter map, searches
 * leads with a JSON query, and loads the list of states, all reported to an AllWorkTaskCallback.
 * Each request runs on io and delivers on the main thread after the base handling. Both searches
 * return a WorkTaskBean but reach different callback methods, onWorkTaskDetail for the opportunity
 * load and onWorkTask for the lead search, so the view can tell which list a result belongs to.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.AllWorkTaskCallback;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.WorkTaskBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkSearchPresenter extends BasePresenter<AllWorkTaskCallback> {


    public WorkSearchPresenter(AllWorkTaskCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * The filter map is sent as is, and isRefresh sets only the observer's second argument.
     * observeOn before subscribeOn still subscribes on io in RxJava.
     */
    public void loadBusOppData(HashMap<String, Object> data, boolean isRefresh) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusOppData(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTaskBean>>(getUiInterface(), isRefresh) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTaskBean> workTaskBean) {
                        super.handleResponse(workTaskBean);
                        ((AllWorkTaskCallback) accessBusOppView(WorkSearchPresenter.this)).onWorkTaskDetail(workTaskBean);
                    }
                });
    }


    public void searchLeads(String data) {
        // data must be complete JSON; it is sent unchanged as UTF-8 JSON, and a null value makes
        // RequestBody.create throw before any request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getSearchLeads(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTaskBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTaskBean> workTaskBean) {
                        super.handleResponse(workTaskBean);
                        ((AllWorkTaskCallback) accessLeadSearchView(WorkSearchPresenter.this)).onWorkTask(workTaskBean);
                    }
                });
    }


    public void loadThreadOppStatus() {
        // The array response goes whole to onAllWorkStates, so unwrapping the list is left to the
        // view.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getThreadOppStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<AllWorkStateBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<AllWorkStateBean> tasks) {
                        super.handleResponse(tasks);
                        ((AllWorkTaskCallback) accessThreadStatusView(WorkSearchPresenter.this)).onAllWorkStates(tasks);
                    }
                });
    }



    /**
     * All three helpers return getUiInterface for the casts in the observers.
     */
    public static BaseUiInterface accessLeadSearchView(WorkSearchPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessThreadStatusView(WorkSearchPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessBusOppView(WorkSearchPresenter mPresent) {
        return mPresent.getUiInterface();
    }
}
