/*
 * Runs the phone-verification step of account cancellation. It prefills the stored login mobile
 * and asks the presenter to send a code. When that succeeds, it starts a 60-second countdown that
 * relabels the button and blocks repeat sends. The entered code is submitted as JSON, and a
 * successful submit navigates to the cancellation-success route. Button state and label live in
 * LiveData fields, and both the timer and the presenter callbacks update them.
 */
package com.belsaren.tab.minelibrary.model;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.tab.minelibrary.presenter.CancelAccountPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callback.CancelAccountCallback;

public class MineCancleAccountByPhoneViewModel extends BaseViewModel implements CancelAccountCallback {
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> validationCode = new MutableLiveData<>();
    /**
     * Starts at 60 and is rewritten on every timer tick.
     */
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);
    public MutableLiveData<String> buttonText = new MutableLiveData<>("获取验证码");
    /**
     * Starts at 100. startCountDown sets it to 10 and onFinish sets it to 11, and only 10 makes
     * sendCode refuse.
     */
    public MutableLiveData<Integer> buttonState = new MutableLiveData<>(100);
    /**
     * Runs for 60000 ms and ticks every 1000 ms. Example: a tick with 59000 ms left stores 59 and
     * builds the label from that number. The int cast applies before the division, and values up
     * to 60000 fit an int.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdownSeconds.setValue((int) millisUntilFinished / 1000);
            buttonText.setValue(countdownSeconds.getValue() + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Leaving state 10 lets sendCode issue a new request.
            buttonState.setValue(11);
            buttonText.setValue("重新获取");
        }
    };
    private CancelAccountPresenter cancelAccountPresenter;

    public MineCancleAccountByPhoneViewModel(DataManager manager, CompositeDisposable compositeDisposable) {
        super(manager, compositeDisposable);
        phone.setValue(SPUtils.getInstance().getString("sp_login_mobile"));
        cancelAccountPresenter = new CancelAccountPresenter(this);
    }


    /**
     * The state is set before the timer starts, so a sendCode during the countdown is ignored from
     * the first tick.
     */
    private void startCountDown() {
        buttonState.setValue(10);
        countDownTimer.start();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        countDownTimer.cancel();
    }

    /**
     * Builds a one-key map such as {"validationCode":"123456"} and passes it to the presenter as a
     * JSON string.
     */
    public void submitVerificationCode() {
        Map<String, Object> submitData = new HashMap<>();
        submitData.put("validationCode", validationCode.getValue());
        cancelAccountPresenter.submitCancelAccount(new Gson().toJson(submitData));
    }

    @Override
    public void onCancelAccountList(BaseNetResponse<ArrayList<CancleAccountBean>> databean) {

    }

    @Override
    public void onSubmitResult(BaseNetResponse<Boolean> databean) {
        // Navigates to the success route only when the result is true. Any other reply leaves the
        // user on this screen.
        if (databean.getResult()) {
            ARouter.getInstance()
                    .build("/mineModule/mine_cancleaccountsuccess_activity")
                    .navigation();
        }
    }

    /**
     * buttonState is initialised to 100 and only ever set to ints, so unboxing it here cannot meet
     * null. The number is read again from preferences, not from the phone field.
     */
    public void sendCode() {
        // 10: the countdown is still running
        if (buttonState.getValue() == 10) {
            return;
        } else {
            cancelAccountPresenter.sendCancelSmsCode(SPUtils.getInstance().getString("sp_login_mobile"));
        }
    }

    @Override
    public void onRemoveResult(BaseNetResponse<Boolean> databean) {
        if (databean.getResult()) {
            startCountDown();
        }
    }
}
