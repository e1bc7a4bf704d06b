/*
 * Holds a text value under the OID from ExtensionObjectIds.TAX_NUMBER and DER-encodes it as a
 * Bouncy Castle DERPrintableString through PkiUtil. The text comes from setText, the String
 * constructor or the getString() of any ASN1String, so text read from any ASN.1 string type is
 * written back as a printable string.
 */
package app.cert.extension;

import oids.ExtensionObjectIds;

import cn.com.talvevo.ida.util.pki.PKIException;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.PkiUtil;

public class TextValueExt extends Extension {

	private String text = null;

	public TextValueExt() {
		this.oid = ExtensionObjectIds.TAX_NUMBER.getId();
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

		// Only null is refused; an empty string is encoded as an empty printable string.
		if (text == null) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		ret = PkiUtil.encodeDerObject(new DERPrintableString(text));

		return ret;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Copies only the string out of the ASN.1 string.
	 */
	public TextValueExt(ASN1String numericString) {
		this.oid = ExtensionObjectIds.TAX_NUMBER.getId();
		this.text = numericString.getString();
	}

	public TextValueExt(String value) {
		this.oid = ExtensionObjectIds.TAX_NUMBER.getId();
		this.critical = false;
		this.text = value;
	}

}
