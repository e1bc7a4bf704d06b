/*
 * Reads every file in the "jitcert" asset directory as a certificate and logs each subject. One
 * method puts the certificates into an in-memory trust store, and the other returns them as a
 * list. Both methods catch any Throwable, log it and return null.
 */
package cn.com.talvevo.mctk.net.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import app.log4.MctkLog;

public class CertKeyStores {
    public static final String LOG_TAG = "keystore";

    public static final KeyStore loadKeyStore(Context context) {
        try {
            AssetReader2 reader = new AssetReader2(context.getResources(), "jitcert", true);
            KeyStoreBuilder ksBulder = new KeyStoreBuilder();
            List<CertificateParser2> certs = new ArrayList<>();

            // If listing the directory failed, getFileNames() is null, and the resulting exception
            // ends in the catch below with a null result.
            for (String fileName : reader.getFileNames()) {
                InputStream stream = reader.openAsset(context.getResources(), "jitcert" + File.separator + fileName);
                CertificateParser2 certificate = new CertificateParser2(stream);
                MctkLog.info("keystore", "getKeyStore cert subject => " + certificate.getSubjectDn());
                certs.add(certificate);
            }

            // An empty directory yields null rather than an empty keystore.
            if(certs.size() > 0) {
                KeyStore ks = ksBulder.createTrustStore("111111", certs);
                // The aliases are walked only to log them at debug level.
                Enumeration aliases = ks.aliases();

                while(aliases.hasMoreElements()) {
                    String alis = (String)aliases.nextElement();
                    MctkLog.debug("keystore", "alias:" + alis);
                }

                return ks;
            } else {
                return null;
            }
        } catch (Throwable e) {
            MctkLog.error("keystore", "getKeyStore", e);
            return null;
        }
    }

    /**
     * Unlike loadKeyStore, an empty directory yields an empty list rather than null.
     */
    public static final List<CertificateParser2> loadTrustCerts(Context context) {
        try {
            AssetReader2 reader = new AssetReader2(context.getResources(), "jitcert", true);
            new KeyStoreBuilder();
            List<CertificateParser2> certs = new ArrayList<>();

            for (String fileName : reader.getFileNames()) {
                InputStream stream = reader.openAsset(context.getResources(), "jitcert" + File.separator + fileName);
                CertificateParser2 certificate = new CertificateParser2(stream);
                MctkLog.info("keystore", "getTrustCerts cert subject => " + certificate.getSubjectDn());
                certs.add(certificate);
            }

            return certs;
        } catch (Throwable e) {
            MctkLog.error("keystore", "getTrustCerts", e);
            return null;
        }
    }
}
