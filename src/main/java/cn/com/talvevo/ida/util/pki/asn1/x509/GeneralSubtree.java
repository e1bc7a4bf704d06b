/*
 * Reads and writes a subtree entry: a base, followed by an optional minimum under implicit tag [0]
 * and an optional maximum under implicit tag [1]. The parse constructor sets minimum to 0 when it
 * is absent. maximum stays null when absent, and getMaximum then returns null.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import java.math.BigInteger;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Tagged;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;

public class GeneralSubtree implements Asn1Encodable {
	
	private AsnParser base;
	private Asn1Integer minimum;
	private Asn1Integer maximum;

	public GeneralSubtree(Asn1Parser seq) {
		base = AsnParser.getInstance(seq.getObjectAt(0));

		// With one item only the base is present. With two, the tag of the second item decides
		// whether it is the minimum or the maximum. With three, items 1 and 2 are taken as minimum
		// and maximum without checking their tags, and larger sizes throw.
		switch (seq.size()) {
		case 1:
			minimum = new Asn1Integer(0);

			return;
		case 2:
			Asn1TaggedObject o = (Asn1TaggedObject) seq
					.getObjectAt(1);

			switch (o.getTagNo()) {
			case 0:
				minimum = Asn1Integer.getInstance(o, false);
				break;
			case 1:
				maximum = Asn1Integer.getInstance(o, false);
				minimum = new Asn1Integer(0);
				break;
			default:
				throw new IllegalArgumentException("Bad tag number: "
						+ o.getTagNo());
			}

			break;
		case 3:
			minimum = Asn1Integer.getInstance((Asn1TaggedObject) seq
					.getObjectAt(1), false);
			maximum = Asn1Integer.getInstance((Asn1TaggedObject) seq
					.getObjectAt(2), false);

			break;
		default:
			throw new IllegalArgumentException("Bad sequence size: "
					+ seq.size());
		}
	}

	public static GeneralSubtree getInstance(Asn1TaggedObject o,
			boolean explicit) {
		return new GeneralSubtree(Asn1Parser.getInstance(o,explicit));
	}

	public static GeneralSubtree getInstance(Object o) {
		// A null argument is returned as null.
		if (o == null || o instanceof GeneralSubtree) {
			return (GeneralSubtree) o;
		}

		return new GeneralSubtree(Asn1Parser.getParser(o));
	}

	public AsnParser getBase() {
		return base;
	}

	public BigInteger getMinimum() {
		if (minimum == null) {
			return BigInteger.valueOf(0);
		}

		return minimum.getPositiveValue();
	}

	public BigInteger getMaximum() {
		if (maximum == null) {
			return null;
		}

		return maximum.getPositiveValue();
	}

	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();

		v.add(base);

		// The parsing constructor always sets minimum, so the default of 0 is omitted when
		// re-encoding.
		if ((minimum != null) && minimum.getPositiveValue().signum() != 0) {
			v.add(new Asn1Tagged(false, 0, minimum));
		}

		// The maximum is written only when present, so a parsed base with [1] 5 re-encodes as the
		// base and [1] 5 with no [0] item.
		if (maximum != null) {
			v.add(new Asn1Tagged(false, 1, maximum));
		}

		return new Asn1Sequence(v);
	}
}
