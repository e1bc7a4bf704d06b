/*
 * Converts elliptic-curve signatures and keys between raw byte layouts, DER ASN.1 structures, Java
 * key objects and BouncyCastle parameter objects. Signatures move between a fixed-width r||s form
 * (64 bytes for 32-byte values, 96 for 48-byte values) and a DER SEQUENCE of two INTEGERs.
 * toFixedLength, toBytes32 and toBytes48 do the sign-byte trimming and zero padding for that move.
 * Key helpers wrap points and scalars in SEQUENCEs, SubjectPublicKeyInfo or PKCS#8 encodings and
 * read them back by element position, so writers and readers must agree on element order. All
 * methods are static and share no state; where a method reads the ASN.1 stream itself, a parse
 * failure surfaces as PKIException code 8137, while an element of the wrong type fails at a cast.
 */
package app.ecutil;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import app.crypto3.KeyFactoryProvider;
import crypto.api.CipherPair;
import crypto.api.KeyObject;
import crypto.api.Mechanism;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class EcCodec {

    /**
     * Reinterprets a negative value as the unsigned number with the same two's-complement bytes;
     * non-negative values pass through unchanged. For example -1 encodes as the single byte 0xFF,
     * which becomes 255.
     */
    public static BigInteger toUnsigned(BigInteger value) {
        if (value.signum() >= 0) {
            return value;
        }
        return toPositiveBigInteger(value.toByteArray());
    }

    /**
     * Parses a DER SEQUENCE of two INTEGERs into an EcSignature, treating each as unsigned through
     * toUnsigned. Only the first object in the input is read, and only the first two elements of
     * the sequence are used.
     */
    public static EcSignature decodeDerSignature(byte[] signatureBytes) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(signatureBytes);
        ASN1InputStream asn1In = new ASN1InputStream(bais);
        ASN1Primitive obj;
        try {
            // A malformed stream is rethrown as PKIException code 8137; a well-formed object that
            // is not a SEQUENCE fails later at the cast instead.
            obj = asn1In.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        }
        ASN1Sequence seq = (ASN1Sequence) obj;
        Enumeration em = seq.getObjects();
        BigInteger rAsn1 = ((ASN1Integer) em.nextElement()).getValue();
        BigInteger sAsn1 = ((ASN1Integer) em.nextElement()).getValue();
        BigInteger r = toUnsigned(rAsn1);
        BigInteger s = toUnsigned(sAsn1);
        EcSignature result = new EcSignature();
        result.r = r;
        result.s = s;
        return result;
    }

    // Reads r and s from a DER SEQUENCE whose length fields are single bytes.
    public static EcSignature parseRawSignature(byte[] signData) throws Exception {
        // Only the outer tag is checked; the sequence length at byte 1 and the INTEGER tags at
        // byte 2 and at rLen+4 are skipped rather than compared.
        if (signData[0] != 0x30) {
            throw new PKIException("signdata format is wrong!");
        }
        // With the tag at 0, the length at 1 and the INTEGER tag at 2, r's length sits at index 3
        // and r starts at 4. A 33-byte r is accepted because DER prepends a zero byte when the top
        // bit is set.
        int rLen = signData[3];
        if (rLen != 31 && rLen != 32 && rLen != 33) {
            throw new PKIException("the length of r value in signdata is " + rLen);
        }
        byte[] rBytes = new byte[rLen];
        System.arraycopy(signData, 4, rBytes, 0, rLen);
        // s's length follows r's bytes and s's tag: for rLen 32, the length is at index 37 and s
        // starts at index 38.
        byte sLen = signData[rLen + 5];
        if (sLen != 31 && sLen != 32 && sLen != 33) {
            throw new PKIException("the length of s value in signdata is " + sLen);
        }
        byte[] sBytes = new byte[sLen];
        System.arraycopy(signData, rLen + 6, sBytes, 0, sLen);
        EcSignature result = new EcSignature();
        // Building from the unsigned magnitude makes a leading zero byte harmless, so 31, 32 and
        // 33-byte fields all yield non-negative values.
        result.r = new BigInteger(1, rBytes);
        result.s = new BigInteger(1, sBytes);
        return result;
    }

    /**
     * Fits the two's-complement bytes of value into exactly length bytes: one extra byte is
     * dropped from the front, an exact match is returned as is, and a shorter array is left-padded
     * with zeros. For length 32, a value with its top bit set encodes as 33 bytes with a leading
     * zero, which is removed; a 30-byte value gains two leading zeros. Null input gives null.
     */
    public static byte[] toFixedLength(BigInteger value, int length) {
        if (value == null) {
            return null;
        }
        byte[] raw = value.toByteArray();
        if (raw.length == length + 1) {
            byte[] out = new byte[length];
            System.arraycopy(raw, 1, out, 0, length);
            return out;
        }
        if (raw.length == length) {
            return raw;
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length - raw.length; i++) {
            out[i] = (byte) 0;
        }
        // Right-aligns the bytes so the numeric value is kept, e.g. 30 bytes land at offset 2 of a
        // 32-byte array.
        System.arraycopy(raw, 0, out, length - raw.length, raw.length);
        return out;
    }

    /**
     * Applies the same trimming and padding as toFixedLength with length 32, the width of 256-bit
     * coordinates and scalars.
     */
    public static byte[] toBytes32(BigInteger value) {
        if (value == null) {
            return null;
        }
        if (value.toByteArray().length == 33) {
            byte[] out = new byte[32];
            System.arraycopy(value.toByteArray(), 1, out, 0, 32);
            return out;
        }
        if (value.toByteArray().length == 32) {
            return value.toByteArray();
        }
        byte[] out = new byte[32];
        for (int i = 0; i < 32 - value.toByteArray().length; i++) {
            out[i] = (byte) 0;
        }
        System.arraycopy(value.toByteArray(), 0, out, 32 - value.toByteArray().length, value.toByteArray().length);
        return out;
    }

    /**
     * Applies the same rules with 48 bytes, the width of 384-bit values; a 49-byte encoding loses
     * its leading sign byte.
     */
    public static byte[] toBytes48(BigInteger value) {
        if (value == null) {
            return null;
        }
        if (value.toByteArray().length == 49) {
            byte[] out = new byte[48];
            System.arraycopy(value.toByteArray(), 1, out, 0, 48);
            return out;
        }
        if (value.toByteArray().length == 48) {
            return value.toByteArray();
        }
        byte[] out = new byte[48];
        for (int i = 0; i < 48 - value.toByteArray().length; i++) {
            out[i] = (byte) 0;
        }
        System.arraycopy(value.toByteArray(), 0, out, 48 - value.toByteArray().length, value.toByteArray().length);
        return out;
    }

    /**
     * Reads the bytes as a big-endian unsigned magnitude, so the result is never negative.
     */
    public static BigInteger toPositiveBigInteger(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    /**
     * Splits a fixed-width r||s signature in half and re-encodes it as a DER SEQUENCE of two
     * INTEGERs. Only 64-byte (32+32) and 96-byte (48+48) inputs are handled; any other length
     * returns null.
     */
    public static byte[] rawToDerSignature(byte[] rawSignature) {
        byte[] rBytes;
        byte[] sBytes;
        BigInteger rBigInt;
        BigInteger sBigInt;
        if (rawSignature.length == 64) {
            rBytes = new byte[32];
            sBytes = new byte[32];
            System.arraycopy(rawSignature, 0, rBytes, 0, 32);
            System.arraycopy(rawSignature, 32, sBytes, 0, 32);
            rBigInt = toPositiveBigInteger(rBytes);
            sBigInt = toPositiveBigInteger(sBytes);
            rBigInt = rBigInt.abs();
            sBigInt = sBigInt.abs();
        } else if (rawSignature.length == 96) {
            rBytes = new byte[48];
            sBytes = new byte[48];
            System.arraycopy(rawSignature, 0, rBytes, 0, 48);
            System.arraycopy(rawSignature, 48, sBytes, 0, 48);
            rBigInt = toPositiveBigInteger(rBytes);
            sBigInt = toPositiveBigInteger(sBytes);
            rBigInt = rBigInt.abs();
            sBigInt = sBigInt.abs();
        } else {
            return null;
        }
        ASN1EncodableVector v = new ASN1EncodableVector();
        // ASN1Integer emits the minimal two's-complement form, adding a zero byte when the top bit
        // is set, so a 32-byte r can encode as 33 content bytes.
        ASN1Integer della = new ASN1Integer(rBigInt);
        ASN1Integer din = new ASN1Integer(sBigInt);
        v.add(della);
        v.add(din);
        DERSequence seq = new DERSequence(v);
        try {
            return seq.getEncoded();
        } catch (IOException e) {
            // The checked IOException from getEncoded is rethrown unchecked, so this method needs
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses rawToDerSignature: reads the DER SEQUENCE and writes r and s back as fixed-width
     * halves, choosing 32 or 48 bytes from the longer of the two encodings.
     */
    public static byte[] derToRawSignature(byte[] derSignature) throws PKIException {
        ASN1InputStream der_input = new ASN1InputStream(derSignature);
        ASN1Sequence seq;
        try {
            seq = (ASN1Sequence) der_input.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        } finally {
            // The stream is closed whether or not parsing succeeded, and a failure while closing
            // is swallowed so it cannot hide the parse result.
            try {
                der_input.close();
            } catch (IOException ignored) {
                // ignored
            }
        }
        // getPositiveValue reads the INTEGER content as unsigned, so even a value encoded without
        // its zero sign byte comes back non-negative.
        BigInteger r = ((ASN1Integer) seq.getObjectAt(0)).getPositiveValue();
        BigInteger s = ((ASN1Integer) seq.getObjectAt(1)).getPositiveValue();
        byte[] rBytes = r.toByteArray();
        byte[] sBytes = s.toByteArray();
        byte[] signatureBytes = null;
        // Sizes come from toByteArray, which may carry a sign byte: a 256-bit value can take 33
        // bytes, a 384-bit one 49. For example, r of 32 bytes and s of 33 give len 33 and a
        // 64-byte result.
        int len = Math.max(rBytes.length, sBytes.length);
        if (len <= 33) {
            signatureBytes = new byte[64];
            // Each value is fixed to 32 bytes, dropping the sign byte of a 33-byte encoding or
            // left-padding a shorter one with zeros.
            System.arraycopy(toFixedLength(r, 32), 0, signatureBytes, 0, 32);
            System.arraycopy(toFixedLength(s, 32), 0, signatureBytes, 32, 32);
        }
        // The 48/49 check comes after the 32/33 check, and the two cannot both match. Any other
        // length of the longer value leaves the result null.
        if (len > 33 && len <= 49) {
            signatureBytes = new byte[96];
            System.arraycopy(toFixedLength(r, 48), 0, signatureBytes, 0, 48);
            System.arraycopy(toFixedLength(s, 48), 0, signatureBytes, 48, 48);
        }
        return signatureBytes;
    }

    /**
     * Builds a SEQUENCE of the point's affine x and y as INTEGERs followed by the raw private and
     * public bytes as OCTET STRINGs; extractPrivateKeyBits and extractPublicKeyBits read elements
     * 2 and 3 of this layout back.
     */
    public static byte[] encodeEcPoint(ECPoint point, byte[] rawPrivate, byte[] rawPublic) throws Exception {
        // normalize converts the point to affine form, so getXCoord and getYCoord give the actual
        // x and y rather than projective values.
        ASN1Integer x = new ASN1Integer(point.normalize().getXCoord().toBigInteger());
        ASN1Integer y = new ASN1Integer(point.normalize().getYCoord().toBigInteger());
        DEROctetString priv = new DEROctetString(rawPrivate);
        DEROctetString pub = new DEROctetString(rawPublic);
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(x);
        vector.add(y);
        vector.add(priv);
        vector.add(pub);
        DERSequence seq = new DERSequence(vector);
        return PkiUtil.encodeDerObject(seq);
    }

    /**
     * Left-pads values shorter than 32 bytes; a 32 or 33-byte encoding is returned unchanged, so,
     * unlike toBytes32, a sign byte is not removed here.
     */
    private static byte[] toPadded32(BigInteger value) {
        if (value.toByteArray().length < 32) {
            byte[] out = new byte[32];
            System.arraycopy(
                    value.toByteArray(),
                    0,
                    out,
                    32 - value.toByteArray().length,
                    value.toByteArray().length);
            return out;
        }
        return value.toByteArray();
    }

    /**
     * Element 3 is the public-key OCTET STRING in the layout written by encodeEcPoint.
     */
    public static byte[] extractPublicKeyBits(byte[] ecPoint) throws Exception {
        ASN1Sequence seq = (ASN1Sequence) PkiUtil.parseDerObject(ecPoint);
        return ((ASN1OctetString) seq.getObjectAt(3)).getOctets();
    }

    public static byte[] extractPrivateKeyBits(byte[] ecPoint) throws Exception {
        ASN1Sequence seq = (ASN1Sequence) PkiUtil.parseDerObject(ecPoint);
        return ((ASN1OctetString) seq.getObjectAt(2)).getOctets();
    }

    /**
     * Produces the uncompressed point form: a 0x04 byte, then X and Y forced to 32 bytes each, for
     * 65 bytes in all. Coordinates must fit 32 bytes once a sign byte is dropped.
     */
    public static byte[] encodeUncompressedPoint(ECPublicKey publicKey) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(65);
        buffer.write(0x04);
        buffer.write(toBytes32(publicKey.getW().getAffineX()));
        buffer.write(toBytes32(publicKey.getW().getAffineY()));
        return buffer.toByteArray();
    }

    /**
     * Decodes PKCS#8 bytes with the ECDSA key factory of the BC provider, obtained through
     * KeyFactoryProvider.
     */
    public static PrivateKey toPrivateKey(byte[] bytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        return KeyFactoryProvider.getKeyFactory("ECDSA", "BC")
                .generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    /**
     * Reads the second element of the key's DER SEQUENCE as an OCTET STRING and treats its bytes
     * as an unsigned scalar.
     */
    public static BigInteger extractPrivateScalar(KeyObject keyObject) throws Exception {
        ASN1Sequence seq = (ASN1Sequence) PkiUtil.parseDerObject(keyObject.getEncoded());
        byte[] bits = ((ASN1OctetString) seq.getObjectAt(1)).getOctets();
        return toPositiveBigInteger(bits);
    }

    /**
     * Computes the public point as the domain generator times the scalar and drops the leading
     * 0x04 of its uncompressed encoding to get X||Y. It stores that with the scalar bytes exactly
     * as given, without resizing them to 32.
     */
    public static KeyObject deriveSm2KeyPair(byte[] privateScalar) throws Exception {
        BigInteger priv = toPositiveBigInteger(privateScalar);
        ECPoint pubPoint = EcDomain.getInstance().generator.multiply(priv);
        byte[] pubBytes = new byte[pubPoint.getEncoded(false).length - 1];
        System.arraycopy(pubPoint.getEncoded(false), 1, pubBytes, 0, pubPoint.getEncoded(false).length - 1);
        return new KeyObject("SM2_Private", EcKeyCodec.encodeEcPrivateKey(pubBytes, privateScalar));
    }

    /**
     * Decodes X.509 SubjectPublicKeyInfo bytes with the same ECDSA/BC key factory as toPrivateKey.
     */
    public static PublicKey toPublicKey(byte[] bytes)
            throws InvalidKeySpecException, NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactoryProvider.getKeyFactory("ECDSA", "BC")
                .generatePublic(new X509EncodedKeySpec(bytes));
    }

    /**
     * Wraps BouncyCastle key parameters as encoded ECDSA KeyObjects for a named curve. Returns
     * null when mechanism is null, when both keys are null, or when the mechanism type is not one
     * of the three supported names; either key may be null on its own and then stays null in the
     * pair.
     */
    public static CipherPair toKeyPair(
            ECPublicKeyParameters pub, ECPrivateKeyParameters priv, Mechanism mechanism)
            throws PKIException {
        KeyObject pubKey = null;
        KeyObject priKey = null;
        if (mechanism == null) {
            return null;
        }
        if (pub == null && priv == null) {
            return null;
        }
        ASN1ObjectIdentifier curveOid;
        if ("secp256r1".equals(mechanism.getMechanismType())) {
            curveOid = SECObjectIdentifiers.secp256r1;
        } else if ("secp256k1".equals(mechanism.getMechanismType())) {
            curveOid = SECObjectIdentifiers.secp256k1;
        } else if ("secp384r1".equals(mechanism.getMechanismType())) {
            curveOid = SECObjectIdentifiers.secp384r1;
        } else {
            return null;
        }
        if (pub != null) {
            // getEncoded(false) gives 0x04||X||Y; the first byte is cut so only the coordinates
            // reach encodeEcPublicKey, e.g. 65 bytes become 64 on secp256r1.
            byte[] ecPoint = pub.getQ().getEncoded(false);
            byte[] ecPointWithoutFlag = new byte[ecPoint.length - 1];
            System.arraycopy(ecPoint, 1, ecPointWithoutFlag, 0, ecPoint.length - 1);
            pubKey = new KeyObject(
                    "ECDSA_Public", EcKeyCodec.encodeEcPublicKey(ecPointWithoutFlag, curveOid));
        }
        if (priv != null) {
            // The private key is built from the scalar D and the curve OID alone and does not
            // depend on pub.
            priKey = new KeyObject(
                    "ECDSA_Private", EcKeyCodec.encodePkcs8PrivateKey(priv.getD(), curveOid));
        }
        return new CipherPair(pubKey, priKey);
    }

    /**
     * Works like toKeyPair for SM2 keys, with no curve OID. The private encoding embeds the public
     * X||Y, so a private key is produced only when pub is also given; priv alone yields a pair
     * whose two entries are null.
     */
    public static CipherPair toSm2KeyPair(ECPublicKeyParameters pub, ECPrivateKeyParameters priv)
            throws Exception {
        KeyObject pubKey = null;
        KeyObject privKey = null;
        byte[] pubBytes = null;
        if (pub == null && priv == null) {
            return null;
        }
        if (pub != null) {
            ECPoint ecPoint = pub.getQ();
            pubBytes = new byte[ecPoint.getEncoded(false).length - 1];
            System.arraycopy(ecPoint.getEncoded(false), 1, pubBytes, 0, ecPoint.getEncoded(false).length - 1);
            pubKey = new KeyObject("SM2_Public", EcKeyCodec.encodeEcPublicKey(pubBytes, null));
        }
        if (priv != null) {
            // D is fixed to 32 bytes, so a scalar whose top bit is set loses its sign byte and a
            // short one is left-padded.
            byte[] privBytes = toBytes32(priv.getD());
            if (pubBytes != null) {
                privKey = new KeyObject("SM2_Private", EcKeyCodec.encodeEcPrivateKey(pubBytes, privBytes));
            }
        }
        return new CipherPair(pubKey, privKey);
    }

    /**
     * Reads the first two INTEGERs with getValue, which keeps their sign, unlike
     * decodeDerSignature.
     */
    public static List<BigInteger> decodeIntegerPair(byte[] encoded) throws Exception {
        ASN1Sequence seq = (ASN1Sequence) PkiUtil.parseDerObject(encoded);
        ASN1Integer first = (ASN1Integer) seq.getObjectAt(0);
        ASN1Integer second = (ASN1Integer) seq.getObjectAt(1);
        List<BigInteger> result = new ArrayList<BigInteger>();
        result.add(first.getValue());
        result.add(second.getValue());
        return result;
    }

    /**
     * Reads element 1 of the key's SEQUENCE as an OCTET STRING and returns its bytes as an
     * unsigned number.
     */
    public static BigInteger extractSignatureS(KeyObject keyObject) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(keyObject.getEncoded());
        ASN1InputStream asn1In = new ASN1InputStream(bais);
        ASN1Primitive obj;
        try {
            obj = asn1In.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        }
        ASN1Sequence seq = (ASN1Sequence) obj;
        ASN1OctetString octetString = (ASN1OctetString) seq.getObjectAt(1);
        return toPositiveBigInteger(octetString.getOctets());
    }

    /**
     * Returns element 2 of the key's SEQUENCE as raw bytes, without converting them to a number.
     */
    public static byte[] extractSignatureAux(KeyObject keyObject) throws PKIException {
        ByteArrayInputStream bais = new ByteArrayInputStream(keyObject.getEncoded());
        ASN1InputStream asn1In = new ASN1InputStream(bais);
        ASN1Primitive obj;
        try {
            obj = asn1In.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        }
        ASN1Sequence seq = (ASN1Sequence) obj;
        ASN1OctetString octetString = (ASN1OctetString) seq.getObjectAt(2);
        return octetString.getOctets();
    }

    /**
     * Interprets the whole key encoding as SubjectPublicKeyInfo and returns the bytes of its
     * public-key BIT STRING, leaving out the algorithm identifier.
     */
    public static byte[] extractTbsCertificate(KeyObject keyObject) throws PKIException {
        ByteArrayInputStream bais = new ByteArrayInputStream(keyObject.getEncoded());
        ASN1InputStream asn1In = new ASN1InputStream(bais);
        ASN1Primitive obj;
        try {
            obj = asn1In.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        }
        ASN1Sequence seq = (ASN1Sequence) obj;
        SubjectPublicKeyInfo subjectPublicKeyInfo =
                SubjectPublicKeyInfo.getInstance(seq);
        return subjectPublicKeyInfo.getPublicKeyData().getBytes();
    }

    /**
     * Works like extractTbsCertificate but drops the first 3 bytes of the public-key BIT STRING
     * and keeps the original algorithm name. The bit string must hold at least 3 bytes, because a
     * shorter one makes the array size negative and throws.
     */
    public static KeyObject stripTbsHeader(KeyObject keyObject) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(keyObject.getEncoded());
        ASN1InputStream asn1In = new ASN1InputStream(bais);
        ASN1Primitive obj;
        try {
            obj = asn1In.readObject();
        } catch (Exception e) {
            throw new PKIException(
                    "8137",
                    "Constructing a DER object with a byte failed",
                    e);
        }
        ASN1Sequence seq = (ASN1Sequence) obj;
        SubjectPublicKeyInfo subjectPublicKeyInfo =
                SubjectPublicKeyInfo.getInstance(seq);
        byte[] encoded = subjectPublicKeyInfo.getPublicKeyData().getBytes();
        byte[] strippedKey = new byte[encoded.length - 3];
        System.arraycopy(encoded, 3, strippedKey, 0, encoded.length - 3);
        return new KeyObject(keyObject.getAlgorithm(), strippedKey);
    }

    /**
     * Produces the same two-INTEGER DER SEQUENCE that decodeDerSignature reads.
     */
    public static byte[] encodeSignature(BigInteger r, BigInteger s) throws Exception {
        // r and s are wrapped as minimal INTEGERs without padding.
        ASN1Integer della = new ASN1Integer(r);
        ASN1Integer din = new ASN1Integer(s);
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(della);
        v.add(din);
        DERSequence seq = new DERSequence(v);
        // Unlike in rawToDerSignature, an IOException from getEncoded propagates as a checked
        // exception through the throws clause.
        return seq.getEncoded();
    }
}
