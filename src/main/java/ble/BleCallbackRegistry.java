package ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/** Where screens register for Bluetooth on/off changes: the app's Bluetooth client. */
public final class BleCallbackRegistry {

    private BleCallbackRegistry() {
    }

    public static BluetoothClient getInstance(Context context) {
        return bleclient.BluetoothClientProvider.get(context);
    }
}
