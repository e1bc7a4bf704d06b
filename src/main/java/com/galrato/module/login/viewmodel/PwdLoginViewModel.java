/*
 * Logs in with phone and password in two network steps. checkRegister checks agreement and the
 * phone format, then asks the server whether the number is registered, and only then calls
 * login(). login() posts the credentials with device and location data. A successful login saves
 * the user through LoginUtils and sets loginSuccess for the screen to observe. Errors are shown
 * through ResultTransformers and reported to ExceptionReporter. The phone field starts with the
 * data manager's last account.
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

/**
 * 密码登录 ViewModel
 */
public class PwdLoginViewModel extends BaseViewModel {

    // 手机号
    public MutableLiveData<String> phone = new MutableLiveData<>();
    // 密码
    public MutableLiveData<String> password = new MutableLiveData<>();
    // 登录成功
    public MutableLiveData<Boolean> loginSuccess;
    // 是否同意协议
    public MutableLiveData<Boolean> agreed;

    public PwdLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        loginSuccess = new MutableLiveData<>(false);
        agreed = new MutableLiveData<>(false);
        phone.setValue(dataManager.getLastAccount());
    }

    /**
     * 获取手机号
     */
    private String getPhone() {
        // Strips every whitespace character, so "138 0013 8000" becomes "13800138000". A null
        // value stays null.
        return phone.getValue() != null ? phone.getValue().replaceAll("\\s*", "") : null;//去掉空格
    }

    /**
     * 验证手机号是否正确
     */
    public boolean isPhoneValid() {
        return RegexUtils.isMobile(getPhone());
    }

    /**
     * 检查注册
     */
    public void checkRegister() {
        // Agreement is checked before the phone format, so a user with neither sees the agreement
        // message.
        if (!agreed.getValue()) {
            setErrorMsg(getString2(R.string.login_selected_error));
            return;
        }
        if (!isPhoneValid()) {
            setErrorMsg(getString2(R.string.login_hint_phone_error));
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
        // Only the success code is acted on; other codes do nothing here. Data "false" means the
        // number is not registered and shows an error. Any other value goes on to login.
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            if ("false".equals(result.getData().toString())) {
                setErrorMsg(getString2(R.string.login_phone_error));
            } else {
                login();
            }
        }
    }

    private void onCheckRegisterError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    /**
     * 登录
     */
    public void login() {
        // Re-checks agreement because login() is public and can be called directly. The password
        // is not validated before sending.
        if (!agreed.getValue()) {
            setErrorMsg(getString2(R.string.login_selected_error));
            return;
        }
        addDisposable(getDataManager2().loginByAccount(getPhone(), password.getValue(),
                        null, LoginUtils.getDeviceId(), LoginUtils.getDeviceModel(),
                        LoginUtils.getLongitude(), LoginUtils.getLatitude())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_progress)))
                .subscribe(result -> onLoginResult(result), e -> onLoginError(e)));
    }

    private void onLoginResult(HttpResult result) throws Exception {
        // The user is saved under the whitespace-stripped phone. The response data is cast to
        // LoginBean.
        LoginUtils.saveLoginUser(getDataManager2(), getPhone(), (LoginBean) result.getData());
        loginSuccess.setValue(true);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }
}
