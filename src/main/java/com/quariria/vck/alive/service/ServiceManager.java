/*
 * Keeps the service in the foreground and tracks a set of vehicle VINs, sending each one a
 * repeating wake-up broadcast to the app. The service's onCreate, onStartCommand and onDestroy
 * calls arrive through the singleton. onServiceAttached must come first so serviceRef holds the
 * service that config reads and the broadcast loop use. Each start intent names an action that
 * sets the notification text and may save the VIN set or start, fire or cancel the 20-second loop.
 * When no VIN is known in memory or in saved config, or the action is unknown, the service stops
 * itself.
 */
package com.quariria.vck.alive.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quariria.vck.alive.broadcast.BroadcastListener;
import com.quariria.vck.alive.config.AliveConfigHelper;
import com.quariria.vck.alive.data.NotificationData;
import com.quariria.vck.alive.notification.NotificationManager;
import com.quariria.vck.alive.tools.AliveLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ServiceManager {
    /**
     * Fully qualified name of the service class, in the form isServiceRunning compares against.
     */
    public static String serviceClassName = "com.quariria.vck.alive.service.DigitalKeyService";

    private static ServiceManager instance = new ServiceManager();
    private NotificationData notificationData;
    /**
     * Weak, so the manager never keeps a destroyed service alive; it starts empty and is cleared
     * on destroy, so every reader checks get() for null.
     */
    private WeakReference<Service> serviceRef;
    /**
     * VINs currently served; a HashSet, so repeated start intents for the same VIN add it only
     * once.
     */
    private Set<String> connectedVins;

    private Handler handler;
    private ServiceManager() {
        serviceRef = new WeakReference<>(null);
        connectedVins = new HashSet<>();
        // The callback-only Handler constructor binds to the Looper of the thread that builds the
        // singleton, so message 39169 is handled on that thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Periodic wake-up broadcast for every connected vehicle
                    case 39169: {
                        // If the service is gone the loop ends here, because this path returns
                        // before rescheduling.
                        Context context = serviceRef.get();
                        if (context == null) {
                            return true;
                        }
                        for (String connectedVin : connectedVins) {
                            Intent intent = buildBusinessIntent(context, connectedVin);
                            if (intent == null) {
                                continue;
                            }
                            context.sendBroadcast(intent);
                        }
                        // Rescheduling after each run makes the loop repeat every 20 s until it is
                        // cancelled or the service is gone.
                        scheduleBroadcast();
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public static ServiceManager getInstance() {
        return instance;
    }

    /**
     * Without a live service there is no context for config, so an empty NotificationData is kept;
     * callers only call this when the field is null, so an object made here is never refilled
     * later.
     */
    private void initNotificationData() {
        if (serviceRef.get() == null) {
            notificationData = new NotificationData();
            return;
        }
        if (notificationData == null) {
            notificationData = new NotificationData();
        }
        Context context = serviceRef.get();
        notificationData.setTitle(AliveConfigHelper.getInstance(context).getNotificationTitle());
        notificationData.setChannelId(AliveConfigHelper.getInstance(context).getNotificationGroupKey());
        notificationData.setPersistent(AliveConfigHelper.getInstance(context).isNotificationGroupSummary());
        notificationData.setColor(AliveConfigHelper.getInstance(context).getNotificationColor());
        notificationData.setNotificationId(AliveConfigHelper.getInstance(context).getNotificationId());
        notificationData.setIcon(AliveConfigHelper.getInstance(context).getNotificationIconId());
        notificationData.setAction(AliveConfigHelper.getInstance(context).getNotificationAction());
        notificationData.setSubText(AliveConfigHelper.getInstance(context).getNotificationContent());
    }

    /**
     * Scans at most 100 running services reported by ActivityManager for an exact class-name
     * match; an empty name or a missing manager yields false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        java.util.List<ActivityManager.RunningServiceInfo> runningServiceList = am.getRunningServices(100);
        for (int i = 0; i < runningServiceList.size(); i++) {
            String serviceClassName = runningServiceList.get(i).service.getClassName();
            if (TextUtils.isEmpty(serviceClassName)) {
                continue;
            }
            if (serviceClassName.equals(className)) {
                return true;
            }
        }
        return false;
    }

    public void onServiceAttached(Service service) {
        serviceRef = new WeakReference<>(service);
        // Logging and receivers are bound to the service before the notification is built.
        AliveLog.setContext(service);
        BroadcastListener.getInstance().registerReceivers(service);

        // The notification data is built once and reused; later calls change only its text.
        if (notificationData == null) {
            initNotificationData();
        }
        notificationData.setText("正在运行...");
        startForegroundNotification(service, notificationData);
    }

    public void onServiceDestroyed(Context context) {
        // Clearing the reference makes the broadcast loop stop at its next run and makes
        // loadVinsFromConfig do nothing.
        serviceRef.clear();
        // Unregister failures are logged and swallowed, so destruction still continues.
        try {
            BroadcastListener.getInstance().unregisterReceivers(context);
        } catch (Exception e) {
            AliveLog.debugJoined("ServiceManager", "destroy Exception:" + e.getCause());
        }
    }

    public void handleStartCommand(Service service, Intent intent) {
        // A null intent, as after a sticky restart, leaves the system-restart action and an empty
        // VIN.
        String vin = "";
        String actionName = "com.quariria.vck.alive.service.RESTART_BY_SYSTEM";
        if (intent != null) {
            actionName = intent.getStringExtra("key_action_name");
            vin = intent.getStringExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN");
        }
        // Example: an intent carrying VIN "A" adds it to the set; an intent without a VIN leaves
        // the set as it is.
        if (!TextUtils.isEmpty(vin)) {
            connectedVins.add(vin);
        }
        // Saved VINs are loaded only when memory holds none, for example after the process was
        // recreated.
        if (connectedVins.isEmpty()) {
            loadVinsFromConfig();
        }
        // With no VIN from either source there is nothing to keep alive, so the service stops.
        if (connectedVins.isEmpty()) {
            service.stopSelf();
            return;
        }
        if (notificationData == null) {
            initNotificationData();
        }
        AliveLog.debugWithTag(ServiceManager.class, "onStartCommand, ActionName = " + actionName);
        switch (actionName) {
            case "com.quariria.vck.alive.service.USER_PRESENT": {
                notificationData.setText("正在运行...");
                startForegroundNotification(service, notificationData);
                break;
            }
            // Heartbeat and system restart both refresh the notification and restart the 20-second
            // countdown from zero, because scheduleBroadcast drops any pending message first.
            case "com.quariria.vck.alive.service.ACTION_SDK_HEARTBEAT": {
                notificationData.setText("正在运行...");
                startForegroundNotification(service, notificationData);
                scheduleBroadcast();
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_START_CONNECT": {
                // vin is the one from this intent, so the text ends empty if the intent named
                // none.
                notificationData.setText("准备连接车辆 - " + vin);
                startForegroundNotification(service, notificationData);
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS": {
                notificationData.setText("车辆已连接 - " + vin);
                startForegroundNotification(service, notificationData);
                // A successful connection saves the set, so a recreated process can reload
                // it.
                saveConnectedVins(service, connectedVins);
                scheduleBroadcast();
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_CONNECT_FAILED": {
                notificationData.setText("车辆连接失败");
                startForegroundNotification(service, notificationData);
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_DISCONNECT_MANUAL": {
                // Removed from memory and from the saved set. Removing the last VIN stops the
                // service without updating the notification.
                connectedVins.remove(vin);
                saveConnectedVins(service, connectedVins);
                if (connectedVins.isEmpty()) {
                    service.stopSelf();
                    break;
                }
                notificationData.setText("正在运行...");
                startForegroundNotification(service, notificationData);
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_DISCONNECT_AUTO": {
                notificationData.setText("车辆已被主动断开连接");
                startForegroundNotification(service, notificationData);
                break;
            }
            case "com.quariria.vck.alive.service.RESTART_BY_SYSTEM": {
                notificationData.setText("正在运行...");
                startForegroundNotification(service, notificationData);
                scheduleBroadcast();
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OPEN": {
                notificationData.setText("手机蓝牙已打开");
                startForegroundNotification(service, notificationData);
                // Bluetooth on fires the broadcast at once; that run then reschedules itself, so
                // the loop resumes.
                sendBroadcastNow();
                break;
            }
            case "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OFF": {
                notificationData.setText("手机蓝牙已关闭");
                startForegroundNotification(service, notificationData);
                // Bluetooth off drops the pending message, which halts the loop until another
                // action schedules it again.
                cancelBroadcast();
                break;
            }
            default:
                // Any action not listed above stops the service.
                AliveLog.errorWithTag(ServiceManager.class, "get unknown action, kill service");
                service.stopSelf();
                break;
        }
    }

    private void startForegroundNotification(Service service, NotificationData notificationData) {
        // The same notification id is reused, so each call replaces the shown notification instead
        // of adding another.
        service.startForeground(notificationData.getNotificationId(), NotificationManager.getInstance().buildNotification(service, notificationData));
    }

    private void loadVinsFromConfig() {
        if (serviceRef.get() == null) {
            return;
        }
        // The saved set replaces the set in memory rather than merging with it.
        Set<String> vinList = AliveConfigHelper.getInstance(serviceRef.get()).getVehicleVinSet();
        connectedVins.clear();
        connectedVins.addAll(vinList);
    }

    private void saveConnectedVins(Context context, Set<String> vinList) {
        AliveConfigHelper.getInstance(context).setVehicleVinSet(vinList);
    }

    private void scheduleBroadcast() {
        // Removing first keeps at most one message pending, so repeated calls reset the 20000 ms
        // delay instead of stacking timers.
        handler.removeMessages(39169);
        handler.sendEmptyMessageDelayed(39169, 20000L);
    }

    private void cancelBroadcast() {
        handler.removeMessages(39169);
    }

    private void sendBroadcastNow() {
        handler.removeMessages(39169);
        Message message = Message.obtain();
        message.what = 39169;
        handler.sendMessage(message);
    }

    /**
     * Returns null for an empty VIN, which the loop skips; otherwise it builds an intent limited
     * to this app's package, flagged to reach it even when stopped, carrying the VIN and
     * actionType 1.
     */
    private Intent buildBusinessIntent(Context context, String vin) {
        if (TextUtils.isEmpty(vin)) {
            AliveLog.errorWithTag(ServiceManager.class, "生成连接车辆的Intent参数有误");
            return null;
        }
        AliveLog.debugWithTag(ServiceManager.class, "生成唤醒App的广播");
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
        intent.putExtra("actionType", 1);
        intent.setAction("com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS");
        return intent;
    }
}
