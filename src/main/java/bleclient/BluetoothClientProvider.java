/*
 * Creates one shared BluetoothClient on the first get call and returns that same client
 * afterwards.
 */
package bleclient;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/** The app's one Bluetooth client. */
public final class BluetoothClientProvider {
    private static BluetoothClient client;

    private BluetoothClientProvider() {
    }

    public static synchronized BluetoothClient get(Context context) {
        if (client == null) {
            // Built on the application context, so the shared client holds no activity.
            client = new BluetoothClient(context.getApplicationContext());
        }
        return client;
    }
}
