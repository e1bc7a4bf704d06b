package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.x509.l_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.q1_2;

/**
 * Plain holder. In AuthorityInformationAccess, value carries the access-method OID string and name
 * the location, and type picks how name is encoded (6 URI, 4 directory).
 */
public class GeneralName {
	public static final int TYPE_URI = 6;
	public static final int TYPE_DIRECTORY = 4;
	public static final String FIRST_OID = l_2.b.f();
	public static final String SECOND_OID = l_2.c.f();
	public static final String THIRD_OID = q1_2.b.f();
	public static final String FOURTH_OID = q1_2.c.f();
	private String value = null;
	private int type = TYPE_URI;
	private String name = null;

	public GeneralName() {
		this.value = null;
		this.name = null;
		this.type = TYPE_URI;
	}

	public String getName() {
		return this.name;
	}

	public int getType() {
		return this.type;
	}

	public String getValue() {
		return this.value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
