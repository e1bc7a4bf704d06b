package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.r_2;

import java.util.Enumeration;
import java.util.Vector;

/**
 * S/MIME能力属性
 */
public class SmimeCapabilities extends c_2
{
    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesCbcOid 		= r_2.g6;

    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesCfbOid 		= r_2.h6;

    /**
     * 128bit AES算法加密OID
     */
    public static final f1_2 aesOfbOid 		= r_2.i6;

    /**
     * 64bit DES算法加密OID
     */
    public static final f1_2 desCbcOid 		= new f1_2("1.3.14.3.2.7");

    /**
     * SHA1算法摘要OID
     */
    public static final f1_2 sha1Oid	 	= r_2.s5;

    /**
     * MD5算法摘要OID
     */
    public static final f1_2 md5Oid	 		= r_2.t5;

    /**
     * constructor
     * @param capabilities
     */
    public SmimeCapabilities(
        m_2 capabilities)
    {
        // Held as given. e() returns this same object rather than building a new one.
        this.capabilities = capabilities;
    }

    /**
     * return a SmimeCapabilities object from the given object.
     *
     * @param o the object we want converted.
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static SmimeCapabilities getInstance(
        Object  o)
    {
        // A null input returns null rather than throwing.
        if (o == null || o instanceof SmimeCapabilities)
        {
            return (SmimeCapabilities)o;
        }

        if (o instanceof m_2)
        {
            return new SmimeCapabilities((m_2)o);
        }

        if (o instanceof cms.SignerAttribute)
        {
            // Only the first value of the attribute is used, and any further values are ignored. A
            // first value that is not an m_2 raises ClassCastException rather than
            // IllegalArgumentException.
            return new SmimeCapabilities((m_2)((cms.SignerAttribute)o).getValues().m(0));
        }

        // o cannot be null at this point, so reading its class cannot throw.
        throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     *      SMIMECapabilities ::= Sequence OF SMIMECapability
     *
     *      SMIMECapability ::= Sequence {
     *          capabilityID OBJECT IDENTIFIER,
     *          parameters ANY DEFINED BY capabilityID OPTIONAL }
     * </pre>
     */
    @Override
    public e1_2 e()
    {
        return capabilities;
    }

    /**
     * returns a vector with 0 or more objects of all the capabilities
     * matching the passed in capability Oid. If the Oid passed is null the
     * entire set is returned.
     *
     * @param capability - the Oid required.
     * @return a vector of the objects found.
     */
    public Vector getCapabilities(
        f1_2 capability)
    {
        // Each call walks the entries from the start and returns a new Vector.
        Enumeration             en = capabilities.m();
        Vector                  list = new Vector();

        // A null filter returns every entry. An element that is neither an m_2 nor a
        // SmimeCapability makes SmimeCapability.getInstance throw IllegalArgumentException.
        if (capability == null)
        {
            while (en.hasMoreElements())
            {
                list.addElement(SmimeCapability.getInstance(en.nextElement()));
            }
        }
        else
        {
            while (en.hasMoreElements())
            {
                SmimeCapability   cap = SmimeCapability.getInstance(en.nextElement());

                // The filter OID is the receiver, so a capability whose algorithm is null is
                // skipped without throwing. Order is kept and duplicates are kept.
                if (capability.equals(cap.getAlgorithm()))
                {
                    list.addElement(cap);
                }
            }
        }

        return list;
    }

    private m_2  capabilities;
}
