/*
 * Fetches an auth login key from LoginApi on the io scheduler and passes the whole response to the
 * view on the main thread, with the loading flag set to true. Errors go only to BaseNetObserver's
 * handling, and the view gets no callback for them. The Disposable is dropped, so the request
 * cannot be cancelled here.
 */
package com.galrato.module.main.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.AuthLoginKeyBean;

import contract.LoginKeyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginKeyPresenter extends BasePresenter<LoginKeyView> {

    public LoginKeyPresenter(LoginKeyView uiInterface) {
        super(uiInterface);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void fetchLoginKey() {
        RetrofitManager.getInstance().createService(LoginApi.class)
                .getAuthLoginKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<AuthLoginKeyBean>>(getUiInterface(), true) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void handleResponse(BaseNetResponse<AuthLoginKeyBean> result) {
                        super.handleResponse(result);
                        // The wrapper is passed on unchecked after the base handling, so the view
                        // has to inspect it itself.
                        getUiInterface().onAuthLoginKey(result);
                    }
                });
    }
}
