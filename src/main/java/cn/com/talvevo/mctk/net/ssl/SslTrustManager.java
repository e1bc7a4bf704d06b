/*
 * Looks up the platform's default X509 trust manager once, at construction. Every check and the
 * accepted issuers are then passed straight to it, so any CertificateException it throws reaches
 * the TLS handshake unchanged.
 */
package cn.com.talvevo.mctk.net.ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the one-way TLS context: it checks peers against the platform's trusted
 * certificates.
 */
public class SslTrustManager implements X509TrustManager {
    private final X509TrustManager platform;

    public SslTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            X509TrustManager found = null;
            // Takes the first X509TrustManager the factory offers.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            platform = found;
        } catch (Exception e) {
            // Any lookup failure is rethrown unchecked, so no instance exists without the platform
            // manager having been looked up.
            throw new IllegalStateException("no platform trust manager", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
