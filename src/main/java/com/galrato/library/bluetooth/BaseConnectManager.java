package com.galrato.library.bluetooth;

import android.content.Context;

/**
 * What the key bridge needs to know about the signed-in user and the current vehicle. The app's
 * manager answers from its data; the other values follow from those answers.
 */
public abstract class BaseConnectManager {
    public abstract String getUserId();

    public abstract Context getContext();

    public abstract String getVin();

    public abstract String getPhoneNumber();

    public abstract String getAccessToken();

    public abstract String getClientId();

    public abstract boolean isLoggedIn();

    public abstract boolean isNotReady();

    public abstract boolean isAuthorized();

    public abstract KeyManager2 getKeyManager();

    /**
     * The vehicle's BLE address, when the app knows it; empty connects by vin.
     */
    public abstract String getBleId();

    public String getAppToken() {
        return getAccessToken();
    }

    public String getMobile() {
        return getPhoneNumber();
    }

    public boolean isLogout() {
        return !isLoggedIn();
    }

    /**
     * The screens tell a vehicle without the key feature from a logged-out user by isNotReady.
     */
    public boolean hasBleFeature() {
        return !isNotReady();
    }

    /**
     * An authorised vehicle uses the app's own BLE link, not the key SDK.
     */
    public boolean isSelfBle() {
        return isAuthorized();
    }
}
