package cn.com.talvevo.ida.util.pki.asn1.x509;

public class TypedAttribute extends AttributeEntry {
	public TypedAttribute() {
		// Any change to this OID must also be made in AttributeSet2.getAttribute, which maps it
		// back to TypedAttribute.
		this.setTypeFromString("2.5.24.4");
	}

	public void addValue(TypedAttributeValue value) {
		this.getAttrValues().add(value.toAsn1Object());
	}

	public TypedAttributeValue createValue() {
		return new TypedAttributeValue();
	}
}
