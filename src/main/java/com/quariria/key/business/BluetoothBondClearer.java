/*
 * Clears the Bluetooth pairing for one MAC address, then switches the adapter off and on before
 * reporting success. clearBond checks its inputs and stores the callback and a weak context in the
 * shared singleton. It calls removeBond by reflection on the matching bonded device, disables the
 * adapter and posts message 288. The handler re-enables the adapter and posts 289 two seconds
 * later, which calls onSuccess. Because the callback lives in a singleton field, a second
 * clearBond before 289 fires replaces the first caller's callback.
 */
package com.quariria.key.business;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothBondClearer {
    /**
     * Created at class load, so the Handler is bound to the looper of the thread that first loads
     * this class, and messages 288 and 289 run there.
     */
    private static BluetoothBondClearer instance = new BluetoothBondClearer();
    private QuaririaCallback callback;
    private Handler handler;
    /**
     * Starts empty, so getBluetoothAdapter returns null until clearBond stores a context.
     */
    private WeakReference<Context> contextRef  = new WeakReference(null);
    
    private BluetoothBondClearer() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                // The adapter is looked up again, so if the context was collected enable is
                // skipped, but success is still reported 2000 ms later.
                if (what == 288) {
                    if (getBluetoothAdapter() != null) {
                        getBluetoothAdapter().enable();
                    }
                    BluetoothBondClearer.this.handler.sendEmptyMessageDelayed(289, 2000L);
                    return true;
                }
                // Reports to whichever callback the most recent clearBond stored.
                if (what == 289) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return true;
                }
                return false;
            }
        });
    }
    
    public static BluetoothBondClearer getInstance() {
        return instance;
    }
    
    public final void clearBond(Context context, String mac, QuaririaCallback cb) {
        if (cb == null) {
            throw new IllegalArgumentException("you must set callback");
        }
        
        // Validates against the SDK-wide context from InitBusiness, not the caller's; a non-null
        // result goes to the callback and stops the call.
        QuaririaException paramError = new StoneCommandBuilder().build().validate(InitBusiness.getContext());
        if (paramError != null) {
            cb.onError(paramError);
            return;
        }
        
        if (context == null || TextUtils.isEmpty(mac)) {
            String errorMsg = "" + (context == null) + ", mac === " + mac;
            LogUtils.d(BluetoothBondClearer.class, errorMsg);
            cb.onError(new QuaririaException(3000, ""));
            return;
        }
        
        // Stored only after validation, so a rejected call leaves earlier state untouched.
        callback = cb;
        contextRef = new WeakReference<>(context);
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            // Clear bond logic
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            BluetoothDevice targetDevice = null;
            for (BluetoothDevice device : bondedDevices) {
                // Both sides drop colons and are upper-cased, so lower-case with colons matches
                // upper-case without.
                String deviceMac = device.getAddress().replace(":", "").toUpperCase();
                mac = mac.replace(":", "").toUpperCase();
                if (!TextUtils.isEmpty(deviceMac) && deviceMac.equals(mac)) {
                    targetDevice = device;
                    break;
                }
            }
            // With no match, or if removeBond throws, the flow still power-cycles the adapter and
            // ends in onSuccess; failures are only logged.
            if (targetDevice != null) {
                try {
                    LogUtils.d(BluetoothBondClearer.class, "找到设备，开始清除配对");
                    Method removeBondMethod = targetDevice.getClass().getMethod("removeBond");
                    removeBondMethod.invoke(targetDevice);
                } catch (Exception e) {
                    String errorMsg = "清除配对记录失败，原因是：" + e.getMessage();
                    LogUtils.e(BluetoothBondClearer.class, errorMsg);
                }
            }
            if (adapter.isEnabled()) {
                adapter.disable();
            }
            handler.sendEmptyMessageDelayed(288, 2000L);
        } else {
            // No adapter ends in error 9999, and no handler messages are posted.
            LogUtils.d(BluetoothBondClearer.class, "");
            cb.onError(new QuaririaException(9999, ""));
        }
    }
    
    private BluetoothAdapter getBluetoothAdapter() {
        // Null when the weak context is gone or the Bluetooth service is unavailable.
        if (contextRef.get() == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) contextRef.get().getSystemService("bluetooth");
        if (manager == null) {
            return null;
        }
        return manager.getAdapter();
    }
}
