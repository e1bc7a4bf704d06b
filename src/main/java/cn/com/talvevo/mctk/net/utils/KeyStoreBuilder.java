/*
 * Builds in-memory keystores, BKS by default, filled with parsed certificates as trusted entries,
 * and can open or create a keystore file. It also computes a Base64 SHA-1 digest of a
 * certificate's public key through a crypto device session opened by name.
 */
package cn.com.talvevo.mctk.net.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import app.crypto3.ProviderBase;

public class KeyStoreBuilder {
    /**
     * Mutable and public; it sets the type used by every keystore-creating method in this class,
     * so it must be set before those calls.
     */
    public String keyStoreType = "BKS";

    /**
     * Re-parses the certificate's encoded bytes into a java.security certificate. When
     * ProviderBase.useDefaultProvider is false, the "BC" provider must be registered or
     * getInstance throws.
     */
    private Certificate toCertificate(CertificateParser2 cert) throws Exception {
        ByteArrayInputStream certificateInputStream = new ByteArrayInputStream(cert.getEncoded());
        CertificateFactory cerf;
        if(ProviderBase.useDefaultProvider) {
            cerf = CertificateFactory.getInstance("X.509");
        } else {
            cerf = CertificateFactory.getInstance("X.509", "BC");
        }

        return cerf.generateCertificate(certificateInputStream);
    }

    /**
     * Initializes the device manager under the given name on each call, then returns a session for
     * that same name.
     */
    private PkiDevice loadLibrary(String name) throws Exception {
        CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
        manager.initialize(name, null);
        return manager.getSession(name);
    }

    public String getCertDigest(CertificateParser2 cert) throws Exception {
        KeyObject keyObject = cert.getPublicKey();
        return this.computeDigest(keyObject);
    }

    /**
     * Hashes the raw public key bytes with SHA-1, giving a 20-byte digest, on the device opened as
     * "JSOFT_LIB", then Base64-encodes it.
     */
    public String computeDigest(KeyObject keyObject) throws Exception {
        PkiDevice pkiDevice = this.loadLibrary("JSOFT_LIB");
        byte[] digest = pkiDevice.hashData(new Mechanism("SHA1"), keyObject.getData());
        return new String(Base642.encode(digest));
    }

    /**
     * The password only initializes the empty store; the store is kept in memory and never written
     * out.
     */
    public KeyStore createTrustStore(String password, List<CertificateParser2> certs) throws Exception {
        KeyStore ks = this.newEmptyKeyStore(password);

        int index = 0;
        for (CertificateParser2 cert : certs) {
            // The alias is the key label plus the current milliseconds and the position in the
            // list, so certificates with the same label in the same millisecond stay distinct.
            ks.setCertificateEntry(cert.getPublicKey().getLabel() + String.valueOf(System.currentTimeMillis()) + "_" + (index++), this.toCertificate(cert));
        }

        return ks;
    }

    /**
     * The filename must have a parent directory, since getParentFile() is dereferenced. A missing
     * file is created empty and the keystore starts empty with no password; this method writes
     * nothing into the file. An existing file is loaded with the password.
     */
    public KeyStore openOrCreateKeyStore(String filename, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(this.keyStoreType);
        File file = new File(filename);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if(!file.exists()) {
            file.createNewFile();
            ks.load(null, null);
        } else {
            FileInputStream fis = new FileInputStream(filename);
            try {
                ks.load(fis, password.toCharArray());
            } finally {
                fis.close();
            }
        }

        return ks;
    }

    public KeyStore newEmptyKeyStore(String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(this.keyStoreType);
        // Loading from a null stream initializes an empty keystore of the configured type.
        ks.load(null, password.toCharArray());
        return ks;
    }
}
