/*
 * Caches one profile bit string per user and vehicle, stored under the key prefix followed by the
 * user ID and then the VIN, with no separator. ensureLoaded, which init uses, reloads only when
 * the stored user ID or VIN differs from the cached pair.
 */
package com.quariria.key.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.tools.SPHelper;

public final class KeyProfileCache extends BaseCache {
    private String vin;
    private String userId;
    private final String keyPrefix = "KEY_PROFILE_BIT_STRING_PRE_";
    private String profileBits;

    private static KeyProfileCache instance = new KeyProfileCache();
    private KeyProfileCache() {

    }
    public static KeyProfileCache getInstance() {
        return instance;
    }

    /**
     * Changes memory only; onSave writes the bits under the cached user and VIN.
     */
    public KeyProfileCache setProfileBits(String profileBits) {
        this.profileBits = profileBits;
        return this;
    }

    @Override
    public void onSave(@NonNull Context context) {
        // Saves under the user and VIN from the last load, through InitBusiness's context rather
        // than the one passed in.
        SPHelper.getIns(InitBusiness.getContext()).setValue(keyPrefix.concat(userId).concat(vin), profileBits);
    }

    @Override
    public BaseCache init(@NonNull Context context) {
        return ensureLoaded(context);
    }

    @Override
    public BaseCache reload(@NonNull Context context) {
        return load(context);
    }

    private KeyProfileCache load(@NonNull Context context) {
        String mUserId = SPHelper.getIns(context).getUserId();
        String mVin = SPHelper.getIns(context).getVinNO();
        this.userId = mUserId;
        this.vin = mVin;
        // For example, user "u1" and VIN "V9" give the key "KEY_PROFILE_BIT_STRING_PRE_u1V9".
        String profileName = keyPrefix.concat(mUserId).concat(mVin);
        this.profileBits = SPHelper.getIns(InitBusiness.getContext()).getValue(profileName);
        return this;
    }

    public KeyProfileCache ensureLoaded(@NonNull Context context) {
        String mUserId = SPHelper.getIns(context).getUserId();
        String mVin = SPHelper.getIns(context).getVinNO();
        if (mUserId.equals(this.userId) && mVin.equals(this.vin)) {
            return this;
        }
        return load(context);
    }

    public String getProfileBits() {
        // Null and empty bits both come back as "", so callers need no null check.
        if(TextUtils.isEmpty(this.profileBits)){
            return "";
        }
        return this.profileBits;
    }

}
