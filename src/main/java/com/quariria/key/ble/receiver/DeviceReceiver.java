/*
 * Passes device-related broadcasts to BleManager, together with this receiver, the device, the
 * action and the full intent, so handling per action happens there. As with the state receiver,
 * the registered flag is kept by whoever registers it.
 */
package com.quariria.key.ble.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.quariria.key.ble.BleManager;

public final class DeviceReceiver extends BroadcastReceiver
{
    private boolean registered;
    
    public DeviceReceiver() {
        this.registered = false;
    }
    
    public final boolean isRegistered() {
        return this.registered;
    }
    
    @Override
    @RequiresApi(api = 19)
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        final BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        final String action = intent.getAction();
        // Broadcasts without a device extra or with an empty action are dropped before BleManager
        // is involved.
        if (bluetoothDevice == null || TextUtils.isEmpty(action)) {
            return;
        }
        BleManager.getInstance().onDeviceAction(this, bluetoothDevice, action, intent);
    }
    
    public final void setRegistered(final boolean registered) {
        this.registered = registered;
    }
}
