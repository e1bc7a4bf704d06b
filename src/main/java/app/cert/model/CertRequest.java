package app.cert.model;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

/**
 * A certificate that belongs to a container of the key store.
 */
public class CertRequest {
    private final String alias;
    private final CertificateParser2 cert;

    public CertRequest(String alias, CertificateParser2 cert) {
        this.alias = alias;
        this.cert = cert;
    }

    public String getAlias() {
        return alias;
    }

    public CertificateParser2 getCert() {
        return cert;
    }
}
