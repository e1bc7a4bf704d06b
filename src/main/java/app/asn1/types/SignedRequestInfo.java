/*
 * Models a signed request of version, algorithm, a tagged key body, signature and serial number.
 * c() writes these five items in that order, wrapping the key body in an s0_2 carrying its
 * getTagNo value, then in its own o0_2. The h_2 constructor reads them back in the same order and
 * switches on the tag to pick one of four KeyBody classes. Unless decoded, the version is the
 * shared DefaultValues.defaultVersion.
 */
package app.asn1.types;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;

import java.math.BigInteger;
import java.util.Enumeration;

public class SignedRequestInfo implements z_2 {
    /**
     * All instances built from fields share this one static object.
     */
    private g0_2 version = DefaultValues.defaultVersion;
    private AlgorithmInfo algorithm;
    private d0_2 signature;
    private KeyBody keyValue;
    private BigInteger serialNumber;

    public SignedRequestInfo(AlgorithmInfo algorithm, d0_2 signature, KeyBody keyValue, BigInteger serialNumber) {
        this.algorithm = algorithm;
        this.signature = signature;
        this.keyValue = keyValue;
        this.serialNumber = serialNumber;
    }

    @Override
    public j0_2 c() {
        a0_2 asn1Vector = new c_2();
        asn1Vector.a(version);
        asn1Vector.a(algorithm.c());
        // The body's own getTagNo supplies the number, so each KeyBody class decides which case
        // the decoder later takes.
        s0_2 encode = new s0_2(false,keyValue.getTagNo() , keyValue.c());
        // This extra o0_2 is why the decoder takes element 0 of the third item before switching on
        // the tag.
        asn1Vector.a(new o0_2(encode));
        asn1Vector.a(signature);
        asn1Vector.a(new g0_2(serialNumber));
        return new o0_2(asn1Vector);
    }

    public AlgorithmInfo getAlgorithm() {
        return algorithm;
    }

    public KeyBody getKeyValue() {
        return keyValue;
    }

    public d0_2 getSignature() {
        return signature;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public g0_2 getVersion() {
        return version;
    }


    /**
     * Reads exactly the first five elements in encode order; an item of an unexpected type throws
     * ClassCastException at its cast.
     */
    public SignedRequestInfo(h_2 asn1Parser) {
        Enumeration enumeration = asn1Parser.i();
        version = (g0_2) enumeration.nextElement();
        algorithm = new AlgorithmInfo((h_2) enumeration.nextElement());
        // the key value is a tagged choice; the tag number selects its type
        k_2 choice = (s0_2) ((h_2) enumeration.nextElement()).h(0);
        // Tags 0 and 1 build ChoiceBase subclasses from an h_2, while 2 and 3 pass the raw content
        // on. For example, a body written by BigIntegerChoice carries tag 2 and returns as a
        // BigIntegerChoice. Any tag outside 0 to 3 matches no case, leaving keyValue null.
        switch (choice.g()) {
            case 0:
                keyValue = new ChoiceTagZero((h_2) choice.f());
                break;
            case 1:
                keyValue = new ChoiceTagOne((h_2) choice.f());
                break;
            case 2:
                keyValue = new BigIntegerChoice(choice.f());
                break;
            case 3:
                keyValue = new ExtraKeyValue(choice.f());
                break;
        }

        signature = (d0_2) enumeration.nextElement();
        // Stores the BigInteger form, mirroring the new g0_2(serialNumber) in c().
        serialNumber = ((g0_2) enumeration.nextElement()).h();
    }
}
