/*
 * Sends two kinds of sign-out request and reports the results to a BooleanPairCallback. Each
 * method builds a service from the shared RetrofitManager and runs the call on the RxJava IO
 * scheduler. The reply is handled on the Android main thread through an anonymous BaseNetObserver.
 * The two paths behave differently: logoutByMap forwards the caller's map and drops null replies,
 * while logout suppresses errors and passes every reply to onSaveResult.
 */
package com.belsaren.tab.minelibrary.presenter;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import java.util.Map;

import app.callback.BooleanPairCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutPresenter extends BasePresenter<BooleanPairCallback> {

    public LogoutPresenter(BooleanPairCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * The map goes to toLoginOut unchanged, and it is not checked for null or empty here. The
     * false passed to the observer is fixed and cannot be chosen by the caller.
     */
    public void logoutByMap(Map<String, String> mapValue) {

        RetrofitManager.getInstance()
                .createService(LoginApi.class)
                .toLoginOut(mapValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        // A null reply produces no callback at all, so the UI hears nothing in
                        // that case and has to cope without a result.
                        if (response != null) {
                            getUiInterface().onBooleanResult(response);
                        }
                    }
                });
    }

    public void logout() {

        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .loginOutJMEV()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), false) {
                    // Not calling super here means any error handling that BaseNetObserver
                    // provides is skipped for this request only.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // 忽略错误
                    }

                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        // Unlike logoutByMap, this path has no null check and does not call
                        // super.handleResponse before handing the response to onSaveResult.
                        getUiInterface().onSaveResult(response);
                    }

                });
    }

}
