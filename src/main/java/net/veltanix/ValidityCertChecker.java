package net.veltanix;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.e_2;

import java.security.cert.CertificateException;
import java.util.Date;

import app.log4.MctkLog;

/**
 * Rejects the certificate when serverCert.b(new Date()) returns false or throws. Both paths log
 * first, and only the thrown case keeps its cause.
 */
public class ValidityCertChecker implements CertChecker{
    @Override
    public void checkTrusted(e_2 serverCert) throws CertificateException {
        boolean valid = true ;
        try{
            valid = serverCert.b(new Date());
        } catch(PKIException e) {
            MctkLog.error("httpclient", "checkValidity serverCert =" + serverCert.J(), e);
            throw new CertificateException("checkValidity error", e);
        }
        if(!valid) {
            MctkLog.error("httpclient", "checkValidity error serverCert =" + serverCert.J());
            throw new CertificateException("serverCert checkValidity error");
        }
    }
}
