/*
 * Sends the vehicle-certificate request for one vin over BLE. When the vehicle answers with data,
 * it uploads that data to the server before reporting success. The request carries a CSR from
 * CsrManager and goes through the vin's BleAuthWriter. A successful reply with a non-empty payload
 * is Base64-encoded and passed to RequestCenter.uploadVehicleInfo, and VehicleInfoUploadListener
 * completes the same callback from the server's answer. A successful reply without a payload ends
 * in onSuccess at once, and every other result ends in onError.
 */
package com.quariria.key.cert.download;

import android.util.Base64;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendCertResponse;
import com.quariria.key.ble.bean.send.BlePKISendCertRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

public class VehicleCertSender {
    private static final String TAG = "O0000O0o";

    public VehicleCertSender() {
    }

    public static String getTag() {
        return TAG;
    }

    public final void sendVehicleCert(final String vin, BleDevice connectAuthCallback, final QuaririaCallback callback) {
        BlePKISendCertRequest protocol = new BlePKISendCertRequest();
        protocol.setVin(vin);
        // A failed CSR is not reported. The request is written with an empty payload instead.
        ApiResult<byte[]> result = CsrManager.getInstance().generateCsr(vin, 6);
        //固定获取6证书
        byte[] data = result.isSuccess() ? result.getData() : new byte[0];
        protocol.setData(data);
        // The cast needs a BleAuthWriter registered for this vin in ServerFactory, or the call
        // fails before anything is written.
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(connectAuthCallback, protocol, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int sum, byte[] justWrite) {
                LogUtils.d(TAG, "send vehicle cert onWriteSuccess() " +
                        "current:" + current + ",total:" + sum + ",justWrite:" + ByteTools.hexBytes2String(justWrite));
            }

            @Override
            public void onWriteFailure(BleWriteError exception) {
                LogUtils.d(TAG, "send vehicle cert onWriteFailure() exception:" + exception);
                // The BleWriteError's own code is dropped, so every write failure reaches the
                // caller as 3002.
                callback.onError(new QuaririaException(3002));
            }
        }, new BleResponseListener() {
            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e(TAG, "send vehicle cert onFail:" + failure);
                callback.onError(new QuaririaException(failure));
            }

            @Override
            public void onReceive(Object content, BleWholeProtocol receive) {
                BlePKISendCertResponse recv = (BlePKISendCertResponse) content;
                // There are three outcomes. A success reply with a payload uploads first; a
                // success reply whose payload is null or zero-length finishes at once; any failed
                // reply gives 1026. For example, a success reply carrying 3 bytes takes the upload
                // branch, while one carrying an empty array skips it.
                if (recv.isSuccess() && (recv.getData() != null && recv.getData().length != 0)) {
                    // The payload is encoded once for the log and once for the upload. Both use
                    // NO_WRAP, so the string contains no line breaks.
                    LogUtils.d(TAG, "upload vehicle info: ===" + Base64.encodeToString(recv.getData(), Base64.NO_WRAP));
                    VehicleInfoUploader uploader = new VehicleInfoUploader();
                    // Success is not reported here. VehicleInfoUploadListener completes callback
                    // once the server answers, and it receives the vin so it can record the key
                    // state for that vehicle.
                    RequestCenter.uploadVehicleInfo(Base64.encodeToString(recv.getData(), Base64.NO_WRAP),
                            new VehicleInfoUploadListener(uploader, callback, vin));
                } else if (recv.isSuccess() && (recv.getData() == null || recv.getData().length == 0)) {
                    //ok,车端不需要车端证书
                    LogUtils.d(TAG, "no need upload vehicle info...");
                    callback.onSuccess();
                } else {
                    // A failed reply gives the fixed code 1026 whatever the vehicle sent.
                    callback.onError(new QuaririaException(1026));
                }
            }
        });
    }
}
