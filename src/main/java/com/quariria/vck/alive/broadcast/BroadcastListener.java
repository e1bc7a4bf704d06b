/*
 * Singleton that registers two receivers on a caller-supplied Context: one for screen on, screen
 * off and user-present broadcasts, and one for Bluetooth adapter changes. Bluetooth transitions
 * become package-scoped broadcasts of app-specific actions. Turning off is rebroadcast at once,
 * while reaching on is posted to a Handler and rebroadcast 100 ms later through a weakly
 * referenced Context. registerReceivers sets that reference, so it must run before any Bluetooth
 * broadcast arrives, and unregisterReceivers must be given the Context used for registration.
 */
package com.quariria.vck.alive.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quariria.vck.alive.tools.AliveLog;

import java.lang.ref.WeakReference;

public class BroadcastListener {
    /**
     * Set by registerReceivers. It is weak so that this class-lifetime singleton does not keep the
     * Context alive.
     */
    private WeakReference<Context> contextRef;
    /**
     * Created eagerly when the class is initialised; the private constructor keeps it the only
     * instance.
     */
    private static BroadcastListener instance = new BroadcastListener();

    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AliveLog.debugWithTag(BroadcastListener.class, intent.getAction());
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Defaults to 0 when the extra is missing, which matches no case, so such a
                // broadcast is ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        AliveLog.debugWithTag(BroadcastListener.class, "BluetoothAdapter.STATE_TURNING_ON");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        AliveLog.debugWithTag(BroadcastListener.class, "BluetoothAdapter.STATE_ON");
                        // STATE_ON is sent through the handler with a 100 ms delay, and the
                        // handler uses contextRef rather than this receiver's context argument.
                        Message msg = new Message();
                        msg.what = 0x101;
                        msg.obj = "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OPEN";
                        handler.sendMessageDelayed(msg, 100L);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // TURNING_OFF, not OFF, triggers the off broadcast, so receivers hear of
                        // it before the adapter has fully shut down.
                        sendBroadcastAction(context, "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OFF");
                        AliveLog.debugWithTag(BroadcastListener.class, "BluetoothAdapter.STATE_TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        AliveLog.debugWithTag(BroadcastListener.class, "BluetoothAdapter.STATE_OFF");
                        break;
                }
            }
        }
    };
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action is dropped here, because the string switch below would throw
            // on null.
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            AliveLog.debugWithTag(BroadcastListener.class, intent.getAction());
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:

                    break;
                case Intent.ACTION_SCREEN_OFF:

                    break;
                case Intent.ACTION_USER_PRESENT:

                    break;
            }
        }
    };
    /**
     * Acts only on what 0x101 carrying a String. Returning false lets the Handler's own
     * handleMessage run as well, and by default that does nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0x101 && msg.obj instanceof String) {
                // Skips the rebroadcast if the Context was collected during the delay.
                if (contextRef.get() != null) {
                    sendBroadcastAction(contextRef.get(), (String) msg.obj);
                }
            }
            return false;
        }
    });

    private BroadcastListener() {
    }

    public void unregisterReceivers(Context context) {
        // Both calls share one try block, so an exception from the first skips the second. An
        // example is IllegalArgumentException for a receiver not registered on this Context. The
        // exception is only logged.
        try {
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
            }
            if (bluetoothReceiver != null) {
                context.unregisterReceiver(bluetoothReceiver);
            }
        } catch (Exception exception) {
            AliveLog.debugJoined("BroadcastListener unRegisterReceiver exception", exception.getCause());
        }
    }


    public static BroadcastListener getInstance() {
        return instance;
    }

    public void registerReceivers(Context context) {
        AliveLog.debugWithTag(BroadcastListener.class, "register Receiver start...");
        // Replaces any earlier reference, so a delayed Bluetooth rebroadcast uses the Context from
        // the latest registration.
        contextRef = new WeakReference<>(context);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(screenReceiver, screenFilter);

        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Connection-state broadcasts are delivered and logged, but the receiver only acts on
        // ACTION_STATE_CHANGED.
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(bluetoothReceiver, bluetoothFilter);

    }

    private void sendBroadcastAction(Context context, String action) {
        Intent intent = new Intent(action);
        // setPackage restricts delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
