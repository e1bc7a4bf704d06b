package com.quariria.key.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.receiver.DeviceReceiver;
import com.quariria.key.ble.scan.BleScanner;
import com.quariria.key.components.implementation.log.LogUtils;

import java.util.Map;

/**
 * The BLE connectors, one BleBizConnector per vin, and the system Bluetooth events they share:
 * bond and pairing broadcasts and Bluetooth turning off go to every connector.
 */
public final class BleManager extends BaseFactory<BleBizConnector> {
    private static final String TAG = "BleManager";
    private static final BleManager INSTANCE = new BleManager();

    private final DeviceReceiver deviceReceiver = new DeviceReceiver();
    private Context receiverContext;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static BaseFactory<BleBizConnector> getFactory() {
        return INSTANCE;
    }

    public static BaseFactory<BleBizConnector> getConnectorFactory() {
        return INSTANCE;
    }

    public static BaseFactory<BleBizConnector> getConnections() {
        return INSTANCE;
    }

    public static BaseFactory<BleBizConnector> getBizConnectors() {
        return INSTANCE;
    }

    public static BaseFactory<BleBizConnector> getConnectors() {
        return INSTANCE;
    }

    @Override
    public BleBizConnector generate() {
        return new BleBizConnector();
    }

    /**
     * Registers the receiver of bond-state and pairing-request broadcasts once. Pairing requests
     * are ordered broadcasts: the high priority lets a connector answer the PIN and abort it.
     */
    public synchronized void registerDeviceReceiver(Context context) {
        if (context == null || deviceReceiver.isRegistered()) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
        context.registerReceiver(deviceReceiver, filter);
        receiverContext = context;
        deviceReceiver.setRegistered(true);
    }

    public void onDeviceAction(BroadcastReceiver receiver, BluetoothDevice device, String action,
                               Intent intent) {
        // Each connector checks that the device is its own vehicle.
        for (BleBizConnector connector : getMultitonPool().values()) {
            connector.onPairingBroadcast(receiver, device, action, intent);
        }
    }

    public void onBluetoothOff() {
        for (BleBizConnector connector : getMultitonPool().values()) {
            connector.onBluetoothOff();
        }
    }

    /**
     * Ends the current scan round; the scan loop stops there when no connector has a target left.
     */
    public void stopScan() {
        LogUtils.d(TAG, "stopScan");
        BleScanner.stopScan(BleScanner.getInstance());
    }

    /**
     * Ends the BLE activity when no vehicle is connected or connecting: pending connect errors
     * are delivered and the device receiver is unregistered until the next connect.
     */
    public synchronized void release() {
        LogUtils.d(TAG, "release");
        for (Map.Entry<String, BleBizConnector> entry : getMultitonPool().entrySet()) {
            entry.getValue().cancelCallbackTask();
        }
        if (deviceReceiver.isRegistered() && receiverContext != null) {
            try {
                receiverContext.unregisterReceiver(deviceReceiver);
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "device receiver was not registered");
            }
            deviceReceiver.setRegistered(false);
            receiverContext = null;
        }
    }
}
