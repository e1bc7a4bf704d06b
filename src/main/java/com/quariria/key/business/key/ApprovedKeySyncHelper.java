/*
 * Sends a vehicle's approved key list from the backend to the vehicle over BLE. startSync stores
 * the caller's callback, checks the VIN and the network, and requests the list. The server
 * response is parsed with Gson, and if the vehicle's connector reports a connection, the list is
 * wrapped in a BLE request and written to the device found for that VIN. Every path that ends the
 * sync, whether through bad input, no network, an HTTP or parse failure, a disconnected vehicle, a
 * write failure or a BLE reply or failure, calls approvedFinish, which posts the stored callback
 * to the main thread.
 */
package com.quariria.key.business.key;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleApprovedKeySyncResponse;
import com.quariria.key.ble.bean.send.BleApprovedKeySyncRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.ApprovedKeyList;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.NetTool;

/**
 * Keeps the class and its names through code shrinking, since it is reached from outside the SDK.
 */
@Keep
public class ApprovedKeySyncHelper {

    /**
     * Created eagerly. The one shared instance holds a single callback, so a new startSync
     * replaces the callback of any sync still running.
     */
    private static ApprovedKeySyncHelper instance = new ApprovedKeySyncHelper();

    /**
     * Written by startSync and read inside the Runnable that approvedFinish posts, so the callback
     * that runs is whichever one is stored at that moment, not when the Runnable was posted.
     */
    private ApprovedKeyCallback approvedKeyCallback;

    /**
     * Get callback interface
     */
    @Keep
    public interface ApprovedKeyCallback {
        /**
         * Get vehicle the approver`s keychain call back
         */
        void onApprovedFinish();
    }

    /**
     * Private so the eagerly created static field stays the only instance.
     */
    private ApprovedKeySyncHelper() {
    }

    /**
     * Get singleton instance
     *
     * @return instance
     */
    public static ApprovedKeySyncHelper getInstance() {
        return instance;
    }

    /**
     * Start sync approver`s keychain
     *
     * @param vin      vin
     * @param callback callback
     */
    public void startSync(String vin, ApprovedKeyCallback callback) {
        LogUtils.d(this, "\u51c6\u5907\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868");
        // Stored before the VIN check so that even a rejected call still reaches the caller
        // through approvedFinish.
        this.approvedKeyCallback = callback;
        if (TextUtils.isEmpty(vin)) {
            LogUtils.e(this, "\u51c6\u5907\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868\uff0c\u53c2\u6570\u51fa\u9519");
            approvedFinish();
            return;
        }
        // Without a network the sync ends at once and no BLE write is attempted.
        if (NetTool.isNetOK(InitBusiness.getContext())) {
            RequestCenter.getApprovedKeyList(vin, listenerFor(vin)); //gen Request to back server
        } else {
            approvedFinish();
            LogUtils.d(this, "\u65e0\u7f51\u7edc\uff0c\u4e0d\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868");
        }
    }

    /**
     * Call back bound to the vin of one request
     *
     * @param vin vin
     * @return listener
     */
    private DisposeDataListener listenerFor(final String vin) {
        // Captures the VIN of this request so the parsed result goes to that vehicle even if
        // startSync is called again with another VIN.
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Assumes the request layer passes a SimpleResponse; only its clear JSON text is
                // used.
                SimpleResponse simpleResponse = (SimpleResponse) responseObj;
                LogUtils.d(this, "\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868\u8fd4\u56de\u6570\u636e" + simpleResponse.getClearJson());
                onProcessResult(vin, simpleResponse.getClearJson()); //process response message
            }

            @Override
            public void onFailure(OkHttpException reasonObj) {
                LogUtils.d(this, "\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868\u83b7\u53d6\u5931\u8d25" + reasonObj.toString());
                approvedFinish();
            }
        };
    }

    /**
     * Process response message
     *
     * @param vin  vin
     * @param body data
     */
    private void onProcessResult(String vin, String body) {
        // Stays null when parsing throws, so a malformed body takes the same finishing branch as
        // an empty one; Gson also returns null for a null or empty body.
        ApprovedKeyList approvedKeyList = null;
        Gson gson = new Gson();
        try {
            approvedKeyList = gson.fromJson(body, ApprovedKeyList.class);
        } catch (Exception e) {
            // json to data failed
            LogUtils.d(this, "\u540c\u6b65\u6279\u51c6\u94a5\u5319\u5217\u8868\u6570\u636e\u8f6c\u6362\u9519\u8bef");
        }
        if (approvedKeyList != null) {
            // The connector registered for this VIN decides whether the write is attempted at all.
            VehicleConnector vehicleConnector = (VehicleConnector) ConnectionManager.getInstance().get(vin);   //get vehicleConnector
            boolean isConnected = vehicleConnector.isConnected();                                   // check BleDevice connect result
            if (isConnected) {
                BleApprovedKeySyncRequest bleApprovedKeySyncRequest = new BleApprovedKeySyncRequest(vin);       // gen BleApprovedKeySyncRequest
                bleApprovedKeySyncRequest.setKeyList(approvedKeyList);                              // set request key list data
                // The writer and the BLE device are both looked up by the same VIN, from two
                // separate registries.
                BleAuthWriter bleAuthWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
                BaseFactory connectorFactory = BleManager.getFactory();
                // no device is looked up for an empty vin
                BleDevice bleDevice = !TextUtils.isEmpty(vin)
                        ? ((BleBizConnector) connectorFactory.get(vin)).getBleDevice() : null;
                // The shared field callbacks end the sync on write failure or when the device
                // replies or fails.
                bleAuthWriter.write(bleDevice, bleApprovedKeySyncRequest, commandWriteCallback, onReceiveListener); // write
            } else {
                LogUtils.d(this, "\u8f66\u8f86\u672a\u8fde\u63a5\uff0c\u6279\u51c6\u94a5\u5319\u5217\u8868\u6570\u636e\u4e0d\u53d1\u9001");
                approvedFinish();
            }
        } else {
            LogUtils.d(this, "\u6279\u51c6\u94a5\u5319\u5217\u8868\u6570\u636e\u4e3a\u7a7a");
            approvedFinish();
        }
    }

    /**
     * Write key list data callback
     */
    private BleWriteCallback commandWriteCallback = new BleWriteCallback() {
        @Override
        public void onWriteFailure(BleWriteError bleWriteError) {
            LogUtils.i(this, "writeCmd onWriteFailure " + bleWriteError.toString());
            approvedFinish();
        }

        @Override
        public void onWriteSuccess(int total, int current, byte[] justWrite) {
            LogUtils.i(this, "writeCmd onWriteSuccess");
        }
    };

    /**
     * Receive data  callback
     */
    private BleResponseListener<BleApprovedKeySyncResponse> onReceiveListener = new BleResponseListener() {
        @Override
        public void onReceive(Object responseData, BleWholeProtocol bleWholeProtocol) {
            BleApprovedKeySyncResponse response = (BleApprovedKeySyncResponse) responseData;
            LogUtils.i(this, "writeCmd onReceive " + response.toString());
            handleCommandResult(response);
            approvedFinish();
        }

        @Override
        public void onFail(BleFailure failData) {
            LogUtils.i(this, "writeCmd onFail " + failData.toString());
            approvedFinish();
        }
    };

    /**
     * handle result
     *
     * @param response response
     */
    private void handleCommandResult(BleApprovedKeySyncResponse response) {
        if (ByteTools.byteToInt(response.getAction()) == SpecialCommand.getCommandWord(1411,
                QuaririaSdkConfig.getGattVersion())) {
            LogUtils.d(this, "\u6279\u51c6\u94a5\u5319\u5217\u8868\u540c\u6b65\u7ed3\u679c\u4e3a\uff1a" + response.getResult());
        }
    }

    /**
     * finish callback
     */
    private void approvedFinish() {
        // Posting to the main looper makes the callback run on the UI thread whether the finish
        // comes from the caller, the HTTP layer or the BLE layer; with no stored callback nothing
        // happens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (approvedKeyCallback != null) {
                    approvedKeyCallback.onApprovedFinish();
                }
            }
        });
    }
}
