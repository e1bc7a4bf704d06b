/*
 * Runs one BLE information exchange with the vehicle identified by a VIN and reports success or
 * failure to a ResultListener on the main thread. exchangeInfo stores the listener and VIN and
 * sends a BleInformationRequest through the writer registered for that VIN. Write failures,
 * response failures and replies all end in checkConfig, except the 0x29 failure, which reports
 * error 4017 directly. handleResponse caches the vehicle's version data and fills SDK config
 * values still at 0 from the vehicle's attributes. checkConfig then validates those config values
 * and fires resultCallback, whose ExchangeCallback posts an ExchangeResult to the listener.
 */
package com.quariria.key.business.versioninfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleInformationResponse;
import com.quariria.key.ble.bean.send.BleInformationRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.versioninfo.result.ExchangeResult;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.QuaririaVehicleFeatureVersion;
import com.quariria.key.config.QuaririaVersionInfo;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.MainHandler;

public final class VersionExchange {

    /**
     * Set by exchangeInfo before the request is sent. handleResponse reads it later as the cache
     * key for feature versions and calibration data, so it must not change while an exchange is
     * pending.
     */
    private String vin;

    /**
     * 设备类型
     */
    private int deviceType = -1;

    /**
     * Stays 0 unless a valid response carries the lite-auth sync flag; only handleResponse writes
     * it.
     */
    private int vehicleAuthType = 0;

    /**
     * Hex text of the bytes passed to the most recent onWriteSuccess, so each successful write
     * replaces the previous value.
     */
    private String data = "";

    private String extraInfo = "";

    /**
     * 信息交换结果监听器
     */
    public interface ResultListener {
        /**
         * 交换结果回调，该回调方法发生在主线程中
         *
         * @param result 信息交换结果
         */
        void onResult(@NonNull ExchangeResult result);
    }

    /**
     * Single funnel for both outcomes. Both checkConfig and the 0x29 failure path report through
     * this field rather than calling the listener directly.
     */
    private QuaririaCallback resultCallback = new ExchangeCallback(this);

    /**
     * Null until exchangeInfo runs. It is replaced on every call, so results of an earlier pending
     * exchange reach whichever listener was set last.
     */
    private ResultListener listener;

    /**
     * Holds an explicit owner reference and turns the SDK callback into a listener call posted to
     * the main thread via MainHandler.
     */
    private static final class ExchangeCallback implements QuaririaCallback {
        private final VersionExchange owner;

        ExchangeCallback(VersionExchange owner) {
            this.owner = owner;
        }

        @Override
        public void onError(final QuaririaException e) {
            // The null check runs on the calling thread before posting; notifyResult reads the
            // listener field again later on the main thread.
            if (owner.listener == null) {
                return;
            }
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    owner.notifyResult(false, e);
                }
            });
        }

        @Override
        public void onSuccess() {
            if (owner.listener == null) {
                return;
            }
            // A success result still carries an exception object, with code 0, so receivers of
            // either outcome get a non-null exception.
            final QuaririaException e = new QuaririaException(0);
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    owner.notifyResult(true, e);
                }
            });
        }
    }

    /**
     * Expects ServerFactory to hold a BleAuthWriter registered under vin, since the lookup result
     * is cast to that type before use. The BleDevice argument is handed straight to sendRequest.
     */
    public final void exchangeInfo(String vin, final BleDevice connectAuthCallback,
        @NonNull final ResultListener listener) {
        this.listener = listener;
        this.vin = vin;
        LogUtils.v("ExchangeInfoBusiness", "开始信息交换");
        BleInformationRequest request = new BleInformationRequest();
        request.setTimeOut(QuaririaSdkConfig.getHandshakeProtocolTimeOut());
        BleAuthWriter bleWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        // The write callback covers sending the request and the response listener covers the
        // vehicle's reply. A write failure is handled without any reply arriving.
        bleWriter.sendRequest(connectAuthCallback, request, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleWriteError bleWriteError) {
                LogUtils.i(this, "信息交换写数据失败，失败原因为：" + bleWriteError.toString());
                // 100: 写数据超时
                if (bleWriteError.getErrorCode() == 100) {
                    LogUtils.i(this, "信息交换时因为超时导致写数据失败");
                }
                // Even when the write fails, the outcome depends only on the SDK config. If the
                // app configured all four types, the exchange still reports success.
                finishWithConfigCheck();
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // If the request goes out in several chunks (current of total), only the last
                // chunk's hex survives here.
                data = ByteTools.hexBytes2String(justWrite);
                LogUtils.i(this, "信息交换写数据成功，数据为：" + data);
            }
        }, new BleResponseListener() {
            @Override
            public void onFail(BleFailure failure) {
                LogUtils.i(this, "信息交换失败，失败原因为：" + failure.toString());
                // Error data is expected to be a Byte when present. Error byte 0x29 reports error
                // 4017 and returns early, so checkConfig does not run and the GATT version is not
                // defaulted on this path.
                if (failure.getErrorData() != null && ((Byte) failure.getErrorData()).byteValue() == 0x29) {
                    LogUtils.i(this, "信息交换失败，失败原因为：重复mtu导致连接失败");
                    QuaririaException e = new QuaririaException(4017);
                    resultCallback.onError(e);
                    return;
                }
                // Any other response failure is handled the same way as a write failure.
                finishWithConfigCheck();
            }

            @Override
            public void onReceive(Object o, BleWholeProtocol wholeProtocol) {
                BleInformationResponse response = (BleInformationResponse) o;
                final String hexLite = ByteTools.hexBytes2String(response.getVehicleHello());
                // The response object is cast to BleInformationResponse, the reply type paired
                // with BleInformationRequest.
                handleResponse(response);
            }

        });
    }

    /**
     * When the response's result is not valid, nothing is cached or synced and control goes
     * straight to checkConfig.
     */
    private void handleResponse(BleInformationResponse response) {
        if (response.isResultValid()) {
            //结果正常，处理信息不同步以及接入方未配置的配置项

            QuaririaVehicleFeatureVersion.Builder builder = new QuaririaVehicleFeatureVersion.Builder();

            //车端认证类型
            if (response.isSyncLiteAuth()) {
                vehicleAuthType = response.getVehicleAuthType();
                LogUtils.i(this, "车端认证类型为：" + vehicleAuthType);
            } else {
                LogUtils.i(this, "车端认证类型未同步");
            }

            //安全套件版本
            if (response.isSyncSecurityKit()) {
                LogUtils.i(this, "安全套件版本：" + response.getSecurityKit());

            } else {
                LogUtils.i(this, "安全套件版本未同步");
            }

            //通讯协议版本
            if (response.isSyncCommunicationVersion()) {
                LogUtils.i(this,
                        "通讯协议版本：" + "主版本" + response.getCommunicationMainVersion() + "," + "次版本" + response
                                .getCommunicationMinorVersion());
            } else {
                LogUtils.i(this, "通讯协议版本未同步");
            }

            //蓝牙软件版本
            if (response.isSyncBleSoftwareVersion()) {
                // Versions are formatted as "main.minor", e.g. main 2 and minor 5 give "2.5". The
                // builder receives four versions: BLE software, secure chip, location algorithm
                // and module hardware. The remaining versions are only logged.
                builder.setBleSoftwareVersion(new StringBuilder()
                        .append(response.getBleSoftwareMainVersion())
                        .append(".")
                        .append(response.getBleSoftwareMinorVersion())
                        .toString());
                LogUtils.i(this,
                        "蓝牙软件版本：" + "主版本" + response.getBleSoftwareMainVersion() + "," + "次版本" + response.getBleSoftwareMinorVersion());
            } else {
                LogUtils.i(this, "蓝牙软件版本未同步");
            }

            //蓝牙硬件版本
            if (response.isSyncBleFirmwareVersion()) {
                LogUtils.i(this,
                        "蓝牙硬件版本：" + "主版本" + response.getBleHardwareMainVersion() + "," + "次版本" + response.getBleHardwareMinorVersion());
            } else {
                LogUtils.i(this, "蓝牙硬件版本未同步");
            }

            //蓝牙协议栈版本
            if (response.isSyncBleProtocolVersion()) {
                LogUtils.i(this,
                        "蓝牙协议栈版本：" + "主版本" + response.getBleProtocolMainVersion() + "," + "次版本" + response.getBleProtocolMinorVersion());
            } else {
                LogUtils.i(this, "蓝牙协议栈版本未同步");
            }

            //安全组件版本
            if (response.isSyncSecurityComponentVersion()) {
                LogUtils.i(this,
                        "安全组件版本：" + "主版本" + response.getSecurityComponentMainVersion() + "," + "次版本" + response
                                .getSecurityComponentMinorVersion());
            } else {
                LogUtils.i(this, "安全组件版本未同步");
            }

            //安全芯片版本
            if (response.isSyncSecurityChipVersion()) {
                builder.setSecureChipVersion(new StringBuilder()
                        .append(response.getSecurityChipMainVersion())
                        .append(".")
                        .append(response.getSecurityChipMinorVersion())
                        .toString());
                LogUtils.i(this,
                        "安全芯片版本：" + "主版本" + response.getSecurityChipMainVersion() + "," + "次版本" + response.getSecurityChipMinorVersion());
            } else {
                LogUtils.i(this, "安全芯片版本未同步");
            }

            //定位算法版本
            if (response.isSyncBleLocationAlgorithmVersion()) {
                builder.setLocationAlgorithmVersion(new StringBuilder()
                        .append(response.getBleLocationMainVersion())
                        .append(".")
                        .append(response.getBleLocationMinorVersion())
                        .toString());
                LogUtils.i(this,
                        "定位算法版本：" + "主版本" + response.getBleLocationMainVersion() + "," + "次版本" + response.getBleLocationMinorVersion());
                //将定位算法版本和校准结果按vin缓存
                String vcode = String.valueOf(response.getBleLocationMainVersion()).concat(".")
                    .concat(String.valueOf(response.getBleLocationMinorVersion()));
                // Persists the location algorithm version and calibration brand under vin. It uses
                // the context held by InitBusiness and writes them via onSave, independent of the
                // feature-version cache below.
                BleCalibrateCache.getInstance().init(InitBusiness.getContext())
                    .setBleVersion(vin, vcode)
                    .setCalibrateBrand(vin, response.getBleLocationCalibrateBrand())
                    .onSave(InitBusiness.getContext());
            } else {
                LogUtils.i(this, "定位算法版本未同步");
            }

            //蓝牙模块硬件版本
            if (response.isSyncBleModuleHardwareVersion()) {
                builder.setMCUHardwareVersion(new StringBuilder()
                        .append(response.getBleModuleHardwareMainVersion())
                        .append(".")
                        .append(response.getBleModuleHardwareMinorVersion())
                        .toString());
                LogUtils.i(this, "蓝牙模块硬件版本号：" + "主版本" + response.getBleModuleHardwareMainVersion()
                        + "," + "次版本" + response.getBleModuleHardwareMinorVersion());
            } else {
                LogUtils.i(this, "蓝牙模块硬件版本号未同步");
            }

            //蓝牙模块软件版本
            if (response.isSyncBleModuleSoftwareVersion()) {
                LogUtils.i(this, "蓝牙模块软件版本号：" + "主版本" + response.getBleModuleSoftwareMainVersion()
                        + "," + "次版本" + response.getBleModuleSoftwareMinorVersion());
            } else {
                LogUtils.i(this, "蓝牙模块软件版本号未同步");
            }

            // This is the only place here that syncs the GATT version from the vehicle. If it is
            // never set, checkConfig later replaces the unset value -1 with 0.
            if (response.isSyncCommunicationVersion()) {
                QuaririaSdkConfig.setGattVersion(response.getCommunicationMainVersion());
            }

            // With a null or empty VIN, the collected feature versions are discarded instead of
            // being cached.
            if (!TextUtils.isEmpty(vin)) {
                //将车辆特性版本信息进行缓存
                QuaririaVersionInfo.getInstance().setVehicleFeatureVersions(vin,
                        builder.setVin(vin).build());
            }
            //广播属性，若未配置，采取信息交换以终端广播为准，否则仍然采用配置项
            if (response.isSyncBleAttributes()) {
                deviceType = response.getDeviceType();
                // A config value of 0 means the app left it unset, so a non-zero app setting
                // always wins. Example: if the app set advertising type 2 and the vehicle reports
                // 1, the value stays 2; if the app left 0, it becomes 1.
                if (QuaririaSdkConfig.getBleAdvertisingType() == 0) {
                    QuaririaSdkConfig.setBleAdvertisingType(response.getBleAdvertisingType());
                }
                if (QuaririaSdkConfig.getBleLocationType() == 0) {
                    QuaririaSdkConfig.setBleLocationType(response.getBleLocationType());
                }
                if (QuaririaSdkConfig.getPersonalizationSettingType() == 0) {
                    QuaririaSdkConfig.setPersonalizationType(response.getPersonalizationType());
                }
                if (QuaririaSdkConfig.getRtcCalibrateType() == 0) {
                    QuaririaSdkConfig.setRtcCalibrateType(response.getRtcCalibrationType());
                }
                LogUtils.i(this, "终端类型：" + response.getDeviceType());
                LogUtils.i(this, "从模块连接：" + response.getSlaveConnectionType());
                LogUtils.i(this, "从模块总个数：" + response.getSlaveModuleCount());
                LogUtils.i(this, "从模块可用个数：" + response.getAvailableSlaveModuleCount());
                LogUtils.i(this, "蓝牙广播类型：" + response.getBleAdvertisingType());
                LogUtils.i(this, "定位方式：" + response.getBleLocationType());
                LogUtils.i(this, "个性化信息同步类型：" + response.getPersonalizationType());
                LogUtils.i(this, "登录信息同步：" + response.getSyncLoginInfoType());
                LogUtils.i(this, "RTC校准方式：" + response.getRtcCalibrationType());
            } else {
                LogUtils.i(this, "蓝牙属性未同步");
            }
        }

        // Runs whether or not the response was valid, so the outcome reflects the merged config.
        checkConfig();
    }

    void finishWithConfigCheck() {
        checkConfig();
    }

    /**
     * Each failed check overwrites error, so the last failing check wins: 6307 over 6306, over
     * 6305, over 6304. Example: with both RTC and location types at 0, the result is 6306. A
     * vehicle that reports 0 for a type leaves it at 0 and the exchange fails. The GATT default is
     * applied before the callback, regardless of errors.
     */
    private void checkConfig() {
        QuaririaException error = null;
        if (QuaririaSdkConfig.getRtcCalibrateType() == 0) {
            error = new QuaririaException(6304);
        }
        if (QuaririaSdkConfig.getBleAdvertisingType() == 0) {
            error = new QuaririaException(6305);
        }
        if (QuaririaSdkConfig.getBleLocationType() == 0) {
            error = new QuaririaException(6306);
        }
        if (QuaririaSdkConfig.getPersonalizationSettingType() == 0) {
            error = new QuaririaException(6307);
        }
        if (QuaririaSdkConfig.getGattVersion() == -1) {
            LogUtils.i(this, "未设置或同步通信协议，设置为默认的老版本协议");
            QuaririaSdkConfig.setGattVersion(0);
        }
        // Success requires all four config types to be non-zero after merging.
        if (error == null) {
            resultCallback.onSuccess();
        } else {
            resultCallback.onError(error);
        }
    }

    /**
     * Runs on the main thread through the Runnables posted by ExchangeCallback and wraps the
     * outcome and exception into a new ExchangeResult.
     */
    private void notifyResult(boolean success, QuaririaException e) {
        ExchangeResult result = new ExchangeResult();
        result.setSuccess(success);
        result.setException(e);
        listener.onResult(result);
    }

}
