/*
 * Polls the RSSI of one BLE device. startReadRssi issues a read; the listener reports each value
 * to the callback BleManager holds for bleName and schedules the next message, and handleMessage
 * reissues the read with the stored name and device. Polling goes on after failures too, 5 s after
 * a success and 3 s after a failure, until stopReadRssi removes the pending message.
 */
package com.quariria.key.ble.rssi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.bluetooth.client.callback.RssiReadCallback;
import com.quariria.key.components.dependence.bluetooth.client.connection.BleConnection;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;

public final class BleRssiReader implements Handler.Callback {
    // Message that triggers the next RSSI read
    private static final int MSG_RSSI = 0x902;
    /**
     * Built with new Handler(this), so messages run on the Looper of the thread that creates the
     * reader; that thread needs a Looper.
     */
    private final Handler handler;
    private String bleName;
    private BleDevice device;
    private RssiReadCallback rssiListener;
    
    public BleRssiReader() {
        this.handler = new Handler(this);
        this.rssiListener = new RssiReadCallback() {
            @Override
            public void onRssiSuccess(final int n) {
                LogUtils.i("BleRssiReader", "now rssi is " + n);
                final QuaririaBleDevice quaririaBleDevice = new QuaririaBleDevice();
                // The reported name comes from the device, while the BleManager lookup uses
                // bleName; the two can differ.
                quaririaBleDevice.setBleName(getDeviceName());
                quaririaBleDevice.setBleRssi(n);
                BleManager.getInstance().get(BleRssiReader.this.bleName).getCallback().onReadBleDevice(quaririaBleDevice);
                // Removing first keeps a single pending read even if results arrive more than
                // once.
                BleRssiReader.this.handler.removeMessages(MSG_RSSI);
                BleRssiReader.this.handler.sendEmptyMessageDelayed(MSG_RSSI, 5000L);
            }
            
            @Override
            public void onRssiFailure(final BleWriteError bleWriteError) {
                BleRssiReader.this.handler.removeMessages(MSG_RSSI);
                BleRssiReader.this.handler.sendEmptyMessageDelayed(MSG_RSSI, 3000L);
                LogUtils.e("BleRssiReader", "读取rssi数据出错" + bleWriteError.toString());
            }
        };
    }
    
    private String getDeviceName() {
        if (this.device == null) {
            return "";
        }
        return this.device.getName();
    }
    
    @Override
    public boolean handleMessage(final Message message) {
        if (message.what == MSG_RSSI) {
            this.startReadRssi(this.bleName, this.device);
        }
        // Returning false lets the Handler's own handleMessage also run, which does nothing for a
        // plain Handler like this one.
        return false;
    }
    
    public void startReadRssi(final String bleName, final BleDevice device) {
        // Invalid arguments are ignored silently and leave the previous name and device, so a
        // pending message keeps polling the old device.
        if (device != null && !TextUtils.isEmpty(bleName)) {
            this.bleName = bleName;
            this.device = device;
            BleOperator.getInstance().readRssi(device, this.rssiListener);
        }
    }
    
    public void stopReadRssi() {
        this.handler.removeMessages(MSG_RSSI);
        // Pending reads are cancelled first, so polling stops even when no device was ever set.
        if (this.device == null) {
            return;
        }
        final BleConnection connection = BleOperator.getInstance().getConnection(this.device);
        if (connection != null) {
            // When a connection exists, its RSSI callback is removed as well as the queued
            // message.
            connection.removeRssiCallback();
        }
    }
}
