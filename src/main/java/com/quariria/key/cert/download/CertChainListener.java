/*
 * Receives the outcome of the certificate chain check that PkiCertDownloader.checkAndDownloadCerts
 * starts. An error goes straight to the caller's callback. On success, the returned
 * CertificateInfo is passed to downloadVehicleAndDeviceCertsWithDeviceCsr, whose result returns
 * through a CertChainCallbackForwarder.
 */
package com.quariria.key.cert.download;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
final class CertChainListener implements CertChainChecker.CertChainCallback {

    public final QuaririaCallback callback;

    private String vehicleId;

    private PkiCertDownloader outerThis;

    public CertChainListener(PkiCertDownloader outerThis, final String vehicleId, QuaririaCallback callback) {
        this.outerThis = outerThis;
        this.vehicleId = vehicleId;
        this.callback = callback;
    }

    @Override
    public void onError(QuaririaException e) {
        callback.onError(e);
    }

    @Override
    public void onSuccess(CertificateInfo certificateInfo) {
        LogUtils.d(
                "PKICertDownloader",
                "ROOT、VEHICLE_OEM证书存在，开始下载用户证书...");

        // The forwarder reads this listener's public callback field, so that field carries the
        // download's final result back to the caller.
        outerThis.downloadVehicleAndDeviceCertsWithDeviceCsr(
                vehicleId,
                certificateInfo,
                new CertChainCallbackForwarder(this));
    }
}
