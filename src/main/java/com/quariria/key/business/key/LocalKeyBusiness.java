/*
 * Provides a lazily created singleton and a static query that returns the locally stored secure
 * key for a VIN. The query returns null when the VIN is empty or no valid key can be resolved.
 */
package com.quariria.key.business.key;

import androidx.annotation.NonNull;

import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.util.TextUtils;

public class LocalKeyBusiness {

    private static LocalKeyBusiness instance;

    private LocalKeyBusiness() {
    }

    public static LocalKeyBusiness getInstance() {
        // In this double-checked creation, the inner check stops two threads that both passed the
        // outer check from creating two instances.
        if (instance == null) {
            synchronized (LocalKeyBusiness.class) {
                if (instance == null) {
                    instance = new LocalKeyBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * 从缓存中查询key是否存在，状态是否有效
     *
     * @return QuaririaSecureKey 有效时返回IngeekSecureKey
     */
    public static QuaririaSecureKey queryLocalKey(@NonNull String vin) {
        LogUtils.i("LocalKeyBusiness", "enter queryLocalKey");
        //VIN为空，直接返回
        if (!TextUtils.isNotEmpty(vin)) {
            return null;
        }
        return new LocalKeyResolver().resolveSecureKey(vin);
    }
}
