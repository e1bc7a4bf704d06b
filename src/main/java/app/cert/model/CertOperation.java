package app.cert.model;

/**
 * A certificate request made in the key store: the container (alias) that holds its new key pair
 * and the Base64 PKCS#10 request.
 */
public class CertOperation {
    private final String alias;
    private final String p10;

    public CertOperation(String alias, String p10) {
        this.alias = alias;
        this.p10 = p10;
    }

    public String getAlias() {
        return alias;
    }

    public String getP10() {
        return p10;
    }
}
