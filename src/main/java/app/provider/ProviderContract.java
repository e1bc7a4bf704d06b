package app.provider;

import app.keystore2.CertificateManager;
import app.keystore2.SessionProvider;
import keystore.CryptoHandler;

/**
 * What the crypto services of CryptoContext use of a key store: its certificates and keys and the
 * crypto session that works with them.
 */
public interface ProviderContract extends CryptoHandler, CertificateManager, SessionProvider {
}
