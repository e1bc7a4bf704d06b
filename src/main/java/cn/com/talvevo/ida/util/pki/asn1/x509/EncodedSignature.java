/*
 * Pairs an algorithm identifier with raw signature bytes and encodes them as a two-element ASN.1
 * sequence. getInstance accepts an existing instance or an Asn1Parser. From a sequence, the first
 * element is read as the algorithm and the second as an octet string. toAsn1Object writes the same
 * two values in the same order.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Tagged;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.AsnOctetString;

import java.util.Enumeration;

public class EncodedSignature
    implements Asn1Encodable
{
    private AlgorithmIdentifier algorithm;
    private byte[]              signatureBits;

    public static EncodedSignature getInstanceTagged(Asn1Tagged obj, boolean explicit)
    {
        return getInstance(Asn1Parser.getTagged(obj, explicit));
    }
    
    public static EncodedSignature getInstance(
        Object  obj)
    {
        // Null fails both instanceof tests and reaches the IllegalArgumentException. This differs
        // from the DsaParameters and V2Form factories, which return null for null.
        if (obj instanceof EncodedSignature)
        {
            return (EncodedSignature)obj;
        }
        else if (obj instanceof Asn1Parser)
        {
            return new EncodedSignature((Asn1Parser)obj);
        }

        throw new IllegalArgumentException("unknown object in factory");
    }

    public EncodedSignature(
        AlgorithmIdentifier algorithm,
        byte[]              signatureBits)
    {
        this.signatureBits = signatureBits;
        this.algorithm = algorithm;
    }

    public EncodedSignature(
        Asn1Parser seq)
    {
        // Reads by position. The second element is cast to AsnOctetString, so any other type
        // throws ClassCastException, and a sequence with fewer than two elements fails in
        // nextElement.
        Enumeration e = seq.elements();
        this.algorithm = AlgorithmIdentifier.getInstance(e.nextElement());
        this.signatureBits = ((AsnOctetString)e.nextElement()).getOctets();
    }

    public AlgorithmIdentifier getAlgorithm()
    {
        return algorithm;
    }

    /**
     * This returns the stored array itself, and the constructor likewise keeps the caller's array.
     * Changes to it alter what toAsn1Object encodes.
     */
    public byte[] getSignatureBits()
    {
        return signatureBits;
    }

    /**
     * Produce the ASN.1 form: a sequence of the algorithm and the signature bits.
     */
    @Override
    public Asn1Object toAsn1Object()
    {
        // The algorithm is added as the encodable itself, while the byte array is wrapped in a new
        // octet string on every call.
        Asn1Vector v = new Asn1VectorImpl();
        
        v.add(algorithm);
        v.add(new Asn1OctetString(signatureBits));

        return new Asn1Sequence(v);
    }
}
