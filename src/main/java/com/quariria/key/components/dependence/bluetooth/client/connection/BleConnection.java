/*
 * Wraps one GATT link to a vehicle, acting as the BluetoothGattCallback the stack calls.
 * BleConnectionManager creates it, stores the BluetoothGatt from connectGatt and sets the
 * connected flag once services are found. Connection-state and service events are passed back to
 * the manager. MTU, RSSI and notification answers go to the callback stored when each request was
 * made. After notifications are on, the BleDataSender gets every notification value and write
 * completion.
 */
package com.quariria.key.components.dependence.bluetooth.client.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.quariria.key.ble.receive.BleDataSender;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.callback.MtuChangeCallback;
import com.quariria.key.components.dependence.bluetooth.client.callback.RssiReadCallback;
import com.quariria.key.components.dependence.bluetooth.client.exception.GattStatusError;
import com.quariria.key.components.dependence.bluetooth.gatt.BleConnectionManager;
import com.quariria.key.components.implementation.log.LogUtils;

import java.util.UUID;

/**
 * One GATT link to a vehicle: receives the link's GATT callbacks and runs the MTU, RSSI and
 * notification requests made on it.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public class BleConnection extends BluetoothGattCallback {
    private static final String TAG = "BleConnection";
    /** Client Characteristic Configuration descriptor, where notifications are switched on. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Error code for every request this class or BleConnectionManager refuses locally.
     * GattStatusError is used instead when the stack answers with a status.
     */
    public static final int ERROR_NOT_CONNECTED = 4009;

    private final BleDevice device;
    /**
     * Set by the manager from connectGatt, and replaced by the gatt passed to each
     * connection-state callback.
     */
    private BluetoothGatt gatt;
    /**
     * True only from service discovery (set by the manager) until close. Until then, requestMtu
     * and readRssi refuse straight away.
     */
    private boolean connected;
    /**
     * Each request kind keeps one pending callback, so a second request before the answer replaces
     * the first caller's callback.
     */
    private MtuChangeCallback mtuCallback;
    private RssiReadCallback rssiCallback;
    private BleWriteCallback notifyCallback;
    /**
     * Set by openNotify and kept until close cancels it. It receives notification values and write
     * completions.
     */
    private BleDataSender sender;
    private BluetoothGattCharacteristic writeCharacteristic;

    public BleConnection(BleDevice device) {
        this.device = device;
    }

    public BleDevice getDevice() {
        return device;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * The callback is stored before the request because the stack answers later through
     * onMtuChanged. On refusal the failure is reported at once, on the caller's thread.
     */
    public void requestMtu(int mtu, MtuChangeCallback callback) {
        mtuCallback = callback;
        if (gatt == null || !connected || !gatt.requestMtu(mtu)) {
            mtuCallback = null;
            callback.onSetMtuFailure(new BleWriteError(ERROR_NOT_CONNECTED, "requestMtu refused"));
        }
    }

    /**
     * Unlike the MTU callback, this one is not cleared when an answer arrives. Later
     * onReadRemoteRssi calls keep reaching it until removeRssiCallback.
     */
    public void readRssi(RssiReadCallback callback) {
        rssiCallback = callback;
        if (gatt == null || !connected || !gatt.readRemoteRssi()) {
            rssiCallback = null;
            callback.onRssiFailure(new BleWriteError(ERROR_NOT_CONNECTED, "readRemoteRssi refused"));
        }
    }

    public void removeRssiCallback() {
        rssiCallback = null;
    }

    /**
     * Switches on notifications of the vehicle's notify characteristic; once the vehicle confirms,
     * the sender is attached to the write characteristic and the callback told.
     */
    public void openNotify(UUID service, UUID notify, UUID write, BleDataSender sender,
                           BleWriteCallback callback) {
        // Each lookup yields null when the one before it did, so a missing gatt, service,
        // characteristic or descriptor ends in one failure below.
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(service);
        BluetoothGattCharacteristic notifyCharacteristic =
                gattService == null ? null : gattService.getCharacteristic(notify);
        BluetoothGattCharacteristic write1 = gattService == null ? null : gattService.getCharacteristic(write);
        BluetoothGattDescriptor descriptor =
                notifyCharacteristic == null ? null : notifyCharacteristic.getDescriptor(CCCD);
        // Both the CCCD of the notify characteristic and the write characteristic must exist
        // before anything is changed.
        if (descriptor == null || write1 == null) {
            callback.onWriteFailure(new BleWriteError(ERROR_NOT_CONNECTED, "vehicle service not found"));
            return;
        }
        // Stored before the descriptor write so that onDescriptorWrite can find the sender, target
        // and callback when the vehicle answers.
        this.sender = sender;
        this.writeCharacteristic = write1;
        this.notifyCallback = callback;
        // Turns on local delivery of notifications. The vehicle starts sending only after the CCCD
        // write below succeeds.
        gatt.setCharacteristicNotification(notifyCharacteristic, true);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // If the write is refused, only the callback is cleared. The sender and write
        // characteristic stay set until the next openNotify or close.
        if (!gatt.writeDescriptor(descriptor)) {
            notifyCallback = null;
            callback.onWriteFailure(new BleWriteError(ERROR_NOT_CONNECTED, "writeDescriptor refused"));
        }
    }

    /**
     * Only asks the stack to drop the link; the gatt stays open until close. The outcome arrives
     * later through onConnectionStateChange.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Clears connected first so requests fail from here on, then cancels the sender and releases
     * the gatt. The gatt field itself is kept.
     */
    public void close() {
        connected = false;
        if (sender != null) {
            sender.cancel();
            sender = null;
        }
        if (gatt != null) {
            gatt.close();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LogUtils.d(TAG, "onConnectionStateChange status=" + status + " newState=" + newState);
        // Keeps the field in step with the gatt the stack reports for this link.
        this.gatt = gatt;
        // The manager posts this to the main thread, where all link state is handled.
        BleConnectionManager.getInstance().onConnectionStateChange(this, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BleConnectionManager.getInstance().onServicesDiscovered(this, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Taken and cleared together, so one request gets at most one answer. An MTU change with
        // no pending request is ignored.
        MtuChangeCallback callback = mtuCallback;
        mtuCallback = null;
        if (callback == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onMtuChanged(mtu);
        } else {
            callback.onSetMtuFailure(new GattStatusError(status, "requestMtu"));
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        RssiReadCallback callback = rssiCallback;
        if (callback == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onRssiSuccess(rssi);
        } else {
            callback.onRssiFailure(new GattStatusError(status, "readRemoteRssi"));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // The pending callback is taken and cleared before the UUID check.
        BleWriteCallback callback = notifyCallback;
        notifyCallback = null;
        if (callback == null || !CCCD.equals(descriptor.getUuid())) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The sender is attached to the write characteristic only after the vehicle confirms
            // notifications, so nothing is written earlier.
            sender.attach(gatt, writeCharacteristic);
            callback.onWriteSuccess(1, 1, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            callback.onWriteFailure(new GattStatusError(status, "open notify"));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Copied once so that the null check and the call use the same reference, even if close
        // clears the field meanwhile.
        BleDataSender receiver = sender;
        if (receiver != null) {
            receiver.onNotify(characteristic.getValue());
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Every write completion status goes to the sender, which decides what to do with it.
        if (sender != null) {
            sender.onPacketWritten(status);
        }
    }
}
