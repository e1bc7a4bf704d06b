package ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/** The client of bleclient.BluetoothClientProvider, under the name the parking-assist screens use. */
public final class BluetoothClientProvider {

    private BluetoothClientProvider() {
    }

    public static BluetoothClient getClient(Context context) {
        return bleclient.BluetoothClientProvider.get(context);
    }
}
