/*
 * A connection listener that also receives the completion status of descriptor writes.
 */
package app.gatt;

import android.bluetooth.BluetoothGattDescriptor;

public interface DescriptorWriteListener extends ConnectionListener {

    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);
}
