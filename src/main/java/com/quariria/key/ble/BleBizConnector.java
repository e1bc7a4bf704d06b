/*
 * Drives one vehicle connection from a BLE scan, or from reuse of a device the system already
 * knows, through bonding, GATT connection, a bond check, notification setup and MTU negotiation,
 * and reports progress and errors to a StoneNotifier. startScan either registers a scan target or
 * connects at once to a matching GATT-connected or bonded device. Scan hits go to onDeviceFound,
 * which connects if the device is bonded and otherwise calls createBond and waits for bond
 * broadcasts passed in through onPairingBroadcast. After GATT connects, a PairChecker result opens
 * notifications; success there starts MTU negotiation, and success there hands the device to the
 * listener in connectDevice. The state field and callbackTask are shared by all these callbacks:
 * state decides which late events are dropped, and callbackTask stops disconnectAndCallback from
 * scheduling a second delayed error report.
 */
package com.quariria.key.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quariria.ares.AnalyticsValue;
import com.quariria.key.alive.AliveManager;
import com.quariria.key.ble.factory.StoneEntityFactory;
import com.quariria.key.ble.mtu.MtuSetter;
import com.quariria.key.ble.mtu.MtuSetterFactory;
import com.quariria.key.ble.mtu.KeyStoreAdapter;
import com.quariria.key.ble.pair.PairCheckCallback;
import com.quariria.key.ble.pair.PairChecker;
import com.quariria.key.ble.rssi.BleRssiReader;
import com.quariria.key.ble.scan.BleScanTarget;
import com.quariria.key.ble.scan.BleScanner;
import com.quariria.key.ble.server.BleServer;
import com.quariria.key.business.ConnectTask;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.connect.ConnectLogger;
import com.quariria.key.compat.stone.business.connection.entity.NotifyCallback;
import com.quariria.key.compat.stone.business.connection.entity.StoneEntity;
import com.quariria.key.compat.stone.business.connection.listener.StoneNotifier;
import com.quariria.key.compat.stone.business.connect.callback.VehicleBleCallback;
import com.quariria.key.compat.stone.business.scan.StoneResultListener;
import com.quariria.key.components.dependence.bluetooth.gatt.BleConnectionManager;
import com.quariria.key.components.dependence.bluetooth.gatt.callback.GattConnectCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.sdk.SDKDynamicConfiguration;
import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.feature.common.ble.BleDeviceMatcher;
import com.quariria.key.feature.car.pairing.PairingCodeHelper;
import com.quariria.key.multi.MultiConnect;
import com.quariria.key.multi.MultiConnectManger;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.DKString;

import java.util.List;
import java.util.Set;

/**
 * 连接业务管理器。
 *
 * <p>控制 BLE 扫描、配对和 GATT 连接流程，并把结果转发给 StoneNotifier。
 */
public final class BleBizConnector {
    private static final String TAG = "BleBizConnector";

    /**
     * Reads RSSI for the connected device. It is started in connectDevice when dynamic
     * configuration allows it, and stopped in cleanupBle.
     */
    private final BleRssiReader deviceCache = new BleRssiReader();
    /**
     * Null until the first scan hit or direct connect, and replaced on each one. The bond
     * broadcasts, the GATT connect, disconnect and cleanupBle all act on whichever instance is
     * current.
     */
    private BleDevice bleDevice;

    // 是否已尝试过自动配对，避免多次配对
    private boolean pairingAttempted = false;

    // 重试次数
    private int retryTime;

    // 使用者相关监听
    private StoneNotifier connectListener;
    /**
     * Only kept so getCallback can return it; events reach it through the StoneNotifier that
     * setCallback builds.
     */
    private VehicleBleCallback callback;
    /**
     * Null until startScan runs. Every use falls back to an empty string for the vehicle id, so
     * calls before a scan pass "" to the factories and the listener.
     */
    private BleScanTarget peripheral;

    // 根据扫描结果计算出的配对码
    private int pairingCode;

    // 标记GATT连接层是否连接成功
    private boolean gattConnected = false;

    // 业务层的连接状态
    private ConnectState state = ConnectState.DISCONNECTED;

    /**
     * Non-null while a delayed error report is pending. onFinish sets it back to null, and while
     * it is set handleGattDisconnect cancels it instead of sending onDisconnected.
     */
    private ConnectTask callbackTask;

    // 是否复用系统中已连接或已绑定的设备
    private boolean directConnect = false;

    /**
     * A new checker is made on each GATT connect outside PAIR_FAILED. Its result arrives in
     * pairCallback.
     */
    private PairChecker pairChecker;

    // 发现设备时是否需要先配对
    private boolean needsPairing = false;

    // 是否收到过配对请求
    private boolean afterPairing = false;

    /**
     * Records the elapsed pairing time for every status, but only statuses 129 and 0 move on to
     * enableNotify. Any other status ends the flow inside this callback, with no disconnect and no
     * error report.
     */
    private final PairCheckCallback pairCallback = new PairCheckCallback() {
        @Override
        public void onResult(int status) {
            AnalyticsClient.getInstance().trackResult(
                    "001014002",
                    new AnalyticsValue()
                            .put("vehicle_id", getVehicleId())
                            .put("time", AnalyticsClient.getInstance().elapsedPair())
            );
            // 129：已配对；0：状态未定义
            if (129 == status || 0 == status) {
                if (129 == status) {
                    LogUtils.i(this, "已经配对完成，可以执行需要建立加密连接之后的操作");
                } else {
                    LogUtils.i(this, "未定义状态，不知道有没有配对，执行配对成功之后的流程，如果确实未配对会通过其他异常触发连接失败");
                }
                // Next step in the chain: notifyCallback handles the result of opening
                // notifications.
                enableNotify();
            }
        }
    };

    /**
     * 是否已在绑定过程中直接返回了配对码（ZTE、VERTU 机型），
     * 为 true 时忽略后续的配对请求广播。
     */
    private boolean pairing = false;

    /**
     * Results are ignored unless the state is SCANNING. onDeviceFound switches the state to
     * CONNECTING at once, so later hits for the same target are dropped.
     */
    private final StoneResultListener scanCallback = new StoneResultListener() {
        @Override
        public void onScanResult(ScanResult result, String vin) {
            if (state != ConnectState.SCANNING) {
                return;
            }
            onDeviceFound(result, vin);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Maps scanner codes to connector error codes, for example 102 becomes 4001 and any
            // unlisted code becomes 4010. notifyFailureIfIdle reports them only while the state is
            // DISCONNECTED or SCANNING.
            switch (errorCode) {
                case 101:
                    notifyFailureIfIdle(3000);
                    break;
                case 102:
                    notifyFailureIfIdle(4001);
                    break;
                case 103:
                    notifyFailureIfIdle(6002);
                    break;
                default:
                    notifyFailureIfIdle(4010);
                    break;
            }
        }
    };

    private GattConnectCallback gattCallback = new GattConnectCallback() {
        @Override
        public void onGattConnected(BleDevice bleDevice, BluetoothGatt gatt) {
            BleBizConnector.this.onGattConnected(bleDevice);
        }

        @Override
        public void onConnecting() {
            LogUtils.d(TAG, "开始连接蓝牙设备");
        }

        @Override
        public void onGattFailed(BleWriteError error) {
            LogUtils.d(TAG, "GATT层连接失败" + error.toString());
            // Set before onConnectError, which sets DISCONNECTED again. The error code is 4010
            // when the GATT error code is 100 and 4009 for any other value.
            state = ConnectState.DISCONNECTED;
            onConnectError(
                    new QuaririaException(
                            error.getErrorCode() == 100 ? 4010 : 4009,
                            error.toString())
            );
        }

        @Override
        public void onLinkDisconnected(boolean bonded, int status) {
            LogUtils.d(TAG, "蓝牙链路层连接被断开 : " + bonded +
                    "，status = " + status + "，bleState = " + state);
            // handleGattDisconnect decides from the current state whether this event is acted on.
            handleGattDisconnect(status);
        }
    };

    /**
     * On success, gets the MtuSetter registered for this vehicle id and starts negotiation with
     * mtuCallback. On failure, goes through the delayed error path with the exception's code.
     */
    private final NotifyCallback notifyCallback = new NotifyCallback() {
        @Override
        public void onNotifyResult(boolean success, QuaririaException e) {
            LogUtils.d(TAG, "openNotify:" + success + (success ? "" : e.toString()));
            if (success) {
                ConnectLogger.logStep("开始协商MTU");
                ((MtuSetter) MtuSetterFactory.getInstance().get(getVehicleId()))
                        .setMtu(getBleDevice(), mtuCallback);
            } else {
                disconnectAndCallback(e.getErrorCode());
            }
        }
    };

    /**
     * Final gate before the connection is handed to the listener. It records the MTU timing, then
     * either finishes the connection or reports the error through the delayed path.
     */
    private final KeyStoreAdapter mtuCallback = new KeyStoreAdapter() {
        @Override
        public void onResult(boolean result, QuaririaException error) {
            LogUtils.d(TAG, "MTU协商结果 = " + result);
            AnalyticsClient.getInstance().trackResult(
                    "001014011",
                    new AnalyticsValue()
                            .put("vehicle_id", getVehicleId())
                            .put("time",
                                    AnalyticsClient.getInstance().elapsedMtu())
            );
            if (result) {
                connectDevice();
            } else {
                disconnectAndCallback(error.getErrorCode());
            }
        }
    };

    /**
     * 初始化蓝牙连接模块：设置扫描器与 BleManager 的上下文。
     */
    public static void initBle(Context context) {
        // Static setup of the shared scanner and connection manager that startScan and the connect
        // calls use. The scanner gets the given context; the other managers get its application
        // context.
        LogUtils.d(TAG, "bleInit()");
        BleScanner.getInstance().setContext(context);
        BleConnectionManager.getInstance().init(context.getApplicationContext());

        // A delay of 1000 ms between retries of the connection manager.
        BleConnectionManager.getInstance().setRetryDelay(1000L);
        BleManager.getInstance().registerDeviceReceiver(context.getApplicationContext());
    }

    /**
     * 手机蓝牙关闭时的处理。
     */
    public void onBluetoothOff() {
        // Stops every connection the manager holds before looking at the state. A scan in progress
        // is left running and no error is sent.
        LogUtils.i(this, "on bluetooth off");
        BleConnectionManager.getInstance().stopAll();

        if (state == ConnectState.SCANNING) {
            return;
        }

        if (state == ConnectState.CONNECTING
                || state == ConnectState.PAIRING) {
            // An attempt that was still connecting or pairing ends with error 4001. The other
            // states go to handleGattDisconnect with status 0, which itself ignores DISCONNECTED.
            state = ConnectState.DISCONNECTED;
            // When no listener was set, a new StoneNotifier receives the event instead. The same
            // fallback is repeated before each listener call below.
            StoneNotifier listener = connectListener;
            if (listener == null) {
                listener = new StoneNotifier();
            }
            listener.onError(4001);
            return;
        }

        handleGattDisconnect(0);
    }

    /**
     * 处理配对状态变化和配对请求广播。
     */
    public void onPairingBroadcast(BroadcastReceiver intent, BluetoothDevice device,
                                   String action, Intent pre) {
        // The receiver parameter named intent is used for abortBroadcast, and pre is the broadcast
        // Intent that carries the pairing variant. device.getName() is read before the device is
        // matched.
        LogUtils.d(TAG, "发现蓝牙配对的广播:" + action +
                ", 设备名称:" + device.getName());

        // 如果device对应的Vin不是当前连接的Vin，不执行后续操作
        if (!BleDeviceMatcher.isTargetDevice(peripheral == null ? "" : peripheral.getKey(),
                peripheral == null ? "" : peripheral.getSerialNumber(),
                device)) {
            // The broadcast is dropped unless the matcher accepts the device for the current
            // target. With no target, an empty key and serial are passed to it.
            return;
        }

        // action: android.bluetooth.device.action.BOND_STATE_CHANGED
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            LogUtils.d(TAG, "配对状态变化，状态:" + device.getBondState());
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_BONDED:
                    // 完成配对
                    LogUtils.d(TAG, "完成配对");
                    // Cleared so that later PAIRING_REQUEST broadcasts are no longer skipped by
                    // the early return for the ZTE/VERTU case.
                    pairing = false;
                    // pairingCode is 0 on the direct-connect path, because startScan sets it to 0
                    // there. In that case the bond change is only logged.
                    if (pairingCode != 0) {
                        LogUtils.d(TAG, "蓝牙配对成功");
                        pairingAttempted = false;

                        StoneNotifier listener = connectListener;
                        if (listener == null) {
                            listener = new StoneNotifier();
                        }

                        listener.setVehicleId(peripheral == null ? "" : peripheral.getKey());

                        // needsPairing is true only when onDeviceFound found the device unbonded
                        // and called createBond. The GATT connection is therefore started here,
                        // using the BluetoothDevice from the broadcast.
                        if (needsPairing) {
                            bleDevice.setDevice(device);
                            ConnectLogger.logStep("开始连接蓝牙");

                            // Reset so that isConnected reports false until onGattConnected runs
                            // for this new connection.
                            gattConnected = false;
                            BleConnectionManager.getInstance().connect(bleDevice, gattCallback);
                            return;
                        }

                        LogUtils.i(this, "GATT连接成功之后板子端建立加密连接触发了配对，因为GATT已经连接成功不需要再次调用startConnect");
                    } else {
                        LogUtils.i(this, "当前配对码是空的");
                    }
                    break;
                case BluetoothDevice.BOND_NONE:
                    // 配对失败
                    pairing = false;
                    // disconnectAndCallback with 1032 sets the state to PAIR_FAILED and schedules
                    // the delayed error report.
                    disconnectAndCallback(1032);
                    break;
                case BluetoothDevice.BOND_BONDING:
                    LogUtils.d(TAG, "正在配对" + Build.BRAND);
                    // 中兴手机和VERTU不会发配对请求，在这里直接返回配对码
                    if (Build.BRAND.equals("ZTE") || Build.BRAND.equals("VERTU")) {
                        // Makes the PAIRING_REQUEST handler return early, because the code has
                        // already been given to the caller here.
                        pairing = true;
                        LogUtils.d(TAG, "中信手机BUG和VERTU,无法发起配对请求,在这返回配对码，正在配对");

                        StoneNotifier listener = connectListener;
                        if (listener == null) {
                            listener = new StoneNotifier();
                        }

                        listener.requestPairing(peripheral == null ? "" : peripheral.getKey(),
                                String.valueOf(pairingCode));
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        // action: android.bluetooth.device.action.PAIRING_REQUEST
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            LogUtils.d(TAG, "配对请求, 当前配对状态：" + device.getBondState());
            // Read only in the log of disconnectAndCallback; startScan and onDeviceFound reset it
            // for each new device.
            afterPairing = true;

            // Requests that arrive while the device is not in BOND_BONDING are ignored.
            if (BluetoothDevice.BOND_BONDING == device.getBondState()) {
                if (pairing) {
                    return;
                }

                // Without auto pairing, the caller gets the code as decimal text, for example
                // 123456 becomes "123456".
                if (!QuaririaSdkConfig.supportAutoPair()) {
                    // 通知调用方执行配对
                    StoneNotifier listener = connectListener;
                    if (listener == null) {
                        listener = new StoneNotifier();
                    }

                    listener.requestPairing(peripheral == null ? "" : peripheral.getKey(),
                            String.valueOf(pairingCode));
                    return;
                }

                // 设置6个0的错误配对码，触发配对失败
                if (pairingCode == 0) {
                    LogUtils.i(this, "没有配对记录的时候，通过设置一个错误的配对码，触发配对失败");
                    bleDevice.getDevice().setPin(new byte[]{0, 0, 0, 0, 0, 0});
                    // abortBroadcast stops this ordered broadcast from reaching lower-priority
                    // receivers once the PIN is set.
                    intent.abortBroadcast();
                    return;
                }

                // Stays -1 when no Intent is passed in, so the PIN branch below is skipped and the
                // caller is asked to pair.
                int variant = -1;
                if (pre != null) {
                    variant = pre.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1);

                    if (variant == BluetoothDevice.PAIRING_VARIANT_PIN) {
                        LogUtils.i(this, "当前配对可以自动配对");
                    }
                    LogUtils.i(this, "配对的variant值为" + variant);
                }

                // Allows one automatic attempt per bonding cycle; the BOND_BONDED success branch
                // clears it. Trace: the first request with the PIN variant and a successful setPin
                // aborts the broadcast, and a second request in the same cycle goes straight to
                // requestPairing.
                if (!pairingAttempted) {
                    pairingAttempted = true;

                    // 仅PIN码方式自动配对，其他方式通知调用方手动操作
                    if (variant == BluetoothDevice.PAIRING_VARIANT_PIN) {
                        // The PIN is the decimal text of pairingCode with no padding, in the
                        // platform default charset; 4821 gives the four bytes of "4821".
                        boolean set = bleDevice.getDevice().setPin(String.valueOf(pairingCode).getBytes());
                        LogUtils.d(TAG, "自动配对结果为：" + set);
                        if (set) {
                            intent.abortBroadcast();
                            return;
                        }
                    }

                    // 通知调用方执行配对
                    StoneNotifier listener = connectListener;
                    if (listener == null) {
                        listener = new StoneNotifier();
                    }

                    listener.requestPairing(peripheral == null ? "" : peripheral.getKey(),
                            String.valueOf(pairingCode));
                } else {
                    // 通知调用方执行配对
                    StoneNotifier listener = connectListener;
                    if (listener == null) {
                        listener = new StoneNotifier();
                    }

                    listener.requestPairing(peripheral == null ? "" : peripheral.getKey(),
                            String.valueOf(pairingCode));
                }
            }
        }
    }

    /**
     * In PAIR_FAILED the state is left unchanged and no PairChecker starts. The analytics event
     * below still records state "1" in both branches.
     */
    private void onGattConnected(BleDevice device) {
        if (state != ConnectState.PAIR_FAILED) {
            state = ConnectState.GATT_CONNECTED;
            gattConnected = true;
            LogUtils.d(TAG, "蓝牙GATT连接成功，开始检测配对状态");
            pairChecker = new PairChecker(device, pairCallback);
            pairChecker.start();
        } else {
            LogUtils.d(TAG, "配对失败时蓝牙GATT连接成功，"
                    + "此时手机含有配对记录或已经被系统清除，"
                    + "等待蓝牙断开连接或者板子发起配对, isBonded："
                    + device.isBonded());
        }

        AnalyticsClient.getInstance().trackResult(
                "001014004",
                new AnalyticsValue()
                        .put("vehicle_id", peripheral == null ? "" : peripheral.getKey())
                        .put("state", "1")
                        .put("time", AnalyticsClient.getInstance().elapsedConnect())
        );
    }

    /**
     * Steps run in this order: reset the flags, release the BLE resources, disconnect the
     * multi-connection, cancel the vehicle's server, and clear its session cache, and only then
     * choose which report to send.
     */
    private void handleGattDisconnect(int status) {
        // 连接中、已断开或扫描中收到的断开消息不做处理
        if (state == ConnectState.CONNECTING || state == ConnectState.DISCONNECTED
                || state == ConnectState.SCANNING) {
            LogUtils.i(this, "收到GATT断开的消息，此消息为不合理消息，此处不执行后续流程，当前状态是："
                    + state);
            return;
        }

        state = ConnectState.DISCONNECTED;
        gattConnected = false;

        cleanupBle();

        // The MultiConnect for this vehicle id is only used when the multi-peripheral
        // multi-connect configuration is on; connectDevice starts it under the same check.
        if (ConfigJsonManager.isMultiPeripheralMultiConnect()) {
            MultiConnect multiConnect = MultiConnectManger.getInstance()
                    .get(peripheral == null ? "" :  peripheral.getKey());
            multiConnect.disConnect();
        }

        ((BleServer) ServerFactory.getInstance().get(peripheral == null ? "" :  peripheral.getKey())).cancel();

        BleSessionCache.clear(peripheral == null ? "" : peripheral.getKey());

        // With a delayed error pending, the task is cancelled and no onDisconnected is sent, so
        // the caller does not get a disconnect report on top of the pending error.
        if (callbackTask != null) {
            if (callbackTask != null) {
                callbackTask.cancel();
            }
            return;
        }

        StoneNotifier listener = connectListener;
        if (listener == null) {
            listener = new StoneNotifier();
        }

        listener.onDisconnected(peripheral == null ? "" : peripheral.getKey(), status);
    }

    /**
     * 开始扫描
     *
     * @param bleMac        MAC地址，合法时作为扫描过滤条件
     * @param vehicleId     车辆Vin，用于匹配蓝牙广播
     */
    public void startScan(String bleMac, String vehicleId) {
        // Requests made while an attempt is running are ignored. DISCONNECTED, SCANNING and
        // PAIR_FAILED are allowed, and SCANNING rebuilds the target and adds it to the scanner
        // again.
        if (state == ConnectState.CONNECTING
                || state == ConnectState.PAIRING
                || state == ConnectState.GATT_CONNECTED) {
            LogUtils.i(this, "连接请求被中止，当前bleState = " + state.getLabel());
            return;
        }

        ConnectLogger.logStep("开始扫描蓝牙");

        LogUtils.d(TAG, "startScanBle() vin:" + DKString.captchaString(vehicleId) + " ble:" + bleMac);
        // Resets the analytics timer, so the elapsed times reported later are measured from this
        // scan request.
        AnalyticsClient.getInstance().resetTimer();

        // The serial number is the MAC only when isMacAddress accepts it; otherwise it is an empty
        // string.
        peripheral = new BleScanTarget.Builder()
                .withBrand(QuaririaSdkConfig.getBleNamePrefix())
                .withKey(vehicleId)
                .asVehicle()
                .withDefaultTimeout()
                .withSerialNumber(DKString.isMacAddress(bleMac) ? bleMac : "")
                .withCallback(scanCallback)
                .build();

        state = ConnectState.SCANNING;
        // Only shown in the disconnectAndCallback log.
        retryTime = 0;
        ConnectLogger.logPrepare("准备连接车辆");
        // 判断直接连接
        if (!QuaririaSdkConfig.supportDirectConnect() && !AliveManager.getInstance().isAlive(peripheral == null ? "" : peripheral.getKey())) {
            // The scan path is taken when direct connect is not supported and AliveManager does
            // not report this vehicle alive. Otherwise the system's device lists are searched
            // first.
            LogUtils.d(TAG, "执行扫描连接！！");
            directConnect = false;
            BleScanner.getInstance().addTarget(peripheral);
        } else {
            Context context = InitBusiness.getContext();
            String key = peripheral.getKey();
            String serialNumber = peripheral.getSerialNumber();
            // If the service is unavailable, extractDevice stays null and the code falls back to
            // scanning.
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothDevice extractDevice = null;
            if (bluetoothManager != null) {
                // 先在已连接的GATT设备中查找，找不到再查找已绑定设备
                List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
                // The first connected GATT device the matcher accepts is used, and the search
                // stops there.
                if (connectedDevices != null && connectedDevices.size() > 0) {
                    for (BluetoothDevice connectedDevice : connectedDevices) {
                        if (BleDeviceMatcher.isTargetDevice(key, serialNumber, connectedDevice)) {
                            extractDevice = connectedDevice;
                            break;
                        }
                    }
                }
                if (extractDevice == null) {
                    // Bonded devices are checked only when no connected GATT device matched.
                    Set<BluetoothDevice> bondedDevices = bluetoothManager.getAdapter().getBondedDevices();
                    if (bondedDevices != null && bondedDevices.size() != 0) {
                        for (BluetoothDevice bondedDevice : bondedDevices) {
                            if (BleDeviceMatcher.isTargetDevice(key, serialNumber, bondedDevice)) {
                                extractDevice = bondedDevice;
                                break;
                            }
                        }
                    }
                }
            }
            if (extractDevice != null) {
                LogUtils.d(TAG, "发现已连接设备，直接连接！！" + extractDevice);
                directConnect = true;

                BleSessionTracker.getInstance().begin();

                // With no advertisement there is no pairing code, so a later BOND_BONDED only logs
                // and an auto-pair PAIRING_REQUEST takes the zero-PIN branch.
                pairingCode = 0;
                state = ConnectState.CONNECTING;
                afterPairing = false;

                // RSSI 0 and an empty scan record, because this device was not found by a scan.
                bleDevice = new BleDevice(
                        extractDevice,
                        0,
                        new byte[]{},
                        System.currentTimeMillis()
                );
                gattConnected = false;

                BleConnectionManager.getInstance()
                        .connect(bleDevice, gattCallback);

                // Time is reported as 0 because no scan took place.
                AnalyticsClient.getInstance().track(
                        "001011001",
                        new AnalyticsValue()
                                .put("connect_id",
                                        AnalyticsClient.getInstance().getConnectId())
                                .put("vehicle_id",
                                        peripheral == null ? "" : peripheral.getKey())
                                .put("time", 0)
                );
            } else {
                LogUtils.d(TAG, "执行扫描连接！！");
                directConnect = false;
                BleScanner.getInstance().addTarget(peripheral);
            }
        }
    }

    /**
     * Last step after a successful MTU negotiation: starts RSSI reading when enabled, clears the
     * device state, and hands the device and vehicle id to the listener.
     */
    private void connectDevice() {
        if (SDKDynamicConfiguration.isEnableReadBleDevice()) {
            deviceCache.startReadRssi(peripheral == null ? "" : peripheral.getKey(), bleDevice);
        }

        StoneNotifier listener = connectListener;
        if (listener == null) {
            listener = new StoneNotifier();
        }

        if (bleDevice != null) {
            // The device state is cleared before the listener receives the device in
            // setConnectInfo.
            bleDevice.clearState();
        }

        listener.setConnectInfo(bleDevice, peripheral == null ? "" : peripheral.getKey());

        if (ConfigJsonManager.isMultiPeripheralMultiConnect()) {
            MultiConnectManger.getInstance()
                    .get(peripheral == null ? "" :  peripheral.getKey())
                    .startConnect(InitBusiness.getContext(), peripheral == null ? "" : peripheral.getKey());
        }
    }

    /**
     * Sets CONNECTING first so scanCallback drops further results. A null scan record gives an
     * empty byte array to BleDevice and to the pairing code calculation.
     */
    private void onDeviceFound(ScanResult result, String vin) {
        state = ConnectState.CONNECTING;

        byte[] scanData = new byte[0];
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            scanData = scanRecord.getBytes();
        }

        bleDevice = new BleDevice(
                result.getDevice(),
                result.getRssi(),
                scanData,
                System.currentTimeMillis()
        );

        // The code is derived from this device's data and the vehicle id. Later steps treat 0 as
        // "no code".
        pairingCode = PairingCodeHelper.computePairingCode(bleDevice, vin);

        BleSessionTracker.getInstance().begin();
        afterPairing = false;

        LogUtils.i(this, "enter on ble find, now rssi is " + result.getRssi());

        // A bonded device connects GATT now, and needsPairing=false stops the BOND_BONDED
        // broadcast from starting a second connect.
        if (bleDevice.isBonded()) {
            needsPairing = false;
            gattConnected = false;
            ConnectLogger.logStep("开始连接蓝牙");
            BleConnectionManager.getInstance().connect(bleDevice, gattCallback);
        } else {
            needsPairing = true;
            ConnectLogger.logStep("开始配对蓝牙");
            LogUtils.d(TAG, "开始配对");
            state = ConnectState.PAIRING;

            // The bond result arrives later through onPairingBroadcast. A false return here means
            // the request was not started.
            boolean createBondResult = bleDevice.getDevice().createBond();
            LogUtils.d(TAG, "创建配对申请结果为:" + createBondResult + " 配对码是否为空:" + (pairingCode == 0));
            // 发起配对失败
            if (!createBondResult) {
                // The state is set to DISCONNECTED first so that notifyFailureIfIdle, which only
                // reports in DISCONNECTED or SCANNING, sends error 1032.
                state = ConnectState.DISCONNECTED;
                notifyFailureIfIdle(1032);
            }
        }

        AnalyticsClient.getInstance().track(
                "001011001",
                new AnalyticsValue()
                        .put("connect_id", AnalyticsClient.getInstance().getConnectId())
                        .put("vehicle_id", peripheral == null ? "" : peripheral.getKey())
                        .put("time",
                                AnalyticsClient.getInstance().elapsedFind())
        );
    }

    /**
     * Ends a failed GATT attempt: removes the scan target, sends the error with the vehicle id,
     * and records a failure event. It does not call disconnect or cleanupBle.
     */
    private void onConnectError(QuaririaException e) {
        state = ConnectState.DISCONNECTED;

        BleScanner.getInstance().removeTarget(peripheral);

        StoneNotifier listener = connectListener;
        if (listener == null) {
            listener = new StoneNotifier();
        }

        listener.setVehicleId(peripheral == null ? "" : peripheral.getKey());

        listener = connectListener;
        if (listener == null) {
            listener = new StoneNotifier();
        }

        listener.onError(e.getErrorCode());

        AnalyticsClient.getInstance().trackResult(
                "001014004",
                new AnalyticsValue()
                        .put("vehicle_id", peripheral != null ? peripheral.getKey() : "")
                        .put("state", "0")
                        .put("error_code", e.getErrorCode())
                        .put("msg", e.getErrorMsg())
        );
    }

    /**
     * Frees the BLE resources, then asks the manager to disconnect only when it tracks the current
     * bleDevice. The state is not changed here.
     */
    public void disconnect() {
        LogUtils.d(TAG, "收到断开蓝牙请求");
        cleanupBle();
        if (BleConnectionManager.getInstance().isManaged(bleDevice)) {
            LogUtils.d(TAG, "调用BleManager断开连接设备");
            BleConnectionManager.getInstance().disconnect(bleDevice);
        }
    }

    /**
     * Stops RSSI reading, removes the scan target, resets the session tracker, and releases the
     * StoneEntity's BLE state for the current bleDevice. The entity is looked up by vehicle id, or
     * by "" when no target is set.
     */
    private void cleanupBle() {
        deviceCache.stopReadRssi();

        BleScanner.getInstance().removeTarget(peripheral);
        BleSessionTracker.getInstance().reset();

        // 释放BLE状态相关的信息
        StoneEntity entity = (StoneEntity) StoneEntityFactory.getInstance().get(peripheral == null ? "" : peripheral.getKey());
        entity.release(bleDevice);
    }

    /**
     * GATT层是否已连接成功
     */
    public boolean isConnected() {
        // True from onGattConnected (outside PAIR_FAILED) until handleGattDisconnect, or until a
        // new connect resets it.
        return gattConnected;
    }

    /**
     * 获取连接监听，未设置时返回一个新的监听
     */
    public StoneNotifier getConnectListener() {
        // The fallback notifier is not stored, so each call with no listener set returns a new
        // instance.
        return connectListener == null ? new StoneNotifier() : connectListener;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public VehicleBleCallback getCallback() {
        return callback;
    }

    /**
     * The connector's events go to this callback through a StoneNotifier.
     */
    public void setCallback(VehicleBleCallback callback) {
        this.callback = callback;
        // Replaces any listener set earlier through setConnectListener.
        setConnectListener(new StoneNotifier(callback));
    }

    /**
     * 设置连接监听
     *
     * @param connectListener 使用者相关监听
     */
    public void setConnectListener(StoneNotifier connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Errors that arrive while connecting, pairing or GATT-connected are dropped here. When
     * reported, disconnect runs before onError, and the state is left as it is.
     */
    private void notifyFailureIfIdle(int errorCode) {
        if (state == ConnectState.DISCONNECTED || state == ConnectState.SCANNING) {
            disconnect();

            StoneNotifier listener = connectListener;
            if (listener == null) {
                listener = new StoneNotifier();
            }

            listener.onError(errorCode);
        }
    }

    private void disconnectAndCallback(int errorCode) {
        LogUtils.e(this, "disconnect and then callback with code:" + errorCode
                + ", isAfterPairing:" + afterPairing
                + ", bleState:" + state
                + ", retryTime:" + retryTime);

        // PAIR_FAILED is set before the pending-task check, so a GATT connect that arrives later
        // does not start the bond check, even when a report is already pending.
        if (errorCode == 1032) {
            state = ConnectState.PAIR_FAILED;
        }

        // Only one report is scheduled at a time; a second failure while one is pending only
        // updates the state above.
        if (callbackTask != null) {
            return;
        }
        // The link is released at once; the error is sent when the ConnectTask finishes.
        disconnect();

        callbackTask = new ConnectTask();
        callbackTask.setCallback(new ConnectTask.Callback() {
            @Override
            public void onFinish() {
                // DISCONNECTED is set only here, so until the task finishes the state stays
                // PAIR_FAILED or whatever it was.
                state = ConnectState.DISCONNECTED;
                getConnectListener().setVehicleId(getVehicleId());
                getConnectListener().onError(errorCode);
                // Cleared so the next failure can schedule its own report.
                callbackTask = null;
            }
        });

        callbackTask.start();
    }

    /**
     * 打开Notify
     */
    private void enableNotify() {
        // Removes the scan target before opening notifications. The result of opening them arrives
        // in notifyCallback.
        BleScanner.getInstance().removeTarget(peripheral);
        LogUtils.d(TAG, "蓝牙连接成功，准备打开通知");
        ((StoneEntity) StoneEntityFactory.getInstance()
                .get(peripheral == null ? "" : peripheral.getKey()))
                .connect(bleDevice,
                        peripheral == null ? "" : peripheral.getKey(),
                        notifyCallback);
    }

    /**
     * 取消等待中的断开回调任务
     */
    public void cancelCallbackTask() {
        // Cancels the task but leaves the field set; it is set back to null only in onFinish.
        if (callbackTask != null) {
            callbackTask.cancel();
        }
    }

    /**
     * Returns the same "" fallback used inline elsewhere when no target has been set.
     */
    private String getVehicleId() {
        if (peripheral == null) {
            return "";
        }

        return peripheral.getKey();
    }

    /**
     * Connection phases that gate the callbacks above. The labels are used in log text, for
     * example in startScan.
     */
    public enum ConnectState {
        DISCONNECTED("disconnected"),
        SCANNING("scanning"),
        CONNECTING("connecting"),
        PAIRING("pairing"),
        PAIR_FAILED("pair_failed"),
        GATT_CONNECTED("gatt_connected");

        private String label;

        ConnectState(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
