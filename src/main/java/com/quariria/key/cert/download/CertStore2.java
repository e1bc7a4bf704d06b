package com.quariria.key.cert.download;

import com.quariria.key.crypto.CsrManager;
import com.quariria.security.CertTypes.CertType;
import com.quariria.security.SecurityEngine;
import com.quariria.security.SecurityEngine.SecurityResult;

/**
 * The PKI certificates the security engine keeps for a vehicle key: ROOT and the two OEM
 * certificates (shared by every vehicle), the phone's SE-ROOT, and per vehicle the vehicle and
 * device certificates. A certificate counts as present only when the engine hands it out, which
 * for SE-ROOT, vehicle and device certificates means it also verifies against ROOT and its OEM
 * certificate.
 */
public final class CertStore2 {
    private CertStore2() {
    }

    public static boolean hasRootAndOemCerts(String vin) {
        return has(vin, CertType.Root) && has(vin, CertType.VehicleOEM) && has(vin, CertType.DeviceOEM);
    }

    public static boolean hasSeRootCert(String vin) {
        return has(vin, CertType.SeRoot);
    }

    public static boolean hasVehicleCert(String vin) {
        return has(vin, CertType.Vehicle);
    }

    public static boolean hasDeviceCert(String vin) {
        return has(vin, CertType.Device);
    }

    /** The certificate's DER bytes, or null when the engine has none (or it does not verify). */
    static byte[] get(String vin, CertType type) {
        SecurityResult result = engine().getCertificate(vin, type);
        return result != null && result.code == 0 ? result.data : null;
    }

    /** Stores a certificate (PEM or DER) under the vehicle; the engine's result, code 0 on success. */
    static SecurityResult store(String vin, CertType type, byte[] content) {
        return engine().storeCertificate(vin, type, content);
    }

    /** The engine type for a server certificate type (1 ROOT ... 6 device), Unknow for others. */
    static CertType typeOf(int certType) {
        for (CertType type : CertType.values()) {
            if (type.getValue() == certType) {
                return type;
            }
        }
        return CertType.Unknow;
    }

    private static boolean has(String vin, CertType type) {
        return get(vin, type) != null;
    }

    private static SecurityEngine engine() {
        return CsrManager.getInstance().getSecurityEngine();
    }
}
