/*
 * Runs certificate operations against a key store handler that must be set through setListener
 * before use, since store() refuses with a read error until then. Listing, attribute reads,
 * validity and PIN checks, deletion, CSR creation and certificate saving delegate to that handler,
 * while signing and verifying hand a container's key to a soft crypto session opened anew on each
 * call. Self-signed certificates are built locally with Bouncy Castle, and device bindings live in
 * private shared preferences. Most methods rethrow a PNXCertException unchanged and wrap any other
 * exception with a code specific to the operation.
 */
package app.cert.impl;

import android.content.Context;
import android.content.SharedPreferences;

import app.card.hard.KeyInfo2;
import app.cert.model.CertInfo;
import app.cert.model.CertOperation;
import app.cert.model.CertRequest;
import app.cert.model.CertStatus;
import app.cert.model.KeyEntry;
import app.cert.model.SignService;
import app.context.RequestContext;
import app.device.DeviceAttributeType;
import app.device.ErrorCodes;
import app.keystore.CertStoreApi;
import cert.model.CertEntry;
import cert.model.P7bRequest;
import cn.com.talvevo.android.ida.util.pki.util.DeviceIdHelper;
import cn.com.talvevo.android.ida.util.pki.util.XorFileUtil;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The certificate work behind CertClient. Local operations run on the key store handler that
 * PnxCertContext hands in (setListener) and on the soft crypto library; operations of the PNX
 * certificate service go over the network to a server whose address this app does not hold, so
 * they fail as an unknown host (NetException NE001), and those that declare no network error
 * refuse with the service's own code.
 */
public class PnxManager extends RequestContext {
    /**
     * The handler that every local operation goes through; it stays null until setListener runs.
     */
    private CertStoreApi listener;

    public void setListener(CertStoreApi listener) {
        this.listener = listener;
    }

    /**
     * Returns the handler or throws CODE_CERT_READ_ERROR when none is set; callers that rethrow
     * PNXCertException surface this code as it is.
     */
    private CertStoreApi store() throws PNXCertException {
        if (listener == null) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_ERROR);
        }
        return listener;
    }

    /**
     * Each call builds a new exception, so every failure carries the stack trace of the place that
     * threw it.
     */
    private static NetException noService() {
        return new NetException(NetErrorCode.NE001);
    }

    /**
     * Initializes the manager for the soft library and opens a session on every call; any failure
     * propagates as a plain Exception for the caller to wrap.
     */
    private static PkiDevice softLib() throws Exception {
        CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
        manager.initialize("JSOFT_LIB", null);
        return manager.getSession("JSOFT_LIB");
    }

    private static Mechanism signMechanism(KeyObject key) {
        // A key type starting with SM2 selects SM3 with SM2; any other key type falls to SHA-256
        // with RSA.
        return new Mechanism(key.getKeyType().startsWith("SM2") ? Mechanism.SM3_WITH_SM2 : "SHA256withRSAEncryption");
    }

    /** The first container that holds a key; certId null or empty takes any. */
    private cert.CertEntry entry(String certId, String pin) throws PNXCertException {
        try {
            // A named certId is looked up with the PIN; a null or empty one skips that lookup and
            // leaves e null for the fallback below.
            cert.CertEntry e = certId == null || certId.isEmpty() ? null : store().findEntryWithPin(certId, pin);
            // Only an unnamed request falls back to the first listed entry, so a named certId that
            // is not found still fails here.
            if (e == null && (certId == null || certId.isEmpty()) && !store().listCertificates().isEmpty()) {
                e = store().listCertificates().get(0);
            }
            // Both a named entry that is missing and an empty store end as CODE_CERT_READ_ERROR.
            if (e == null) {
                throw new PNXCertException(ErrorCodes.CODE_CERT_READ_ERROR);
            }
            return e;
        } catch (PNXCertException e) {
            // Rethrown unchanged so that the read-error code is not turned into
            // CODE_CERT_READ_FAIL by the general catch.
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_FAIL, e);
        }
    }

    /**
     * Copies the parsed certificate's fields into the model, with the DER encoding carried as
     * Base64 text.
     */
    private static CertEntry toModel(cert.CertEntry e) throws Exception {
        CertificateParser2 c = e.getCert();
        CertEntry m = new CertEntry();
        m.setAilas(e.getAlias());
        m.setSubject(c.getSubjectDn());
        m.setIssuer(c.getIssuerDnString());
        m.setSerialNumber(c.getSerialNumber());
        m.setStringSerialNumber(c.getSerialNumberHex());
        m.setNotBefore(c.getNotBefore());
        m.setNotAfter(c.getNotAfter());
        m.setVersion(c.getVersion());
        m.setKeyType(c.getPublicKey().getKeyType());
        m.setBase64Cert(new String(Base64.encode(c.getEncoded())));
        return m;
    }

    /**
     * Converts the entries in the handler's order; if one entry fails to convert, the whole call
     * fails with CODE_CERT_READ_FAIL.
     */
    public List<CertEntry> listCertificates() throws PNXCertException {
        try {
            List<CertEntry> list = new ArrayList<>();
            for (cert.CertEntry e : store().listCertificates()) {
                list.add(toModel(e));
            }
            return list;
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_FAIL, e);
        }
    }

    /**
     * Uses the first stored container; a missing one raises CODE_CERT_READ_ERROR from entry()
     * before the try, and any failure of the device becomes CODE_SIGN_DATA_FAIL.
     */
    public byte[] signBytes(byte[] sourceData, String password) throws PNXCertException {
        cert.CertEntry e = entry(null, password);
        try {
            return softLib().decryptData(signMechanism(e.getChain()), e.getChain(), sourceData);
        } catch (Exception ex) {
            throw new PNXCertException(ErrorCodes.CODE_SIGN_DATA_FAIL, ex);
        }
    }

    public boolean verifyBytes(byte[] original, byte[] signature) throws PNXCertException {
        try {
            // Checks against the first stored container's public key; because this try has only a
            // general catch, even a read error from entry() is re-wrapped as CODE_SIGN_DATA_FAIL.
            KeyObject key = entry(null, null).getCert().getPublicKey();
            return softLib().verifyDetached(signMechanism(key), key, original, signature);
        } catch (Exception ex) {
            throw new PNXCertException(ErrorCodes.CODE_SIGN_DATA_FAIL, ex);
        }
    }

    public P7bRequest requestCert(String deviceCode, String userCode, String userData, int validTime, int keyLen) throws Exception {
        throw noService();
    }

    public CertInfo queryCertInfo(String sign, String password, int type) throws PNXCertException, NetException {
        throw noService();
    }

    public String getClientVersion() {
        return "MCTK_CERT_1.0.0";
    }

    public void importCert(String keystorePath, String keystorePwd, String alias, String certType, int length, String pwd) throws PNXCertException, NetException {
        throw noService();
    }

    public void updatePin(String keystorePath, String oldPassword, String newPassword) throws PNXCertException {
        // Delegates to resetPin, so both operations share one path and one failure code.
        resetPin(keystorePath, oldPassword, newPassword);
    }

    public void resetPin(String pfxPath, String oldPassword, String newPassword) throws PNXCertException {
        try {
            // A false result from the handler maps to CODE_PASSWORD_CHANGE_FAIL with no cause, and
            // a thrown error maps to the same code with its cause.
            if (!store().changePassword(pfxPath, oldPassword, newPassword)) {
                throw new PNXCertException(ErrorCodes.CODE_PASSWORD_CHANGE_FAIL);
            }
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_PASSWORD_CHANGE_FAIL, e);
        }
    }

    public boolean verifyCert(String pfxPath, String pwd, String alias) throws PNXCertException {
        try {
            // The alias acts as the certId, so an empty alias checks the first stored container,
            // and only validity at the current moment is tested.
            return entry(alias, pwd).getCert().isValidAt(new Date());
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_ERROR, e);
        }
    }

    public boolean verifyCertChain(String pwd, String pfxPath, String alias, String certType, String corpID, String tssSvrCode, String backupSvrCode) throws PNXCertException {
        // Reduces to verifyCert with the password, path and alias, so it performs the same check
        // of validity at the current moment.
        return verifyCert(pfxPath, pwd, alias);
    }

    public void storeData(byte[] bytes, String pfxPath) throws PNXCertException {
        try {
            // Any failure while writing through XorFileUtil is reported as CODE_PFX_GEN_FAIL.
            XorFileUtil.writeBytes(bytes, pfxPath);
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_PFX_GEN_FAIL, e);
        }
    }

    public boolean checkCertWithOptions(String pfxPath, String pwd, String userCode, int certType, int length, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException, NetException {
        throw noService();
    }

    public boolean checkCertFull(String pfxPath, String pwd, String userCode, int certType, String corpID, int length, String tssSvrCode, int skfType, String deviceCode, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException, NetException {
        throw noService();
    }

    /** 0 subject, 1 issuer, 2 serial number, 3 not before, 4 not after, else the Base64 certificate. */
    public String getCertAttribute(String pfxPath, String pwd, int attrType, String userCode) throws PNXCertException {
        try {
            // userCode acts as the certId, so a null or empty value reads the first stored
            // container.
            CertificateParser2 c = entry(userCode, pwd).getCert();
            switch (attrType) {
                case 0: return c.getSubjectDn();
                case 1: return c.getIssuerDnString();
                case 2: return c.getSerialNumberHex();
                // Dates come back as epoch milliseconds in decimal; a notBefore one day after the
                // epoch gives "86400000".
                case 3: return String.valueOf(c.getNotBefore().getTime());
                case 4: return String.valueOf(c.getNotAfter().getTime());
                // Any attrType outside 0 to 4, negative values included, returns the whole
                // certificate.
                default: return new String(Base64.encode(c.getEncoded()));
            }
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_ERROR, e);
        }
    }

    public boolean verifyWithOptions(String pfxPath, String pwd, String sign, int signType, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        throw noService();
    }

    public boolean verifyWithDefaultLength(String pfxPath, String pwd, String original, int keyLen) throws PNXCertException, NetException {
        throw noService();
    }

    public String signDataText(String pfxPath, String pwd, String original, int signType, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        throw noService();
    }

    public void installCertWithCode(String pfxPath, String pwd, String alias, String caServer, int keyLen) throws PNXCertException, PNXClientException {
        throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_SEND_FAIL);
    }

    /** Stores the certificate that the Base64 PKCS#7 bundle carries in the container alias. */
    public void saveCertificate(String keystorePath, String keystorePwd, String alias, String caUrl, int keyLen, String base64P7b) throws PNXCertException, PNXClientException {
        try {
            // The Base64 bundle is decoded and parsed into X.509 certificates; only the first one
            // is stored, and the method returns right after it.
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(Base64.decode(base64P7b)))) {
                store().saveCert(alias, new CertificateParser2(c.getEncoded()));
                return;
            }
            // Reached only when the bundle holds no certificate, which is reported as
            // CODE_SEAL_DATA_FAIL rather than as an import failure.
            throw new PNXCertException(ErrorCodes.CODE_SEAL_DATA_FAIL);
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            // Bad Base64, a parse error or a failed save all end as CODE_CERT_IMPORT_FAIL.
            throw new PNXCertException(ErrorCodes.CODE_CERT_IMPORT_FAIL, e);
        }
    }

    public void saveCertificateWithAttrs(String keystorePath, String keystorePwd, String alias, String caUrl, int keyLen, String base64P7b, HashMap<String, String> map) throws PNXCertException {
        try {
            // A PNXClientException from saveCertificate is converted to a PNXCertException with
            // CODE_CERT_IMPORT_FAIL, so callers see only that one exception type.
            saveCertificate(keystorePath, keystorePwd, alias, caUrl, keyLen, base64P7b);
        } catch (PNXClientException e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_IMPORT_FAIL, e);
        }
    }

    /** A new key pair in the container userCode and its PKCS#10 request. */
    public CertOperation createCsr(String userCode, String userPwd, int encryptAlg, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException {
        try {
            // The handler creates the key pair and the request under the container userCode, and
            // the name of the returned info becomes the request text of the CertOperation.
            KeyInfo2 info = store().genP10Request(userCode, userPwd, encryptAlg);
            return new CertOperation(userCode, info.getName());
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_P10_GEN_FAIL, e);
        }
    }

    public CertOperation createCertRequest(String userCode, String userPwd, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException {
        // Fixes encryptAlg at 0 and otherwise behaves exactly like createCsr.
        return createCsr(userCode, userPwd, 0, deviceParams);
    }

    public CertRequest getCertByInfo(String pfxPath, String pin, String caServerInfo, String containerId) throws PNXCertException {
        throw new PNXCertException(ErrorCodes.CODE_SEAL_DATA_FAIL);
    }

    public void deleteCert(CertOperation certOperation) throws PNXCertException {
        try {
            // Deletes by the operation's alias; a false result from the handler becomes
            // CODE_CERT_DELETE_FAIL with no cause.
            if (!store().deleteEntry(certOperation.getAlias())) {
                throw new PNXCertException(ErrorCodes.CODE_CERT_DELETE_FAIL);
            }
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_DELETE_FAIL, e);
        }
    }

    public boolean unlockCert(String applyCode, String pfxPath) throws Exception {
        throw noService();
    }

    public void revokeCert(CertOperation certOperation) throws PNXCertException {
        // Fails locally with a fixed code instead of a network error, as pushCert and pullCert
        // below also do.
        throw new PNXCertException(ErrorCodes.CODE_CERT_STATUS_UPDATE_FAIL);
    }

    public boolean verifyCertPin(String pfxPath, String pwd, String caServerInfo, String userCode, int keyType) throws PNXCertException, NetException {
        try {
            // The password check runs on the container that userCode names.
            return store().checkPassword(userCode, pwd);
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_PASSWORD_WRONG, e);
        }
    }

    public void pushCert(CertRequest certOperation) throws PNXCertException {
        throw new PNXCertException(ErrorCodes.CODE_CERT_APPLY_SEND_FAIL);
    }

    public void pullCert(CertRequest certOperation) throws PNXCertException {
        throw new PNXCertException(ErrorCodes.CODE_SEAL_DATA_FAIL);
    }

    /** A self-signed certificate for subjectDN on a new RSA key, stored in the container alias. */
    public CertRequest selfSignCert(String pfxPath, String pwd, String alias, String subjectDN, HashMap<String, String> hashMap) throws PNXCertException {
        try {
            // Creates a new 2048-bit RSA key pair on every call.
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
            kpg.initialize(2048);
            KeyPair pair = kpg.generateKeyPair();
            // subjectDN must parse as an X.500 name; a malformed one throws and ends as
            // CODE_CERT_DATA_GEN_FAIL.
            X500Name name = new X500Name(subjectDN);
            Date now = new Date();
            // The serial is the creation time in milliseconds, and validity runs for 365 days: 365
            // × 24 × 3600 × 1000 = 31,536,000,000 ms, computed as long because the product exceeds
            // the int range.
            byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now.getTime()), now,
                    new Date(now.getTime() + 365L * 24 * 3600 * 1000), name, pair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
            // The DER is parsed again so the handler receives the same parser type it stores for
            // other certificates.
            CertificateParser2 cert = new CertificateParser2(der);
            store().saveCert(alias, cert);
            return new CertRequest(alias, cert);
        } catch (Exception e) {
            // Any failure, a missing handler included, becomes CODE_CERT_DATA_GEN_FAIL.
            throw new PNXCertException(ErrorCodes.CODE_CERT_DATA_GEN_FAIL, e);
        }
    }

    public boolean checkSelfSignedCert(String pfxPath, String applyCode, String pwd, String alias, String deviceCode, int signAlg) throws PNXCertException, NetException {
        throw noService();
    }

    public void requestSignAsync(String caServer, String pwd, SignService.Listener listener, SignService.Callback callback, String certPath, String plainText, int signAlg) throws PNXCertException, NetException {
        throw noService();
    }

    /** Whether the container opens with the password. */
    public boolean verifyRaw(String pfxPath, String certPwd, String orgData) throws PNXCertException {
        try {
            // pfxPath serves as the name of the container whose password is checked.
            return store().checkPassword(pfxPath, certPwd);
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_PASSWORD_WRONG, e);
        }
    }

    public boolean verifyCertWithLength(String certPath, String applyCode, String certPassword, String base64P10, String base64P7b, int keyLength) throws PNXCertException, NetException {
        throw noService();
    }

    public boolean verifyCertFull(String userData, String password, String applyCode, String payload, int sha256, String headersPayload, String profilePayload, int alg, String caUrl, Map<DeviceAttributeType, String> deviceAttrs) throws PNXCertException, NetException {
        throw noService();
    }

    public boolean hasCertificate(String userCode) throws PNXCertException {
        try {
            // Only a missing handler propagates; any other lookup error gives false, the same
            // answer as for an absent certificate.
            return store().findCertificate(userCode) != null;
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            return false;
        }
    }

    private SharedPreferences bindings() {
        // Opens the private preferences file named SP on every call, using the context field
        // inherited from RequestContext.
        return context.getSharedPreferences("SP", Context.MODE_PRIVATE);
    }

    /** Ties the certificate of userCode to the device. */
    public boolean bindCert(String userCode, String deviceId) throws PNXCertException {
        // Stores deviceId under "bind_" plus userCode with a synchronous commit and returns its
        // result; userCode u1 writes key bind_u1, and binding the same user again overwrites the
        // old value. No key store handler is needed.
        return bindings().edit().putString("bind_" + userCode, deviceId).commit();
    }

    public boolean unbindCert(String userCode, String deviceCode) throws PNXCertException {
        // Unbinds only when deviceCode matches the stored value; a missing binding reads as null,
        // fails the equals and returns false, while a null deviceCode throws NullPointerException.
        if (!deviceCode.equals(bindings().getString("bind_" + userCode, null))) {
            return false;
        }
        return bindings().edit().remove("bind_" + userCode).commit();
    }

    public void removeCert(String userCode) {
        try {
            // The handler's result and any error, a missing handler included, are discarded.
            store().deleteEntry(userCode);
        } catch (Exception ignored) {
            // a container that is not there needs no removal
        }
    }

    /** Whether the Base64 certificate is one that the key store holds. */
    public boolean checkCertIdentity(String base64Cert, String pwd, String header) throws PNXCertException {
        // Decoding happens outside the try, so a Base64 error here is not caught by the handlers
        // below.
        byte[] der = Base64.decode(base64Cert);
        try {
            for (cert.CertEntry e : store().listCertificates()) {
                // Compares the DER encodings byte for byte; the first match ends the scan, and an
                // empty store returns false.
                if (Arrays.equals(der, e.getCert().getEncoded())) {
                    return true;
                }
            }
            return false;
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_CERT_READ_ERROR, e);
        }
    }

    public KeyEntry getCertificate(String pfxPath, String pin) throws PNXCertException {
        // pfxPath acts as the certId, so an empty path takes the first stored container.
        return new KeyEntry(entry(pfxPath, pin));
    }

    public KeyEntry loadCertificate(String pfxPath, String pin) throws PNXCertException {
        return getCertificate(pfxPath, pin);
    }

    public boolean checkKey(String pfxPath, String pin, String alias) throws PNXCertException {
        try {
            // Answers from the handler for alias with pin; any error other than a PNXCertException
            // is reported as CODE_PASSWORD_WRONG.
            return store().containsEntry(alias, pin);
        } catch (PNXCertException e) {
            throw e;
        } catch (Exception e) {
            throw new PNXCertException(ErrorCodes.CODE_PASSWORD_WRONG, e);
        }
    }

    public CertStatus getCertDetail(String pfxPath, String pin, int certFlag) throws PNXCertException, NetException {
        throw noService();
    }

    public CertStatus getCertAttributes(String pfxPath, String pin, String alias, int certFlag) throws PNXCertException, NetException {
        throw noService();
    }

    public String getCertText(String input1, String input2, String input3, int input4, int input5, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        throw noService();
    }

    public String getDeviceCode() {
        // Reads the device id on every call through the context inherited from RequestContext.
        return DeviceIdHelper.getDeviceId(context);
    }

    public String getKeyId(String pfxPath, String pin) throws PNXCertException {
        // pfxPath acts as the certId; the alias returned is that of the entry found, or of the
        // first entry when pfxPath is null or empty.
        return entry(pfxPath, pin).getAlias();
    }
}
