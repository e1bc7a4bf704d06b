/*
 * Prepares a working directory under the app's data dir, copies a fixed set of native library
 * files into it from the app assets, then reads a certificate through the native API with that
 * directory and records a login key name. init must run before readCertificate, because the
 * constructor leaves assetsDir empty and only init sets the path the native call receives.
 */
package app.card.hard;

import com.safekey.JNIAPI;

import app.config2.AppContextHolder;
import app.safe.LoginKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class KeyStoreLoader {
    private JNIAPI api;
    private String assetsDir;

    public void init() throws Exception {
        try {
            this.assetsDir = String.valueOf(AppContextHolder.getContext().getApplicationContext().getApplicationInfo().dataDir) + "/assets";
            File file = new File(this.assetsDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Copy the bundled native libraries out of the APK assets once
            for (String name : new String[]{"sdvpn_api_HSIC.so", "sdvpn_api_WA.so", "sdvpn_api_YY.so", "sdvpn_api_JN.so", "sdvpn_api_BHA.so", "sdvpn_api_DMWZ.so", "libUAI.so"}) {
                File cachedFile = new File(this.assetsDir, name);
                if (!cachedFile.exists()) {
                    InputStream is = AppContextHolder.getContext().getResources().getAssets().open(name);
                    // A 1 MiB (1024 × 1024) chunk buffer; each pass writes only readLen bytes, so
                    // a short final chunk is copied exactly.
                    byte[] tempBuffer = new byte[1048576];
                    FileOutputStream fos = new FileOutputStream(cachedFile);
                    int readLen;
                    while ((readLen = is.read(tempBuffer)) != -1) {
                        fos.write(tempBuffer, 0, readLen);
                    }
                    is.close();
                    fos.close();
                }
            }
            // The returned certificate is not kept; any failure here skips setting the login key
            // and ends in the catch below.
            readCertificate();
            LoginKeyInfo.getInstance().setKey("oldhaidudnkey");
        } catch (Exception e) {
            System.out.println("HaiDunKeyStore#init exception:" + e.getMessage());
            // The failure is logged by message, then rethrown wrapped, with the original as its
            // cause.
            throw new Exception(e);
        }
    }

    public KeyStoreLoader() {
        this.assetsDir = "";
        this.api = new JNIAPI();
    }

    public X509Certificate readCertificate() throws Exception {
        System.out.println("getStringSerialNumber szAppPath:" + this.assetsDir);
        // A fixed 4096-byte output buffer; the native call reports the used length in nLen[0],
        // which bounds the bytes parsed below.
        byte[] pCert = new byte[4096];
        int[] nLen = new int[1];
        int iRet = this.api.XKF_ReadCert(null, pCert, nLen, this.assetsDir);
        System.out.println("getStringSerialNumber iRet :" + iRet);
        if (iRet != 0) {
            System.out.println("getStringSerialNumber XKF_ReadCert return_iRet:" + iRet);
            throw new Exception("XKF_ReadCert return_iRet:" + iRet);
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(pCert, 0, nLen[0]);
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inStream);
            if (cert != null) {
                return cert;
            }
            System.out.println("X509Certificate 证书为空");
            throw new Exception("X509Certificate 证书为空");
        } catch (Exception e) {
            System.out.println("解析证书失败");
            throw new Exception("解析证书失败");
        }
    }
}
