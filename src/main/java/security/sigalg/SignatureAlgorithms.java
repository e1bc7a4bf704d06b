package security.sigalg;

import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import ecdsa.EcdsaAlgorithmIds;

import java.util.Hashtable;

/**
 * This class provides the mapping of the algorithm names and the algorithm ids
 */
public class SignatureAlgorithms {

	/**
	 * These names are the keys of OID_BY_NAME. Lookups are exact, case-sensitive string matches,
	 * so "SHA1withRSA" without the "Encryption" suffix finds nothing, while the ECDSA and DSA
	 * names have no suffix at all.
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
	 * Like every other name, this one needs a put in both tables below.
	 */
	public static final String SM3_WITH_SM2 = "SM3withSM2Encryption";

	/**
	 * Maps names to ids. Hashtable rejects null keys and values, so a null id in the static block
	 * makes class initialization fail.
	 */
	public final static Hashtable<String, k0_2> OID_BY_NAME
		= new Hashtable<String, k0_2>();
	/**
	 * Reverse of OID_BY_NAME. Each put in one table needs the matching put in the other, or a name
	 * to id to name round trip breaks. Lookups here depend on the key type's equals and hashCode.
	 */
	public final static Hashtable<k0_2, String> NAME_BY_OID
		= new Hashtable<k0_2, String>();

	static {
		// put the mapping of the algorithm names and the algorithm ids
		OID_BY_NAME.put(SHA1_WITH_RSA, b_2.Q0);
		OID_BY_NAME.put(MD2_WITH_RSA, b_2.O0);
		OID_BY_NAME.put(MD5_WITH_RSA, b_2.P0);
		OID_BY_NAME.put(SHA1_WITH_ECDSA, b_2.a1);
		OID_BY_NAME.put(SHA1_WITH_DSA, b_2.l1);
		OID_BY_NAME.put(SHA224_WITH_RSA, b_2.S0);
		OID_BY_NAME.put(SHA256_WITH_RSA, b_2.T0);
		OID_BY_NAME.put(SHA384_WITH_RSA, b_2.U0);
		OID_BY_NAME.put(SHA512_WITH_RSA, b_2.V0);
		OID_BY_NAME.put(SHA224_WITH_ECDSA, EcdsaAlgorithmIds.ecdsaWithSha224);
		OID_BY_NAME.put(SHA256_WITH_ECDSA, EcdsaAlgorithmIds.ecdsaWithSha256);
		OID_BY_NAME.put(SHA384_WITH_ECDSA, EcdsaAlgorithmIds.ecdsaWithSha384);
		OID_BY_NAME.put(SHA512_WITH_ECDSA, EcdsaAlgorithmIds.ecdsaWithSha512);

		OID_BY_NAME.put(SM3_WITH_SM2, b_2.r3);

		//create the mapping of the algorithm ids and the algorithm names
		NAME_BY_OID.put(b_2.Q0, SHA1_WITH_RSA);
		NAME_BY_OID.put(b_2.O0, MD2_WITH_RSA);
		NAME_BY_OID.put(b_2.P0, MD5_WITH_RSA);
		NAME_BY_OID.put(b_2.a1, SHA1_WITH_ECDSA);
		NAME_BY_OID.put(b_2.l1, SHA1_WITH_DSA);
		NAME_BY_OID.put(b_2.S0, SHA224_WITH_RSA);
		NAME_BY_OID.put(b_2.T0, SHA256_WITH_RSA);
		NAME_BY_OID.put(b_2.U0, SHA384_WITH_RSA);
		NAME_BY_OID.put(b_2.V0, SHA512_WITH_RSA);
		NAME_BY_OID.put(EcdsaAlgorithmIds.ecdsaWithSha224, SHA224_WITH_ECDSA);
		NAME_BY_OID.put(EcdsaAlgorithmIds.ecdsaWithSha256, SHA256_WITH_ECDSA);
		NAME_BY_OID.put(EcdsaAlgorithmIds.ecdsaWithSha384, SHA384_WITH_ECDSA);
		NAME_BY_OID.put(EcdsaAlgorithmIds.ecdsaWithSha512, SHA512_WITH_ECDSA);

		NAME_BY_OID.put(b_2.r3, SM3_WITH_SM2);
	}
}
