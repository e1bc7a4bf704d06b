/*
 * Stand-in for the key SDK's native security engine (libquariria-security-engine.so, the phone's
 * secure element / TEE), whose functions stubs/native/quariria-security-engine.c forwards here. Each
 * engine handle keeps its key records in memory. Results are in the forms SecurityEngineImpl reads:
 * [int32 code][data] for key info, encryption and sessions, JSON for certificate info, DER for CSRs.
 * A key's vck info, as the server issues it, is its record: UTF-8 JSON with key_id, key_type,
 * key_style, start_time, end_time, mobile and ble_mac, given back as the key info. The stored key
 * itself is in the Java key store: encryption, decryption and signing go back to the engine's
 * onEvent (0x3E9, 0x3EA, 0x3EB), as the device's engine does.
 */
package com.quariria.security.stub;

import com.quariria.security.SecurityEngine.SubjectItem;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class EngineStandIn {
    private static final int EVENT_ENCRYPT = 0x3E9;
    private static final int EVENT_DECRYPT = 0x3EA;
    private static final int EVENT_SIGN = 0x3EB;
    private static final int KEY_TYPE_AES = 1;
    private static final int IV_LENGTH = 16;
    private static final String[] KEY_FIELDS = {"key_id", "key_type", "key_style", "start_time", "end_time", "mobile", "ble_mac"};

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Engine> engines = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /** One engine object's state: its key records and the random of each open session, by key id. */
    private static final class Engine {
        final Object owner;
        final Map<String, String> keys = new ConcurrentHashMap<>();
        final Map<String, byte[]> sessions = new ConcurrentHashMap<>();

        Engine(Object owner) {
            this.owner = owner;
        }
    }

    private EngineStandIn() {
    }

    /** Calls owner.onEvent(id, request) (in the stand-in .so). */
    private static native byte[] onEvent(Object owner, int id, byte[] request);

    static int classInit() {
        return 0;
    }

    static long objectInit(Object owner) {
        long handle = nextHandle.getAndIncrement();
        engines.put(handle, new Engine(owner));
        return handle;
    }

    static int destroy(long handle) {
        return engines.remove(handle) != null ? 0 : -1;
    }

    private static byte[] status(int code, byte[] data) {
        byte[] body = data == null ? new byte[0] : data;
        return ByteBuffer.allocate(4 + body.length).putInt(code).put(body).array();
    }

    private static Engine keyOwner(long handle, String keyId) {
        Engine engine = engines.get(handle);
        return engine != null && keyId != null && engine.keys.containsKey(keyId) ? engine : null;
    }

    static int storeKey(long handle, String keyId, byte[] vck, byte[] df, byte[] header) {
        Engine engine = engines.get(handle);
        if (engine == null || keyId == null || vck == null) {
            return -9801;
        }
        try {
            JSONObject info = new JSONObject(new String(vck, StandardCharsets.UTF_8));
            JSONObject record = new JSONObject();
            for (String field : KEY_FIELDS) {
                record.put(field, info.opt(field));
            }
            if (info.optString("key_id").isEmpty()) {
                return -9801;
            }
            engine.keys.put(keyId, record.toString());
            return 0;
        } catch (Exception e) {
            return -9801;
        }
    }

    static byte[] keyInfo(long handle, String keyId) {
        Engine engine = keyOwner(handle, keyId);
        return engine == null ? status(-2, null) : status(0, engine.keys.get(keyId).getBytes(StandardCharsets.UTF_8));
    }

    static int deleteKey(long handle, String keyId) {
        Engine engine = keyOwner(handle, keyId);
        if (engine == null) {
            return -2;
        }
        engine.keys.remove(keyId);
        engine.sessions.remove(keyId);
        return 0;
    }

    /** [keyId length][keyId][key type][iv length][iv][payload], the request Events.EventPayload reads. */
    private static byte[] cipherRequest(String keyId, byte[] iv, byte[] payload) {
        byte[] id = keyId.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(id.length);
        out.write(id, 0, id.length);
        out.write(KEY_TYPE_AES);
        out.write(iv.length);
        out.write(iv, 0, iv.length);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /** AES with the stored key under a fresh IV: the IV followed by the ciphertext, or null. */
    private static byte[] encrypt(Engine engine, String keyId, byte[] data) {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] cipher = onEvent(engine.owner, EVENT_ENCRYPT, cipherRequest(keyId, iv, data));
        if (cipher == null) {
            return null;
        }
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipher.length);
        System.arraycopy(cipher, 0, out, IV_LENGTH, cipher.length);
        return out;
    }

    private static byte[] decrypt(Engine engine, String keyId, byte[] data) {
        if (data.length <= IV_LENGTH) {
            return null;
        }
        return onEvent(engine.owner, EVENT_DECRYPT, cipherRequest(keyId, Arrays.copyOf(data, IV_LENGTH),
                Arrays.copyOfRange(data, IV_LENGTH, data.length)));
    }

    static byte[] encryptData(long handle, String keyId, byte[] data) {
        Engine engine = keyOwner(handle, keyId);
        if (engine == null || data == null) {
            return status(-2, null);
        }
        byte[] out = encrypt(engine, keyId, data);
        return out == null ? status(-8, null) : status(0, out);
    }

    static byte[] decryptData(long handle, String keyId, byte[] data) {
        Engine engine = keyOwner(handle, keyId);
        if (engine == null || data == null) {
            return status(-2, null);
        }
        byte[] out = decrypt(engine, keyId, data);
        return out == null ? status(-7, null) : status(0, out);
    }

    /** Opens a session on the stored key: the phone's fresh random for the vehicle. */
    static byte[] requestAuth(long handle, String keyId) {
        Engine engine = keyOwner(handle, keyId);
        if (engine == null) {
            return status(-2, null);
        }
        byte[] phoneRandom = new byte[IV_LENGTH];
        random.nextBytes(phoneRandom);
        engine.sessions.put(keyId, phoneRandom);
        return status(0, phoneRandom);
    }

    /** Answers the vehicle's random by encrypting it with the stored key. */
    static byte[] requestSession(long handle, String keyId, byte[] vehicleRandom) {
        Engine engine = keyOwner(handle, keyId);
        if (engine == null || vehicleRandom == null || !engine.sessions.containsKey(keyId)) {
            return status(-2, null);
        }
        byte[] answer = encrypt(engine, keyId, vehicleRandom);
        return answer == null ? status(-8, null) : status(0, answer);
    }

    /** 0 when the vehicle's answer decrypts to the phone's random, -11 when it does not. */
    static int verifySession(long handle, String keyId, byte[] answer) {
        Engine engine = keyOwner(handle, keyId);
        byte[] phoneRandom = engine == null ? null : engine.sessions.get(keyId);
        if (phoneRandom == null || answer == null) {
            return -2;
        }
        return Arrays.equals(phoneRandom, decrypt(engine, keyId, answer)) ? 0 : -11;
    }

    /** The big-endian number plus value, in the same length (wrapping around). */
    static byte[] addToBigNumber(byte[] number, int value) {
        if (number == null) {
            return null;
        }
        BigInteger sum = new BigInteger(1, number).add(BigInteger.valueOf(value)).mod(BigInteger.ONE.shiftLeft(8 * number.length));
        byte[] raw = sum.toByteArray();
        byte[] out = new byte[number.length];
        int length = Math.min(raw.length, out.length);
        System.arraycopy(raw, raw.length - length, out, out.length - length, length);
        return out;
    }

    private static X509Certificate parse(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /**
     * Checks the certificate up its chain to the CA certificate: each one signed by the next and
     * within its validity. errorCode[0] takes OpenSSL's verify error (2 no issuer, 7 bad signature,
     * 9 not yet valid, 10 expired); the result is 0 or -1.
     */
    static int verifyCertificate(byte[] certDer, byte[] caDer, List<byte[]> chainDer, byte[] errorCode) {
        errorCode[0] = 2;
        try {
            X509Certificate[] path = new X509Certificate[chainDer.size() + 2];
            path[0] = parse(certDer);
            for (int i = 0; i < chainDer.size(); i++) {
                path[i + 1] = parse(chainDer.get(i));
            }
            path[path.length - 1] = parse(caDer);
            for (int i = 0; i < path.length; i++) {
                errorCode[0] = 7;
                path[i].verify(path[Math.min(i + 1, path.length - 1)].getPublicKey());
                path[i].checkValidity();
            }
        } catch (CertificateNotYetValidException e) {
            errorCode[0] = 9;
            return -1;
        } catch (CertificateExpiredException e) {
            errorCode[0] = 10;
            return -1;
        } catch (Exception e) {
            return -1;
        }
        errorCode[0] = 0;
        return 0;
    }

    /** The certificate's fields as the JSON text SecurityEngineImpl.parseCertificateInfoFromStr reads. */
    static byte[] certificateInfo(byte[] der) {
        try {
            X509Certificate cert = parse(der);
            SimpleDateFormat time = new SimpleDateFormat("MMM dd HH:mm:ss yyyy z", Locale.US);
            time.setTimeZone(TimeZone.getTimeZone("GMT"));
            JSONObject key = new JSONObject();
            key.put("public_key_algorithm", cert.getPublicKey().getAlgorithm());
            key.put("public_key", new BigInteger(1, cert.getPublicKey().getEncoded()).toString(16));
            if (cert.getPublicKey() instanceof ECPublicKey) {
                key.put("public_key_size", ((ECPublicKey) cert.getPublicKey()).getParams().getCurve().getField().getFieldSize());
                Object curve = SubjectPublicKeyInfo.getInstance(cert.getPublicKey().getEncoded()).getAlgorithm().getParameters();
                if (curve instanceof ASN1ObjectIdentifier) {
                    key.put("asn1_oid", X962NamedCurves.getName((ASN1ObjectIdentifier) curve));
                    key.put("nist_curve", NISTNamedCurves.getName((ASN1ObjectIdentifier) curve));
                }
            } else if (cert.getPublicKey() instanceof RSAPublicKey) {
                key.put("public_key_size", ((RSAPublicKey) cert.getPublicKey()).getModulus().bitLength());
            }
            JSONObject info = new JSONObject();
            info.put("serial_number", cert.getSerialNumber().toString(16));
            info.put("version", cert.getVersion());
            info.put("signature_algorithm", cert.getSigAlgName());
            info.put("subject", cert.getSubjectX500Principal().getName());
            info.put("issuer", cert.getIssuerX500Principal().getName());
            info.put("validity", new JSONObject().put("not_before", time.format(cert.getNotBefore()))
                    .put("not_after", time.format(cert.getNotAfter())));
            info.put("subject_public_key_info", key);
            return info.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A PKCS#10 request (DER) for the key store's P-256 key whose public point (65 bytes) is given,
     * with the subject's items in order, signed (ECDSA with SHA-256) by the key store through the
     * engine; null when it cannot be made.
     */
    static byte[] createCsr(long handle, String keyId, int type, List<SubjectItem> subject, byte[] publicPoint) {
        Engine engine = engines.get(handle);
        if (engine == null || keyId == null || publicPoint == null) {
            return null;
        }
        try {
            X500NameBuilder name = new X500NameBuilder(BCStyle.INSTANCE);
            for (SubjectItem item : subject) {
                name.addRDN(BCStyle.INSTANCE.attrNameToOID(item.name), item.value);
            }
            SubjectPublicKeyInfo key = new SubjectPublicKeyInfo(
                    new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, SECObjectIdentifiers.secp256r1), publicPoint);
            CertificationRequestInfo info = new CertificationRequestInfo(name.build(), key, new DERSet());
            byte[] id = keyId.getBytes(StandardCharsets.UTF_8);
            byte[] body = info.getEncoded(ASN1Encoding.DER);
            byte[] request = new byte[2 + id.length + body.length];
            request[0] = (byte) id.length;
            System.arraycopy(id, 0, request, 1, id.length);
            request[1 + id.length] = (byte) type;
            System.arraycopy(body, 0, request, 2 + id.length, body.length);
            byte[] signature = onEvent(engine.owner, EVENT_SIGN, request);
            if (signature == null) {
                return null;
            }
            return new CertificationRequest(info, new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256),
                    new DERBitString(signature)).getEncoded(ASN1Encoding.DER);
        } catch (Exception e) {
            return null;
        }
    }
}
