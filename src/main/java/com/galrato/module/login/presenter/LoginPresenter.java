/*
 * Drives the phone login screen: it sends an SMS code, signs in with phone plus SMS code or phone
 * plus password, and loads the user's profile, reporting each result to a LoginView. Every method
 * makes a Retrofit call on the IO scheduler and observes it on the main thread. A BaseNetObserver
 * subclass then calls super in handleResponse before passing the full response envelope to one
 * view callback. The login maps are sent as given, so the caller chooses their keys. When the
 * profile load or the password login fails, onBooleanResult(true) is also called on the view.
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
import com.belsaren.bean.login.UserBean;

import app.login.LoginView;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView uiInterface) {
        super(uiInterface);
    }

    public void release() {

    }


    /**
     * 获取短信
     */
    public void sendSmsCode(String mobile) {
        // The Boolean response for the SMS request goes to onBindResult. There is no onError
        // override here, so a failure gets only BaseNetObserver's default handling.
        RetrofitManager.getInstance().createService(LoginApi.class).getSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onBindResult(response);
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
                        LogUtils.e("cdcdcsd" + e.getMessage());
                        // After logging, the view receives onBooleanResult(true) when the profile
                        // load fails; pwdLogin makes the same call when the password login fails.
                        getUiInterface().onBooleanResult(true);
                    }
                });
    }

    /**
     * 获取手机号和验证码登陆
     */
    public void smsLogin(Map<String, String> colorBean) {
        // The map goes straight to toSmsLogin. Success reaches onUserLoaded, while a failure gets
        // only the base observer's handling.
        RetrofitManager.getInstance().createService(LoginApi.class).toSmsLogin(colorBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取手机号和密码登陆
     */
    public void pwdLogin(Map<String, String> colorBean) {
        RetrofitManager.getInstance().createService(LoginApi.class).toPwdLogin(colorBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserBean> response) {
                        super.handleResponse(response);
                        // Password login reports success through onUserRefreshed rather than
                        // onUserLoaded, so the view can tell the two login paths apart by which
                        // callback fires.
                        getUiInterface().onUserRefreshed(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        LogUtils.e("aaassss" + e.getMessage());
                        getUiInterface().onBooleanResult(true);
                    }
                });
    }
}
