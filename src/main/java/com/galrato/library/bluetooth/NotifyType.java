/*
 * Integer codes passed through connection state callbacks and the notify type getters, grouped by
 * range. Connection states run from 0 to 4, errors start at 100 and at 500, key events start at
 * 200, and -1 means no notification. Lint checks annotated values against this set, and class
 * retention keeps the annotation out of runtime reflection.
 */
package com.galrato.library.bluetooth;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every constant below must also appear in this list; a value missing here is flagged by lint
 * wherever the annotation is used, even if the constant exists.
 */
@IntDef({
        NotifyType.STATE_IDLE,
        NotifyType.STATE_CONNECTING,
        NotifyType.STATE_CONNECTED,
        NotifyType.STATE_AUTHENTICATING,
        NotifyType.STATE_READY,
        NotifyType.ERROR_BLUETOOTH_DISABLED,
        NotifyType.ERROR_DEVICE_NOT_FOUND,
        NotifyType.ERROR_CONNECTION_LOST,
        NotifyType.EVENT_KEY_ADDED,
        NotifyType.EVENT_KEY_REMOVED,
        NotifyType.EVENT_KEY_SHARED,
        NotifyType.EVENT_PERMISSION_CHANGED,
        NotifyType.EVENT_VERIFIED,
        NotifyType.EVENT_CANCELLED,
        NotifyType.ERROR_UNKNOWN,
        NotifyType.ERROR_TIMEOUT,
        NotifyType.ERROR_RETRY,
        NotifyType.NOTIFY_NONE})
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface NotifyType {
    /**
     * 空闲
     */
    int STATE_IDLE = 0;
    /**
     * 连接中
     */
    int STATE_CONNECTING = 1;
    /**
     * 已连接
     */
    int STATE_CONNECTED = 2;
    /**
     * 授权中
     */
    int STATE_AUTHENTICATING = 3;

    /**
     * 就绪
     */
    int STATE_READY = 4;


    /**
     * 蓝牙禁用
     */
    int ERROR_BLUETOOTH_DISABLED = 100;
    /**
     * 设备未找到
     */
    int ERROR_DEVICE_NOT_FOUND = 101;
    /**
     * 连接丢失
     */
    int ERROR_CONNECTION_LOST = 102;


    /**
     * 添加钥匙
     */
    int EVENT_KEY_ADDED = 200;
    /**
     * 删除钥匙
     */
    int EVENT_KEY_REMOVED = 201;
    /**
     * 钥匙共享权限
     */
    int EVENT_KEY_SHARED = 202;
    /**
     * 权限修改
     */
    int EVENT_PERMISSION_CHANGED = 203;
    /**
     * 验证
     */
    int EVENT_VERIFIED = 204;
    /**
     * 取消
     */
    int EVENT_CANCELLED = 205;

    /**
     * 未知错误
     */
    int ERROR_UNKNOWN = 500;
    /**
     * 超时
     */
    int ERROR_TIMEOUT = 501;
    /**
     * 重试
     */
    int ERROR_RETRY = 502;

    /**
     * 不通知
     */
    int NOTIFY_NONE = -1;
}
