/*
 * A connection listener that also receives the discovered services as a BleGattProfile, with the
 * status.
 */
package app.gatt;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface ServicesListener extends ConnectionListener {

    void onServicesDiscovered(int status, BleGattProfile profile);
}
