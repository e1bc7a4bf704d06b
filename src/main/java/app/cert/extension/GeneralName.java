/*
 * Holds one access entry: value is the access-method OID string, name is the location, and type is
 * the GeneralName tag, 6 for URI or 4 for directory name. A new instance has both strings null and
 * type URI.
 */
package app.cert.extension;

import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

public class GeneralName {
	public static final int TYPE_URI = 6;
	public static final int TYPE_DIRECTORY = 4;
	/**
	 * Four access-method OIDs: caIssuers, ocsp, and arcs 5 and 3 under id-ad.
	 */
	public static final String FIRST_OID = X509ObjectIdentifiers.id_ad_caIssuers.getId();
	public static final String SECOND_OID = X509ObjectIdentifiers.id_ad_ocsp.getId();
	public static final String THIRD_OID = X509ObjectIdentifiers.id_ad.branch("5").getId();
	public static final String FOURTH_OID = X509ObjectIdentifiers.id_ad.branch("3").getId();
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
