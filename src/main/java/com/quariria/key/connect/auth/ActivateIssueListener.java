/*
 * Handles the vehicle's reply to the activation issue request written by
 * ActivationActuator.sendActivateIssue. A successful reply carries a device CSR, which goes to
 * PkiCertDownloader together with the vin and a certificate name built here. The download result
 * reaches CertSendCallback, which carries the activation on. A BLE failure or an unsuccessful
 * reply ends activation with code 1026 through the actuator's ActivationCallback.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateIssueResponse;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.cert.download.PkiCertDownloader;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.tools.ByteTools;

final class ActivateIssueListener implements BleResponseListener {

    private ActivationActuator actuator;
    private String vin;
    /**
     * The BleDevice used for the later certificate write, passed on to CertSendCallback.
     */
    private BleDevice callback;


    ActivateIssueListener(ActivationActuator actuator, String vin, BleDevice callback) {
        this.actuator = actuator;
        this.vin = vin;
        this.callback = callback;
    }

    @Override
    public void onFail(BleFailure failure) {
        LogUtils.e("ActivateAuthActuator", "writeAuth onFail:" + failure);
        // Every BLE failure at this step gives 1026. It gets none of the recoverable-error
        // handling that activateAuth applies.
        ActivationActuator.getCallback(actuator).onError(new QuaririaException(1026));
    }

    @Override
    public void onReceive(Object content, BleWholeProtocol receive) {

        BlePKIActivateIssueResponse recv = (BlePKIActivateIssueResponse) content;
        if (recv.isSuccess()) {
            ActivationActuator aty = actuator;
            String vin = this.vin;
            byte[] dvcsr = recv.getData();
            BleDevice listener = this.callback;

            CertificateInfo certInfo = new CertificateInfo();
            String deviceId = CsrManager.getInstance().getDeviceId();
            String shortOwnerId =
                    ByteTools.hexBytes2String(deviceId.getBytes()).substring(0, 8);
            String vinEnd = vin;
            // With a short id S and vin V, the name reads DIGK.OWNR.S.V.FFFFFFFFFFFF, with the vin
            // used in full.
            certInfo.name = "DIGK.OWNR." + shortOwnerId + "." + vinEnd + "." + "FFFFFFFFFFFF";

            // vin with dvcsr and download cert.
            PkiCertDownloader downloader = new PkiCertDownloader();
            // The CSR from the reply is passed on as it is, with no null or length check here.
            downloader.downloadVehicleAndDeviceCertsWithDvcsr(vin, dvcsr, certInfo, new
                    CertSendCallback(aty, listener));
        } else {
            ActivationActuator.getCallback(actuator).onError(new QuaririaException(1026));
        }
    }
}
