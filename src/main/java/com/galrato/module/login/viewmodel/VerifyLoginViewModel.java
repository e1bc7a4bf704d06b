/*
 * Drives phone-and-code login. sendVerifyCode checks the agreement box and the phone format,
 * requests a code, and on success sets codeSent and starts a 60-second countdown whose seconds and
 * state reach observers through LiveData. login posts the trimmed phone and the code, saves the
 * returned user through LoginUtils and sets loginSucceeded. Both requests are added as disposables
 * and pass through a loading transformer, and their failures are shown and reported the same way.
 * The timer is cancelled in onCleared so it stops together with the view model.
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

/**
 * 验证码登录
 */

public class VerifyLoginViewModel extends BaseViewModel {
    // 手机号
    public MutableLiveData<String> phone = new MutableLiveData<>();
    // 验证码是否发送
    public MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    // 验证码倒计时时间
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);
    // 倒计时状态：10 计时中，11 计时结束
    public MutableLiveData<Integer> progress = new MutableLiveData<>(100);
    // 是否登录成功
    public MutableLiveData<Boolean> loginSucceeded = new MutableLiveData<>(false);
    // 是否同意协议
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);

    /**
     * Counts down 60 seconds in one-second ticks: onTick writes the remaining whole seconds and
     * onFinish sets progress to the finished state 11.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds become seconds by integer division, e.g. 59000 gives 59.
            countdownSeconds.setValue((int) millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            progress.setValue(11);
        }
    };

    public VerifyLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        // Pre-fills the phone field with the last account DataManager returns.
        phone.setValue(dataManager.getLastAccount());
    }

    private String getTrimmedPhone() {
        // Removes all whitespace, so "138 0000 0000" becomes "13800000000"; the result stays null
        // when no phone has been set.
        return phone.getValue() != null ? phone.getValue().replaceAll("\\s*", "") : null;
    }

    private void onVerifyCodeSent(HttpResult result) throws Exception {
        // Writes only when the value is false, so repeated sends do not emit true to observers
        // again.
        if (!codeSent.getValue()) codeSent.setValue(true);
        startCountDown();
    }

    private void onVerifyCodeError(Throwable throwable) throws Exception {
        ResultTransformers.showError(VerifyLoginViewModel.this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private void onLoginSuccess(HttpResult<LoginBean> result) throws Exception {
        LoginBean loginBean = result.getData();
        // Saves the user under the trimmed phone, the same value the login request was sent with.
        LoginUtils.saveLoginUser(getDataManager2(), getTrimmedPhone(), loginBean);
        loginSucceeded.setValue(true);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showError(VerifyLoginViewModel.this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private void startCountDown() {
        // Progress 10 marks the running state before the timer starts.
        progress.setValue(10);
        countDownTimer.start();
    }


    /**
     * 发送验证码到用户手机
     */
    public void sendVerifyCode() {
        // agreementChecked starts as false, so the user must tick the agreement before any code is
        // requested.
        if (!agreementChecked.getValue()) {
            setErrorMsg(getString2(R.string.login_selected_error));
            return;
        }
        // The format check runs on the number with whitespace removed.
        if (!isValidPhone(getTrimmedPhone())) {
            setErrorMsg(getString2(R.string.login_hint_phone_error));
            return;
        }
        addDisposable(getDataManager2()
                .sendVerifyCode(getTrimmedPhone(), false)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_progress)))
                .subscribe(
                        httpResult -> onVerifyCodeSent(httpResult),
                        throwable -> onVerifyCodeError(throwable)
                ));
    }

    public boolean isValidPhone(String phone) {
        return RegexUtils.isMobile(phone);
    }

    /**
     * 登录，用于验证码登录
     */
    public void login(String verifyCode) {
        // The phone format is not checked again here; the trimmed current value is sent as it
        // stands.
        addDisposable(getDataManager2()
                .loginAndRegister(getTrimmedPhone(), verifyCode)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_progress)))
                .subscribe(
                        httpResult -> onLoginSuccess(httpResult),
                        throwable -> onLoginError(throwable)
                ));
    }

    @Override
    public void onCleared() {
        // Cancelling before super.onCleared stops further ticks from writing to LiveData after the
        // view model is cleared.
        countDownTimer.cancel();
        super.onCleared();
    }
}
