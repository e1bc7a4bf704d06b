/*
 * Backs the add business-opportunity flow through a WorkThreadCallback: it submits the opportunity
 * and loads the lead source and action options, the follower list and the user's authorized car
 * series. Each call builds its service (WorkBusinessApi, WorkThreadApi or WorkApi) from the
 * RetrofitManager singleton. It runs the request on the io scheduler and delivers on the Android
 * main thread, with the base handleResponse first and the callback next. The source, action and
 * follower loads then write JSON copies into the WorkSpState singleton. LeadPresenter's source and
 * action load writes the same slot, so the request that finishes last sets the cached value.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.WorkThreadCallback;
import com.google.gson.Gson;
import com.galrato.basemodule.api.WorkApi;
import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加商机对应的P层，在接口返回方法中进行缓存的更新
 */
public class WorkThreadPresenter extends BasePresenter<WorkThreadCallback> {
    public WorkThreadPresenter(WorkThreadCallback uiInterface) {
        super(uiInterface);
    }

    //提交商机
    public void submitBusinessOpportunity(HashMap<String, Object> infos) {
        WorkBusinessApi netObservable = RetrofitManager.getInstance().createService(WorkBusinessApi.class);
        // The map is handed to the API as given, with no checks on its keys or values here. The
        // Integer answer is reported through onThreadCount.
        netObservable.submitAddBusinessOpp(infos).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        getUiInterface().onThreadCount(response);
                    }
                });
    }

    //获取线索来源和行为,成功后缓存
    public void loadLeadSourceActionForHead() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // This method and loadLeadSourceActionForList hit the same endpoint and cache the same
        // way. They differ only in the callback, onThreadSourceAndAction here and
        // onThreadSourceAndActionUpdate there, so the screen can react to each call differently.
        api.getLeadSourceAction().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseNetResponse<ThreadSourceAndActionBean>>(getUiInterface(), true) {
            @Override
            public void handleResponse(BaseNetResponse<ThreadSourceAndActionBean> response) {
                super.handleResponse(response);
                getUiInterface().onThreadSourceAndAction(response);
                // Caching happens only on a true result with non-null data, and only after the
                // callback has run. A failed load keeps the earlier cached JSON.
                if (response != null && response.getResult()) {
                    ThreadSourceAndActionBean data = response.getData();
                    if (data != null) {
                        WorkSpState.getInstance().setThreadBusBehaviorOfSource(new Gson().toJson(data));
                    }
                }
            }
        });
    }

    //获取线索来源和行为,成功后缓存
    public void loadLeadSourceActionForList() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        api.getLeadSourceAction().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseNetResponse<ThreadSourceAndActionBean>>(getUiInterface(), true) {
            @Override
            public void handleResponse(BaseNetResponse<ThreadSourceAndActionBean> response) {
                super.handleResponse(response);
                getUiInterface().onThreadSourceAndActionUpdate(response);
                // This is the same guard as the head load: a failed or empty response leaves the
                // cache untouched.
                if (response != null && response.getResult()) {
                    ThreadSourceAndActionBean data = response.getData();
                    if (data != null) {
                        WorkSpState.getInstance().setThreadBusBehaviorOfSource(new Gson().toJson(data));
                    }
                }
            }
        });
    }

    public void loadFollowerList() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // Passes 2 where LeadPresenter passes 1 to the same follower endpoint.
        api.getFollowerList(2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseArrayResponse<ThreadFollowerBean>>(getUiInterface()) {
            @Override
            public void handleResponse(BaseArrayResponse<ThreadFollowerBean> response) {
                super.handleResponse(response);
                getUiInterface().onThreadFollowers(response);
                // Unlike the source and action loads, only the result flag is checked here, not
                // the data, so the list is serialized with Gson exactly as received.
                if (response != null && response.getResult()) {
                    List<ThreadFollowerBean> data = response.getData();
                    WorkSpState.getInstance().setFollowUpPeople(new Gson().toJson(data));
                }
            }
        });
    }

    //获取车系数据
    public void loadAuthorizedCarTypes() {
        WorkApi api = RetrofitManager.getInstance().createService(WorkApi.class);
        // The car series list comes from WorkApi's authorized-types call rather than
        // LeadPresenter's WorkThreadApi call, and the whole array response is passed on, not just
        // its data.
        api.getUSerAuthCarTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onCarSeriesList(response);
                    }
                });
    }
}
