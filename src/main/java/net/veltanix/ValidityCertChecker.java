package net.veltanix;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

import java.security.cert.CertificateException;
import java.util.Date;

import app.log4.MctkLog;

/**
 * Rejects the certificate when serverCert.isValidAt(new Date()) returns false or throws. Both paths log
 * first, and only the thrown case keeps its cause.
 */
public class ValidityCertChecker implements CertChecker{
    @Override
    public void checkTrusted(CertificateParser2 serverCert) throws CertificateException {
        boolean valid = true ;
        try{
            valid = serverCert.isValidAt(new Date());
        } catch(PKIException e) {
            MctkLog.error("httpclient", "checkValidity serverCert =" + serverCert.getSubjectDn(), e);
            throw new CertificateException("checkValidity error", e);
        }
        if(!valid) {
            MctkLog.error("httpclient", "checkValidity error serverCert =" + serverCert.getSubjectDn());
            throw new CertificateException("serverCert checkValidity error");
        }
    }
}
