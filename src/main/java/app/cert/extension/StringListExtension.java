/*
 * Holds an ordered list of object id strings for an extended key usage extension and encodes it
 * with Bouncy Castle. Values are kept as Strings and can be added one at a time, in bulk, or
 * decoded from an ASN1Sequence. They become ASN1ObjectIdentifier objects only when toBytes runs,
 * which wraps them in ExtendedKeyUsage and encodes them through PkiUtil.encodeDerObject.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;

import java.util.Vector;

public class StringListExtension extends Extension {
	/**
	 * Dotted id strings of the Bouncy Castle KeyPurposeId constants, ready to pass to addValue.
	 */
	public static final String OID_EXT_1 = KeyPurposeId.anyExtendedKeyUsage.getId();

	public static final String OID_EXT_2 = KeyPurposeId.id_kp_serverAuth.getId();

	public static final String OID_EXT_3 = KeyPurposeId.id_kp_clientAuth.getId();

	public static final String OID_EXT_4 = KeyPurposeId.id_kp_codeSigning.getId();

	public static final String OID_EXT_5 = KeyPurposeId.id_kp_emailProtection.getId();

	public static final String OID_EXT_6 = KeyPurposeId.id_kp_ipsecEndSystem.getId();

	public static final String OID_EXT_7 = KeyPurposeId.id_kp_ipsecTunnel.getId();

	public static final String OID_EXT_8 = KeyPurposeId.id_kp_ipsecUser.getId();

	public static final String OID_EXT_9 = KeyPurposeId.id_kp_timeStamping.getId();

	public static final String OID_EXT_10 = KeyPurposeId.id_kp_OCSPSigning.getId();

	public static final String OID_EXT_11 = KeyPurposeId.id_kp_smartcardlogon.getId();

	public static final String OID_EXT_12 = KeyPurposeId.id_kp_ipsecIKE.getId();

	/**
	 * Raw Vector of String ids in insertion order; duplicates are kept.
	 */
	private Vector values = null;

	public StringListExtension() {

		this.critical = false;

		this.oid = org.bouncycastle.asn1.x509.Extension.extendedKeyUsage.getId();

		this.values = new Vector();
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
		// Each call rebuilds the identifiers from the current strings. A malformed id added
		// earlier surfaces here, because the ASN1ObjectIdentifier constructor rejects it with
		// IllegalArgumentException.
		int sListLength = this.values.size();
		String strOid = null;
		Vector sVector = new Vector();
		for (int i = 0; i < sListLength; i++) {
			strOid = (String) values.get(i);
			sVector.add(new ASN1ObjectIdentifier(strOid));
		}
		ExtendedKeyUsage strList = new ExtendedKeyUsage(sVector);

		return PkiUtil.encodeDerObject(strList);
	}

	/**
	 * Stores value as given; its format is checked only when toBytes converts it.
	 */
	public void addValue(String value) {

		this.values.add(value);
	}

	public String getValue(int index) {
		return (String) this.values.get(index);
	}

	/**
	 * Returns the Vector itself, so additions made through it also reach toBytes.
	 */
	public Vector getValues() {
		return this.values;
	}

	public int size() {

		return this.values.size();
	}

	/**
	 * Each element is cast to String, so a non-String element throws ClassCastException after the
	 * earlier elements have already been added.
	 */
	public void addAll(Vector vector) {

		for (int i = 0; i < vector.size(); i++) {
			this.values.add((String) vector.get(i));
		}
	}

	/**
	 * Each element must be of the OID type that is cast here, or the cast fails.
	 */
	public StringListExtension(ASN1Sequence sequence) {

		// Sets only oid and values; critical is not assigned here, unlike the no-argument
		// constructor.
		this.oid = org.bouncycastle.asn1.x509.Extension.extendedKeyUsage.getId();

		this.values = new Vector();
		for (int i = 0; i < sequence.size(); i++) {
			ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) sequence
					.getObjectAt(i);
			this.values.add(oid.getId());
		}
	}
}
