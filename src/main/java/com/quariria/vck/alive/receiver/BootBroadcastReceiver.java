/*
 * Turns broadcasts from the authentication service into calls on the keep-alive main service.
 * onReceive drops intents without an action and stops when monitoring is disabled in
 * AliveConfigHelper. A connect-success action starts the main service. The disconnect, heartbeat,
 * Bluetooth, start-connect and user-present actions forward an update instead. Both paths read the
 * vehicle VIN from the intent's extras.
 */
package com.quariria.vck.alive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quariria.vck.alive.AliveKeeper;
import com.quariria.vck.alive.config.AliveConfigHelper;
import com.quariria.vck.alive.constants.ActionName;
import com.quariria.vck.alive.constants.IntentKey;
import com.quariria.vck.alive.tools.AliveLog;

/**
 * 鉴权服务广播接收
 * 鉴权服务 会发送 广播，通过广播发起 Main Service 保活服务
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent || null == intent.getAction() ||
                TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        AliveLog.infoWithTag(BootBroadcastReceiver.class, "onReceive action: " + intent.getAction());

        // This is checked after logging, so ignored broadcasts still show up in the log.
        if (!AliveConfigHelper.getInstance(context).isMonitorEnabled()) {
            return;
        }

        // Any action not listed here falls to default and is ignored.
        switch (intent.getAction()) {
            case ActionName.ACTION_AUTH_SERVICE_CONNECT_SUCCESS:
                /**
                 * 使用 startService，为 连接成功 发起 alive 进程
                 */
                startService(context, intent);
                break;
            case ActionName.ACTION_AUTH_SERVICE_DISCONNECT:
            case ActionName.ACTION_AUTH_SERVICE_DISCONNECT_AUTO:
            case ActionName.ACTION_AUTH_BLUETOOTH_OPEN:
            case ActionName.ACTION_AUTH_BLUETOOTH_OFF:
            case ActionName.ACTION_AUTH_SERVICE_TIMER:
            case ActionName.ACTION_AUTH_SERVICE_DISCONNECT_MANUAL:
            case ActionName.ACTION_USER_PRESENT:
                /**
                 * 使用 updateService 通知 core service
                 */
                updateService(context, intent);
                break;
            case ActionName.ACTION_AUTH_SERVICE_START_CONNECT:
                /**
                 * 使用 updateService 通知 core service
                 */
                updateService(context, intent);
                break;
            default:
                break;

        }
    }

    /**
     * 鉴权服务授权成功时，需要用 startService 的方式，拉起保活服务核心进程
     *
     * @param context 应用上下文 进程不一致问题
     * @param intent  EXTRA_CONNECTION_VIN:车辆识别码
     */
    private void startService(Context context, Intent intent) {
        String vin = intent.getStringExtra(IntentKey.EXTRA_CONNECTION_VIN);
        // Only this path requires the VIN. A null or empty value is logged and the main service is
        // not started.
        if (TextUtils.isEmpty(vin)) {
            AliveLog.infoWithTag(getClass(), "don't have  vin, can't start service");
            return;
        }
        // This passes the connect-success constant rather than intent.getAction(). The two are
        // equal because only that case calls this method.
        AliveKeeper.startMainService(context, ActionName.ACTION_AUTH_SERVICE_CONNECT_SUCCESS, vin);
    }

    /**
     * 其它事件触发，即通知 main service
     *
     * @param context 应用上下文 进程不一致问题
     * @param intent  EXTRA_CONNECTION_VIN:车辆识别码
     */
    private void updateService(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Unlike startService, a missing VIN is not rejected here. Null is forwarded as it is,
        // together with the original action.
        String vin = intent.getStringExtra(IntentKey.EXTRA_CONNECTION_VIN);
        AliveKeeper.updateMainService(context, action, vin);
    }
}
