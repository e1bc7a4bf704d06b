/*
 * Changes the password. submitNewPassword requires both fields to be non-empty and equal, then
 * sends the saved mobile, the password and the SMS code as a JSON string through
 * PasswordResetPresenter. When onUpdateResult receives a true result it opens the password-changed
 * route and then tells the activity's handler. setEventListener must be called before a successful
 * update arrives, since the handler is used there without a null check.
 */
package com.galrato.module.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.R;
import com.galrato.module.login.presenter.PasswordResetPresenter;
import com.galrato.module.login.ui.SetPwdActivity;
import com.belsaren.bean.base.BaseNetResponse;

import app.login.BooleanResultView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码 ViewModel - 修改密码页面
 */
public class SetNewPwdViewModel extends BaseViewModel implements BooleanResultView {

    //密码
    public MutableLiveData<String> password = new MutableLiveData<>();
    //重复密码
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitting = new MutableLiveData<>(false);

    private SetPwdActivity.SetPwdClickHandler setPwdListener;

    private final PasswordResetPresenter presenter;

    public SetNewPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new PasswordResetPresenter(this);
    }

    private String getSavedMobile() {
        SPUtils sp = SPUtils.getInstance();
        return sp.getString("sp_login_mobile");
    }

    /**
     * 提交新密码
     */
    public void submitNewPassword(String smsCode) {
        // 1. 校验两次输入密码是否一致
        if (password.getValue() == null || confirmPassword.getValue() == null
                || TextUtils.isEmpty(password.getValue()) || TextUtils.isEmpty(confirmPassword.getValue())) {
            // Missing or empty fields return without any message, unlike a mismatch, which shows
            // one.
            return;
        }
        // The values are compared exactly as entered, and that same password is sent.
        if (!password.getValue().equals(confirmPassword.getValue())) {
            setErrorMsg(getString2(R.string.login_twopass_different));
            return;
        }
        // 2. 组装请求参数
        Map<String, String> params = new HashMap<>();
        // The mobile comes from preferences under "sp_login_mobile" and is not entered on this
        // screen.
        params.put("mobile", getSavedMobile());
        params.put("password", password.getValue());
        params.put("smsCode", smsCode);
        // 3. 调用接口修改密码
        presenter.changePassword(new Gson().toJson(params));
    }

    @Override
    public void onOperationResult(BaseNetResponse<Boolean> loginSmsCodeBean) {

    }

    @Override
    public void onVerifyResult(BaseNetResponse<Boolean> checkSmsCodeBean) {

    }

    @Override
    public void onUpdateResult(BaseNetResponse<Boolean> datebean) {
        // 密码修改成功
        if (datebean.getResult() && Boolean.TRUE.equals(datebean.getData())) {
            // Both result and a true data flag are required; a null data value counts as false.
            // The route opens before the listener is told.
            AppRouteNavigator.openPasswordChanged();
            setPwdListener.onPasswordUpdated();
        }
    }

    public void setEventListener(SetPwdActivity.SetPwdClickHandler mEventListener) {
        this.setPwdListener = mEventListener;
    }
}
