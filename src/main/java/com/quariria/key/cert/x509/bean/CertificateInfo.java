package com.quariria.key.cert.x509.bean;

/**
 * A key certificate as the SDK keeps it: its name, subject, id, data and validity dates (text in
 * the form "MMM dd HH:mm:ss yyyy z").
 */
public class CertificateInfo {
    public String name;
    public String certName;
    public String subject;
    public String subjectDn;
    public String certId;
    public String certData;
    public Validity validity = new Validity();

    public static class Validity {
        public String notBefore;
        public String notAfter;
    }
}
