/*
 * Routes a pushed debug message by the type of its parsed content: debug info is split into a
 * source byte and the log body, calibration results are passed on whole, and any other content is
 * ignored.
 */
package com.quariria.key.ble.receive.handler;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.ble.bean.recv.BleDebugInfoResponse;
import com.quariria.key.ble.bean.recv.BleInnerCalibrateResultResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.innercustom.InnerDebugBusiness;
import com.quariria.key.runtime.CalibrateLogManager;

import java.util.Arrays;

/**
 * The vehicle's debug pushes: a debug log (first byte its source: 1 BLE, 2 applet, 3 key node)
 * goes to InnerDebugBusiness, an inner calibration result to CalibrateLogManager.
 */
public final class DebugInfoReceiver {
    private DebugInfoReceiver() {
    }

    public static void receive(String vin, BleWholeProtocol protocol) {
        Object content = protocol.getContent();
        if (content instanceof BleDebugInfoResponse) {
            byte[] data = ((BleDebugInfoResponse) content).getData();
            // An empty array has no source byte, so it is logged and dropped.
            if (data.length == 0) {
                LogUtils.e("DebugInfoReceiver", "empty debug info");
                return;
            }
            // For data [2, 0x41, 0x42], source 2 and the two-byte log [0x41, 0x42] are posted.
            InnerDebugBusiness.getInstance().postDebugLog(data[0], Arrays.copyOfRange(data, 1, data.length));
        } else if (content instanceof BleInnerCalibrateResultResponse) {
            CalibrateLogManager.getInstance().postCalibrateLog(((BleInnerCalibrateResultResponse) content).getData());
        } else if (content instanceof BleBaseResponse) {
            CalibrateLogManager.getInstance().postCalibrateLog(((BleBaseResponse) content).getData());
        }
    }
}
