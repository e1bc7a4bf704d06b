/*
 * Collects extended key usage names as strings and, in toBytes, folds them into one bit mask,
 * which is encoded through the library's y0_2 and l0_2 types. Each of the seven known names sets
 * its own bit; any other string is kept in the list but ignored by the encoding. The extension's
 * OID comes from g2_2.s.f().
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.y0_2;

import java.util.Vector;

public class ExtendedKeyUsage extends Extension {
	public static final String SSL_CLIENT = "sslClient";
	public static final String SSL_SERVER = "sslServer";
	public static final String SMIME = "smime";
	public static final String OBJECT_SIGNING = "objectSigning";
	public static final String SSL_CA = "sslCA";
	public static final String SMIME_CA = "smimeCA";
	public static final String OBJECT_SIGNING_CA = "objectSigningCA";
	private Vector usages = null;
	/**
	 * Only ever gains bits, and usages only ever grows, so calling toBytes again yields the same
	 * mask.
	 */
	private int usageBits = 0;
	
	public ExtendedKeyUsage() {
		this.oid = g2_2.s.f();
		this.critical = false;
		this.usageBits = 0x00;
		this.usages = new Vector();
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
		// Map each named usage to its bit in the encoded bit string
		if (usages.contains(ExtendedKeyUsage.SSL_CLIENT)) {
			usageBits |= 0x80;
		}
		if (usages.contains(ExtendedKeyUsage.SSL_SERVER)) {
			usageBits |= 0x40;
		}
		if (usages.contains(ExtendedKeyUsage.SMIME)) {
			usageBits |= 0x20;
		}
		if (usages.contains(ExtendedKeyUsage.OBJECT_SIGNING)) {
			usageBits |= 0x10;
		}
		if (usages.contains(ExtendedKeyUsage.SSL_CA)) {
			usageBits |= 0x04;
		}
		if (usages.contains(ExtendedKeyUsage.SMIME_CA)) {
			usageBits |= 0x02;
		}
		if (usages.contains(ExtendedKeyUsage.OBJECT_SIGNING_CA)) {
			usageBits |= 0x01;
		}

		// For example, sslClient plus smime gives 0x80 | 0x20 = 0xA0; bit 0x08 is never set.
		j0_2 aEnc = new y0_2(usageBits);
		l0_2 OCExtended_Key_Usage = new l0_2(aEnc.c());
		return OCExtended_Key_Usage.g();
	}

	public void addUsage(String aUsage) {
		usages.add(aUsage);
	}

	public void addUsages(Vector aUsage) {
		for (int i = 0; i < aUsage.size(); i++) {
			// Each element is cast to String, so a non-String element throws ClassCastException.
			usages.add((String) aUsage.get(i));
		}
	}
}
