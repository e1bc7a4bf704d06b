package bleclient;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/** Holds the one Bluetooth client the app's BLE screens share. */
public final class BluetoothClientProvider {
    private static BluetoothClient client;

    private BluetoothClientProvider() {
    }

    public static synchronized BluetoothClient get(Context context) {
        if (client == null) {
            client = new BluetoothClient(context == null ? null : context.getApplicationContext());
        }
        return client;
    }
}
