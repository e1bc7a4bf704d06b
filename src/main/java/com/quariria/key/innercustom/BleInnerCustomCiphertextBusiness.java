/*
 * Sends one of two fixed three-byte payloads to a connected vehicle over BLE and reports the
 * outcome through a QuaririaCallback. sendCiphertext picks the payload from the vanish flag, then
 * reads the vehicle's secure key policy to choose between a PKI request and a plain one. Both
 * private senders run the same checks in the same order (callback present, SDK initialised, link
 * connected) before writing through the BleAuthWriter registered for the vin. A response whose
 * result equals -13 is the only case mapped to onSuccess; other responses, receive failures and
 * write failures go to onError. The class is a singleton created eagerly and keeps no per-call
 * state.
 */
package com.quariria.key.innercustom;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleInnerCustomCiphertextResponse;
import com.quariria.key.ble.bean.recv.BlePKIInnerCustomCiphertextResponse;
import com.quariria.key.ble.bean.send.BleInnerCustomCiphertextRequest;
import com.quariria.key.ble.bean.send.BlePKIInnerCustomCiphertextRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

public class BleInnerCustomCiphertextBusiness {

    /**
     * Created when the class loads, so getInstance needs no locking, and every caller shares this
     * one object.
     */
    private static BleInnerCustomCiphertextBusiness instance = new BleInnerCustomCiphertextBusiness();

    private BleInnerCustomCiphertextBusiness() {
    }


    public static BleInnerCustomCiphertextBusiness getInstance() {
        return instance;
    }


    /**
     * The vanish flag changes only the first payload byte (0x03 when true, 0x04 when false); the
     * other two bytes are identical. Routing depends on the vehicle property held by the
     * VehicleConnector registered for vin, and a null property falls back to the non-PKI path.
     */
    public final void sendCiphertext(@NonNull String vin, boolean vanish, final QuaririaCallback callback) {
        byte[] payload;
        if (vanish) {
            payload = new byte[]{(byte) 0x03, (byte) 0x01, (byte) 0x00};
        } else {
            payload = new byte[]{(byte) 0x04, (byte) 0x01, (byte) 0x00};
        }


        // a secure key policy of 2 selects the PKI request
        boolean isPKIMode = false;
        // Runs before the init and connection checks in the senders, so ConnectionManager is
        // expected to already hold a VehicleConnector for vin; its result is cast and dereferenced
        // here without a null check.
        QuaririaVehicleProperty property = ((VehicleConnector) ConnectionManager.getInstance().get(vin)).getVehicleProperty();
        if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
            isPKIMode = true;
        }
        if (isPKIMode) {
            sendPKIRequest(vin, callback, payload);
        } else {
            sendSECRequest(vin, callback, payload);
        }

    }

    /**
     * Builds the PKI request first, then validates in a fixed order. A null callback throws at
     * once because every later outcome is reported through it. A non-zero init status ends with
     * error 1010 and a non-zero connection state ends with 4006, both without writing.
     */
    private void sendPKIRequest(@NonNull final String vin, final QuaririaCallback callback, byte[] payload) {
        BlePKIInnerCustomCiphertextRequest request =
                new BlePKIInnerCustomCiphertextRequest(vin, payload);
        if (null == callback) {
            throw new IllegalArgumentException("You must set callback");
        }
        InitBusiness.getInstance();
        if (InitBusiness.getInitStatus() != 0) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).checkConnectState(vin) != 0) {
            // 蓝牙未连接
            callback.onError(new QuaririaException(4006));
            return;
        }

        // The writer and the BLE device are looked up by vin in separate registries; an empty vin
        // yields a null device, which is passed to write as it is.
        BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        BaseFactory connectorFactory = BleManager.getConnectorFactory();
        BleDevice connectedDevice =
                !TextUtils.isEmpty(vin) ? ((BleBizConnector) connectorFactory.get(vin)).getBleDevice() : null;
        // onWriteSuccess only logs, so a successful write never completes the callback by itself;
        // the caller hears back from the response listener or from a write failure.
        authWriter.write(connectedDevice, request, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleWriteError exception) {
                // In this path the write error's reason is only logged; the callback receives code
                // 3002 alone.
                LogUtils.d(BleInnerCustomCiphertextBusiness.class, "onWriteFailure" + exception.toString());
                callback.onError(new QuaririaException(3002));
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.d(BleInnerCustomCiphertextBusiness.class, "onWriteSuccess");
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object received, BleWholeProtocol bleWholeMessage) {
                BlePKIInnerCustomCiphertextResponse response = (BlePKIInnerCustomCiphertextResponse) received;
                LogUtils.d(BleInnerCustomCiphertextBusiness.class, "onReceive" + ByteTools.hexBytes2String(response.getData()));
                // -13 is the only result counted as success; any other value, including 0, is
                // reported as error code 1 with no detail.
                if (response.getResult() == -13) {
                    callback.onSuccess();
                } else {
                    callback.onError(new QuaririaException(1));
                }
            }

            @Override
            public void onFail(BleFailure bleFailure) {
                LogUtils.d(BleInnerCustomCiphertextBusiness.class, "onFail : " + bleFailure.toString());
                callback.onError(new QuaririaException(1));
            }
        });

    }

    /**
     * Same checks and write sequence as sendPKIRequest; it differs in the request and response
     * types and in passing the write error's reason on to the callback.
     */
    private void sendSECRequest(@NonNull final String vin, final QuaririaCallback callback, byte[] payload) {
        BleInnerCustomCiphertextRequest request =
                new BleInnerCustomCiphertextRequest(vin, payload);
        if (null == callback) {
            throw new IllegalArgumentException("You must set callback");
        }
        InitBusiness.getInstance();
        if (InitBusiness.getInitStatus() != 0) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).checkConnectState(vin) != 0) {
            // 蓝牙未连接
            callback.onError(new QuaririaException(4006));
            return;
        }

        BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        BaseFactory connectorFactory = BleManager.getConnectorFactory();
        BleDevice connectedDevice =
                !TextUtils.isEmpty(vin) ? ((BleBizConnector) connectorFactory.get(vin)).getBleDevice() : null;
        authWriter.write(connectedDevice, request, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleWriteError exception) {
                LogUtils.d("BleInnerCustomCiphertextBusiness", "onWriteFailure" + exception.toString());
                // The failure's getReason() value is passed into the exception along with code
                // 3002.
                callback.onError(new QuaririaException(3002, exception.getReason()));
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.d("BleInnerCustomCiphertextBusiness", "onWriteSuccess");
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object received, BleWholeProtocol bleWholeMessage) {
                // The cast assumes the writer delivers a BleInnerCustomCiphertextResponse for this
                // request; any other object would throw ClassCastException inside the listener.
                BleInnerCustomCiphertextResponse response = (BleInnerCustomCiphertextResponse) received;
                LogUtils.d("BleInnerCustomCiphertextBusiness", "onReceive" + ByteTools.hexBytes2String(response.getData()));
                if (response.getResult() == -13) {
                    callback.onSuccess();
                } else {
                    callback.onError(new QuaririaException(1));
                }
            }

            @Override
            public void onFail(BleFailure bleFailure) {
                LogUtils.d("BleInnerCustomCiphertextBusiness", "onFail : " + bleFailure.toString());
                callback.onError(new QuaririaException(1));
            }
        });

    }

}
