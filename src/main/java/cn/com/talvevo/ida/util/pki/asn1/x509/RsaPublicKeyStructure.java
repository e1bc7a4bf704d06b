/*
 * Holds an RSA modulus and public exponent and converts between them and a sequence of two
 * integers, modulus first. The factories return existing instances unchanged, and they unwrap
 * tagged objects or wrap parsed sequences.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import java.math.BigInteger;
import java.util.Enumeration;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;

public class RsaPublicKeyStructure implements Asn1Encodable {
	private BigInteger modulus;
	private BigInteger publicExponent;

	public RsaPublicKeyStructure(BigInteger modulus, BigInteger publicExponent) {
		this.modulus = modulus;
		this.publicExponent = publicExponent;
	}

	public static RsaPublicKeyStructure getInstance(Asn1TaggedObject obj,
			boolean explicit) {
		return getInstance(Asn1Parser.getInstance(obj, explicit));
	}

	public static RsaPublicKeyStructure getInstance(Object obj) {
		// A null argument is returned as null; any type that is not handled throws with its class
		// name.
		if (obj == null || obj instanceof RsaPublicKeyStructure) {
			return (RsaPublicKeyStructure) obj;
		}

		if (obj instanceof Asn1Parser) {
			return new RsaPublicKeyStructure((Asn1Parser) obj);
		}

		throw new IllegalArgumentException("Invalid RSAPublicKeyStructure: "
				+ obj.getClass().getName());
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

	/**
	 * This outputs the key in Asn1Parser format.
	 * 
	 * <pre>
	 * RSAPublicKey ::= Asn1Parser {
	 *    modulus Asn1Integer, -- n
	 *    publicExponent Asn1Integer, -- e
	 * </pre>
	 */
	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();

		// The modulus must come first, because the parse constructor reads the items in this
		// order.
		v.add(new Asn1Integer(getModulus()));
		v.add(new Asn1Integer(getPublicExponent()));

		return new Asn1Sequence(v);
	}

	public RsaPublicKeyStructure(Asn1Parser seq) {
		Enumeration e = seq.getObjects();

		// The first two items are read in order and must be Asn1Integer; any items after them are
		// ignored.
		this.modulus = ((Asn1Integer) e.nextElement()).getValue();
		this.publicExponent = ((Asn1Integer) e.nextElement()).getValue();
	}
}
