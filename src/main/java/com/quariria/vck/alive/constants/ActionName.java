package com.quariria.vck.alive.constants;

/**
 * action 名称
 */
public class ActionName {

    //BootBroadcastReceiver 接收到权限服务 连接成功 的广播
    public static final String ACTION_AUTH_SERVICE_CONNECT_SUCCESS = "com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS";
    //BootBroadcastReceiver 接收到权限服务 连接失败 的广播
    public static final String ACTION_AUTH_SERVICE_DISCONNECT = "com.quariria.vck.alive.service.ACTION_CONNECT_FAILED";
    //BootBroadcastReceiver 接收到权限服务 手动断开 的广播
    public static final String ACTION_AUTH_SERVICE_DISCONNECT_MANUAL = "com.quariria.vck.alive.service.ACTION_DISCONNECT_MANUAL";
    //BootBroadcastReceiver 接收到权限服务 自动断开 的广播
    public static final String ACTION_AUTH_SERVICE_DISCONNECT_AUTO = "com.quariria.vck.alive.service.ACTION_DISCONNECT_AUTO";
    //BootBroadcastReceiver 接收到权限服务 心跳 的广播
    public static final String ACTION_AUTH_SERVICE_TIMER = "com.quariria.vck.alive.service.ACTION_SDK_HEARTBEAT";
    //BootBroadcastReceiver 接收到权限服务 开始连接 的广播
    public static final String ACTION_AUTH_SERVICE_START_CONNECT = "com.quariria.vck.alive.service.ACTION_START_CONNECT";
    //BootBroadcastReceiver 接收到权限服务 开启蓝牙 的广播
    public static final String ACTION_AUTH_BLUETOOTH_OPEN = "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OPEN";

    //BootBroadcastReceiver 接收到权限服务 关闭蓝牙 的广播
    public static final String ACTION_AUTH_BLUETOOTH_OFF = "com.quariria.vck.alive.service.ACTION_BLUETOOTH_OFF";

    //BootBroadcastReceiver 接收到 USER_PRESENT 的广播
    public static final String ACTION_USER_PRESENT = "com.quariria.vck.alive.service.USER_PRESENT";
}
