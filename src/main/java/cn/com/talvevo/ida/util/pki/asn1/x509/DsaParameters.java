/*
 * Holds the three DSA domain integers p, q and g and converts between them and an ASN.1 sequence.
 * Instances come either from a parsed sequence, through getInstance or getInstanceTagged, or from
 * BigInteger values. toAsn1Object writes the integers back in the same p, q, g order that the
 * parsing constructor reads them.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Tagged;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;

import java.math.BigInteger;
import java.util.Enumeration;

public class DsaParameters
    implements Asn1Encodable
{
	public Asn1Integer         prime;
    public Asn1Integer         subprime;
    public Asn1Integer         generator;

    /**
     * Unwraps the tagged object with Asn1Parser.getTagged, passing the explicit flag through, then
     * hands the result to getInstance. Anything that unwraps to something other than an Asn1Parser
     * or a DsaParameters raises IllegalArgumentException.
     */
    public static DsaParameters getInstanceTagged(Asn1Tagged obj, boolean explicit)
    {
        return getInstance(Asn1Parser.getTagged(obj, explicit));
    }
    public static DsaParameters getInstance(
        Object  obj)
    {
        // A null argument returns null rather than throwing, and an existing instance is returned
        // as is.
        if (obj == null || obj instanceof DsaParameters)
        {
            return (DsaParameters)obj;
        }

        if (obj instanceof Asn1Parser)
        {
            return new DsaParameters((Asn1Parser)obj);
        }

        throw new IllegalArgumentException("Invalid DSAParameter: " + obj.getClass().getName());
    }

    public DsaParameters(
        Asn1Parser seq)
    {
        // The first three elements are read by position as p, q and g. A shorter sequence fails in
        // nextElement, a non-integer element throws ClassCastException, and any extra elements are
        // ignored.
        Enumeration e = seq.elements();

        this.prime = (Asn1Integer)e.nextElement();
        this.subprime = (Asn1Integer)e.nextElement();
        this.generator = (Asn1Integer)e.nextElement();
    }

    public DsaParameters(
        BigInteger  prime,
        BigInteger  subprime,
        BigInteger  generator)
    {
        this.prime = new Asn1Integer(prime);
        this.subprime = new Asn1Integer(subprime);
        this.generator = new Asn1Integer(generator);
    }

    public BigInteger getP()
    {
        return prime.getValue();
    }

    public BigInteger getQ()
    {
        return subprime.getValue();
    }

    public BigInteger getG()
    {
        return generator.getValue();
    }

    /**
     * Produce the ASN.1 form.
     * <pre>
     * Dss-Parms  ::=  SEQUENCE  {
     *                   p             INTEGER,
     *                   q             INTEGER,
     *                   g             INTEGER
     *                 }
     * </pre>
     * @return an Asn1Object
     */
    @Override
    public Asn1Object toAsn1Object()
    {
        // This order must match the parsing constructor's p, q, g reading order, or a round trip
        // would swap the values.
        Asn1Vector v = new Asn1VectorImpl();

        v.add(prime);
        v.add(subprime);
        v.add(generator);

        return new Asn1Sequence(v);
    }
}
