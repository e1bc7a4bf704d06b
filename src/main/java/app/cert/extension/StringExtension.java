package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.s0_2;

/**
 * Single string-valued extension, non-critical by default.
 */
public class StringExtension extends Extension {
	private String value = null;

	public StringExtension() {
		this.oid = g2_2.g.f();
		this.critical = false;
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
		// A null value is rejected with code 8183, while an empty string is still encoded.
		if (value == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		s0_2 aEnc = new s0_2(value);
		l0_2 OCString = new l0_2(aEnc.c());
		return OCString.g();
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public StringExtension(n0_2 aValue) {
    value = aValue.getString();
  }

	public StringExtension(String inValue) {
		this.oid = g2_2.g.f();
		this.critical = false;
		this.value = inValue;
	}

}
