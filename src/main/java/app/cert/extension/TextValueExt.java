package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.u0_2;

/**
 * toBytes throws 8183 while text is null.
 */
public class TextValueExt extends Extension {

	private String text = null;

	public TextValueExt() {
		this.oid = g2_2.i.f();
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

		if (text == null) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		// u0_2 here comes from the x509 package, not from the asn1 class with the same name.
		u0_2 content = new u0_2(text);
		l0_2 result = new l0_2(content.c());
		ret = result.g();

		return ret;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Copies only the string out of the n0_2.
	 */
	public TextValueExt(n0_2 numericString) {
		this.text = numericString.getString();
	}

	public TextValueExt(String value) {
		this.oid = g2_2.i.f();
		this.critical = false;
		this.text = value;
	}

}
