package com.galrato.library.bluetooth;

import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.callback.QuaririaKeysCallback;

/**
 * QuaririaBluetoothManager implements this. BluetoothConnectManager creates it on first use and
 * registers itself for both listener kinds. Results come back through the passed callback, and
 * methods without a callback give the caller no outcome.
 */
public interface KeyManager2 {
    /**
     * 申请钥匙
     */
    void fetchKeys(String code, QuaririaKeysCallback keysCallback);

    /**
     * 重新加载钥匙
     */
    void loadKeys(QuaririaKeysCallback keysCallback);

    /**
     * 刷新钥匙列表
     */
    void refreshKeys(QuaririaKeysCallback keysCallback);


    /**
     * 绑定钥匙
     */
    void bindKey(String code, String signCode, ResultCallback resultCallback);

    /**
     * 同步数字钥匙
     */
    void syncKeys(ResultCallback resultCallback);

    /**
     * 获取钥匙
     */
    void queryKeys(String vin, QuaririaKeysCallback keysCallback);

    /**
     * vin钥匙删除
     */
    void deleteKey(String vin);

    /**
     * 选择车辆
     */
    void selectVehicle(String vin);

    /**
     * 开关钥匙同步权限
     */
    void configureKey(String vin, boolean syncKey, boolean backKey, ResultCallback resultCallback);

    /**
     * 钥匙 激活
     */
    void activateKey(String vin, String activationCode, ResultCallback resultCallback);
    /**
     * 分享钥匙。
     */
    void shareKey(String vin, String shareKeyUserPhoneNo, long startTime, long expireTime, String callBackNo, ResultCallback resultCallback);

    /**
     * 清理所有钥匙
     */
    void clearKeys(ResultCallback resultCallback);

    /**
     * 更新钥匙
     */
    void updateKeys(ResultCallback resultCallback);

    /**
     * 连接
     */
    void connect();

    /**
     * 连接车辆
     */
    void connectVehicle(String vin, ResultCallback resultCallback);

    /**
     * 断开
     */
    void disconnect();

    /**
     * 设置提示
     */
    void setNotifyType(@NotifyType int notifyType);

    /**
     * 获取提示
     */
    @NotifyType
    int getNotifyType();

    /**
     * 获取工作状态
     */
    @ControlType
    int getControlType();

    /**
     * 设置工作状态
     */
    void setWorkMode(@ControlType int controlType);

    /**
     * 锁车
     */
    void lockVehicle(String vin, ResultCallback resultCallback);

    /**
     * 解锁
     */
    void unlockVehicle(String vin, ResultCallback resultCallback);

    /**
     * 启动
     */
    void startEngine(String vin, ResultCallback resultCallback);

    /**
     * 关闭
     */
    void stopEngine(String vin, ResultCallback resultCallback);

    /**
     * 查询车辆状态
     */
    void checkStatus(String vin, StatusCallback statusCallback);

    /**
     * 获取设备状态
     */
    String getStatus();

    /**
     * 监听事件
     */
    void registerListener(ConnectListener connectListener);

    /**
     * 操作事件
     */
    void registerControlListener(ControlListener controlListener);
     /**
      * status is a plain int with no type annotation, unlike the control and notify values.
      */
     void setKeyPermission(String vin, int status, ResultCallback resultCallback);

    /**
     * Returns the SDK key object for the given vin.
     */
    QuaririaSecureKey getSecureKey(String vin);
}
