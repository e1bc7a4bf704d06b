/*
 * A connection listener that also receives a remote RSSI reading together with its status.
 */
package app.gatt;

public interface RssiListener extends ConnectionListener {

    void onReadRemoteRssi(int rssi, int status);
}
