/*
 * Listens for Bluetooth adapter state broadcasts and logs each state, notifying BleManager only
 * when the adapter has fully turned off. The registered flag is never changed by the receiver
 * itself, so the code that registers or unregisters it must keep the flag in step.
 */
package com.quariria.key.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quariria.key.ble.BleManager;
import com.quariria.key.components.implementation.log.LogUtils;

public class BluetoothStateReceiver extends BroadcastReceiver {
    private boolean registered;
    
    public BluetoothStateReceiver() {
        this.registered = false;
    }
    
    public final boolean isRegistered() {
        return this.registered;
    }
    
    public final void setRegistered(final boolean registered) {
        this.registered = registered;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        final String action = intent.getAction();
        LogUtils.d(BluetoothStateReceiver.class, "action:" + action);
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            // A missing state extra reads as 0 and falls to the default branch, as does any other
            // unlisted value; 10 through 13 are the adapter states named in the log lines.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0)) {
                case 10:
                    LogUtils.d(BluetoothStateReceiver.class, "blueState: STATE_OFF");
                    // Only the final off state triggers work; turning-off (13) just logs, so
                    // BleManager's cleanup waits until the adapter is actually off.
                    BleManager.getInstance().onBluetoothOff();
                    return;
                case 12:
                    LogUtils.d(BluetoothStateReceiver.class, "blueState: STATE_ON");
                    return;
                case 11:
                    LogUtils.d(BluetoothStateReceiver.class, "blueState: STATE_TURNING_ON");
                    return;
                case 13:
                    LogUtils.d(BluetoothStateReceiver.class, "blueState: STATE_TURNING_OFF");
                    return;
                default:
                    return;
            }
        }
    }
}
