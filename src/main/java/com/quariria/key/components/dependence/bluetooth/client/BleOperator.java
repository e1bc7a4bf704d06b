/*
 * A singleton registry of open links keyed by the device's Bluetooth address. setMtu and readRssi
 * look up the device's link and forward the request to it. When no link is registered, they answer
 * the callback at once with ERROR_NOT_CONNECTED.
 */
package com.quariria.key.components.dependence.bluetooth.client;

import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.callback.MtuChangeCallback;
import com.quariria.key.components.dependence.bluetooth.client.callback.RssiReadCallback;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The open GATT links by device address, and the requests made on a device's link.
 */
public final class BleOperator {
    private static final BleOperator INSTANCE = new BleOperator();

    /**
     * A ConcurrentHashMap, so links can be added, removed and read from different threads without
     * outside locking. It accepts no null keys or values.
     */
    private final Map<String, BleConnection> connections = new ConcurrentHashMap<>();

    private BleOperator() {
    }

    public static BleOperator getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the device or its BluetoothDevice is null. Callers check for this before touching
     * the map.
     */
    private static String key(BleDevice device) {
        return device == null || device.getDevice() == null ? null : device.getDevice().getAddress();
    }

    public BleConnection getConnection(BleDevice device) {
        String key = key(device);
        // A null key returns null instead of reaching ConcurrentHashMap.get, which throws on null.
        return key == null ? null : connections.get(key);
    }

    public void addConnection(BleConnection connection) {
        // A link with the same address replaces the one registered before it.
        connections.put(key(connection.getDevice()), connection);
    }

    public BleConnection removeConnection(BleDevice device) {
        String key = key(device);
        return key == null ? null : connections.remove(key);
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the registry itself.
     */
    public Map<String, BleConnection> getConnections() {
        return connections;
    }

    public void setMtu(BleDevice device, int mtu, MtuChangeCallback callback) {
        BleConnection connection = getConnection(device);
        if (connection == null) {
            // The failure is reported on the caller's thread before setMtu returns.
            callback.onSetMtuFailure(new BleWriteError(BleConnection.ERROR_NOT_CONNECTED, "not connected"));
            return;
        }
        connection.requestMtu(mtu, callback);
    }

    public void readRssi(BleDevice device, RssiReadCallback callback) {
        BleConnection connection = getConnection(device);
        if (connection == null) {
            callback.onRssiFailure(new BleWriteError(BleConnection.ERROR_NOT_CONNECTED, "not connected"));
            return;
        }
        connection.readRssi(callback);
    }
}
