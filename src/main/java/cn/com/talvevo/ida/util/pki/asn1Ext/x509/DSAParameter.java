/*
 * Holds the three DSA domain integers p, q and g and converts them to and from a three-element
 * ASN.1 SEQUENCE. Callers get instances through the factory methods, which accept an existing
 * instance, a sequence or a tagged object unwrapped to a sequence. toAsn1Object writes the
 * integers back in the same p, q, g order the sequence constructor reads them.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerEncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerSequence;

import java.math.BigInteger;
import java.util.Enumeration;

public class DSAParameter extends Asn1Encodable{

	public Asn1Integer	p,q,g;
	
	public DSAParameter(BigInteger p,BigInteger q,BigInteger g) {	
		this.p = new Asn1Integer(p);
		this.q = new Asn1Integer(q);
		this.g = new Asn1Integer(g);
	}

	public 	static DSAParameter	getInstance(Asn1TaggedObject	obj,boolean explicit){
		
		// The tagged object is first unwrapped to a sequence, honouring explicit, and then goes
		// through the common type dispatch.
		return getInstanceFromObject(Asn1Sequence.getInstance(obj, explicit));
	}
	
	public	static DSAParameter	getInstanceFromObject(Object	dsa){
		
		// A null argument comes back as null rather than raising an error.
		if(dsa == null || dsa instanceof DSAParameter){
			
			return (DSAParameter)dsa;
		}	
		if(dsa instanceof Asn1Sequence){
			
			return new DSAParameter ((Asn1Sequence)dsa);
		}
		throw new IllegalArgumentException("Invalid DSAParameter: "+dsa.getClass().getName());
	}	
	@Override
	public Asn1Object toAsn1Object() {
		
		Asn1EncodableVector v = new DerEncodableVector();
		v.add(p);
		v.add(q);
		v.add(g);
		return  new DerSequence(v);
	}
	public BigInteger	 getG(){
		return g.getValue();
	}
	public BigInteger	 getP(){
		return p.getValue();
	}
	public BigInteger	 getQ(){
		return q.getValue();
	}
	/**
	 * Exactly three elements are required, and they are read positionally: p first, then q, then
	 * g.
	 */
	public DSAParameter (Asn1Sequence seq){
		
		if(seq.size() != 3){
			throw new IllegalArgumentException("Bad sequence size: "+seq.size());
		}
		Enumeration en =seq.getObjects();
		p = Asn1Integer.getInstance(en.nextElement());
		q = Asn1Integer.getInstance(en.nextElement());
		g = Asn1Integer.getInstance(en.nextElement());
	}
}
