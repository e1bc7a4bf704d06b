package com.quariria.key.alive;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.DKString;

/**
 * The keep-alive process's way into the SDK (called by reflection from BusinessBroadcastReceiver):
 * when the car is found nearby, a vehicle the SDK already reconnects by itself is reconnected here
 * and the app is left out; a vehicle the SDK has no automatic connect for is left to the app.
 */
public final class AliveToConnectHelper {

    private AliveToConnectHelper() {
    }

    /**
     * Returns true when the SDK takes care of the connection (already connected or connecting, or
     * started again here), false when the app is to connect.
     */
    public static boolean tryToConnect(Context context, String vin) {
        VehicleConnector connector = findConnector(vin);
        if (connector == null || !InitBusiness.isInitialized()) {
            return false;
        }
        if (connector.isVehicleConnected(vin) || connector.isConnecting()) {
            return true;
        }
        if (!connector.isAutoConnectEnabled()) {
            return false;
        }
        LogUtils.d(AliveToConnectHelper.class, "唤醒重连:", DKString.captchaString(vin));
        connector.autoConnectVehicle(connector.getVehicleProperty());
        return true;
    }

    public static void tryToDisConnect(Context context, String vin) {
        VehicleConnector connector = findConnector(vin);
        if (connector != null) {
            connector.disconnectVehicle(vin);
        }
    }

    /**
     * The connector the SDK holds for this vin, without making one.
     */
    private static VehicleConnector findConnector(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        Object connector = ConnectionManager.getInstance().getMultitonPool().get(vin);
        return connector instanceof VehicleConnector ? (VehicleConnector) connector : null;
    }
}
