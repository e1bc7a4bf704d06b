package com.quariria.key;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.key.business.BluetoothBondClearer;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.KeyLogTag;
import com.quariria.key.business.MobileRenewBusiness;
import com.quariria.key.business.SecureKeyBusiness;
import com.quariria.key.business.ShareKeyBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.activator.ActivatorRegistry;
import com.quariria.key.business.activator.VehicleActivator;
import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.key.business.bean.QuaririaVehicleCommand;
import com.quariria.key.business.bean.QuaririaVehicleCustomData;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.single.SingleCalibrator;
import com.quariria.key.business.calibrate.multi.MultiCalibrator;
import com.quariria.key.business.command.CustomDataSender;
import com.quariria.key.business.command.VehicleCommandSender;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.business.key.LocalKeyBusiness;
import com.quariria.key.business.key.SharedKeyOperation;
import com.quariria.key.business.personalization.PersonalizationManager;
import com.quariria.key.business.init.QuaririaConfigBusiness;
import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.callback.QuaririaCalibrateLogCallback;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaGetProfilesCallback;
import com.quariria.key.callback.QuaririaKeyEnabledStateCallback;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.callback.QuaririaVehicleLogCallback;
import com.quariria.key.components.implementation.http.RequestHelper;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.QuaririaVersionInfo;
import com.quariria.key.config.SDKConfigBusiness;
import com.quariria.key.config.ble.BlePeripheralProperty;
import com.quariria.key.config.log.QuaririaLogListener;
import com.quariria.key.config.vehicleinfo.VehicleInfoRegulation;
import com.quariria.key.plugin.vehicle.CustomVehicleStatusInfoTransfer;
import com.quariria.key.debug.CalibrateDebugBusiness;
import com.quariria.key.innercustom.InnerDebugBusiness;
import com.quariria.key.runtime.CalibrateLogManager;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.listener.VehicleCommandListener;
import com.quariria.key.listener.VehicleCommandSendListener;
import com.quariria.key.listener.VehicleConnectListener;
import com.quariria.key.listener.VehicleCustomDataListener;
import com.quariria.key.listener.VehicleStatusDataListener;
import com.quariria.key.proxy.QuaririaSDKNetworkProxy;
import com.quariria.key.sdk.QuaririaSDKVersion;
import com.quariria.key.sdk.SDKDynamicConfiguration;
import com.quariria.key.sdk.SDKInfo;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.tools.DKString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry for client to access module features.
 * Be sure to carefully read javadoc always on for each API functions.
 */

public class QuaririaSecureKeyManager {

    /**
     * Use {@link #connectVehicle(QuaririaVehicleProperty)} instead.
     */
    @Deprecated
    public static synchronized void connectVehicle(String vin) {
        ((VehicleConnector) ConnectionManager.getInstance().get(vin)).connectVehicle(new QuaririaVehicleProperty().setVin(vin));
    }

    /**
     * connect to vehicle.
     *
     * @param bleId the ble id broadcasted by vehicle
     * @param vin   the vin of vehicle
     */
    @Deprecated
    public synchronized static void connectVehicle(String bleId, String vin) {
        ((VehicleConnector) ConnectionManager.getInstance().get(vin)).connectVehicle(new QuaririaVehicleProperty().setBleId(bleId).setVin(vin));
    }

    /**
     * connect to vehicle.
     *
     * @param vehicleProperty vehicle property, include vin
     */
    public synchronized static void connectVehicle(QuaririaVehicleProperty vehicleProperty) {
        ((VehicleConnector) ConnectionManager.getInstance().get(vehicleProperty.getVin())).connectVehicle(vehicleProperty);
    }

    /**
     * connect to vehicle automatic.
     *
     * @param vehicleProperty vehicle property, include vin
     */
    public synchronized static void connectVehicleAutomatic(QuaririaVehicleProperty vehicleProperty) {
        // A null property or an empty vin stops here, before any connector is looked up. The
        // caller gets no callback, only the error log. Every other public method except
        // setVehicleCommandListener is static synchronized on this class, so calls from different
        // threads run one at a time.
        if (vehicleProperty == null || TextUtils.isEmpty(vehicleProperty.getVin())) {
            LogUtils.e("VehicleConnectBusiness", "vehicleProperty is invalid");
            return;
        }
        ((VehicleConnector) ConnectionManager.getInstance().get(vehicleProperty.getVin())).connectVehicle(vehicleProperty);
    }

    /**
     * manual disconnect vehicle by vin.
     *
     * @param vin the vin of vehicle
     * @return the internal status
     */
    public synchronized static int disconnectVehicle(@NonNull String vin) {
        // Connectors are looked up per vin in ConnectionManager and cast to VehicleConnector.
        VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
        // The vin goes through DKString.captchaString before it reaches the log.
        LogUtils.d(VehicleConnector.class, "app调用了主动断开车辆", DKString.captchaString(vin));
        // Always returns 0 below, whatever the connector does. The return value carries no outcome
        // of the disconnect.
        connector.disconnectVehicle(vin);
        return 0;
    }

    /**
     * check the connected status of the vehicle by vin.
     *
     * @param vin the vin of vehicle
     * @return the internal status
     */
    public synchronized static int getVehicleConnectionStatus(@NonNull String vin) {
        // The int returned is the connector's connection state for this vin, passed through
        // unchanged.
        VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
        return connector.checkConnectState(vin);
    }

    /**
     * used to query or get authorized status of current mobile.
     *
     * @param context the context. it can be activity context or application context.
     * @return the internal status
     */
    public synchronized static int getInitializationStatus(@NonNull Context context) {
        // This overload uses the static getAuthStatus with a context. The no-argument
        // getInitializationStatus reads the InitBusiness instance instead.
        return InitBusiness.getAuthStatus(context);
    }

    /**
     * obtain the sdk version information
     *
     * @param context the context. it can be activity context or application context.
     */
    @Deprecated
    public synchronized static QuaririaSDKVersion getVersion(@NonNull Context context) {
        return SDKInfo.getSDKVersion(context);
    }

    /**
     * obtain the sdk version information
     *
     * @return the version information class
     * @see QuaririaVersionInfo
     */
    public synchronized static QuaririaVersionInfo getVersionInfo() {
        // check() runs on every call before the shared instance is returned, so each caller gets
        // the same object after it has been checked.
        QuaririaVersionInfo.getInstance().check();
        return QuaririaVersionInfo.getInstance();
    }

    /**
     * init sdk.
     * the init result will callback by callback.
     *
     * @param context       the context
     * @param configuration init configuration
     * @param callback      the result callback
     * @see QuaririaInitConfiguration
     */
    public synchronized static void initSecureKey(@NonNull Context context,
                                                  @NonNull QuaririaInitConfiguration configuration, @NonNull QuaririaCallback callback) {
        // Initialisation goes through init, and the result is delivered to the callback, not
        // returned.
        InitBusiness.getInstance().init(context, configuration, callback);
    }

    /**
     * query vehicle secure keys owned by current mobile.
     *
     * @param vinArg    the car vehicle identification numbers of the keys to be queried
     * @param pageNum   the page num
     * @param pageSize  the number on one page
     * @param carStatus the car status
     * @param callback  the result callback, use to receive up to date vehicle secure keys.
     * @see QuaririaSecureKey
     */
    public synchronized static void getOwnedSecureKeys(@Nullable List<String> vinArg,
                                                       int pageNum, int pageSize, int carStatus, @NonNull final QuaririaKeysCallback callback) {
        // Filter overload: the vin list may be null, and paging and car status are passed through
        // as plain values.
        SecureKeyBusiness.queryOwnedKeysWithFilter(vinArg, pageNum, pageSize, carStatus, callback);
    }

    /**
     * query vehicle secure keys owned by current mobile. with page parameters.
     *
     * @param arg      method args.
     * @param callback the result callback, use to receive up to date vehicle secure keys.
     * @see QuaririaSecureKey
     */
    public synchronized static void getOwnedSecureKeys(@NonNull HashMap<String, Object> arg, @NonNull final QuaririaKeysCallback callback) {
        // Map overload: keys and values in arg are passed through unchanged to the query.
        SecureKeyBusiness.queryOwnedKeys(arg, callback);
    }

    /**
     * query vehicle secure keys shared to other mobiles. with page parameters.
     *
     * @param vinArg    the car vehicle identification numbers of the keys to be queried
     * @param pageNum   the page num
     * @param pageSize  the number on one page
     * @param carStatus the car status
     * @param callback  the result callback, use to receive up to date vehicle secure keys.
     * @see QuaririaSecureKey
     */
    public synchronized static void getSharedSecureKeys(@Nullable List<String> vinArg, int pageNum,
                                                        int pageSize, int carStatus, @NonNull final QuaririaKeysCallback callback) {
        // Filter overload for keys shared out: the vin list may be null, and paging and car status
        // are passed through.
        SecureKeyBusiness.querySharedKeysWithFilter(vinArg, pageNum, pageSize, carStatus, callback);
    }

    /**
     * query vehicle secure keys shared to other mobiles. with page parameters.
     *
     * @param arg      method args.
     * @param callback the result callback, use to receive up to date vehicle secure keys.
     */
    public synchronized static void getSharedSecureKeys(@NonNull HashMap<String, Object> arg, @NonNull final QuaririaKeysCallback callback) {
        // Map overload for keys shared out: arg is passed through unchanged.
        SecureKeyBusiness.querySharedKeys(arg, callback);
    }

    /**
     * share secure key to other mobile.
     * the result will be callback by callback.
     *
     * @param args     method args.
     * @param callback the result callback, use to tell user the result and info code.
     * @see com.quariria.key.business.bean.QuaririaSharedSecureKey
     */
    public synchronized static void shareSecureKey(@NonNull QuaririaSharedSecureKey args, @NonNull final QuaririaCallback callback) {
        // The whole share request travels in one QuaririaSharedSecureKey object; the result comes
        // back through the callback.
        ShareKeyBusiness.shareKey(args, callback);
    }

    /**
     * revoke shared secure key.
     * the result will be callback by callback.
     *
     * @param keyId    the id of the shared key
     * @param vin      the vehicle identification number
     * @param callback the result callback, use to receive result
     */
    public synchronized static void revokeSharedSecureKey(@NonNull String keyId, @NonNull String vin, @NonNull final QuaririaCallback callback) {
        // Both keyId and vin are needed to identify the shared key to revoke.
        ShareKeyBusiness.revokeSharedKey(keyId, vin, callback);
    }

    /**
     * renew mobile
     * the result will be callback by callback.
     *
     * @param vin      the vehicle identification number
     * @param mobile   the mobile is to be updated
     * @param callback the result callback, use to receive result
     */
    public synchronized static void renewMobile(@NonNull String vin, @Nullable String mobile, @NonNull final QuaririaCallback callback) {
        // The argument order flips here: this API takes (vin, mobile), but renewMobile below takes
        // (mobile, vin). Keep the swap if either signature changes.
        MobileRenewBusiness.getInstance().renewMobile(mobile, vin, callback);
    }

    /**
     * reset ble.
     * the result will be callback by callback.
     *
     * @param context  the context, it can be Activity context or Application context
     * @param vin      the vehicle identification number
     * @param callback the result callback, use to receive result
     */
    public synchronized static void resetBle(@NonNull Context context, String vin, QuaririaCallback callback) {
        // vin and callback carry no @NonNull here, unlike most callback APIs in this class.
        BluetoothBondClearer.getInstance().clearBond(context, vin, callback);
    }

    /**
     * reset secure data.
     */
    public synchronized static void resetSecureData() {
        // Runs without a callback; the call returns once CsrManager returns.
        CsrManager.getInstance().resetSecureData();
    }

    /**
     * freeze or thaw shared secure key.
     *
     * @param vin      the vehicle identification number
     * @param argsMap  freeze or thaw operation
     * @param callback the result callback, use to receive frozen or thawed results
     */
    public synchronized static void updateShareKeyFreezeState(@NonNull String vin, SharedKeyOperation argsMap, @NonNull final QuaririaCallback callback) {
        // The SharedKeyOperation decides whether the shared key is frozen or thawed.
        SecureKeyBusiness.freezeOrThawSharedKey(vin, argsMap, callback);
    }

    /**
     * get secure key is enabled to use.
     *
     * @param vin              the vin of vehicle
     * @param keyEnabledStateCallback return the result is true or false whether the key is enabled or not by callback.
     */
    public synchronized static void getSecureKeyEnabledState(@NonNull final String vin, @NonNull final QuaririaKeyEnabledStateCallback keyEnabledStateCallback) {
        ((VehicleActivator) ActivatorRegistry.getInstance().get(vin)).queryKeyEnabledState(vin, keyEnabledStateCallback);
    }

    /**
     * enable the secure key to use.
     *
     * @param vin   the vin of vehicle
     * @param carId the carId of vehicle
     */
    @Deprecated
    public synchronized static void enableSecureKey(@NonNull String vin, @Nullable String carId, @NonNull QuaririaCallback callback) {
        ((VehicleActivator) ActivatorRegistry.getInstance().get(vin)).activateByIds("", vin, carId, callback);
    }

    /**
     * enable the secure key to use.
     *
     * @param bleId the bleId of vehicle
     * @param vin   the vin of vehicle
     * @param carId the carId of vehicle
     */
    @Deprecated
    public synchronized static void enableSecureKey(@NonNull String bleId, @NonNull String vin, @Nullable String carId, @NonNull QuaririaCallback callback) {
        ((VehicleActivator) ActivatorRegistry.getInstance().get(vin)).activateByIds(bleId, vin, carId, callback);
    }

    /**
     * enable the ordinary key to use.
     *
     * @param vehicleProperty params of vehicle
     * @param callback        the result callback.
     * @return the internal status
     */
    public synchronized static int enableSecureKey(@NonNull QuaririaVehicleProperty vehicleProperty, @NonNull final QuaririaCallback callback) {
        // Returns the activator's own status code. The activation result also arrives through the
        // callback.
        return ((VehicleActivator) ActivatorRegistry.getInstance().get(vehicleProperty.getVin())).activate(vehicleProperty, callback);
    }

    /**
     * disable the secure key.
     *
     * @param vin      the vin of vehicle
     * @param callback the result callback.
     */
    public synchronized static void disableSecureKey(@NonNull String vin, @NonNull QuaririaCallback callback) {
        // Disabling goes through the KeyLogTag instance, while deleteSecureKey uses the static
        // KeyLogTag.deleteLocalKey.
        KeyLogTag.getInstance().disableKey(vin, callback);
    }

    /**
     * download shared secure key.
     *
     * @param vin   the vehicle identification number
     * @param bleId the ble id broadcasted by vehicle
     */
    @Deprecated
    public synchronized static void downloadSharedSecureKey(@NonNull String vin, String bleId, @NonNull final QuaririaCallback callback) {
        // Deprecated path that fixes keyType to 1 and passes no download option.
        SecureKeyBusiness.downloadKey(vin, bleId, 1, null, callback);
    }

    /**
     * download shared secure key.
     *
     * @param secureKey the vehicle identification number
     */
    @Deprecated
    public synchronized static void downloadSharedSecureKey(@NonNull String secureKey, @NonNull final QuaririaCallback callback) {
        // This overload fixes bleId to "0000", keyType to 1 and option to null. Its single string
        // goes into the vin slot of downloadKey.
        SecureKeyBusiness.downloadKey(secureKey, "0000", 1, null, callback);
    }

    /**
     * download shared secure key.
     *
     * @param vin      the vehicle identification number
     * @param keyType  the key type
     * @param option   extra download option
     * @param callback the result callback
     */
    public synchronized static void downloadSharedSecureKey(@NonNull String vin, int keyType, CertificateInfo option, @NonNull final QuaririaCallback callback) {
        // Same "0000" bleId as the one-string overload, but keyType and option come from the
        // caller.
        SecureKeyBusiness.downloadKey(vin, "0000", keyType, option, callback);
    }

    /**
     * query the locally stored secure key.
     *
     * @param vin the vehicle identification number
     */
    public synchronized static QuaririaSecureKey queryLocalKey(@NonNull String vin) {
        // Reads only the local store for this vin; no network request is made here.
        return LocalKeyBusiness.queryLocalKey(vin);
    }

    /**
     * delete Secure Key local
     */
    public synchronized static int deleteSecureKey(@NonNull Context context, @NonNull String userId, @NonNull String mobilePhone) {
        // Returns the status code from the local delete for this user and phone number.
        return KeyLogTag.deleteLocalKey(context, userId, mobilePhone);
    }

    /**
     * set vehicle command listener.
     */
    public static void setVehicleCommandListener(VehicleCommandListener listener) {
        // This is the only setter without synchronized, so it does not wait on the class lock held
        // by other calls.
        VehicleCommandSender.getInstance().setCommandListener(listener);
    }

    /**
     * send command to vehicle.
     */
    public synchronized static void sendVehicleCommand(@NonNull QuaririaVehicleCommand command) {
        // Passes a null send listener, so this overload gives the caller no per-command result.
        VehicleCommandSender.getInstance().sendCommand(command, null);
    }

    /**
     * send command to vehicle.
     */
    public synchronized static void sendVehicleCommand(@NonNull QuaririaVehicleCommand command, @NonNull VehicleCommandSendListener listener) {
        // Same path as the one-argument overload, but the listener receives the send result.
        VehicleCommandSender.getInstance().sendCommand(command, listener);
    }

    /**
     * send unreliable data to vehicle.
     */
    public synchronized static int sendUnreliableData(@NonNull String vin, @NonNull byte[] bytes) {
        // Returns the sender's status code directly.
        return VehicleCommandSender.getInstance().sendUdpData(vin, bytes);
    }

    /**
     * send unreliable data to vehicle.
     */
    public synchronized static int sendUnreliableData(@NonNull String vin, @NonNull byte[] bytes, QuaririaCallback listener) {
        // Unlike the two-argument overload, this returns a fixed 0. The send outcome reaches the
        // caller only through the listener.
        VehicleCommandSender.getInstance().sendUdpDataWithCallback(vin, bytes, listener);
        return 0;
    }

    /**
     * register vehicle connection listener.
     */
    public synchronized static void setVehicleConnectListener(@NonNull VehicleConnectListener connectListener) {
        // A single global delegate holds the connect listener.
        ConnectGlobalDelegate.getInstance().setVehicleConnectListener(connectListener);
    }

    /**
     * set network data proxy for SDK.
     */
    public synchronized static void registerNetworkDataProxy(@NonNull QuaririaSDKNetworkProxy networkProxy) {
        // The proxy is set statically on RequestHelper and affects all later requests.
        RequestHelper.setProxy(networkProxy);
    }

    /**
     * reload support file.
     */
    public synchronized static int reloadSupportFileWithPath(String filePath) {
        // Returns the loader's status code for the file at filePath.
        return SDKConfigBusiness.loadSupportFile(filePath);
    }

    /**
     * reload support file.
     */
    public synchronized static int reloadSupportFileWithJson(String json) {
        // Same as the path variant, but the content is given as a JSON string.
        return SDKConfigBusiness.loadSupportJson(json);
    }

    /**
     * logout current user.
     */
    public synchronized static void logout() {
        // Connections are released first, then the init state is reset. After this, the SDK
        // presumably has to be initialised again before key or connection calls are used.
        ConnectionManager.getInstance().releaseAll();
        InitBusiness.getInstance().resetInitState();
    }

    /**
     * push external vehicle status data.
     */
    public synchronized static void pushExternalVehicleStatusData(String vin, byte[] data, VehicleStatusDataListener listener) {
        // Conversion runs only when a listener is given, so a null listener makes the whole call a
        // no-op. The vin parameter is not used here. The data is decoded by the status transfer plugin.
        if(listener != null) {
            listener.onSuccess(new CustomVehicleStatusInfoTransfer().onTransfer(data));
        }
    }

    /**
     * reserved, does nothing.
     */
    public synchronized static void sendBleCalibrationData(@NonNull String vin, @NonNull byte[] data, @NonNull QuaririaCallback callback) {

    }

    /**
     * enable log.
     */
    public synchronized static void enableLog(boolean enable) {
        // Switches log printing on or off for LogUtils as a whole.
        LogUtils.setLogPrintEnable(enable);
    }

    /**
     * set log listener. For users to process logs in their own ways.
     */
    public synchronized static void setLogListener(QuaririaLogListener logListener) {
        // LogUtils forwards logs to this listener as its proxy.
        LogUtils.setLogProxy(logListener);
    }

    /**
     * enable support handshake protocol
     */
    public synchronized static void enableHandshakeProtocol(boolean enable) {
        // Stored in QuaririaSdkConfig and read later by connection code.
        QuaririaSdkConfig.setEnableHandshakeProtocol(enable);
    }

    /**
     * set handshake wait time
     */
    public synchronized static void setHandshakeProtocolTimeOut(int timeOut) {
        // The timeout goes unchanged into QuaririaSdkConfig; its unit is set there.
        QuaririaSdkConfig.setHandshakeProtocolTimeOut(timeOut);
    }

    /**
     * set Bluetooth low energy gatt protocol version.
     */
    public synchronized static int setGattVersion(int argus) {
        // Returns the config's status code for the requested version.
        return QuaririaSdkConfig.setGattVersion(argus);
    }

    /**
     * supports direct connections
     */
    public static synchronized void supportDirectConnect(boolean enable) {
        // Stored in QuaririaSdkConfig as a global flag.
        QuaririaSdkConfig.setSupportDirectConnect(enable);
    }

    /**
     * support auto scan vehicle in connect vehicle.
     */
    public static synchronized void supportAutoPair(boolean enable) {
        // Stored in QuaririaSdkConfig as a global flag.
        QuaririaSdkConfig.setSupportAutoPair(enable);
    }

    /**
     * support auto connect vehicle in connect vehicle.
     */
    public static synchronized void supportInfiniteConnectVehicle(boolean enable) {
        // Stored as the infinite-connect flag in QuaririaSdkConfig.
        QuaririaSdkConfig.setInfiniteConnectVehicle(enable);
    }

    /**
     * set BLE peripheral property
     */
    public static synchronized int setBlePeripheralProperty(@NonNull BlePeripheralProperty rol) {
        // Returns the status code from QuaririaConfigBusiness.
        return QuaririaConfigBusiness.setBlePeripheralProperty(rol);
    }

    /**
     * send custom data command
     *
     * @param customData custom data command info
     * @param listener   custom data para listener
     */
    public static synchronized void sendCustomData(@NonNull QuaririaVehicleCustomData customData, @NonNull final VehicleCustomDataListener listener) {
        // A new CustomDataSender is built on every call, so no sender state carries over between
        // sends.
        new CustomDataSender().sendCustomData(customData, listener);
    }

    /**
     * enable profile setting function
     */
    public static synchronized int enableProfileSetting(boolean enable) {
        // Returns the status code from QuaririaConfigBusiness.
        return QuaririaConfigBusiness.enableProfileSetting(enable);
    }

    /**
     * query profile list, the result will be a callback
     */
    public synchronized static void queryProfiles(@NonNull String vin, @NonNull QuaririaGetProfilesCallback callback) {
        // The profile list arrives through the callback.
        PersonalizationManager.getInstance().getPersonalizedSettings(vin, callback);
    }

    /**
     * set profiles, this will callback to result
     */
    public synchronized static void setProfile(@NonNull String vin, @NonNull Map<Integer, Boolean> profiles, @NonNull QuaririaCallback callback) {
        // The map keys are profile ids and the values their on/off state; the result comes back
        // through the callback.
        PersonalizationManager.getInstance().updatePersonalizedSettings(vin, profiles, callback);
    }

    /**
     * set rtc calibrate type
     */
    public static synchronized int setRtcCalibrationType(int type) {
        // Returns the status code from QuaririaConfigBusiness.
        return QuaririaConfigBusiness.setRtcCalibrateType(type);
    }

    /**
     * enable vehicle status
     */
    public static synchronized int enableVehicleStatus(boolean enable) {
        // Always returns 0 below; the flag is stored in SDKDynamicConfiguration.
        SDKDynamicConfiguration.setEnableVehicleStatus(enable);
        return 0;
    }

    /**
     * enable reading ble device
     */
    public static synchronized int enableReadBleDevice(boolean enable) {
        // Always returns 0 below; the flag is stored in SDKDynamicConfiguration.
        SDKDynamicConfiguration.setEnableReadBleDevice(enable);
        return 0;
    }

    /**
     * @param appToken app user token
     */
    public synchronized static void updateAppToken(String appToken) {
        // The app token is saved as the session string in InitBusiness.
        InitBusiness.getInstance().saveSessionString(appToken);
    }

    /**
     * set share key offline usage time
     */
    public static synchronized int setShareKeyOfflineUsageTime(int mins) {
        // mins is passed through as given; the return value is the config's status code.
        return QuaririaConfigBusiness.setShareKeyOfflineUsageTime(mins);
    }

    /**
     * set debug log callback
     * @param callback that called when some debug log generated
     */
    public static synchronized int setVehicleDebugCallback(@NonNull QuaririaVehicleLogCallback callback) {
        // Returns the status code from InnerDebugBusiness.
        return InnerDebugBusiness.getInstance().setLogCallback(callback);
    }

    /**
     * enable set debug logs of vehicle
     * @param enable false to disable log
     * @param logLevel log level
     * @param callback result callback
     */
    public static synchronized void enableBleDebug(final String vin, boolean enable, int logLevel, final QuaririaCallback callback) {
        // Sends the on/off switch and log level for this vin; the result comes back through the
        // callback.
        InnerDebugBusiness.getInstance().sendDebugLogSwitch(vin, enable, logLevel, callback);
    }

    /**
     * enable calibrate debug
     */
    public static synchronized void enableCalibrateDebug(final String vin, boolean enable, final QuaririaCallback callback) {
        // The result of the switch comes back through the callback.
        CalibrateDebugBusiness.getInstance().switchCalibrateDebug(vin, enable, callback);
    }

    /**
     * set calibrate log callback
     * @param callback that called when some calibrate log generated
     */
    public static synchronized int setCalibrateLogCallback(@NonNull QuaririaCalibrateLogCallback callback) {
        // Returns the status code from CalibrateLogManager.
        return CalibrateLogManager.getInstance().setCalibrateLogCallback(callback);
    }

    /**
     * set compat secure storage.
     */

    public static synchronized void setCompatSecureStorage(boolean supportOld) {
        // supportOld is stored as the SDK flag on the InitBusiness instance.
        InitBusiness.getInstance().setSdkFlag(supportOld);
    }

    /**
     * set vehicle activation type
     */
    public static synchronized int setVehicleActivationType(int activationType) {
        // Returns the status code from QuaririaConfigBusiness.
        return QuaririaConfigBusiness.setVehicleActivationType(activationType);
    }

    /**
     * get initialization status
     */
    public static synchronized int getInitializationStatus() {
        // This reads the state held by the InitBusiness instance; no context is needed.
        return InitBusiness.getInstance().getInitStatus();
    }

    /**
     * single ble calibration
     */
    public static synchronized void calibrateWithSingleBle(@NonNull String bleId, int calibrateMode, @NonNull QuaririaCallback callback) {
        // Single-BLE calibration takes a mode; the multi-BLE path below does not.
        SingleCalibrator.getInstance().startCalibrate(bleId, calibrateMode, callback);
    }

    /**
     * multiple ble calibration
     */
    public static synchronized void calibrateWithMultipleBle(@NonNull String bleId, @NonNull QuaririaCallback callback) {
        // The result of the calibration comes back through the callback.
        MultiCalibrator.getInstance().startCalibrate(bleId, callback);
    }
}
