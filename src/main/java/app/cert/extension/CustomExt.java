package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An extension that the parser does not know: its decoded value and the name of its value type
 * (one of the TypedExtension names).
 */
public class CustomExt extends Extension {
	private final ASN1Primitive value;
	private final String valueType;

	public CustomExt(ASN1Primitive value, String valueType) {
		this.value = value;
		this.valueType = valueType;
	}

	public String getValueType() {
		return valueType;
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
		return PkiUtil.encodeDerObject(value);
	}
}
