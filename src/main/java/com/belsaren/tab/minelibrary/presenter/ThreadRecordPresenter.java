/*
 * Sends two edits for a lead: the lead detail itself and a single top-level follow-up item. Both
 * methods wrap caller-built JSON text in a UTF-8 JSON request body and send it through
 * WorkThreadApi on the IO scheduler. On the main thread, each runs the base handleResponse and
 * then reports to IntegerResultCallback. The detail edit reports an Integer result and the record
 * update reports a Boolean result, so the callback needs both onIntegerResult and onBooleanResult.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import app.callback.IntegerResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ThreadRecordPresenter extends BasePresenter<IntegerResultCallback> {

    public ThreadRecordPresenter(IntegerResultCallback uiInterface) {
        super(uiInterface);
    }

    // 编辑线索详情
    public void editThreadDetail(String bodyString) {

        // The string is sent as given. Nothing here checks that it is valid JSON or that it names
        // a lead.
        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyString);
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .editThreadDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        // The Integer reply reaches onIntegerResult without a null check.
                        getUiInterface().onIntegerResult(response);
                    }
                });
    }

    // 编辑跟进一级项
    public void updateRecord(String bodyString) {

        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyString);
        // Uses the same body construction as editThreadDetail but calls updateOneRecord, which
        // answers with a Boolean instead of an Integer.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .updateOneRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        // The result goes to onBooleanResult, so a screen using both edits can
                        // tell which one finished by the callback method.
                        getUiInterface().onBooleanResult(response);
                    }
                });
    }

}
