/*
 * Handles the first step of a password reset. sendCode checks the mobile and asks
 * PasswordResetPresenter to text a code. A successful send starts a 60-second timer whose ticks
 * update buttonState, codeSending, countdownSeconds and the button label. verifyCode checks the
 * number and the trimmed code before asking the presenter to verify them. On success, the code is
 * forwarded to the set-password route and the listener moves on. Responses arrive through the
 * BooleanResultView callbacks, and updateCountdown or resetCountdown let the screen resync or end
 * the countdown after time away.
 */
package com.galrato.module.login.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.PhoneValidator;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.belsaren.bean.base.BaseNetResponse;

import app.login.BooleanResultView;

import io.reactivex.disposables.CompositeDisposable;

public class ForgetPwdViewModel extends BaseViewModel implements BooleanResultView {
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> captcha = new MutableLiveData<>();

    public MutableLiveData<Boolean> canSendCode = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>(false);
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);
    /**
     * This is the initial label; onTick and onFinish replace it with countdown or resend text.
     */
    public MutableLiveData<String> sendButtonText = new MutableLiveData<>("获取验证码");
    // 100: initial, 10: counting down, 11: code may be requested again
    public MutableLiveData<Integer> buttonState = new MutableLiveData<>(100);
    /**
     * True while the timer ticks; false after onFinish or resetCountdown.
     */
    public MutableLiveData<Boolean> codeSending = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>(false);

    private final com.galrato.module.login.presenter.PasswordResetPresenter presenter;
    private com.galrato.module.login.ui.ForgetPwdActivity.ForgetPwdEventListener eventListener;
    /**
     * These are set from outside; updateCountdown treats their difference as milliseconds.
     */
    public long startTime;
    public long endTime;
    /**
     * Runs 60000 ms in total with a tick every 1000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            codeSending.setValue(false);
            buttonState.setValue(11);
            sendButtonText.setValue("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick sets state 10 and codeSending again, so a direct onTick call from
            // updateCountdown restores the counting state too.
            buttonState.setValue(10);
            codeSending.setValue(true);
            countdownSeconds.setValue((int) millisUntilFinished / 1000);
            // The label changes only while seconds are above 0; a final 0-second tick leaves the
            // previous text until onFinish.
            if (countdownSeconds.getValue() > 0)
                sendButtonText.setValue(countdownSeconds.getValue() + "秒后重新获取");
        }
    };

    public ForgetPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        // Prefills the number that LoginMainViewModel saved under "sp_login_mobile".
        mobile.setValue(SPUtils.getInstance().getString("sp_login_mobile"));
        presenter = new com.galrato.module.login.presenter.PasswordResetPresenter(this);
    }

    public void sendCode() {
        // The raw, untrimmed value is validated and sent.
        if (!PhoneValidator.getInstance().isValidPhone(mobile.getValue())) {
            setErrorMsg(getString(R.string.login_hint_phone_error));
            return;
        }
        presenter.sendSmsCode(mobile.getValue());
    }

    public void verifyCode() {
        if (!PhoneValidator.getInstance().isValidPhone(mobile.getValue())) {
            setErrorMsg(getString(R.string.login_hint_phone_error));
            return;
        }
        // A null or whitespace-only code is rejected; the trimmed code is what gets verified and
        // later forwarded.
        if (captcha.getValue() == null || TextUtils.isEmpty(captcha.getValue().trim())) {
            setErrorMsg(getString(R.string.login_set_captcha));
            return;
        }
        presenter.verifySmsCode(mobile.getValue(), captcha.getValue().trim());
    }

    public void clearMobile() {
        mobile.setValue("");
    }

    /**
     * Only the LiveData values change here; countDownTimer is not cancelled.
     */
    public void resetCountdown() {
        codeSending.setValue(false);
        buttonState.setValue(11);
        sendButtonText.setValue("重新获取");
        countdownSeconds.setValue(60);
    }

    private void startCountdown() {
        buttonState.setValue(10);
        countDownTimer.start();
    }

    /**
     * Uses elapsed seconds to resync. For example, in state 10 with 45 seconds shown and 20000 ms
     * elapsed, the display drops to 25 and onTick(25000) runs. If 60 or more seconds have passed,
     * or the state is already 11, the countdown resets. In state 100, a gap under 60 seconds
     * changes nothing.
     */
    public void updateCountdown() {
        Long time = (endTime - startTime) / 1000;
        if (time < 60 && buttonState.getValue() != 11) {
            if (buttonState.getValue() == 10) {
                countdownSeconds.setValue((int) (countdownSeconds.getValue() - time));
                countDownTimer.onTick(countdownSeconds.getValue() * 1000L);
            }
        } else {
            resetCountdown();
        }
    }

    public void setEventListener(com.galrato.module.login.ui.ForgetPwdActivity.ForgetPwdEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void onOperationResult(BaseNetResponse<Boolean> netResponse) {
        // A failed send leaves every state unchanged and shows no message here.
        if (netResponse.getResult()) {
            startCountdown();
        }
    }

    @Override
    public void onUpdateResult(BaseNetResponse<Boolean> netResponse) {
    }

    @Override
    public void onVerifyResult(BaseNetResponse<Boolean> netResponse) {
        if (netResponse.getResult()) {
            SPUtils.getInstance().getString("sp_login_mobile");
            // Passes the verified code to the set-password screen, then notifies the listener,
            // which must already be set.
            ARouter.getInstance()
                    .build("/login/login_setpwd_activity")
                    .withString("smsCode", captcha.getValue().trim())
                    .navigation();
            eventListener.onNextStep();
        }
    }

    @Override
    public void onCleared() {
        // Cancelling the timer stops ticks from writing to LiveData after the view model is
        // cleared.
        countDownTimer.cancel();
        super.onCleared();
    }
}
