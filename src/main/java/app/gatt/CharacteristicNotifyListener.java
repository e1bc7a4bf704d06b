/*
 * A connection listener that also receives characteristic notifications with their status and
 * value bytes.
 */
package app.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * @Description:notify反馈
 */
public interface CharacteristicNotifyListener extends ConnectionListener {

    void onCharacteristicNotify(BluetoothGattCharacteristic characteristic, int status, byte[] value);
}
