/*
 * Sends the switch for the vehicle's calibration debugging through the BLE writer registered for
 * the VIN, and reports the outcome to a QuaririaCallback. The method stops on a missing callback
 * or an unfinished init before it touches BLE. It then writes a three-byte payload and maps each
 * way the exchange can end to onSuccess or onError. The singleton holds no state, so calls for
 * different VINs do not affect each other.
 */
package com.quariria.key.debug;

import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleInnerCustomPlaintextResponse;
import com.quariria.key.ble.bean.send.BleInnerCustomPlaintextRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;

/**
 * Switches the vehicle's calibration debugging (its calibration log pushes) on or off with an inner
 * custom plaintext request, as InnerDebugBusiness does for the debug logs: tag 0x05 (chosen here),
 * length 1, 1 on / 0 off. The vehicle's result -13 is success.
 */
public final class CalibrateDebugBusiness {
    private static final CalibrateDebugBusiness INSTANCE = new CalibrateDebugBusiness();

    private CalibrateDebugBusiness() {
    }

    public static CalibrateDebugBusiness getInstance() {
        return INSTANCE;
    }

    public void switchCalibrateDebug(String vin, boolean enable, final QuaririaCallback callback) {
        // With no callback there is nowhere to report to, so this case throws instead of calling
        // onError.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        // Any init status other than 0 reports error 1010 and sends nothing.
        if (InitBusiness.getInitStatus() != 0) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        // Tag, length and value: enable true gives {0x05, 0x01, 0x01}, and false gives {0x05,
        // 0x01, 0x00}.
        BleInnerCustomPlaintextRequest request = new BleInnerCustomPlaintextRequest(
                new byte[]{0x05, 0x01, (byte) (enable ? 1 : 0)});
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        // An empty VIN passes a null device to the writer. Otherwise the device comes from
        // BleManager's entry for that VIN.
        writer.write(TextUtils.isEmpty(vin) ? null : BleManager.getFactory().get(vin).getBleDevice(),
                request, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                    }

                    @Override
                    public void onWriteFailure(BleWriteError error) {
                        callback.onError(new QuaririaException(error.getErrorCode(), error.getReason()));
                    }
                }, new BleResponseListener<BleInnerCustomPlaintextResponse>() {
                    @Override
                    public void onReceive(BleInnerCustomPlaintextResponse response, BleWholeProtocol protocol) {
                        // Only -13 counts as success. Any other result reports code 1 with a fixed
                        // message.
                        if (response.getResult() == -13) {
                            callback.onSuccess();
                        } else {
                            callback.onError(new QuaririaException(1, "设置标定调试开关失败"));
                        }
                    }

                    @Override
                    public void onFail(BleFailure failure) {
                        // Code 1 with no message, so the description comes from QuaririaErrorCode.
                        callback.onError(new QuaririaException(1));
                    }
                });
    }
}
