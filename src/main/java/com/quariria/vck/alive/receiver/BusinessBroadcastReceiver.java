/*
 * Handles internal broadcasts that report a scanned vehicle, a disconnect request or a log line,
 * choosing the branch by the integer actionType extra. Nothing runs while monitoring is disabled.
 * For a found vehicle, AliveToConnectHelper.tryToConnect is called through reflection first and
 * may take over the reconnect. Only if it returns false is the scanned MAC checked against bonded
 * devices on an enabled adapter, and on a match the onVehicleFind hooks run. Disconnect requests
 * and log lines are also passed on through reflection.
 */
package com.quariria.vck.alive.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quariria.key.alive.AliveToConnectHelper;
import com.quariria.vck.alive.config.AliveConfigHelper;
import com.quariria.vck.alive.constants.IntentKey;
import com.quariria.vck.alive.tools.AliveLog;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * 业务内部的 广播接收
 * 扫描到车辆后，此类接收到广播，并进行处理
 */
public class BusinessBroadcastReceiver extends BroadcastReceiver {

    public static final String KEY_ACTION_TYPE = "actionType";

    public static final String ACTION_VEHICLE_BUSINESS = "com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS";

    public static final int ACTION_TYPE_CONNECT = 0x01;

    public static final int ACTION_TYPE_DISCONNECT = 0x02;

    public static final int ACTION_TYPE_ALIVE_LOG = 0x20;

    public long preBleFindTimestamp = 0L;


    public BusinessBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AliveConfigHelper.getInstance(context).isMonitorEnabled()) {
            return;
        }
        // A missing actionType extra reads as -1, which matches no constant, so the broadcast is
        // ignored.
        if (ACTION_TYPE_CONNECT == intent.getIntExtra(KEY_ACTION_TYPE, -1)) {
            AliveLog.infoWithTag(getClass(), "on scan find car ！！！！");
            String vin = intent.getStringExtra(IntentKey.EXTRA_CONNECTION_VIN);
            String bleMac = intent.getStringExtra(IntentKey.EXTRA_CONNECTION_BLE_MAC);
            boolean isOppo = intent.getBooleanExtra(IntentKey.KEY_QUARIRIA_PAIR_OPPO, false);
            boolean isVivo = intent.getBooleanExtra(IntentKey.KEY_QUARIRIA_PAIR_VIVO, false);
            boolean isXiaomi = intent.getBooleanExtra(IntentKey.KEY_QUARIRIA_PAIR_XIAOMI, false);

            // The order matters: when the helper reports it will reconnect by itself, the hooks
            // are skipped even if the device is bonded.
            if (canReconnectSelf(context, vin)) {
                AliveLog.infoWithTag(getClass(), "do nothing ！！！！");
                return;
            } else if (canConnect(context, bleMac)) {
                AliveLog.infoWithTag(getClass(), "isOppo==" + isOppo + "------" + "isVivo==" + isVivo + "------" + "isXiaomi==" + isXiaomi);
                // All three hooks run in turn with the same VIN. The first gets the application
                // context, and the last gets "" in place of a null MAC.
                onVehicleFind(context.getApplicationContext(), vin);
                onVehicleFind(vin);
                onVehicleFind(context.getApplicationContext(), vin, !TextUtils.isEmpty(bleMac) ? bleMac : "");
            } else {
                // This is reached when the MAC is missing or not among the bonded devices, or when
                // Bluetooth is off or unavailable.
                AliveLog.errorWithTag(getClass(), "未发现手机端配对记录，无法发起重连.");
            }
        } else if (ACTION_TYPE_DISCONNECT == intent.getIntExtra(KEY_ACTION_TYPE, -1)) {
            AliveLog.infoWithTag(getClass(), "on scan find car ！！！！");
            String vin = intent.getStringExtra(IntentKey.EXTRA_CONNECTION_VIN);
            disconnectSelf(context, vin);
        } else if (ACTION_TYPE_ALIVE_LOG == intent.getIntExtra(KEY_ACTION_TYPE, -1)) {
            // A missing level extra defaults to 3, which selects the "d" method in invokeAliveLog.
            invokeAliveLog(
                    intent.getIntExtra("alive_action_log_level", 3),
                    intent.getStringExtra("alive_action_log_tag"),
                    intent.getStringExtra("alive_action_log_msg")
            );
        }
    }

    /**
     * These hooks are empty; a subclass overrides the ones it needs. onReceive calls every variant
     * for each connectable vehicle.
     */
    @Deprecated
    public void onVehicleFind(String vin) {
    }

    /**
     * 扫描到车辆后，自定义对此事件的操作回调
     *
     * @param vin vin
     */
    @Deprecated
    public void onVehicleFind(Context context, String vin, String mac) {

    }

    /**
     * 扫描到车辆后，自定义对此事件的操作回调
     *
     * @param context 广播回调时的上下文
     * @param vin     vin
     */
    public void onVehicleFind(Context context, String vin) {

    }


    /**
     * 是否可以 重连
     *
     * @param context 广播接收时的 上下文，用于获取蓝牙管理器
     * @param bleMac  扫描到的 设备 mac地址
     * @return true, 允许执行业务方重连
     */
    private boolean canConnect(Context context, String bleMac) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }

        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        //1.若mac地址没传递 或为空，不执行连接
        //2.若蓝牙适配器不可用，不执行连接
        if (bleMac == null || bleMac.length() <= 0 || adapter == null) {
            return false;
        }
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        boolean bonding = false;
        //3.若未配对成功，不执行连接
        for (BluetoothDevice device : bondedDevices) {
            if (device.getAddress() == null) {
                continue;
            }
            // Both addresses lose their colons and are upper-cased before comparing. So
            // "aa:bb:cc:dd:ee:ff" matches a bonded "AA:BB:CC:DD:EE:FF" as "AABBCCDDEEFF". The loop
            // stops at the first match.
            String bondAdress = device.getAddress().replace(":", "").toUpperCase();
            bleMac = bleMac.replace(":", "").toUpperCase();
            if (!TextUtils.isEmpty(bondAdress) && bondAdress.equals(bleMac)) {
                bonding = true;
                break;
            }
        }
        //蓝牙地址不一致 不发起连接流程
        if (bonding && adapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /*
     * 通过反射调用 AliveToConnectHelper#tryToConnect，
     * 返回 true 时不再由业务方发起重连
     */
    private boolean canReconnectSelf(Context context, String vin) {
        try {
            Class<AliveToConnectHelper> clazz = AliveToConnectHelper.class;
            Method tryToConnectMethod = clazz.getDeclaredMethod("tryToConnect", Context.class, String.class);
            // The class object is passed as the receiver, which a static method ignores. A null or
            // non-Boolean result, or any exception, counts as false, so onReceive goes on to the
            // bonded-device check.
            Object result = tryToConnectMethod.invoke(AliveToConnectHelper.class, context, vin);
            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            AliveLog.errorWithTag(getClass(), "reflect to AliveToConnectHelper failed !!!" + e.toString());
        }
        return false;
    }

    /*
     * 通过反射调用 AliveToConnectHelper#tryToDisConnect，执行断开连接操作
     */
    private void disconnectSelf(Context context, String vin) {
        try {
            Class<AliveToConnectHelper> clazz = AliveToConnectHelper.class;
            Method tryToDisConnectMethod = clazz.getDeclaredMethod("tryToDisConnect", Context.class, String.class);
            // The return value is not used. Exceptions are logged and swallowed, so the broadcast
            // finishes normally.
            tryToDisConnectMethod.invoke(AliveToConnectHelper.class, context, vin);
        } catch (Exception e) {
            AliveLog.errorWithTag(getClass(), "reflect to AliveToConnectHelper failed !!!" + e.toString());
        }
    }

    /**
     * 尝试输出 日志
     */
    private void invokeAliveLog(int type, String tag, String msg) {
        // The prefix is added before any check, so a null tag becomes "Alive-Process: null".
        tag = "Alive-Process: " + tag;
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        String invokeMethodName = "d";
        // Level 0x04 picks "i" and 0x06 picks "e". Every other value, including the default 3,
        // stays "d".
        switch (type) {
            case 0x04:
                invokeMethodName = "i";
                break;
            case 0x06:
                invokeMethodName = "e";
                break;
        }
        try {
            Class<?> clazz = Class.forName("com.quariria.key.components.implementation.log.LogUtils");
            // The chosen method must take (Object, String). It is invoked statically with the
            // prefixed tag as the first argument.
            Method tryToDisConnectMethod = clazz.getDeclaredMethod(invokeMethodName, Object.class, String.class);
            tryToDisConnectMethod.setAccessible(true);
            tryToDisConnectMethod.invoke(clazz, tag, msg);
        } catch (Exception e) {
            // If the lookup or the call fails, the platform log is used under the same prefixed
            // tag.
            Log.e(tag, "Exception throw in `BusinessBroadcastReceiver.java`:" + e.toString());
        }
    }
}
