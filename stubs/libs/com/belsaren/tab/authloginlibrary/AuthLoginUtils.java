/*
 * Stand-in for the one-key login SDK wrapper (a carrier sign-in service, not served here). The
 * real SDK asks the carrier for a token that stands for the SIM's number, shows its own
 * authorisation page and hands the token to the login host. Here there is no carrier and no page:
 * the token is the phone's own line number (TelephonyManager), sent to jmev/ucenter/flashLogin,
 * whose answer goes to the listener. No line number (or no permission to read it) fails the login.
 */
package com.belsaren.tab.authloginlibrary;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.netManager.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthLoginUtils {

    /** What the login screens hear from the SDK. */
    public interface OnAuthLoginSuccessListener {
        void onAuthPrepared();

        void onLoginResult(BaseNetResponse<UserBean> response);

        void onLoginResult2(BaseNetResponse<LoginBean> response);

        void onReturnHome();
    }

    private static final AuthLoginUtils INSTANCE = new AuthLoginUtils();

    /** True once initSdk has been given an app secret. */
    public boolean oneKeyReady;
    private OnAuthLoginSuccessListener listener;

    public static AuthLoginUtils getInstance() {
        return INSTANCE;
    }

    public void setOnAuthLoginSuccessListener(OnAuthLoginSuccessListener listener) {
        this.listener = listener;
    }

    public void initSdk(String appSecret) {
        oneKeyReady = appSecret != null && !appSecret.isEmpty();
        if (oneKeyReady && listener != null) {
            listener.onAuthPrepared();
        }
    }

    public void startOneKeyLogin() {
        String number = lineNumber();
        if (number == null || number.isEmpty()) {
            listener.onLoginResult(failed("no phone number on this SIM"));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", number);
        RetrofitManager.getInstance().createService(LoginApi.class).toAuthLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onLoginResult(response),
                        error -> listener.onLoginResult(failed(String.valueOf(error.getMessage()))));
    }

    /** Closes the SDK's authorisation page: the stand-in shows none. */
    public void quitLoginPage2() {
    }

    private static String lineNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static BaseNetResponse<UserBean> failed(String message) {
        return new BaseNetResponse<>("-1", message, true, false, "", System.currentTimeMillis(), "", null);
    }
}
