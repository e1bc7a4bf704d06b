/*
 * Keeps a counter of remaining offline uses for each user and vehicle, both in memory and in
 * SPHelper storage, under the key keyPrefix + user id + vin. The private constructor, reached
 * through create, reads the stored value once. consumeUsableTime and resetUsableTime change the
 * counter and write it back immediately.
 */
package com.quariria.key.business.connect;

import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.tools.SPHelper;

public final class OfflineUsageCache {
    private int usableTime = 0;
    private String vin;
    private String ident;
    private String keyPrefix = "KEY_USABLE_TIME_SP_PRE_";

    public OfflineUsageCache() {
    }

    public static OfflineUsageCache create(String vin) {
        return new OfflineUsageCache(vin);
    }

    public final void saveUsableTime() {
        SPHelper.getIns(InitBusiness.getContext()).setValue(keyPrefix.concat(ident).concat(vin), usableTime);
    }

    public final void resetUsableTime() {
        setUsableTime(QuaririaSdkConfig.getOfflineUsageTime());
        saveUsableTime();
    }

    public final int getUsableTime() {
        // Zero also means "not loaded yet". So a stored zero, or a missing or unparsable value,
        // causes a storage read on every call, and the result stays 0.
        if (usableTime != 0) {
            return usableTime;
        }
        String value = SPHelper.getIns(InitBusiness.getContext()).getValue(keyPrefix.concat(ident).concat(vin));
        if (!TextUtils.isEmpty(value)) {
            try {
                usableTime = Integer.parseInt(value);
            } catch (Exception e) {
                LogUtils.e("OfflineUsageCache", e);
            }
        }
        return usableTime;
    }

    private OfflineUsageCache(String vin) {
        this.vin = vin;
        ident = AccountCache.getInstance().getUserId();
        getUsableTime();
    }

    public final void consumeUsableTime() {
        // The counter stops at 0, but the value is saved even when nothing changed.
        if (usableTime > 0) {
            usableTime--;
        }
        saveUsableTime();
    }

    /**
     * Changes only the in-memory value; call saveUsableTime to persist it.
     */
    public final OfflineUsageCache setUsableTime(int time) {
        usableTime = time;
        return this;
    }
}
