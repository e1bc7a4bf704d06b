/*
 * Receives a notified value together with its service and characteristic UUIDs.
 */
package bluetooth2;

import java.util.UUID;

public interface NotifyCallback extends BleCallback {
  void onNotify(UUID service, UUID character, byte[] value);
}
