/*
 * Logs in with a mobile number and captcha. checkRegister requires the agreement box and a valid
 * number, then asks the server whether the number is registered, and calls login only when the
 * answer is not "false". login sends the mobile, captcha and device data through
 * DataManager.loginByAccount, saves the returned LoginBean and sets loginSuccess to true. Errors
 * from either request are shown through ResultTransformers and reported to ExceptionReporter. The
 * mobile is prefilled with DataManager's last account and stripped of whitespace before every use.
 */
package com.galrato.module.login.viewmodel;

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

public class CaptchaLoginViewModel extends BaseViewModel {
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> captcha = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>(false);
    /**
     * Starts false, and checkRegister and login both refuse to proceed until it is true.
     */
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);

    public CaptchaLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        mobile.setValue(dataManager.getLastAccount());
    }

    public void checkRegister() {
        // The agreement is checked before the number, so a user who has done neither sees the
        // agreement error first.
        if (!agreementChecked.getValue()) {
            setErrorMsg(getString(R.string.login_selected_error));
            return;
        }
        if (!isMobileValid()) {
            setErrorMsg(getString(R.string.login_hint_phone_error));
            return;
        }


        Map<String, String> map = new HashMap<>();
        // The cleaned number is sent, so "123 4567 8901" goes out as "12345678901".
        map.put("mobile", getCleanMobile());

        // The transformer shows a progress message with the verify text while the request runs.
        addDisposable(getDataManager().checkRegister(map)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.login_verify_progress)))
                .subscribe(this::onCheckRegisterResult, this::onCheckRegisterError));
    }

    /**
     * Validates the whitespace-free number, so spaces the user typed do not make a number invalid.
     */
    public boolean isMobileValid() {
        return RegexUtils.isMobile(getCleanMobile());
    }

    public void login() {
        // Repeats the agreement check because login is public and can be called without
        // checkRegister.
        if (!agreementChecked.getValue()) {
            setErrorMsg(getString(R.string.login_selected_error));
            return;
        }
        // The captcha is sent exactly as entered, without trimming, together with device id, model
        // and coordinates from LoginUtils.
        addDisposable(getDataManager().loginByAccount(getCleanMobile(), captcha.getValue(), null, LoginUtils.getDeviceId(), LoginUtils.getDeviceModel(),
                        LoginUtils.getLongitude(), LoginUtils.getLatitude())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.login_progress)))
                .subscribe(this::onLoginResult, this::onLoginError));
    }

    private void onCheckRegisterResult(HttpResult result) throws Exception {
        // Only code 200 is handled; any other code leaves the screen as it is, with no message.
        if (result.getCode() == 200) {
            // The data is compared through toString, so a Boolean false or the string "false" both
            // mean the number is unregistered, and any other value goes on to login.
            if ("false".equals(result.getData().toString())) {
                setErrorMsg(getString(R.string.login_phone_error));
            } else {
                login();
            }
        }
    }

    private void onCheckRegisterError(Throwable throwable) throws Exception {

        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private void onLoginResult(HttpResult result) throws Exception {

        // The user is saved before loginSuccess flips, so observers of the flag find the stored
        // login data.
        LoginUtils.saveLoginUser(getDataManager(), getCleanMobile(), (LoginBean) result.getData());
        loginSuccess.setValue(true);
    }

    private void onLoginError(Throwable throwable) throws Exception {

        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    private String getCleanMobile() {
        // A null mobile stays null; otherwise the \s* pattern removes every whitespace character.
        return mobile.getValue() != null ? mobile.getValue().replaceAll("\\s*", "") : null;
    }


}
