/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): CarLink's key manager. This is not such a phone: no support, no keys, and the
 * notifications go nowhere (they are logged).
 */
package com.coloros.ocs.carlink;

import com.coloros.ocs.carlink.key.ICarKeyCallback;

public class CarLinkManager {
    private static final CarLinkManager INSTANCE = new CarLinkManager();

    public static CarLinkManager getInstance() {
        return INSTANCE;
    }

    public static boolean isPhoneOPPO() {
        return false;
    }

    public static boolean isSupportedBluetoothKey() {
        return false;
    }

    public void registerCallback(ICarKeyCallback callback) {
    }

    public boolean isBluetoothKeyExist(BluetoothKey key) {
        return false;
    }

    public boolean notifyBluetoothKeyBindResult(BluetoothKey key, boolean success) {
        android.util.Log.i("CarLink", "bind result for " + key.getCarId() + ": " + success + " (no CarLink service)");
        return false;
    }

    public boolean notifyBluetoothKeyUnBind(BluetoothKey key) {
        android.util.Log.i("CarLink", "unbind " + key.getCarId() + " (no CarLink service)");
        return false;
    }
}
