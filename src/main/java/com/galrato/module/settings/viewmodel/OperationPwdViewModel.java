package com.galrato.module.settings.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The control (operation) password: an SMS code to the account's phone, checked, then a new
 * control password set with that code; or, on the single screen, the control password set
 * directly.
 */
public class OperationPwdViewModel extends BaseViewModel {

    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> verifyCode = new MutableLiveData<>();
    /** Seconds left before a new code may be asked for. */
    public MutableLiveData<Integer> countDownSecond = new MutableLiveData<>(60);
    /** 100 before any code is sent, 10 while counting down, 11 once a new code may be asked for. */
    public MutableLiveData<Integer> countDownStatus = new MutableLiveData<>(100);
    public MutableLiveData<Boolean> codeVerified = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> pwdSetSuccess = new MutableLiveData<>(false);

    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countDownSecond.setValue((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            countDownStatus.setValue(11);
        }
    };

    public OperationPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        phoneNumber.setValue(dataManager.getAccount());
    }

    public void requestVerifyCode() {
        addDisposable(getDataManager().sendVerifyCode(phoneNumber.getValue(), false)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.set_verify_progress)))
                .subscribe(result -> {
                    countDownStatus.setValue(10);
                    countDownTimer.start();
                }, e -> ResultTransformers.showError(this, e)));
    }

    public void verifyCode(String code) {
        verifyCode.setValue(code);
        addDisposable(getDataManager().checkVerifyCode(phoneNumber.getValue(), code)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.set_verify_check_progress)))
                .subscribe(result -> codeVerified.setValue(true), e -> ResultTransformers.showError(this, e)));
    }

    /** Sets a new control password with the checked SMS code. */
    public void setOperationPwd(String password) {
        addDisposable(getDataManager().changePasswordByCode(password, verifyCode.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(this::onPwdSet, e -> ResultTransformers.showError(this, e)));
    }

    /** Sets the control password over the current one (empty when none is set yet). */
    public void setSingleOperationPwd(String password, String currentPassword) {
        addDisposable(getDataManager().setPasswordByCode(password, currentPassword)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(this::onPwdSet, e -> ResultTransformers.showError(this, e)));
    }

    private void onPwdSet(HttpResult<Object> result) {
        getDataManager().setFirstProtect(false);
        pwdSetSuccess.setValue(true);
    }

    @Override
    public void onCleared() {
        countDownTimer.cancel();
        super.onCleared();
    }
}
