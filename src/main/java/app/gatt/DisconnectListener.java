/*
 * A connection listener with an extra hook that fires once a disconnect has happened.
 */
package app.gatt;

public interface DisconnectListener extends ConnectionListener {

    void onDisconnected();
}
