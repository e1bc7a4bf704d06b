package net.veltanix;

import cn.com.talvevo.ida.util.pki.cert.e_2;

import java.security.cert.CertificateException;

/**
 * One trust rule for a server certificate. Rejection is signalled by throwing
 * CertificateException.
 */
public interface CertChecker {
    void checkTrusted(e_2 cert) throws CertificateException;

}
