/*
 * Handles two debug features: delivering device log text received over BLE to an app-supplied log
 * callback, and sending a plaintext request that turns the vehicle's debug logging on or off.
 * postDebugLog moves to the main thread through MainHandler, decodes the bytes as ASCII and
 * dispatches on a type byte to one of three callback methods. When no callback is registered it
 * uses a no-op one. sendDebugLogSwitch builds a three-byte payload from the enable flag and a
 * clamped level, checks initialisation and writes through the vin's BleAuthWriter. enableDebugLog
 * wraps it so the caller is told only that it finished.
 */
package com.quariria.key.innercustom;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleInnerCustomPlaintextResponse;
import com.quariria.key.ble.bean.send.BleInnerCustomPlaintextRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaVehicleLogCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.MainHandler;

public final class InnerDebugBusiness {

    /**
     * Completion signal with no result; enableDebugLog calls it on both success and error.
     */
    public interface DoneCallback {

        void onDone();
    }

    private static InnerDebugBusiness instance = new InnerDebugBusiness();

    private InnerDebugBusiness() {
    }

    /**
     * Formats a two-byte header (flag, then data length) and then the data as hex. Both header
     * values are cut to one byte, so a length of 300 becomes 0x2C. data must be non-null because
     * its length is read.
     */
    public static void logRaw(int flag, byte[] data) {
        ByteTools.hexBytes2String(new byte[]{(byte) flag, (byte) data.length});
        ByteTools.hexBytes2String(data);
    }

    public static InnerDebugBusiness getInstance() {
        return instance;
    }

    /**
     * The array reference is captured, not copied, so changes the caller makes before the posted
     * task runs show up in what is delivered. Types 0x01, 0x02 and 0x03 go to the BLE, applet and
     * key-node callbacks. Any other type is only logged as an error.
     */
    public final void postDebugLog(final byte type, @NonNull final byte[] data) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                String asciiString;
                if (type == 0x01) {
                    getLogCallback().onBleDebugLogReceived(asciiString = ByteTools.byteToASCIIString(data));
                    LogUtils.v("BLE_DEBUG_LOG", asciiString);
                } else if (type == 0x02) {
                    getLogCallback().onAppletDebugLogReceived(asciiString = ByteTools.byteToASCIIString(data));
                    LogUtils.v("Applet_DEBUG_LOG", asciiString);
                } else if (type == 0x03) {
                    getLogCallback().onKeyNodeLogReceived(asciiString = ByteTools.byteToASCIIString(data));
                    LogUtils.v("KEY_NODE_DEBUG_LOG", asciiString);
                } else {
                    // type & 0xff prints the byte as unsigned, so (byte) 0x90 logs 144 rather than
                    // -112.
                    LogUtils.e("SDKInnerDebugBusiness", "onDebugLogReceived, type = " + (type & 0xff));
                }
                // Runs for every type, including unrecognised ones.
                logRaw(type, data);
            }
        });
    }

    /**
     * No-op fallback, so postDebugLog can call getLogCallback() without null checks before any
     * callback is registered.
     */
    private QuaririaVehicleLogCallback defaultLogCallback = new QuaririaVehicleLogCallback() {
        @Override
        public void onBleDebugLogReceived(String log) {
        }

        @Override
        public void onAppletDebugLogReceived(String log) {
        }

        @Override
        public void onKeyNodeLogReceived(String log) {
        }
    };
    private QuaririaVehicleLogCallback logCallback;

    public final QuaririaVehicleLogCallback getLogCallback() {
        if (logCallback == null) {
            return defaultLogCallback;
        }
        return logCallback;
    }

    /**
     * Returns 1 and keeps the current callback when given null, and returns 0 after storing a new
     * one. Because null is rejected, a registered callback cannot be reset to the default through
     * this method.
     */
    public final int setLogCallback(QuaririaVehicleLogCallback callback) {
        if (callback == null) {
            return 1;
        }
        logCallback = callback;
        return 0;
    }

    /**
     * Both outcomes map to onDone, so the caller cannot tell success from failure. callback must
     * be non-null, or the call to onDone throws.
     */
    public final void enableDebugLog(String vin, int targetLevel, final DoneCallback callback) {
        sendDebugLogSwitch(vin, true, targetLevel, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                callback.onDone();
            }

            @Override
            public void onError(QuaririaException exception) {
                callback.onDone();
            }
        });
    }

    /**
     * The first byte is 0x01 when enabling and 0x02 when disabling, and the third byte is the
     * level. For example, enabling with targetLevel 9 clamps the level to 5 and gives {0x01, 0x01,
     * 0x05}; enabling with -3 gives level 0; disabling always sends level 0.
     */
    public final void sendDebugLogSwitch(String vin, boolean enable, int targetLevel, final QuaririaCallback callback) {
        int bleLevel;
        if (enable) {
            bleLevel = 0x01;
        } else {
            bleLevel = 0x02;
        }

        int appLevel = targetLevel < 0 ? 0 : targetLevel;

        // the level is capped at 5 and only sent when enabling
        if (enable) {
            appLevel = appLevel > 5 ? 5 : appLevel;
        } else {
            appLevel = 0;
        }

        byte[] payload = new byte[]{(byte) bleLevel, (byte) 0x01, (byte) appLevel};
        BleInnerCustomPlaintextRequest request = new BleInnerCustomPlaintextRequest(payload);

        // Only the init status gates the write here; no connection-state check runs before it.
        if (null == callback) {
            throw new IllegalArgumentException("You must set callback");
        }
        InitBusiness.getInstance();
        if (InitBusiness.getInitStatus() != 0) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        BleAuthWriter bleAuthWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        BaseFactory connectorFactory = BleManager.getConnectorFactory();
        BleDevice bleAuthDevice =
                TextUtils.isEmpty(vin) ? null : ((BleBizConnector) connectorFactory.get(vin)).getBleDevice();
        bleAuthWriter.write(bleAuthDevice, request, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleWriteError exception) {
                LogUtils.d("SDKInnerDebugBusiness", "onWriteFailure:" + exception.toString());
                // The write error's own code and reason are passed on instead of a fixed code.
                callback.onError(
                        new QuaririaException(
                                exception.getErrorCode(),
                                exception.getReason())
                );
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.d("SDKInnerDebugBusiness", "onWriteSuccess");
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object received, BleWholeProtocol bleWholeMessage) {
                BleInnerCustomPlaintextResponse response = (BleInnerCustomPlaintextResponse) received;
                LogUtils.d("SDKInnerDebugBusiness", "onReceive" + ByteTools.hexBytes2String(response.getData()));
                // -13 is the only success result; any other result gives code 1 with a message
                // saying that setting the log switch failed.
                if (response.getResult() == -13) {
                    callback.onSuccess();
                } else {
                    callback.onError(new QuaririaException(1, "设置日志开关失败"));
                }

            }

            @Override
            public void onFail(BleFailure bleFailure) {
                LogUtils.d("SDKInnerDebugBusiness", "onFailed" + bleFailure.toString());
                callback.onError(new QuaririaException(1));

            }
        });
    }
}
