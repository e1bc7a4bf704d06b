/*
 * Drives one vehicle's Bluetooth key connection from request to the connected state, and handles
 * disconnects, reconnects and failures. connectVehicle, autoConnectVehicle and connectWithListener
 * all lead into doConnect. doConnect either scans with the local key or first checks and downloads
 * the key online. Once the BLE link is up, the flow runs an optional version handshake, the
 * vehicle debug step, RTC calibration when due, identity or key authentication and BLE
 * verification; the advertise branch adds personalization and login upload before
 * handleVehicleConnected. The volatile connected, connecting, active and pendingDisconnect flags
 * are shared by these callbacks and decide whether a GATT close counts as a drop that may
 * reconnect. vinConnectStates marks a VIN for the connectWithListener (activation) path or the
 * normal path, and failures are posted through MainHandler as ConnectFailRunnable, which clears
 * the flags.
 */
package com.quariria.key.business;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.quariria.ares.AnalyticsOps;
import com.quariria.ares.AnalyticsValue;
import com.quariria.key.alive.ReconnectRules;
import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleConnectMonitor;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receiver.BluetoothStateReceiver;
import com.quariria.key.ble.verify.BleController;
import com.quariria.key.ble.verify.VerifyCallback;
import com.quariria.key.business.activator.ConnectResultListener;
import com.quariria.key.business.activator.VehicleActivator;
import com.quariria.key.business.activator.VehicleActivatorFactory;
import com.quariria.key.business.advertise.record.AdvertiseRecord;
import com.quariria.key.business.advertise.record.AdvertiseRecordFactory;
import com.quariria.key.business.auth.IdentityAuthenticator;
import com.quariria.key.business.auth.IdentityAuthenticatorFactory;
import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.business.bean.QuaririaVehicleCustomData;
import com.quariria.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.LoginInfoUploader;
import com.quariria.key.business.command.CustomDataSender;
import com.quariria.key.business.connect.ConnectTrace;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.business.connect.PassiveDisconnectHandler;
import com.quariria.key.business.connect.VehicleConnectHelper;
import com.quariria.key.business.connect.VehicleStatusCache;
import com.quariria.key.business.key.DigitalKeyManager;
import com.quariria.key.business.key.KeyOperationCallback;
import com.quariria.key.business.key.KeyValidityChecker;
import com.quariria.key.business.personalization.PersonalizationManager;
import com.quariria.key.business.rtc.RtcCalibrator;
import com.quariria.key.business.versioninfo.VersionExchange;
import com.quariria.key.business.versioninfo.result.ExchangeResult;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.compat.stone.business.connect.callback.VehicleBleCallback;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.dependence.analytics.param.AnalyticsParams;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.implementation.analytics.AnalyticsEvents;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusBean;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.sdk.SDKDynamicConfiguration;
import com.quariria.key.config.vehicleinfo.VehicleInfoRegulation;
import com.quariria.key.config.vehicleinfo.convert.VehicleInfoConvertor;
import com.quariria.key.connect.auth.ActivationActuator;
import com.quariria.key.connect.auth.ConnectAuthActuator;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.innercustom.InnerDebugBusiness;
import com.quariria.key.listener.VehicleCustomDataListener;
import com.quariria.key.multi.MultiConnect;
import com.quariria.key.multi.MultiConnectManger;
import com.quariria.key.park.internal.ble.ParkingBleManager;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.runtime.InitProvider;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.state.ConnectStateStore;
import com.quariria.key.tools.BleTool;
import com.quariria.key.tools.DKString;
import com.quariria.key.tools.MainHandler;
import com.quariria.key.tools.NetTool;
import com.quariria.key.tools.SPHelper;
import com.quariria.key.util.AresLog;
import com.quariria.key.util.DLog;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.ClassResolver;

/**
 * Acts as its own callback for identity authentication, activation and connect authentication, so
 * results from those actuators re-enter the flow through the overrides near the end of the class.
 */
public class VehicleConnector
        implements
        IdentityAuthenticator.Callback,
        ActivationActuator.ActivationCallback,
        ConnectAuthActuator.AuthResultListener {

    private static final String TAG = "VehicleConnector";

    /**
     * Non-null only while a failure teardown started by handleConnectError is pending. While it is
     * set, further errors are ignored, so the first error is the one reported. Its onFinish
     * callback clears it.
     */
    private ConnectTask connectTask;

    /**
     * Set only by connectWithListener. When it is present and the VIN's activator reports
     * isActivating, success and disconnect go to this listener instead of the global vehicle
     * listener.
     */
    private ConnectResultListener connectListener;

    /**
     * Stamped at the start of doConnect; handleVehicleConnected subtracts it from the current time
     * to log how long the connect took.
     */
    private long connectStartTime;

    /**
     * The vehicle being connected. Many methods replace a null value with an empty property before
     * use, so readers see an empty VIN rather than null.
     */
    private QuaririaVehicleProperty vehicleProperty;

    /**
     * True from handleVehicleConnected until onDisconnect, forceDisconnect, resetConnectState or a
     * posted ConnectFailRunnable clears it.
     */
    private volatile boolean connected;

    /**
     * Guards against overlapping connects: connectVehicle and autoConnectVehicle return early
     * while it is true. It is cleared on success, on disconnect, or when a ConnectFailRunnable
     * runs.
     */
    private volatile boolean connecting;

    /**
     * Holds the refreshGatt argument of the latest setupBleConnection call.
     */
    private volatile boolean bleConnectFlag;

    /**
     * Per-VIN path marker: true after connectWithListener and false after connectVehicle or
     * autoConnectVehicle. checkVinAutoConnect treats a missing entry as false.
     */
    private ConcurrentHashMap<String, Boolean> vinConnectStates;

    /**
     * Set while "infinite connect" or auto reconnect is on. Bluetooth turning on then reconnects
     * with the stored property. connectVehicle registers the receiver only once.
     */
    private AtomicBoolean autoConnectEnabled;

    /**
     * Flipped once by compareAndSet in connectVehicle, so the Bluetooth state receiver is
     * registered at most once per instance, even over repeated connects.
     */
    private final AtomicBoolean bluetoothReceiverRegistered = new AtomicBoolean(false);

    /**
     * Set by disconnectVehicle when a disconnect arrives while the link is still being set up.
     * onBleConnectSuccess then tears the link down instead of continuing, and connectVehicle
     * refuses new connects with 3001 while it stays set.
     */
    private volatile boolean pendingDisconnect;

    /**
     * Marks a disconnect as started by this side. onGattDisconnect runs onDisconnect, and with it
     * passive-drop handling and reconnect, only while this is false. doConnect and
     * failConnectWithCode reset it to false.
     */
    private volatile boolean active;

    /**
     * Performs the BLE verification step started by startBleVerify.
     */
    private BleController bleController;

    /**
     * Receives scan, pairing, GATT and BLE-connect results from the BleBizConnector set up in
     * setupBleConnection.
     */
    private final VehicleBleCallback vehicleBleCallback;
    /**
     * Receives RTC calibration results; success continues to checkKeyValidity.
     */
    private final RtcCalibrator.Callback rtcSyncCallback;
    /**
     * Verification result of the certificate path started by onCertSent.
     */
    private final VerifyCallback bleConnectCallback;
    /**
     * Verification result of the advertise path started by startAdvertiser.
     */
    private final VerifyCallback advertiseCallback;
    /**
     * Personalization result; both outcomes except error 5110 go on to the login upload.
     */
    private final QuaririaCallback personalizeCallback;
    /**
     * Login upload result; success sends the key slot number, if one is stored, and then finishes
     * the connect.
     */
    private final QuaririaCallback customDataCallback;
    /**
     * Version handshake result used by onBleConnectSuccess when the handshake protocol is enabled.
     */
    private final VersionExchange.ResultListener handshakeCallback;
    /**
     * Runs after the vehicle debug step and starts identity authentication.
     */
    private final InnerDebugBusiness.DoneCallback reauthCallback;
    /**
     * When Bluetooth turns on while autoConnectEnabled is set, it reconnects with the stored
     * property; connectVehicle registers it.
     */
    private BroadcastReceiver bluetoothStateReceiver;

    public VehicleConnector() {
        this.connected = false;
        this.connecting = false;
        this.bleConnectFlag = false;
        this.vinConnectStates = new ConcurrentHashMap<>();
        this.autoConnectEnabled = new AtomicBoolean(false);
        this.pendingDisconnect = false;
        this.active = false;
        this.bleController = new BleController();
        this.vehicleBleCallback = new VehicleBleCallback() {
            @Override
            public final void onConnectFail(int errorCode) {
                LogUtils.d(TAG, "onBleConnectFail()" + "," + "errorCode" + ":" + errorCode);
                // A BLE connect failure resets active and pendingDisconnect before posting the
                // failure, so a later GATT close is treated as a passive drop.
                failConnectWithCode(VehicleConnector.this, errorCode);
            }

            @Override
            public final void onPairCompleted(String bleName) {
                // Both overloads of the global listener are called, the second one with the BLE
                // name. The pair code and device read callbacks below follow the same pattern.
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onPairCompleted();
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onPairCompleted(bleName);
            }

            @Override
            public final void onPairCode(String bleName, String key) {
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onPairCode(bleName, key);
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onReceivePairCode(bleName, key);
            }

            @Override
            public final void onGattDisconnect(String vin, int status) {
                // Delegates to the static handler, which uses the active flag to choose between
                // passive-drop handling and a quiet close.
                VehicleConnector.onGattDisconnect(VehicleConnector.this, vin, status);
            }

            @Override
            public final void onConnectSuccess(BleDevice bleClient, String vin) {
                // Starts the post-link steps: the handshake or the debug step, then
                // authentication.
                onBleConnectSuccess(VehicleConnector.this, bleClient, vin);
            }

            @Override
            public final void onReadBleDevice(QuaririaBleDevice quaririaBle) {
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onReadBleDevice(quaririaBle);
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onReadBleDevice(VehicleConnector.this.getVin(), quaririaBle);
            }
        };

        this.rtcSyncCallback = new RtcCalibrator.Callback() {
            @Override
            public final void onSuccess(final String vin, final long rtcTime) {
                String currentVin = VehicleConnector.this.getVin();
                if (!TextUtils.isEmpty(currentVin)) {
                    // The value stored is the phone's current time, not rtcTime. startIdentityAuth
                    // compares against it to decide whether calibration is due again.
                    SPHelper.getIns(InitBusiness.getContext()).setValue(currentVin + "_LastSetRtcTime", String.valueOf(System.currentTimeMillis()));
                }
                // Authentication continues with the VIN reported by the calibrator, which can
                // differ from getVin.
                checkKeyValidity(VehicleConnector.this, vin);
            }

            @Override
            public final void onFailure(final QuaririaException e) {
                // A calibration failure ends the connect through the failure teardown.
                handleConnectError(e);
            }
        };

        this.bleConnectCallback = new VerifyCallback() {
            @Override
            public final void onResult(final boolean flag, final QuaririaException connectError) {
                // Logs the verification outcome. error_code is read from connectError only when
                // flag is false, so a failed result is expected to carry an exception.
                AnalyticsClient.getInstance().onEvent("001014010", new AnalyticsValue().put(
                        "vehicle_id", VehicleConnector.this.getVin()).put("state", flag ? "1" : "0")
                        .put("error_code", flag ? "" : String.valueOf(connectError.getErrorCode()))
                        .put("time", Long.valueOf(AnalyticsClient.getInstance().getVerifyTime())));
                // Success on the certificate path finishes the connect directly, without the
                // personalization and login upload of the advertise path.
                if (flag) {
                    handleVehicleConnected();
                    return;
                }
                // Failed verification ends the connect through the failure teardown.
                handleConnectError(connectError);
            }
        };

        this.advertiseCallback = new VerifyCallback() {
            @Override
            public final void onResult(boolean flag, QuaririaException connectError) {
                AnalyticsClient.getInstance().onEvent("001014010", new AnalyticsValue().put(
                        "vehicle_id", VehicleConnector.this.getVin()).put("state", flag ? "1" : "0")
                        .put("error_code", flag ? "" : String.valueOf(connectError.getErrorCode()))
                        .put("time", Long.valueOf(AnalyticsClient.getInstance().getVerifyTime())));
                // Whether or not advertising started, the flow moves on to personalization.
                LogUtils.i(TAG, flag ? "advertise start success" : "advertise start failed");
                PersonalizationManager.getInstance()
                        .sendPersonalizedInfo(getVin(), personalizeCallback);
            }
        };

        this.personalizeCallback = new QuaririaCallback() {
            @Override
            public final void onError(QuaririaException e) {
                LogUtils.d(TAG, "个性化设置失败:" + e.toString());
                // Reports state 0 together with the personalization error code.
                reportConnectState(VehicleConnector.this, 0, e.getErrorCode());
                // 5110 aborts the connect. Other personalization errors are logged, and the login
                // upload below still runs.
                if (e.getErrorCode() == 5110) {
                    handleConnectError(e);
                    return;
                }
                if ("BRAND_ALPHA".equals("BRAND_BETA") && e.getErrorCode() == 48) {
                    onDisconnect(false, new QuaririaException(4016));
                    return;
                }
                // The upload receives the path marker from checkVinAutoConnect, which is true for
                // a connectWithListener VIN. Its result continues in customDataCallback.
                LoginInfoUploader uploader = new LoginInfoUploader();
                QuaririaVehicleProperty property = getVehicleProperty();
                uploader.upload(property, checkVinAutoConnect(getVehicleProperty().getVin()), customDataCallback);
            }

            @Override
            public final void onSuccess() {
                LogUtils.d(TAG, "个性化设置成功");
                ConnectTrace.step("开始上传登录信息");
                reportConnectState(VehicleConnector.this, 1, 0);
                LoginInfoUploader uploader = new LoginInfoUploader();
                QuaririaVehicleProperty property = getVehicleProperty();
                uploader.upload(property, checkVinAutoConnect(getVehicleProperty().getVin()), customDataCallback);
            }
        };

        this.customDataCallback = new QuaririaCallback() {
            @Override
            public final void onError(QuaririaException e) {
                // A failed login upload ends the connect through the failure teardown.
                handleConnectError(e);
            }

            @Override
            public final void onSuccess() {
                AnalyticsClient.getInstance().markLoginUploaded(getVin());
                AnalyticsClient.getInstance().markConnectSuccess(getVin());
                // The slot number is stored under the VIN followed by the user ID; for example,
                // VIN V1 and user U2 read the key V1U2.
                String keySlotNo = SPHelper.getIns(InitBusiness.getContext()).getKeySlotNo(getVin()
                        + AccountCache.getInstance().loadIfChanged(InitBusiness.getContext()).getUserId());
                // With a slot number, the connect finishes only after the custom data send
                // returns. Without one, it finishes at once below.
                if (getVin() != null && !TextUtils.isEmpty(keySlotNo)) {
                    LogUtils.d(TAG, "upload slot no:" + keySlotNo);
                    QuaririaVehicleCustomData vehicleCustomData = new QuaririaVehicleCustomData();
                    vehicleCustomData.setCipher(false);
                    vehicleCustomData.setVin(getVin());
                    // The payload is three unencrypted bytes, two fixed 1s followed by the slot;
                    // for example, slot "5" gives {1, 1, 5}. A non-numeric slot makes parseInt
                    // throw.
                    byte[] bytes = new byte[3];
                    bytes[0] = 1;
                    bytes[1] = 1;
                    bytes[2] = (byte) Integer.parseInt(keySlotNo);
                    vehicleCustomData.setCustomData(bytes);
                    new CustomDataSender().sendCustomData(vehicleCustomData, new VehicleCustomDataListener() {
                        @Override
                        public final void onFailure(QuaririaVehicleCustomDataResponse response, QuaririaException reason) {
                            ConnectTrace.finish("车辆连接完成");
                            handleVehicleConnected();
                        }

                        @Override
                        public final void onSuccess(QuaririaVehicleCustomDataResponse response) {
                            ConnectTrace.finish("车辆连接完成");
                            handleVehicleConnected();
                        }
                    });
                    return;
                }

                ConnectTrace.finish("车辆连接完成");
                handleVehicleConnected();
            }
        };

        this.handshakeCallback = new VersionExchange.ResultListener() {
            @Override
            public final void onResult(@NonNull ExchangeResult response) {
                AnalyticsClient.getInstance().getHandshakeTime();
                // On success the flow continues to enableVehicleDebug, which leads into identity
                // authentication. On failure the connect ends.
                if (response.isSuccess()) {
                    AdvertiseRecord advertiseRecord = AdvertiseRecordFactory.getInstance()
                            .get(VehicleConnector.this.getVin());
                    ConnectTrace.step("开始设置车端日志开关");
                    enableVehicleDebug();
                } else {
                    handleConnectError(response.getException());
                }
                // The handshake result is reported in both cases. On failure,
                // response.getException() supplies the error code and message.
                reportHandshakeResult(VehicleConnector.this, response.isSuccess(), response.getException());
            }
        };

        this.reauthCallback = new InnerDebugBusiness.DoneCallback() {
            @Override
            public final void onDone() {
                LogUtils.i(this, "重认证模式，执行标准的认证流程");
                // Runs after the vehicle debug step, whether or not debug logging was switched on.
                startIdentityAuth(VehicleConnector.this);
            }
        };

        this.bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(final Context context, final Intent intent) {
                // Broadcasts without a context or an intent are ignored.
                if (context == null || intent == null) {
                    return;
                }
                String action = intent.getAction();
                LogUtils.d(BluetoothStateReceiver.class, "action:" + action);
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // 0 is the fallback when the extra is missing, and it matches none of the
                        // cases.
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_ON:
                                LogUtils.d(this, "蓝牙已经打开"
                                        + VehicleConnector.this.autoConnectEnabled.get());
                                // The reconnect goes through connectVehicle, so its checks and the
                                // connecting guard apply; a null stored property fails with 3000.
                                if (VehicleConnector.this.autoConnectEnabled.get()) {
                                    connectVehicle(VehicleConnector.this.vehicleProperty);
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                LogUtils.d(this, "蓝牙正在打开");
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                LogUtils.d(this, "蓝牙已经关闭");
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                LogUtils.d(this, "蓝牙正在关闭");
                                break;
                            default:
                        }
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Returns 0 when the connect is accepted and 1 when it is rejected. Most rejections post a
     * ConnectFailRunnable, so listeners hear of the failure after this method returns. A connect
     * already in progress returns 1 without any callback.
     */
    public final int connectVehicle(QuaririaVehicleProperty
                                            vehicleProperty) {
        // SDK and Bluetooth checks run before anything else; a non-null exception means the check
        // failed.
        QuaririaException e = new StoneCommandBuilder().getChecker().withSdkCheck()
                .withBleCheck().check(InitBusiness.getContext());
        if (e != null) {
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e));
            return 1;
        }
        LogUtils.i(this, "enter connect vehicle");
        if (vehicleProperty == null || TextUtils.isEmpty(vehicleProperty.getVin())) {
            QuaririaException e2 = new QuaririaException(3000);
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e2));
            return 1;
        }

        // The model config and analytics context are switched before the property is stored, so
        // failures reported from here on refer to this vehicle.
        ConfigJsonManager.updateConfig(vehicleProperty.getVehicleModel());
        AnalyticsParams.setVehicle(vehicleProperty.getVin(), vehicleProperty
                .getVehicleModel());
        this.vehicleProperty = vehicleProperty;
        // A disconnect requested during the previous setup is still pending, so a new connect is
        // refused with 3001.
        if (this.pendingDisconnect) {
            QuaririaException e2 = new QuaririaException(3001);
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e2));
            return 1;
        }
        if (!InitBusiness.isInitialized()) {
            QuaririaException e2 = new QuaririaException(1010);
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e2));
            return 1;
        }
        if (isConnecting()) {
            LogUtils.i(this, "now is connecting");
            return 1;
        }
        // Set before the name checks. If they fail, the posted ConnectFailRunnable clears it
        // again.
        setConnecting(true);
        int errorCode = 0;
        // The BLE name prefix must be set (6301) and a name type chosen (6302). When both are
        // missing, the prefix error is reported.
        if (TextUtils.isEmpty(QuaririaSdkConfig.getBleNamePrefix())) {
            LogUtils.e(TAG, "未设置车辆蓝牙设备名称前缀");
            errorCode = 6301;
        } else if (QuaririaSdkConfig.getBleNameType() == 0) {
            LogUtils.e(TAG, "未设置蓝牙设备名称的类型");
            errorCode = 6302;
        }
        if (errorCode != 0) {
            QuaririaException e2 = new QuaririaException(errorCode);
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e2));
            return 1;
        }

        AnalyticsClient.getInstance().markConnectStart();
        String vin = vehicleProperty.getVin();
        if (!TextUtils.isEmpty(vin)) {
            // false marks this VIN for the normal path, so doConnect checks the local key policy
            // instead of using the activation route.
            vinConnectStates.put(vin, false);
        }
        // In infinite connect mode the receiver is registered once and reconnects are allowed for
        // this VIN. Otherwise both auto connect and reconnect are turned off.
        if (QuaririaSdkConfig.isInfiniteConnectVehicle()) {
            if (bluetoothReceiverRegistered.compareAndSet(false, true)) {
                LogUtils.d(this, "初始化广播");
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                InitBusiness.getContext().registerReceiver(bluetoothStateReceiver, filter);
            }
            autoConnectEnabled.set(true);
            ReconnectRules.getInstance().setReconnectEnabled(vehicleProperty.getVin(), true);
        } else {
            autoConnectEnabled.set(false);
            ReconnectRules.getInstance().setReconnectEnabled(vehicleProperty.getVin(), false);
        }

        // This evaluates as (type is neither 2 nor 3) or a bleId is present. For example, type 2
        // with an empty bleId fetches vehicle info first and then reads the saved MAC address into
        // bleId, while type 1 connects at once.
        if (QuaririaSdkConfig.getBleNameType() != 2 && QuaririaSdkConfig.getBleNameType() != 3
                || !TextUtils.isEmpty(vehicleProperty.getBleId())) {
            doConnect(vehicleProperty);
        } else {
            VehicleInfoManager.fetchVehicleInfo(vehicleProperty.getVin(), new QuaririaCallback() {
                @Override
                public final void onError(QuaririaException e) {
                    // A fetch failure posts the failure, which also clears connecting.
                    failConnect(VehicleConnector.this, e);
                }

                @Override
                public final void onSuccess() {
                    vehicleProperty.setBleId(SPHelper.getIns(InitBusiness.getContext())
                            .getValue("KEY_LOCAL_MAC_ADDRESS_PRE" + vehicleProperty.getVin()));
                    doConnect(vehicleProperty);
                }
            });
        }

        return 0;
    }

    /**
     * Reconnect entry used by onDisconnect. Unlike connectVehicle, it skips the SDK, BLE, init and
     * name checks and the pendingDisconnect test. It refuses only while a connect is running, and
     * it marks the VIN for the normal path.
     */
    public final void autoConnectVehicle(
            @NonNull QuaririaVehicleProperty

                    vehicleProperty) {
        DLog.d(TAG, "autoConnectVehicle : " + DKString.captchaString(vehicleProperty
                .getVin()));
        if (isConnecting()) {
            return;
        }
        autoConnectEnabled.set(true);
        String vin = vehicleProperty.getVin();
        if (!TextUtils.isEmpty(vin)) {
            vinConnectStates.put(vin, false);
        }
        setConnecting(true);
        doConnect(vehicleProperty);
    }

    public final boolean isConnected() {
        return connected;
    }

    public final synchronized boolean isConnecting() {
        return connecting;
    }

    public final boolean isAutoConnectEnabled() {
        return autoConnectEnabled.get();
    }

    public final BleController getBleController() {
        return bleController;
    }

    public final ConnectResultListener getConnectListener() {
        return connectListener;
    }

    /**
     * Returns 1 for an empty or different VIN, 3001 while connecting, and 0 when connected.
     * Connecting is checked before connected.
     */
    public final int checkConnectState(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return 1;
        }
        if (vin.equals(getVin()) && isConnecting()) {
            return 3001;
        }
        if (vin.equals(getVin()) && connected) {
            return 0;
        }
        return 1;
    }

    /**
     * Ends an activation connect: the VIN goes back to the normal path, and the link teardown that
     * follows counts as started here, so it is not handled as a drop.
     */
    public final void resetConnectState(String vin) {
        if (!TextUtils.isEmpty(vin)) {
            vinConnectStates.remove(vin);
        }
        setActive(true);
        setConnected(false);
        setConnecting(false);
    }

    public final boolean isVehicleConnected(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return false;
        }
        // Only this connector's own VIN can report true.
        return vin.equals(getVin()) && connected;
    }

    /**
     * Never returns null. When unset, an empty property is created and kept, so later getVin
     * calls return "".
     */
    public final QuaririaVehicleProperty getVehicleProperty() {
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        return vehicleProperty;
    }

    /**
     * Common disconnect handling; isActive is true when this side asked for the disconnect. An
     * active disconnect turns off reconnects. A passive drop goes to PassiveDisconnectHandler and
     * may start autoConnectVehicle.
     */
    private void onDisconnect(boolean isActive, QuaririaException error) {
        setConnecting(false);
        setConnected(false);
        String vin = getVin();
        // Reports the disconnect with state 1 and no error code, whatever caused it.
        AnalyticsClient.getInstance().reportEvent("001008002", new AnalyticsValue()
                .put("vehicle_id", vin)
                .put("state", "1")
                .put("error_code", AnalyticsEvents.NO_ERROR_CODE)
                .put("msg", "车辆断开连接成功")
                .put("connect_id", AnalyticsClient.getInstance().getConnectId()));
        // Uses the connector registered for this VIN in ConnectionManager, cast to
        // VehicleConnector, which may not be this instance. During an activation with a listener,
        // only error 4009 goes to that listener, and the global notify, reconnect and state
        // storage are skipped.
        if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).connectListener != null
                && ((VehicleActivator) VehicleActivatorFactory.getInstance().get(vin)).isActivating()) {
            ((VehicleConnector) ConnectionManager.getInstance().get(vin)).connectListener
                    .onError(new QuaririaException(4009));
            return;
        }
        ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onDisconnect(vin);
        ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onDisconnect(vin, error);
        // Refreshes the BLE connection state so the dropped link is taken into account.
        ConnectionManager.getInstance().refreshBleConnection();
        //处理停车业务
        ParkingBleManager.getInstance().onVehicleDisconnect(getVin());

        if (isActive) {
            ReconnectRules.getInstance().setReconnectEnabled(vin, false);
        } else {
            new PassiveDisconnectHandler().handle(vin);
        }
        // An empty status array replaces the cached vehicle status for this VIN.
        VehicleStatusCache.getInstance().update(vin, new byte[0]);

        // 0 records the disconnected state; handleVehicleConnected stores 1.
        ConnectStateStore.setConnectState(InitBusiness.getContext(), 0);
        boolean isBleNotEnable = BleTool.isBleNotEnable(InitBusiness.getContext());
        // A reconnect needs a passive drop, Bluetooth still on, and consent from ReconnectRules.
        // For example, a drop with Bluetooth off only logs and stops.
        if (!isActive && !isBleNotEnable) {
            if (ReconnectRules.getInstance().canReconnect(vin)) {
                if (vehicleProperty == null) {
                    vehicleProperty = new QuaririaVehicleProperty();
                }
                autoConnectVehicle(vehicleProperty);
            } else {
                DLog.d(TAG, "ReconnectRules判定不满足重连条件");
            }

        } else {
            DLog.d(TAG, "主动断开连接，不进行重连：" + isActive + " " + isBleNotEnable);
        }
    }

    /**
     * Shared by all three connect entries. The shown branches return 0, and failures inside are
     * posted as ConnectFailRunnable. Throwables from the runtime check leave through rethrow
     * unchanged.
     */
    private int doConnect(final QuaririaVehicleProperty vehicle) {
        try {
            connectStartTime = System.currentTimeMillis();
            LogUtils.d(TAG, "开始连接车辆: ", vehicle.getDescription());
            // A connect while already connected reruns success handling, so the caller still gets
            // its callbacks.
            if (connected) {
                LogUtils.e(TAG, "车辆已经连接，又调用连接");
                handleVehicleConnected();
                return 0;
            }
            // Reset so that a later GATT close counts as a drop, unless a disconnect sets it
            // again.
            setActive(false);
            final String vin = vehicle.getVin();
            final String mac = vehicle.getBleId();
            //ble MAC addr
            AnalyticsOps.addSdkExtParam("ble_mac", TextUtils.isEmpty(mac) ? vin : mac);
            // Tells the alive service that a connect to this VIN has started.
            AliveServiceNotifier.sendStartConnect(InitBusiness.getContext(), vin);

            AnalyticsParams.setVin(vin);
            SPHelper.getIns(InitBusiness.getContext()).setVinNO(vin);
            // Resets this VIN's authenticator before the new attempt.
            IdentityAuthenticatorFactory.getInstance().get(vin).reset();

            // Security check performed through a class resolved at runtime
            Object checker;
            try {
                // The checker instance comes from the resolved class's no-argument constructor.
                float length = PointF.length(0.0F, 0.0F);
                checker = ((Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1557,
                        (char) (54478 - KeyEvent.keyCodeFromString("")), 33 - (android.os.Process.myTid() >> 22)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflection wraps failures raised by the constructor or method. The wrapped cause
                // is thrown when present, so callers see the underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Falls back to the application context from GlobalCache when InitBusiness has none.
            Context context = InitBusiness.getContext();
            if (context == null) {
                GlobalCache.getInstance();
                context = GlobalCache.getAppContext();
            }
            try {
                // The check method receives the context and a null listener, in that order.
                Object[] args = new Object[2];
                args[1] = null;
                args[0] = context;
                ((Class) ClassResolver.resolve(1556 - android.os.Process.getGidForName(""), (char) (Color.rgb(0, 0, 0) + 16831694),
                        android.os.Process.getGidForName("") + 34))
                        .getMethod("O00000oO", Context.class, CheckListeners.CheckListener.class).invoke(checker, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // True only for VINs set up by connectWithListener. Those VINs need an already
            // downloaded key and scan without refreshGatt, or they fail with 2017. Normal-path
            // VINs go through connectByKeyPolicy.
            if (checkVinAutoConnect(vin)) {
                if (DigitalKeyManager.hasDownloadedKey(vehicle)) {
                    setupBleConnection(vehicle, false);
                } else {
                    QuaririaException err = QuaririaException.get(2017, "激活钥匙不存在");
                    LogUtils.i(this, "enter vehicle connect fail");
                    MainHandler.getInstance().post(new ConnectFailRunnable(this, err));
                }
                return 0;
            }
            LogUtils.i(this, "connect vehicle by offline");
            connectByKeyPolicy();
            return 0;
        } catch (Throwable thrown) {
            // rethrow throws the throwable as it is, checked or not, so its return value is never
            // used.
            throw rethrow(thrown);
        }
    }

    /**
     * Final step of a successful connect, reached from BLE verification, from the custom data
     * send, or from doConnect when already connected.
     */
    private void handleVehicleConnected() {
        LogUtils.e(this, "enter vehicle connect success");
        AnalyticsClient.getInstance().markConnectSuccess(getVin());
        setConnected(true);
        setConnecting(false);
        // During an activation with a listener, only that listener hears of the success. Global
        // notify, reconnect enabling and state storage are skipped.
        if (connectListener != null && ((VehicleActivator) VehicleActivatorFactory.getInstance()
                .get(getVin())).isActivating()) {
            connectListener.onSuccess();
            return;
        }
        ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onConnected(getVin());
        ReconnectRules.getInstance().setReconnectEnabled(getVin(), true);
        AliveServiceNotifier.sendConnectSuccess(InitBusiness.getContext(), getVin());
        ConnectStateStore.setConnectState(InitBusiness.getContext(), 1);
        ConnectStateStore.setLastConnectedVin(InitBusiness.getContext(), getVin());
        ConnectionManager.getInstance().refreshBleConnection();
        // For example, a connect started at 1000 ms and finished at 4500 ms logs 3500 ms.
        long connectTime = System.currentTimeMillis() - connectStartTime;
        CsrManager csrManager = CsrManager.getInstance();
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        String csrId = csrManager.getCsrId(vehicleProperty);
        AresLog.logConnectSuccess(getVin(), csrId, connectTime);
    }

    /**
     * Starts scanning for the vehicle; the rest of the link setup arrives through
     * vehicleBleCallback. refreshGatt is true on the local-key path and false on the activation
     * and re-download paths.
     */
    private void setupBleConnection(QuaririaVehicleProperty
                                            vehicleProperty, boolean
                                            refreshGatt) {
        String vin = vehicleProperty.getVin();
        String bleId = resolveBleId(vehicleProperty.getBleId(), vin);
        BleBizConnector bleConnector = BleManager.getFactory().get(vin);
        GlobalCache.getInstance();
        BleBizConnector.initBle(GlobalCache.getAppContext());
        ((BleAuthWriter) ServerFactory.getInstance().get(vin)).bind(vin);
        setBleConnectFlag(refreshGatt);
        bleConnector.setCallback(vehicleBleCallback);
        bleConnector.startScan(bleId, vin);
        // Starts connection monitoring; onGattDisconnect stops it.
        BleConnectMonitor.getInstance().start();
    }

    /**
     * A non-empty borrowName is kept. Otherwise, with BLE name type 2, the address comes from
     * CsrManager when the key policy is not 2 and from the saved local MAC when it is 2; with any
     * other type the name stays empty. The result is also written into this connector's own
     * property.
     */
    private String resolveBleId(String borrowName, final String vin) {
        String bleId = borrowName;
        if (TextUtils.isEmpty(borrowName)) {
            // Reads the property of the connector registered for the VIN, which may not be this
            // instance.
            VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
            if (connector.vehicleProperty == null) {
                connector.vehicleProperty = new QuaririaVehicleProperty();
            }
            QuaririaVehicleProperty property = connector.vehicleProperty;
            if (!(property != null && property.getVehicleSecureKeyPolicy() == 2)
                    && QuaririaSdkConfig.getBleNameType() == 2) {
                bleId = CsrManager.getInstance().getBleAddress(vin);
            } else {
                // fall back to the locally saved address
                VehicleConnector localConnector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
                if (localConnector.vehicleProperty == null) {
                    localConnector.vehicleProperty = new QuaririaVehicleProperty();
                }
                QuaririaVehicleProperty localProperty = localConnector.vehicleProperty;
                if (localProperty != null && localProperty.getVehicleSecureKeyPolicy() == 2
                        && QuaririaSdkConfig.getBleNameType() == 2) {
                    bleId = SPHelper.getIns(InitBusiness.getContext()).getValue("KEY_LOCAL_MAC_ADDRESS_PRE" + vin);
                }
            }
        }

        // This is the instance field, not the property that setupBleConnection received.
        if (vehicleProperty != null) {
            vehicleProperty.setBleId(bleId);
        }
        return bleId;
    }

    /**
     * Disables the local key through CsrManager; the second argument says whether the key policy
     * is 2.
     */
    private void handleKeyInvalid(int status) {
        LogUtils.i(this, "server key is invalid, now disconnect, the key state is " +
                status);
        // 禁用车钥匙
        CsrManager csrManager = CsrManager.getInstance();
        String vin = getVin();
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        QuaririaVehicleProperty property = vehicleProperty;
        csrManager.disableKey(vin, property != null && property.getVehicleSecureKeyPolicy() == 2);
    }

    /**
     * When vehicle debug is enabled in config, debug logging is switched on first and
     * reauthCallback runs when that is done. Otherwise reauthCallback runs at once. Both routes
     * lead to startIdentityAuth.
     */
    private void enableVehicleDebug() {
        if (ConfigJsonManager.isEnableVehicleDebug()) {
            InnerDebugBusiness.getInstance().enableDebugLog(getVin(), ConfigJsonManager
                    .getVehicleDebugLogLevel(), reauthCallback);
            return;
        }
        InnerDebugBusiness.DoneCallback callback = reauthCallback;
        new QuaririaException();
        callback.onDone();
    }

    /**
     * Policy 0 means the local key can be used, and scanning starts with refreshGatt true. Policy
     * 1 disables the local key first. Policy 1 and any other value then fall through to the online
     * check.
     */
    private void connectByKeyPolicy() {
        int policy = DigitalKeyManager.checkKeyValidity(vehicleProperty);
        if (policy == 0) {
            if (vehicleProperty == null) {
                vehicleProperty = new QuaririaVehicleProperty();
            }
            setupBleConnection(vehicleProperty, true);
            return;
        }
        if (policy == 1) {
            CsrManager csrManager = CsrManager.getInstance();
            String vin = getVin();
            if (vehicleProperty == null) {
                vehicleProperty = new QuaririaVehicleProperty();
            }
            QuaririaVehicleProperty property = vehicleProperty;
            csrManager.disableKey(vin, property != null && property.getVehicleSecureKeyPolicy() == 2);
        }
        checkKeyOnline();
    }

    private void checkKeyOnline() {
        LogUtils.i(this, "local key can not use, now execute online check and download key");
        // Without network, the connect fails with 4000 and reconnects for this VIN are turned off.
        if (!NetTool.isNetOK(InitProvider.getContext())) {
            ReconnectRules.getInstance().setReconnectEnabled(getVin(), false);
            QuaririaException e = QuaririaException.get(4000);
            LogUtils.i(this, "enter vehicle connect fail");
            MainHandler.getInstance().post(new ConnectFailRunnable(this, e));
            return;
        }
        // The key status query and re-download run on a new thread; the result either resumes the
        // scan or cancels auto connect.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                KeyStatusResponse response = DigitalKeyManager.queryKeyStatus(getVin());

                // A query error code is passed through as the failure code, and a missing status
                // bean maps to 3003.
                if (response.getErrorCode() != 0) {
                    LogUtils.i(this, "server key status is null, do nothing");
                    cancelAutoConnect(VehicleConnector.this, response.getErrorCode());
                    return;
                }

                if (response.getKeyStatusBean() == null) {
                    LogUtils.i(this, "server key status is null, do nothing");
                    cancelAutoConnect(VehicleConnector.this, 3003);
                    return;
                }

                // The server status is mapped to an error code; a non-zero code ends the connect
                // with that code.
                int errorCode = DigitalKeyManager.statusToErrorCode(response.getKeyStatusBean());
                if (errorCode != 0) {
                    cancelAutoConnect(VehicleConnector.this, errorCode);
                    return;
                }

                DigitalKeyManager.reDownloadKey(getVehicleProperty(), response.getKeyStatusBean(), new
                        KeyOperationCallback() {
                            @Override
                            public final void onFinished(boolean result, QuaririaException quaririaException) {
                                // A freshly downloaded key lets scanning start without
                                // refreshGatt.
                                if (result) {
                                    setupBleConnection(getVehicleProperty(), false);
                                    return;
                                }
                                cancelAutoConnect(VehicleConnector.this, quaririaException.getErrorCode());
                            }
                        });
            }
        }).start();
    }

    /**
     * The first error wins: while a failure task is pending, later errors are dropped. The link is
     * torn down as an active disconnect, and the failure is posted only when the task finishes.
     * After that, another error can start a new task.
     */
    private void handleConnectError(final QuaririaException connectError) {
        if (this.connectTask != null) {
            return;
        }
        setActive(true);
        BleManager.getFactory().get(getVin()).disconnect();
        (this.connectTask = new ConnectTask()).setCallback(new ConnectTask.Callback() {
            @Override
            public final void onFinish() {
                VehicleConnector.this.connectTask = null;
                failConnect(VehicleConnector.this, connectError);
            }
        });
        this.connectTask.start();
    }

    /**
     * Returns the VIN's stored marker: true for connectWithListener VINs and false for normal
     * ones. An empty VIN or one never registered also gives false.
     */
    private boolean checkVinAutoConnect(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return false;
        }
        if (vinConnectStates.get(vin) == null) {
            return false;
        }
        return vinConnectStates.get(vin).booleanValue();
    }

    /**
     * Secure key policy 2 path: activation-path VINs use ActivationActuator and others use
     * ConnectAuthActuator, and both report back to this instance. The BLE device comes from the
     * connector for the current VIN, or is null when that VIN is empty.
     */
    private void startKeyCheck(String vin, boolean isEnableT18) {
        boolean result = checkVinAutoConnect(vin);
        if (result) {
            ActivationActuator actuator = new ActivationActuator();
            if (vehicleProperty == null) {
                vehicleProperty = new QuaririaVehicleProperty();
            }
            ActivationActuator configured = actuator.withVehicle(vehicleProperty, isEnableT18).withCallback(this);
            BaseFactory factory = BleManager.getFactory();
            String currentVin = getVin();
            configured.activateAuth(!TextUtils.isEmpty(currentVin)
                    ? ((BleBizConnector) factory.get(currentVin)).getBleDevice() : null);
            return;
        }
        ConnectAuthActuator actuator = new ConnectAuthActuator();
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        ConnectAuthActuator configured = actuator.setVehicleProperty(vehicleProperty, isEnableT18).setListener(this);
        BaseFactory factory = BleManager.getFactory();
        String currentVin = getVin();
        configured.startConnectAuth(!TextUtils.isEmpty(currentVin)
                ? ((BleBizConnector) factory.get(currentVin)).getBleDevice() : null);
    }

    /**
     * Does nothing when the SDK check fails. Otherwise it disconnects if connected, resets the
     * stored key for this user and VIN, and records secure key state 0.
     */
    public final void enableSecureKey() {
        if (new StoneCommandBuilder().getChecker().check(InitBusiness.getContext()) != null) {
            return;
        }
        if (connected) {
            disconnectVehicle(getVin());
        }
        VehicleKeyStore.reset(InitBusiness.getContext(), AccountCache.getInstance().getUserId(), getVin());
        SPHelper.getIns(InitBusiness.getContext()).setSecureKeyEnabledState
                (getVin(), 0);
    }

    /**
     * Marks the disconnect active before tearing down, so the GATT close is not treated as a drop.
     * Unlike disconnectVehicle, it sends no disconnect notification.
     */
    public final void forceDisconnect(String vin) {
        setActive(true);
        BleManager.getFactory().get(vin).disconnect();
        setConnected(false);
        setConnecting(false);
    }

    /**
     * The setters are synchronized, like isConnecting, and the fields are also volatile for
     * unsynchronized reads.
     */
    private synchronized void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    private synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    private synchronized void setActive(boolean active) {
        this.active = active;
    }

    private synchronized void setPendingDisconnect(boolean disconnect) {
        this.pendingDisconnect = disconnect;
    }

    private synchronized void setBleConnectFlag(boolean flag) {
        bleConnectFlag = flag;
    }

    /**
     * Creates an empty property when none is set and maps a null VIN to "", so callers always get
     * a non-null string.
     */
    private String
    getVin() {
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        return (vehicleProperty == null || vehicleProperty.getVin() == null) ? "" :
                vehicleProperty.getVin();
    }

    /**
     * Used by vehicleBleCallback.onConnectFail; the failure reaches listeners through a posted
     * ConnectFailRunnable.
     */
    public static void failConnectWithCode(VehicleConnector
                                                   vehicleConnector, int
                                                   errorCode) {
        vehicleConnector.setActive(false);
        vehicleConnector.setPendingDisconnect(false);
        QuaririaException err = new QuaririaException(errorCode);
        LogUtils.i(vehicleConnector, "enter vehicle connect fail");
        MainHandler.getInstance().post(new ConnectFailRunnable(vehicleConnector, err));
    }

    /**
     * GATT link closed. Disconnect handling runs here only for passive drops, because active
     * disconnects have already called onDisconnect themselves. A pending failure task is then
     * finished, which reports the stored connect error.
     */
    public static void onGattDisconnect(VehicleConnector
                                                vehicleConnector, String vin, int status) {
        LogUtils.e(TAG, "enter gatt disconnect, isActive:" + vehicleConnector
                .active + ", gattStatus:" + status);
        vehicleConnector.setPendingDisconnect(false);
        if (!vehicleConnector.active) {
            vehicleConnector.onDisconnect(false, new QuaririaException(0));
        }
        ConnectTask task = vehicleConnector.connectTask;
        if (task != null) {
            task.cancel();
        }
        // Drops pending BLE callback work for this VIN and stops the monitor started in
        // setupBleConnection.
        BleManager.getFactory().get(vin).cancelCallbackTask();
        BleConnectMonitor.getInstance().stop();
        // Releases the VIN's activator when one exists.
        if (VehicleActivatorFactory.getInstance().get(vin) != null) {
            LogUtils.i(TAG, "onGattDisconnect connectListener VehicleActivateManager release");
            ((VehicleActivator) VehicleActivatorFactory.getInstance().get(vin)).release();
        }
    }

    /**
     * Entry into authentication. If RTC calibration is configured (type not 1), network is up, and
     * the VIN's last stored calibration is more than 604800000 ms old, calibration runs first and
     * continues in rtcSyncCallback. Otherwise policy 2 goes to startKeyCheck with isEnableT18
     * false, and other policies go to identity authentication with this connector as the callback.
     */
    public static void startIdentityAuth(VehicleConnector vehicleConnector) {
        AnalyticsClient.getInstance().markAuthStart();
        ConnectTrace.step("开始身份认证");
        String vin = vehicleConnector.getVin();
        int rtcCalibrateType = QuaririaSdkConfig.getRtcCalibrateType();
        boolean calibrateRtc;
        if (rtcCalibrateType != 1 && NetTool.isNetOK(InitBusiness.getContext())) {
            // An empty VIN counts as never calibrated: with lastSetTime 0, the difference exceeds
            // the limit.
            long lastSetTime = TextUtils.isEmpty(vin) ? 0L : DKString.toLong(SPHelper.getIns
                    (InitBusiness.getContext()).getValue(vin + "_LastSetRtcTime"));
            // recalibrate when the last RTC setting is older than seven days
            calibrateRtc = System.currentTimeMillis() - lastSetTime > 604800000L;
        } else {
            calibrateRtc = false;
        }

        if (calibrateRtc) {
            RtcCalibrator calibrator = new RtcCalibrator();
            String connectorVin = vehicleConnector.getVin();
            BaseFactory factory = BleManager.getFactory();
            String bleVin = vehicleConnector.getVin();
            calibrator.calibrate(connectorVin, !TextUtils.isEmpty(bleVin)
                    ? ((BleBizConnector) factory.get(bleVin)).getBleDevice() : null,
                    vehicleConnector.rtcSyncCallback);
            return;
        }
        if (vehicleConnector.vehicleProperty == null) {
            vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
        }
        QuaririaVehicleProperty property = vehicleConnector.vehicleProperty;
        if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
            vehicleConnector.startKeyCheck(vehicleConnector.getVin(), false);
            return;
        }
        // The authenticator is reset here before use; checkKeyValidity uses it without a reset.
        IdentityAuthenticatorFactory.getInstance()
                .get(vehicleConnector.getVin()).reset();
        IdentityAuthenticator authenticator = IdentityAuthenticatorFactory.getInstance()
                .get(vehicleConnector.getVin());
        BaseFactory factory = BleManager.getFactory();
        String bleVin = vehicleConnector.getVin();
        authenticator.authenticate(!TextUtils.isEmpty(bleVin)
                        ? ((BleBizConnector) factory.get(bleVin)).getBleDevice() : null,
                vehicleConnector.getVin(), vehicleConnector);
    }

    /**
     * Ends a connect because the key cannot be used: reconnects for this VIN are turned off and
     * the code is posted as a failure.
     */
    public static void cancelAutoConnect(final VehicleConnector
                                                 vehicleConnector, int errorCode) {
        LogUtils.i(vehicleConnector, "server key invalid, cancel auto connect");
        ReconnectRules.getInstance().setReconnectEnabled(vehicleConnector
                .getVin(), false);
        QuaririaException e = new QuaririaException
                (errorCode);
        LogUtils.i(vehicleConnector, "enter vehicle connect fail");
        MainHandler.getInstance().post(new ConnectFailRunnable(vehicleConnector, e));
    }

    /**
     * Posts the failure; ConnectFailRunnable clears the connecting and connected flags when it
     * runs.
     */
    public static void failConnect(final VehicleConnector vehicleConnector, final
    QuaririaException e) {
        LogUtils.i(vehicleConnector, "enter vehicle connect fail");
        MainHandler.getInstance().post(new ConnectFailRunnable(vehicleConnector, e));
    }

    /**
     * Called from a new thread in onBleConnectSuccess for normal-path VINs. It checks the key with
     * the server and re-downloads it when needed, and invalid keys are disabled locally. Nothing
     * in this method ends the running connect.
     */
    public static void checkKeyStateAfterConnect(VehicleConnector vehicleConnector) {
        LogUtils.i(vehicleConnector, "enter check key sate after connect success");
        Context context = InitBusiness.getContext();
        if (context == null) {
            GlobalCache.getInstance();
            context = GlobalCache.getAppContext();
        }
        // Without network, the server check is skipped.
        if (!NetTool.isNetOK(context)) {
            LogUtils.d(vehicleConnector, "网络不通，当前不检查钥匙状态");
            return;
        }

        KeyStatusResponse response = DigitalKeyManager.queryKeyStatus(vehicleConnector
                .getVin());
        int responseCode = response.getErrorCode();
        // These three response codes mark the key invalid, and it is disabled locally.
        if (responseCode == 2017 || responseCode == 2002 || responseCode == 2023) {
            vehicleConnector.handleKeyInvalid(responseCode);
            return;
        }

        KeyStatusBean keyStatusBean = response.getKeyStatusBean();
        if (response.getKeyStatusBean() == null) {
            LogUtils.i(vehicleConnector, "server key status is null, do nothing");
            return;
        }

        int errorCode = DigitalKeyManager.statusToErrorCode(keyStatusBean);
        if (errorCode != 0) {
            vehicleConnector.handleKeyInvalid(errorCode);
            return;
        }

        if (vehicleConnector.vehicleProperty == null) {
            vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
        }

        // Non-master keys have their offline usage count reset while online.
        if (!DigitalKeyManager.isMasterKey(vehicleConnector.vehicleProperty)) {
            LogUtils.i(TAG, "非车主钥匙使用次数重置");
            OfflineUsageCache.create(vehicleConnector.getVin()).resetUsableTime();
        }

        String vin = vehicleConnector.getVin();
        // Compares the server key ID with the local one, ignoring case.
        boolean sameKey = keyStatusBean.getKeyId().equalsIgnoreCase
                (CsrManager.getInstance().getKeyId(vin));

        if (vehicleConnector.vehicleProperty == null) {
            vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
        }
        QuaririaVehicleProperty property = vehicleConnector.vehicleProperty;
        // Policy 2 skips the update only if the server needs none, the key is not near expiry and
        // the cert status check passes. Other policies skip it only if the server needs none and
        // the key IDs match. For example, a non-2 key with a different local ID is re-downloaded.
        boolean needLocalUpdate = true;
        if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
            if (!keyStatusBean.needUpdate()) {
                if (vehicleConnector.vehicleProperty == null) {
                    vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
                }
                QuaririaVehicleProperty checkedProperty = vehicleConnector.vehicleProperty;
                new KeyValidityChecker();
                if (!KeyValidityChecker.isNearExpiry(checkedProperty)) {
                    if (vehicleConnector.vehicleProperty == null) {
                        vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
                    }
                    QuaririaVehicleProperty localProperty = vehicleConnector.vehicleProperty;
                    if (new KeyValidityChecker().checkCertStatus(localProperty.getVin())) {
                        needLocalUpdate = false;
                    }
                }
            }
        } else if (!keyStatusBean.needUpdate() && sameKey) {
            needLocalUpdate = false;
        }

        if (needLocalUpdate) {
            LogUtils.i(vehicleConnector, "need update local key");
            if (vehicleConnector.vehicleProperty == null) {
                vehicleConnector.vehicleProperty = new QuaririaVehicleProperty();
            }
            // Only the re-download result is logged.
            DigitalKeyManager.reDownloadKey(vehicleConnector.vehicleProperty, keyStatusBean,
                    new KeyOperationCallback() {
                        @Override
                        public final void onFinished(boolean result, QuaririaException reason) {
                            LogUtils.e(TAG, "更新钥匙结果： " + result);
                        }
                    });
        }
    }

    /**
     * Called when the BLE link is up. A disconnect requested during setup is carried out now and
     * reported as active. Otherwise the handshake, if enabled, or the debug step starts, and
     * either one leads to authentication.
     */
    public static void onBleConnectSuccess(final VehicleConnector vehicleConnector,
                                           BleDevice client, final String vin) {
        LogUtils.e(vehicleConnector, "enter ble connect success");
        if (vehicleConnector.pendingDisconnect) {
            LogUtils.e(vehicleConnector, "ble connect success, but pending disconnect flag " +
                    "is true, now execute ble disconnect");
            vehicleConnector.setPendingDisconnect(false);
            BleManager.getFactory().get(vin).disconnect();
            vehicleConnector.onDisconnect(true, new QuaririaException(0));
            return;
        }
        if (QuaririaSdkConfig.isEnableHandshakeProtocol()) {
            ConnectTrace.step("开始信息交换");
            new VersionExchange().exchangeInfo(vin, client, vehicleConnector.handshakeCallback);
        } else {
            vehicleConnector.enableVehicleDebug();
        }
        // Normal-path VINs also check key status with the server on a separate thread, in parallel
        // with authentication.
        if (!vehicleConnector.checkVinAutoConnect(vehicleConnector.getVin())) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    checkKeyStateAfterConnect(vehicleConnector);
                }
            }).start();
        }
    }

    /**
     * Activation-path entry: the VIN is marked true, auto connect and reconnect are turned off,
     * and the listener receives the outcome. It skips connectVehicle's checks and connecting guard
     * and returns doConnect's result.
     */
    public final int connectWithListener(QuaririaVehicleProperty quaririaVehicleProperty, ConnectResultListener
            quaririaConnectListener) {
        connectListener = quaririaConnectListener;
        String vin = quaririaVehicleProperty.getVin();
        if (!TextUtils.isEmpty(vin)) {
            vinConnectStates.put(vin, true);
        }
        autoConnectEnabled.set(false);
        ReconnectRules.getInstance().setReconnectEnabled(quaririaVehicleProperty.getVin(),
                false);
        ConfigJsonManager.updateConfig(quaririaVehicleProperty.getVehicleModel());
        AnalyticsParams.setVehicle(quaririaVehicleProperty
                .getVin(), quaririaVehicleProperty.getVehicleModel());
        vehicleProperty = quaririaVehicleProperty;
        return doConnect(quaririaVehicleProperty);
    }

    /**
     * The cache is updated even when status callbacks are off. When they are on, the raw bytes go
     * to both listener overloads through MainHandler. Then comes a field map converted with the
     * regulation if it is valid, or an empty map if not.
     */
    public final void onVehicleStatusReceived(final String vin, final byte[] status) {
        VehicleStatusCache.getInstance().update(vin, status);
        if (SDKDynamicConfiguration.isEnableVehicleStatus()) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    ConnectGlobalDelegate.getInstance().getVehicleConnectListener()
                            .onReceiveVehicleStatus(status);
                    ConnectGlobalDelegate.getInstance().getVehicleConnectListener()
                            .onReceiveVehicleStatus(vin, status);
                    if (VehicleInfoRegulation.get().getRegulation() != null && VehicleInfoRegulation.get().getRegulation().isValid()) {
                        // 需要将车辆状态进行解析映射
                        ConnectGlobalDelegate.getInstance().getVehicleConnectListener()
                                .onReceiveVehicleInfo(vin, VehicleInfoConvertor.convert(status,
                                        VehicleInfoRegulation.get().getRegulation()));
                        return;
                    }
                    // 不需要进行映射
                    ConnectGlobalDelegate.getInstance().getVehicleConnectListener()
                            .onReceiveVehicleInfo(vin, new HashMap<String, String>());
                }
            });
        }
    }

    /**
     * Forwards parking data to both listener overloads through MainHandler.
     */
    public final void onPilotedParkingReceived(final String vin, final byte[] data) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onReceivePilotedParking(data);
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onReceivePilotedParking(vin, data);
            }
        });
    }

    /**
     * The certificate was sent: BLE verification runs with bleConnectCallback, whose success
     * finishes the connect directly.
     */
    @Override
    public final void onCertSent() {
        startBleVerify(bleConnectCallback);
    }

    /**
     * Runs RTC calibration with the current VIN's BLE device, or with null when that VIN is empty;
     * the result continues in rtcSyncCallback.
     */
    @Override
    public final void syncRtcTime(String vin) {
        RtcCalibrator calibrator = new RtcCalibrator();
        BaseFactory factory = BleManager.getFactory();
        String currentVin = getVin();
        calibrator.calibrate(vin, TextUtils.isEmpty(currentVin) ? null
                : ((BleBizConnector) factory.get(currentVin)).getBleDevice(), rtcSyncCallback);
    }

    /**
     * A retry also recalibrates the RTC and then re-enters checkKeyValidity through
     * rtcSyncCallback.
     */
    @Override
    public final void onRetryRequired(String vin) {
        RtcCalibrator calibrator = new RtcCalibrator();
        BaseFactory factory = BleManager.getFactory();
        String currentVin = getVin();
        calibrator.calibrate(vin, TextUtils.isEmpty(currentVin) ? null
                : ((BleBizConnector) factory.get(currentVin)).getBleDevice(), rtcSyncCallback);
    }

    /**
     * Authentication succeeded, so the advertise path starts.
     */
    @Override
    public final void onAuthSuccess(String vin) {
        startAdvertiser(vin);
    }

    /**
     * After activation, RTC calibration runs and authentication continues through rtcSyncCallback.
     */
    @Override
    public final void onActivated(String vin) {
        RtcCalibrator calibrator = new RtcCalibrator();
        BaseFactory factory = BleManager.getFactory();
        String currentVin = getVin();
        calibrator.calibrate(vin, TextUtils.isEmpty(currentVin) ? null
                : ((BleBizConnector) factory.get(currentVin)).getBleDevice(), rtcSyncCallback);
    }

    @Override
    public final void requestAdvertise(String vin) {
        startAdvertiser(vin);
    }

    /**
     * Offline use of a non-master key consumes one offline usage and logs how many remain. The
     * current time is then stored under the key ID, and BLE verification runs with
     * advertiseCallback, which continues to personalization.
     */
    private void startAdvertiser(String vin) {
        if (vehicleProperty == null) {
            vehicleProperty = new QuaririaVehicleProperty();
        }
        if (!DigitalKeyManager.isMasterKey(vehicleProperty) && !NetTool.isNetOK(InitProvider
                .getContext())) {
            OfflineUsageCache.create(getVin()).consumeUsableTime();
            StringBuilder builder = new StringBuilder("非车主钥匙剩余可使用");
            if (vehicleProperty == null) {
                vehicleProperty = new QuaririaVehicleProperty();
            }
            LogUtils.i(TAG, builder.append(OfflineUsageCache.create(vehicleProperty.getVin()).getUsableTime()).toString());
        }
        ConnectTrace.step("start advertiser");
        AdvertiseRecord advertiseRecord = AdvertiseRecordFactory.getInstance().get(vin);
        SPHelper.getIns(InitBusiness.getContext()).setValue(CsrManager.getInstance().getKeyId(vin),
                String.valueOf(System.currentTimeMillis()));
        startBleVerify(advertiseCallback);
    }

    /**
     * Returns 0 in every branch. If neither this connector nor the BLE link is connected, a
     * connect in progress gets a pending disconnect that onBleConnectSuccess carries out;
     * otherwise only a log is written. In the connected case, the link is closed and onDisconnect
     * runs as active, which turns off reconnects.
     */
    public final int disconnectVehicle(String vin) {
        LogUtils.d(TAG, "主动断开车辆", DKString.captchaString(vin));
        // Set first, so the GATT close that follows is not handled as a passive drop.
        setActive(true);
        // 主动断开连接的时候，先判断ble是否是连接状态
        boolean isBleConnected = BleManager.getFactory().get(vin)
                .isConnected();
        if (!connected && !isBleConnected) {
            if (isConnecting()) {
                LogUtils.e(this, "disconnect vehicle when ble gatt is connecting");
                setPendingDisconnect(true);
            } else {
                LogUtils.i(this, "app error disconnect");
            }
        } else {
            AliveServiceNotifier.sendDisconnectManual(InitBusiness.getContext(), vin);
            BleManager.getFactory().get(vin).disconnect();
            onDisconnect(true, new QuaririaException(0));
        }
        return 0;
    }

    /**
     * All three error overrides share handleConnectError, so errors from any actuator go through
     * the same first-error-wins teardown.
     */
    @Override
    public final void onConnectError(QuaririaException e) {
        handleConnectError(e);
    }

    @Override
    public final void onAuthError(QuaririaException e) {
        handleConnectError(e);
    }

    @Override
    public final void onError(QuaririaException e) {
        handleConnectError(e);
    }

    /**
     * Personalization outcome event: state 1 for success and 0 for failure, with the
     * personalization timing.
     */
    public static void reportConnectState(VehicleConnector connector, int state, int
            errorCode) {
        AnalyticsClient.getInstance().onEvent("001998002", new AnalyticsValue()
                .put("vehicle_id", connector.getVin())
                .put("state", Integer.valueOf(state))
                .put("error_code", Integer.valueOf(errorCode))
                .put("time", Long.valueOf(AnalyticsClient.getInstance().getPersonalizeTime())));
    }

    /**
     * Handshake outcome event. On failure, e supplies the code and message, so it must be non-null
     * in that case.
     */
    public static void reportHandshakeResult(final VehicleConnector connector, final boolean
            success, final QuaririaException e) {
        AnalyticsClient client = AnalyticsClient.getInstance();
        AnalyticsValue value = new AnalyticsValue();
        if (connector.vehicleProperty == null) {
            connector.vehicleProperty = new QuaririaVehicleProperty();
        }
        client.onEvent("001014005", value
                .put("vehicle_id", connector.vehicleProperty.getVin())
                .put("state", success ? "1" : "0")
                .put("error_code", success ? "" : Integer.valueOf(e.getErrorCode()))
                .put("msg", success ? "信息交换成功" : e.getErrorMsg())
                .put("time", Long.valueOf(AnalyticsClient.getInstance().getHandshakeTime())));
    }

    /**
     * With multi-peripheral multi-connect configured, random data is verified first and the verify
     * call runs in its callback. Otherwise verification runs at once.
     */
    private void startBleVerify(final VerifyCallback connectCallback) {
        AnalyticsClient.getInstance().markVerifyStart();
        if (ConfigJsonManager.isMultiPeripheralMultiConnect()) {
            MultiConnectManger.getInstance().get(getVin())
                    .verifyRandomData(getVin(), new MultiConnect.GetRandomCallback() {
                        @Override
                        public final void onGetRandomResult() {
                            bleController.verify(getVin(), connectCallback);
                        }
                    });
            return;
        }
        bleController.verify(getVin(), connectCallback);
    }

    /**
     * Continues after RTC calibration. Policy 2 runs startKeyCheck with isEnableT18 true; other
     * policies authenticate the given VIN without resetting the authenticator first.
     */
    public static void checkKeyValidity(VehicleConnector connector, final String vin) {
        AnalyticsClient.getInstance().markAuthStart();
        ConnectTrace.step("开始检查钥匙有效期");
        if (connector.vehicleProperty == null) {
            connector.vehicleProperty = new QuaririaVehicleProperty();
        }
        QuaririaVehicleProperty property = connector.vehicleProperty;
        if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
            connector.startKeyCheck(vin, true);
            return;
        }
        ConnectTrace.step("开始身份认证");
        IdentityAuthenticator authenticator = IdentityAuthenticatorFactory.getInstance()
                .get(vin);
        BaseFactory factory = BleManager.getFactory();
        String currentVin = connector.getVin();
        authenticator.authenticate(TextUtils.isEmpty(currentVin) ? null
                : ((BleBizConnector) factory.get(currentVin)).getBleDevice(), vin, connector);
    }

    /**
     * Throws any throwable without checking through an unchecked generic cast. The
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Failure delivery posted through MainHandler: it clears connecting and connected, then passes
     * the current property and the error to VehicleConnectHelper.
     */
    private static final class ConnectFailRunnable implements Runnable {
        private final VehicleConnector connector;
        private final QuaririaException error;

        ConnectFailRunnable(VehicleConnector connector, QuaririaException error) {
            this.connector = connector;
            this.error = error;
        }

        @Override
        public final void run() {
            connector.setConnecting(false);
            connector.setConnected(false);
            VehicleConnectHelper.handleConnectFailure(connector.getVehicleProperty(), error);
        }
    }
}
