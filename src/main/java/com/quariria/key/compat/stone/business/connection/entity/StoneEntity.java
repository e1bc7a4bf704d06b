package com.quariria.key.compat.stone.business.connection.entity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.quariria.key.ble.receive.BleDataReceiver;
import com.quariria.key.ble.receive.BleDataSender;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ClientFactory;
import com.quariria.key.registry.ServerFactory;

import java.util.UUID;

/**
 * The data channel of one vehicle's GATT link: switches on the notify characteristic of the
 * vehicle's service (from sdkConfig.json) and attaches the vehicle's writer (ServerFactory, by
 * vin) to its write characteristic; the vehicle's notifications go to the vin's receiver
 * (ClientFactory), which hands answers back to the writer's waiting requests.
 */
public class StoneEntity {
    private static final String TAG = "StoneEntity";
    private static final int ERROR_NOTIFY = 4009;

    private BleDevice device;
    private String vehicleId;

    public void connect(BleDevice device, String vehicleId, final NotifyCallback callback) {
        BleConnection connection = BleOperator.getInstance().getConnection(device);
        BluetoothGattService service = null;
        String serviceUuid = ConfigJsonManager.getBleServiceUUID();
        if (connection != null && connection.getGatt() != null && !TextUtils.isEmpty(serviceUuid)) {
            service = connection.getGatt().getService(UUID.fromString(serviceUuid));
        }
        BluetoothGattCharacteristic notify = find(service, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGattCharacteristic write = find(service, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        if (notify == null || write == null) {
            callback.onNotifyResult(false, new QuaririaException(ERROR_NOTIFY, "vehicle service not found"));
            return;
        }
        this.device = device;
        this.vehicleId = vehicleId;
        BleDataSender sender = (BleDataSender) ServerFactory.getInstance().get(vehicleId);
        // The vehicle's answers and pushes go to the receiver of this vin.
        final String key = vehicleId;
        sender.setNotifyListener(new BleDataSender.NotifyListener() {
            @Override
            public void onNotify(byte[] data) {
                ((BleDataReceiver) ClientFactory.getInstance().get(key)).onReceiveData(data, key);
            }
        });
        connection.openNotify(service.getUuid(), notify.getUuid(), write.getUuid(), sender,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                        callback.onNotifyResult(true, null);
                    }

                    @Override
                    public void onWriteFailure(BleWriteError error) {
                        callback.onNotifyResult(false, new QuaririaException(ERROR_NOTIFY, error.toString()));
                    }
                });
    }

    private static BluetoothGattCharacteristic find(BluetoothGattService service, int properties) {
        if (service == null) {
            return null;
        }
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if ((characteristic.getProperties() & properties) != 0) {
                return characteristic;
            }
        }
        return null;
    }

    /**
     * Forgets the link of the given device (null when nothing was found): notifications that still
     * arrive on it are no longer handed to the receiver.
     */
    public void release(BleDevice device) {
        LogUtils.d(TAG, "release " + vehicleId);
        if (vehicleId != null && (device == null || device == this.device)) {
            ((BleDataSender) ServerFactory.getInstance().get(vehicleId)).setNotifyListener(null);
            this.device = null;
        }
    }
}
