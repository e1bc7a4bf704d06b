/*
 * A single callback that gathers the GATT event kinds: connection and notify status,
 * characteristic notify, read and change, descriptor read and write, MTU and RSSI. It does not
 * extend ConnectionListener, so it gets no connection-changed call. Characteristic changes arrive
 * without a status.
 */
package app.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface GattCallback {

    void onConnectStatus(int status, int responseStatus);

    void onCharacteristicNotify(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    void onMtuChanged(int mtu);

    void onReadRemoteRssi(int rssi, int status);

    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value);

    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);

    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);

    void onNotifyStatus(int status, int responseStatus);
}
