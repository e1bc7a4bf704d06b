/*
 * Sends a clear-certificate request over BLE for one vehicle and reports the result through a
 * QuaririaCallback. sendClearCert builds the request from the vin and a CSR from CsrManager. It
 * then looks up the BleAuthWriter that ServerFactory holds for that vin and gives it an anonymous
 * write callback and an anonymous response listener. A write failure or a BLE failure goes to
 * callback.onError. A decoded reply goes to onSuccess, or to onError with the fixed code 1026.
 */
package com.quariria.key.cert.download;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendClearCertResponse;
import com.quariria.key.ble.bean.send.BlePKISendClearCertRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

public class ClearCertSender {
    public ClearCertSender() {
    }

    /**
     * Log tag for every message from this class, also returned by getTag.
     */
    private static final String TAG = "O0000OOo";

    public static String getTag() {
        return TAG;
    }

    /**
     * The result reaches callback only from inside the two listeners below, never from this
     * method's own body.
     */
    public final void sendClearCert(final String vin, BleDevice connectAuthCallback, final QuaririaCallback callback) {
        BlePKISendClearCertRequest request = new BlePKISendClearCertRequest();
        request.setVin(vin);
        // If CSR generation fails, nothing is reported. The request is still written, with an
        // empty payload, and the vehicle's reply decides the result.
        ApiResult<byte[]> result = CsrManager.getInstance().generateCsr(vin, 6);
        //固定获取6证书
        byte[] data = result.isSuccess() ? result.getData() : new byte[0];
        request.setData(data);

        // The cast needs ServerFactory to hold a BleAuthWriter for this vin. Any other type throws
        // ClassCastException, and a null entry fails at the write call.
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(connectAuthCallback, request, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int sum, byte[] justWrite) {
                LogUtils.d(TAG, "writerAuth onWriteSuccess() " +
                        "current:" + current + ",total:" + sum + ",justWrite:" + ByteTools.hexBytes2String(justWrite));
            }

            @Override
            public void onWriteFailure(BleWriteError exception) {
                LogUtils.d(TAG, "writerAuth onWriteFailure() exception:" + exception);
                // Write failures keep the BleWriteError's own code here, whereas VehicleCertSender
                // turns every write failure into 3002.
                callback.onError(new QuaririaException(exception.getErrorCode()));
            }
        }, new BleResponseListener() {
            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e(TAG, "writeAuth onFail:" + failure);
                callback.onError(new QuaririaException(failure));
            }

            @Override
            public void onReceive(Object content, BleWholeProtocol receive) {
                // The cast assumes the writer decodes this request's reply as a
                // BlePKISendClearCertResponse.
                BlePKISendClearCertResponse recv = (BlePKISendClearCertResponse) content;
                if (recv.isSuccess()) {
                    callback.onSuccess();
                } else {
                    // Every unsuccessful reply becomes the fixed code 1026, and none of the
                    // reply's details are passed on.
                    callback.onError(new QuaririaException(1026));
                }
            }
        });
    }
}
