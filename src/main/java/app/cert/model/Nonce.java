/*
 * Holds a nonce that starts as 8 bytes from SecureRandom; setNonce or withNonce replace it, and
 * withNonce returns this so calls can chain.
 */
package app.cert.model;

import java.security.SecureRandom;

public class Nonce {
    private byte[] nonce;

    public Nonce() {
        this.nonce = new byte[8];
        SecureRandom random = new SecureRandom();
        random.nextBytes(nonce);
    }

    public byte[] getNonce() {
        return nonce;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public Nonce withNonce(byte[] nonce) {
        this.nonce = nonce;
        return this;
    }

}
