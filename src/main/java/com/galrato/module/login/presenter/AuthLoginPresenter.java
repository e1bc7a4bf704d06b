/*
 * Requests the authorization-login key and the current user's profile for an AuthLoginView, each
 * through a Retrofit service taken from the shared RetrofitManager. Both calls run on the RxJava
 * IO scheduler and deliver on the Android main thread, where BaseNetObserver handles the response
 * first and the view callback runs second. The presenter keeps no state of its own beyond the view
 * held by BasePresenter, so the two requests are independent and may be issued in any order.
 */
package com.galrato.module.login.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.AuthLoginKeyBean;

import app.login.AuthLoginView;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthLoginPresenter extends BasePresenter<AuthLoginView> {

    public AuthLoginPresenter(AuthLoginView uiInterface) {
        super(uiInterface);
    }

    public void release() {

    }

    /**
     * 获取授权登录的key
     */
    public void fetchAuthLoginKey(Map<String, String> colorBean) {
        // Subscribing starts the request at once. Network work runs on the IO scheduler and the
        // observer's callbacks are posted to the main thread, so the view may update its widgets
        // inside them.
        RetrofitManager.getInstance().createService(LoginApi.class).getAuthLoginKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<AuthLoginKeyBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<AuthLoginKeyBean> response) {
                        // super runs first. Then the whole response envelope, not only its bean,
                        // goes to onAuthLoginKey, which leaves the view to inspect both the status
                        // and the data.
                        super.handleResponse(response);
                        getUiInterface().onAuthLoginKey(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        RetrofitManager.getInstance().createService(AccountApi.class).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserInfoLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The throwable's message is logged after the base observer's own error
                        // handling. On failure the view gets no callback from this method.
                        LogUtils.e("cdcdcsd" + e.getMessage());
                    }
                });
    }
}
