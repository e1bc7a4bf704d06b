/*
 * A connection listener that also receives a connection status paired with a response status.
 */
package app.gatt;

public interface ConnectStatusListener extends ConnectionListener {

    void onConnectStatus(int status, int responseStatus);
}
