package keystore;

import app.keystore2.Handler2;

/**
 * The crypto side of a key store handler, as CryptoContext creates one for the soft or the hard
 * key store.
 */
public interface CryptoHandler extends Handler2 {
}
