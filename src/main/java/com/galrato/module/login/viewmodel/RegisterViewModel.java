/*
 * Registers a phone number. checkRegister confirms the number is not yet registered and then sends
 * an SMS code, which starts a 60-second countdown shown through secondsLeft and timerState.
 * verifyCode checks a code and sets codeVerified. register posts phone, code and password, and on
 * success logs straight in with the same credentials, setting registered. The single countdown
 * timer belongs to this view model and is cancelled in onCleared.
 */
package com.galrato.module.login.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.login.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterViewModel extends BaseViewModel {

    // 手机号
    public MutableLiveData<String> phone = new MutableLiveData<>();
    // 验证码
    public MutableLiveData<String> code = new MutableLiveData<>();
    // 密码
    public MutableLiveData<String> password = new MutableLiveData<>();
    // 验证码发送状态
    public MutableLiveData<Boolean> codeSent;
    // 倒计时
    public MutableLiveData<Integer> secondsLeft;
    // 倒计时状态 10：开始 11：结束
    public MutableLiveData<Integer> timerState;
    // 验证码验证成功
    public MutableLiveData<Boolean> codeVerified;
    // 注册成功
    public MutableLiveData<Boolean> registered;
    // 是否同意协议
    public MutableLiveData<Boolean> agreed;

    /**
     * Created once in the constructor: 60 seconds in one-second ticks. Each successful code send
     * starts it.
     */
    private CountDownTimer countDownTimer;

    public RegisterViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        codeSent = new MutableLiveData<>(false);
        secondsLeft = new MutableLiveData<>(60);
        // Starts at 100, which is neither the start (10) nor the end (11) state.
        timerState = new MutableLiveData<>(100);
        codeVerified = new MutableLiveData<>(false);
        registered = new MutableLiveData<>(false);
        agreed = new MutableLiveData<>(false);
        // 初始化倒计时器
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onFinish() {
                timerState.setValue(11);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The long is cast to int before dividing, so a tick at 59000 ms posts 59.
                secondsLeft.setValue((int) millisUntilFinished / 1000);
            }
        };
    }

    /**
     * 获取手机号
     */
    private String getPhone() {
        return phone.getValue() != null ? phone.getValue().replaceAll("\\s*", "") : null;//去掉空格
    }

    /**
     * 验证手机号是否正确
     */
    private boolean isPhoneValid(String phone) {
        return RegexUtils.isMobile(phone);
    }

    /**
     * 验证密码是否正确
     */
    private boolean isPwdValid(String password) {
        return RegexUtils.isValidPassword(password);
    }

    /**
     * 校验验证码
     */
    public void verifyCode(String code) {
        // The code is stored before the request so register() later sends this same value.
        this.code.setValue(code);
        addDisposable(getDataManager2().checkVerifyCode(getPhone(), code)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_check_progress)))
                .subscribe(result -> onVerifyCodeResult(result), e -> onVerifyCodeError(e)));
    }

    private void onVerifyCodeResult(HttpResult result) throws Exception {
        // Any successful response marks the code verified; the response body is not read.
        codeVerified.setValue(true);
    }

    private void onVerifyCodeError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    /**
     * 检查注册
     */
    public void checkRegister() {
        // Here the phone is checked before agreement, so an invalid number is reported first.
        if (!isPhoneValid(getPhone())) {
            setErrorMsg(getString2(R.string.login_hint_phone_error));
            return;
        }
        if (!agreed.getValue()) {
            setErrorMsg(getString2(R.string.login_selected_error));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", getPhone());
        //步骤一，验证是否注册
        addDisposable(getDataManager2().checkRegister(params)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_progress)))
                .subscribe(result -> onCheckRegisterResult(result), e -> onCheckRegisterError(e)));
    }

    private void onCheckRegisterResult(HttpResult result) throws Exception {
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            // Data "false" means the number is not registered, so a code is sent; sendCode checks
            // the phone again. Any other data shows the already-registered message. Non-success
            // codes do nothing.
            if ("false".equals(result.getData().toString())) {
                sendCode();
            } else {
                setErrorMsg("该手机号已注册，请登录！");
            }
        }
    }

    private void onCheckRegisterError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    /**
     * 注册
     */
    public void register() {
        // Only the password is validated. The code is whatever verifyCode last stored, and null if
        // it was never called.
        if (!isPwdValid(password.getValue())) {
            setErrorMsg(getString2(R.string.login_register_pwd_error));
            return;
        }
        addDisposable(getDataManager2().register(getPhone(), code.getValue(), password.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_register_progress)))
                .subscribe(result -> onRegisterResult(result), e -> onRegisterError(e)));
    }

    private void onRegisterResult(HttpResult result) throws Exception {
        // A successful registration immediately logs in through doRegister with the same phone and
        // password.
        doRegister();
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private void doRegister() {
        addDisposable(getDataManager2().loginByAccount(getPhone(), password.getValue(), null,
                        LoginUtils.getDeviceId(), LoginUtils.getDeviceModel(),
                        LoginUtils.getLongitude(), LoginUtils.getLatitude())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_progress)))
                .subscribe(result -> onLoginResult(result), e -> onLoginError(e)));
    }

    /**
     * 验证码发送
     */
    public void sendCode() {
        if (!isPhoneValid(getPhone())) {
            setErrorMsg(getString2(R.string.login_hint_phone_error));
            return;
        }
        // Passing false asks for a registration code. The inline comment marks true as the
        // password-reset kind.
        addDisposable(getDataManager2().sendVerifyCode(getPhone(), false)//true表示重置密码时输入的验证码
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_progress)))
                .subscribe(result -> onSendCodeResult(result), e -> onSendCodeError(e)));
    }

    private void onSendCodeResult(HttpResult result) throws Exception {
        // codeSent flips to true only once, while every successful send restarts the countdown.
        if (!codeSent.getValue()) {
            codeSent.setValue(true);
        }
        startCountDown();
    }

    private void onSendCodeError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // The state is set to 10 before the timer starts, so observers see the start state before
        // the first tick.
        timerState.setValue(10);
        countDownTimer.start();
    }

    private void onLoginResult(HttpResult result) throws Exception {
        LoginUtils.saveLoginUser(getDataManager2(), getPhone(), (LoginBean) result.getData());
        // The user is saved under the stripped phone before registered goes true.
        registered.setValue(true);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    @Override
    public void onCleared() {
        // The timer is cancelled before the base clears, so no tick or finish writes LiveData
        // after the view model is gone.
        countDownTimer.cancel();
        super.onCleared();
    }
}
