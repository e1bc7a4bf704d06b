package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

/**
 * A bound below zero means absent, and both bounds default to -1.
 */
public class IntRangeExtension extends Extension {
	private int minValue = -1;
	private int maxValue = -1;

	public IntRangeExtension(int minValue, int maxValue) {
		this.oid = g2_2.L.f();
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
		g0_2 ocStart = null;
		// Negative bounds are passed as null and left out, e.g. (5, -1) encodes only the minimum.
		if (minValue >= 0) {
			ocStart = new g0_2(minValue);
		}
		g0_2 ocEnd = null;
		if (maxValue >= 0) {
			ocEnd = new g0_2(maxValue);
		}
		d1_2 anIntRange = new d1_2(ocStart, ocEnd);
		l0_2 OCNVE = new l0_2(anIntRange.c());
		return OCNVE.g();
	}

	public int getMaxValue() {
		return this.maxValue;
	}

	public int getMinValue() {
		return this.minValue;
	}

	/**
	 * A tag that does not appear leaves its bound at -1. Any tag other than 0 or 1 throws
	 * IllegalArgumentException.
	 */
	public IntRangeExtension(h_2 aSequence) {
		int i = 0;
		while (i < aSequence.j()) {
			k_2 o = (k_2) aSequence.h(i);
			// tag 0 carries the minimum, tag 1 the maximum
			switch (o.g()) {
			case 0:
				minValue = g0_2.e(o, false)
						.h().intValue();
				break;
			case 1:
				maxValue = g0_2.e(o, false)
						.h().intValue();
				break;
			default:
				throw new IllegalArgumentException("illegal tag");
			}
			i++;
		}
	}
}
