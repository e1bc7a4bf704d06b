/*
 * Receives broadcasts from the connection service, maps each action to a connection state, and
 * redraws every placed instance of the subclass's widget with a matching label, icon and tap
 * action. onReceive first saves any vehicle identifier carried in the broadcast, then maps the
 * action; onUpdate redraws from the stored status instead. refreshWidgets builds the views for
 * each widget id. createActionPendingIntent turns the stored identifier into a broadcast to this
 * same package asking it to connect (actionType 1) or disconnect (actionType 2). Subclasses supply
 * the component name and the layout, and broadcasts are ignored while either of them is null.
 */
package com.quariria.vck.alive.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quariria.vck.alive.R;
import com.quariria.vck.alive.tools.AliveLog;

/**
 * desc: Widget 桌面卡片基类
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so the framework still dispatches the standard widget
        // callbacks, such as onUpdate, before the early returns below.
        super.onReceive(context, intent);
        // 1.必须要有RemoteViews和Action
        if (getComponentName(context) == null || getRemoteViews(context) == null
                || intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        // 2.根据Action获取目标 连接结果
        String connectVin = intent.getStringExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN");
        // The identifier is saved whenever it is present, even if the action turns out to be
        // unrecognised, so later tap intents target the most recently reported vehicle.
        if (!TextUtils.isEmpty(connectVin)) {
            WidgetDataManager.saveLastVin(context, connectVin);
        }
        // UNKNOWN marks actions outside the switch; an unlisted action leaves it unchanged and the
        // method returns without touching the widgets.
        ConnectStatus connectStatus = ConnectStatus.UNKNOWN;
        switch (action) {
            // Shows the stored status, which getConnectStatus maps to CONNECTED for a stored 1 and
            // to UN_CONNECTED for 0 or any other value.
            case "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OPEN":
                // 蓝牙打开时回显上次的连接状态
                connectStatus = WidgetDataManager.getConnectStatus(context);
                break;
            // These four actions all collapse to UN_CONNECTED, so the widget offers to connect
            // again.
            case "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OFF":
            case "com.quariria.vck.alive.service.ACTION_CONNECT_FAILED":
            case "com.quariria.vck.alive.service.ACTION_DISCONNECT_AUTO":
            case "com.quariria.vck.alive.service.ACTION_DISCONNECT_MANUAL":
                connectStatus = ConnectStatus.UN_CONNECTED;
                break;
            case "com.quariria.vck.alive.service.ACTION_START_CONNECT":
                connectStatus = ConnectStatus.CONNECT_ING;
                break;
            case "com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS":
                connectStatus = ConnectStatus.CONNECTED;
                break;
            default:
                break;
        }
        // 3.未识别的Action，不用刷新
        if (connectStatus == ConnectStatus.UNKNOWN) {
            return;
        }
        // 4.更新小部件的显示状态
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        refreshWidgets(context, appWidgetManager, connectStatus);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // A system-driven update has no action to interpret, so the last stored status is redrawn.
        ConnectStatus status = WidgetDataManager.getConnectStatus(context);
        refreshWidgets(context, appWidgetManager, status);
    }

    /**
     * refreshWidgets asks the manager for this component's ids, so it must match the component the
     * subclass is registered as, or no widgets are updated.
     */
    public abstract ComponentName getComponentName(Context context);

    /**
     * Called once in onReceive as a null check and again for every widget id in refreshWidgets,
     * where the result is changed before being pushed.
     */
    public abstract RemoteViews getRemoteViews(Context context);

    /**
     * 刷新Widgets，展示其连接状态
     *
     * @param context          {@link Context}
     * @param appWidgetManager {@link AppWidgetManager}
     * @param connectStatus    {@link ConnectStatus}
     */
    private void refreshWidgets(Context context,
            AppWidgetManager appWidgetManager, ConnectStatus connectStatus) {
        // The ids come from the manager rather than from onUpdate's argument, so every placed
        // instance of this provider is redrawn.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context));
        // The connect icon is the default and is used for UN_CONNECTED.
        int drawableResId = R.drawable.ic_widget_connect_btn;
        // Stays null for the two in-progress states, so the button has no tap action while
        // connecting or disconnecting; it is also null when no identifier has been stored.
        PendingIntent actionPendingIntent = null;
        // An empty label marks a status with no layout here, such as UNKNOWN, and the check after
        // the switch then skips the update.
        String connectText = "";
        switch (connectStatus) {
            // 未连接时，展示点击连接的意图
            case UN_CONNECTED:
                actionPendingIntent = createActionPendingIntent(context, true);
                connectText = "一键连车";
                break;
            // 连接中，展示进度Icon资源
            case CONNECT_ING:
                drawableResId = R.drawable.ic_widget_connect_ing_btn;
                connectText = "正在连接";
                break;
            // 连接后，展示点击断开
            case CONNECTED:
                drawableResId = R.drawable.ic_widget_disconnect_btn;
                actionPendingIntent = createActionPendingIntent(context, false);
                connectText = "一键断开";
                break;
            // 断开中，展示进度Icon资源
            case DIS_CONNECT_ING:
                drawableResId = R.drawable.ic_widget_connect_ing_btn;
                connectText = "正在断开";
                break;
            default:
        }
        if (TextUtils.isEmpty(connectText)) {
            return;
        }
        // Each id gets its own try block, so a failed update is logged and the remaining widgets
        // are still updated.
        for (int id : appWidgetIds) {
            try {
                RemoteViews remoteViews = getRemoteViews(context);
                int textId = R.id.widget_connect_btn;
                remoteViews.setTextViewText(textId, connectText);
                // The drawable goes in the top slot (start, top, end, bottom), which places the
                // icon above the label.
                remoteViews.setTextViewCompoundDrawables(textId, 0, drawableResId, 0, 0);
                remoteViews.setOnClickPendingIntent(textId, actionPendingIntent);
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                manager.updateAppWidget(id, remoteViews);
            } catch (Exception e) {
                e.printStackTrace();
                AliveLog.errorWithTag(BaseWidgetProvider.class, "update widget error @" + id);
            }
        }
    }

    /**
     * 创建沙盒内的连接/断开车辆的事件广播
     *
     * @param context    {@link Context}
     * @param connectCar true 连接，false 断开
     * @return {@link PendingIntent}
     */
    private PendingIntent createActionPendingIntent(Context context, boolean connectCar) {
        // Without a stored identifier no intent can name a vehicle, so null is returned and the
        // button gets no tap action.
        String lastVin = WidgetDataManager.getLastVin(context);
        if (TextUtils.isEmpty(lastVin)) {
            return null;
        }
        Intent intent = connectCar
                ? buildConnectIntent(context, lastVin)
                : buildDisconnectIntent(context, lastVin);
        // Request code 0 with FLAG_UPDATE_CURRENT means connect and disconnect share one
        // PendingIntent slot. Their intents differ only in extras, which PendingIntent matching
        // ignores, so the latest call replaces the extras of the earlier one.
        return PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the connect request: a broadcast limited to this package, carrying actionType 1 and
     * the vehicle identifier. It returns null for an empty vin, although createActionPendingIntent
     * has already checked for that.
     */
    private Intent buildConnectIntent(Context context, String vin) {
        // 1.参数检查
        if (TextUtils.isEmpty(vin)) {
            AliveLog.errorWithTag(BaseWidgetProvider.class, "生成连接车辆的Intent参数有误");
            return null;
        }
        // 2.生成Intent
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach this app's receivers even while
        // the package is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
        intent.putExtra("actionType", 1);
        intent.setAction("com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS");
        return intent;
    }

    /**
     * Identical to buildConnectIntent except for actionType 2, which is the only field that
     * separates a disconnect request from a connect request.
     */
    private Intent buildDisconnectIntent(Context context, String vin) {
        // 1.参数检查
        if (TextUtils.isEmpty(vin)) {
            AliveLog.errorWithTag(BaseWidgetProvider.class, "生成连接车辆的Intent参数有误");
            return null;
        }
        // 2.生成Intent
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
        intent.putExtra("actionType", 2);
        intent.setAction("com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS");
        return intent;
    }
}
