/*
 * One rule applied to a parsed certificate; an implementation rejects the certificate by throwing
 * CertificateException.
 */
package net.veltanix;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

import java.security.cert.CertificateException;

public interface CertChecker {
    void checkTrusted(CertificateParser2 cert) throws CertificateException;

}
