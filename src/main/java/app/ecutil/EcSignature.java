package app.ecutil;

import java.math.BigInteger;

/**
 * An SM2 signature (r, s); after a verification computedR holds the R that the check arrived at,
 * which equals r when the signature is valid.
 */
public class EcSignature {
    public BigInteger r;
    public BigInteger s;
    public BigInteger computedR;
}
