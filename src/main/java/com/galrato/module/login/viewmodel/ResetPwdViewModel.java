/*
 * Resets a forgotten password. sendCode requests a reset-kind SMS code and starts a 60-second
 * countdown. verifyCode checks the code and sets codeVerified. resetPassword posts phone, code and
 * the new password, and on success logs in with the new password and sets loginSuccess. The
 * countdown timer belongs to this view model and is cancelled in onCleared.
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
 * 重置密码 ViewModel
 */
public class ResetPwdViewModel extends BaseViewModel {

    // 手机号
    public MutableLiveData<String> phone = new MutableLiveData<>();
    // 验证码
    public MutableLiveData<String> code = new MutableLiveData<>();
    // 新密码
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    // 验证码已发送
    public MutableLiveData<Boolean> agreed;
    // 倒计时
    public MutableLiveData<Integer> secondsLeft;
    // 倒计时状态 10：开始 11：结束
    public MutableLiveData<Integer> timerState;
    // 验证码验证成功
    public MutableLiveData<Boolean> codeVerified;
    // 登录成功
    public MutableLiveData<Boolean> loginSuccess;

    private CountDownTimer countDownTimer;

    public ResetPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        // Flipped to true by the first successful code send and not reset in this class.
        agreed = new MutableLiveData<>(false);
        secondsLeft = new MutableLiveData<>(60);
        // Starts at 100, which is neither the start (10) nor the end (11) state.
        timerState = new MutableLiveData<>(100);
        codeVerified = new MutableLiveData<>(false);
        loginSuccess = new MutableLiveData<>(false);
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onFinish() {
                timerState.setValue(11);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 59000 ms remaining posts 59.
                secondsLeft.setValue((int) millisUntilFinished / 1000);
            }
        };
    }

    private String getPhone() {
        // Removes all whitespace, so "138 0013 8000" becomes "13800138000"; null stays null.
        return phone.getValue() != null ? phone.getValue().replaceAll("\\s*", "") : null;
    }

    private boolean isPhoneValid(String phone) {
        return RegexUtils.isMobile(phone);
    }

    private boolean isPwdValid(String password) {
        return RegexUtils.isValidPassword(password);
    }

    public void verifyCode(String code) {
        // Stored so resetPassword sends the code that was checked. It is null if verifyCode never
        // ran.
        this.code.setValue(code);
        addDisposable(getDataManager2().checkVerifyCode(getPhone(), code)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_check_progress)))
                .subscribe(result -> onVerifyCodeResult(result), e -> onVerifyCodeError(e)));
    }

    private void onVerifyCodeResult(HttpResult result) throws Exception {
        codeVerified.setValue(true);
    }

    private void onVerifyCodeError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    public void resetPassword() {
        // Only the new password's format is checked here. Phone and code are sent as stored.
        if (!isPwdValid(newPassword.getValue())) {
            setErrorMsg(getString2(R.string.login_register_pwd_error));
            return;
        }
        addDisposable(getDataManager2().resetPassword(getPhone(), code.getValue(), newPassword.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_reset_progress)))
                .subscribe(result -> onResetResult(result), e -> onResetError(e)));
    }

    private void onResetResult(HttpResult result) throws Exception {
        // On success the user is logged in straight away with the new password.
        doReset();
    }

    private void onResetError(Throwable throwable) throws Exception {
        // Reset errors are shown to the user and not passed to ExceptionReporter.
        ResultTransformers.showError(this, throwable);
    }

    public void sendCode() {
        if (!isPhoneValid(getPhone())) {
            setErrorMsg(getString2(R.string.login_hint_phone_error));
            return;
        }
        // Passing true requests a password-reset code rather than a registration code.
        addDisposable(getDataManager2().sendVerifyCode(getPhone(), true)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_progress)))
                .subscribe(result -> onSendCodeResult(result), e -> onSendCodeError(e)));
    }

    private void onSendCodeResult(HttpResult result) throws Exception {
        if (!agreed.getValue()) {
            // Set only once; later sends just restart the countdown.
            agreed.setValue(true);
        }
        startCountDown();
    }

    private void onSendCodeError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private void onLoginResult(HttpResult result) throws Exception {
        LoginUtils.saveLoginUser(getDataManager2(), getPhone(), (LoginBean) result.getData());
        loginSuccess.setValue(true);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
    }

    private void doReset() {
        // Logs in with newPassword, the value just sent to the reset call.
        addDisposable(getDataManager2().loginByAccount(getPhone(), newPassword.getValue(), null,
                        LoginUtils.getDeviceId(), LoginUtils.getDeviceModel(),
                        LoginUtils.getLongitude(), LoginUtils.getLatitude())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_progress)))
                .subscribe(result -> onLoginResult(result), e -> onLoginError(e)));
    }

    private void startCountDown() {
        timerState.setValue(10);
        countDownTimer.start();
    }

    @Override
    public void onCleared() {
        // The timer is cancelled first so its callbacks stop before the view model is torn down.
        countDownTimer.cancel();
        super.onCleared();
    }
}
