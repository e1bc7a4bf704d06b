package com.quariria.key.cert.download;

import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.security.CertTypes.CertType;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Checks the certificate chain stored for a vehicle (both OEM certificates signed by ROOT) before
 * a device certificate is requested, and hands on the CertificateInfo the device CSR is made from:
 * its certData is the key's data (the key id for a key download, the shared key's kpre). A missing
 * or broken chain is error 7001.
 */
public final class CertChainChecker {

    public interface CertChainCallback {
        void onSuccess(CertificateInfo certificateInfo);

        void onError(QuaririaException e);
    }

    public final void checkCertChain(String vin, KeyStatusBean keyStatusBean, CertChainCallback callback) {
        checkCertChain(vin, keyStatusBean == null ? "" : keyStatusBean.getKeyId(), callback);
    }

    public final void checkCertChain(String vin, String keyData, CertChainCallback callback) {
        if (!isChainValid(vin)) {
            LogUtils.e("PKICertDownloader", "cert chain of " + vin + " is invalid");
            callback.onError(new QuaririaException(7001));
            return;
        }
        CertificateInfo certificateInfo = new CertificateInfo();
        certificateInfo.certData = keyData;
        callback.onSuccess(certificateInfo);
    }

    private static boolean isChainValid(String vin) {
        try {
            X509Certificate root = parse(CertStore2.get(vin, CertType.Root));
            parse(CertStore2.get(vin, CertType.VehicleOEM)).verify(root.getPublicKey());
            parse(CertStore2.get(vin, CertType.DeviceOEM)).verify(root.getPublicKey());
            return true;
        } catch (Exception e) {
            LogUtils.e("PKICertDownloader", "cert chain check failed: " + e.getMessage());
            return false;
        }
    }

    private static X509Certificate parse(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }
}
