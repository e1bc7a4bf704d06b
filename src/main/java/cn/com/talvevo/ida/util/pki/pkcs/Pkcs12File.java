/*
 * Holds the raw PFX bytes from one load method, then decrypt parses them as a PKCS12 key store of
 * the "BC" provider. It fills the key and certificate chain from the first key entry the aliases
 * give. A load must come before decrypt, and the getters read only what a completed decrypt set.
 * Every failure surfaces as a PKIException with code "8174".
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import crypto.api.KeyObject;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;

/**
 * A PKCS#12 (PFX) file: loaded from a path, a stream or bytes, then opened with its password,
 * which gives the private key of its key entry and the certificate chain of that key.
 */
public class Pkcs12File {
    /**
     * Replaced by each load call; decrypt reads whatever was loaded last.
     */
    private byte[] data;
    private KeyObject key;
    private CertificateParser2[] certificates;

    public void loadFile(String path) throws PKIException {
        try (InputStream in = new FileInputStream(path)) {
            // The stream is closed here by try-with-resources; loadStream itself leaves the stream
            // open.
            loadStream(in);
        } catch (IOException e) {
            throw new PKIException("8174", "reading the PFX file failed", e);
        }
    }

    public void loadStream(InputStream in) throws PKIException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            throw new PKIException("8174", "reading the PFX data failed", e);
        }
    }

    public void loadBytes(byte[] bytes) {
        // Keeps the caller's array itself, so later changes to it are seen by decrypt.
        data = bytes;
    }

    public void decrypt(char[] password) throws PKIException {
        try {
            // Without a provider registered as "BC", this throws, and the generic catch reports it
            // as the wrong-password message.
            KeyStore store = KeyStore.getInstance("PKCS12", "BC");
            // The same password both opens the store and, below, recovers the key.
            store.load(new ByteArrayInputStream(data), password);
            for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                if (!store.isKeyEntry(alias)) {
                    continue;
                }
                Key k = store.getKey(alias, password);
                // Any key algorithm other than "RSA" is labelled "ECDSA_Private".
                key = new KeyObject("RSA".equals(k.getAlgorithm()) ? "RSA_Private" : "ECDSA_Private", k.getEncoded());
                Certificate[] chain = store.getCertificateChain(alias);
                // Keeps the store's chain order, with the key's own certificate at index 0, which
                // getCertificate relies on.
                certificates = new CertificateParser2[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    certificates[i] = new CertificateParser2(chain[i].getEncoded());
                }
                // Stops at the first key entry; later ones are ignored.
                return;
            }
            throw new PKIException("8174", "the PFX holds no private key");
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("8174", "opening the PFX failed, the password may be wrong", e);
        }
    }

    public KeyObject getKey() {
        return key;
    }

    /** The certificate of the key. */
    public CertificateParser2 getCertificate() {
        return certificates[0];
    }

    public CertificateParser2[] getCertificates() {
        return certificates;
    }
}
