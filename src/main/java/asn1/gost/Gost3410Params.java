/*
 * Holds a version number and three b1_2 values named modulus, subgroup order and generator, and
 * converts between them and an m_2 sequence. getInstance returns existing instances and null
 * unchanged, builds a new object from an m_2, and rejects any other type. The m_2 constructor
 * reads elements in the order version, modulus, subgroupOrder, generator, which is the same order
 * e() adds them to a d_2.
 */
package asn1.gost;

import cn.com.talvevo.ida.util.pki.asn1Ext.b1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

import java.math.BigInteger;
import java.util.Enumeration;

public class Gost3410Params extends c_2{
   
    
    public static Gost3410Params getInstance(r_2 obj, boolean explicit)
    {
        // Resolves the tagged object with m_2.j, passing the explicit flag through, then relies on
        // the Object overload for the type checks.
        return getInstance(m_2.j(obj, explicit));
    }

    public static Gost3410Params getInstance(Object obj)
    {
        // A null argument yields null rather than an exception, and an existing instance is
        // returned as is.
        if((obj instanceof Gost3410Params) || (obj == null))
        {
            return (Gost3410Params)obj;
        }

        if(obj instanceof m_2)
        {
            return new Gost3410Params((m_2)obj);
        }

        // obj cannot be null here, because null already returned above.
        throw new IllegalArgumentException("Invalid GOST3410Parameter: " + obj.getClass().getName());

    }
    
    public BigInteger getGenerator() {
        return this.generator.k();
    }

    public int getVersion() {
        return version;
    }

    public BigInteger getModulus() {
        return this.modulus.k();
    }

    public BigInteger getSubgroupOrder() {
        return this.subgroupOrder.k();
    }

    
    /**
     * These fields are public and mutable, so e() encodes whatever they hold when it is called.
     */
    public int version;
    public b1_2 modulus;
    public b1_2 subgroupOrder;
    public b1_2 generator;

    /**
     * Wraps each BigInteger in a new b1_2 so the fields match the type of those read from a
     * sequence.
     */
    public Gost3410Params(int version, BigInteger modulus, BigInteger subgroupOrder, BigInteger generator) {
        this.version = version;
        this.modulus = new b1_2(modulus);
        this.subgroupOrder = new b1_2(subgroupOrder);
        this.generator = new b1_2(generator);
    }
    
    public Gost3410Params(m_2 seq) {
        // Needs at least four elements, and the first must be a b1_2. Too few make nextElement
        // throw, and a wrong element type throws ClassCastException.
        Enumeration e = seq.m();
        this.version = ((b1_2)e.nextElement()).l().intValue();
        this.modulus = (b1_2)e.nextElement();
        this.subgroupOrder = (b1_2)e.nextElement();
        this.generator = (b1_2)e.nextElement();
    }

    /**
     * Returns the same value as getVersion.
     */
    public int getFormatId() {
        return version;
    }

    // Encodes as SEQUENCE { version, modulus, subgroupOrder, generator }
    @Override
    public e1_2 e() {
        // The version is wrapped in a new b1_2 on each call, while the other three stored objects
        // are added as they are.
        t0_2 v = new d_2();
        v.a(new b1_2(version));
        v.a(modulus);
        v.a(subgroupOrder);
        v.a(generator);
        return new k1_2(v);
    }
}
