package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.s0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

/**
 * S/MIME的算法能力标识类，该类定义了某一算法的OID标识，用于表示算法能力。
 */
public class SmimeCapability extends c_2
{
    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesCbcAlgorithm    = r_2.g6;

    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesCfbAlgorithm    = r_2.h6;

    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesOfbAlgorithm    = r_2.i6;

    /**
     * 64bit DES算法加密OID
     */
    public static final f1_2 desCbcAlgorithm    = new f1_2("1.3.14.3.2.7");

    /**
     * SHA1算法摘要OID
     */
    public static final f1_2 sha1Algorithm      = r_2.s5;

    /**
     * MD5算法摘要OID
     */
    public static final f1_2 md5Algorithm       = r_2.t5;

    /**
     * SHA256算法摘要OID
     */
    public static final f1_2 sha256Algorithm 	= oids.HashOids.sha256;

    /**
     * SHA384算法摘要OID
     */
    public static final f1_2 sha384Algorithm	= oids.HashOids.sha384;

    /**
     * SHA512算法摘要OID
     */
    public static final f1_2 sha512Algorithm	= oids.HashOids.sha512;

    /**
     * constructor
     * @param algOid            算法的OID
     * @param algParams            算法参数
     */
    public SmimeCapability(
        f1_2 algOid,
        s0_2   algParams)
    {
        // algParams may be null. e() then encodes the algorithm alone.
        this.algorithm = algOid;
        this.parameters = algParams;
    }

    public SmimeCapability(
        m_2  seq)
    {
        // The first element must be the OID, otherwise a ClassCastException is thrown. parameters
        // is set only when seq.o() exceeds 1 and otherwise stays null.
        this.algorithm = (f1_2)seq.l(0);

        if (seq.o() > 1)
        {
            this.parameters = (e1_2)seq.l(1);
        }
    }

    /**
     * return a SmimeCapability object from the given object.
     *
     * @param o the object we want converted.
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static SmimeCapability getInstance(
        Object  o)
    {
        // A null input returns null rather than throwing.
        if (o == null || o instanceof SmimeCapability)
        {
            return (SmimeCapability)o;
        }

        if (o instanceof m_2)
        {
            return new SmimeCapability((m_2)o);
        }

        throw new IllegalArgumentException("Invalid SMIMECapability");
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     *      SMIMECapability ::= Sequence {
     *          capabilityID OBJECT IDENTIFIER,
     *          parameters ANY DEFINED BY capabilityID OPTIONAL }
     * </pre>
     */
    @Override
    public e1_2 e()
    {
        // Order matters: the OID comes first and the optional parameters second, as in the
        // definition above. Null parameters are left out rather than encoded.
        t0_2    v = new d_2();

        v.a(algorithm);

        if (parameters != null)
        {
            v.a(parameters);
        }

        return new k1_2(v);
    }

    public f1_2 getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Returns null when the capability was built without parameters.
     */
    public s0_2 getParameters()
    {
        return parameters;
    }

    private f1_2 algorithm;
    private s0_2  parameters;
}
