/*
 * Result callback whose payload is a discovered BleGattProfile.
 */
package bluetooth2;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleGattProfileCallback extends ResultCallback<BleGattProfile> {
}
