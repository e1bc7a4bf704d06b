/*
 * Looks up the device's Bluetooth adapter through the system Bluetooth service to answer several
 * questions: whether the hardware has the LE feature, whether the OS level is high enough, whether
 * the adapter is on, and which LE scanner it offers. A missing service or adapter yields null or
 * false rather than an exception.
 */
package com.quariria.key.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quariria.key.util.DLog;

public class BleTool {

    private static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            DLog.e("BleTool", "BluetoothManager is null ！！！");
            return null;
        }
        return bluetoothManager.getAdapter();
    }

    public static BluetoothLeScanner getBluetoothLeScanner(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter == null) {
            return null;
        }
        // The platform gives a null scanner while Bluetooth is off, so callers must check this
        // result too.
        return adapter.getBluetoothLeScanner();

    }


    /**
     * 是否打开蓝牙
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isBleEnable(Context context) {
        if (context == null) {
            DLog.e("BleTool", "Context is null ！！！");
            return false;
        }
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * 是否未打开蓝牙
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isBleNotEnable(Context context) {
        // Also true when the context is null or no adapter exists, not only when Bluetooth is
        // switched off.
        return !isBleEnable(context);
    }

    public static boolean isBleSDKSupport() {
        // True from API level 23 (Android 6.0) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 设备是否支持BluetoothLe
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isBleSupport(Context context) {
        // Unlike isBleEnable, this method does not check for a null context.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

}
