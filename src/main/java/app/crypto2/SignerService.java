/*
 * Signs data and verifies detached signatures with keys and sessions taken from a ProviderContract
 * given through setKeyStore, which every sign, digest and verify path uses. Key entries come from
 * the store or, for signWithKey and verify, from split .p12 or split files found by alias. The
 * signAlgorithm field holds a digest name such as SHA1 or SM3, which is mapped to a full mechanism
 * name before each sign or verify. A successful verification records the signer certificate's
 * details in certInfo, and a failed one throws instead of returning false.
 */
package app.crypto2;

import android.content.Context;
import android.text.TextUtils;

import app.context.RequestContext;
import app.crypto.Sm2KeyFile;
import app.log4.MctkLog;
import app.provider.JsoftProvider;
import app.provider.ProviderContract;
import app.sign.constant.NotNull2;
import cert.CertEntry;
import certinfo.CertInfo;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import fileutil.FileUtil;

import java.util.List;

/**
 * 签名客户端类封装
 */
public class SignerService extends RequestContext {

    private String logTag = getClass().getSimpleName();

    private static final long serialId = 2789722242009262725L;

    /**
     * Replaced after each successful verification; a failed verification leaves the previous value
     * in place.
     */
    private CertInfo certInfo = null;

    /**
     * Null until setKeyStore is called; every sign, digest and verify path dereferences it.
     */
    private ProviderContract keyStore = null;

    /**
     * 签名算法
     */
    public String signAlgorithm = "SHA1";

    /**
     * 密钥库
     */
    public String keyStoreName;

    /**
     * 将摘要算法名转换为签名算法名
     */
    private String toSignAlgorithm(String signAlgorithm) throws PNXCryptoException {
        // Matching ignores case but not spaces, so "sm3" gives SM3withSM2Encryption, while " SHA1"
        // reaches the else branch and throws C0200017 unless the caller trims it first.
        String theAlg = "";
        if (signAlgorithm.equalsIgnoreCase("SHA1")) {
            theAlg = "SHA1withRSAEncryption";
        } else if (signAlgorithm.equalsIgnoreCase("SHA256")) {
            theAlg = "SHA256withRSAEncryption";
        } else if (signAlgorithm.equalsIgnoreCase("MD5")) {
            theAlg = "MD5withRSAEncryption";
        } else if (signAlgorithm.equalsIgnoreCase("SM3")) {
            theAlg = "SM3withSM2Encryption";
        } else {
            throw new PNXCryptoException("C0200017");
        }
        return theAlg;
    }

    /**
     * 构造函数
     */
    public SignerService(Context context, String keyStoreName, String signAlgorithm) {
        this.keyStoreName = keyStoreName;
        this.signAlgorithm = signAlgorithm;
    }

    /**
     * 默认构造函数
     */
    public SignerService() {

    }

    /**
     * 生成证书实体对象
     */
    private CertEntry newKeyEntry(String keyStoreType, String alias) throws PNXCryptoException {
        // The entry is built only from the certificate returned by Sm2KeyFile.getCertificate;
        // keyStoreType and alias do not affect the result.
        CertEntry keyEntry = null;
        keyEntry = new CertEntry();
        byte[] certDer = Sm2KeyFile.getCertificate();
        keyEntry.setCert(certDer);
        return keyEntry;
    }

    /**
     * 使用证书签名
     */
    private byte[] signWithEntry(CertEntry keyEntry, byte[] p) throws PNXCryptoException {
        if (keyEntry == null || keyEntry.equals("")) {
            throw new PNXCryptoException("C0200019");
        }

        PkiDevice session = null;
        try {
            // A session failure is reported as C0200005 without the cause attached, unlike the
            // signing failure below.
            session = keyStore.getSession();
        } catch (PKIException e) {
            MctkLog.error("signResult", "PKIException", e);
            throw new PNXCryptoException("C0200005");
        }

        byte[] signResult = null;

        // 签名算法
        if (TextUtils.isEmpty(signAlgorithm)) {
            throw new PNXCryptoException("C0200014");
        }
        String sigAlg = toSignAlgorithm(signAlgorithm);
        Mechanism mechanism = new Mechanism(sigAlg);
        try {
            // The mechanism, the entry's chain and the data go to the session's decryptData, and
            // its output is returned as the signature bytes.
            signResult = session.decryptData(mechanism, keyEntry.getChain(), p);
        } catch (PKIException e) {
            MctkLog.error("signResult", "PKIException", e);
            throw new PNXCryptoException("C0200012", e);
        }

        return signResult;
    }

    /**
     * 使用算法 对 待签名内容 进行摘要
     */
    public byte[] digest(NotNull2 data, byte[] content) throws PNXCryptoException {

        // 获取摘要算法
        Mechanism mechanism = new Mechanism(data.getDigest());
        // 摘要算法结果
        byte[] result;

        // A JsoftProvider supplies its device through loadJsoftLib and any other store through
        // getSession; either failure becomes C0200005. The verify methods repeat this same choice.
        PkiDevice jsoftLib = null;
        if (keyStore instanceof JsoftProvider) {
            JsoftProvider jsoftProvider = (JsoftProvider) keyStore;
            try {
                jsoftLib = jsoftProvider.loadJsoftLib();
            } catch (PKIException e) {
                MctkLog.error("digest", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }

        } else {
            try {
                jsoftLib = keyStore.getSession();
            } catch (PKIException e) {
                MctkLog.error("digest", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        }

        // 生成摘要
        try {
            // A hashing failure reuses C0200017, the same code toSignAlgorithm uses for an
            // unsupported name.
            result = jsoftLib.hashData(mechanism, content);
        } catch (PKIException e) {
            MctkLog.error("digest", "PKIException", e);
            throw new PNXCryptoException("C0200017", e);
        }

        return result;
    }

    /**
     * 获取签名证书信息
     */
    public CertInfo getCertInfo() {
        return certInfo;
    }

    /**
     * 设置签名算法
     */
    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    /**
     * 密钥库
     */
    public void setKeyStore(ProviderContract keyStore) {
        this.keyStore = keyStore;
    }


    /**
     * 签名
     *
     * @param p 待签名数据
     * @return 签名结果
     * @throws PNXCryptoException 签名异常
     */
    public byte[] sign(byte[] p) throws PNXCryptoException {

        // 待签名数据有效性
        if (p == null) {
            throw new PNXCryptoException("C0200013");
        }

        // 密钥库有效性
        if (keyStoreName == null || keyStoreName.equals("")) {
            // The default is written back to the field, so later calls on this instance also see
            // "jitbks".
            keyStoreName = "jitbks";
        }

        CertEntry keyEntry;

        List<CertEntry> vector;
        try {
            // 获取密钥库中的密钥信息
            vector = keyStore.getKeyEntries();
            // This C0200004 is raised inside the try and caught by the catch-all below, so callers
            // receive C0200019 for an empty store as well.
            if (vector.isEmpty()) {
                throw new PNXCryptoException("C0200004");
            }

            // 获取第一个密钥的密钥实体
            String alias = vector.get(0).getAlias();
            // The first entry's alias is used, so the signing key depends on the order in which
            // the store lists its entries.
            keyEntry = keyStore.getKeyEntry(alias, keyStoreName);
        } catch (Exception e) {
            MctkLog.error("sign", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }

        return signWithEntry(keyEntry, p);
    }

    /**
     * 使用指定签名证书签名
     */
    public byte[] signWithKey(byte[] p, String signAlias) throws PNXCryptoException {
        if (p == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (keyStoreName == null || keyStoreName.equals("")) {
            keyStoreName = "jitbks";
        }
        CertEntry keyEntry;
        try {

            // Lookup order is the split .p12 path first, then split files for the alias, then the
            // key store itself.
            String theSplitPath = FileUtil.buildSplitPath(signAlias, ".p12");
            if (FileUtil.fileExists(theSplitPath)) {

                // context and password are inherited from RequestContext and must be set before
                // signing from a file.
                keyEntry = FileUtil.loadSm2FileAlt(keyStoreName, theSplitPath, context, password);

            } else if (FileUtil.isSplitJitExists(signAlias)) {

                keyEntry = FileUtil.loadSm2SplitFile(signAlias, keyStoreName, context, password);
            } else {

                keyEntry = keyStore.getKeyEntry(signAlias, keyStoreName);
            }
        } catch (PNXClientException pe) {
            // A client exception keeps its own code and description; any other failure collapses
            // into C0200019.
            MctkLog.error("sign", "PNXClientException", pe);
            throw new PNXCryptoException(pe.getErrorCode(), pe.getErrorDesc());
        } catch (Exception e) {
            MctkLog.error("sign", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        // A lookup that returns null without throwing ends up here and is reported as C0200004.
        if (keyEntry == null || keyEntry.equals("")) {
            MctkLog.error("sign", "keyEntry is null");
            throw new PNXCryptoException("C0200004");
        }


        return signWithEntry(keyEntry, p);

    }

    /**
     * 验证签名
     */
    public boolean verify(byte[] p, byte[] signature, String signAlias) throws PNXCryptoException {
        if (p == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (keyStoreName == null || keyStoreName.equals("")) {
            keyStoreName = "jitbks";
        }
        CertEntry keyEntry;
        try {
            String theSplitPath = FileUtil.buildSplitPath(signAlias, ".p12");
            if (FileUtil.fileExists(theSplitPath)) {
                // Both file cases load the entry by alias alone with no password, unlike
                // signWithKey.
                keyEntry = FileUtil.loadCertEntry(signAlias);
            } else if (FileUtil.isSplitJitExists(signAlias)) {
                keyEntry = FileUtil.loadCertEntry(signAlias);
            } else {
                keyEntry = keyStore.getKeyEntry(signAlias, keyStoreName);
            }
        } catch (Exception e) {
            MctkLog.error("verify", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        if (keyEntry == null || keyEntry.equals("")) {
            MctkLog.error("verify", "keyEntry is null");
            throw new PNXCryptoException("C0200004");
        }
        PkiDevice jsoftLib = null;

        if (keyStore instanceof JsoftProvider) {
            JsoftProvider jsoftProvider = (JsoftProvider) keyStore;
            try {
                jsoftLib = jsoftProvider.loadJsoftLib();
            } catch (PKIException e) {
                MctkLog.error("verify", "PKIException", e);
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }

        } else {
            try {
                jsoftLib = keyStore.getSession();
            } catch (PKIException e) {
                MctkLog.error("verify", "PKIException", e);
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }
        }

        boolean verifyResult = false;
        String signAlg;
        // The name is trimmed before mapping, so " SHA256 " is accepted here even though
        // signWithEntry would reject it.
        if (signAlgorithm == null || signAlgorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        } else {
            String theSignAlgorithm = signAlgorithm.trim();
            signAlg = toSignAlgorithm(theSignAlgorithm);
        }
        cn.com.talvevo.ida.util.pki.cert.e_2 verifyCert = keyEntry.getCert();
        try {
            // The key passed to verifyDetached is what B() returns for the entry's certificate,
            // and p and signature are checked as separate inputs.
            verifyResult = jsoftLib.verifyDetached((new Mechanism(signAlg)), verifyCert.B(), p, signature);
            if (verifyResult) {
                // 设置证书信息
                certInfo = new CertInfo();
                certInfo.setIssuer(verifyCert.q());
                certInfo.setStringSerialNumber(verifyCert.I());
                certInfo.setSubject(verifyCert.J());
                certInfo.setNotBefore(verifyCert.w());
                certInfo.setNotAfter(verifyCert.v());
            }
        } catch (PKIException e) {
            MctkLog.error("verify", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }

        // A false result becomes C0200016, so the method either returns true or throws.
        if (!verifyResult) {
            throw new PNXCryptoException("C0200016");
        }
        return verifyResult;
    }

    /**
     * 使用给定证书验证签名
     */
    public boolean verifyByCert(byte[] p, byte[] signature, byte[] cert) throws PNXCryptoException {
        if (p == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (keyStoreName == null || keyStoreName.equals("")) {
            keyStoreName = "jitbks";
        }

        PkiDevice jsoftLib = null;

        if (keyStore instanceof JsoftProvider) {
            JsoftProvider jsoftProvider = (JsoftProvider) keyStore;
            try {
                jsoftLib = jsoftProvider.loadJsoftLib();
            } catch (PKIException e) {
                MctkLog.error("verifyByCert", "PKIException", e);
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }

        } else {
            try {
                jsoftLib = keyStore.getSession();
            } catch (PKIException e) {
                MctkLog.error("verifyByCert", "PKIException", e);
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }
        }


        boolean verifyResult;
        String signAlg;
        if (signAlgorithm == null || signAlgorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        } else {
            String theSignAlgorithm = signAlgorithm.trim();
            signAlg = toSignAlgorithm(theSignAlgorithm);
        }
        try {
            // The certificate is parsed inside the try, so unparseable bytes surface as C0200016
            // rather than as a raw PKIException.
            cn.com.talvevo.ida.util.pki.cert.e_2 verifyCert = new cn.com.talvevo.ida.util.pki.cert.e_2(cert);
            verifyResult = jsoftLib.verifyDetached((new Mechanism(signAlg)), verifyCert.B(), p, signature);

            if (verifyResult) {
                // 设置证书信息
                certInfo = new CertInfo();
                certInfo.setIssuer(verifyCert.q());
                certInfo.setStringSerialNumber(verifyCert.I());
                certInfo.setSubject(verifyCert.J());
                certInfo.setNotBefore(verifyCert.w());
                certInfo.setNotAfter(verifyCert.v());
            }
        } catch (PKIException e) {
            MctkLog.error("verifyByCert", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }
        if (!verifyResult) {
            throw new PNXCryptoException("C0200016");
        }
        return verifyResult;
    }

    /**
     * 使用给定证书中的公钥验证签名
     */
    public boolean verifyByPubkey(byte[] p, byte[] signature, byte[] keyInfo) throws PNXCryptoException, PKIException {
        if (p == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (keyStoreName == null || keyStoreName.equals("")) {
            keyStoreName = "jitbks";
        }

        PkiDevice jsoftLib = null;

        if (keyStore instanceof JsoftProvider) {
            JsoftProvider jsoftProvider = (JsoftProvider) keyStore;
            try {
                jsoftLib = jsoftProvider.loadJsoftLib();
            } catch (PKIException e) {
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }

        } else {
            try {
                jsoftLib = keyStore.getSession();
            } catch (PKIException e) {
                e.printStackTrace();
                throw new PNXCryptoException("C0200005", e);
            }
        }


        boolean verifyResult;
        String signAlg;
        if (signAlgorithm == null || signAlgorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        } else {
            String theSignAlgorithm = signAlgorithm.trim();
            signAlg = toSignAlgorithm(theSignAlgorithm);
        }
        // keyInfo is parsed the same way as a full certificate, but outside the try, so a
        // PKIException from this step is not converted to C0200016 and reaches the caller, as the
        // throws clause allows.
        cn.com.talvevo.ida.util.pki.cert.e_2 keyEntry = new cn.com.talvevo.ida.util.pki.cert.e_2(keyInfo);
        try {
            verifyResult = jsoftLib.verifyDetached((new Mechanism(signAlg)), keyEntry.B(), p, signature);
            if (verifyResult) {
                // 设置证书信息
                certInfo = new CertInfo();
                certInfo.setIssuer(keyEntry.q());
                certInfo.setStringSerialNumber(keyEntry.I());
                certInfo.setSubject(keyEntry.J());
                certInfo.setNotBefore(keyEntry.w());
                // On success the details come from the certificate parsed from keyInfo; on failure
                // the check below throws C0200016 and the earlier certInfo is kept.
                certInfo.setNotAfter(keyEntry.v());
            }
        } catch (PKIException e) {
            MctkLog.error("verifyByPubkey", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }
        if (!verifyResult) {
            throw new PNXCryptoException("C0200016");
        }
        return verifyResult;
    }

}
