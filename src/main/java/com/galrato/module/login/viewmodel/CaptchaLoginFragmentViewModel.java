/*
 * Runs the SMS-code login screen. The constructor asks LoginPresenter to text a code to the number
 * saved under "sp_login_mobile", and the presenter reports back through the LoginView callbacks
 * below. A successful send starts a 60-second timer that feeds countdownSeconds and sets
 * buttonState to 11 when it ends. loginWithCaptcha submits the code through presenter.smsLogin.
 * When a token arrives it is stored and user info is fetched, after which loginWithToken posts a
 * ReqLogin through DataManager. Every result or error of that request ends in
 * eventListener.finishActivity, so setEventListener must be called before any login response
 * arrives.
 */
package com.galrato.module.login.viewmodel;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.LoginManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.UserSessionHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.UserBean;

import app.login.LoginView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LoginView so that the LoginPresenter built in the constructor can deliver its
 * responses to this object.
 */
public class CaptchaLoginFragmentViewModel extends BaseViewModel implements LoginView {
    
    // Input observables
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> captcha = new MutableLiveData<>();
    
    // UI state observables
    public MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>(false);
    /**
     * Starts at 60 to match the timer length; updateCountdown subtracts elapsed seconds from
     * whatever value it holds.
     */
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);
    // 100: initial, 10: counting down, 11: code may be requested again
    public MutableLiveData<Integer> buttonState = new MutableLiveData<>(100);
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    
    // Business logic
    private final com.galrato.module.login.presenter.LoginPresenter presenter;
    private CaptchaLoginFragment.FinishHandler eventListener;
    /**
     * These are set from outside before updateCountdown runs, which reads their difference as
     * milliseconds and divides it by 1000 to get seconds.
     */
    public long startTime;
    public long endTime;
    
    // Countdown timer
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            // State 11 lets requestCaptcha send a new code.
            buttonState.setValue(11);
        }
        
        @Override
        public void onTick(long millis) {
            countdownSeconds.setValue((int) millis / 1000);
        }
    };
    
    public CaptchaLoginFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.presenter = new com.galrato.module.login.presenter.LoginPresenter(this);
        // A code is requested as soon as the view model is created, so the mobile must already be
        // saved in SPUtils, as navigateToCaptchaLogin in LoginMainViewModel does.
        presenter.sendSmsCode(getSavedMobile());
    }
    
    private String getSavedMobile() {
        return SPUtils.getInstance().getString("sp_login_mobile");
    }
    
    // Core methods
    public void startCountdown() {
        // While the state is 10, requestCaptcha does nothing until onFinish sets it to 11.
        buttonState.setValue(10);
        countDownTimer.start();
    }
    
    /**
     * Resyncs the displayed countdown after time away. For example, with countdownSeconds at 50
     * and endTime 12000 ms after startTime, the offset is 12, which leaves 38. If the offset
     * reaches the remaining seconds, or the timer has already finished, the method shows 0 and
     * state 11 instead.
     */
    public void updateCountdown() {
        Long offset = (endTime - startTime) / 1000;
        
        if (countdownSeconds.getValue() - offset <= 0 || buttonState.getValue() == 11) {
            buttonState.setValue(11);
            countdownSeconds.setValue(0);
            return;
        }
        
        countdownSeconds.setValue((int)(countdownSeconds.getValue() - offset));
        // Calling onTick directly only rewrites countdownSeconds; the running timer keeps its own
        // schedule, and its next real tick overwrites this value.
        countDownTimer.onTick(countdownSeconds.getValue() * 1000L);
    }
    
    public void requestCaptcha() {
        // Only the initial state (100) and the may-resend state (11) allow a send, so repeated
        // taps during a countdown are ignored.
        if (buttonState.getValue() == 11 || buttonState.getValue() == 100) {
            presenter.sendSmsCode(getSavedMobile());
        }
    }
    
    public void loginWithCaptcha(String userCaptcha) {
        captcha.setValue(userCaptcha);
        
        // A null or empty code stops here with an error message, and no request is made.
        if (captcha.getValue() == null || TextUtils.isEmpty(captcha.getValue())) {
            setErrorMsg(getString(R.string.login_set_captcha));
            return;
        }
        
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("mobile", getSavedMobile());
        loginParams.put("smsCode", captcha.getValue());
        loginParams.put("client_id", "YOUR_CLIENT_ID");
        loginParams.put("client_secret", "YOUR_CLIENT_SECRET");
        // The state parameter carries the device id from CommonUtil.
        loginParams.put("state", CommonUtil.getDeviceId());
        loginParams.put("response_type", "token");
        
        // The presenter answers in onLoginResult, which finishes the activity whether or not the
        // login succeeded.
        presenter.smsLogin(loginParams);
    }
    
    /**
     * Sends the access token stored by onUserLoaded, together with a oneId fixed at "0" and device
     * id, location and model from LoginUtils.
     */
    public void loginWithToken() {
        ReqLogin loginRequest = new ReqLogin();
        loginRequest.setToken(AppSpState.getInstance().getLoginAccessToken());
        loginRequest.setOneId("0");
        loginRequest.setDeviceId(LoginUtils.getDeviceId());
        loginRequest.setLatitude(LoginUtils.getLatitude());
        loginRequest.setLongitude(LoginUtils.getLongitude());
        loginRequest.setDeviceName(LoginUtils.getDeviceModel());
        
        // addDisposable ties the subscription to the view model's CompositeDisposable.
        addDisposable(getDataManager().login(loginRequest)
                .compose(ResultTransformers.transformResult())
                .subscribe(this::handleLoginResult, this::handleLoginError));
    }
    
    /**
     * On failure, only the shared login flag is set to false. On success, the LoginBean is saved
     * under the stored user's mobile, but only if user info exists. The activity is finished in
     * both cases.
     */
    private void handleLoginResult(HttpResult result) throws Exception {
        if (!result.isSuccess()) {
            getDataManager().getUserProperty().isLoginData().setValue(false);
        } else {
            LoginBean loginBean = (LoginBean) result.getData();
            
            if (AppSpState.getInstance().getUserInfo() != null) {
                LoginUtils.saveLoginUser(getDataManager(), 
                    AppSpState.getInstance().getUserInfo().getMobile(), 
                    loginBean);
            }
            
            getDataManager().getUserProperty().isLoginData().setValue(true);
        }
        
        eventListener.finishActivity();
    }
    
    /**
     * Shows the error, reports it, marks the user as logged out and finishes, so a network failure
     * also closes the screen.
     */
    private void handleLoginError(Throwable error) throws Exception {
        ResultTransformers.showErrorToast(error);
        ExceptionReporter.reportException(new Exception(error));
        getDataManager().getUserProperty().isLoginData().setValue(false);
        eventListener.finishActivity();
    }
    
    public void navigateToMain() {
        ARouter.getInstance().build("/main/main_activity").navigation();
    }

    //---------------------------LoginView 接口实现-------------------------------------
    @Override
    public void onBindResult(BaseNetResponse<Boolean> netResponse) {
        // The countdown starts only if the call succeeded and its data is exactly TRUE; null data
        // counts as a failure because Boolean.TRUE.equals is used.
        if (netResponse.getResult() && Boolean.TRUE.equals(netResponse.getData())) {
            startCountdown();
        } else {
            setErrorMsg(netResponse.getErrorMessage());
            // After a failed send, state 11 lets the user request a code again at once.
            buttonState.setValue(11);
        }
    }

    @Override
    public void onUserRefreshed(BaseNetResponse<UserBean> netResponse) {

    }

    @Override
    public void onUserLoaded(BaseNetResponse<UserBean> netResponse) {

        // On success, records login status 1 and stores the access token that loginWithToken reads
        // later. It then requests user info, which arrives in onUserInfoLoaded. A failed response
        // changes nothing.
        if (netResponse.getResult()) {

            getDataManager().setLoginStatus(1);
            getDataManager().setLoginStatus(1);
            AppSpState.getInstance().setLoginAccessToken(netResponse.getData().getAccess_token());
            presenter.fetchUserInfo();
            LoginManager.getInstance().checkCarOwner(null);
        }

    }

    @Override
    public void onLoginResult(BaseNetResponse<LoginBean> netResponse) {
        // Handles the presenter's smsLogin response and keeps the same rules as handleLoginResult.
        if (!netResponse.getResult()) {
            getDataManager().getUserProperty().isLoginData().setValue(false);
        } else {
            LoginBean loginBean = netResponse.getData();
            
            if (AppSpState.getInstance().getUserInfo() != null) {
                LoginUtils.saveLoginUser(getDataManager(), 
                    AppSpState.getInstance().getUserInfo().getMobile(), 
                    loginBean);
            }
            
            getDataManager().getUserProperty().isLoginData().setValue(true);
        }
        
        eventListener.finishActivity();
    }

    @Override
    public void onBooleanResult(Boolean booleanResult) {
    }

    @Override
    public void onUserInfoLoaded(BaseNetResponse<UserInfoBean> netResponse) {

        // On failure, shows the server message and sets loginSuccess to false. On success, user
        // info is stored first, because the later handleLoginResult reads its mobile; then
        // loginWithToken runs.
        if (!netResponse.getResult()) {

            setErrorMsg(netResponse.getErrorMessage());
            setLoginSuccess(false);
        } else {

            AppSpState.getInstance().setUserInfo(netResponse.getData());
            setLoginSuccess(true);
            loginWithToken();
            UserSessionHelper.getInstance().resetState();
        }

    }
    
    // Getters and setters
    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean success) {
        loginSuccess.setValue(success);
    }
    
    public void setEventListener(CaptchaLoginFragment.FinishHandler listener) {
        this.eventListener = listener;
    }
    
    @Override
    public void onCleared() {
        // Cancelling the timer stops ticks from writing to LiveData after the view model is
        // cleared.
        countDownTimer.cancel();
        super.onCleared();
    }
}
