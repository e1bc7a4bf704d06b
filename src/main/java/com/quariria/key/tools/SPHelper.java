/*
 * Persists user and per-vehicle settings in the private preferences file VCK_SDK_SP, encrypting
 * each non-empty value through CipherHelper on write and decrypting it on read. Per-vehicle
 * entries are keyed by a fixed prefix plus the caller's identifier. Every typed getter and setter
 * goes through the shared getValue and setValue methods, so all instances see the same stored
 * data.
 */
package com.quariria.key.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quariria.key.crypto.CipherHelper;

public class SPHelper {
    private static final String KEY_PRE_MAC="vehicle_mac_";
    private static final String KEY_VIN_NO="vin_no";
    private static final String VEHICLE_ENABLED_STATE="vehicle_enable_state_";
    private static final String KEY_USER_ID="user_id";
    private SharedPreferences sp;

    public SPHelper(Context context) {
        sp=context.getSharedPreferences("VCK_SDK_SP",
                Context.MODE_PRIVATE);
    }

    /**
     * Returns a new instance on each call; the state lives in the shared preferences file, not in
     * the object.
     */
    public static SPHelper getIns(Context context){
        return new SPHelper(context);
    }

    /**
     * Slot numbers use the vin_no prefix followed by the identifier, so they sit beside the plain
     * VIN entry; a missing entry returns "".
     */
    public String getKeySlotNo(String sn) {
        return getValue(KEY_VIN_NO+sn, "");
    }

    public String getMac(String sn) {
        return getValue(KEY_PRE_MAC+sn, "");
    }

    public String getSecureKeyEnabledState(String sn) {
        return getValue(VEHICLE_ENABLED_STATE +sn, "");
    }

    public String getUserId() {
        return getValue(KEY_USER_ID);
    }

    // Stored values are encrypted; an empty entry yields "".
    public String getValue(String key) {
        String value = sp.getString(key, "");
        if (StringUtils.isEmpty(value.toString())) {
            return "";
        } else {
            return CipherHelper.getInstance().decrypt(value.toString());
        }
    }

    public String getVinNO() {
        return getValue(KEY_VIN_NO);
    }

    public void setKeySlotNo(String key, String slotNo) {
        setValue(KEY_VIN_NO+key, slotNo);
    }

    public void setMac(String key, String mac) {
        setValue(KEY_PRE_MAC+key, mac);
    }

    /**
     * The int is stored as its decimal text, so state 1 reads back from getSecureKeyEnabledState
     * as the string "1".
     */
    public void setSecureKeyEnabledState(String key, int state) {
        setValue(VEHICLE_ENABLED_STATE +key, state);
    }

    public void setUserId(String userId) {
        setValue(KEY_USER_ID, userId);
    }

    // Encrypts the value's string form before storing; null or empty values are stored as "".
    public void setValue(String key, Object value) {
        // An empty key is ignored, leaving stored data untouched.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null || TextUtils.isEmpty(value.toString())) {
            // apply() writes to disk asynchronously, but later reads through the same
            // SharedPreferences see the new value at once.
            sp.edit().putString(key, "").apply();
        } else {
            String value_encode = CipherHelper.getInstance().encrypt(value.toString());
            sp.edit().putString(key, value_encode).apply();
        }
    }

    public void setVinNO(String vinNo) {
        setValue(KEY_VIN_NO, vinNo);
    }

    /**
     * Unlike the one-argument version, an empty stored string, including one written for a null
     * value, returns defaultValue instead of "".
     */
    public String getValue(String key, String defaultValue) {
        String value = sp.getString(key, "");
        if (StringUtils.isEmpty(value.toString())) {
            return defaultValue;
        } else {
            return CipherHelper.getInstance().decrypt(value.toString());
        }
    }

}
