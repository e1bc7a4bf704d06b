/*
 * Adapts the Quariria digital-key SDK to the KeyManager2 interface for the vehicle that
 * vehicleInfo currently names. SDK connection and command events arrive through two listeners that
 * post work to a main-looper Handler. There each result is checked against vehicleInfo's VIN and
 * then turned into a numeric state through setNotifyType, which isStateTransitionAllowed can
 * refuse. The usual path is syncKeys → initSdk → checkStateAndTryConnect → connect, with the
 * connect listener reporting the outcome. setWorkMode sends a hex command and starts a 15 s
 * timeout that the command listener cancels. bluetoothState, errorMessage, pendingCallback,
 * connectCallback, controlType, retryCount and connectedVin are shared by these paths and are
 * meant to be touched on the main thread.
 */
package com.galrato.library.bluetooth.quariria;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quariria.key.QuaririaSecureKeyManager;
import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaGetProfilesCallback;
import com.quariria.key.callback.QuaririaKeyEnabledStateCallback;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.config.ble.BlePeripheralProperty;
import com.quariria.key.config.log.QuaririaLogListener;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.listener.VehicleCommandListener;
import com.quariria.key.listener.VehicleConnectListener;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BaseConnectManager;
import com.galrato.library.bluetooth.ControlListener;
import com.galrato.library.bluetooth.ResultCallback;
import com.galrato.library.bluetooth.KeyManager2;
import com.galrato.library.bluetooth.NotifyType;
import com.galrato.library.bluetooth.StatusCallback;
import com.galrato.library.bluetooth.ConnectListener;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * QuaririaBluetoothManager: 基于 Quariria 数字钥匙 SDK 的蓝牙模块。
 * 提供车辆连接管理、激活和控制服务。
 */
public class QuaririaBluetoothManager implements KeyManager2 {
    /**
     * 车辆信息。
     */
    private BaseConnectManager vehicleInfo;
    /**
     * Starts at -1 so the constructor's first setNotifyType differs from it and is accepted, since
     * isStateTransitionAllowed returns true for -1; after construction it holds 1 or 4.
     */
    private int bluetoothState = -1;
    /**
     * The last user-facing error text, from parseErrorText or a fixed message. getStatus returns
     * it, runPendingCallback reads and then clears it, and success paths clear it before setting
     * their state.
     */
    private String errorMessage;
    private ConnectListener stateListener;
    private ControlListener vehicleControlListener;
    /**
     * An inner-class instance, so initSdk reads and writes this manager's state and calls
     * checkStateAndTryConnect on it.
     */
    private QuaririaSdkInitializer sdkInitializer;
    /**
     * Set only by cancelOperation and answered only through runPendingCallback. It fails if
     * errorMessage is non-empty at that moment and succeeds otherwise.
     */
    public ResultCallback pendingCallback = null;
    /**
     * The callback of connectVehicle, answered by the next connection result of the current
     * vehicle.
     */
    private ResultCallback connectCallback = null;
    /**
     * The mode of the command in flight, or -1. setWorkMode overwrites it, so a second command
     * sent before the first answers makes later results and the timeout report the newer mode.
     */
    private int controlType = -1;
    public static final String LOG_TAG = "INGE";
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Bound to the main looper. SDK callbacks post their handle* work here, so state changes, VIN
     * checks and reconnects run one at a time on the main thread.
     */
    private Handler handler;
    /**
     * This fires 15000 ms after setWorkMode unless a result callback removed it first. It reports
     * the command as failed with the current controlType. controlType goes back to -1 only when
     * a control listener is registered.
     */
    private Runnable commandTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread via postDelayed; without a control listener it only logs and
            // controlType keeps its value.
            Log.i(LOG_TAG, "quariria timeout controlType: " + controlType);
            if (vehicleControlListener != null) {
                vehicleControlListener.onControlFailed(controlType);
                controlType = -1;
            }
        }
    };

    /**
     * Counts consecutive 4011 connect failures in handleConnectFail: the first two failures repost
     * a reconnect (1 and 2 are below 3), and the third resets it to 0 without retrying.
     */
    public int retryCount = 0;

    /**
     * 当前连接的车辆 VIN。
     */
    private String connectedVin = "";

    /**
     * 车辆指令。
     */
    public static final String COMMAND_CODE_0 = "010101";
    /**
     * Each code is a six-digit hex string that setWorkMode turns into bytes with
     * ByteUtils.fromHexString. Mode n selects COMMAND_CODE_n for n from 0 to 7.
     */
    public static final String COMMAND_CODE_1 = "010100";
    public static final String COMMAND_CODE_2 = "020101";
    public static final String COMMAND_CODE_3 = "040101";
    public static final String COMMAND_CODE_4 = "0A0100";
    public static final String COMMAND_CODE_5 = "0A0101";
    public static final String COMMAND_CODE_6 = "060101";
    public static final String COMMAND_CODE_7 = "060100";

    /**
     * 初始化 QuaririaBluetoothManager
     */
    public QuaririaBluetoothManager(BaseConnectManager vehicleInfo) {
        // vehicleInfo must be non-null: almost every method reads the current VIN, BLE id, user id
        // or flags from it at call time rather than caching them.
        this.vehicleInfo = vehicleInfo;
        this.sdkInitializer = new QuaririaSdkInitializer();
        // Created once here so reconnectTask and commandTimeoutTask can later be removed from the
        // same queue they were posted to.
        handler = new Handler(Looper.getMainLooper());
        // The log listener is installed before logging is set, with DEBUG_ENABLED false passed to
        // enableLog.
        QuaririaSecureKeyManager.setLogListener(logListener);
        QuaririaSecureKeyManager.enableLog(DEBUG_ENABLED);

        // A non-zero initialization status gives state 1, which restricts later transitions to 4,
        // 2 or 3 until syncKeys or initSdk moves it on. An SDK that is already initialized starts
        // at 4. No state listener is registered yet, so neither value is reported to one.
        if (QuaririaSecureKeyManager.getInitializationStatus() != 0) {
            setNotifyType(1);
        } else {
            setNotifyType(4);
        }

        // Both listeners are fields that must already be built here; field initializers run before
        // the constructor body, so they are non-null.
        QuaririaSecureKeyManager.setVehicleConnectListener(connectListener);
        QuaririaSecureKeyManager.setVehicleCommandListener(vehicleCommandListener);
    }

    /**
     * Two lowercase hex digits per byte. Masking with 0xff keeps a negative byte such as (byte)
     * 0xFF as "ff" instead of a sign-extended int; {0x0A, (byte) 0xFF} gives "0aff". A null array
     * throws at bytes.length.
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * TextUtils.equals treats two nulls as equal and compares by content. A false result means
     * vehicleInfo has switched vehicles since the async call started, and callers then drop the
     * result.
     */
    private boolean isVinValid(String vin) {
        if (!TextUtils.equals(vehicleInfo.getVin(), vin)) {
            Log.i(LOG_TAG, "checkCurVinValid lastVin " + vin + " curVin:" + vehicleInfo.getVin());
        }
        return TextUtils.equals(vehicleInfo.getVin(), vin);
    }

    /**
     * 检查车辆连接状态并尝试连接。
     */

    private void checkStateAndTryConnect() {
        // When checkBleState refuses, this returns without a check. The state set there, 200 or
        // unchanged, stands, and a waiting cancelOperation callback is answered.
        if (!checkBleState()) {
            // A refusal still answers a waiting cancelOperation callback, and it succeeds unless
            // errorMessage holds text.
            runPendingCallback();
            return;
        }

        Log.i(LOG_TAG, "quariria checkStateAndTryConnect, last BluetoothState: " + bluetoothState);
        // State 0 marks the check in progress. From 1 or 3 this is refused and the earlier state
        // stays.
        setNotifyType(0);
        // Captured so each async answer can be compared with the VIN that is current when it
        // arrives.
        String vin = vehicleInfo.getVin();

        QuaririaSecureKeyManager.getSecureKeyEnabledState(vin, new QuaririaKeyEnabledStateCallback() {
            @Override
            public void onError(QuaririaException exception) {
                // A stale answer is dropped without touching state, and any pendingCallback stays
                // waiting.
                if (!isVinValid(vin)) {
                    return;
                }
                // Prefixing the code and operation name makes the reported and logged text
                // identify the call. Codes 4001 and 4010 are logged but not sent to
                // ExceptionReporter, here and in every SDK error handler below.
                exception.errorMsg = exception.errorCode + " checkStateAndTryConnect getSecureKeyEnabledState " + exception.errorMsg;
                Log.i(LOG_TAG, "quariria checkStateAndTryConnect onError : " + "preVin:" + vin + " currentVin:" + vehicleInfo.getVin());
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                errorMessage = parseErrorText(exception);
                // Ordering matters: runPendingCallback consumes errorMessage to fail the waiting
                // callback and then clears it, so getStatus returns null after this path.
                runPendingCallback();
                setNotifyType(100);
            }

            @Override
            public void onSuccess(int enabledState) {
                Log.i(LOG_TAG,
                        "quariria checkStateAndTryConnect onSuccess BluetoothState:" + enabledState + " preVin:" + vin
                                + " currentVin:" + vehicleInfo.getVin());
                if (!isVinValid(vin)) {
                    return;
                }

                // Only an enabled state of 0 goes on to the connection check; any other value sets
                // 100, which then blocks states 200 to 205 until some other state is set.
                if (enabledState == 0) {

                    // A synchronous status query. With 0 the state becomes 204 and a pending
                    // callback succeeds at once. With 3001 the state becomes 201 and the callback
                    // waits for the connect listener. With any other value the state becomes 200
                    // and reconnectTask is posted, which calls connect.
                    int connectionStatus = QuaririaSecureKeyManager.getVehicleConnectionStatus(vehicleInfo.getVin());
                    if (connectionStatus == 0) {
                        clearErrorMessage();
                        setNotifyType(204);
                        runPendingCallback();
                    } else if (connectionStatus == 3001) {
                        clearErrorMessage();
                        setNotifyType(201);
                    } else {
                        clearErrorMessage();
                        setNotifyType(200);
                        handler.post(reconnectTask);
                    }
                } else {
                    setNotifyType(100);
                }
            }
        });
    }

    /**
     * 清除错误消息。
     */
    private void clearErrorMessage() {
        errorMessage = null;
    }

    /**
     * 执行数字车钥匙初始化和配置。
     */
    public class QuaririaSdkInitializer {
        /**
         * Passed to QuaririaInitConfiguration as the app id on every init.
         */
        public static final String APP_ID = "YOUR_QUARIRIA_APP_ID";
        /**
         * BASE_URL is the init base URL whenever app.config3.HostUrls.getOverrideUrl() returns
         * null.
         */
        public static final String BASE_URL = "https://prod.example";
        public static final String UAT_BASE_URL = "http://uat.example:8777";
        public static final String TEST_BASE_URL = "http://test.example:8777";

        /**
         * 配置 BLE 外设参数。
         */
        private boolean configureBle() {
            // Applies the BLE peripheral properties and SDK options after a successful
            // initSecureKey and returns true once they are set. It runs only on the initSecureKey
            // path, not when the SDK was already initialized.
            QuaririaSecureKeyManager.setBlePeripheralProperty(new BlePeripheralProperty.Builder().setBleNamePrefix("EVE")
                    .setBleNameType(2).setBleAdvertisingType(2)
                    .setLocationType(3).setBleMtuSize(200).build());
            QuaririaSecureKeyManager.enableProfileSetting(true);
            QuaririaSecureKeyManager.setGattVersion(1);
            QuaririaSecureKeyManager.setVehicleActivationType(1);
            QuaririaSecureKeyManager.setRtcCalibrationType(3);
            QuaririaSecureKeyManager.setShareKeyOfflineUsageTime(10);
            QuaririaSecureKeyManager.supportAutoPair(true);
            return true;
        }

        /**
         * 初始化 SDK。
         */
        public void initSdk(final ResultCallback callback) {
            Log.i(LOG_TAG, "initSDK");
            // When the SDK is already initialized, nothing is reconfigured. Setting 4 first lifts
            // the gate of states 1 and 3, so the states set by checkStateAndTryConnect are then
            // accepted. The callback succeeds right after the check starts, before its async
            // answer.
            if (QuaririaSecureKeyManager.getInitializationStatus() == 0) {
                clearErrorMessage();
                setNotifyType(4);
                checkStateAndTryConnect();
                callback.onSuccess();
                return;
            }
            // Token, mobile and user id are read from vehicleInfo now. onSuccess compares the user
            // id it captured here with the current one.
            QuaririaInitConfiguration configuration = new QuaririaInitConfiguration.Builder().setAppId(APP_ID)
                    .setAppToken(vehicleInfo.getAppToken()).setCompanyId("1").setSession("0000").setBaseUrl(app.config3.HostUrls.getOverrideUrl() != null ? app.config3.HostUrls.getOverrideUrl() : BASE_URL)
                    .setPath("/sdk/apis/v3/business/operation").setMobile(vehicleInfo.getMobile()).setUserId(vehicleInfo.getUserId()).build();

            QuaririaSecureKeyManager.initSecureKey(vehicleInfo.getContext(), configuration, new QuaririaCallback() {
                @Override
                public void onSuccess() {
                    // A user id that changed during init means the configuration belongs to
                    // another user. disconnect logs out, then syncKeys reinitialises with the same
                    // callback, or the callback fails with an empty message if vehicleInfo is
                    // logged out.
                    if (!TextUtils.equals(vehicleInfo.getUserId(), configuration.getUserId())) {
                        disconnect();
                        if (!vehicleInfo.isLogout()) {
                            syncKeys(callback);
                        } else {
                            callback.onFailure("");
                        }

                        return;
                    }

                    // Order: state 4 then the connect check, and only then the caller's success,
                    // so the caller sees state 4 or later.
                    if (configureBle()) {
                        clearErrorMessage();
                        setNotifyType(4);
                        checkStateAndTryConnect();
                        callback.onSuccess();
                    } else {
                        errorMessage = "配置SDK失败，请检查相关代码";
                        setNotifyType(3);
                        callback.onFailure(errorMessage);
                    }
                }

                @Override
                public void onError(QuaririaException exception) {
                    // Init failure sets state 3, which allows only 4, 2 or 3 next, and keeps
                    // errorMessage for getStatus.
                    exception.errorMsg = exception.errorCode + " initSDK initSecureKey " + exception.errorMsg;
                    Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                    if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                        ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                    }
                    errorMessage = parseErrorText(exception);
                    setNotifyType(3);
                    callback.onFailure(errorMessage);
                }
            });
        }
    }

    /**
     * 解析错误文本描述。
     *
     * @param exception 包含错误信息的异常。
     * @return 人性化的错误消息。
     */
    private String parseErrorText(QuaririaException exception) {
        // Codes 3002 and 4000 map to a fixed network-problem message. Any other code returns the
        // SDK message, which callers have already prefixed: code 5000 with message "x" in
        // activateKey gives "5000 activate2 getSecureKeyEnabledState x". The stack trace is
        // printed in every case.
        exception.printStackTrace();
        if (exception.getErrorCode() == 3002 || exception.getErrorCode() == 4000) {
            return "啊哦，网络似乎出现了问题…";
        } else {
            return exception.getErrorMsg();
        }
    }

    private int getDefaultErrorCode() {
        return 127;
    }

    /**
     * 重置连接状态。
     */
    public void resetConnectionState() {
        // Cancels a queued reconnect and restarts the 4011 retry count. State, callbacks and
        // connectedVin are untouched.
        handler.removeCallbacks(reconnectTask);
        retryCount = 0;
    }

    /**
     * A single shared instance, so handler.removeCallbacks(reconnectTask) can cancel a queued
     * attempt before another is posted.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    /**
     * The waiting callback fails when there is a non-empty error message and succeeds otherwise.
     * In every case pendingCallback and errorMessage are cleared afterwards, so no callback is
     * completed twice.
     */
    private void runPendingCallback() {
        if (!TextUtils.isEmpty(errorMessage) && pendingCallback != null) {
            pendingCallback.onFailure(errorMessage);
        } else if (pendingCallback != null) {
            pendingCallback.onSuccess();
        }
        pendingCallback = null;
        clearErrorMessage();
    }

    /**
     * 通知状态变化。
     */
    private void notifyState(@NotifyType int newState, String... args) {
        // Like setNotifyType but passes args to the listener; it is used for the pair code with
        // state 202. When the state is already 202, a further pair code is not delivered because
        // the state does not change.
        if (bluetoothState != newState) {
            if (!isStateTransitionAllowed(newState)) {
                return;
            }
            Log.i(LOG_TAG, "quariria BluetoothState changed: " + bluetoothState + " to " + newState);
            bluetoothState = newState;
            if (stateListener != null) {
                stateListener.onStateChanged(newState, args);
            }
        }
    }

    /**
     * Checked only when the state actually changes. From 100, states 200 to 205 are refused. From
     * 1 or 3, only 4, 2 and 3 are accepted; for example, after disconnect sets 1, a late
     * onDisconnect's 200 is dropped until syncKeys sets 2. Every other current state accepts any
     * new one.
     */
    private boolean isStateTransitionAllowed(int newState) {
        if (bluetoothState == 100) {
            return !(newState == 200
                    || newState == 201
                    || newState == 202
                    || newState == 203
                    || newState == 204
                    || newState == 205);
        } else if (bluetoothState == 1
                || bluetoothState == 3) {
            return newState == 4
                    || newState == 2
                    || newState == 3;
        }
        return true;
    }

    /**
     * Each SDK event is logged and then posted to the handler, so the VIN check in each handle*
     * method runs on the main thread against the vehicle that is current when the task runs.
     */
    private VehicleConnectListener connectListener = new VehicleConnectListener() {
        @Override
        public void onCalibrateRequest(String vin) {
            Log.i(LOG_TAG, "quariria onCalibrateRequest: " + vin);
            handler.post(() -> handleCalibrate(vin));
        }

        @Override
        public void onConnectFail(String vin, QuaririaException exception) {
            // Besides 4001 and 4010, 4011 is also kept out of ExceptionReporter here, since
            // handleConnectFail retries on it.
            exception.errorMsg = exception.errorCode + " onConnectFail " + exception.errorMsg;
            Log.i(LOG_TAG, "quariria onConnectFail: " + vin + ", " + exception.errorMsg);
            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010 && exception.getErrorCode() != 4011) {
                ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
            }

            // The exception carries the prefixed message into handleConnectFail, where
            // parseErrorText and the "2017" test read it.
            handler.post(() -> handleConnectFail(vin, exception));
        }

        @Override
        public void onConnected(String vin) {
            Log.i(LOG_TAG, "quariria onConnected: " + vin);
            handler.post(() -> handleConnected(vin));
        }

        @Override
        public void onDisconnect(String vin) {
            Log.i(LOG_TAG, "quariria onDisconnect: " + vin);
            // connectedVin is cleared on the main thread, after any earlier posted connected handler.
            handler.post(() -> {
                // Cleared before handleDisconnect so deleteKey does not later disconnect a vehicle
                // that has already gone.
                if (connectedVin.equals(vin)) {
                    connectedVin = "";
                }
                handleDisconnect(vin);
            });
        }

        @Override
        public void onReadBleDevice(String vin, QuaririaBleDevice device) {
            // Log only; device names and signal strength do not change state.
            Log.i(LOG_TAG, "quariria onReadBleDevice bleName: " + vin + device.getBleName() + ", bleRssi: "
                    + device.getBleRssi());
        }

        @Override
        public void onReceiveDataFromPeripheral(String vin, byte[] data) {
            // Peripheral data is only logged as hex and is not forwarded to the state listener.
            Log.i("onReceiveDataFromPeripheral", "vin:" + vin + " " + bytesToHexString(data));
        }

        @Override
        public void onReceivePairCode(String vin, String pairCode) {
            Log.i(LOG_TAG, "quariria onReceivePairCode: " + vin);
            handler.post(() -> handlePairCode(vin, pairCode));
        }

        @Override
        public void onReceivePilotedParking(String vin, byte[] data) {
            Log.i("onReceivePilotedParking", "vin:" + vin + " " + bytesToHexString(data));
        }

        @Override
        public void onReceiveVehicleStatus(String vin, byte[] data) {
            Log.i(LOG_TAG, "quariria onReceiveVehicleStatus: " + vin + bytesToHexString(data));
            handler.post(() -> handleVehicleStatus(vin, data));
        }

        @Override
        public void onReceiveWarningsWhenLeaveCar(String vin, List<Integer> warnings) {
            Log.i(LOG_TAG, "quariria onReceiveWarningsWhenLeaveCar: " + vin + warnings.toString());
            handler.post(() -> handleWarningsWhenLeaveCar(vin, warnings));
        }

        @Override
        public void onPairCompleted(String vin) {
            Log.i(LOG_TAG, "quariria onPairCompleted: " + vin);
            handler.post(() -> handlePairCompleted(vin));
        }

        // Asks the listener to treat the current vehicle as disconnected; no state is set here.
        private void handleCalibrate(String vin) {
            if (isVinValid(vin)) {
                if (stateListener != null) {
                    stateListener.onDisconnected();
                }
            }
        }

        // 4010 sets 200 and posts an immediate reconnect without counting. 4011 retries up to
        // twice via retryCount. 4001 sets 200 without retry. A message containing "2017" sets 100;
        // since the message starts with the code, error code 2017 itself matches, as would that
        // text anywhere else. Anything else sets 205. Each reconnect is posted after
        // removeCallbacks, so at most one is queued.
        private void handleConnectFail(String vin, QuaririaException exception) {
            if (!isVinValid(vin)) {
                return;
            }
            errorMessage = parseErrorText(exception);
            if (exception.getErrorCode() == 4010) {
                setNotifyType(200);
                handler.removeCallbacks(reconnectTask);
                handler.post(reconnectTask);
            } else if (exception.getErrorCode() == 4011) {
                setNotifyType(200);
                ++retryCount;
                if (retryCount < 3) {
                    handler.removeCallbacks(reconnectTask);
                    handler.post(reconnectTask);
                } else {
                    retryCount = 0;
                }
            } else if (exception.getErrorCode() == 4001) {
                retryCount = 0;
                setNotifyType(200);
            } else if (exception.getErrorMsg().contains("2017")) {
                retryCount = 0;
                setNotifyType(100);
            } else {
                retryCount = 0;
                setNotifyType(205);
            }
            // connectCallback is answered before runPendingCallback, which clears errorMessage; in
            // the other order it would receive null. It is nulled before the call so it is
            // answered once.
            if (connectCallback != null) {
                ResultCallback callback = connectCallback;
                connectCallback = null;
                callback.onFailure(errorMessage);
            }
            runPendingCallback();
        }

        // For the current vehicle: record connectedVin, set 204, then answer connectCallback and
        // pendingCallback with success. Any other VIN sets 200 and disconnects that VIN.
        private void handleConnected(String vin) {
            if (isVinValid(vin)) {
                connectedVin = vin;
                clearErrorMessage();
                setNotifyType(204);
                if (connectCallback != null) {
                    ResultCallback callback = connectCallback;
                    connectCallback = null;
                    callback.onSuccess();
                }
                runPendingCallback();
            } else {
                clearErrorMessage();
                setNotifyType(200);
                QuaririaSecureKeyManager.disconnectVehicle(vin);
            }
        }

        // Only the current vehicle sets 200. From 100, 1 or 3 the change is refused.
        private void handleDisconnect(String vin) {
            if (isVinValid(vin)) {
                clearErrorMessage();
                setNotifyType(200);
            }
        }

        // The pair code is passed as an argument with state 202, using notifyState instead of
        // setNotifyType.
        private void handlePairCode(String vin, String pairCode) {
            if (isVinValid(vin)) {
                clearErrorMessage();
                notifyState(202, pairCode);
            }
        }

        // Raw status bytes reach the listener only for the current vehicle; no state changes.
        private void handleVehicleStatus(String vin, byte[] data) {
            if (isVinValid(vin)) {
                if (stateListener != null) {
                    stateListener.onDataReceived(data);
                }
            }
        }

        // Warnings for a vehicle that is no longer current are dropped.
        private void handleWarningsWhenLeaveCar(String vin, List warnings) {
            if (isVinValid(vin)) {
                if (stateListener != null) {
                    stateListener.onWarnings(warnings);
                }
            }
        }

        // State 203 follows a completed pair for the current vehicle, which is accepted unless the
        // state is 1 or 3.
        private void handlePairCompleted(String vin) {
            if (isVinValid(vin)) {
                clearErrorMessage();
                setNotifyType(203);
            }
        }
    };

    @Override
    public void activateKey(String vin, String bleId, ResultCallback callback) {
        // Already enabled (state 0) succeeds without calling enableSecureKey; otherwise the key is
        // enabled with the given vin and bleId and policy 1. No VIN check and no state change
        // happen here.
        QuaririaSecureKeyManager.getSecureKeyEnabledState(vin, new QuaririaKeyEnabledStateCallback() {
            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " activate2 getSecureKeyEnabledState " + exception.errorMsg;
                com.tencent.mars.xlog.Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }

            @Override
            public void onSuccess(int enabledState) {
                if (enabledState == 0) {
                    callback.onSuccess();
                } else {

                    QuaririaVehicleProperty vehicleProp = new QuaririaVehicleProperty().setVin(vin).setBleId(bleId)
                            .setVehicleSecureKeyPolicy(1);

                    vehicleProp.getVin();

                    QuaririaSecureKeyManager.enableSecureKey(vehicleProp, new QuaririaCallback() {
                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }

                        @Override
                        public void onError(QuaririaException exception) {
                            exception.errorMsg = exception.errorCode + " activate2 enableSecureKey " + exception.errorMsg;
                            com.tencent.mars.xlog.Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                                ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                            }
                            callback.onFailure(parseErrorText(exception));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void queryKeys(String vin, final QuaririaKeysCallback callback) {

        // Filter map for getSharedSecureKeys: a one-element vinList, keyStyle 2 and keyStatus 24.
        // fetchKeys builds the same map with keyStatus 6.
        HashMap<String, Object> eventBus = new HashMap<String, Object>();
        List<String> keyList = new ArrayList<String>();
        keyList.add(vin);
        eventBus.put("vinList", keyList);
        eventBus.put("keyStyle", 2);
        eventBus.put("keyStatus", 24);
        QuaririaSecureKeyManager.getSharedSecureKeys(eventBus, new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " queryHistorySharedKey getSharedSecureKeys " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                // The error keeps its code, but its message is replaced by the parseErrorText
                // result before it is passed to the caller.
                exception.setErrorMsg(parseErrorText(exception));
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> keys, boolean historical) {
                callback.onSuccess(keys, historical);
            }
        });
    }

    @Override
    public void clearKeys(final ResultCallback callback) {
        // Needs an initialized SDK, and otherwise sets 1 and fails. An empty VIN triggers a full
        // disconnect and logout before failing. The rest mirrors checkStateAndTryConnect's status
        // mapping, but it never posts a reconnect and never answers pendingCallback.
        Log.i(LOG_TAG, "getBluetoothState ");
        if (QuaririaSecureKeyManager.getInitializationStatus() != 0) {
            setNotifyType(1);
            callback.onFailure("未初始化");
            Log.i(LOG_TAG, "getBluetoothState 未初始化");
            return;
        }
        final String vin = vehicleInfo.getVin();
        if (TextUtils.isEmpty(vin)) {
            disconnect();
            callback.onFailure("VIN is NULL");
            Log.i(LOG_TAG, "getBluetoothState VIN is NULL");
            return;
        }
        QuaririaSecureKeyManager.getSecureKeyEnabledState(vin, new QuaririaKeyEnabledStateCallback() {
            @Override
            public void onSuccess(int enabledState) {
                if (enabledState == 0) {
                    int connectionStatus = QuaririaSecureKeyManager.getVehicleConnectionStatus(vehicleInfo.getVin());
                    if (connectionStatus == 0) {
                        clearErrorMessage();
                        setNotifyType(204);
                    } else if (connectionStatus == 3001) {
                        clearErrorMessage();
                        setNotifyType(201);
                    } else {
                        clearErrorMessage();
                        setNotifyType(200);
                    }
                    callback.onSuccess();
                    Log.i(LOG_TAG, "getBluetoothState onSuccess");
                } else {

                    // This branch enables the key for vehicleInfo's current VIN and BLE id, read
                    // now and not the vin captured above, then maps the connection status the same
                    // way.
                    QuaririaSecureKeyManager.enableSecureKey(
                            new QuaririaVehicleProperty().setVin(vehicleInfo.getVin()).setBleId(vehicleInfo.getBleId())
                                    .setVehicleSecureKeyPolicy(1),
                            new QuaririaCallback() {
                                @Override
                                public void onSuccess() {
                                    int connectionStatus = QuaririaSecureKeyManager
                                            .getVehicleConnectionStatus(vehicleInfo.getVin());
                                    if (connectionStatus == 0) {
                                        clearErrorMessage();
                                        setNotifyType(204);
                                    } else if (connectionStatus == 3001) {
                                        clearErrorMessage();
                                        setNotifyType(201);
                                    } else {
                                        clearErrorMessage();
                                        setNotifyType(200);
                                    }
                                    callback.onSuccess();
                                    Log.i(LOG_TAG, "getBluetoothState onSuccess");
                                }

                                @Override
                                public void onError(QuaririaException exception) {
                                    // Failure sets 100 and keeps errorMessage for getStatus, since
                                    // nothing here clears it.
                                    setNotifyType(100);
                                    exception.errorMsg = exception.errorCode + " " + exception.errorMsg;
                                    Log.i(LOG_TAG, "getBluetoothState onError" + exception.errorMsg);
                                    if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                                        ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                                    }
                                    errorMessage = parseErrorText(exception);
                                    callback.onFailure(errorMessage);
                                }
                            });
                }
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " getBluetoothState enableSecureKey " + exception.errorMsg;
                Log.i(LOG_TAG, "getBluetoothState onError " + exception.errorMsg);
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                errorMessage = parseErrorText(exception);
                setNotifyType(100);
                callback.onFailure(errorMessage);
            }
        });
    }

    /**
     * Logout or a missing BLE feature sets 200 and refuses. selfBle refuses without changing the
     * state. Callers differ on refusal: some fail with an empty message, connect simply returns.
     */
    public boolean checkBleState() {
        if (vehicleInfo.isLogout()) {
            Log.i(LOG_TAG, "checkState logout");
            setNotifyType(200);
            return false;
        } else if (!vehicleInfo.hasBleFeature()) {
            Log.i(LOG_TAG, "checkState noBleFeature");
            setNotifyType(200);
            return false;
        }
        if (vehicleInfo.isSelfBle()) {
            Log.i(LOG_TAG, "checkState selfBle");
            return false;
        }
        return true;
    }

    @Override
    public void selectVehicle(String vin) {
        // Asks the SDK to disconnect the given VIN, skipping an empty one. The resulting state
        // comes later through onDisconnect.
        Log.i(LOG_TAG, "disconnect vin:" + vin);
        if (!TextUtils.isEmpty(vin)) {
            QuaririaSecureKeyManager.disconnectVehicle(vin);
        }
    }

    @Override
    public String getStatus() {
        // Returns null after any path that cleared errorMessage, including runPendingCallback.
        return errorMessage;
    }

    @Override
    public void fetchKeys(String vin, final QuaririaKeysCallback callback) {

        HashMap<String, Object> eventBus = new HashMap<String, Object>();
        List<String> list = new ArrayList<String>();
        list.add(vin);
        eventBus.put("vinList", list);
        eventBus.put("keyStyle", 2);
        eventBus.put("keyStatus", 6);
        // Same call as queryKeys except for keyStatus 6; the caller's onError receives the
        // exception with its message replaced by parseErrorText.
        QuaririaSecureKeyManager.getSharedSecureKeys(eventBus, new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " queryAvailableSharedKey getSharedSecureKeys " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                exception.setErrorMsg(parseErrorText(exception));
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> keys, boolean historical) {
                callback.onSuccess(keys, historical);
            }
        });
    }

    @Override
    public void connect() {
        Log.i(LOG_TAG, "connect");
        // With no BLE id, only the VIN is given to the SDK. Otherwise the BLE id, peripheral type
        // 1 and policy 1 are added.
        if (!checkBleState()) {
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.getBleId())) {
            QuaririaSecureKeyManager.connectVehicle(vehicleInfo.getVin());
        } else {
            QuaririaSecureKeyManager.connectVehicle(new QuaririaVehicleProperty().setVin(vehicleInfo.getVin())
                    .setBleId(vehicleInfo.getBleId()).setPeripheralType(1).setVehicleSecureKeyPolicy(1));
        }

        clearErrorMessage();
        // State 201 is set after the request is issued. Because listener results are posted, a
        // result for a request made on the main thread is handled after this method returns.
        // Removing reconnectTask stops a queued second attempt when connect itself was run by that
        // task.
        setNotifyType(201);
        handler.removeCallbacks(reconnectTask);

    }

    /**
     * Connects the current vehicle (a wake-up names the vehicle it found). The callback gets the
     * outcome of that connection, or fails at once with an empty message when checkBleState
     * refuses.
     */
    @Override
    public void connectVehicle(String vin, ResultCallback callback) {
        Log.i(LOG_TAG, "connectVehicle " + vin);
        if (!checkBleState()) {
            callback.onFailure("");
            return;
        }
        // A second call before a result replaces the earlier callback, which then gets no answer.
        connectCallback = callback;
        connect();
    }

    /**
     * Downloads the current vehicle's key again.
     */
    @Override
    public void updateKeys(ResultCallback callback) {
        // Uses vehicleInfo's VIN at call time.
        unlockVehicle(vehicleInfo.getVin(), callback);
    }

    @Override
    public void checkStatus(String vin, final StatusCallback callback) {

        // Reads the profile map that configureKey writes: entry 1 is its autoUnlock value and
        // entry 5 its bleVehicleKey value.
        QuaririaSecureKeyManager.queryProfiles(vin, new QuaririaGetProfilesCallback() {
            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " getAutoUnlockAndRemind queryProfiles " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onError(parseErrorText(exception));
            }

            @Override
            public void onSuccess(Map<Integer, Boolean> paramMap) {
                // A missing entry counts as off.
                callback.onStatusChanged(Boolean.TRUE.equals(paramMap.get(1)),
                        Boolean.TRUE.equals(paramMap.get(5)));

            }
        });
    }

    @Override
    public void disconnect() {
        // Order: disconnect the current VIN, log out of the SDK, then set state 1, so later
        // connection events are refused until 4, 2 or 3. It finishes by cancelling any queued
        // reconnect.
        Log.i(LOG_TAG, "logout");
        selectVehicle(vehicleInfo.getVin());
        QuaririaSecureKeyManager.logout();
        clearErrorMessage();
        setNotifyType(1);
        resetConnectionState();
    }

    @Override
    public void setWorkMode(int mode) {
        Log.i(LOG_TAG, "vehicleControl " + mode);
        // -1 is ignored, leaving controlType and the timer unchanged.
        if (mode == -1) {
            return;
        }
        controlType = mode;
        if (vehicleControlListener != null) {
            vehicleControlListener.onControlStarted(mode);
        }
        // cmd starts as COMMAND_CODE_0, so a mode outside 0 to 7 sends that code while controlType
        // keeps the given mode; mode 9 sends "010101" and reports 9.
        String cmd = COMMAND_CODE_0;
        if (mode == 0) {
            cmd = COMMAND_CODE_0;
        } else if (mode == 1) {
            cmd = COMMAND_CODE_1;
        } else if (mode == 2) {
            cmd = COMMAND_CODE_2;
        } else if (mode == 3) {
            cmd = COMMAND_CODE_3;
        } else if (mode == 4) {
            cmd = COMMAND_CODE_4;
        } else if (mode == 5) {
            cmd = COMMAND_CODE_5;
        } else if (mode == 6) {
            cmd = COMMAND_CODE_6;
        } else if (mode == 7) {
            cmd = COMMAND_CODE_7;
        }
        QuaririaVehicleCommand.Builder builder = new QuaririaVehicleCommand.Builder();
        // The command targets vehicleInfo's current VIN, and each six-digit code becomes three
        // bytes.
        builder.setVin(vehicleInfo.getVin()).initWithData(ByteUtils.fromHexString(cmd));
        QuaririaSecureKeyManager.sendVehicleCommand(builder.create());

        // Removing before posting keeps one timer, for the latest command; each new command
        // restarts the 15000 ms count.
        handler.removeCallbacks(commandTimeoutTask);
        handler.postDelayed(commandTimeoutTask, 15000);
    }

    @Override
    public void lockVehicle(String vin, final ResultCallback callback) {
        // This fails with an empty message when the BLE check fails or the vin is not
        // current.
        if (!checkBleState() || !isVinValid(vin)) {
            callback.onFailure("");
            return;
        }
        // initSdk itself starts checkStateAndTryConnect, and on success connect is requested as
        // well. The callback succeeds once the request is made, not when the vehicle connects.
        // Unlike syncKeys, state 2 is not set first.
        sdkInitializer.initSdk(new ResultCallback() {
            @Override
            public void onSuccess() {
                connect();
                callback.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });

    }

    @Override
    public void configureKey(String vin, boolean autoUnlock, boolean bleVehicleKey, final ResultCallback callback) {

        // Six entries are sent on every call: 0, 3 and 4 are false, 1 and 2 both take autoUnlock,
        // and 5 takes bleVehicleKey.
        Map<Integer, Boolean> paramMap = new HashMap<Integer, Boolean>();
        paramMap.put(0, false);
        paramMap.put(1, autoUnlock);
        paramMap.put(2, autoUnlock);
        paramMap.put(3, false);
        paramMap.put(4, false);
        paramMap.put(5, bleVehicleKey);
        QuaririaSecureKeyManager.setProfile(vin, paramMap, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " setAutoUnlockAndRemind setProfile " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void deleteKey(String vin) {
        // Only emptiness of vin is checked. The connect check reads vehicleInfo's VIN, so
        // vehicleInfo must already name the new vehicle. Without an initialized SDK this runs
        // syncKeys, ignores its failure and resets reconnect state on success.
        Log.i(LOG_TAG, "switchToVehicle " + vin);
        if (!TextUtils.isEmpty(vin)) {
            if (QuaririaSecureKeyManager.getInitializationStatus() != 0) {
                syncKeys(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        resetConnectionState();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            } else {
                // Disconnects the last connected vehicle, if any, before checking the current one.
                if (!TextUtils.isEmpty(connectedVin)) {
                    QuaririaSecureKeyManager.disconnectVehicle(connectedVin);
                }

                resetConnectionState();
                checkStateAndTryConnect();
            }
        }
    }

    @Override
    public void syncKeys(final ResultCallback callback) {
        // A refused check fails with an empty message. Otherwise state 2, which is accepted even
        // from 1 or 3, is set before initSdk, which moves it to 4 or 3.
        Log.i(LOG_TAG, "init");
        if (!checkBleState()) {
            callback.onFailure("");
            return;
        }

        clearErrorMessage();
        setNotifyType(2);

        sdkInitializer.initSdk(callback);

    }

    @Override
    public void registerListener(ConnectListener stateListener) {
        // One listener at a time. A later call replaces it, and events before registration or
        // after passing null are not delivered.
        this.stateListener = stateListener;
    }

    @Override
    public QuaririaSecureKey getSecureKey(String vin) {
        // A synchronous local lookup, with no network call and no state change.
        return QuaririaSecureKeyManager.queryLocalKey(vin);
    }

    @Override
    public void registerControlListener(ControlListener vehicleControlListener) {
        // The command result handlers and the timeout reset controlType only while a control
        // listener is registered.
        this.vehicleControlListener = vehicleControlListener;
    }

    @Override
    public void unlockVehicle(String vin, final ResultCallback callback) {

        // Calls downloadSharedSecureKey with the vin, 1 and null; no VIN check or state change.
        QuaririaSecureKeyManager.downloadSharedSecureKey(vin, 1,
                null, new QuaririaCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(QuaririaException exception) {
                        exception.errorMsg = exception.errorCode + " downloadSecurityKey downloadSharedSecureKey "
                                + exception.errorMsg;
                        Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                        if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                            ExceptionReporter.reportException(new Exception(exception.errorMsg,
                                    exception));
                        }
                        callback.onFailure(parseErrorText(exception));
                    }
                });
    }

    @Override
    public void shareKey(String vin, String phone, long start, long end, String conditions, final ResultCallback callback) {
        Log.i(LOG_TAG, "shareKey " + vin + " phone " + phone);

        // The timestamps and conditions text are passed to the SDK unchanged, with style 2.
        QuaririaSharedSecureKey shareKey = new QuaririaSharedSecureKey();
        shareKey.setVin(vin);
        shareKey.setReceiverMobile(phone);
        shareKey.setStyle(2);
        shareKey.setStartTimestamp(start);
        shareKey.setEndTimestamp(end);
        shareKey.setExt(conditions);
        QuaririaSecureKeyManager.shareSecureKey(shareKey, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + "shareKey shareSecureKey " + vin + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void loadKeys(QuaririaKeysCallback callback) {
        // The caller's callback goes straight to the SDK, so errors reach it without the
        // parseErrorText rewrite and without ExceptionReporter.
        HashMap<String, Object> eventBus = new HashMap<String, Object>();
        eventBus.put("keyStyle", 2);
        eventBus.put("keyStatus", 6);

        QuaririaSecureKeyManager.getOwnedSecureKeys(eventBus, callback);
    }

    @Override
    public void setKeyPermission(String vin, int key, final ResultCallback callback) {
        // key 1 gives 1, key 2 gives 2 and key 3 keeps the default 3. Any other value gives 1: key
        // 0 passes key != 1 and key != 3 and becomes 1.
        int rtcCalibrationType = 3;
        if (key != 1) {
            if (key == 2) {
                rtcCalibrationType = 2;
            } else if (key != 3) {
                rtcCalibrationType = 1;
            }
        } else {
            rtcCalibrationType = 1;
        }
        QuaririaSecureKeyManager.calibrateWithSingleBle(vin, rtcCalibrationType, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + "calibrate calibrateWithSingleBle " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void verifyKey(String vin, final ResultCallback callback) {
        // Enabled state 0 succeeds; any other state fails with an empty message. SDK errors fail
        // with the parseErrorText result.
        QuaririaSecureKeyManager.getSecureKeyEnabledState(vin, new QuaririaKeyEnabledStateCallback() {
            @Override
            public void onSuccess(int enabledState) {
                if (enabledState == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure("");
                }
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " checkActivated getSecureKeyEnabledState " + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void cancelOperation(final ResultCallback callback) {
        clearErrorMessage();
        // 102 is set at once, before the async enabled-state query; the VIN is captured to reject
        // late answers.
        setNotifyType(102);
        final String capturedVin = vehicleInfo.getVin();

        QuaririaSecureKeyManager.getSecureKeyEnabledState(capturedVin, new QuaririaKeyEnabledStateCallback() {

            @Override
            public void onSuccess(int enabledState) {
                // A stale answer returns without answering the callback.
                if (!isVinValid(capturedVin)) {
                    return;
                }
                if (enabledState == 0) {
                    clearErrorMessage();
                    setNotifyType(101);
                    // This callback is not completed here. It is answered through
                    // runPendingCallback: it fails on a failure in checkStateAndTryConnect or in
                    // handleConnectFail, and succeeds when the check refuses or the car is
                    // connected. It waits before the check starts, as the check may answer at once.
                    pendingCallback = callback;
                    checkStateAndTryConnect();
                } else {

                    QuaririaVehicleProperty vehicleProp = new QuaririaVehicleProperty().setVin(vehicleInfo.getVin())
                            .setBleId(vehicleInfo.getBleId()).setVehicleSecureKeyPolicy(1);

                    // The VIN actually sent to enableSecureKey, read from vehicleInfo at this
                    // point, so later answers are checked against it.
                    final String capturedVin = vehicleProp.getVin();

                    QuaririaSecureKeyManager.enableSecureKey(vehicleProp, new QuaririaCallback() {

                        @Override
                        public void onSuccess() {
                            if (!isVinValid(capturedVin)) {
                                return;
                            }
                            clearErrorMessage();
                            setNotifyType(101);
                            checkStateAndTryConnect();
                            // In this path the callback succeeds right after the check starts, not
                            // through pendingCallback.
                            callback.onSuccess();
                        }

                        @Override
                        public void onError(QuaririaException exception) {
                            exception.errorMsg = exception.errorCode + " activate enableSecureKey "
                                    + exception.errorMsg;
                            Log.i(LOG_TAG, "activate onError:" + exception.errorMsg);
                            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                                ExceptionReporter.reportException(
                                        new Exception(exception.errorMsg, exception));
                            }
                            // The error is logged and reported before the VIN check; a stale one
                            // then returns without state change or an answer.
                            if (!isVinValid(capturedVin)) {
                                return;
                            }
                            errorMessage = parseErrorText(exception);
                            setNotifyType(100);
                            callback.onFailure(errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onError(QuaririaException exception) {
                if (!isVinValid(capturedVin)) {
                    return;
                }
                exception.errorMsg = exception.errorCode + " activate getSecureKeyEnabledState " + exception.errorMsg;
                Log.i(LOG_TAG, "activate onError:" + exception.errorMsg);
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                // The failure sets 100 and keeps errorMessage for getStatus.
                errorMessage = parseErrorText(exception);
                setNotifyType(100);
                callback.onFailure(errorMessage);

            }
        });
    }

    /**
     * 设置蓝牙状态并通知监听者。
     */
    @Override
    public void setNotifyType(@NotifyType int type) {
        // Same rules as notifyState: an unchanged state is not reported, and a refused one is
        // silently dropped without logging.
        if (bluetoothState != type) {
            if (!isStateTransitionAllowed(type)) {
                return;
            }
            Log.i(LOG_TAG, "quariria BluetoothState changed: " + bluetoothState + " to " + type);
            bluetoothState = type;
            if (stateListener != null) {
                stateListener.onStateChanged(type);
            }
        }
    }

    @Override
    public int getNotifyType() {
        // Returns the last accepted state; a refused change leaves the earlier value.
        return bluetoothState;
    }

    @Override
    public int getControlType() {
        // -1 means no command is in flight, or a result reset it while a control listener was set.
        return controlType;
    }

    @Override
    public void refreshKeys(final QuaririaKeysCallback callback) {

        // Owned keys with keyStyle 2, keyStatus 2 and only page 1. The caller's callback is passed
        // straight through, as in loadKeys.
        HashMap<String, Object> eventBus = new HashMap<String, Object>();
        eventBus.put("keyStyle", 2);
        eventBus.put("keyStatus", 2);
        eventBus.put("pageNo", 1);

        QuaririaSecureKeyManager.getOwnedSecureKeys(eventBus, callback);

    }

    @Override
    public void bindKey(String vin, String phone, final ResultCallback callback) {
        // Calls revokeSharedSecureKey for the vin and phone. Success is passed through, and errors
        // are rewritten by parseErrorText; no state changes.
        QuaririaSecureKeyManager.revokeSharedSecureKey(vin, phone, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " revokeSecurityKey revokeSharedSecureKey "
                        + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void startEngine(String vin, final ResultCallback callback) {
        Log.i(LOG_TAG, "disableKey " + vin);

        // Calls disableSecureKey. On success the state becomes 100, which blocks states 200 to 205
        // until another state is set.
        QuaririaSecureKeyManager.disableSecureKey(vin, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                setNotifyType(100);
                callback.onSuccess();
            }

            @Override
            public void onError(QuaririaException exception) {
                exception.errorMsg = exception.errorCode + " disableKey disableSecureKey " + vin
                        + exception.errorMsg;
                Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));

                if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                    ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
                }
                callback.onFailure(parseErrorText(exception));
            }
        });
    }

    @Override
    public void stopEngine(String vin, final ResultCallback callback) {
        Log.i(LOG_TAG, "deleteKey " + vin);

        // A synchronous call: a return of 0 succeeds and any other value fails with an empty
        // message. No disconnect or state change happens here.
        if (QuaririaSecureKeyManager.deleteSecureKey(vehicleInfo.getContext(), vehicleInfo.getUserId(), vin) == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure("");
        }
    }

    /**
     * Only execution success, execution failure and send failure stop the timeout and finish the
     * command. onSendSuccess and onExecuting only log, so the 15 s timer keeps running through
     * them.
     */
    private VehicleCommandListener vehicleCommandListener = new VehicleCommandListener() {
        @Override
        public boolean isEnableCommandRawDataReturn(String vin) {
            // Uses the listener's default answer for raw data return.
            return super.isEnableCommandRawDataReturn(vin);
        }

        @Override
        public void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            exception.errorMsg = exception.errorCode + " onExecuteFail " + exception.errorMsg;
            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
            }
            // The text returned by parseErrorText is not stored, so errorMessage and getStatus are
            // not changed by command failures; only the stack trace is printed.
            parseErrorText(exception);
            Log.i(LOG_TAG, "quariria onExecuteFail: " + response.getCommandCode() + ", result: " + response.getResult() + ", reason: " + response.getReason());
            handler.removeCallbacks(commandTimeoutTask);
            // The handler reads controlType when it runs, not when this event arrived.
            handler.post(() -> handleCommandFail());
        }

        @Override
        public void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
            Log.i(LOG_TAG, "quariria onExecuteSuccess: " + response.getCommandCode() + ", result: " + response.getResult() + ", reason: " + response.getReason());
            handler.removeCallbacks(commandTimeoutTask);
            handler.post(() -> handleCommandSuccess());
        }

        @Override
        public void onExecuting(QuaririaVehicleCommandResponse response) {
            Log.i(LOG_TAG, "quariria onExecuting: " + response.getCommandCode());
        }

        @Override
        public void onReceiveCommandRawData(String vin, byte[] data, QuaririaException exception) {
            // Only reported and logged; no timeout change and no control listener call.
            exception.errorMsg = exception.errorCode + " onReceiveCommandRawData " + exception.errorMsg;
            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
            }
            Log.i(LOG_TAG, android.util.Log.getStackTraceString(exception));
            parseErrorText(exception);
        }

        @Override
        public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
            exception.errorMsg = exception.errorCode + " onSendFail " + exception.errorMsg;
            if (exception.getErrorCode() != 4001 && exception.getErrorCode() != 4010) {
                ExceptionReporter.reportException(new Exception(exception.errorMsg, exception));
            }
            parseErrorText(exception);
            Log.i(LOG_TAG, "quariria onSendFail: " + response.getCommandCode() + " errorMsg: " + exception.getErrorMsg() + " errorCode: " + exception.getErrorCode());
            // Removing the timeout before posting stops a second failure report from the timer.
            handler.removeCallbacks(commandTimeoutTask);
            handler.post(() -> handleSendFail());

        }

        @Override
        public void onSendSuccess(QuaririaVehicleCommandResponse response) {
            Log.i(LOG_TAG, "quariria onSendSuccess: " + response.getCommandCode());
        }

        // All three result handlers report the current controlType and then reset it to -1;
        // without a control listener they do nothing.
        private void handleCommandFail() {
            if (vehicleControlListener != null) {
                vehicleControlListener.onControlFailed(controlType);
                controlType = -1;
            }
        }

        private void handleCommandSuccess() {
            if (vehicleControlListener != null) {
                vehicleControlListener.onControlFinished(controlType);
                controlType = -1;
            }
        }

        private void handleSendFail() {
            if (vehicleControlListener != null) {
                vehicleControlListener.onControlFailed(controlType);
                controlType = -1;
            }
        }
    };

    /**
     * SDK log lines go into the app log with an "quariria " prefix. Debug lines are written at info
     * level.
     */
    private QuaririaLogListener logListener = new QuaririaLogListener() {
        @Override
        public void d(String tag, String msg) {
            Log.i(tag, "quariria " + msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, "quariria " + msg);
        }

        @Override
        public void f(String tag, String msg) {
            Log.f(tag, "quariria " + msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, "quariria " + msg);
        }

        @Override
        public void v(String tag, String msg) {
            Log.v(tag, "quariria " + msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, "quariria " + msg);
        }
    };
}
