/*
 * Single owner of GATT link setup and teardown. connect registers a new BleConnection with
 * BleOperator and with two maps, callbacks and retries, then calls connectGatt. The BleConnection
 * forwards stack events here, and they are handled on the main thread. A connection missing from
 * callbacks is treated as released, so its late events do nothing. release and fail remove a
 * connection from all three places at once.
 */
package com.quariria.key.components.dependence.bluetooth.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;
import com.quariria.key.components.dependence.bluetooth.client.exception.GattStatusError;
import com.quariria.key.components.dependence.bluetooth.gatt.callback.GattConnectCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.MainHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens and closes GATT links to vehicles. A link that fails before it is up is tried once more
 * after the retry delay; GATT events reach the caller's GattConnectCallback on the main thread.
 */
@SuppressLint("MissingPermission")
public final class BleConnectionManager {
    private static final String TAG = "BleConnectionManager";
    private static final BleConnectionManager INSTANCE = new BleConnectionManager();
    /**
     * One retry. disconnect stores MAX_RETRIES + 1 (2) in retries to mark a deliberate drop.
     */
    private static final int MAX_RETRIES = 1;

    /**
     * Presence here means the connection is still managed. Removal before close keeps a released
     * link's events from reaching its caller.
     */
    private final Map<BleConnection, GattConnectCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<BleConnection, Integer> retries = new ConcurrentHashMap<>();
    private Context context;
    /**
     * Zero until setRetryDelay is called, which posts the retry with no delay.
     */
    private long retryDelay;

    private BleConnectionManager() {
    }

    public static BleConnectionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void connect(BleDevice device, GattConnectCallback callback) {
        // A link already open for the device is dropped silently. Its callback is removed before
        // close, so the old caller hears nothing.
        BleConnection old = BleOperator.getInstance().removeConnection(device);
        if (old != null) {
            callbacks.remove(old);
            old.close();
        }
        // Checked after the old link is closed, so bad input still drops it. The failure is
        // reported synchronously, without onConnecting.
        if (device == null || device.getDevice() == null || context == null) {
            callback.onGattFailed(new BleWriteError(BleConnection.ERROR_NOT_CONNECTED, "no device to connect"));
            return;
        }
        callback.onConnecting();
        BleConnection connection = new BleConnection(device);
        callbacks.put(connection, callback);
        // Registered before open so the stack's first callback finds the connection in both maps.
        retries.put(connection, 0);
        BleOperator.getInstance().addConnection(connection);
        open(connection);
    }

    private void open(BleConnection connection) {
        // Direct connection, not auto-connect, over LE. The BleConnection itself receives the GATT
        // callbacks.
        BluetoothGatt gatt = connection.getDevice().getDevice()
                .connectGatt(context, false, connection, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            fail(connection, new BleWriteError(BleConnection.ERROR_NOT_CONNECTED, "connectGatt refused"));
            return;
        }
        connection.setGatt(gatt);
    }

    public boolean isManaged(BleDevice device) {
        return BleOperator.getInstance().getConnection(device) != null;
    }

    /**
     * Asks the vehicle to drop the link; the caller hears of it through onLinkDisconnected.
     */
    public void disconnect(BleDevice device) {
        BleConnection connection = BleOperator.getInstance().getConnection(device);
        if (connection != null) {
            // Marks the drop as deliberate. On the resulting disconnect, a connected link reports
            // onLinkDisconnected. An unconnected one finds 2 not below 1 and fails with
            // GattStatusError instead of retrying.
            retries.put(connection, MAX_RETRIES + 1);
            connection.disconnect();
        }
    }

    /**
     * Bluetooth is off: every link is closed at once and nobody is told.
     */
    public void stopAll() {
        // Closed without notifying anyone, then all three registries are emptied.
        for (BleConnection connection : BleOperator.getInstance().getConnections().values()) {
            connection.close();
        }
        BleOperator.getInstance().getConnections().clear();
        callbacks.clear();
        retries.clear();
    }

    public void onConnectionStateChange(BleConnection connection, int status, int newState) {
        MainHandler.getInstance().post(() -> {
            if (!callbacks.containsKey(connection)) {
                return;
            }
            // Link up: services are discovered next. If discovery is refused, the link is dropped,
            // which comes back here as a disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                if (!connection.getGatt().discoverServices()) {
                    connection.disconnect();
                }
                return;
            }
            // Intermediate states, and a connected state with a failure status, are ignored.
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            // Services had been found. The link is released and the caller told with the bond
            // state, and no retry is made.
            if (connection.isConnected()) {
                GattConnectCallback callback = release(connection);
                callback.onLinkDisconnected(connection.getDevice().isBonded(), status);
                return;
            }
            // Example: the first failure finds 0 below 1, stores 1 and schedules a reopen. A
            // second failure finds 1 and ends in fail with the stack's status.
            int tried = retries.get(connection);
            if (tried < MAX_RETRIES) {
                retries.put(connection, tried + 1);
                LogUtils.d(TAG, "GATT connect failed, status " + status + ", retrying");
                // The failed gatt is closed before open creates a new one on the same
                // BleConnection.
                connection.close();
                MainHandler.getInstance().postDelayed(() -> {
                    if (callbacks.containsKey(connection)) {
                        // disconnect called during the delay raises the count to 2, so the reopen
                        // is replaced by a failure.
                        if (retries.get(connection) > MAX_RETRIES) {
                            fail(connection, new BleWriteError(BleConnection.ERROR_NOT_CONNECTED, "disconnected"));
                        } else {
                            open(connection);
                        }
                    }
                }, retryDelay);
                return;
            }
            fail(connection, new GattStatusError(status, "connect"));
        });
    }

    public void onServicesDiscovered(BleConnection connection, int status) {
        MainHandler.getInstance().post(() -> {
            GattConnectCallback callback = callbacks.get(connection);
            if (callback == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(connection, new GattStatusError(status, "discoverServices"));
                return;
            }
            // Set before onGattConnected so that requests the caller makes from that callback are
            // accepted.
            connection.setConnected(true);
            callback.onGattConnected(connection.getDevice(), connection.getGatt());
        });
    }

    /**
     * Returns null when the connection was already released, so fail reports nothing twice.
     */
    private GattConnectCallback release(BleConnection connection) {
        BleOperator.getInstance().removeConnection(connection.getDevice());
        retries.remove(connection);
        connection.close();
        return callbacks.remove(connection);
    }

    private void fail(BleConnection connection, BleWriteError error) {
        GattConnectCallback callback = release(connection);
        if (callback != null) {
            callback.onGattFailed(error);
        }
    }
}
