/*
 * Accepts a server certificate only if its signature verifies against the public key of one of the
 * configured CA certificates, using a session from CryptoDeviceManager. CA certificates are tried
 * in list order, and the first successful verification ends the check. An empty list, or no match
 * at all, throws CertificateException.
 */
package net.veltanix;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

import java.security.cert.CertificateException;
import java.util.List;

import app.log4.MctkLog;
import crypto.api.CryptoDeviceManager;
import crypto.api.PkiDevice;

public class CaSignatureCertChecker implements CertChecker{
    private final List<CertificateParser2> caCertificates;

    public CaSignatureCertChecker(List<CertificateParser2> caCertificates) {
        this.caCertificates = caCertificates;
    }

    /**
     * Returns null when initialize or getSession throws PKIException, and that null is then passed
     * to verifySignature.
     */
    private PkiDevice createVerifier() {
        CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
        try {
            // initialize must run before getSession for the same library name.
            manager.initialize("JSOFT_LIB", null);
            return manager.getSession("JSOFT_LIB");
        } catch(PKIException e) {
            MctkLog.error("httpclient", "PKIException", e);
        }
        return null;
    }

    @Override
    public void checkTrusted(CertificateParser2 serverCert) throws CertificateException {
        PkiDevice verifier = createVerifier();
        boolean isVerifySign = false;

        for (CertificateParser2 caCert : caCertificates) {
            try {
                isVerifySign = serverCert.verifySignature(caCert.getPublicKey(), verifier);
                MctkLog.info("httpclient",  "isVerifySign =>"+ isVerifySign + " ,ca cert=>"+caCert.getSubjectDn() + ", serverCert=>"+ serverCert.getSubjectDn());
            } catch(Throwable e) {
                MctkLog.error("httpclient", "checkServerTrusted cert =" + serverCert.getSubjectDn(), e);
                // Any error from verification ends the loop at once, even if a later CA might have
                // matched, and the original cause is not attached to the new exception.
                throw new CertificateException("JIT CA sign serverCert error");
            }
            if(isVerifySign) {
                return ;
            }
        }
        if(!isVerifySign) {
            throw new CertificateException("no JIT CA sign serverCert");
        }
    }
}
