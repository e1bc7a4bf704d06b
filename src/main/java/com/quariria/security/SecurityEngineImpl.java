package com.quariria.security;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.scramble.runtime.ScrambleState;
import com.quariria.security.CertTypes.CertType;
import com.quariria.security.event.Events.EventPayload;
import com.quariria.security.attestation.AttestationRecord;
import com.quariria.security.attestation.RootOfTrust;
import com.quariria.security.attestation.VerifiedCert;
import com.quariria.security.callback.SecurityCallback;
import com.quariria.security.keystore.KeyStoreManager;
import com.quariria.security.keystore2.KeyWrapper;
import com.quariria.security.log.DeviceIds;
import com.quariria.security.log.EngineLogger;
import com.quariria.security.log.StorageUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityEngineImpl extends SecurityEngine {

    private static final String TAG = "SecurityEngineImpl";

    private static final int AES_KEY_HEADER_SIZE = 0xC;

    private static final byte QUARIRIA_EC_PUBKEY_LENGTH = 65;
    private static final int QUARIRIA_SESSION_IV_LENGTH = 16;
    private static final byte QUARIRIA_COUNTER_LENGTH = 4;
    private static final byte QUARIRIA_SHARED_KEY_LENGTH = 32;
    private static final byte QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH = 80;
    private static final int QUARIRIA_MAX_SIGNAURE_LENGTH = 512;
    private static final int QUARIRIA_SHORT_FINGERPRINT_LENGTH = 6;
    private static final int QUARIRIA_HMAC_KEY_LEN = 32;
    private static final int QUARIRIA_HMAC_SHA256_OUTPUT_LEN = 32;
    private static final int QUARIRIA_SHARED_INFO_LENGTH = QUARIRIA_EC_PUBKEY_LENGTH * 2;
    private static final int QUARIRIA_SESSION_KEY_LENGTH = 16;
    private static final int QUARIRIA_SHA256_OUTPUT_LEN = 32;

    // tables used by the string decoders
    private static char[] scrambleChars;
    private static char scrambleStep;
    private static byte[] scrambleBytes;

    public static int scrambleSeed;

    static {
        scrambleSeed = 0;
        initCharTable();
        initByteTable();
    }

    private long mNativeHandle;
    private WeakReference<Context> mContext;

    // context unique information based on keyid
    private Map<String, LinkInfo> mLinks = new HashMap<>();

    // security TA instance
    private KeyStoreManager securityTA;

    private static boolean sLibLoaded = false;

    /**
     * constructor
     */
    public SecurityEngineImpl(Context context) {
        mContext = new WeakReference<>(context);
        String osVersion = android.os.Build.VERSION.RELEASE;
        String tdsoRoot = StorageUtils.getStoragePath(context);

        String lp = context.getApplicationInfo().nativeLibraryDir;

        File fd_tdso_root = new File(tdsoRoot);
        if (!fd_tdso_root.exists()) {
            boolean result = fd_tdso_root.mkdirs();
            EngineLogger.logInfo(TAG, "mkdirs result is " + result + "when install SecurityEngineImpl");
        }

        String deviceId = DeviceIds.getDeviceId(context);
        EngineLogger.logInfo(TAG, "Initialize Quariria Security Engine deviceId '" + deviceId + ", " + tdsoRoot);
        mNativeHandle = nativeObjectInit(context,
                deviceId,
                osVersion,
                tdsoRoot,
                lp);

        securityTA = KeyStoreManager.getInstance(context);
    }

    /**
     * destructor
     */
    public void doDestroy() {
        nativeDestroy(mNativeHandle);
        mNativeHandle = 0L;
    }

    /**
     * compute key material by shared secret
     */
    private int calcKeyMaterial(LinkInfo link) {
        byte[] hashInput = new byte[4 + QUARIRIA_EC_PUBKEY_LENGTH * 2 + QUARIRIA_SHARED_KEY_LENGTH];
        byte[] ivEnc = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] ivDec = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] ivMac = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] macKey = new byte[QUARIRIA_HMAC_KEY_LEN];

        System.arraycopy(link.getSharedSecret(), 0, hashInput, 0, QUARIRIA_SHARED_KEY_LENGTH);

        // counter , big-endian, 4bytes
        hashInput[32] = 0;
        hashInput[33] = 0;
        hashInput[34] = 0;
        hashInput[35] = 0x01;

        // shared info
        System.arraycopy(link.getSharedInfo(), 0, hashInput, 36, QUARIRIA_SHARED_INFO_LENGTH);

        byte[] dgst = securityTA.digest(hashInput);
        System.arraycopy(dgst, 0, ivEnc, 0, QUARIRIA_SESSION_IV_LENGTH);
        System.arraycopy(dgst, 16, ivDec, 0, QUARIRIA_SESSION_IV_LENGTH);

        hashInput[32] = 0;
        hashInput[33] = 0;
        hashInput[34] = 0;
        hashInput[35] = 0x02;

        dgst = securityTA.digest(hashInput);
        System.arraycopy(dgst, 0, macKey, 0, QUARIRIA_HMAC_KEY_LEN);
        System.arraycopy(dgst, 16, ivMac, 0, QUARIRIA_SESSION_IV_LENGTH);

        link.setDerivedKeys(ivEnc, ivDec, ivMac, macKey);
        return 0;
    }

    /**
     * compose authentication packet
     * @param fingerprint - certificate fingerprint
     * @param pubkey - public key
     * @param sign - signature
     * @return byte[]
     */
    public static byte[] composeAuthPacket(byte[] fingerprint, byte[] pubkey, byte[] sign) {
        final int estimateLen = 256;
        byte[] tmp = new byte[estimateLen];
        int idx = 0;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x2;
        tmp[idx++] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(fingerprint, 0, tmp, idx, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        idx += QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        tmp[idx++] = 0x3;
        tmp[idx++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, tmp, idx, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;
        tmp[idx++] = 0x4;
        tmp[idx++] = (byte) sign.length;
        System.arraycopy(sign, 0, tmp, idx, sign.length);
        idx += sign.length;

        return Arrays.copyOf(tmp, idx);
    }

    /**
     * compose SERoot authentication packet
     *
     * @return byte[]
     */
    private byte[] composeAuthSERootPacket(byte[] seRootCertDer, byte[] pubkey, byte[] sign) {
        byte[] tmp = new byte[2048 * 1];

        int idx = 0;
        int idxEnd = 2048;

        // version
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;

        // SERoot certificates, two-byte length follows the 0x82 marker
        tmp[idx++] = 0x2;
        tmp[idx++] = (byte) 0x82;
        short certLength = (short) seRootCertDer.length;
        tmp[idx++] = (byte) (certLength >>> 8);
        tmp[idx++] = (byte) certLength;
        if (idx + seRootCertDer.length > idxEnd) {
            EngineLogger.logError(TAG, "composeAuthSERootPacket:  idx + seCert.length > idxEnd: " + idxEnd + "" +
                    "idx: " + idx + "seCert.length: " + seRootCertDer.length);
            return null;
        }
        System.arraycopy(seRootCertDer, 0, tmp, idx, seRootCertDer.length);
        idx += seRootCertDer.length;

        if (idx + QUARIRIA_EC_PUBKEY_LENGTH + 0x2 > idxEnd) {
            EngineLogger.logError(TAG, " composeAuthSERootPacket:  idx + QUARIRIA_EC_PUBKEY_LENGTH + 2 > idxEnd:  " + idxEnd + "idx: " + idx);

            return null;
        }

        // public key
        tmp[idx++] = 0x3;
        tmp[idx++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, tmp, idx, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;

        // sign
        if (idx + sign.length + 2 > idxEnd) {
            EngineLogger.logError(TAG, "composeAuthSERootPacket: idx + sign.length + 2 > idxEnd " + idxEnd + "" +
                    "idx: " + idx);
            return null;
        }
        tmp[idx++] = 0x4;
        tmp[idx++] = (byte) sign.length;
        System.arraycopy(sign, 0, tmp, idx, sign.length);
        idx += sign.length;


        return Arrays.copyOf(tmp, idx);
    }

    /**
     * compose session packet
     * @param fingerprint - certificate fingerprint
     * @param pubkey - public key
     * @param sign - signature
     * @return byte[]
     */
    private static byte[] composeSessionPacket(byte[] fingerprint, byte[] pubkey, byte[] sign) {
        final int estimateLen = 256;
        byte[] tmp = new byte[estimateLen];

        int idx = 0;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x2;
        tmp[idx++] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(fingerprint, 0, tmp, idx, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        idx += QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        tmp[idx++] = 0x3;
        tmp[idx++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, tmp, idx, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;

        tmp[idx++] = 0x4;
        tmp[idx++] = (byte) sign.length;
        System.arraycopy(sign, 0, tmp, idx, sign.length);
        idx += sign.length;

        return Arrays.copyOf(tmp, idx);
    }

    /**
     * compose the remote pubkey request packet
     *
     * @param fingerprint - encrypted ECC public key
     * @param pubkey - ECC public key
     * @param sign - signature
     * @return byte[]
     */
    private static byte[] composeSessionSERootPacket(byte[] fingerprint, byte[] pubkey, byte[] sign) {
        final int estimateLen = 256;
        byte[] tmp = new byte[estimateLen];
        int idx = 0;

        // version
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;
        tmp[idx++] = 0x1;

        // encrypted ecc public key
        tmp[idx++] = 0x2;
        tmp[idx++] = QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        System.arraycopy(fingerprint, 0, tmp, idx, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;

        // public key
        tmp[idx++] = 0x3;
        tmp[idx++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, tmp, idx, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;

        // signature
        tmp[idx++] = 0x4;
        tmp[idx++] = (byte) sign.length;
        System.arraycopy(sign, 0, tmp, idx, sign.length);
        idx += sign.length;

        // copy the first idx items as the final packet
        return Arrays.copyOf(tmp, idx);
    }

    /**
     * convert native cert type to enum type
     *
     * @param type
     * @return CertType
     */
    private CertType convertToCertType(int type) {
        CertType certType = CertType.Unknow;

        if (type == CertType.Root.getValue()) {
            certType = CertType.Root;
        } else if (type == CertType.SeRoot.getValue()) {
            certType = CertType.SeRoot;
        } else if (type == CertType.VehicleOEM.getValue()) {
            certType = CertType.VehicleOEM;
        } else if (type == CertType.DeviceOEM.getValue()) {
            certType = CertType.DeviceOEM;
        } else if (type == CertType.Device.getValue()) {
            certType = CertType.Device;
        } else if (type == CertType.Vehicle.getValue()) {
            certType = CertType.Vehicle;
        }

        return certType;
    }

    /**
     * decompose binary to remote pubkey request packet
     *
     * @param binary - data
     * @return SessionSERootPacket
     */
    private SessionSERootPacket decomposeSessionSERootPacket(byte[] binary) {
        SessionSERootPacket serootPacket = new SessionSERootPacket();

        int idx = 0;
        if (idx + 3 > binary.length) { // 1.1.1
            return null;
        }

        if (binary[idx++] != 0x1) {
            return null;
        }

        if (binary[idx++] != 0x1) {
            return null;
        }

        if (!(binary[idx++] == 0x1)) {
            return null;
        }

        if (!(idx + 2 + QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH <= binary.length)) {
            return null;
        }

        if (binary[idx++] != 0x2) {
            return null;
        }

        if (binary[idx++] != QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH) {
            return null;
        }

        serootPacket.encryptedPubKey1 = new byte[QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH];
        System.arraycopy(binary, idx, serootPacket.encryptedPubKey1, 0, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        if (!(idx + 2 + QUARIRIA_EC_PUBKEY_LENGTH <= binary.length)) {
            return null;
        }

        if (binary[idx++] != 0x3) {
            return null;
        }

        if (binary[idx++] != QUARIRIA_EC_PUBKEY_LENGTH) {
            return null;
        }

        serootPacket.pubKey2 = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(binary, idx, serootPacket.pubKey2, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;

        if(!(idx + 2 <= binary.length) ) {
            return null;
        }

        if (binary[idx++] != 0x4) {
            return null;
        }

        int signLen = binary[idx++];
        if (idx + signLen > binary.length) {
            return null;
        }

        serootPacket.signature = new byte[signLen];
        System.arraycopy(binary, idx, serootPacket.signature, 0, signLen);

        return serootPacket;
    }

    /**
     * decrypt session data
     * @param keyId - keyid
     * @param data - data to be decrypted
     * @return byte[]
     */
    private byte[] decryptSessionData(String keyId, byte[] data) {
        if (keyId == null || data==null || data.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN) {
            EngineLogger.logError(TAG, "decryptSessionData:   keyId == null || data == null || data.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN");
            return null;
        }

        LinkInfo ctx = getLink(keyId);
        if (ctx==null) {
            EngineLogger.logError(TAG, "decryptSessionData: link == null ");
            return null;
        }

        SessionKeyInfo info = deriveSessionKey(ctx, false);
        if (info==null) {
            EngineLogger.logError(TAG, "decryptSessionData: sessionKeyInfo == null ");
            return null;
        }

        int cipherLen = data.length - QUARIRIA_HMAC_SHA256_OUTPUT_LEN ;
        byte[] cipheredData = new byte[cipherLen];
        System.arraycopy(data, 0, cipheredData, 0, cipherLen);

        byte[] mac = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(data, cipherLen, mac, 0, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);

        byte[] calcedMac = securityTA.derivation(cipheredData, info.macKey);
        if (calcedMac == null) {
            EngineLogger.logError(TAG, "decryptSessionData: calcedMac == null ");
            return null;
        }

        if (!Arrays.equals(mac, calcedMac)) {
            EngineLogger.logError(TAG, "decryptSessionData:  !Arrays.equals(mac, calcedMac)");
            return null;
        }

        byte[] deced = securityTA.process(cipheredData, info.aesKey, info.iv, false);

        return deced;
    }

    /**
     * decrypt
     * @param ctx - link info based on the keyid
     * @param encryptedPubKey - encrypted public key
     * @return byte[]
     */
    private byte[] decryptSessionSERootPubKey(LinkInfo ctx, byte[] encryptedPubKey) {
        byte[] result;
        SessionKeyInfo info = deriveSessionKey(ctx, false);
        if (info==null) {
            EngineLogger.logError(TAG, "decryptSessionSERootPubKey:  keyInfo == null");
            return null;
        }

        result = securityTA.process(encryptedPubKey, info.aesKey, info.iv, false);

        return result;
    }

    /**
     * derive session key
     * @param ctx - link info based on the keyid
     * @param isIncrease - increase or not
     * @return SessionKeyInfo
     */
    private SessionKeyInfo deriveSessionKey(LinkInfo ctx, boolean isIncrease) {
        SessionKeyInfo info = new SessionKeyInfo();
        info.aesKey = ctx.getAesKey();
        info.macKey = ctx.getMacKey();
        if (isIncrease) {
            // increase counter
            byte[] counter = ctx.getCounter();
            byte[] ivInc = nativeAddToBigNumber(mNativeHandle, counter, 1);
            if (ivInc==null) {
                return  null;
            }

            if (ivInc.length >= 16) {
                if (ivInc.length > QUARIRIA_SESSION_IV_LENGTH) {
                    ivInc =  Arrays.copyOf(ivInc, QUARIRIA_SESSION_IV_LENGTH);
                }

                info.iv = ivInc;
                if (counter != null && counter.length == ivInc.length) {
                    System.arraycopy(ivInc, 0, counter, 0, ivInc.length);
                }
            } else {
                return null;
            }
        } else {
            info.iv = ctx.getIv();
        }

        return info;
    }

    /**
     * Elliptic Curve Diffie-Hellman shared-secret generation
     * @param ctx - link info
     * @return byte[] - shared secret
     */
    private byte[] ecdh(LinkInfo ctx) {
        byte[] result;
        try {
            result = securityTA.keyExchange(ctx.getKeyPair().getPrivate(), ctx.getRemotePublicKey());
        } catch (Exception e) {
            EngineLogger.logError(TAG, "ecdh:  Exception--> " + e.getMessage());
            return null;
        }

        return result;
    }

    /**
     * encrypt session data
     * @param keyId - key id
     * @param data - data wait to be encrypted
     * @return byte[]
     */
    private byte[] encryptSessionData(String keyId, byte[] data) {
        if (keyId == null || data == null) {
            EngineLogger.logError(TAG, "encryptSessionData: keyId==" + keyId + "   data==" + data);
            return null;
        }

        LinkInfo ctx = getLink(keyId);
        if (ctx == null) {
            EngineLogger.logError(TAG, " encryptSessionData:  ctx == null");
            return null;
        }

        SessionKeyInfo info = deriveSessionKey(ctx, true);
        if (info==null) {
            EngineLogger.logError(TAG, " encryptSessionData:  sessionKeyInfo == null");
            return null;
        }

        byte[] enced = securityTA.process(data, info.aesKey, info.iv, true);
        if (enced == null) {
            EngineLogger.logError(TAG, " encryptSessionData:  enced == null");
            return null;
        }

        byte[] macData = enced;
        byte[] macCode = securityTA.derivation(macData, info.macKey);
        if (macCode == null) {
            EngineLogger.logError(TAG, " encryptSessionData:  macCode == null");
            return null;
        }

        byte[] encryedAndMac = new byte[enced.length + macCode.length];
        System.arraycopy(enced, 0, encryedAndMac, 0, enced.length);
        System.arraycopy(macCode, 0, encryedAndMac, enced.length, macCode.length);
        return encryedAndMac;
    }

    /**
     * get the cert data from keystore by alias
     * @param alias - keystore alias
     * @return byte[]
     */
    private byte[] getCertDER(String alias) {
        byte[] result;
        try {
            Certificate cert = securityTA.getTrustedCertificate(alias);
            if (cert != null) {
                result = cert.getEncoded();
            }else {
                EngineLogger.logError(TAG, "getCertDER:   cert == null");
                return null;
            }
        } catch (Exception e) {
            EngineLogger.logError(TAG, "getCertDER failed  Exception--> " + e.getMessage());
            return null;
        }

        return result;
    }

    /**
     * get certificate fingerprint
     * @param alias - keystore alias
     * @return byte[]
     */
    private byte[] getCertFingerprint(String alias) {
        byte[] der = getCertDER(alias);
        if (der == null) {
            EngineLogger.logError(TAG, "getCertFingerprint:  der == null ");
            return null;
        }

        byte[] dgst = securityTA.digest(der);
        if (dgst == null) {
            EngineLogger.logError(TAG, "getCertFingerprint:  dgst == null ");
            return null;
        }

        dgst = Arrays.copyOf(dgst, QUARIRIA_SHORT_FINGERPRINT_LENGTH);

        return dgst;
    }

    /**
     * get certificate alias name based on the key id and cert type
     * @param keyid - key id
     * @param type - cert type
     * @return String
     */
    private String getCertificateAlias(String keyid, CertType type) {
        String tag = getPrefix(type);

        switch (type) {
            case Device:
                tag = tag + "_device_cert" + keyid;
                break;

            case Vehicle:
                tag = tag + "_vehicle_cert" + keyid;
                break;

            default:
                tag = tag + "_cert_" + contextAliasPart();
                break;
        }

        return tag;
    }

    /**
     * alias part obtained by reflection on the context
     * @return String
     */
    private String contextAliasPart() {
        try {
            Object context = mContext.get();
            byte tableByte = scrambleBytes[38];
            Object[] className = new Object[1];
            decodeBytes(tableByte, tableByte, tableByte, className);
            Class<?> contextClass = Class.forName((String) className[0]);
            byte seedByte = (byte) (scrambleSeed & 7);
            Object[] methodName = new Object[1];
            decodeBytes(seedByte, seedByte, seedByte, methodName);
            return (String) contextClass.getMethod((String) methodName[0], (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * get the link based on the key id
     * @param keyId
     * @return  LinkInfo
     */
    synchronized private LinkInfo getLink(String keyId) {
        LinkInfo link = null;
        if (null == keyId) {
            return null;
        }
        link = mLinks.get(keyId);
        if (link == null) {
            link = new LinkInfo();
            mLinks.put(keyId, link);
        }

        return link;
    }

    /**
     * get the prefix of the certificate
     * @param type - certificate type
     * @return String
     */
    private String getPrefix(CertType type) {
        String cert = "quariria";
        switch (type) {
            case Root:
                cert = "quariria_root";
                break;
            case SeRoot:
                cert = "quariria_se_root";
                break;
            case DeviceOEM:
                cert = "quariria_device_oem";
                break;
            case VehicleOEM:
                cert = "quariria_vehicle_oem";
                break;
            case Device:
                cert = "quariria_device";
                break;
            case Vehicle:
                cert = "quariria_vehicle";
                break;

            case Unknow:
            default:
                break;
        }

        return cert;
    }

    /**
     * get private key alias name based on the key id and cert type
     * @param keyId - key id
     * @param type - certificate type
     * @return String
     */
    private String getPrivateKeyAlias(String keyId, CertType type) {
        String alias = getPrefix(type) + "_private_";

        if (type == CertType.SeRoot) {
            alias = alias + contextAliasPart();
        } else if (type == CertType.Device) {
            alias = alias + keyId;
        } else {
            EngineLogger.logError(TAG, "getPrivateKeyAlias:    illegal type while generating private key alias.");
            throw new IllegalArgumentException("illegal type while generating private key alias.");
        }
        return alias;
    }

    /**
     * get public key's fingerprint based on the certificate alias name
     * @param alias - certificate alias name
     * @return byte[]
     */
    private byte[] getPubKeyFingerPrint(String alias) {
        byte[] dgst;
        try {
            Certificate devCert = securityTA.getTrustedCertificate(alias);

            if (devCert!=null) {
                byte[] encoded_pub = securityTA.binaborePublicKey((ECPublicKey) devCert.getPublicKey());
                dgst = securityTA.digest(encoded_pub);
                dgst = Arrays.copyOf(dgst, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
            } else {
                return null;
            }
        } catch (Exception e) {
            EngineLogger.logError(TAG, "getPubKeyFingerPrint: " + e.getMessage());
            return null;
        }
        return dgst;
    }

    /**
     * convert bytes to string type
     * @param data - bytes
     * @return String
     */
    private static String hexBytes2String(byte[] data) {
        String result = "";
        if (data != null) {
            Formatter formatter = new Formatter();
            for (Byte b: data) {
                result = formatter.format("%02X", b).toString();
            }
        }
        return result;
    }

    private void initTA(Context context) {
        if (securityTA == null) {
            securityTA = KeyStoreManager.getInstance(context);
        }
    }

    /**
     * initialize native lib.
     *
     * @return true: load native library and initialize successfully,
     * false: fail
     */
    public synchronized static boolean initializeNativeLibs() {
        if (!sLibLoaded) {
            System.loadLibrary("quariria-security-engine");
            sLibLoaded = (nativeClassInit()==0);
        }
        return sLibLoaded;
    }

    /**
     * load certificate
     * @param alias - keystore alias name
     * @param certData - certificate data
     * @return int
     */
    private int loadCertificate(String alias, byte[] certData) {
        int errCode = securityTA.checkDebugState(alias, certData);

        return errCode;
    }

    /**
     * parse string to certificate info
     * @param certificateJson - the certificate data
     * @param info - output parameter
     */
    private void parseCertificateInfoFromStr(String certificateJson, CertificateInfoParams info) throws JSONException {
        JSONObject phoneJson = new JSONObject(certificateJson);
        info.serialNumber = phoneJson.optString("serial_number");
        info.version = phoneJson.optLong("version");
        info.signatureAlgorithm = phoneJson.optString("signature_algorithm");
        info.subject = phoneJson.optString("subject");
        info.issuer = phoneJson.optString("issuer");

        JSONObject subObject = phoneJson.optJSONObject("validity");
        if (null == subObject) {
            EngineLogger.logError(TAG, "parseCertificateInfoFromStr:  null == subPubKeyInfo ");
        } else {
            info.validity.notAfter= subObject.optString("not_after");
            info.validity.notBefore= subObject.optString("not_before");
        }

        subObject = phoneJson.optJSONObject("subject_public_key_info");
        if (null == subObject) {
            EngineLogger.logError(TAG, "parseCertificateInfoFromStr:  null == subPubKeyInfo ");
        } else {
            info.pubKeyInfo.algorithm = subObject.optString("public_key_algorithm");
            info.pubKeyInfo.publicKey = subObject.optString("public_key").getBytes();
            info.pubKeyInfo.keySize = subObject.optInt("public_key_size");
            info.pubKeyInfo.asn1Oid = subObject.optString("asn1_oid");
            info.pubKeyInfo.nistCurve = subObject.optString("nist_curve");
        }
    }

    /**
     * parse binary packet to RemoteSessionPacket object
     *
     * @param binary
     * @return RemoteSessionPacket
     */
    private RemoteSessionPacket parseRemoteSessionPacket(byte[] binary) {
        RemoteSessionPacket sessionPacket = new RemoteSessionPacket();
        int idx = 0;
        if (idx + 3 > binary.length) { // 1.1.1
            EngineLogger.logError(TAG, "parseRemoteSessionPacket:  !(idx + 3 <= data.length)");
            return null;
        }

        if (binary[idx++] != 0x1) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != 0x1");
            return null;
        }

        if (binary[idx++] != 0x1) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != 0x1");
            return null;
        }

        if (!(binary[idx++] == 0x1)) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != 0x1");
            return null;
        }

        if (!(idx + QUARIRIA_SHORT_FINGERPRINT_LENGTH + 2 <= binary.length)) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: !(idx + QUARIRIA_SHORT_FINGERPRINT_LENGTH + 2 <= data.length)");
            return null;
        }

        if (binary[idx++] != 0x2) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != 0x2");
            return null;
        }

        if (binary[idx++] != QUARIRIA_SHORT_FINGERPRINT_LENGTH) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != QUARIRIA_SHORT_FINGERPRINT_LENGTH");
            return null;
        }

        sessionPacket.fingerprint = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH];
        System.arraycopy(binary, idx, sessionPacket.fingerprint, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        idx += QUARIRIA_SHORT_FINGERPRINT_LENGTH;

        if (!(idx + QUARIRIA_EC_PUBKEY_LENGTH + 2 <= binary.length)) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: !(idx + QUARIRIA_EC_PUBKEY_LENGTH + 2 <= data.length)");
            return null;
        }

        if (binary[idx++] != 0x3) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket:  data[idx] != 0x3");
            return null;
        }

        if (binary[idx++] != QUARIRIA_EC_PUBKEY_LENGTH) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket:  data[idx] != QUARIRIA_EC_PUBKEY_LENGTH");
            return null;
        }

        sessionPacket.pubKey = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(binary, idx, sessionPacket.pubKey, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        idx += QUARIRIA_EC_PUBKEY_LENGTH;

        if (!(idx + 2 <= binary.length)) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: !(idx + 2 <= data.length)");
            return null;
        }

        if (binary[idx++] != 0x4) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: data[idx] != 0x4");
            return null;
        }

        int signLen = binary[idx++];
        if (!(idx + signLen <= binary.length)) {
            EngineLogger.logError(TAG, "parseRemoteSessionPacket: !(idx + signLen <= data.length)");
            return null;
        }

        sessionPacket.signature = new byte[signLen];
        System.arraycopy(binary, idx, sessionPacket.signature, 0, signLen);
        idx += signLen;

        return sessionPacket;
    }

    /**
     * store the remote ecc public key from other side
     * @param keyId - keyid
     * @param pubkey - ecc public key
     * @return int
     */
    private int storeRemoteTmpECPublicKey(String keyId, byte[] pubkey) {
        if (keyId == null || pubkey == null || pubkey.length != QUARIRIA_EC_PUBKEY_LENGTH) {
            EngineLogger.logError(TAG, "storeRemoteTmpECPublicKey: keyId == null || pubkey == null || pubkey.length != QUARIRIA_EC_PUBKEY_LENGTH ");
            return -2;
        }

        LinkInfo ctx = getLink(keyId);
        if (ctx==null) {
            EngineLogger.logError(TAG, "storeRemoteTmpECPublicKey:  ctx == null");
            return -2;
        }

        // get remote public key
        ECPublicKey remotePublicKey;
        try {
            remotePublicKey = securityTA.generatePublicKey(pubkey, ((ECPublicKey) ctx.getKeyPair().getPublic()).getParams());

        } catch (Exception e) {
            e.printStackTrace();
            EngineLogger.logMessage("storeRemoteTmpECPublicKey:  QuaririaTAErrorCode_KeyStore_Wrong");
            return -6;
        }
        ctx.setRemotePublicKey(remotePublicKey);

        // calculate shared secret
        byte[] sharedKey = ecdh(ctx);
        if (sharedKey==null) {
            EngineLogger.logError(TAG,  "storeRemoteTmpECPublicKey:  QuaririaTAErrorCode_KeyStore_Wrong");
            return -6;
        }

        ctx.setSharedSecret(sharedKey);

        // compute shared info
        byte[] sharedInfo = new byte[QUARIRIA_SHARED_INFO_LENGTH];
        byte[] local_encoded_pub = securityTA.binaborePublicKey((ECPublicKey) ctx.getKeyPair().getPublic());
        System.arraycopy(local_encoded_pub, 0, sharedInfo, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        System.arraycopy(pubkey, 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);

        ctx.setSharedInfo(sharedInfo);

        // compute all keys
        return calcKeyMaterial(ctx);
    }

    /**
     * verify the ceritficate
     *
     * @param keyId - key id
     * @param type - certificate type
     * @param certDER - data
     * @param errCode - result
     * @return int
     */
    private int verifyCertificate(String keyId, CertType type, byte[] certDER, byte[] errCode) {
        String ca_cert = getCertificateAlias(keyId, CertType.Root);
        byte[] caDer = getCertDER(ca_cert);
        if (caDer == null) {
            EngineLogger.logError(TAG, "verifyCertificate: caDer == null ");
            return -6;
        }

        List<byte[]> certChain = new LinkedList<>();
        String chCert;
        byte[] chDer;
        if (type == CertType.SeRoot || type == CertType.Device) {
            chCert = getCertificateAlias(keyId, CertType.DeviceOEM);
            chDer = getCertDER(chCert);
        } else {
            chCert = getCertificateAlias(keyId, CertType.VehicleOEM);
            chDer = getCertDER(chCert);
            if (chDer==null) {
                String oem_cert = getCertificateAlias(keyId, CertType.DeviceOEM);
                chDer = getCertDER(oem_cert);
            }
        }

        if (chDer == null) {
            EngineLogger.logError(TAG, "verifyCertificate: chDer == null");
            return -6;
        }
        certChain.add(chDer);

        return nativeVerifyCertificate(mNativeHandle, certDER, caDer, certChain, errCode);
    }

    /**
     * verify the signature from seroot
     * @param ctx - link info based on the keyid
     * @param pubkey - public key
     * @param encryptedPubKey - encrypted public key
     * @param encryptedPubKeyRemote - remote public key
     * @param sign - signature
     * @return boolean
     */
    private boolean verifySessionSERootSignature(LinkInfo ctx, byte[] pubkey, byte[] encryptedPubKey, byte[] encryptedPubKeyRemote, byte[] sign) {
        boolean verifyResult = false;
        byte[] content = new byte[encryptedPubKey.length + encryptedPubKeyRemote.length];
        System.arraycopy(encryptedPubKey, 0, content, 0, encryptedPubKey.length);
        System.arraycopy(encryptedPubKeyRemote, 0, content, encryptedPubKey.length, encryptedPubKeyRemote.length);
        try {
            ECPublicKey remotePublicKey = securityTA.generatePublicKey(pubkey, ((ECPublicKey) ctx.getKeyPair().getPublic()).getParams());

            verifyResult = securityTA.verifyWithECDSAPublicKey(remotePublicKey, content, sign);

        } catch (Exception e) {
            EngineLogger.logError(TAG, "verifySessionSERootSignature:  Exception-->  " + e.getMessage());
            return false;
        }

        return verifyResult;
    }

    /**
     * decrypt data
     *
     * @param keyId - key id
     * @param data - binary
     * @return  SecurityResult
     */
    @Override
    public SecurityResult decryptData(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();

        byte[] binResult = nativeDecryptData(mNativeHandle, keyId, data);
        if (binResult != null) {
            int errCode = ByteBuffer.wrap(Arrays.copyOfRange(binResult, 0, Integer.SIZE / 8)).getInt();
            result.code = errCode;
            result.data = Arrays.copyOfRange(binResult, Integer.SIZE / 8, binResult.length);
        } else {
            result.code = -1;
            EngineLogger.logError(TAG, "decryptData： result == null");
        }

        return result;
    }

    /**
     * decrypt data
     * @param keyId - key id
     * @param data - data
     * @return SecurityResult
     */
    @Override
    public SecurityResult decryptWithCertificate(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        LinkInfo ctx = getLink(keyId);
        if (ctx == null || ctx.getAesKey() == null) {
            result.code = -2;
            result.message = "no linkinfo for " + keyId;
            EngineLogger.logError(TAG, "decryptWithCertificate:   ctx == null || ctx.getAESKey() == null");
            return result;
        }

        byte[] decedData = decryptSessionData(keyId, data);
        if (decedData == null) {
            result.code = -7;
            result.message = "failed to decrypt data";
            EngineLogger.logError(TAG, "decryptWithCertificate:  decedData == null");
            return result;
        }

        result.code = 0;
        result.data = decedData;
        return result;
    }

    /**
     * delete device certificate
     * @param keyId
     * @return  SecurityResult
     */
    @Override
    public SecurityResult deleteDeviceCertificate(String keyId) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.code = -1;
        String certAlias = getCertificateAlias(keyId, CertType.Device);
        String keyAlias = getPrivateKeyAlias(keyId, CertType.Device);

        try {
            securityTA.deleteKey(certAlias);
            securityTA.deleteKey(keyAlias);
            result.code = 0;
        } catch (Exception e) {
            EngineLogger.logError(TAG, "Failed to " + "deleteDeviceCertificate" + ":  Exception--> " +  e.getMessage());
            result.code = -6;
            result.message = "exception when delete keystore item" + ", keyId: " + keyId;
        }

        return result;
    }

    /**
     * delete the key in the native layer
     * @param keyId - keyId
     * @return int
     */
    @Override
    public int deleteKey(String keyId) {
        return nativeDeleteKey(mNativeHandle, keyId);
    }

    /**
     * delete the vehicle cert in the keystore
     * @param keyId - keyId
     * @return SecurityResult
     */
    @Override
    public SecurityResult deleteVehicleCertificate(String keyId) {
        SecurityResult result = new SecurityResult();
        String certAlias;
        result.data = null;
        result.code = -1;
        certAlias = getCertificateAlias(keyId, CertType.Vehicle);

        try {
            securityTA.deleteKey(certAlias);
            result.code = 0;
        } catch (Exception e) {
            EngineLogger.logError(TAG, "deleteVehicleCertificate:  Exception--> " + e.getMessage());

            result.code = -6;
            result.message = "exception when delete keystore item" + ", alias:  " + certAlias;
        }

        return result;
    }

    /**
     * encrypt data in the native layer
     * @param keyId - key id
     * @param data - request data
     * @return SecurityResult
     */
    @Override
    public SecurityResult encryptData(String keyId, byte[] data) {
        byte[] binResult = nativeEncryptData(mNativeHandle, keyId, data);
        SecurityResult result = new SecurityResult();
        if (binResult != null) {
            int errCode = ByteBuffer.wrap(Arrays.copyOfRange(binResult, 0, Integer.SIZE / 8)).getInt();
            result.code = errCode;
            result.data = Arrays.copyOfRange(binResult, Integer.SIZE / 8, binResult.length);
        } else {
            result.code = -1;
            EngineLogger.logError(TAG, "encryptData:  result == null");
        }

        return result;
    }

    /**
     * encrypt data
     * @param keyId - key id
     * @param data - binary
     * @return SecurityResult
     */
    @Override
    public SecurityResult encryptWithCertificate(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        LinkInfo ctx = getLink(keyId);
        if (!(ctx!=null&&ctx.getAesKey()!=null)) {

            result.code = -2;
            result.message = "no linkinfo for " + keyId;
            EngineLogger.logError(TAG, " encryptWithCertificate:  ctx == null || ctx.getAESKey() == null ");
            return result;
        }

        byte[] encedData = encryptSessionData(keyId, data);
        if (encedData == null) {
            result.code = -8;
            result.message = "failed to encrypt data";
            EngineLogger.logError(TAG, "encryptWithCertificate:  encedData == null");
            return result;
        }

        result.code = 0;
        result.data = encedData;
        return result;
    }

    /**
     * get the key attestation certificate chain for a challenge
     * @param challenge - challenge
     * @return AttestationResult
     */
    @Override
    public AttestationResult<byte[][]> getAttestation(byte[] challenge) {
        AttestationResult<byte[][]> result = new AttestationResult<>();
        result.code = 0;

        if (challenge == null) {
            result.code = -1;
            EngineLogger.logError(TAG, "getAttestation: challenge == null");
            return result;
        }

        String keyAlias = "oO0O121nkdfa021412";

        if (com.quariria.security.keystore2.KeyStoreManager.getInstance().hasAlias(keyAlias)) {
            try {
                com.quariria.security.keystore2.KeyStoreManager.getInstance().deleteKey(keyAlias);
            } catch (KeyStoreException e) {
                EngineLogger.logError(TAG, "getAttestation: KeyStoreException");
            }
        }

        com.quariria.security.keystore2.KeyStoreManager.getInstance().createWrapKeyPair(mContext.get(), keyAlias, challenge);
        Certificate[] certs = com.quariria.security.keystore2.KeyStoreManager.getInstance().getAttestationCertChain(keyAlias);
        if (certs == null ||(certs.length < 2)) {
            result.code = -9802;
            EngineLogger.logError(TAG, "getAttestation:  certs == null || (certs.length < 2)");
            return result;
        }

        byte[][] certChain = new byte[certs.length][];

        try {
            for(int i = 0; i< certs.length; i++) {
                certChain[i] = certs[i].getEncoded();
            }

            result.certChain = certChain;
        } catch (CertificateEncodingException e) {
            EngineLogger.logError(TAG, "getAttestation:  Failed to get certificate chain");
            return result;
        }

        com.quariria.security.keystore2.KeyStoreManager.getInstance();
        AttestationRecord attestationRecord = com.quariria.security.keystore2.KeyStoreManager.getAttestationRecord(certs[0]);
        boolean isSoftwareSecurityLevel = attestationRecord.securityLevel == AttestationRecord.SecurityLevel.SOFTWARE;
        boolean isSoftwareKeymaster = attestationRecord.keymasterSecurityLevel == AttestationRecord.SecurityLevel.SOFTWARE;
        if (isSoftwareSecurityLevel && isSoftwareKeymaster) {
            result.code = -7;
        }

        VerifiedCert<RootOfTrust> rootOfTrustCert = attestationRecord.rootOfTrustHolder.verifiedCert;
        if (rootOfTrustCert.isValid()) {
            boolean isDeviceLocked = rootOfTrustCert.getRootOfTrust().deviceLocked;
            if (isDeviceLocked) {
                if (rootOfTrustCert.getRootOfTrust().verifiedBootState == RootOfTrust.VerifiedBootState.VERIFIED) {
                    return result;
                }
            }
            result.code = -8;
        }

        return result;
    }

    /**
     * get certificate
     * @param keyId - keyid
     * @param type - certificate type
     * @return SecurityResult
     */
    @Override
    public SecurityResult getCertificate(String keyId, CertType type) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.code = -1;

        byte[] der = getCertDER(getCertificateAlias(keyId, type));
        if (der == null) {
            result.code = -6;
            result.message = "get cert failed, alias: " + getCertificateAlias(keyId, type);
            EngineLogger.logError(TAG, "getCertificate:  der == null");
        } else {
            result.data = der;

            boolean shouldVerify = false;
            if (type == CertType.SeRoot) {
                shouldVerify = true;
            } else if (type == CertType.Device || type == CertType.Vehicle) {
                shouldVerify = true;
            }

            if (shouldVerify) {
                byte[] verifyResult = new byte[1];
                int errCode = verifyCertificate(keyId, type, der, verifyResult);
                if (errCode < 0) {
                    result.code = -3;
                    result.message = "verify cert failed, type " + type.getValue() + ", errCode: " + verifyResult[0];
                    EngineLogger.logError(TAG, result.message);
                } else {
                    result.code = 0;
                }
            } else {
                result.code = 0;
            }
        }

        return result;
    }

    /**
     * get certificate information
     * @param keyId - key id
     * @param type - certificate type
     * @param certParams - certificate information
     * @return SecurityResult
     */
    @Override
    public SecurityResult getCertificateInfo(String keyId, CertType type, CertificateInfoParams certParams) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.code = -1;

        byte[] der = getCertDER(getCertificateAlias(keyId, type));
        if (der==null) {
            result.code = -6;
            result.message = "get cert data from keystore failed, keyid: " + keyId + ", type: " + type;
            EngineLogger.logError(TAG, " getCertificateInfo : der == null");
            return result;
        }

        byte[] certInfo = nativeGetCertificateInfo(mNativeHandle, der);
        if (certInfo == null) {
            result.code = -18;
            result.message = "nativeGetCertificateInfo failed";
            EngineLogger.logError(TAG, " getCertificateInfo:  certInfo == null");
            return result;
        }

        CertificateInfoParams certificateInfoParams = certParams;

        if (null == certificateInfoParams) {
            certificateInfoParams = new CertificateInfoParams();
        }

        certificateInfoParams.validity = new ValidityInfo();
        certificateInfoParams.pubKeyInfo = new PubKeyInfo();

        try {
            parseCertificateInfoFromStr(new String(certInfo),certificateInfoParams);
        } catch (JSONException e) {
            EngineLogger.logError(TAG, "Failed to get cert info: " + e.toString());
        }

        result.data = null;
        result.code = 0;

        return result;
    }

    /**
     * get key information from keystore and native layer
     * @param keyId - key id
     * @return SecurityResult
     */
    @Override
    public SecurityResult getKeyInfo(String keyId) {
        SecurityResult result = new SecurityResult();

        boolean checkKey = securityTA.verifyCertificate(keyId);
        if (!checkKey) {
            result.code = -1;
            EngineLogger.logError(TAG, "enter getKeyInfo no aes key");
            return result;
        }

        byte[] data = nativeKeyInfo(mNativeHandle, keyId);
        if (data == null) {
            result.code = -1;
            EngineLogger.logError(TAG, "getKeyInfo:  data == null");
            return result;
        }

        if (data.length <= 4) {
            result.code = -1;
            result.data = null;
            EngineLogger.logError(TAG, "getKeyInfo:  data.length <= 4");
            return result;
        }

        result.code = ByteBuffer.wrap(Arrays.copyOfRange(data, 0, Integer.SIZE / 8)).getInt();
        if (result.code == 0) {
            result.data = Arrays.copyOfRange(data, Integer.SIZE / 8, data.length);
        } else {
            result.data = null;
        }

        return result;
    }

    /**
     * get the platform information
     * @return SecurityState
     */
    @Override
    public SecurityState getTAInfo() {
        if (securityTA == null) {
            return null;
        }

        return securityTA.getKeyState();
    }

    /**
     * handle the event based on the event id and the request data
     *
     * @param evt_id - event id
     * @param evt_req - request data
     * @return byte[]
     */
    public byte[] handleEvent(int evt_id, byte[] evt_req) {
        byte[] evt_resp = null;

        if (evt_req == null) {
            EngineLogger.logError(TAG, "handleEvent:  evt == null ");
            return null;
        }

        switch (evt_id) {
            case 0x3E9:
                byte[] endata;
                EventPayload payload = new EventPayload();
                payload.parse(evt_req);

                EngineLogger.logError(TAG, "handleEvent: " + payload.keyId + ", " + payload.type + ", " + hexBytes2String(payload.iv));

                try {
                    endata = securityTA.encryptData(payload.keyId, payload.iv, payload.payload);
                } catch (Exception e) {
                    EngineLogger.logError(TAG, "handleEvent:  QUARIRIA_ENCRYPT 加密失败" + "  " + " Exception--> " + e.getMessage());
                    return null;
                }

                evt_resp = endata;
                break;

            case 0x3EA:
                byte[] dedata;
                payload = new EventPayload();
                payload.parse(evt_req);
                EngineLogger.logError(TAG, "handleEvent:   QUARIRIA_DECRYPT" + payload.keyId + ", " + payload.type + ", " + hexBytes2String(payload.iv));

                try {
                    dedata = securityTA.getKeyInfo(payload.keyId, payload.iv, payload.payload);
                } catch (Exception e) {
                    EngineLogger.logError(TAG, "handleEvent:  QUARIRIA_DECRYPT 解密失败" + "  Exception--> " + e.getMessage());
                    return null;
                }

                evt_resp = dedata;
                break;

            case 0x3EB:
                int content_offset = 0;
                int content_idx = evt_req[content_offset++];

                String s = new String(Arrays.copyOfRange(evt_req, content_offset, content_offset + content_idx));
                content_offset += content_idx;
                int type = evt_req[content_offset++];
                byte[] data = Arrays.copyOfRange(evt_req, content_offset, evt_req.length);

                CertType certType = convertToCertType(type);
                String keyAlias = getPrivateKeyAlias(s, certType);
                evt_resp = securityTA.signChallenge(keyAlias, data);
                break;

            default:
                evt_resp = null;
                break;
        }

        return evt_resp;
    }

    /**
     * to check if the keyStore has this alias-xxx_private_xxxx
     *
     * @param keyId key id
     * @param type certificate type, ex. Device
     * @return boolean valid=true
     */
    @Override
    public boolean hasKeyAlias(String keyId, CertType type) {
        String keyAlias = getPrivateKeyAlias(keyId, type);
        return (securityTA!=null && securityTA.isKeyAvailable(keyAlias));
    }

    /**
     * Android keystore SecureHardware
     */
    @Override
    public boolean hasSecureHardware() {
        return KeyWrapper.isKeySecureHardware();
    }

    /**
     * StrongBox support
     */
    @Override
    public boolean hasStrongBox(Context context) {
        return KeyWrapper.hasStrongBoxFeature(context);
    }

    /**
     * 白盒环境安装信任根
     *
     * @param context  app context
     * @param callback 回调
     */
    @Override
    public void installTAWhiteBox(Context context, SecurityCallback callback) {
        EngineLogger.logDebug(TAG, "call installTAWhiteBox");
        initTA(context);
        securityTA.installBundle(context, callback);
    }

    /**
     * 信任根是否安装获取查询
     *
     * @param context app context
     * @return <code>true</code> 信任根已经安装
     * <code>false</code> 信任根未安装
     */
    @Override
    public boolean isInstalled(Context context) {
        initTA(context);
        return securityTA.checkInitialized();
    }

    /**
     * SDK支持导入wrapped key的功能
     */
    @Override
    public boolean isSupportImportKey() {
        return KeyWrapper.isSupportImportWrappedKey();
    }

    /**
     * handle the event received from message
     *
     * @param evt_id - event id
     * @param evt_req - request data
     * @return byte[]
     */
    public byte[] onEvent(int evt_id, byte[] evt_req) {
        try {
            return handleEvent(evt_id, evt_req);
        } catch (Exception e) {
            EngineLogger.logError(TAG, "onEvent error: " + e.toString());
        }
        return null;
    }

    /**
     * register session information
     *
     * @param keyId - key id
     * @param sessionInfo - SessionInfo object
     * @return int
     */
    @Override
    public int registerSessionInfo(String keyId, SessionInfo sessionInfo) {
        if (keyId==null || sessionInfo==null) {
            EngineLogger.logError(TAG, "registerSessionInfo: keyId: " + keyId + "info: " + sessionInfo);
            return -1;
        }

        byte[] k = sessionInfo.pskK;
        byte[] v = sessionInfo.pskV;
        byte[] n = sessionInfo.pskN;
        byte[] i = sessionInfo.pskI;
        if (k==null || v==null || n==null || i==null) {
            EngineLogger.logError(TAG, "registerSessionInfo: keyId: " + keyId + "info: " + sessionInfo.toString());
            return -1;
        }

        byte[] pad = {0, 0, 0, 1};

        byte[] packet, packet2;
        packet = new byte[k.length + v.length];
        System.arraycopy(k, 0, packet, 0, k.length);
        System.arraycopy(v, 0, packet, k.length, v.length);

        packet2 = new byte[n.length + i.length + 4];
        System.arraycopy(n, 0, packet2, 0, n.length);
        System.arraycopy(i, 0, packet2, n.length, i.length);
        System.arraycopy(pad, 0, packet2, n.length + i.length, pad.length);

        try {
            int decodeLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
            byte decodeShift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54);
            Object[] algorithm = new Object[1];
            decodeChars(decodeLength, decodeShift, "\0\u0001\u0006\0\u0007\u0004\u35e2", algorithm);
            MessageDigest dgst = MessageDigest.getInstance(((String) algorithm[0]).intern());
            dgst.digest(packet2);
        } catch (NoSuchAlgorithmException e) {
            EngineLogger.logError(TAG, " registerSessionInfo Exception---->: Failed to register session info" + e.getMessage());
            return -2;
        }
        return -2;
    }

    /**
     * 请求车辆进行认证
     *
     * @param keyid keyid
     * @return SecurityResult
     */
    @Override
    public SecurityResult requestAuth(String keyid) {
        SecurityResult result = new SecurityResult();
        byte[] binResult = nativeRequestAuth(mNativeHandle, keyid);
        if (binResult != null) {
            int errCode = ByteBuffer.wrap(Arrays.copyOfRange(binResult, 0, Integer.SIZE / 8)).getInt();
            result.code = errCode;
            result.data = Arrays.copyOfRange(binResult, Integer.SIZE / 8, binResult.length);
        } else {
            result.code = -1;
            EngineLogger.logError(TAG, "requestAuth:  data == null");
        }
        return result;
    }

    /**
     * request authentication
     *      constructs the auth packet
     *
     * @param keyId
     * @return  message
     */
    @Override
    public SecurityResult requestAuthWithCertificate(String keyId) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        byte[] cert_device = getCertDER(getCertificateAlias(keyId, CertType.Device));
        if (cert_device == null) {
            result.code = -6;
            result.message = "failed to get device cert data";
            EngineLogger.logError(TAG, "requestAuthWithCertificate:  failed to get device cert data   : certDevice == null");
            return result;
        }

        byte[] verifyResult = new byte[1];
        int errCode = verifyCertificate(keyId, CertType.Device, cert_device, verifyResult);
        if (errCode < 0) {
            result.code = -3;
            result.message = "verify device cert failed, errCode: " + verifyResult[0];
            EngineLogger.logError(TAG, "requestAuthWithCertificate:  verify device cert failed, errCode: " + verifyResult[0]);
            return result;
        }

        byte[] cert_vehicle = getCertDER(getCertificateAlias(keyId, CertType.Vehicle));
        if (cert_vehicle != null) {
            errCode = verifyCertificate(keyId, CertType.Vehicle, cert_vehicle, verifyResult);
            if (errCode < 0) {
                result.code = -3;
                result.message = "verify vehicle cert failed, errCode: " + verifyResult[0];
                EngineLogger.logError(TAG, "verify vehicle cert failed, errCode: " + verifyResult[0]);
                return result;
            }
        }else {
            result.code = -6;
            result.message = "failed to get vehicle cert data";
            EngineLogger.logError(TAG, "requestAuthWithCertificate:  failed to get vehicle cert data  certVehicle == null");
            return result;
        }

        LinkInfo ctx = getLink(keyId);
        if (ctx == null) {
            result.code = -2;
            result.message = "no linkinfo for " + keyId;
            EngineLogger.logError(TAG, "requestAuthWithCertificate:  ctx == null   keyId==" + keyId);
            return result;
        }

        KeyPair kp = securityTA.createKeyPair();
        if (kp==null) {
            result.code = -13;
            result.message = "failed to gen tmp keypair";
            EngineLogger.logError(TAG, "failed to gen tmp keypair :  kp == null");
            return result;
        }

        ctx.setKeyPair(kp);

        byte[] cert_fp = getCertFingerprint(getCertificateAlias(keyId, CertType.Device));
        if (cert_fp == null) {
            result.code = -2;
            result.message = "failed to getCertFingerprint device";
            EngineLogger.logError(TAG, "failed to getCertFingerprint device    :   cert_fp == null");
            return result;
        }

        byte[] ec_pub_bin = securityTA.binaborePublicKey((ECPublicKey) kp.getPublic());
        if (ec_pub_bin==null) {
            result.code = -2;
            result.message = "failed to convertToUncompressedPoint";
            EngineLogger.logMessage("failed to convertToUncompressedPoint:  encodedPub == null");
            return result;
        }

        byte[] data = new byte[cert_fp.length + ec_pub_bin.length];
        System.arraycopy(cert_fp, 0, data, 0, cert_fp.length);
        System.arraycopy(ec_pub_bin, 0, data, cert_fp.length, ec_pub_bin.length);
        byte[] sign = securityTA.signChallenge(getPrivateKeyAlias(keyId, CertType.Device), data);
        if (sign==null) {
            result.code = -14;
            result.message = "failed to sign data";
            EngineLogger.logError(TAG, " failed to sign data : sign == null");
            return result;
        }

        byte[] packet = composeAuthPacket(cert_fp, ec_pub_bin, sign);
        if (packet == null) {
            result.code = -15;
            result.message = "failed to compose packet";
            EngineLogger.logError(TAG, "failed to compose packet  packet == null");
            return result;
        }

        result.code = 0;
        result.data = packet;
        return result;
    }

    /**
     * request auth with SERoot certificate
     * @param keyId
     * @return  request information
     */
    @Override
    public SecurityResult requestAuthWithSERootCertificate(String keyId) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        byte[] cert_seroot = getCertDER(getCertificateAlias(keyId, CertType.SeRoot));
        if (cert_seroot == null) {
            result.code = -6;
            result.message = "failed to get seroot cert data";
            EngineLogger.logError(TAG, " requestAuthWithSERootCertificate:      failed to get seroot cert data\"");
            return result;
        }

        byte[] verifyResult = new byte[1];
        int errCode = verifyCertificate(keyId, CertType.SeRoot, cert_seroot, verifyResult);
        if (errCode < 0) {
            result.code = -3;
            result.message = "verify seroot cert failed, errCode: " + verifyResult[0];
            EngineLogger.logError(TAG, "requestAuthWithSERootCertificate:   verify seroot cert failed, errCode: " + verifyResult[0]);
            return result;
        }

        LinkInfo ctx = getLink(keyId);
        if (ctx == null) {
            result.code = -2;
            result.message = "no linkinfo for " + keyId;
            EngineLogger.logError(TAG, "requestAuthWithSERootCertificate: ctx == null ");
            return result;
        }

        KeyPair kp = securityTA.createKeyPair();
        if (kp==null) {
            result.code = -13;
            result.message = "failed to gen tmp keypair";
            EngineLogger.logError(TAG, " requestAuthWithSERootCertificate:  kp == null ");
            return  result;
        }

        ctx.setKeyPair(kp);

        String certAlias = getCertificateAlias(keyId, CertType.SeRoot);
        String keyAlias = getPrivateKeyAlias(keyId, CertType.SeRoot);
        byte[] encodePublic = securityTA.binaborePublicKey((ECPublicKey) kp.getPublic());
        byte[] sign = securityTA.signChallenge(keyAlias, encodePublic);
        if (sign == null) {
            result.code = -14;
            result.message = "failed to sign data";
            EngineLogger.logError(TAG, "requestAuthWithSERootCertificate:   sign == null");
            return result;
        }
        byte[] cert1 = getCertDER(certAlias);
        byte[] packet = composeAuthSERootPacket(cert1, encodePublic, sign);
        if (packet == null) {
            result.code = -15;
            result.message = "failed to compose packet";
            EngineLogger.logError(TAG, "requestAuthWithSERootCertificate:   packet == null");
            return result;
        }

        result.code = 0;
        result.data = packet;
        return result;
    }

    /**
     * request Certificate Signing Request
     *
     * @param keyId - key id
     * @param certType - certificate type
     * @param info - certificate info
     * @return SecurityResult
     */
    @Override
    public SecurityResult requestCSR(String keyId, CertType certType, CertificateInfoParams info) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.code = -1;

        if (certType != CertType.Device) {
            if (certType != CertType.SeRoot) {
                result.code = -2;
                result.message = "wrong key type for csr, type: " + certType.getValue();
                EngineLogger.logError(TAG, "requestCSR：  wrong key type for csr, type: " + certType.getValue());
                return result;
            }
        }

        if (info == null) {
            result.code = -2;
            result.message = "null info parameter";
            EngineLogger.logError(TAG, "requestCSR:  null info parameter");
            return result;
        }

        if (info.commonName == null) {
            result.code = -2;
            result.message = "null commonName";
            EngineLogger.logError(TAG, "requestCSR:  null commonName");
            return result;
        }

        if (info.country == null) {
            info.country = "CN";
        }

        if (info.organization == null) {
            info.organization = "default";
        }

        if (info.organizationalUnit == null) {
            info.organizationalUnit = "default";
        }

        List<SubjectItem> subject = new LinkedList<>();
        subject.add(new SubjectItem("O", info.organization));
        subject.add(new SubjectItem("OU", info.organizationalUnit));
        subject.add(new SubjectItem("CN", info.commonName));
        subject.add(new SubjectItem("C", info.country));

        String alias = getPrivateKeyAlias(keyId, certType);
        securityTA.getKeyVersion(alias);

        byte[] pubKeyData = securityTA.getCertificate(alias);
        if (pubKeyData==null) {
            result.code = -16;
            result.message = "getECPubKeyData failed";
            EngineLogger.logError(TAG, "requestCSR: getECPubKeyData failed   pubKeyData == null");
            return result;
        }

        byte[] csrData = nativeCreateCSR(mNativeHandle, keyId, certType.getValue(), subject, pubKeyData);
        if (csrData != null) {
            result.data = csrData;
            result.code = 0;
        } else {
            result.code = -17;
            result.message = "nativeCreateCSR failed";
            EngineLogger.logError(TAG, "requestCSR:  nativeCreateCSR failed ");
        }

        return result;
    }

    /**
     * binary to SecurityResult object
     *
     * @param keyId - key id
     * @param data - the binary data
     * @return SecurityResult
     */
    @Override
    public SecurityResult requestSession(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();
        byte[] binResult = nativeRequestSession(mNativeHandle, keyId, data);
        if (binResult != null) {
            int errCode = ByteBuffer.wrap(Arrays.copyOfRange(binResult, 0, Integer.SIZE / 8)).getInt();
            result.code = errCode;
            result.data = Arrays.copyOfRange(binResult, Integer.SIZE / 8, binResult.length);
        } else {
            result.code = -1;
            EngineLogger.logError(TAG, "requestSession:  data == null");
        }

        return result;
    }

    /**
     * request session with certificate
     *
     * @param keyId
     * @return review certificate result
     */
    @Override
    public SecurityResult requestSessionWithCertificate(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        RemoteSessionPacket sessionPacket = parseRemoteSessionPacket(data);
        if (null == sessionPacket) {
            result.code = -9;
            result.message = "failed to parse packet";
            EngineLogger.logError(TAG, "requestSessionWithCertificate:   sessionPacket == null");
            return result;
        }

        byte[] msg = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH + QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(sessionPacket.fingerprint, 0, msg, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        System.arraycopy(sessionPacket.pubKey, 0, msg, QUARIRIA_SHORT_FINGERPRINT_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);

        boolean verifyResult = securityTA.verifyWithECDSA(getCertificateAlias(keyId, CertType.Vehicle), msg, sessionPacket.signature);
        if (!verifyResult) {
            result.code = -11;
            result.message = "failed to verify packet signature";
            EngineLogger.logError(TAG, "requestSessionWithCertificate:  failed to verify packet signature");
            return result;
        }

        int errCode = storeRemoteTmpECPublicKey(keyId, sessionPacket.pubKey);
        if (errCode < 0) {
            result.code = -10;
            result.message = "failed to store remote pubkey";
            EngineLogger.logError(TAG, "requestSessionWithCertificate:  failed to store remote pubkey");
            return result;
        }

        result.code = 0;
        return result;
    }

    /**
     * request session with SERoot certificate
     *
     *      for decompose binary to SessionSERootPacket object and get the derive key,
     *      verify the signature with the public key, to ensure that the session is successfully established
     *
     * @param keyId       key id
     * @return review certificate result
     */
    @Override
    public SecurityResult requestSessionWithSERootCertificate(String keyId, byte[] data) {
        SecurityResult result = new SecurityResult();
        result.code = -1;

        LinkInfo ctx = getLink(keyId);
        if (ctx == null) {
            result.code = -2;
            result.message = "no linkinfo for " + keyId;
            EngineLogger.logError(TAG, "requestSessionWithSERootCertificate:   ctx == null");
            return result;
        }

        SessionSERootPacket serootPacket = decomposeSessionSERootPacket(data);
        if (serootPacket == null) {
            result.code = -9;
            result.message = "failed to decompose packet";
            EngineLogger.logError(TAG, "requestSessionWithSERootCertificate:   sessionSERootPacket == null");
            return result;
        }

        int errCode;
        errCode = storeRemoteTmpECPublicKey(keyId, serootPacket.pubKey2);
        if (errCode < 0) {
            result.code = -10;
            result.message = "failed to store remote pubkey";
            EngineLogger.logError(TAG, "requestSessionWithSERootCertificate:   storeRemoteTmpECPublicKey(keyId, sessionSERootPacket.pubKey2) < 0)");
            return result;
        }

        byte[] vehiclePubKey = decryptSessionSERootPubKey(ctx, serootPacket.encryptedPubKey1);
        if (vehiclePubKey == null) {
            result.code = -7;
            result.message = "failed to decrypt pubkey";
            EngineLogger.logError(TAG, "requestSessionWithSERootCertificate:   vehiclePubKey == null");
            return result;
        }

        boolean verifyResult = verifySessionSERootSignature(ctx, vehiclePubKey, serootPacket.encryptedPubKey1, serootPacket.pubKey2, serootPacket.signature);
        if (!verifyResult) {
            result.code = -11;
            result.message = "failed to verify packet signature";
            EngineLogger.logError(TAG, " failed to verify packet signature ");
            return result;
        }

        result.code = 0;
        return result;
    }

    /**
     * store certificate
     *
     * @param keyId - key id
     * @param certType - certificate type
     * @param certData - certificate data
     * @return SecurityResult
     */
    @Override
    public SecurityResult storeCertificate(String keyId, CertType certType, byte[] certData) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.code = -1;

        String certAlias = getCertificateAlias(keyId, certType);
        int errCode = loadCertificate(certAlias, certData);
        if (errCode < 0) {
            result.code = -4;
            result.message = "loadCertificate failed, keyId: " + certAlias;
            EngineLogger.logError(TAG, "storeCertificate:  loadCertificate(keyId_, certData) < 0");
        } else {
            boolean shouldVerify = true;
            if (certType != CertType.SeRoot) {
                if (certType != CertType.Device && certType != CertType.Vehicle) {
                    shouldVerify = false;
                }
            }

            if (shouldVerify) {
                byte[] der = getCertDER(certAlias);
                byte[] verifyResult = new byte[1];
                errCode = verifyCertificate(keyId, certType, der, verifyResult);
                if (errCode < 0) {
                    result.code = -3;
                    result.message = "verify cert failed, type: " + certType.getValue() + ", errCode: " + verifyResult[0];
                    EngineLogger.logError(TAG, " storeCertificate:  verify cert failed, type: " + certType.getValue() + ", errCode: " + verifyResult[0]);
                } else {
                    result.code = 0;
                }
            } else {
                result.code = 0;
            }
        }

        return result;
    }

    /**
     * store key
     *
     * @param keyId - key id
     * @param vckInfo - vck information
     * @param eDf - eDf data
     * @param encKey - keydata
     * @return int
     */
    @Override
    public int storeKey(String keyId, byte[] vckInfo, byte[] eDf, byte[] encKey) {
        final int ERROR_UNKNOWN = -9801;
        if (TextUtils.isEmpty(keyId) || vckInfo == null || eDf == null || encKey == null) {
            EngineLogger.logError(TAG, "storeKey:  keyId: " + keyId + "|| vckInfo == null || eDf == null || encKey == null");
            return ERROR_UNKNOWN;
        }

        if (KeyPackageHelper.parseHeader(encKey) == null) {
            return ERROR_UNKNOWN;
        } else {
            int keyLength = encKey.length - KeyPackageHelper.getHeaderLength();
            byte[] keyMaterial = new byte[keyLength];
            System.arraycopy(encKey, KeyPackageHelper.getHeaderLength(), keyMaterial, 0, keyLength);
            int ret = -1;
            try {
                if (securityTA.importAsymmetric(keyId, keyMaterial)) {
                    ret = 0;
                }
            } catch (Exception e) {
                EngineLogger.logError(TAG, "storeKey: store key failed: Exception----> " + e.getMessage());
            }
            if (ret == 0) {
                byte[] fixedHeader;
                if (encKey.length < KeyPackageHelper.getHeaderLength()) {
                    return -2;
                }
                fixedHeader = Arrays.copyOfRange(encKey, 0, KeyPackageHelper.getHeaderLength());
                ret = nativeStoreKey(mNativeHandle, keyId, vckInfo, eDf, fixedHeader);
            }
            return ret;
        }
    }

    @Override
    public int verifySession(String keyId, byte[] data) {
        return nativeVerifySession(mNativeHandle, keyId, data);
    }

    /**
     * fills the byte table used by decodeBytes and sets the scramble seed
     */
    public static void initByteTable() {
        scrambleBytes = new byte[]{60, -101, -87, -4, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52,
                7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
        scrambleSeed = 153;
    }

    /**
     * fills the character table used by decodeChars
     */
    public static void initCharTable() {
        scrambleStep = '\u0003';
        scrambleChars = new char[]{'\u35d2', '\u35af', '\u35c9', '\u35db', '\u35a8', '\u35ac', '\u35b7', '\u35d4', '\u35d3'};
    }

    // decodes a digraph-scrambled string; the result is stored in out[0]
    private static void decodeChars(int length, byte shift, String encoded, Object[] out) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (ScrambleState.lock) {
            char[] table = scrambleChars;
            char width = scrambleStep;
            char[] output = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (input[pairEnd] - shift);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                ScrambleState.index = 0;
                while (ScrambleState.index < pairEnd) {
                    ScrambleState.first = input[ScrambleState.index];
                    ScrambleState.second = input[ScrambleState.index + 1];
                    if (ScrambleState.first == ScrambleState.second) {
                        output[ScrambleState.index] = (char) (ScrambleState.first - shift);
                        output[ScrambleState.index + 1] = (char) (ScrambleState.second - shift);
                    } else {
                        ScrambleState.firstRow = ScrambleState.first / width;
                        ScrambleState.firstCol = ScrambleState.first % width;
                        ScrambleState.secondRow = ScrambleState.second / width;
                        ScrambleState.secondCol = ScrambleState.second % width;
                        if (ScrambleState.firstCol == ScrambleState.secondCol) {
                            ScrambleState.firstRow = (ScrambleState.firstRow + width - 1) % width;
                            ScrambleState.secondRow = (ScrambleState.secondRow + width - 1) % width;
                            int firstPos = ScrambleState.firstRow * width + ScrambleState.firstCol;
                            int secondPos = ScrambleState.secondRow * width + ScrambleState.secondCol;
                            int index = ScrambleState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        } else if (ScrambleState.firstRow == ScrambleState.secondRow) {
                            ScrambleState.firstCol = (ScrambleState.firstCol + width - 1) % width;
                            ScrambleState.secondCol = (ScrambleState.secondCol + width - 1) % width;
                            int firstPos = ScrambleState.firstRow * width + ScrambleState.firstCol;
                            int secondPos = ScrambleState.secondRow * width + ScrambleState.secondCol;
                            int index = ScrambleState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        } else {
                            int firstPos = ScrambleState.firstRow * width + ScrambleState.secondCol;
                            int secondPos = ScrambleState.secondRow * width + ScrambleState.firstCol;
                            int index = ScrambleState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        }
                    }
                    ScrambleState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            decoded = new String(output);
        }
        out[0] = decoded;
    }

    // decodes a string from scrambleBytes; the result is stored in out[0]
    private static void decodeBytes(byte offset, short lengthSeed, byte startSeed, Object[] out) {
        int value = startSeed * 6 + 97;
        int length = 23 - lengthSeed * 9;
        byte[] table = scrambleBytes;
        int position = offset * 22 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table != null) {
            index = 0;
        } else {
            index = 0;
            value = position + last - 8;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = value + table[position] - 8;
            position++;
        }
    }

    // native interfaces
    private native long nativeObjectInit(Object context, String deviceId, String osVersion, String tdsoRoot,
            String lp);

    private native int nativeDestroy(long mNativeHandle);

    private native int nativeRegisterSession(long mNativeHandle, String keyId, byte[] psk_k_v, byte[] psk_n_i);

    private native int nativeStoreKey(long mNativeHandle, String keyId, byte[] vckData, byte[] edfData, byte[] encryptKey);

    private native byte[] nativeRequestSession(long mNativeHandle, String keyId, byte[] data);

    private native int nativeVerifySession(long mNativeHandle, String keyId, byte[] data);

    private native int nativeVerifyCertificate(long mNativeHandle, byte[] cert_der, byte[] ca_cert_der,
            List<byte[]> ca_chain_der, byte[] error_code);

    private native byte[] nativeRequestAuth(long mNativeHandle, String keyId);

    private native byte[] nativeKeyInfo(long mNativeHandle, String keyId);

    private native byte[] nativeCreateCSR(long mNativeHandle, String keyId, int type, List<SubjectItem> subject,
            byte[] pubkey);

    private native byte[] nativeEncryptData(long mNativeHandle, String keyId, byte[] data);

    private native byte[] nativeDecryptData(long mNativeHandle, String keyId, byte[] data);

    private native int nativeDeleteKey(long mNativeHandle, String keyId);

    private native byte[] nativeGetCertificateInfo(long mNativeHandle, byte[] der);

    private native byte[] nativeAddToBigNumber(long handle, byte[] addendA, int value);

    private native String nativeGetSdkVersion();

    /**
     * set AES mode
     * @param mode - AES mode
     * @return int
     */
    private native int nativeSetAESMode(long mNativeHandle, int mode);

    /**
     * class initialization in native layer
     * @return int
     */
    private static native int nativeClassInit();

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
