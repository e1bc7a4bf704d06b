/*
 * Names cryptographic mechanisms by string constants and wraps one such name, with option fields,
 * in a mutable Mechanism object. Static helpers translate between these names and BouncyCastle
 * ASN.1 object identifiers: signature names to digest mechanisms or digest OIDs, digest and cipher
 * names to and from OIDs, and signature names to full signature or key-algorithm OIDs. Instances
 * are configured by chained with* methods, which change and return the same object. The is*
 * predicates sort the type string into fixed sets of constants. Equality and hashing use only the
 * type string, so option fields never affect equals.
 */
package crypto.api;

import cn.com.talvevo.ida.util.pki.PKIException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class Mechanism {
	// RSADSI rc2ECB, which BouncyCastle names no constant for
	private static final ASN1ObjectIdentifier RC2_ECB_OID = new ASN1ObjectIdentifier("1.2.840.113549.3.3");
	

	/**
	 * Every lookup compares type names with String.equals, so any string with the same characters
	 * matches a constant and case matters; for example "sha256" falls in none of the is* sets and
	 * none of the OID tables.
	 */
	public static final String CAST5 = "CAST5";
	public static final String SM2 = "SM2";
	public static final String SM4_CTR = "SM4_CTR";
	public static final String CAST5_ECB_PKCS7 = "CAST5/ECB/PKCS7Padding";
	public static final String SM2_RAW = "SM2_RAW";
	public static final String SM4_XTS = "SM4_XTS";
	public static final String CAST5_CBC_PKCS7 = "CAST5/CBC/PKCS7Padding";
	public static final String SM3_WITH_SM2 = "SM3withSM2Encryption";
	public static final String AES_CTR_PKCS7 = "AES/CTR/PKCS7Padding";
	public static final String IDEA = "IDEA";
	public static final String SM3_HASH_WITH_SM2 = "SM3HashWithSM2Encryption";
	public static final String AES_XTS_PKCS7 = "AES/XTS/PKCS7Padding";
	public static final String IDEA_ECB_PKCS7 = "IDEA/ECB/PKCS7Padding";
	public static final String SM4 = "SM4";
	public static final String IDEA_CBC_PKCS7 = "IDEA/CBC/PKCS7Padding";
	
	public static final String SM4_ECB = "SM4_ECB";
	public static final String AES = "AES";
	public static final String SM4_CBC = "SM4_CBC";

	public static final String AES_ECB_PKCS7 = "AES/ECB/PKCS7Padding";
	
	public static final String SHA1_WITH_RSA_PSS 		= "SHA1withRSA/PSS";
	public static final String AES_CBC_PKCS7 			= "AES/CBC/PKCS7Padding";
	
	public static final String SHA224_WITH_RSA_PSS 		= "SHA224withRSA/PSS";
	public static final String PBE_MD5_AND_DES 			= "PBEWithMD5AndDES";
	
	public static final String SHA256_WITH_RSA_PSS 		= "SHA256withRSA/PSS";
	public static final String PBE_SHA1_AND_2KEY_3DES_CBC= "PBEWITHSHAAND2-KEYTRIPLEDES-CBC";
	
	public static final String SHA384_WITH_RSA_PSS 		= "SHA384withRSA/PSS";
	public static final String PBE_SHA1_AND_3KEY_3DES_CBC= "PBEWITHSHAAND3-KEYTRIPLEDES-CBC";
	
	public static final String SHA512_WITH_RSA_PSS 		= "SHA512withRSA/PSS";
	/**
	 * Has the same value as PBE_MD5_AND_DES, so no equals test in this class can tell the two
	 * apart; the same holds for each other _ALT constant below and its plain twin.
	 */
	public static final String PBE_MD5_AND_DES_ALT 		= "PBEWithMD5AndDES";
	
	public static final String SECP256R1 				= "secp256r1";
	public static final String PBE_MD5_AND_RC2 			= "PBEWithMD5AndRC2";
	
	public static final String SECP256K1 				= "secp256k1";
	public static final String PBE_SHA1_AND_DES 		= "PBEWithSHA1AndDES";
	
	public static final String SECP384R1 					= "secp384r1";
	public static final String PBE_SHA1_AND_2KEY_3DES_CBC_ALT 	= "PBEWITHSHAAND2-KEYTRIPLEDES-CBC";
	
	public static final String SM3_RAW 						= "SM3_RAW";
	public static final String PBE_SHA1_AND_3KEY_3DES_CBC_ALT 	= "PBEWITHSHAAND3-KEYTRIPLEDES-CBC";
	
	public static final String ECDSA_SECP384R1_RAW 		= "ECDSA_secp384r1_raw";
	public static final String PBE_SHA1_AND_RC2 		= "PBEWithSHA1AndRC2";
	
	public static final String ECDSA_SECP384R1_DER 		= "ECDSA_secp384r1_der";
	public static final String SF33 						= "SF33";
	
	public static final String ECDSA_SECP256R1_RAW 		= "ECDSA_secp256r1_raw";
	public static final String SF33_ECB 					= "SF33_ECB";
	
	public static final String ECDSA_SECP256R1_DER 		= "ECDSA_secp256r1_der";
	public static final String SF33_CBC 					= "SF33_CBC";
	
	public static final String ECDSA_SECP256K1_RAW 		= "ECDSA_secp256k1_raw";
	public static final String SCB2 					= "SCB2";
	
	public static final String ECDSA_SECP256K1_DER		= "ECDSA_secp256k1_der";
	public static final String SCB2_ECB 				= "SCB2_ECB";
	
	/**
	 * The _raw and _der signature names are folded by normalizedName into the name without the
	 * suffix, while isSignature lists the suffixed forms themselves.
	 */
	public static final String SHA256_WITH_RSA_PSS_RAW 	= "SHA256withRSA/PSS_raw";
	public static final String SCB2_CBC 				= "SCB2_CBC";
	
	public static final String SHA256_WITH_RSA_PSS_DER 	= "SHA256withRSA/PSS_der";
	public static final String SCB2_ALT 				= "SCB2";
	
	public static final String SHA256_WITH_RSA_ENC_RAW 	= "SHA256withRSAEncryption_raw";
	public static final String SCB2_ECB_ALT 			= "SCB2_ECB";
	
	public static final String SHA256_WITH_RSA_ENC_DER 	= "SHA256withRSAEncryption_der";
	public static final String SCB2_CBC_ALT 			= "SCB2_CBC";
	
	public static final String SM3_WITH_SM2_RAW 		= "SM3withSM2Encryption_RAW";
	public static final String SYMMETRY 				= "SYMMETRY";
	
	public static final String AES_128_ENC 				= "AES/128/Encryption";
	public static final String MASTERKEY 				= "MASTERKEY";
	
	public static final String AES_192_ENC 				= "AES/192/Encryption";
	public static final String MD2 						= "MD2";
	
	public static final String AES_256_ENC 				= "AES/256/Encryption";
	public static final String MD5 						= "MD5";
	
	public static final String DES3_128_ENC 			= "DES3/128/Encryption";
	public static final String SHA1 						= "SHA1";
	
	public static final String DES3_192_ENC 			= "DES3/192/Encryption";
	public static final String SHA256 					= "SHA256";
	
	public static final String RSA_ECB_OAEP_SHA256_MGF1 = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
	public static final String SHA384 					= "SHA384";
	
	public static final String AES_GCM 					= "AES/GCM/NoPadding";
	public static final String SHA512 					= "SHA512";
	
	public static final String AES_GCM_PKCS7 			= "AES/GCM/PKCS7Padding";
	public static final String RSA 						= "RSA";
	
	public static final String SHA224 					= "SHA224";
	public static final String AES_CBC_NOPADDING 		= "AES/CBC/NoPadding";
	
	public static final String RSA_ECB_PKCS1 			= "RSA/ECB/PKCS1PADDING";
	public static final String MD2_WITH_RSA 			= "MD2withRSAEncryption";
	
	public static final String AES_ECB_NOPADDING 		= "AES/ECB/NoPadding";
	public static final String DSA 						= "DSA";
	
	public static final String MD5_WITH_RSA 			= "MD5withRSAEncryption";
	/**
	 * normalizedName turns the PBOC forms into the matching NoPadding transformation, e.g.
	 * "AES/CBC/PBOC" becomes "AES/CBC/NoPadding".
	 */
	public static final String AES_CBC_PBOC 			= "AES/CBC/PBOC";
	
	public static final String ECIES 					= "ECIES";
	public static final String SHA1_WITH_RSA 			= "SHA1withRSAEncryption";
	
	public static final String AES_ECB_PBOC 			= "AES/ECB/PBOC";
	public static final String ECDSA 					= "ECDSA";
	
	public static final String SHA1_WITH_DSA 			= "SHA1withDSA";
	public static final String HMAC_MD2 				= "HMac-MD2";
	
	public static final String DES 						= "DES";
	public static final String SHA224_WITH_DSA 			= "SHA224withDSA";
	
	public static final String HMAC_MD5 				= "HMac-MD5";
	public static final String DES_ECB_PKCS7 			= "DES/ECB/PKCS7Padding";
	
	public static final String SHA256_WITH_DSA 			= "SHA256withDSA";
	public static final String HMAC_SHA1 				= "HMac-SHA1";
	
	public static final String DES_ECB_NOPADDING 		= "DES/ECB/NOPADDING";
	public static final String SHA1_WITH_ECDSA 			= "SHA1withECDSA";
	
	public static final String HMAC_SHA256 				= "HMac-SHA256";
	public static final String DES_CBC_PKCS7 			= "DES/CBC/PKCS7Padding";
	
	public static final String SHA224_WITH_ECDSA 		= "SHA224withECDSA";
	
	public static final String HMAC_SM3 				= "HMac-SM3";
	public static final String RC2 						= "RC2";
	
	public static final String SHA256_WITH_ECDSA 		= "SHA256withECDSA";
	public static final String AES_CMAC 				= "AESCMAC";
	public static final String RC2_ECB_PKCS7 			= "RC2/ECB/PKCS7Padding";
	
	public static final String SHA384_WITH_ECDSA 		= "SHA384withECDSA";
	public static final String DES_CMAC 				= "DESCMAC";
	public static final String RC2_CBC_PKCS7 			= "RC2/CBC/PKCS7Padding";
	
	public static final String SHA512_WITH_ECDSA 		= "SHA512withECDSA";
	public static final String DESEDE_MAC 				= "DESEDEMAC";
	public static final String RC4 						= "RC4";
	
	public static final String SHA224_WITH_RSA_ENC 		= "SHA224withRSAEncryption";
	public static final String SM4_CMAC 				= "SM4CMAC";
	
	public static final String RC4_ALT 					= "RC4";
	public static final String SHA256_WITH_RSA_ENC 		= "SHA256withRSAEncryption";
	public static final String SSF33_CMAC 				= "SSF33CMAC";
	
	public static final String DESEDE 					= "DESede";
	public static final String SHA384_WITH_RSA_ENC 		= "SHA384withRSAEncryption";
	public static final String SM1_CMAC 				= "SM1CMAC";
	
	public static final String DESEDE_ECB_PKCS7 		= "DESede/ECB/PKCS7Padding";
	public static final String SHA512_WITH_RSA_ENC 		= "SHA512withRSAEncryption";
	
	public static final String CKM_RSA_RAW 				= "CKM_RSA_RAW";
	public static final String DESEDE_CBC_PKCS7 		= "DESede/CBC/PKCS7Padding";
	
	public static final String SM3 = "SM3";
	public static final String RANDOM = "Random";
	

	/**
	 * Sets only the type and the param; every other field keeps its declared default.
	 */
	public Mechanism(String mechanismType, Object param) {
		super();
		this.mechanismType = mechanismType;
		this.param = param;
	}
	
	/**
	 * Instance field initializers run before either constructor body even though they are declared
	 * later, so userId, digestAlgorithm, keySize, bitLength and padding always start at these
	 * values. This userId stays in place until setUserId or withUserId replaces it, and clone
	 * copies it.
	 */
	private String userId = "1234567812345678";

	//摘要算法
	private String digestAlgorithm = SHA256;
	
	/**
	 * 密钥长度
	 */
	private int keySize = 2048;
	
	/**
	 * bit长度
	 */
	private int bitLength = 128;
	
	/**
	 * 是否需要填充，默认为填充
	 */
	private boolean padding = true;
	
	/**
	 * Defaults to false; only withStrict changes it, isStrict reads it, and clone carries it over.
	 */
	private boolean strict = false;
	

	/**
	 * Signature mechanisms that the soft library's toolkit path tells apart: SM2 over a digest
	 * that the caller already made, SM2 with SM3 where the digest is made first with
	 * SIGNATURE_DIGEST unless the mechanism is enabled to hash itself.
	 */
	public static final Mechanism PREHASHED_SIGNATURE = new Mechanism(SM3_HASH_WITH_SM2);
	/**
	 * These shared instances are mutable, because every with* and set* method changes the
	 * receiver; clone one before configuring it, or the change is seen through the constant by
	 * every caller.
	 */
	public static final Mechanism HASHED_SIGNATURE = new Mechanism(SM3_WITH_SM2);
	public static final Mechanism SIGNATURE_DIGEST = new Mechanism(SM3);

	/**
	 * Defaults to true; withEnabled sets it, isEnabled reads it and clone copies it.
	 */
	private boolean enabled = true;
	
	/**
	 * The only key for equals, hashCode and every table lookup. It can be null through a
	 * constructor or setter; the is* predicates then return false, since each puts the constant on
	 * the left, while the static helpers that call methods on the type throw NullPointerException.
	 */
	private String mechanismType;

	/**
	 * Not inspected anywhere in this class; it is stored and returned by reference, and a clone
	 * shares the same object.
	 */
	private Object param;
	
	/**
	 * Maps a signature name to a new Mechanism for its hash part. A null argument gives null, and
	 * any name outside the listed ones throws PKIException whose message includes toString of the
	 * argument.
	 */
	public static Mechanism digestFromSignature(Mechanism sigMechanism) throws PKIException{
		if(sigMechanism==null) return null;
		// toString on a String returns the same string, so this is the type itself; a null type
		// throws NullPointerException here.
		String oidVal = sigMechanism.getMechanismType().toString();
		// RSA, DSA and ECDSA names sharing a hash fold into one result, e.g. "SHA224withECDSA"
		// gives SHA224. Only the listed names match, so "SHA384withECDSA" or "SHA256withRSA/PSS"
		// reach the exception.
		if(oidVal.equals(Mechanism.SHA1_WITH_RSA) ||
				oidVal.equals(Mechanism.SHA1_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA1_WITH_ECDSA)
				)
			return new Mechanism(Mechanism.SHA1);
		else if(oidVal.equals(Mechanism.SHA224_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA224_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA224_WITH_ECDSA)
				)
			return new Mechanism(Mechanism.SHA224);
		else if(oidVal.equals(Mechanism.SHA256_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA256_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA256_WITH_ECDSA)
				)
			return new Mechanism(Mechanism.SHA256);
		else if(oidVal.equals(Mechanism.SHA384_WITH_RSA_ENC))
			return new Mechanism(Mechanism.SHA384);
		else if(oidVal.equals(Mechanism.SHA512_WITH_RSA_ENC))
			return new Mechanism(Mechanism.SHA512);
		else if(oidVal.equals(Mechanism.MD2_WITH_RSA))
			return new Mechanism(Mechanism.MD2);
		else if(oidVal.equals(Mechanism.MD5_WITH_RSA))
			return new Mechanism(Mechanism.MD5);
		else if(oidVal.equals(Mechanism.SM3_WITH_SM2))
			return new Mechanism(Mechanism.SM3);
		else
			throw new PKIException("Unsupported signature algorithm",
					"This operation does not support this type of mechanism "
				+ sigMechanism);
	}
	
	/**
	 * A null id gives null. The algorithm's OID is compared by the string getId() returns, against the
	 * same digest constants fromOid recognises. Anything else throws.
	 */
	public static Mechanism fromAlgorithmId(AlgorithmIdentifier id) throws PKIException{
		if(id==null) return null;
		// getId gives the dotted-decimal string, so each branch compares text against the library
		// constant's getId rather than comparing identifier objects. Parameters in the
		// AlgorithmIdentifier are ignored.
		String oid = id.getAlgorithm().getId();
		if(oid.equals(OIWObjectIdentifiers.idSHA1.getId()))
			return new Mechanism(Mechanism.SHA1);
		else if(oid.equals(NISTObjectIdentifiers.id_sha224.getId()))
			return new Mechanism(Mechanism.SHA224);
		else if(oid.equals(NISTObjectIdentifiers.id_sha256.getId()))
			return new Mechanism(Mechanism.SHA256);
		else if(oid.equals(NISTObjectIdentifiers.id_sha384.getId()))
			return new Mechanism(Mechanism.SHA384);
		else if(oid.equals(NISTObjectIdentifiers.id_sha512.getId()))
			return new Mechanism(Mechanism.SHA512);
		else if(oid.equals(GMObjectIdentifiers.sm3.getId()))
			return new Mechanism(Mechanism.SM3);
		else if(oid.equals(PKCSObjectIdentifiers.md2.getId()))
			return new Mechanism(Mechanism.MD2);
		else if(oid.equals(PKCSObjectIdentifiers.md5.getId()))
			return new Mechanism(Mechanism.MD5);
		else
			throw new PKIException("This operation does not support this type of mechanism",
					"This operation does not support this type of mechanism");
	}
	
	/**
	 * Works as the inverse of the digest branch of fromOid. Only MD2, MD5, SM3, SHA1, SHA224,
	 * SHA256, SHA384 and SHA512 are accepted; any other type throws PKIException with code "2". A null
	 * mechanism gives null.
	 */
	public static ASN1ObjectIdentifier toDigestOid(Mechanism mechanism) throws PKIException{
		// Each branch calls equals on getMechanismType, so a mechanism whose type is null throws
		// NullPointerException instead of reaching the PKIException.
		if(mechanism==null) return null;
		else if(mechanism.getMechanismType().equals(Mechanism.MD2))
			return PKCSObjectIdentifiers.md2;
		else if(mechanism.getMechanismType().equals(Mechanism.MD5))
			return PKCSObjectIdentifiers.md5;
		else if(mechanism.getMechanismType().equals(Mechanism.SM3))
			return GMObjectIdentifiers.sm3;
		else if(mechanism.getMechanismType().equals(Mechanism.SHA1))
			return OIWObjectIdentifiers.idSHA1;
		else if(mechanism.getMechanismType().equals(Mechanism.SHA224))
			return NISTObjectIdentifiers.id_sha224;
		else if(mechanism.getMechanismType().equals(Mechanism.SHA256))
			return NISTObjectIdentifiers.id_sha256;
		else if(mechanism.getMechanismType().equals(Mechanism.SHA384))
			return NISTObjectIdentifiers.id_sha384;
		else if(mechanism.getMechanismType().equals(Mechanism.SHA512))
			return NISTObjectIdentifiers.id_sha512;
		else 
			throw new PKIException("2",
					"This operation does not support this type of mechanism "
				+ mechanism);
	}
	
	/**
	 * Converts a cipher transformation name to its OID, and is the exact inverse of the cipher
	 * branch of fromOid: each of the twelve names here maps to an OID that fromOid maps back to
	 * the same name. For example "DESede/ECB/PKCS7Padding" gives OIW desEDE, and fromOid(desEDE)
	 * returns "DESede/ECB/PKCS7Padding". The padding flag is not consulted, and a null mechanism
	 * gives null.
	 */
	public static ASN1ObjectIdentifier toCipherOid(Mechanism mechanism) throws PKIException{
		if(mechanism==null) return null;
		// A null type throws NullPointerException here; an unlisted name throws PKIException
		// carrying the name.
		String mechanismName = mechanism.getMechanismType().toString();
		if(mechanismName.equals(Mechanism.RSA_ECB_PKCS1)){
			return PKCSObjectIdentifiers.rsaEncryption;
		}else if(mechanismName.equals(Mechanism.SM2_RAW)){
			return GMObjectIdentifiers.sm2encrypt;
		}else if(mechanismName.equals(Mechanism.DESEDE_ECB_PKCS7)){
			return OIWObjectIdentifiers.desEDE;
		}else if(mechanismName.equals(Mechanism.DESEDE_CBC_PKCS7)){
			return PKCSObjectIdentifiers.des_EDE3_CBC;
		}else if(mechanismName.equals(Mechanism.DES_CBC_PKCS7)){
			return OIWObjectIdentifiers.desCBC;
		}else if(mechanismName.equals(Mechanism.DES_ECB_PKCS7)){
			return OIWObjectIdentifiers.desECB;
		}else if(mechanismName.equals(Mechanism.SCB2_ECB)){
			return GMObjectIdentifiers.sm1_ecb;
		}else if(mechanismName.equals(Mechanism.RC2_CBC_PKCS7)){
			return PKCSObjectIdentifiers.RC2_CBC;
		}else if(mechanismName.equals(Mechanism.RC2_ECB_PKCS7)){
			// Uses the class's own RC2_ECB_OID, which fromOid also compares against, so the RC2
			// ECB pair round-trips like the library constants.
			return RC2_ECB_OID;
		}else if(mechanismName.equals(Mechanism.SM4_ECB)){
			return GMObjectIdentifiers.sms4_ecb;
		}else if(mechanismName.equals(Mechanism.SF33_CBC)){
			return GMObjectIdentifiers.ssf33_cbc;
		}else if(mechanismName.equals(Mechanism.SF33_ECB)){
			return GMObjectIdentifiers.ssf33_ecb;
		}
		else 
			throw new PKIException("8215",
					"This operation does not support this type of mechanism "
				+ mechanismName);
	}
	
	/**
	 * oid must be non-null, because the first comparison calls equals on it. This covers both
	 * digest and cipher OIDs, and the error message is built from oid.getId().
	 */
	public static Mechanism fromOid(ASN1ObjectIdentifier oid) throws PKIException{
		// The digest branch covers SHA1, SHA224, SHA256, SHA384, SHA512 and SM3 only, so MD2 and
		// MD5 OIDs fall to the exception here even though fromAlgorithmId and toDigestOid accept
		// them. A null oid throws NullPointerException on this first comparison.
		if(oid.equals(OIWObjectIdentifiers.idSHA1))
			return new Mechanism(Mechanism.SHA1);
		else	if(oid.equals(NISTObjectIdentifiers.id_sha224))
				return new Mechanism(Mechanism.SHA224);
		else	if(oid.equals(NISTObjectIdentifiers.id_sha256))
				return new Mechanism(Mechanism.SHA256);
		else	if(oid.equals(NISTObjectIdentifiers.id_sha384))
				return new Mechanism(Mechanism.SHA384);
		else	if(oid.equals(NISTObjectIdentifiers.id_sha512))
				return new Mechanism(Mechanism.SHA512);
		else	if(oid.equals(GMObjectIdentifiers.sm3))
				return new Mechanism(Mechanism.SM3);
		else	if(oid.equals(PKCSObjectIdentifiers.rsaEncryption))
				return new Mechanism(Mechanism.RSA_ECB_PKCS1);
		else	if(oid.equals(GMObjectIdentifiers.sm2encrypt))
				return new Mechanism(Mechanism.SM2_RAW);
		else	if(oid.equals(OIWObjectIdentifiers.desEDE))
				return new Mechanism(Mechanism.DESEDE_ECB_PKCS7);
		else	if(oid.equals(PKCSObjectIdentifiers.des_EDE3_CBC))
				return new Mechanism(Mechanism.DESEDE_CBC_PKCS7);
		else	if(oid.equals(OIWObjectIdentifiers.desCBC))
				return new Mechanism(Mechanism.DES_CBC_PKCS7);
		else	if(oid.equals(OIWObjectIdentifiers.desECB))
				return new Mechanism(Mechanism.DES_ECB_PKCS7);
		else	if(oid.equals(GMObjectIdentifiers.sm1_ecb))
				return new Mechanism(Mechanism.SCB2_ECB);
		else	if(oid.equals(PKCSObjectIdentifiers.RC2_CBC))
				return new Mechanism(Mechanism.RC2_CBC_PKCS7);
		else	if(oid.equals(RC2_ECB_OID))
				return new Mechanism(Mechanism.RC2_ECB_PKCS7);
		else	if(oid.equals(GMObjectIdentifiers.sms4_ecb))
				return new Mechanism(Mechanism.SM4_ECB);
		else	if(oid.equals(GMObjectIdentifiers.ssf33_cbc))
				return new Mechanism(Mechanism.SF33_CBC);
		else	if(oid.equals(GMObjectIdentifiers.ssf33_ecb))
				return new Mechanism(Mechanism.SF33_ECB);
		else 
			throw new PKIException("8215",
					"This operation does not support this type of mechanism "
				+ oid.getId());
	}
	
	/**
	 * Despite returning from signature names, this yields the digest OID of the hash part rather
	 * than a signature algorithm OID; it follows the same table as digestFromSignature. For
	 * example "SHA1withDSA" gives OIW idSHA1 and "SM3withSM2Encryption" gives the SM3 OID.
	 * toRsaSignatureOid gives the combined signature OIDs.
	 */
	public static ASN1ObjectIdentifier toSignatureOid(Mechanism sigMechanism) throws PKIException{
		if(sigMechanism==null) return null;
		String oidVal = sigMechanism.getMechanismType().toString();
		if(oidVal.equals(Mechanism.SHA1_WITH_RSA) ||
				oidVal.equals(Mechanism.SHA1_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA1_WITH_ECDSA)
				)
			return OIWObjectIdentifiers.idSHA1;
		else if(oidVal.equals(Mechanism.SHA224_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA224_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA224_WITH_ECDSA)
				)
			return NISTObjectIdentifiers.id_sha224;
		else if(oidVal.equals(Mechanism.SHA256_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA256_WITH_DSA) ||
				oidVal.equals(Mechanism.SHA256_WITH_ECDSA)
				)
			return NISTObjectIdentifiers.id_sha256;
		else if(oidVal.equals(Mechanism.SHA384_WITH_RSA_ENC) 
				)
			return NISTObjectIdentifiers.id_sha384;
		else if(oidVal.equals(Mechanism.SHA512_WITH_RSA_ENC) 
				)
			return NISTObjectIdentifiers.id_sha512;
		else if(oidVal.equals(Mechanism.MD2_WITH_RSA))
			return PKCSObjectIdentifiers.md2;
		else if(oidVal.equals(Mechanism.MD5_WITH_RSA))
			return PKCSObjectIdentifiers.md5;
		else if(oidVal.equals(Mechanism.SM3_WITH_SM2))
			return GMObjectIdentifiers.sm3;
		else
			throw new PKIException("8215",
					"This operation does not support this type of mechanism "
				+ oidVal);
	}
	
	/**
	 * Returns the key-algorithm OID for a signature name: every listed RSA name gives
	 * rsaEncryption, and SM3withSM2Encryption gives the sm2p256v1 curve OID. There is no null
	 * check, so sigMechanism and its type must be non-null.
	 */
	public static ASN1ObjectIdentifier toRsaOrSm2Oid(Mechanism sigMechanism) throws PKIException{
		
		String oidVal = sigMechanism.getMechanismType().toString();
		if(oidVal.equals(Mechanism.SHA1_WITH_RSA) ||
				oidVal.equals(Mechanism.SHA224_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA256_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA384_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.SHA512_WITH_RSA_ENC) ||
				oidVal.equals(Mechanism.MD2_WITH_RSA) ||
				oidVal.equals(Mechanism.MD5_WITH_RSA)
				)
			return PKCSObjectIdentifiers.rsaEncryption;
		else if(oidVal.equals(Mechanism.SM3_WITH_SM2))
			return GMObjectIdentifiers.sm2p256v1;
		else
			throw new PKIException("8215",
					"This operation does not support this type of mechanism "
				+ oidVal);
	}
	
	/**
	 * Returns the full signature algorithm OID, e.g. "SHA256withRSAEncryption" gives
	 * sha256WithRSAEncryption and "SM3withSM2Encryption" gives sm2sign_with_sm3. DSA and ECDSA are
	 * matched only in their SHA1 forms, so "SHA256withECDSA" throws PKIException.
	 */
	public static ASN1ObjectIdentifier toRsaSignatureOid(Mechanism sigMechanism) throws PKIException{
		if(sigMechanism==null) return null;
		String oidVal = sigMechanism.getMechanismType().toString();
		if(oidVal.equals(Mechanism.MD2_WITH_RSA))
			return PKCSObjectIdentifiers.md2WithRSAEncryption;
		else if(oidVal.equals(Mechanism.MD5_WITH_RSA))
			return PKCSObjectIdentifiers.md5WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA1_WITH_RSA))
			return PKCSObjectIdentifiers.sha1WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA224_WITH_RSA_ENC))
			return PKCSObjectIdentifiers.sha224WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA256_WITH_RSA_ENC))
			return PKCSObjectIdentifiers.sha256WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA384_WITH_RSA_ENC))
			return PKCSObjectIdentifiers.sha384WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA512_WITH_RSA_ENC))
			return PKCSObjectIdentifiers.sha512WithRSAEncryption;
		else if(oidVal.equals(Mechanism.SHA1_WITH_DSA))
			return X9ObjectIdentifiers.id_dsa_with_sha1;
		else if(oidVal.equals(Mechanism.SHA1_WITH_ECDSA))
			return X9ObjectIdentifiers.ecdsa_with_SHA1;
		else if(oidVal.equals(Mechanism.SM3_WITH_SM2))
			return GMObjectIdentifiers.sm2sign_with_sm3;
		else
			throw new PKIException("This operation does not support this type of mechanism",
					"This operation does not support this type of mechanism");
	}
	
	//----------------------------------builder-----------------------------------------------
	
	public Mechanism withMechanismType(String type){
		// Every with* method changes this object and returns it for chaining; no copy is made, so
		// earlier holders of the reference see the change.
		this.mechanismType = type;
		return this;
	}
	
	/**
	 * 设置是否填充
	 */
	public void setPadding(boolean isPad) {
		// Same effect as withPadding without returning this.
		this.padding = isPad;
	}
	
	/**
	 * 设置是否填充
	 */
	public Mechanism withPadding(boolean isPad) {
		this.padding = isPad;
		return this;
	}
	
	public void setParam(Object param) {
		this.param = param;
	}
	
	public Mechanism withParam(Object param){
		// Stored by reference without a copy or type check.
		this.param = param;
		return this;
	}
	
	public Mechanism withDigestAlgorithm(String digestAlgorithm){
		this.digestAlgorithm = digestAlgorithm;
		return this;
	}
	
	public Mechanism withEnabled(boolean en){
		// Turning this off changes how the toolkit treats HASHED_SIGNATURE, per the comment on
		// those constants; nothing in this class reads it except isEnabled and clone.
		this.enabled = en;
		return this;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public Mechanism withUserId(String userId){
		// The value is kept as given; null is accepted and later returned by getUserId.
		this.userId = userId;
		return this;
	}

	public Mechanism withStrict(boolean st){
		this.strict = st;
		return this;
	}
	
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal to itself even when its type is null; two distinct mechanisms
		// with null types are never equal.
		if(this==obj) return true;
		if(obj instanceof Mechanism){
			Mechanism that = (Mechanism)obj;
			// Only the type strings are compared, so two "AES" mechanisms with different keySize,
			// param or padding are equal, and a HashSet keeps just one of them.
			if(this.mechanismType != null){
				if(that.mechanismType != null){
					return this.mechanismType.equals(that.mechanismType);
				}
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Uses the same single field as equals, so equal mechanisms always hash alike; a null type
		// hashes to 0.
		return mechanismType == null ? 0 : mechanismType.hashCode();
	}
	
	//---------------------------------getter & setter----------------------------------------
	@Override
	public Mechanism clone(){
		// Builds the copy through the constructor rather than Object.clone, then copies each field
		// in turn; param is copied by reference, so both objects share one param instance. A field
		// added later must be added here too or the copy gets its default.
		Mechanism cloneObject = new Mechanism(this.mechanismType);
		cloneObject.param = this.param;
		cloneObject.padding = this.padding;
		cloneObject.keySize = this.keySize;
		cloneObject.bitLength = this.bitLength;
		cloneObject.digestAlgorithm = this.digestAlgorithm;
		cloneObject.userId = this.userId;
		cloneObject.strict = this.strict;
		cloneObject.enabled = this.enabled;
		return cloneObject;
	}
	
	public int getBitLength() {
		return bitLength;
	}
	public int getKeySize() {
		return keySize;
	}
	public String getMechanismType() {
		return mechanismType;
	}
	
	/**
	 * Folds encoding and padding variants into a base name and returns any other type unchanged,
	 * including null. For example "ECDSA_secp256r1_der" and "ECDSA_secp256r1_raw" both give
	 * "secp256r1", and "SHA256withRSAEncryption_raw" gives "SHA256withRSAEncryption".
	 */
	public String normalizedName(){
		if(Mechanism.ECDSA_SECP384R1_RAW.equals(getMechanismType())
			||Mechanism.ECDSA_SECP384R1_DER.equals(getMechanismType()))
			return Mechanism.SECP384R1;
		else if(Mechanism.ECDSA_SECP256R1_RAW.equals(getMechanismType())
				||Mechanism.ECDSA_SECP256R1_DER.equals(getMechanismType()))
			return Mechanism.SECP256R1;
		else if(Mechanism.ECDSA_SECP256K1_RAW.equals(getMechanismType())
				||Mechanism.ECDSA_SECP256K1_DER.equals(getMechanismType()))
			return Mechanism.SECP256K1;
		else if(Mechanism.SHA256_WITH_RSA_PSS_RAW.equals(getMechanismType())
				||Mechanism.SHA256_WITH_RSA_PSS_DER.equals(getMechanismType()))
			return Mechanism.SHA256_WITH_RSA_PSS;
		else if(Mechanism.SHA256_WITH_RSA_ENC_RAW.equals(getMechanismType())
				||Mechanism.SHA256_WITH_RSA_ENC_DER.equals(getMechanismType()))
			return Mechanism.SHA256_WITH_RSA_ENC;
		else if(Mechanism.AES_CBC_PBOC.equals(getMechanismType()))
			return Mechanism.AES_CBC_NOPADDING;
		else if(Mechanism.AES_ECB_PBOC.equals(getMechanismType()))
			return Mechanism.AES_ECB_NOPADDING;
		else 
			return getMechanismType();
	}
	public Object getParam() {
		return param;
	}
	public String getDigestAlgorithm() {
		return digestAlgorithm;
	}
	public String getUserId() {
		return userId;
	}
	
	public boolean isDigest(){
		// The same eight digest names that toDigestOid accepts; the constant is on the left, so a
		// null type gives false.
		return MD2.equals(mechanismType) ||
			   MD5.equals(mechanismType) ||
			   SHA1.equals(mechanismType) ||
			   SHA224.equals(mechanismType) ||
			   SHA256.equals(mechanismType) ||
			   SHA384.equals(mechanismType) ||
			   SHA512.equals(mechanismType) ||
			   SM3.equals(mechanismType)
				;
	}
	
	public boolean isAsymmetric(){
		// Holds bare algorithm and curve names only; combined names such as "SHA256withECDSA" give
		// false here and are matched by isSignature instead.
		return RSA.equals(mechanismType) ||
				DSA.equals(mechanismType) ||
				ECIES.equals(mechanismType) ||
				ECDSA.equals(mechanismType) ||
				SECP256K1.equals(mechanismType)||
				SECP256R1.equals(mechanismType)||
				SECP384R1.equals(mechanismType)
				;
	}
	
	public boolean isMac(){
		// The set is exact: "SM4CMAC", "SSF33CMAC" and "SM1CMAC" are not among its members, so
		// isMac returns false for them.
		return HMAC_SM3.equals(mechanismType) ||
				HMAC_MD2.equals(mechanismType) ||
				HMAC_MD5.equals(mechanismType) ||
				HMAC_SHA1.equals(mechanismType) ||
				HMAC_SHA256.equals(mechanismType) ||
				AES_CMAC.equals(mechanismType)||
				DES_CMAC.equals(mechanismType)||
				DESEDE_MAC.equals(mechanismType)
				;
	}
	
	public boolean isPadding() {
		return padding;
	}
	public boolean isSignature() {
		// Membership is exact, so the answer can change after normalizedName:
		// "SHA256withRSA/PSS_der" gives true while "SHA256withRSA/PSS" gives false.
		// "RSA/ECB/PKCS1PADDING" is also a member.
		return Mechanism.MD2_WITH_RSA.equals(mechanismType) ||
				Mechanism.MD5_WITH_RSA.equals(mechanismType) ||
				Mechanism.SHA1_WITH_RSA.equals(mechanismType) ||
				Mechanism.SHA1_WITH_DSA.equals(mechanismType) ||
				Mechanism.SHA1_WITH_ECDSA.equals(mechanismType) ||
				Mechanism.ECDSA_SECP384R1_RAW.equals(mechanismType)||
				Mechanism.ECDSA_SECP384R1_DER.equals(mechanismType)||
				Mechanism.ECDSA_SECP256R1_RAW.equals(mechanismType)||
				Mechanism.ECDSA_SECP256R1_DER.equals(mechanismType)||
				Mechanism.ECDSA_SECP256K1_RAW.equals(mechanismType)||
				Mechanism.ECDSA_SECP256K1_DER.equals(mechanismType)||
				Mechanism.SHA256_WITH_RSA_PSS_RAW.equals(mechanismType)||
				Mechanism.SHA256_WITH_RSA_PSS_DER.equals(mechanismType)||
				Mechanism.SHA256_WITH_RSA_ENC_RAW.equals(mechanismType)||
				Mechanism.SHA256_WITH_RSA_ENC_DER.equals(mechanismType) ||
				SM3_WITH_SM2_RAW.equals(mechanismType) ||
				SHA224_WITH_DSA.equals(mechanismType) || 
				SHA256_WITH_DSA.equals(mechanismType) ||
				SHA224_WITH_ECDSA.equals(mechanismType)||
				SHA256_WITH_ECDSA.equals(mechanismType)||
				SHA384_WITH_ECDSA.equals(mechanismType)||
				SHA512_WITH_ECDSA.equals(mechanismType)||
				SHA224_WITH_RSA_ENC.equals(mechanismType) ||
				SHA256_WITH_RSA_ENC.equals(mechanismType) ||
				SHA384_WITH_RSA_ENC.equals(mechanismType) ||
				SHA512_WITH_RSA_ENC.equals(mechanismType) ||
				SM3_WITH_SM2.equals(mechanismType) ||
				SM3_HASH_WITH_SM2.equals(mechanismType)||
				RSA_ECB_PKCS1.equals(mechanismType)
				;
				
	}
	@Override
	public String toString() {
		// Shows only padding, type and param; keySize, bitLength, digestAlgorithm, userId, strict
		// and enabled are left out. digestFromSignature and toDigestOid build their error messages
		// from this text.
		return "Mechanism [isPad=" + padding + ", mechanismType=" + mechanismType
				+ ", param=" + param + "]";
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isStrict() {
		return strict;
	}

	public void setBitLength(int bitLength) {
		// Any int is stored with no range check; clone copies it.
		this.bitLength = bitLength;
	}
	
	public Mechanism withBitLength(int bitLength) {
		this.bitLength = bitLength;
		return this;
	}

	/**
	 * 设置密钥长度
	 * @param size 密钥长度
	 * @return self
	 */
	public Mechanism withKeySize(int size){
		// Stored without validation, so zero or negative sizes are accepted; the default before
		// this call is 2048.
		this.keySize = size;
		return this;
	}

	public void setMechanismType(String mechanismType) {
		// Changing the type changes equals and hashCode, so a mechanism already held in a
		// hash-based collection can no longer be found under its new hash.
		this.mechanismType = mechanismType;
	}

	/**
	 * Leaves param null and every other field at its declared default; this is the constructor
	 * used by all the static helpers and by clone.
	 */
	public Mechanism(String mechanismType) {
		super();
		this.mechanismType = mechanismType;
		this.param = null;
	}
}
