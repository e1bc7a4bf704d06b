package com.quariria.key.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.ResultCallback;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;
import com.quariria.security.CertTypes.CertType;
import com.quariria.security.SecurityEngine;
import com.quariria.security.SecurityEngine.CertificateInfoParams;
import com.quariria.security.SecurityEngine.SecurityResult;
import com.quariria.security.SecurityEngineImpl;
import com.quariria.security.callback.SecurityCallback;
import com.quariria.security.exception.SecurityBaseException;
import com.quariria.security.log.DeviceIds;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The key SDK's crypto facade over the security engine ({@link SecurityEngineImpl}): per-vin keys of
 * policy 1 (the engine's key store, keyed by vin), the PKI certificates of policy 2 (device and vehicle
 * certificates, keyed by vin), BLE payload encryption and authentication packets, CSRs and the device's
 * identity for the server. A key's record is the engine's key info, JSON text with key_id, key_type
 * (1 owner), key_style, start_time and end_time (ms), mobile and ble_mac.
 */
public final class CsrManager {

    private static final String TAG = "CsrManager";

    private static final CsrManager instance = new CsrManager();

    private SecurityEngine engine;
    private boolean enabled = true;
    private byte[] deviceCsr;

    private CsrManager() {
    }

    public static CsrManager getInstance() {
        return instance;
    }

    /**
     * The key id under which the engine keeps the device's own (SE root) key: the device id.
     */
    public static String getDeviceKeyId() {
        return getInstance().getDeviceId();
    }

    private static Context context() {
        Context context = InitBusiness.getContext();
        return context != null ? context : GlobalCache.getAppContext();
    }

    /**
     * The engine, created on first use; null while the SDK switch is off or when the native engine
     * cannot be loaded.
     */
    private synchronized SecurityEngine engine() {
        if (!enabled) {
            return null;
        }
        if (engine == null && context() != null) {
            try {
                if (SecurityEngineImpl.initializeNativeLibs()) {
                    engine = new SecurityEngineImpl(context());
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, "security engine unavailable: " + e);
            }
        }
        return engine;
    }

    /** The security engine, or null when it is switched off or cannot be loaded. */
    public SecurityEngine getSecurityEngine() {
        return engine();
    }

    private static <T> ApiResult<T> unavailable() {
        return new ApiResult<T>().failure("security engine unavailable");
    }

    private static ApiResult<byte[]> toResult(SecurityResult result) {
        if (result != null && result.code == 0) {
            return new ApiResult<byte[]>().success(result.data);
        }
        ApiResult<byte[]> failed = new ApiResult<>();
        if (result == null) {
            return failed.failure("no result");
        }
        return failed.setCode(result.code).setMessage(result.message);
    }

    /** 设置SDK开关: while off, every engine call fails. */
    public synchronized void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    /** Whether the device registration (the engine's trust root) is installed. */
    public boolean isAuthorized(Context context) {
        SecurityEngine e = engine();
        return e != null && e.isInstalled(context);
    }

    /**
     * Registers the device: installs the engine's trust root and its wrapping key pair. Failure codes
     * are the engine's (9800, 9801), or 1006 when there is no engine.
     */
    public void uploadAuthorization(Context context, String userId, final ResultCallback callback) {
        SecurityEngine e = engine();
        if (e == null) {
            callback.onFailure(1006);
            return;
        }
        LogUtils.d(TAG, "install trust root for user " + userId);
        e.installTAWhiteBox(context, new SecurityCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(SecurityBaseException ex) {
                callback.onFailure(ex.getCode());
            }
        });
    }

    // ---- keys of policy 1 (engine key store) ----

    /**
     * Stores the key the server issued for the vin (vck data, encrypted key, diversification data).
     */
    public ApiResult<byte[]> saveTempKey(String vin, byte[] vckInfo, byte[] encKey, byte[] df) {
        SecurityEngine e = engine();
        if (e == null) {
            return unavailable();
        }
        int code = e.storeKey(vin, vckInfo, df, encKey);
        if (code != 0) {
            return new ApiResult<byte[]>().setCode(code).setMessage("store key failed");
        }
        return new ApiResult<byte[]>().success();
    }

    /**
     * Stores a key shared to this user and gives back its record as now stored, or an empty record
     * when the engine does not store it.
     */
    public KeyRecord saveBorrowedKey(String vin, byte[] vckInfo, byte[] encKey, byte[] df) {
        ApiResult<byte[]> saved = saveTempKey(vin, vckInfo, encKey, df);
        if (!saved.isSuccess()) {
            LogUtils.e(TAG, "shared key of " + vin + " not stored");
            return new KeyRecord();
        }
        return readKey(vin);
    }

    private KeyRecord readKey(String vin) {
        KeyRecord record = new KeyRecord();
        SecurityEngine e = engine();
        if (e == null || TextUtils.isEmpty(vin)) {
            return record;
        }
        SecurityResult info = e.getKeyInfo(vin);
        if (info == null || info.code != 0 || info.data == null || info.data.length == 0) {
            return record;
        }
        try {
            JSONObject json = new JSONObject(new String(info.data, StandardCharsets.UTF_8));
            record.keyId = json.optString("key_id");
            record.keyType = json.optInt("key_type");
            record.keyStyle = json.optInt("key_style");
            record.startTime = json.optLong("start_time");
            record.endTime = json.optLong("end_time");
            record.mobile = json.optString("mobile");
            record.bleAddress = json.optString("ble_mac");
        } catch (Exception ex) {
            LogUtils.e(TAG, "key info of " + vin + " unreadable: " + ex);
        }
        return record;
    }

    public boolean hasKey(String vin) {
        return !TextUtils.isEmpty(readKey(vin).keyId);
    }

    /** 1 owner; 2, 3 and 4 the other kinds of key; 0 without a key. */
    public int getKeyType(String vin) {
        return readKey(vin).keyType;
    }

    public int getKeyStyle(String vin) {
        return readKey(vin).keyStyle;
    }

    public String getKeyId(String vin) {
        return readKey(vin).keyId;
    }

    public String getKeyId(QuaririaVehicleProperty property) {
        return property == null ? "" : getKeyId(property.getVin());
    }

    public long getStartTime(String vin) {
        return readKey(vin).startTime;
    }

    public long getEndTime(String vin) {
        return readKey(vin).endTime;
    }

    /** Whether the vin's key was issued to this phone number. */
    public boolean checkPhoneBinding(String vin, String phoneNumber) {
        String mobile = readKey(vin).mobile;
        return !TextUtils.isEmpty(mobile) && mobile.equals(phoneNumber);
    }

    /** The vehicle's BLE address carried in its key. */
    public String getBleAddress(String vin) {
        return readKey(vin).bleAddress;
    }

    /** The id the connect events report: the certificate's for policy 2, else the key's. */
    public String getCsrId(QuaririaVehicleProperty property) {
        if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
            CertificateInfo cert = getCertificate(property.getVin());
            return cert == null ? "" : cert.certId;
        }
        return getKeyId(property);
    }

    /**
     * Removes the vin's local key: the certificates for PKI, else the stored key. 0 when nothing of
     * it is left, 1 when some is, -1 without an engine.
     */
    public int disableKey(String vin, boolean isPki) {
        SecurityEngine e = engine();
        if (e == null) {
            return -1;
        }
        if (isPki) {
            e.deleteDeviceCertificate(vin);
            e.deleteVehicleCertificate(vin);
            return hasCert(vin) ? 1 : 0;
        }
        e.deleteKey(vin);
        return hasKey(vin) ? 1 : 0;
    }

    /** Drops the engine with its sessions; the next call opens it anew. */
    public synchronized void resetSecureData() {
        if (engine instanceof SecurityEngineImpl) {
            ((SecurityEngineImpl) engine).doDestroy();
        }
        engine = null;
        deviceCsr = null;
    }

    // ---- certificates of policy 2 ----

    public boolean hasCert(String vin) {
        SecurityEngine e = engine();
        return e != null && !TextUtils.isEmpty(vin) && e.getCertificate(vin, CertType.Device).code == 0;
    }

    /** The phone's (device) certificate for the vin, or null. */
    public CertificateInfo getCertificate(String vin) {
        SecurityEngine e = engine();
        if (e == null || TextUtils.isEmpty(vin)) {
            return null;
        }
        SecurityResult der = e.getCertificate(vin, CertType.Device);
        CertificateInfoParams params = new CertificateInfoParams();
        if (der.code != 0 || e.getCertificateInfo(vin, CertType.Device, params).code != 0) {
            return null;
        }
        CertificateInfo cert = new CertificateInfo();
        cert.subject = params.subject;
        cert.subjectDn = params.subject == null ? "" : params.subject;
        cert.certId = params.serialNumber;
        cert.certData = Base64.encodeToString(der.data, Base64.NO_WRAP);
        if (params.validity != null) {
            cert.validity.notBefore = params.validity.notBefore;
            cert.validity.notAfter = params.validity.notAfter;
        }
        return cert;
    }

    public CertificateInfo getCertificateInfo(String vin) {
        return getCertificate(vin);
    }

    public ApiResult<byte[]> deleteDeviceCert(String vin) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.deleteDeviceCertificate(vin));
    }

    public ApiResult<byte[]> deleteVehicleCert(String vin) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.deleteVehicleCertificate(vin));
    }

    /** The stored certificate of the type (5 SE root, 6 device) for the vin, DER. */
    public ApiResult<byte[]> generateCsr(String vin, int type) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.getCertificate(vin, certType(type)));
    }

    /** A CSR (DER) for the key of the type (5 SE root, 6 device), named after the info's name. */
    public ApiResult<byte[]> generateCsr(String vin, int type, CertificateInfo info) {
        SecurityEngine e = engine();
        if (e == null) {
            return unavailable();
        }
        CertificateInfoParams params = new CertificateInfoParams();
        if (info != null) {
            params.commonName = info.name != null ? info.name : info.certName;
        }
        return toResult(e.requestCSR(vin, certType(type), params));
    }

    private static CertType certType(int type) {
        for (CertType t : CertType.values()) {
            if (t.getValue() == type) {
                return t;
            }
        }
        return CertType.Unknow;
    }

    // ---- BLE payloads ----

    /** Encrypts with the PKI session set up by the connect (or activate) authentication. */
    public ApiResult<byte[]> encrypt(String vin, byte[] data) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.encryptWithCertificate(vin, data));
    }

    /** Encrypts with the vin's stored key (policy 1). */
    public ApiResult<byte[]> encryptCustom(String vin, byte[] data) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.encryptData(vin, data));
    }

    /** A vehicle command: with the stored key when the vin has one, else with the PKI session. */
    public ApiResult<byte[]> encryptCommand(String vin, byte[] data) {
        return hasKey(vin) ? encryptCustom(vin, data) : encrypt(vin, data);
    }

    /** The activation authentication packet, signed with the phone's SE root key. */
    public ApiResult<byte[]> prepareAuth(String vin) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.requestAuthWithSERootCertificate(vin));
    }

    /** The connect authentication packet, signed with the phone's device key for the vin. */
    public ApiResult<byte[]> requestAuth(String vin) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.requestAuthWithCertificate(vin));
    }

    /** Opens the PKI session for the vin from the vehicle's answer to the connect authentication. */
    public ApiResult<byte[]> requestSession(String vin, byte[] answer) {
        SecurityEngine e = engine();
        return e == null ? CsrManager.<byte[]>unavailable() : toResult(e.requestSessionWithCertificate(vin, answer));
    }

    // ---- the device's identity for the server ----

    public String getDeviceId() {
        Context context = context();
        return context == null ? "" : DeviceIds.getDeviceId(context);
    }

    /** The CSR of the device's own key, made once per engine. */
    private synchronized byte[] deviceCsr() {
        if (deviceCsr == null) {
            CertificateInfo info = new CertificateInfo();
            info.name = getDeviceKeyId();
            ApiResult<byte[]> csr = generateCsr(getDeviceKeyId(), CertType.SeRoot.getValue(), info);
            if (csr.isSuccess()) {
                deviceCsr = csr.getData();
            }
        }
        return deviceCsr;
    }

    public String getRequestParamA() {
        return getDeviceIdentity();
    }

    public String getRequestParamB() {
        return getDeviceCertificate();
    }

    public String getRequestParamC() {
        return getDeviceSecret();
    }

    public String getDeviceIdentity() {
        return getDeviceId();
    }

    /** The device CSR, Base64, or "" without one. */
    public String getDeviceCertificate() {
        byte[] csr = deviceCsr();
        return csr == null ? "" : Base64.encodeToString(csr, Base64.NO_WRAP);
    }

    /**
     * The engine's key attestation chain for a fresh challenge, each certificate Base64 and comma
     * separated, or "" without one.
     */
    public String getDeviceSecret() {
        SecurityEngine e = engine();
        if (e == null) {
            return "";
        }
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        SecurityEngine.AttestationResult<byte[][]> attestation = e.getAttestation(challenge);
        if (attestation.certChain == null) {
            return "";
        }
        StringBuilder chain = new StringBuilder();
        for (byte[] cert : attestation.certChain) {
            if (chain.length() > 0) {
                chain.append(',');
            }
            chain.append(Base64.encodeToString(cert, Base64.NO_WRAP));
        }
        return chain.toString();
    }

    /** The public key of the device CSR (SubjectPublicKeyInfo, Base64), or "". */
    public String getCsrPublicKey() {
        byte[] csr = deviceCsr();
        if (csr == null) {
            return "";
        }
        try {
            return Base64.encodeToString(new PKCS10CertificationRequest(csr).getSubjectPublicKeyInfo().getEncoded(),
                    Base64.NO_WRAP);
        } catch (Exception ex) {
            LogUtils.e(TAG, "device csr unreadable: " + ex);
            return "";
        }
    }

    /** What the token request sends as the device's signature: its Android id. */
    public String getCsrSignature() {
        return getDeviceId();
    }

    /** A fresh 16-byte random (hex) for one request. */
    public String getCsrRandom() {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        return ByteTools.hexBytes2String(random);
    }

    /** One key's record as the engine keeps it. */
    public static final class KeyRecord {
        private String keyId = "";
        private int keyType;
        private int keyStyle;
        private long startTime;
        private long endTime;
        private String mobile = "";
        private String bleAddress = "";

        /** A stored key that has not ended. */
        public boolean isValid() {
            return !TextUtils.isEmpty(keyId) && endTime >= System.currentTimeMillis();
        }
    }
}
