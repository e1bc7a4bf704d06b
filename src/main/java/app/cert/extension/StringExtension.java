/*
 * Holds one string value under the OID ExtensionObjectIds.ORGANIZATION_CODE, non-critical by
 * default, and encodes it as a DER PrintableString. toBytes throws PKIException 8183 while the
 * value is null. The ASN1String constructor keeps only the string form of the decoded value.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import oids.ExtensionObjectIds;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERPrintableString;

public class StringExtension extends Extension {
	private String value = null;

	public StringExtension() {
		this.oid = ExtensionObjectIds.ORGANIZATION_CODE.getId();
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
		if (value == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		return PkiUtil.encodeDerObject(new DERPrintableString(value));
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Null is accepted here; the check happens only in toBytes.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	public StringExtension(ASN1String aValue) {
    this.oid = ExtensionObjectIds.ORGANIZATION_CODE.getId();
    this.critical = false;
    value = aValue.getString();
  }

	public StringExtension(String inValue) {
		this.oid = ExtensionObjectIds.ORGANIZATION_CODE.getId();
		this.critical = false;
		this.value = inValue;
	}

}
