/*
 * Receives JPush callbacks. Custom messages and alias-operation results are only logged. Arrived
 * notifications go to PushMessageHandler.handlePushNotification. Opened notifications go to
 * PushMessageHandler.readPushSkipType, and then onLaunchApp starts the app or brings it forward
 * unless it is already in the foreground.
 */
package com.galrato.basemodule.jgPush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.AppUtils;
import com.galrato.basemodule.base.PushMessageHandler;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

public class JgPushReceiver extends JPushMessageReceiver {
    private static final String TAG_LOG = "JgPushReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        AppLogger.debug(TAG_LOG+" [onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        AppLogger.debug(TAG_LOG+" [onNotifyMessageArrived] " + notificationMessage);
        PushMessageHandler.handlePushNotification(notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        AppLogger.debug(TAG_LOG+" [onNotifyMessageOpened] " +notificationMessage);
        //处理页面跳转逻辑
        PushMessageHandler.readPushSkipType(notificationMessage);
        // Runs after readPushSkipType for every opened notification, whatever skip type it
        // carries.
        onLaunchApp();
    }


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        AppLogger.debug(TAG_LOG+" [onAliasOperatorResult] " +jPushMessage);
    }

    /**
     * 拉起页面逻辑
     */
    private void onLaunchApp() {
        String packageName = AppUtils.getAppPackageName();
        // A blank package name means nothing is launched.
        if (StringUtils.isNotBlank(packageName)) {
            AppLogger.info(TAG_LOG+" 包名 " + packageName);
            // 检查应用程序是否在运行
            if (AppUtils.isAppRunning(packageName)) {
                AppLogger.info(TAG_LOG+" app 是在运行");
                // 正在运行但不在前台时拉起
                if (!AppUtils.isAppForeground()) {
                    AppLogger.info(TAG_LOG+" app 不在前台运行");
                    // A running app that is in the background is launched by package name to bring
                    // it forward.
                    AppUtils.launchApp(packageName);
                }else{
                    // Already in the foreground: nothing is launched, and the page change is left
                    // to readPushSkipType.
                    AppLogger.info(TAG_LOG+" app 在前台运行");
                }
            } else {
                // The app is not running, so it is started from scratch.
                AppLogger.info(TAG_LOG+" app 不是在运行");
                // 如果未运行则重新启动
                AppUtils.launchApp(packageName);
            }
        }
    }



}
