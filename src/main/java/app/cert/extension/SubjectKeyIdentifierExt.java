/*
 * Holds a key identifier given as a String and encodes it by wrapping it in o0_2 and then l0_2
 * under the OID from g2_2.p; toBytes refuses to encode while no value is set.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.o0_2;

public class SubjectKeyIdentifierExt extends Extension {

	private String value = null;

	public SubjectKeyIdentifierExt() {
		this.oid = g2_2.p.f();
		this.critical = false;
	}

	@Override
	public boolean isCritical() {
		return critical;
	}

	@Override
	public String getOid() {
		return oid;
	}

	@Override
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		byte[] ret = null;

		if (value == null) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		// An empty string passes the null check above and is encoded like any other value.
		o0_2 tmp = new o0_2(value);
		l0_2 content = new l0_2(tmp.c());

		ret = content.g();

		return ret;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public SubjectKeyIdentifierExt(String value) {
		this.oid = g2_2.p.f();
		this.critical = false;
		this.value = value;
	}

}
