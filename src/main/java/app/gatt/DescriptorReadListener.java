/*
 * A connection listener that also receives descriptor read results with their status and value
 * bytes.
 */
package app.gatt;

import android.bluetooth.BluetoothGattDescriptor;

public interface DescriptorReadListener extends ConnectionListener {

    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);
}
