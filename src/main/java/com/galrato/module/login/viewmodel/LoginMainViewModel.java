/*
 * Drives the first login screen, which offers two paths. On the phone path, the number and
 * agreement are checked, the number is saved to "sp_login_mobile", and the user is routed to the
 * captcha screen. On the one-click path, startAuthLogin uses a stored auth key to start or
 * initialise AuthLoginUtils, or fetches a key first. onLoginResult then stores the token and
 * fetches user info, and onUserInfoLoaded saves that info and runs loginWithToken. That login's
 * result or error closes the one-click page and calls eventListener.onComplete. The view model
 * registers itself as the AuthLoginUtils listener in the constructor and removes itself in
 * onCleared.
 */
package com.galrato.module.login.viewmodel;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.LoginManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.data.network.model.post.User;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.UserSessionHelper;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.login.R;
import com.galrato.module.login.presenter.AuthLoginPresenter;
import com.galrato.module.login.ui.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.AuthLoginKeyBean;
import com.belsaren.bean.login.UserBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.authloginlibrary.AuthLoginUtils;

import app.login.AuthLoginView;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both interfaces so that the one-click SDK and AuthLoginPresenter can report to this
 * object.
 */
public class LoginMainViewModel extends BaseViewModel implements AuthLoginUtils.OnAuthLoginSuccessListener, AuthLoginView {
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> oneClickEnabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    /**
     * This stays null until setEventListener is called, and every completion path calls it.
     */
    private LoginActivity.LoginEventListener eventListener;
    /**
     * This is created only in startAuthLogin, and onLoginResult uses it to fetch user info, so the
     * one-click flow depends on startAuthLogin having run.
     */
    private AuthLoginPresenter presenter;

    public LoginMainViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        mobile.setValue(getSavedMobile());
        // Registers on the AuthLoginUtils singleton; onCleared sets the listener back to null.
        AuthLoginUtils.getInstance().setOnAuthLoginSuccessListener(this);
    }

    public void clearMobile() {
        mobile.setValue("");
    }

    public void navigateToCaptchaLogin(LoginActivity.LoginEventListener listener, boolean isToCaptcha) {
        // Requires a non-null, non-blank number of at least 11 characters after trimming, so a
        // 10-digit entry is rejected before the agreement is checked.
        if (mobile.getValue() == null || TextUtils.isEmpty(mobile.getValue().trim()) || mobile.getValue().trim().length() < 11) {
            setErrorMsg(getString(R.string.login_notinputphone_error));
            return;
        }
        if (!agreementChecked.getValue()) {
            setErrorMsg(getString(R.string.login_notselected_error));
            return;
        }
        
        // The trimmed number is what CaptchaLoginFragmentViewModel and ForgetPwdViewModel later
        // read.
        SPUtils.getInstance().put("sp_login_mobile", mobile.getValue().trim());
        // The listener is notified before the captcha screen is opened.
        listener.onComplete();
        
        // The "phone" extra gets the untrimmed value.
        ARouter.getInstance().build("/login/login_captcha_activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("phone", mobile.getValue())
                .withBoolean("isToCaptcha", isToCaptcha)
                .navigation();
    }

    public void startAuthLogin() {
        // A new presenter is built on each call and replaces the previous one.
        presenter = new AuthLoginPresenter(this);

        // With a cached key, a ready SDK starts one-key login at once; otherwise the SDK is
        // initialised with the decoded key. Without a key, the key is fetched and arrives in
        // onAuthLoginKey.
        if (StringUtils.isNotBlank(AppSpState.getInstance().getLoginAuthKey())) {
            if (AuthLoginUtils.getInstance().oneKeyReady) {
                AuthLoginUtils.getInstance().startOneKeyLogin();
            } else {
                AuthLoginUtils.getInstance().initSdk(User.decodeBase64(AppSpState.getInstance().getLoginAuthKey()));
            }
        } else {
            presenter.fetchAuthLoginKey(null);
        }
    }

    public void loginWithToken() {
        ReqLogin loginRequest = new ReqLogin();
        loginRequest.setToken(AppSpState.getInstance().getLoginAccessToken());
        loginRequest.setOneId("0");
        loginRequest.setDeviceId(LoginUtils.getDeviceId());
        loginRequest.setLatitude(LoginUtils.getLatitude());
        loginRequest.setLongitude(LoginUtils.getLongitude());
        loginRequest.setDeviceName(LoginUtils.getDeviceModel());

        addDisposable(getDataManager().login(loginRequest)
                .compose(ResultTransformers.transformResult())
                .subscribe(this::handleLoginResult, this::handleLoginError));
    }

    /**
     * Local login state is cleared before the listener is told to finish.
     */
    public void completeLogin(LoginActivity.LoginEventListener listener) {
        clearLocalLoginState();
        listener.onComplete();
    }

    public void openUserAgreement() {
        WebViewBean bean = new WebViewBean();
        // Logs the agreement URL before opening it.
        Log.i("TAG", "用户协议 " + WebUrlProvider.getUserAgreementUrl());
        bean.setUrl(WebUrlProvider.getUserAgreementUrl());
        bean.setTitleName("用户服务协议");
        AppRouteNavigator.openBaseWebView(bean);
    }

    public void openPrivacyPolicy() {
        WebViewBean bean = new WebViewBean();
        bean.setTitleName("隐私政策");
        Log.i("TAG", "隐私政策 " + WebUrlProvider.getUserPolicyUrl());
        bean.setUrl(WebUrlProvider.getUserPolicyUrl());
        AppRouteNavigator.openBaseWebView(bean);
    }

    @Override
    public void onAuthPrepared() {
        AuthLoginUtils.getInstance().startOneKeyLogin();
    }

    @Override
    public void onAuthLoginKey(BaseNetResponse<AuthLoginKeyBean> netResponse) {

        // Needs both success and data. A blank secret leaves everything unchanged and shows no
        // message. Otherwise the key is stored before the SDK is initialised, so the next
        // startAuthLogin skips the fetch.
        if (netResponse.getResult() && netResponse.getData() != null) {
            if (StringUtils.isNotBlank(netResponse.getData().getSecret())) {
                AppSpState.getInstance().setLoginAuthKey(netResponse.getData().getSecret());
                AuthLoginUtils.getInstance().initSdk(User.decodeBase64(netResponse.getData().getSecret()));
            }

        } else {
            setErrorMsg("登录失败，请重试");
        }

    }

    @Override
    public void onLoginResult(BaseNetResponse<UserBean> netResponse) {
        // The success text also goes through setErrorMsg. The token stored here is the one
        // loginWithToken later sends.
        if (netResponse.getResult()) {
            setErrorMsg("登录成功");
            getDataManager().setLoginStatus(1);
            AppSpState.getInstance().setLoginAccessToken(netResponse.getData().getAccess_token());
            presenter.fetchUserInfo();
            LoginManager.getInstance().checkCarOwner(null);
        } else {
            setErrorMsg("登录失败，请重试");
        }

    }

    @Override
    public void onLoginResult2(BaseNetResponse<LoginBean> netResponse) {
        // On success, the data is saved under the stored user's mobile only when the data is
        // present; the page is then closed and the listener notified in either case.
        if (!netResponse.getResult()) {
            getDataManager().getUserProperty().isLoginData().setValue(false);
        } else {
            if (netResponse.getData() != null) {
                LoginUtils.saveLoginUser(getDataManager(), AppSpState.getInstance().getUserInfo().getMobile(), netResponse.getData());
            }
            getDataManager().getUserProperty().isLoginData().setValue(true);
        }
        AuthLoginUtils.getInstance().quitLoginPage2();
        eventListener.onComplete();
    }

    @Override
    public void onUserInfoLoaded(BaseNetResponse<UserInfoBean> userInfoBean) {

        if (!userInfoBean.getResult()) {

            setErrorMsg(userInfoBean.getErrorMessage());
            setLoginSuccess(false);
        } else {

            // The user info is stored, its mobile is copied to "sp_login_mobile", and crash
            // reports are tagged with CommonUtil.getLoginMobile before the token login runs.
            AppSpState.getInstance().setUserInfo(userInfoBean.getData());
            if (userInfoBean.getData() != null) {
                SPUtils.getInstance().put("sp_login_mobile", userInfoBean.getData().getMobile());
            }
            CrashReport.setUserId(CommonUtil.getLoginMobile());
            setLoginSuccess(true);
            loginWithToken();
            UserSessionHelper.getInstance().resetState();
        }

    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean success) {
        loginSuccess.setValue(success);
    }

    @Override
    public void onReturnHome() {
        // Returning home from the SDK page completes the screen through the same listener.
        eventListener.onComplete();
    }

    @Override
    public void onCleared() {
        // Clearing the listener keeps the singleton from calling into this view model after it is
        // cleared.
        super.onCleared();
        AuthLoginUtils.getInstance().setOnAuthLoginSuccessListener(null);
    }

    public void setEventListener(LoginActivity.LoginEventListener listener) {
        this.eventListener = listener;
    }

    private String getSavedMobile() {
        return SPUtils.getInstance().getString("sp_login_mobile");
    }

    private void handleLoginResult(HttpResult result) throws Exception {
        if (!result.isSuccess()) {
            getDataManager().getUserProperty().isLoginData().setValue(false);
        } else {
            UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
            // When no user info is stored, the mobile saved under "sp_login_mobile" is used
            // instead.
            LoginUtils.saveLoginUser(getDataManager(), userInfo != null ? userInfo.getMobile() : getSavedMobile(),
                    (LoginBean) result.getData());
            getDataManager().getUserProperty().isLoginData().setValue(true);
        }
        // The one-click page is closed before completion, whether or not the login succeeded.
        AuthLoginUtils.getInstance().quitLoginPage2();
        eventListener.onComplete();
    }

    private void handleLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showErrorToast(throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        getDataManager().getUserProperty().isLoginData().setValue(false);
        AuthLoginUtils.getInstance().quitLoginPage2();
        eventListener.onComplete();
    }

    /**
     * Empties both token stores, sets login status 2 and removes the cached "sp_user_info".
     */
    private void clearLocalLoginState() {
        getDataManager().setToken("");
        AppSpState.getInstance().setLoginAccessToken("");
        getDataManager().setLoginStatus(2);
        AppSpState.getInstance().removeKey("sp_user_info");
    }
}
