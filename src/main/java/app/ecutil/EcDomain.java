/*
 * Builds the SM2 domain once and shares it: the first getInstance call runs the constructor, and
 * every later call returns that same object, so all callers use one curve, order n, generator and
 * nonce generator. computeZ hashes a signer's ID and public key with SM3. signDigest and
 * verifyDigest take the message digest e ready-made. signDigest fills r and s of a caller's
 * EcSignature, while verifyDigest fills only computedR and leaves the comparison with r to the
 * caller.
 */
package app.ecutil;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The SM2 curve (GM/T 0003, sm2p256v1 from BouncyCastle's table) with the user hash Z and the
 * signature primitives over a digest e.
 */
public class EcDomain {
    /**
     * Set on the first getInstance call; it is only read and written inside that synchronized
     * method, so two threads cannot each build an instance.
     */
    private static EcDomain instance;

    public final ECCurve curve;
    public final BigInteger n;
    public final ECPoint generator;
    public final ECPoint basePoint;
    public final ECDomainParameters parameters;
    /**
     * Initialised in the constructor over the SM2 parameters with this object's SecureRandom;
     * signDigest takes each nonce k as the private scalar of a freshly generated pair.
     */
    public final ECKeyPairGenerator keyPairGenerator = new ECKeyPairGenerator();
    private final SecureRandom random = new SecureRandom();

    private EcDomain() {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        curve = x9.getCurve();
        n = x9.getN();
        generator = x9.getG();
        basePoint = generator;
        parameters = new ECDomainParameters(curve, generator, n);
        keyPairGenerator.init(new ECKeyGenerationParameters(parameters, random));
    }

    public static synchronized EcDomain getInstance() {
        if (instance == null) {
            instance = new EcDomain();
        }
        return instance;
    }

    /** Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA). */
    public byte[] computeZ(byte[] userId, ECPoint publicKey) {
        SM3Digest sm3 = new SM3Digest();
        // ENTL is the ID length in bits, written as two big-endian bytes: a 16-byte ID gives 128,
        // hashed as 0x00 then 0x80. Only the low 16 bits are kept, so IDs of 8192 bytes or more
        // wrap.
        int entl = userId.length * 8;
        sm3.update((byte) (entl >> 8));
        sm3.update((byte) entl);
        sm3.update(userId, 0, userId.length);
        // getAffineXCoord needs a normalized point, and only affine coordinates give the hash its
        // fixed input.
        ECPoint p = publicKey.normalize();
        ECPoint g = generator.normalize();
        for (BigInteger v : new BigInteger[]{curve.getA().toBigInteger(), curve.getB().toBigInteger(),
                g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger(),
                p.getAffineXCoord().toBigInteger(), p.getAffineYCoord().toBigInteger()}) {
            // Each value is left-padded to 32 bytes, the width of the 256-bit field, so a
            // coordinate with leading zero bytes still adds exactly 32 bytes.
            byte[] b = BigIntegers.asUnsignedByteArray(32, v);
            sm3.update(b, 0, b.length);
        }
        byte[] z = new byte[sm3.getDigestSize()];
        sm3.doFinal(z, 0);
        return z;
    }

    /** Signs the digest e with the private key d; publicKey is d times the base point. */
    public void signDigest(byte[] e, BigInteger d, ECPoint publicKey, EcSignature result) {
        BigInteger eInt = new BigInteger(1, e);
        BigInteger r;
        BigInteger s;
        do {
            BigInteger k;
            do {
                // A fresh random k on every pass, so the retry loops never repeat a rejected
                // nonce.
                AsymmetricCipherKeyPair pair = keyPairGenerator.generateKeyPair();
                k = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
                ECPoint kp = generator.multiply(k).normalize();
                r = eInt.add(kp.getAffineXCoord().toBigInteger()).mod(n);
            } while (r.signum() == 0 || r.add(k).equals(n));
            // s = (1 + d)^-1 · (k − r·d) mod n. Because n is prime, modInverse throws
            // ArithmeticException only when 1 + d is a multiple of n, for example d = n − 1.
            s = d.add(BigInteger.ONE).modInverse(n).multiply(k.subtract(r.multiply(d))).mod(n);
        } while (s.signum() == 0);
        result.r = r;
        result.s = s;
    }

    /** Computes R for the signature (r, s) over e; result.computedR equals r when it is valid. */
    public void verifyDigest(byte[] e, ECPoint publicKey, BigInteger r, BigInteger s, EcSignature result) {
        // Cleared first so that every early return leaves null, which can never equal r.
        result.computedR = null;
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return;
        }
        // t = (r + s) mod n; t = 0 is rejected because it would make the point below independent
        // of the public key.
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return;
        }
        // (x1, y1) = s·G + t·P; normalized so its affine X can be read.
        ECPoint x1y1 = generator.multiply(s).add(publicKey.multiply(t)).normalize();
        result.computedR = new BigInteger(1, e).add(x1y1.getAffineXCoord().toBigInteger()).mod(n);
    }
}
