/*
 * Supplies the lead entry screen, through a WorkOverviewCallback, with the user's clerk workbench
 * info, car series, follower list and lead source and action options, and saves a lead. Each
 * method creates its service from the RetrofitManager singleton, runs the request on the io
 * scheduler and delivers on the Android main thread, where the base handleResponse runs before the
 * callback. Only the source and action load writes shared state. On success it stores the data as
 * JSON in the WorkSpState singleton, the same slot WorkThreadPresenter writes, so whichever
 * request finishes last sets the cached value.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.WorkOverviewCallback;
import com.google.gson.Gson;
import com.galrato.basemodule.api.WorkApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class LeadPresenter extends BasePresenter<WorkOverviewCallback> {
    public LeadPresenter(WorkOverviewCallback uiInterface) {
        super(uiInterface);
    }

    public void loadUserClerk() {
        WorkApi api = RetrofitManager.getInstance().createService(WorkApi.class);
        api.getUserClerk().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseNetResponse<WorkBenchBean>>(getUiInterface()) {
            @Override
            public void handleResponse(BaseNetResponse<WorkBenchBean> response) {
                super.handleResponse(response);
                getUiInterface().onWorkBench(response);
            }
        });
    }

    //获取车系数据
    public void loadCarSeriesData() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        api.getCarSeriesData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> response) {
                        super.handleResponse(response);
                        // Unlike the other methods, only the data list is passed on, not the whole
                        // response, and a null response skips the callback, so the UI gets no call
                        // at all in that case.
                        if (response != null) {
                            getUiInterface().onCarSeriesList(response.getData());
                        }
                    }
                });
    }

    //获取跟进人列表
    public void loadFollowerListForLead() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        // The argument 1 is passed as is. WorkThreadPresenter's loadFollowerList passes 2 to the
        // same endpoint and also caches the result, which this method does not.
        api.getFollowerList(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseArrayResponse<ThreadFollowerBean>>(getUiInterface()) {
            @Override
            public void handleResponse(BaseArrayResponse<ThreadFollowerBean> response) {
                super.handleResponse(response);
                getUiInterface().onThreadFollowers(response);
            }

        });
    }

    //获取线索来源和行为,成功后缓存
    public void loadLeadSourceActionForLead() {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        api.getLeadSourceAction().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetObserver<BaseNetResponse<ThreadSourceAndActionBean>>(getUiInterface(), true) {
            @Override
            public void handleResponse(BaseNetResponse<ThreadSourceAndActionBean> response) {
                super.handleResponse(response);
                // The callback fires before the cache write, so a callback reading WorkSpState
                // right away still sees the previous value. The write needs both a true result
                // flag and non-null data; a failed or empty response leaves the old cached JSON in
                // place.
                getUiInterface().onThreadSourceAndAction(response);
                if (response != null && response.getResult()) {
                    ThreadSourceAndActionBean data = response.getData();
                    if (data != null) {
                        WorkSpState.getInstance().setThreadBusBehaviorOfSource(new Gson().toJson(data));
                    }
                }
            }
        });
    }

    //保存线索
    public void saveLead(String leadStr) {
        WorkThreadApi api = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json;charset=UTF-8");
        // leadStr must already be a JSON document, since it is sent unchanged with a UTF-8 JSON
        // media type.
        RequestBody body = RequestBody.create(JSON, leadStr);
        api.saveLead(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        getUiInterface().onIntegerResult(response);
                    }
                });
    }
}
