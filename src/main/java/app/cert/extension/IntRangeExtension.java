/*
 * Encodes and decodes the X.509 policy constraints extension, whose two optional integers are held
 * as minValue and maxValue. A negative value means the field is absent: toBytes leaves it out, and
 * the parsing constructor leaves -1 for any tag it did not see.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x509.PolicyConstraints;

import java.math.BigInteger;

public class IntRangeExtension extends Extension {
	private int minValue = -1;
	private int maxValue = -1;

	public IntRangeExtension(int minValue, int maxValue) {
		this.oid = org.bouncycastle.asn1.x509.Extension.policyConstraints.getId();
		this.critical = false;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public boolean isCritical() {
		return this.critical;
	}

	@Override
	public String getOid() {
		return this.oid;
	}

	@Override
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		BigInteger ocStart = null;
		// For example, min 2 and max -1 encodes only the first field, as tag 0 with value 2.
		if (minValue >= 0) {
			ocStart = BigInteger.valueOf(minValue);
		}
		BigInteger ocEnd = null;
		if (maxValue >= 0) {
			ocEnd = BigInteger.valueOf(maxValue);
		}
		return PkiUtil.encodeDerObject(new PolicyConstraints(ocStart, ocEnd));
	}

	public int getMaxValue() {
		return this.maxValue;
	}

	public int getMinValue() {
		return this.minValue;
	}

	public IntRangeExtension(ASN1Sequence aSequence) {
		this.oid = org.bouncycastle.asn1.x509.Extension.policyConstraints.getId();
		int i = 0;
		// Tags are read as implicit; intValue keeps only the low 32 bits, so a value beyond int
		// range wraps around.
		while (i < aSequence.size()) {
			ASN1TaggedObject o = (ASN1TaggedObject) aSequence.getObjectAt(i);
			// tag 0 carries the minimum, tag 1 the maximum
			switch (o.getTagNo()) {
			case 0:
				minValue = ASN1Integer.getInstance(o, false)
						.getValue().intValue();
				break;
			case 1:
				maxValue = ASN1Integer.getInstance(o, false)
						.getValue().intValue();
				break;
			default:
				throw new IllegalArgumentException("illegal tag");
			}
			i++;
		}
	}
}
