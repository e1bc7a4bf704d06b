/*
 * Holds the two tagged alternatives of a distribution point name, tag 0 and tag 1, each as a
 * GeneralizedTime. It encodes them as implicitly tagged items in a sequence. Parsing assigns each
 * item by its tag and throws on any other tag.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Tagged;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.GeneralizedTime;

public class DistributionPointName implements Asn1Encodable {
	private Asn1Parser sequence;
	private GeneralizedTime fullName;
	private GeneralizedTime relativeName;

	public DistributionPointName(Asn1Parser seq) {
		sequence = seq;

		// Each item must be an Asn1TaggedObject. A repeated tag overwrites the earlier value, and
		// an empty sequence leaves both fields null.
		for (int i = 0; i < seq.size(); i++) {
			Asn1TaggedObject tagged = (Asn1TaggedObject) seq
					.getObjectAt(i);

			switch (tagged.getTagNo()) {
			case 0:
				// false selects implicit tagging, which matches the untagged wrapping that
				// toAsn1Object writes back.
				fullName = GeneralizedTime.getInstance(tagged,
						false);

				break;
			case 1:
				relativeName = GeneralizedTime.getInstance(
						tagged, false);

				break;
			default:
				throw new IllegalArgumentException("illegal tag");
			}
		}
	}

	/**
	 * Unwraps the tagged object to a sequence, then goes through the object factory below.
	 */
	public static DistributionPointName getInstance(
			Asn1TaggedObject obj, boolean explicit) {
		return getInstance(Asn1Parser.getInstance(obj,
				explicit));
	}

	/**
	 * Unlike the other factories here, null is not returned; it falls through to the exception.
	 */
	public static DistributionPointName getInstance(Object obj) {
		if (obj instanceof DistributionPointName) {
			return (DistributionPointName) obj;
		} else if (obj instanceof Asn1Parser) {
			return new DistributionPointName((Asn1Parser) obj);
		}

		throw new IllegalArgumentException("unknown object in factory");
	}

	/**
	 * 
	 * DistributionPointName ::= CHOICE { fullName [0] GeneralNames,
	 * nameRelativetoCRLIssuer [1] AttributeTypeAndValue }
	 */
	public DistributionPointName(GeneralizedTime fullName,
			GeneralizedTime relativeName) {
		this.fullName = fullName;
		this.relativeName = relativeName;
	}

	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();

		// Unset fields are left out, so with neither field set the result is an empty sequence.
		if (fullName != null) {
			v.add(new Asn1Tagged(false, 0, fullName));
		}

		if (relativeName != null) {
			v.add(new Asn1Tagged(false, 1, relativeName));
		}

		return new Asn1Sequence(v);
	}
	
	public GeneralizedTime getRelativeName (){
		return this.relativeName;
	}
	public GeneralizedTime getFullName (){
		return this.fullName;
	}
}
