/*
 * Backs the reset-password flow for a BooleanResultView: it sends an SMS code, checks the phone
 * and code pair, and submits the new password, each returning a Boolean response. The calls run on
 * the IO scheduler and report on the main thread, first through BaseNetObserver and then to a
 * separate view callback per step: onOperationResult, onVerifyResult or onUpdateResult. This lets
 * the view tell which step answered. Nothing here links the steps, so the view decides when to
 * move from verification to the change request.
 */
package com.galrato.module.login.presenter;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import app.login.BooleanResultView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordResetPresenter extends BasePresenter<BooleanResultView> {

    public PasswordResetPresenter(BooleanResultView uiInterface) {
        super(uiInterface);
    }

    /**
     * 校验手机号/验证码
     */
    public void verifySmsCode(String phone, String code) {
        // The request keys are fixed as mobile and smsCode, and a null phone or code is put into
        // the HashMap as given.
        Map<String, Object> colorBean = new HashMap<>();
        colorBean.put("mobile", phone);
        colorBean.put("smsCode", code);
        RetrofitManager.getInstance().createService(AccountApi.class).checkSmsCode(colorBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onVerifyResult(response);
                    }
                });
    }

    /**
     * 获取发送短信
     */
    public void sendSmsCode(String phone) {
        RetrofitManager.getInstance().createService(AccountApi.class).getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onOperationResult(response);
                    }
                });
    }

    public void changePassword(String body) {
        // The body string is sent verbatim as a JSON request entity encoded as UTF-8. The caller
        // must therefore pass already serialized JSON, because this method adds no fields of its
        // own.
        RetrofitManager.getInstance().createService(AccountApi.class).toChangePass(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUpdateResult(response);
                    }
                });
    }
}
