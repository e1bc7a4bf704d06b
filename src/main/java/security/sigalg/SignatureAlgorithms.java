/*
 * Keeps two lookup tables between signature algorithm name strings and Bouncy Castle object
 * identifiers, one per direction. A static initializer fills both when the class loads, with 14
 * entries each, and every name constant appears in both tables, so a name found through
 * NAME_BY_OID maps back to the same identifier in OID_BY_NAME. Adding an algorithm takes a new
 * constant and a put into each table; leaving out either put breaks that round trip.
 */
package security.sigalg;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import java.util.Hashtable;

/**
 * This class provides the mapping of the algorithm names and the algorithm ids
 */
public class SignatureAlgorithms {

	/**
	 * Lookup keys for OID_BY_NAME and the values NAME_BY_OID returns; matching is exact and
	 * case-sensitive, so "sha256withRSAEncryption" finds nothing.
	 */
	public final static String SHA1_WITH_RSA = "SHA1withRSAEncryption";
	public final static String MD2_WITH_RSA = "MD2withRSAEncryption";
	public final static String MD5_WITH_RSA = "MD5withRSAEncryption";
	public final static String SHA1_WITH_ECDSA = "SHA1withECDSA";
	public final static String SHA1_WITH_DSA = "SHA1withDSA";
	public final static String SHA224_WITH_RSA = "SHA224withRSAEncryption";
	public final static String SHA256_WITH_RSA = "SHA256withRSAEncryption";
	public final static String SHA384_WITH_RSA = "SHA384withRSAEncryption";
	public final static String SHA512_WITH_RSA = "SHA512withRSAEncryption";
	public final static String SHA224_WITH_ECDSA = "SHA224withECDSA";
	public final static String SHA256_WITH_ECDSA = "SHA256withECDSA";
	public final static String SHA384_WITH_ECDSA = "SHA384withECDSA";
	public final static String SHA512_WITH_ECDSA = "SHA512withECDSA";

	/**
	 * SM2 signing with SM3, mapped through GMObjectIdentifiers rather than the PKCS or X9
	 * identifier sets the other names use.
	 */
	public static final String SM3_WITH_SM2 = "SM3withSM2Encryption";

	/**
	 * Name to identifier. Hashtable rejects null keys, so get(null) throws NullPointerException,
	 * while an unknown name returns null.
	 */
	public final static Hashtable<String, ASN1ObjectIdentifier> OID_BY_NAME
		= new Hashtable<String, ASN1ObjectIdentifier>();
	/**
	 * Identifier to name, the inverse of OID_BY_NAME; an unknown identifier returns null and a
	 * null one throws NullPointerException.
	 */
	public final static Hashtable<ASN1ObjectIdentifier, String> NAME_BY_OID
		= new Hashtable<ASN1ObjectIdentifier, String>();

	static {
		// put the mapping of the algorithm names and the algorithm ids
		OID_BY_NAME.put(SHA1_WITH_RSA, PKCSObjectIdentifiers.sha1WithRSAEncryption);
		OID_BY_NAME.put(MD2_WITH_RSA, PKCSObjectIdentifiers.md2WithRSAEncryption);
		OID_BY_NAME.put(MD5_WITH_RSA, PKCSObjectIdentifiers.md5WithRSAEncryption);
		OID_BY_NAME.put(SHA1_WITH_ECDSA, X9ObjectIdentifiers.ecdsa_with_SHA1);
		OID_BY_NAME.put(SHA1_WITH_DSA, X9ObjectIdentifiers.id_dsa_with_sha1);
		OID_BY_NAME.put(SHA224_WITH_RSA, PKCSObjectIdentifiers.sha224WithRSAEncryption);
		OID_BY_NAME.put(SHA256_WITH_RSA, PKCSObjectIdentifiers.sha256WithRSAEncryption);
		OID_BY_NAME.put(SHA384_WITH_RSA, PKCSObjectIdentifiers.sha384WithRSAEncryption);
		OID_BY_NAME.put(SHA512_WITH_RSA, PKCSObjectIdentifiers.sha512WithRSAEncryption);
		OID_BY_NAME.put(SHA224_WITH_ECDSA, X9ObjectIdentifiers.ecdsa_with_SHA224);
		OID_BY_NAME.put(SHA256_WITH_ECDSA, X9ObjectIdentifiers.ecdsa_with_SHA256);
		OID_BY_NAME.put(SHA384_WITH_ECDSA, X9ObjectIdentifiers.ecdsa_with_SHA384);
		OID_BY_NAME.put(SHA512_WITH_ECDSA, X9ObjectIdentifiers.ecdsa_with_SHA512);

		OID_BY_NAME.put(SM3_WITH_SM2, GMObjectIdentifiers.sm2sign_with_sm3);

		//create the mapping of the algorithm ids and the algorithm names
		NAME_BY_OID.put(PKCSObjectIdentifiers.sha1WithRSAEncryption, SHA1_WITH_RSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.md2WithRSAEncryption, MD2_WITH_RSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.md5WithRSAEncryption, MD5_WITH_RSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.ecdsa_with_SHA1, SHA1_WITH_ECDSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.id_dsa_with_sha1, SHA1_WITH_DSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.sha224WithRSAEncryption, SHA224_WITH_RSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.sha256WithRSAEncryption, SHA256_WITH_RSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.sha384WithRSAEncryption, SHA384_WITH_RSA);
		NAME_BY_OID.put(PKCSObjectIdentifiers.sha512WithRSAEncryption, SHA512_WITH_RSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.ecdsa_with_SHA224, SHA224_WITH_ECDSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.ecdsa_with_SHA256, SHA256_WITH_ECDSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.ecdsa_with_SHA384, SHA384_WITH_ECDSA);
		NAME_BY_OID.put(X9ObjectIdentifiers.ecdsa_with_SHA512, SHA512_WITH_ECDSA);

		// Keep this reverse entry paired with the SM3_WITH_SM2 put in OID_BY_NAME.
		NAME_BY_OID.put(GMObjectIdentifiers.sm2sign_with_sm3, SM3_WITH_SM2);
	}
}
