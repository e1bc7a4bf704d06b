/*
 * Checks signatureValue against signedData using certificates supplied up front, then checks the
 * signing certificates from the result against candidate root certificates. setCerts decodes each
 * string into an e_2 object. verify opens a session on the JSOFT_LIB device, wraps signedData in a
 * pkcs a_2 object, and keeps both that session and the bundle from a() in fields. verifyRoot and
 * verifyAnyRoot read those fields, so verify must have run on the same instance first.
 */
package app.crypto2;

import app.cert.model.PkiBundle;
import app.context.RequestContext;
import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.PkiDevice;

/**
 * 验证器类封装
 */
public class SignedDataVerifier extends RequestContext {
    /**
     * Set only by verify and reused by verifyRoot when checking certificates, so it stays null
     * until verify has run.
     */
    private PkiDevice session;

    /**
     * Stays null until verify succeeds far enough to call a(); verifyRoot treats null as "not
     * verified yet".
     */
    private PkiBundle bundle = null;

    //证书数组
    private String[] certStrings;

    /**
     * 证书对象
     */
    private cn.com.talvevo.ida.util.pki.cert.e_2[] certificates;

    /**
     * 待验证数据
     */
    private byte[] signedData;

    /**
     * 签名结果
     */
    private byte[] signatureValue;

    /**
     * 获取证书数据
     */
    public String[] getCerts() {
        return certStrings;
    }

    /**
     * 获取待验证数据
     */
    public byte[] getSignedData() {
        return signedData;
    }

    /**
     * 获取签名数据
     */
    public byte[] getSignatureValue() {
        return signatureValue;
    }

    /**
     * 设置证书
     */
    public void setCerts(String[] certs) throws PNXCryptoException {
        // The raw strings are kept as given, but the decoded array is rebuilt only for a non-null
        // argument, so passing null leaves the previously decoded certificates in place.
        this.certStrings = certs;
        if (certs != null) {
            this.certificates = new cn.com.talvevo.ida.util.pki.cert.e_2[certs.length];
            try {
                for (int i = 0; i < certs.length; i++) {
                    // Each string is decoded with a_2.a before construction; the first bad entry
                    // stops the loop with C0200024 and leaves later slots of the new array null.
                    this.certificates[i] = new cn.com.talvevo.ida.util.pki.cert.e_2(cn.com.talvevo.ida.util.pki.encoders.a_2.a(certs[i]));
                }
            } catch (PKIException e) {
                MctkLog.error("setCerts", "PKIException", e);
                throw new PNXCryptoException("C0200024", e);
            }
        }
    }

    /**
     * 设置待验证数据
     */
    public void setSignedData(byte[] signedData) {
        this.signedData = signedData;
    }

    /**
     * 设置签名数据
     */
    public void setSignatureValue(byte[] signatureValue) {
        this.signatureValue = signatureValue;
    }

    /**
     * 验证
     *
     * @return 验证结果
     * @throws PNXCryptoException 验证异常
     */
    public boolean verify() throws PNXCryptoException {
        boolean result = false;
        try {
            // The device is initialized and a fresh session taken on every call, replacing any
            // session kept from an earlier verify.
            CryptoDeviceManager.getInstance().initialize("JSOFT_LIB", null);
            session = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB");
            cn.com.talvevo.ida.util.pki.pkcs.a_2 p7 = new cn.com.talvevo.ida.util.pki.pkcs.a_2(signedData, session);
            // The bundle is stored before o runs, so verifyRoot can see it even if o returns
            // false.
            bundle = p7.a();
            result = p7.o(signatureValue, certificates);
        } catch (PKIException e) {
            MctkLog.error("verify", "PKIException", e);
            throw new PNXCryptoException("C0200022", e);
        }
        return result;
    }

    /**
     * 使用给定根证书验证签名证书
     */
    public boolean verifyRoot(String cert) throws PNXCryptoException {
        boolean result = false;
        try {
            // This exception is not a PKIException, so it passes through the catch below with code
            // C0200025.
            if (bundle == null) {
                throw new PNXCryptoException("C0200025");
            }
            cn.com.talvevo.ida.util.pki.cert.e_2[] cp2 = bundle.getSignCerts();
            cn.com.talvevo.ida.util.pki.cert.e_2 cp = new cn.com.talvevo.ida.util.pki.cert.e_2(cn.com.talvevo.ida.util.pki.encoders.a_2.a(cert));
            KeyObject key = cp.B();
            // Only signing certificates whose key type matches the root key are tried with W; the
            // loop stops at the first true, and the result is false when none match.
            for (cn.com.talvevo.ida.util.pki.cert.e_2 certificateParser2 : cp2) {
                if (certificateParser2.B().getKeyType().equals(key.getKeyType())) {
                    result = certificateParser2.W(key, session);
                    if (result) {
                        break;
                    }
                }
            }
        } catch (PKIException e) {
            MctkLog.error("verifyRoot", "PKIException", e);
            throw new PNXCryptoException("C0200023", e);
        }

        return result;
    }

    /**
     * Tries the roots in array order and stops at the first that verifies; an empty array gives
     * false, and an exception from any root ends the search.
     */
    public boolean verifyAnyRoot(String[] cert) throws PNXCryptoException {
        boolean result = false;

        for (String c : cert) {
            result = verifyRoot(c);
            if (result) {
                break;
            }
        }
        return result;
    }
}
