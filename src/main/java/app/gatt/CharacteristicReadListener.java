/*
 * A connection listener that also receives characteristic read results with their status and value
 * bytes.
 */
package app.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * @Description:读取信息反馈
 */
public interface CharacteristicReadListener extends ConnectionListener {

    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value);
}
