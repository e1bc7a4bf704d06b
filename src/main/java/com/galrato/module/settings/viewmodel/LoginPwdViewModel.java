/*
 * Resets the account password in three steps driven by the view. sendVerifyCode requests a code
 * for getAccount() and starts a 60-second countdown. verifyCode checks the typed code and keeps
 * it. changePassword then sends phone, code and new password together. phone is filled from
 * getAccount() in the constructor, so all three calls use the same account. codeVerified and
 * passwordChanged tell the view when to move on.
 */
package com.galrato.module.settings.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginPwdViewModel extends BaseViewModel {

    public MutableLiveData<String> phone = new MutableLiveData<>("--");
    public MutableLiveData<String> verifyCode = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> codeVerified = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> passwordChanged = new MutableLiveData<>(false);
    /**
     * Seconds left on the resend countdown, updated on each one-second tick.
     */
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);

    /**
     * Starts at 100, becomes 10 when a countdown starts and 11 when it finishes; the view decides
     * what each value shows.
     */
    public MutableLiveData<Integer> countdownStep = new MutableLiveData<>(100);

    private CountDownTimer countDownTimer;

    public LoginPwdViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
        // One timer instance is reused: each successful send calls start() again, and onCleared
        // cancels it so ticks stop once the view model is gone.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, which is fine for
                // values up to 60000; for example, 42950 ms gives 42.
                countdownSeconds.setValue(((int) millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                countdownStep.setValue(11);
            }
        };
        phone.setValue(dataManager.getAccount());
    }

    private boolean isValidPassword(String input) {
       return RegexUtils.isValidPassword(input);
    }


    public void verifyCode(String code) {
        // The code is stored before the request so that changePassword can send the same code
        // later.
        verifyCode.setValue(code);
        Disposable disposable = getDataManager().checkVerifyCode(phone.getValue(), code)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.set_verify_check_progress)))
                .subscribe(this::onCodeVerified, this::onCodeVerifyError);

        addDisposable(disposable);
    }

    private void onCodeVerified(HttpResult result) throws Exception {
        codeVerified.setValue(true);
    }

    private void onCodeVerifyError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    public void sendVerifyCode() {
        Disposable disposable = getDataManager().sendVerifyCode(getDataManager().getAccount(), true)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.set_verify_progress)))
                .subscribe(this::onCodeSent, this::onCodeSendError);

        addDisposable(disposable);
    }

    private void onCodeSent(HttpResult result) throws Exception {
        startCountdown();
    }

    private void onCodeSendError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    private void startCountdown() {
        countdownStep.setValue(10);
        countDownTimer.start();
    }

    public void changePassword() {
        if (!isValidPassword(newPassword.getValue())) {
            setErrorMsg(getString(R.string.set_register_pwd_error));
            return;
        }
        // verifyCode must have been called first; otherwise the code LiveData still has no value.
        Disposable disposable = getDataManager().resetPassword(phone.getValue(), verifyCode.getValue(), newPassword.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(this::onPasswordChanged, this::onPasswordChangeError);

        addDisposable(disposable);
    }

    private void onPasswordChanged(HttpResult result) throws Exception {
        passwordChanged.setValue(true);
    }

    private void onPasswordChangeError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    @Override
    public void onCleared() {
        countDownTimer.cancel();
        super.onCleared();
    }
}
