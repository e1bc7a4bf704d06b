package cert;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

import crypto.api.KeyObject;

/**
 * Holder for what FileUtil loads; any field never set stays null.
 */
public class CertEntry {
    private String alias;
    private CertificateParser2 cert;
    /**
     * FileUtil loaders fill this with the key from getKey or getPrivateKey.
     */
    private KeyObject chain;

    public String getAlias() {
        return alias;
    }

    public CertificateParser2 getCert() {
        return cert;
    }

    public KeyObject getChain() {
        return chain;
    }

    /**
     * @param alias the alias to set
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * @param cert the cert to set
     */
    public void setCert(CertificateParser2 cert) {
        this.cert = cert;
    }

    /**
     * @param chain the chain to set
     */
    public void setChain(KeyObject chain) {
        this.chain = chain;
    }

}
