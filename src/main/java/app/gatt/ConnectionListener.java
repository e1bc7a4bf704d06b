/*
 * The base listener for connection up and down changes, which the gatt listener interfaces extend,
 * plus six status constants numbered 1 to 6.
 */
package app.gatt;

public interface ConnectionListener {

    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_6 = 6;

    void onConnectionChanged(boolean isConnected);
}
