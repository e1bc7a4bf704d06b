package listener;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/** Where screens register for Bluetooth on/off changes: the app's Bluetooth client. */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public static BluetoothClient getInstance(Context context) {
        return bleclient.BluetoothClientProvider.get(context);
    }
}
