/*
 * Backs a lead detail screen. It saves a follow-up record, loads car series and a follower list,
 * and loads the lead detail itself. Each method sends one request through RetrofitManager on the
 * IO scheduler and handles it on the main thread in a BaseNetObserver. That observer runs the base
 * handleResponse before calling a WorkThreadDetailListCallback method. No state is kept between
 * calls, so the detail and its supporting lists can be requested in any order and arrive
 * independently.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;

import app.callback.WorkThreadDetailListCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ThreadDetailPresenter extends BasePresenter<WorkThreadDetailListCallback> {

    public ThreadDetailPresenter(WorkThreadDetailListCallback uiInterface) {
        super(uiInterface);
    }

    // 保存跟进记录
    public void saveThreadRecord(String bodyString) {

        // The JSON string is wrapped as a UTF-8 JSON request body without being parsed, so its
        // shape is decided entirely by the caller.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyString);
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .editThreadRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        // Only a Boolean result is reported back. The detail is not reloaded after
                        // a save unless the caller calls loadThreadDetail.
                        getUiInterface().onBooleanResult(response);
                    }
                });
    }

    //获取用户车系列表
    public void loadCarSeries() {

        // This is the same request and handling as loadCarSeries in TestDrivePresenter3, delivered
        // to this class's callback. The observer is built with the one-argument constructor.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getCarSeriesData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> response) {
                        super.handleResponse(response);
                        // A null response is dropped, while a non-null response passes only its
                        // data list on to onCarSeriesList.
                        if (response != null) {
                            getUiInterface().onCarSeriesList(response.getData());
                        }
                    }
                });
    }

    //查询用户列表
    public void loadFollowers() {

        // Always sends the fixed value 2 to getFollowerList, so callers cannot request any other
        // value through this method.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getFollowerList(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<ThreadFollowerBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<ThreadFollowerBean> response) {
                        super.handleResponse(response);
                        // Unlike loadCarSeries, the whole array response goes to the callback, and
                        // there is no null check.
                        getUiInterface().onThreadFollowers(response);
                    }
                });
    }

    // 加载线索详情
    public void loadThreadDetail(String leadId) {

        // leadId is a String here and is passed through unchanged, with no check for null or
        // empty.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getWorkThreadDetail(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkThreadDetailBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkThreadDetailBean> response) {
                        super.handleResponse(response);
                        // The detail response is forwarded whole to onThreadDetail after the base
                        // handling.
                        getUiInterface().onThreadDetail(response);
                    }
                });
    }

}
