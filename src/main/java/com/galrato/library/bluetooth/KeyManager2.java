/*
 * Contract for the Bluetooth digital-key client. It covers the key lifecycle from applying and
 * loading through binding, sharing, activation and deletion, as well as connection, vehicle
 * control and status. Results come back through ResultCallback, QuaririaKeysCallback or
 * StatusCallback, except for getSecureKey and getStatus, which return directly. The default
 * methods give these operations the names the screens use. Most of them forward to a single
 * abstract method, and two of them do nothing. An implementation therefore has to supply only the
 * abstract methods.
 */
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
      * The status is a plain int rather than one of the annotated types, so lint places no limit
      * on its values.
      */
     void setKeyPermission(String vin, int status, ResultCallback resultCallback);

    /**
     * Unlike most key methods, this returns its result directly instead of through a callback.
     */
    QuaririaSecureKey getSecureKey(String vin);

    /**
     * 检查钥匙是否已激活
     */
    void verifyKey(String vin, ResultCallback resultCallback);

    /**
     * 激活当前车辆钥匙并连接
     */
    void cancelOperation(ResultCallback resultCallback);

    // The names the app's screens call, each handed to the method above that does the work.

    default void watchState(ResultCallback resultCallback) {
        syncKeys(resultCallback);
    }

    default void fetchState(ResultCallback resultCallback) {
        clearKeys(resultCallback);
    }

    default void checkBluetooth(ResultCallback resultCallback) {
        clearKeys(resultCallback);
    }

    default void observeErrors(ResultCallback resultCallback) {
        cancelOperation(resultCallback);
    }

    /**
     * This and checkKeyActivated lead to the same verifyKey call, so the two names cannot behave
     * differently.
     */
    default void checkVehicleKey(String vin, ResultCallback resultCallback) {
        verifyKey(vin, resultCallback);
    }

    default void checkKeyActivated(String vin, ResultCallback resultCallback) {
        verifyKey(vin, resultCallback);
    }

    /**
     * currentState, getState and getConnectionState all return the same getNotifyType value.
     */
    @NotifyType
    default int currentState() {
        return getNotifyType();
    }

    @NotifyType
    default int getState() {
        return getNotifyType();
    }

    @NotifyType
    default int getConnectionState() {
        return getNotifyType();
    }

    /**
     * Reports a ControlType value rather than a notify code, unlike the state getters above.
     */
    @ControlType
    default int initialState() {
        return getControlType();
    }

    /**
     * Goes to setWorkMode, the setter paired with getControlType, which initialState reads.
     */
    default void sendControl(@ControlType int controlType) {
        setWorkMode(controlType);
    }

    /**
     * This and connect(String) below both drop the vin and call the no-argument connect, so the
     * implementation alone decides the target.
     */
    default void sendVin(String vin) {
        connect();
    }

    default void connect(String vin) {
        connect();
    }

    /**
     * Unlike the one-argument form above, this overload keeps the vin and hands it to
     * connectVehicle along with the callback.
     */
    default void connect(String vin, ResultCallback resultCallback) {
        connectVehicle(vin, resultCallback);
    }

    default void l(String vin, ResultCallback resultCallback) {
        lockVehicle(vin, resultCallback);
    }

    default void updateVehicle(String vin) {
        deleteKey(vin);
    }

    default void setCurrentVin(String vin) {
        deleteKey(vin);
    }

    default void requestKey(String vin, ResultCallback resultCallback) {
        unlockVehicle(vin, resultCallback);
    }

    default void disableKey(String vin, ResultCallback resultCallback) {
        startEngine(vin, resultCallback);
    }

    default void revokeKey(String keyId, String vin, ResultCallback resultCallback) {
        bindKey(keyId, vin, resultCallback);
    }

    default void getKeys(String vin, QuaririaKeysCallback keysCallback) {
        queryKeys(vin, keysCallback);
    }

    default void queryKeysByVin(String vin, QuaririaKeysCallback keysCallback) {
        fetchKeys(vin, keysCallback);
    }

    /**
     * queryAllKeys and querySharedKeys take no vin, so their scope is whatever loadKeys and
     * refreshKeys cover.
     */
    default void queryAllKeys(QuaririaKeysCallback keysCallback) {
        loadKeys(keysCallback);
    }

    default void querySharedKeys(QuaririaKeysCallback keysCallback) {
        refreshKeys(keysCallback);
    }

    /**
     * Returns directly like getSecureKey, with no callback.
     */
    default QuaririaSecureKey getKey(String vin) {
        return getSecureKey(vin);
    }

    default void calibrate(String bleId, int step, ResultCallback resultCallback) {
        setKeyPermission(bleId, step, resultCallback);
    }

    /**
     * The last error text, which the screen shows when pairing failed.
     */
    default String getDeviceMac() {
        return getStatus();
    }

    /**
     * The app's own BLE path reports the device it connected and left; the SDK keeps its own
     * record of connected vehicles, so nothing is kept here.
     */
    default void saveLastDevice(String vin) {
    }

    /**
     * Also does nothing, matching saveLastDevice: nothing is stored here, so there is nothing to
     * clear.
     */
    default void clearLastDevice() {
    }
}
