package app.crypto;

import app.ecutil.EcCodec;
import app.ecutil.EcSignature;
import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import crypto.api.KeyObject;
import crypto.api.Mechanism;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.List;

/**
 * Converts keys and signatures between the two forms of the "_raw" and "_der" mechanisms: raw
 * keys are bare numbers or points (an RSA modulus, an EC point X || Y), raw ECDSA signatures are
 * r || s of the curve's width; the DER forms are SubjectPublicKeyInfo, SEQUENCE { r, s } and an
 * OCTET STRING around an RSA signature.
 */
public class SignatureCodec {
    private static final byte[] RSA_EXPONENT = {1, 0, 1};

    private static boolean isRaw(Mechanism mechanism) {
        return mechanism.getMechanismType().toLowerCase().endsWith("_raw");
    }

    private static String curveOf(Mechanism mechanism) {
        String name = mechanism.getMechanismType();
        for (String curve : new String[]{"secp256r1", "secp256k1", "secp384r1"}) {
            if (name.contains(curve)) {
                return curve;
            }
        }
        return "sm2";
    }

    private static int widthOf(Mechanism mechanism) {
        return "secp384r1".equals(curveOf(mechanism)) ? 48 : 32;
    }

    /** An RSA public key given as its bare modulus, with the exponent 65537. */
    public static KeyObject wrapKeyRaw(KeyObject key, Mechanism engine) throws PKIException {
        return new KeyObject("RSA_Public", PkiUtil.buildRsaPublicKey("RSA_Public", key.getKeyData(), RSA_EXPONENT));
    }

    /** An RSA public key given as a modulus of keySize bits followed by its exponent. */
    public static KeyObject wrapKeyWithCurve(KeyObject key, Mechanism engine, int keySize) throws PKIException {
        byte[] data = key.getKeyData();
        int n = keySize / 8;
        byte[] exponent = data.length > n ? Arrays.copyOfRange(data, n, data.length) : RSA_EXPONENT;
        return new KeyObject("RSA_Public", PkiUtil.buildRsaPublicKey("RSA_Public", Arrays.copyOfRange(data, 0, Math.min(n, data.length)), exponent));
    }

    public static KeyObject splitAndEncodeKey(KeyObject key, Mechanism mechanism, int keySize) throws PKIException {
        return wrapKeyWithCurve(key, mechanism, keySize);
    }

    public static byte[] encodeRsaSignature(byte[] signature, Mechanism engine) throws PKIException {
        return PkiUtil.encodeDerObject(new DEROctetString(signature));
    }

    public static byte[] decodeRsaSignature(byte[] signature, Mechanism engine) throws PKIException {
        return ASN1OctetString.getInstance(PkiUtil.parseDerObject(signature)).getOctets();
    }

    /** A raw EC public key X || Y as the uncompressed point that a curve decodes. */
    public static KeyObject parseRawKeyPair(KeyObject key) {
        return new KeyObject(key.getKeyType(), Arrays.prepend(key.getKeyData(), (byte) 4));
    }

    /** An EC public key in SubjectPublicKeyInfo form as its raw X || Y. */
    public static KeyObject normalizeKeyBytes(KeyObject key) throws PKIException {
        byte[] point = EcKeyCodec.getPublicKeyBytes(key);
        return new KeyObject(key.getKeyType(), Arrays.copyOfRange(point, 1, point.length));
    }

    public static BigInteger[] splitEcdsaSignature(byte[] signature, Mechanism engine) throws Exception {
        if (isRaw(engine)) {
            int w = signature.length / 2;
            return new BigInteger[]{new BigInteger(1, Arrays.copyOfRange(signature, 0, w)),
                    new BigInteger(1, Arrays.copyOfRange(signature, w, signature.length))};
        }
        List<BigInteger> rs = EcCodec.decodeIntegerPair(signature);
        return new BigInteger[]{rs.get(0), rs.get(1)};
    }

    public static EcSignature splitEcdsaSignatureRaw(byte[] signature) {
        EcSignature result = new EcSignature();
        int w = signature.length / 2;
        result.r = new BigInteger(1, Arrays.copyOfRange(signature, 0, w));
        result.s = new BigInteger(1, Arrays.copyOfRange(signature, w, signature.length));
        return result;
    }

    public static byte[] encodeEcdsaSignature(BigInteger r, BigInteger s, Mechanism engine) throws Exception {
        if (isRaw(engine)) {
            int w = widthOf(engine);
            return Arrays.concatenate(BigIntegers.asUnsignedByteArray(w, r), BigIntegers.asUnsignedByteArray(w, s));
        }
        return EcCodec.encodeSignature(r, s);
    }

    /** A signature in the raw form that the native toolkit checks. */
    public static byte[] normalizeSignature(byte[] signature, Mechanism mechanism) throws PKIException {
        String name = mechanism.getMechanismType();
        if (name.startsWith("ECDSA") && !isRaw(mechanism)) {
            byte[] raw = EcCodec.derToRawSignature(signature);
            return raw != null ? raw : signature;
        }
        return signature;
    }
}
