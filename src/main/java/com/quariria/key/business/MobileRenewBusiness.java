/*
 * Checks a request to move a vehicle's keys to a new mobile, then sends it with
 * RequestCenter.renewMobile and passes the server's outcome to the caller's QuaririaCallback. The
 * checks run in a fixed order: the callback, then SDK init (1010), then the vin (3000), then the
 * mobile (3000). The singleton holds no state of its own, so concurrent calls do not affect each
 * other.
 */
package com.quariria.key.business;

import android.text.TextUtils;

import com.quariria.key.cache.AccountCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.DKString;

/**
 * Moves the keys of a vehicle to a new mobile number on the SDK server. Without a number, the
 * mobile the SDK was initialised with is used. A null callback throws; every other failure reaches
 * the callback.
 */
public class MobileRenewBusiness {
    private static volatile MobileRenewBusiness instance;

    private MobileRenewBusiness() {
    }

    public static MobileRenewBusiness getInstance() {
        // Double-checked locking: the volatile field lets another thread see a fully built
        // instance, and the second null check inside the lock stops two threads that passed the
        // first check from both creating one.
        if (instance == null) {
            synchronized (MobileRenewBusiness.class) {
                if (instance == null) {
                    instance = new MobileRenewBusiness();
                }
            }
        }
        return instance;
    }

    public void renewMobile(String mobile, String vin, final QuaririaCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            callback.onError(new QuaririaException(3000, "invalid input \"vin\""));
            return;
        }
        // An empty or null mobile falls back to the number cached in AccountCache. If that cached
        // number is also empty, the check below rejects it.
        String newMobile = TextUtils.isEmpty(mobile) ? AccountCache.getInstance().getPhoneNumber() : mobile;
        // The same rule as the mobile given to init.
        if (TextUtils.isEmpty(newMobile) || newMobile.length() < 11) {
            // The check is on length only. A 10-character value fails, and an 11-character value
            // passes even if it holds no digits.
            callback.onError(new QuaririaException(3000, "invalid input \"mobile\""));
            return;
        }
        LogUtils.d(MobileRenewBusiness.class, "更新手机号:", DKString.captchaString(vin));
        RequestCenter.renewMobile(vin, newMobile, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(OkHttpException reasonObj) {
                LogUtils.e(MobileRenewBusiness.class, "更新手机号失败：" + reasonObj);
                // The server's own error code and message reach the caller unchanged, not the 3000
                // used for bad input.
                callback.onError(new QuaririaException(reasonObj.getErrorCode(), reasonObj.getErrorMessage()));
            }
        });
    }
}
