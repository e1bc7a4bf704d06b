/*
 * Foreground Android service that hosts the long connection owned by the NettyService2 singleton.
 * An ACTION_UPDATE_INFO start passes the server list, customer id and token to NettyService2 and
 * registers this service as its message callback. The binder lets clients add listeners and send
 * messages. Pushed messages arrive through onMessage and are moved onto the handler. There each is
 * parsed into a notification and acknowledged with its own sequence id. Notification channels are
 * created in onCreate before startForeground needs them.
 */
package com.galrato.library.netty;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.galrato.basemodule.ui.web.WebActivity;
import com.galrato.library.netty.R;
import com.galrato.library.netty.message.NettyMessageFactory;
import com.galrato.library.netty.message.NotifyMessage;
import com.galrato.library.netty.message.RespNotifyMessage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class NettyService extends Service implements MessageListener {

    private static final String TAG = NettyService.class.getSimpleName();
    private static final String serviceChannelId = "service_id";
    private static final String serviceChannelName = "车辆服务";
    private static final String pushChannelId = "push_id";
    private static final String pushChannelName = "推送消息";
    /**
     * Doubles as the exclusive upper bound of the push id range, so push notifications never reuse
     * the foreground id.
     */
    public static final int foregroundNotificationId = 0x1100;
    public static final String messageActivityAction = "com.galrato.eintelligent.message.activity";
    private static final int MSG_RECEIVED = 0x100;
    private Gson gson;
    /**
     * First id of the push range. Each push uses its notification id as the PendingIntent request code.
     */
    private int minNotifyId = 0x1000;
    /**
     * Id for the next push; it also serves as that push's PendingIntent request code.
     */
    private int notifyId = minNotifyId;
    private NotificationManager notificationManager;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (MSG_RECEIVED == msg.what) {
                BaseMessage message = (BaseMessage) msg.obj;
                // The body is parsed as JSON. The notification is shown first, then acknowledged
                // with the incoming sequence id and the parsed type.
                NotifyMessage resp = gson.fromJson(message.getBody(), NotifyMessage.class);
                showNotification(resp);
                sendResponseNotify(message.getSequenceId(), resp.getType());
            }
        }
    };

    private void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    private void showNotification(NotifyMessage resp) {
        // Pushes that arrive before onCreate has set the manager are dropped silently.
        if (null == notificationManager) return;
        String url = resp.getUrl();
        Intent intent;
        // URLs starting with "http" (including https) open WebActivity. Anything else uses an
        // implicit intent with messageActivityAction.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", url);
        } else {
            intent = new Intent();
            intent.setAction(messageActivityAction);
        }
        // NEW_TASK is required to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, pushChannelId);
        builder.setSmallIcon(R.mipmap.icon_app_logo);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentTitle(resp.getTitle());
        builder.setContentText(resp.getContent());
        // A distinct request code per push keeps FLAG_UPDATE_CURRENT from overwriting the extras
        // of earlier pending notifications.
        builder.setContentIntent(PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);
        notificationManager.notify(notifyId, builder.build());
        // Ids cycle through 0x1000..0x10FF, 256 values. After 0x10FF the next push reuses 0x1000,
        // replacing the oldest notification with that id.
        ++notifyId;
        if (notifyId >= foregroundNotificationId) {
            notifyId = minNotifyId;
        }
    }

    private void sendResponseNotify(long sequenceId, int type) {
        // The acknowledgement carries the user id NettyService2 currently holds and is sent right
        // away.
        BaseMessage resp = NettyMessageFactory.makeRespNotifyMessage(new RespNotifyMessage(NettyService2.getInstance().getUserId(), type), sequenceId);
        NettyService2.getInstance().sendImmediately(resp);
    }

    /**
     * Called from onCreate and from every onStartCommand; reusing foregroundNotificationId updates
     * the same notification instead of adding one.
     */
    private void startForegroundNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, serviceChannelId);
        builder.setSmallIcon(R.mipmap.icon_app_logo);
        builder.setPriority(Notification.PRIORITY_LOW); //设置该通知优先级
        builder.setContentText(getString(R.string.netty_service_notify));
        builder.setAutoCancel(true);
        // 创建通知
        Notification notification = builder.build();
        // 设置为前台服务
        startForeground(foregroundNotificationId, notification);
    }

    @Override
    public void onMessage(BaseMessage msg) {
        // May be invoked off the handler's thread; posting hands the message to the handler's
        // looper in arrival order.
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVED, msg));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        long startTs = System.currentTimeMillis();
        Log.i(TAG, "NettyService OnCreate");
        gson = new Gson();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The push channel uses default importance with lights
        // and vibration; the service channel is low importance with no badge or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知通道
            NotificationChannel channel = new NotificationChannel(pushChannelId, pushChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏 Notification.VISIBILITY_PUBLIC 表示完全展示；VISIBILITY_PRIVATE 表示隐藏图标之外的内容；VISIBILITY_SECRET 表示完全隐藏。
            channel.enableLights(true);
            channel.enableVibration(true);
            // Android pattern semantics: wait 100 ms, vibrate 200, pause 100, vibrate 200.
            long[] vibrationPattern = new long[]{100, 200, 100, 200};
            channel.setVibrationPattern(vibrationPattern);
            notificationManager.createNotificationChannel(channel);
            channel = new NotificationChannel(serviceChannelId, serviceChannelName, NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏 Notification.VISIBILITY_PUBLIC 表示完全展示；VISIBILITY_PRIVATE 表示隐藏图标之外的内容；VISIBILITY_SECRET 表示完全隐藏。
            channel.setShowBadge(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        startForegroundNotification();
        Log.i(TAG, "服务启动消耗时间 " + (System.currentTimeMillis() - startTs));
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NettyService onDestroy");
        // The callback is cleared before NettyService2 shuts down so no new pushes are routed
        // here. Queued pushes are then dropped from the handler.
        NettyService2.getInstance().setCallback(null);
        NettyService2.getInstance().onServiceDestroy();
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "NettyService onStartCommand: " + intent);
        if (null != intent) {
            String action = intent.getStringExtra("action");
            if ("ACTION_UPDATE_INFO".equals(action)) {
                // Defaults apply for any missing bundle key. NettyService2 is started and this
                // service registered only when a data bundle is present.
                ArrayList serverList = new ArrayList<>();
                int customerId = 0;
                String token = "";
                Bundle bundle = intent.getBundleExtra("data");
                if (null != bundle) {
                    if (bundle.containsKey("serverList")) {
                        serverList = bundle.getParcelableArrayList("serverList");
                    }
                    if (bundle.containsKey("customerId")) {
                        customerId = bundle.getInt("customerId");
                    }
                    if (bundle.containsKey("token")) {
                        token = bundle.getString("token");
                    }
                    NettyService2.getInstance().onServiceCreate(serverList, customerId, token);
                    NettyService2.getInstance().setCallback(this);
                }
            } else if ("ACTION_STOP_SERVICE".equals(action)) {
                stopSelf();
            }
        }
        startForegroundNotification();
        // START_STICKY (1) OR START_REDELIVER_INTENT (3) equals 3, so the system restarts the
        // service and redelivers the last intent.
        return Service.START_REDELIVER_INTENT | Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private final INettyService.NettyServiceStub binder = new INettyService.NettyServiceStub() {

        @Override
        public void registerListener(IMessageListener listener) throws RemoteException {
            Log.i(TAG, "registerMessageListener");
            NettyService2.getInstance().registerMessageListener(listener);
        }

        @Override
        public void unregisterListener(IMessageListener listener) throws RemoteException {
            Log.i(TAG, "removeMessageListener");
            NettyService2.getInstance().unregisterMessageListener(listener);
        }

        @Override
        public boolean sendMessage(BaseMessage cmd) throws RemoteException {
            Log.i(TAG, "sendCmd " + cmd);
            // Send status is reported before the message is sent. The result is whatever
            // sendImmediately returns.
            NettyService2.getInstance().notifySendStatus(cmd);
            return NettyService2.getInstance().sendImmediately(cmd);
        }

    };

}
