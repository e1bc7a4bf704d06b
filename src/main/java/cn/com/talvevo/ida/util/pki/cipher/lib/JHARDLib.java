/*
 * Adapts the PkiDevice operations to a JNI native library. Most methods check the mechanism name,
 * map names to numeric mechanism and key-type codes, call a native function, load its reply as
 * Properties text, and treat any Error other than "0" as a PKIException whose cause carries the
 * ERROR_TABLE message. Results come back as hex strings and are decoded with Hex2. Session
 * operations return a native handle in a CryptoContext and run as init, then updates, then one
 * final call. The shared settings and providerName fields must be set by initLibrary or
 * destroyCertificate before any method that reads them.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.cert.model.CryptoResult;
import app.cert.model.Nonce;
import app.cert.model.ProcessOptions;
import app.ecutil.EcCodec;
import app.ecutil.EcDomain;
import crypto.api.CipherPair;
import crypto.api.CryptoContext;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

/**
 * 这个类使用JNI(Java Native Interface)技术,通过SessionDll本地库完成相应的密码运算.
 * 本地库的返回结果为属性文本, 其中"Error"项为错误代码.
 */

public class JHARDLib implements PkiDevice {
	private boolean initialized = false;
	/**
	 * Configuration read by stored-key lookups (index and label prefixes), curve mode and the
	 * master-key path. It stays null until initLibrary loads it or destroyCertificate sets it, and
	 * initLibrary loads it only while it is still null.
	 */
	private PkiContext settings = null;
	/**
	 * Name passed as the last byte-array argument of most native calls. It starts as "PKITOOL" and
	 * is replaced by the config argument of initLibrary or by the settings name in
	 * destroyCertificate.
	 */
	private String providerName = "PKITOOL";
	public static final String LIBRARY_NAME = "HARDLIB";

	/**
	 * Result codes are kept as strings because they are compared with the text of a reply's Error
	 * entry. Native methods that return an int have that value turned into a string with
	 * String.valueOf or Integer.toString before it is looked up.
	 */
	private static final String CODE_SUCCESS = "0";
	private static final String CODE_MEMORY_ERROR = "2";
	private static final String CODE_SLOT_ID_INVALID = "3";
	private static final String CODE_GENERAL_ERROR = "5";
	private static final String CODE_FUNCTION_FAILED = "6";
	private static final String CODE_ARGUMENTS_BAD = "7";
	private static final String CODE_NO_EVENT = "8";
	private static final String CODE_NEED_TO_CREATE_THREADS = "9";
	private static final String CODE_CANT_LOCK = "10";
	private static final String CODE_ATTRIBUTE_READ_ONLY = "16";
	private static final String CODE_ATTRIBUTE_SENSITIVE = "17";
	private static final String CODE_ATTRIBUTE_TYPE_INVALID = "18";
	private static final String CODE_ATTRIBUTE_VALUE_INVALID = "19";
	private static final String CODE_DATA_INVALID = "32";
	private static final String CODE_DATA_LEN_RANGE = "33";
	private static final String CODE_DEVICE_ERROR = "48";
	private static final String CODE_DEVICE_MEMORY_ERROR = "49";
	private static final String CODE_DEVICE_REMOVED = "50";
	private static final String CODE_ENCRYPTED_DATA_INVALID = "64";
	private static final String CODE_ENCRYPTED_DATA_LEN_RANGE = "65";
	private static final String CODE_FUNCTION_CANCELED = "80";
	private static final String CODE_FUNCTION_NOT_PARALLEL = "81";
	private static final String CODE_FUNCTION_NOT_SUPPORTED = "84";
	private static final String CODE_KEY_HANDLE_INVALID = "96";
	private static final String CODE_KEY_SIZE_RANGE = "98";
	private static final String CODE_KEY_TYPE_INCONSISTENT = "99";
	private static final String CODE_KEY_NOT_NEEDED = "100";
	private static final String CODE_KEY_CHANGED = "101";
	private static final String CODE_KEY_NEEDED = "102";
	private static final String CODE_KEY_INDIGESTIBLE = "103";
	private static final String CODE_FUNCTION_NOT_PERMITTED = "104";
	private static final String CODE_KEY_NOT_WRAPPABLE = "105";
	private static final String CODE_KEY_UNEXTRACTABLE = "106";
	private static final String CODE_MECHANISM_INVALID = "112";
	private static final String CODE_MECHANISM_PARAM_INVALID = "113";
	private static final String CODE_OBJECT_HANDLE_INVALID = "130";
	private static final String CODE_OPERATION_ACTIVE = "144";
	private static final String CODE_OPERATION_NOT_INITIALIZED = "145";
	private static final String CODE_PIN_INCORRECT = "160";
	private static final String CODE_PIN_INVALID = "161";
	private static final String CODE_PIN_LEN_RANGE = "162";
	private static final String CODE_PIN_EXPIRED = "163";
	private static final String CODE_PIN_LOCKED = "164";
	private static final String CODE_SESSION_CLOSED = "176";
	private static final String CODE_SESSION_COUNT = "177";
	private static final String CODE_SESSION_HANDLE_INVALID = "179";
	private static final String CODE_SESSION_PARALLEL_NOT_SUPPORTED = "180";
	private static final String CODE_SESSION_READ_ONLY = "181";
	private static final String CODE_SESSION_EXISTS = "182";
	private static final String CODE_SESSION_READ_ONLY_EXISTS = "183";
	private static final String CODE_SESSION_READ_WRITE_SO_EXISTS = "184";
	private static final String CODE_SIGNATURE_INVALID = "192";
	private static final String CODE_SIGNATURE_LEN_RANGE = "193";
	private static final String CODE_TEMPLATE_INCOMPLETE = "208";
	private static final String CODE_TEMPLATE_INCONSISTENT = "209";
	private static final String CODE_TOKEN_NOT_PRESENT = "224";
	private static final String CODE_TOKEN_NOT_RECOGNIZED = "225";
	private static final String CODE_TOKEN_WRITE_PROTECTED = "226";
	private static final String CODE_UNWRAPPING_KEY_HANDLE_INVALID = "240";
	private static final String CODE_UNWRAPPING_KEY_SIZE_RANGE = "241";
	private static final String CODE_UNWRAPPING_KEY_TYPE_INCONSISTENT = "242";
	private static final String CODE_USER_ALREADY_LOGGED_IN = "256";
	private static final String CODE_USER_NOT_LOGGED_IN = "257";
	private static final String CODE_USER_PIN_NOT_INITIALIZED = "258";
	private static final String CODE_USER_TYPE_INVALID = "259";
	private static final String CODE_USER_ANOTHER_ALREADY_LOGGED_IN = "260";
	private static final String CODE_USER_TOO_MANY_TYPES = "261";
	private static final String CODE_WRAPPED_KEY_INVALID = "272";
	private static final String CODE_WRAPPED_KEY_LEN_RANGE = "274";
	private static final String CODE_WRAPPING_KEY_HANDLE_INVALID = "275";
	private static final String CODE_WRAPPING_KEY_SIZE_RANGE = "276";
	private static final String CODE_WRAPPING_KEY_TYPE_INCONSISTENT = "277";
	private static final String CODE_RANDOM_SEED_NOT_SUPPORTED = "288";
	private static final String CODE_RANDOM_NO_RNG = "289";
	private static final String CODE_DOMAIN_PARAMS_INVALID = "304";
	private static final String CODE_BUFFER_TOO_SMALL = "336";
	private static final String CODE_SAVED_STATE_INVALID = "352";
	private static final String CODE_INFORMATION_SENSITIVE = "368";
	private static final String CODE_STATE_UNSAVEABLE = "384";
	private static final String CODE_CRYPTOKI_NOT_INITIALIZED = "400";
	private static final String CODE_CRYPTOKI_ALREADY_INITIALIZED = "401";
	private static final String CODE_MUTEX_BAD = "416";
	private static final String CODE_MUTEX_NOT_LOCKED = "417";

	/**
	 * CODE_PARSE_FAIL is raised by this class itself whenever Properties.load rejects a native
	 * reply, with its table text as the message of the inner exception.
	 */
	private static final String CODE_PARSE_FAIL = "4096";
	private static final String CODE_OUT_OF_MEMORY = "4097";
	private static final String CODE_MEMORY_NOT_NULL = "4098";
	private static final String CODE_NOT_SUPPORT = "4099";

	private static final String CODE_LOADLIBRARY_FAIL = "4353";
	private static final String CODE_GETFUNCTIONLIST_FAIL = "4354";
	private static final String CODE_HANDLE_NULL = "4609";
	private static final String CODE_FUNCTIONLISTPTR_NULL = "4610";
	private static final String CODE_ENCRYPTLENGTH_NULL = "4611";
	private static final String CODE_DECRYPTLENGTH_NULL = "4612";

	private static final String CODE_CUSTOM_PRIVATEKEY_ERR = "4865";
	private static final String CODE_CUSTOM_PUBLICKEY_ERR = "4866";
	private static final String CODE_CUSTOM_LENGTH_INVALID = "5121";
	private static final String CODE_KEYTYPE_INVALID = "5122";
	private static final String CODE_KEYLENGTHE_INVALID = "5123";
	private static final String CODE_CUSTOM_MECHANISM_INVALID = "5124";
	private static final String CODE_GETUNEXPORTPUBLICKEY_FAIL = "5377";
	private static final String CODE_GETUNEXPORTPRIVATEKEY_FAIL = "5378";
	private static final String CODE_GETMASTERKEY_FAIL = "5379";
	private static final String CODE_GETKEYLENGTH_FAIL = "5380";
	private static final String CODE_GETKEY_FAIL = "5381";
	private static final String CODE_GETPUBLICKEY_FAIL = "5382";
	private static final String CODE_GETPRIVATEKEY_FAIL = "5383";
	private static final String CODE_GETCERT_FAIL = "5384";
	private static final String CODE_CREATEPRIVATEKEY_FAIL = "5385";
	private static final String CODE_ENCRYPTINIT_FAIL = "5386";
	private static final String CODE_ENCRYPTUPDATE_FAIL = "5403";
	private static final String CODE_ENCRYPTFINAL_FAIL = "5404";
	private static final String CODE_DECRYPTINIT_FAIL = "5405";
	private static final String CODE_DECRYPTUPDATE_FAIL = "5406";
	private static final String CODE_DECRYPTFINAL_FAIL = "5407";

	/**
	 * Read only by errorMessage, which scans the pairs in order and compares column 0 with the
	 * code string; column 1 becomes the message of the inner PKIException. CODE_MECHANISM_INVALID
	 * and CODE_CUSTOM_MECHANISM_INVALID share the same message text, so only the code itself tells
	 * them apart.
	 */
	private static final String[][] ERROR_TABLE = {
			{ CODE_SUCCESS, "successful" },
			{ CODE_MEMORY_ERROR, "memory error" },
			{ CODE_SLOT_ID_INVALID, "SLOT_ID_INVALID" },
			{ CODE_GENERAL_ERROR, "GENERAL_ERROR" },
			{ CODE_FUNCTION_FAILED, "FUNCTION_FAILED" },
			{ CODE_ARGUMENTS_BAD, "ARGUMENTS_BAD" },
			{ CODE_NO_EVENT, "NO_EVENT" },
			{ CODE_NEED_TO_CREATE_THREADS, "NEED_TO_CREATE_THREADS" },
			{ CODE_CANT_LOCK, "CANT_LOCK" },
			{ CODE_ATTRIBUTE_READ_ONLY, "ATTRIBUTE_READ_ONLY" },
			{ CODE_ATTRIBUTE_SENSITIVE, "ATTRIBUTE_SENSITIVE" },
			{ CODE_ATTRIBUTE_TYPE_INVALID, "ATTRIBUTE_TYPE_INVALID" },
			{ CODE_ATTRIBUTE_VALUE_INVALID, "ATTRIBUTE_VALUE_INVALID" },
			{ CODE_DATA_INVALID, "DATA_INVALID" },
			{ CODE_DATA_LEN_RANGE, "DATA_LEN_RANGE" },
			{ CODE_DEVICE_ERROR, "DEVICE_ERROR" },
			{ CODE_DEVICE_MEMORY_ERROR, "DEVICE_MEMORY_ERROR" },
			{ CODE_DEVICE_REMOVED, "DEVICE_REMOVED" },
			{ CODE_ENCRYPTED_DATA_INVALID, "ENCRYPTED_DATA_INVALID" },
			{ CODE_ENCRYPTED_DATA_LEN_RANGE, "ENCRYPTED_DATA_LEN_RANGE" },
			{ CODE_FUNCTION_CANCELED, "FUNCTION_CANCELED" },
			{ CODE_FUNCTION_NOT_PARALLEL, "FUNCTION_NOT_PARALLEL" },
			{ CODE_FUNCTION_NOT_SUPPORTED, "FUNCTION_NOT_SUPPORTED" },
			{ CODE_KEY_HANDLE_INVALID, "KEY_HANDLE_INVALID" },
			{ CODE_KEY_SIZE_RANGE, "KEY_SIZE_RANGE" },
			{ CODE_KEY_TYPE_INCONSISTENT, "KEY_TYPE_INCONSISTENT" },
			{ CODE_KEY_NOT_NEEDED, "KEY_NOT_NEEDED" },
			{ CODE_KEY_CHANGED, "KEY_CHANGED" },
			{ CODE_KEY_NEEDED, "KEY_NEEDED" },
			{ CODE_KEY_INDIGESTIBLE, "KEY_INDIGESTIBLE" },
			{ CODE_FUNCTION_NOT_PERMITTED, "FUNCTION_NOT_PERMITTED" },
			{ CODE_KEY_NOT_WRAPPABLE, "KEY_NOT_WRAPPABLE" },
			{ CODE_KEY_UNEXTRACTABLE, "KEY_UNEXTRACTABLE" },
			{ CODE_MECHANISM_INVALID, "MECHANISM_INVALID" },
			{ CODE_MECHANISM_PARAM_INVALID, "MECHANISM_PARAM_INVALID" },
			{ CODE_OBJECT_HANDLE_INVALID, "OBJECT_HANDLE_INVALID" },
			{ CODE_OPERATION_ACTIVE, "OPERATION_ACTIVE" },
			{ CODE_OPERATION_NOT_INITIALIZED, "OPERATION_NOT_INITIALIZED" },
			{ CODE_PIN_INCORRECT, "PIN_INCORRECT" },
			{ CODE_PIN_INVALID, "PIN_INVALID" },
			{ CODE_PIN_LEN_RANGE, "PIN_LEN_RANGE" },
			{ CODE_PIN_EXPIRED, "PIN_EXPIRED" },
			{ CODE_PIN_LOCKED, "PIN_LOCKED" },
			{ CODE_SESSION_CLOSED, "SESSION_CLOSED" },
			{ CODE_SESSION_COUNT, "SESSION_COUNT" },
			{ CODE_SESSION_HANDLE_INVALID, "SESSION_HANDLE_INVALID" },
			{ CODE_SESSION_PARALLEL_NOT_SUPPORTED,
					"SESSION_PARALLEL_NOT_SUPPORTED" },
			{ CODE_SESSION_READ_ONLY, "SESSION_READ_ONLY" },
			{ CODE_SESSION_EXISTS, "SESSION_EXISTS" },
			{ CODE_SESSION_READ_ONLY_EXISTS, "SESSION_READ_ONLY_EXISTS" },
			{ CODE_SESSION_READ_WRITE_SO_EXISTS,
					"SESSION_READ_WRITE_SO_EXISTS" },
			{ CODE_SIGNATURE_INVALID, "SIGNATURE_INVALID" },
			{ CODE_SIGNATURE_LEN_RANGE, "SIGNATURE_LEN_RANGE" },
			{ CODE_TEMPLATE_INCOMPLETE, "TEMPLATE_INCOMPLETE" },
			{ CODE_TEMPLATE_INCONSISTENT, "TEMPLATE_INCONSISTENT" },
			{ CODE_TOKEN_NOT_PRESENT, "TOKEN_NOT_PRESENT" },
			{ CODE_TOKEN_NOT_RECOGNIZED, "TOKEN_NOT_RECOGNIZED" },
			{ CODE_TOKEN_WRITE_PROTECTED, "TOKEN_WRITE_PROTECTED" },
			{ CODE_UNWRAPPING_KEY_HANDLE_INVALID,
					"UNWRAPPING_KEY_HANDLE_INVALID" },
			{ CODE_UNWRAPPING_KEY_SIZE_RANGE, "UNWRAPPING_KEY_SIZE_RANGE" },
			{ CODE_UNWRAPPING_KEY_TYPE_INCONSISTENT,
					"UNWRAPPING_KEY_TYPE_INCONSISTENT" },
			{ CODE_USER_ALREADY_LOGGED_IN, "USER_ALREADY_LOGGED_IN" },
			{ CODE_USER_NOT_LOGGED_IN, "USER_NOT_LOGGED_IN" },
			{ CODE_USER_PIN_NOT_INITIALIZED, "USER_PIN_NOT_INITIALIZED" },
			{ CODE_USER_TYPE_INVALID, "USER_TYPE_INVALID" },
			{ CODE_USER_ANOTHER_ALREADY_LOGGED_IN,
					"USER_ANOTHER_ALREADY_LOGGED_IN" },
			{ CODE_USER_TOO_MANY_TYPES, "USER_TOO_MANY_TYPES" },
			{ CODE_WRAPPED_KEY_INVALID, "WRAPPED_KEY_INVALID" },
			{ CODE_WRAPPED_KEY_LEN_RANGE, "WRAPPED_KEY_LEN_RANGE" },
			{ CODE_WRAPPING_KEY_HANDLE_INVALID,
					"WRAPPING_KEY_HANDLE_INVALID" },
			{ CODE_WRAPPING_KEY_SIZE_RANGE, "WRAPPING_KEY_SIZE_RANGE" },
			{ CODE_WRAPPING_KEY_TYPE_INCONSISTENT,
					"WRAPPING_KEY_TYPE_INCONSISTENT" },
			{ CODE_RANDOM_SEED_NOT_SUPPORTED, "RANDOM_SEED_NOT_SUPPORTED" },
			{ CODE_RANDOM_NO_RNG, "RANDOM_NO_RNG" },
			{ CODE_DOMAIN_PARAMS_INVALID, "DOMAIN_PARAMS_INVALID" },
			{ CODE_BUFFER_TOO_SMALL, "BUFFER_TOO_SMALL" },
			{ CODE_SAVED_STATE_INVALID, "SAVED_STATE_INVALID" },
			{ CODE_INFORMATION_SENSITIVE, "INFORMATION_SENSITIVE" },
			{ CODE_STATE_UNSAVEABLE, "STATE_UNSAVEABLE" },
			{ CODE_CRYPTOKI_NOT_INITIALIZED, "CRYPTOKI_NOT_INITIALIZED" },
			{ CODE_CRYPTOKI_ALREADY_INITIALIZED,
					"CRYPTOKI_ALREADY_INITIALIZED" },
			{ CODE_MUTEX_BAD, "MUTEX_BAD" },
			{ CODE_MUTEX_NOT_LOCKED, "MUTEX_NOT_LOCKED" },
			{ CODE_PARSE_FAIL, "PARSE_FAIL" },
			{ CODE_OUT_OF_MEMORY, "OUTOFMEMORY" },
			{ CODE_MEMORY_NOT_NULL, "MEMORYNOTNULL" },
			{ CODE_NOT_SUPPORT, "NOTSUPPORT" },
			{ CODE_LOADLIBRARY_FAIL, "LOADLIBRARY_FAIL" },
			{ CODE_GETFUNCTIONLIST_FAIL, "GEFUNCTIONLIST_FAIL" },
			{ CODE_HANDLE_NULL, "HANDLE_NULL" },
			{ CODE_FUNCTIONLISTPTR_NULL, "FUNCTIONLISTPTR_NULL" },
			{ CODE_ENCRYPTLENGTH_NULL, "ENCRYPTLENGTH_NULL" },
			{ CODE_DECRYPTLENGTH_NULL, "DECRYPTLENGTH_NULL" },
			{ CODE_CUSTOM_PRIVATEKEY_ERR, "CUSTOM_PRIVATEKEY_ERR" },
			{ CODE_CUSTOM_PUBLICKEY_ERR, "CUSTOM_PUBLICKEY_ERR" },
			{ CODE_CUSTOM_LENGTH_INVALID, "CUSTOM_LENGTH_INVALID" },
			{ CODE_KEYTYPE_INVALID, "KEYTYPE_INVALID" },
			{ CODE_KEYLENGTHE_INVALID, "KEYLENGTHE_INVALID" },
			{ CODE_CUSTOM_MECHANISM_INVALID, "MECHANISM_INVALID" },
			{ CODE_GETUNEXPORTPUBLICKEY_FAIL, "GETUNEXPORTPUBLICKEY_FAIL" },
			{ CODE_GETUNEXPORTPRIVATEKEY_FAIL, "GETUNEXPORTPRIVATEKEY_FAIL" },
			{ CODE_GETMASTERKEY_FAIL, "GETMASTERKEY_FAIL" },
			{ CODE_GETKEYLENGTH_FAIL, "GETKEYLENGTH_FAIL" },
			{ CODE_GETKEY_FAIL, "GETKEY_FAIL" },
			{ CODE_GETPUBLICKEY_FAIL, "GETPUBLICKEY_FAIL" },
			{ CODE_GETPRIVATEKEY_FAIL, "GETPRIVATEKEY_FAIL" },
			{ CODE_GETCERT_FAIL, "GETCERT_FAIL" },
			{ CODE_CREATEPRIVATEKEY_FAIL, "CREATEPRIVATEKEY_FAIL" },
			{ CODE_ENCRYPTINIT_FAIL, "ENCRYPTINIT_FAIL" },
			{ CODE_ENCRYPTUPDATE_FAIL, "ENCRYPTUPDATE_FAIL" },
			{ CODE_ENCRYPTFINAL_FAIL, "ENCRYPTFINAL_FAIL" },
			{ CODE_DECRYPTINIT_FAIL, "DECRYPTINIT_FAIL" },
			{ CODE_DECRYPTUPDATE_FAIL, "DECRYPTUPDATE_FAIL" },
			{ CODE_DECRYPTFINAL_FAIL, "DECRYPTFINAL_FAIL" } };

	/**
	 * Key-type codes held as decimal strings. keyTypeFromCode compares the lType, pubType or
	 * priType text of a reply with them, and keyTypeToCode parses the matched one with
	 * Integer.parseInt for the native keyType argument.
	 */
	private static final String SYMMETRY_KEY_CODE = "145";
	private static final String RSA_PUBLIC_KEY_CODE = "1";
	private static final String RSA_PRIVATE_KEY_CODE = "2";
	private static final String RSA_PUBLIC_ID_CODE = "16";
	private static final String RSA_PRIVATE_ID_CODE = "32";
	private static final String DSA_PUBLIC_CODE = "4";
	private static final String DSA_PUBLIC_ID_CODE = "64";
	private static final String DSA_PRIVATE_CODE = "8";
	private static final String DSA_PRIVATE_ID_CODE = "128";

	private static final String ECDSA_PUBLIC_CODE = "256";
	private static final String ECDSA_PUBLIC_ID_CODE = "258";
	private static final String ECDSA_PRIVATE_CODE = "257";
	private static final String ECDSA_PRIVATE_ID_CODE = "259";
	/**
	 * Numeric mechanism codes for the native functions. mechanismCode is the only place that maps
	 * mechanism names to them, and it maps some different names to the same code.
	 */
	private static final long RSA_MECHANISM = 0L;
	private static final long RSA_PKCS1_MECHANISM = 1L;
	private static final long DSA_MECHANISM = 16L;
	private static final long ECDSA_MECHANISM = 4160L;
	private static final long SHA1_ECDSA_MECHANISM = 4162L;
	private static final long SM3_MECHANISM = -2147483643L;
	private static final long DES_MECHANISM = 288L;
	private static final long DES_ECB_MECHANISM = 289L;
	private static final long DES_CBC_MECHANISM = 290L;
	private static final long DESEDE_MECHANISM = 305L;
	private static final long DESEDE_ECB_MECHANISM = 306L;
	private static final long DESEDE_CBC_MECHANISM = 307L;
	private static final long MD2_MECHANISM = 512L;
	private static final long MD5_MECHANISM = 528L;
	private static final long SHA1_MECHANISM = 544L;
	private static final long SHA256_MECHANISM = 592L;
	private static final long SHA384_MECHANISM = 608L;
	private static final long SHA512_MECHANISM = 624L;
	private static final long SHA224_MECHANISM = 597L;
	private static final long SHA1_RSA_MECHANISM = 6L;
	private static final long SHA224_RSA_MECHANISM = 70L;
	private static final long SHA256_RSA_MECHANISM = 64L;
	private static final long SHA384_RSA_MECHANISM = 65L;
	private static final long MD5_RSA_MECHANISM = 5L;
	private static final long SHA1_DSA_MECHANISM = 18L;
	private static final long SHA224_DSA_MECHANISM = 19L;
	private static final long SHA256_DSA_MECHANISM = 20L;
	private static final long SHA224_ECDSA_MECHANISM = 4163L;
	private static final long SHA256_ECDSA_MECHANISM = 4164L;
	private static final long SM2_PARAM_MECHANISM = -2147450879L;
	private static final long SM2_CURVE_MECHANISM = -2147450624L;
	private static final long SM2_RAW_MECHANISM = -2147450368L;
	private static final long SF33_MECHANISM = -2147483600L;
	private static final long SF33_ECB_MECHANISM = -2147483599L;
	private static final long SF33_CBC_MECHANISM = -2147483598L;
	private static final long SCB2_CBC_MECHANISM_ALT = -2147483633L;
	private static final long SCB2_ECB_MECHANISM_ALT = -2147483632L;
	private static final long SCB2_CBC_MECHANISM_ALT_2 = -2147483631L;
	private static final long RC2_MECHANISM = 256L;
	private static final long RC2_ECB_MECHANISM = 257L;
	private static final long RC2_CBC_MECHANISM = 258L;
	private static final long RC4_MECHANISM = 272L;
	private static final long RC4_SECOND_MECHANISM = 273L;
	private static final long CKM_RSA_RAW_MECHANISM = -2130706431L;
	/**
	 * The SM2 key-type codes are negative decimal strings that still fit an int, so the
	 * Integer.parseInt in keyTypeToCode accepts them.
	 */
	private static final String CODE_SM2_PUBLIC_KEY_TYPE = "-2147483392";
	private static final String CODE_SM2_PUBLIC_ID_TYPE = "-2147483390";
	private static final String CODE_SM2_PRIVATE_KEY_TYPE = "-2147483391";
	private static final String CODE_SM2_PRIVATE_ID_TYPE = "-2147483389";
	private static final long AES_MECHANISM = 4224L;
	private static final long AES_ECB_MECHANISM_ALT = 4225L;
	private static final long AES_CBC_MECHANISM = 4226L;

	// SM4
	private static final long SM4_MECHANISM = -2147483385L;
	private static final long SM4_ECB_MECHANISM = -2147483384L;
	private static final long SM4_CBC_MECHANISM = -2147483383L;
	private static final long SM4_CTR_MECHANISM = -2147483382L;
	private static final long SM4_XTS_MECHANISM = -2147483381L;
	private static final long AES_CTR_MECHANISM = 4230L;
	private static final long AES_XTS_MECHANISM = -2147483380L;
	// SECP256K1
	private static final long SECP256K1_CURVE = -2147483135L;
	/**
	 * Each curve has one code for key generation and one for raw signing. mechanismCode maps both
	 * the _raw and the _der signature name to the raw code, and the DER conversion is done in Java
	 * around the native call.
	 */
	private static final long ECDSA_SECP256K1_RAW_MECHANISM=-2147483133L;
	// SECP256R1
	private static final long SECP256R1_CURVE = -2147483134L;
	private static final long ECDSA_SECP256R1_RAW_MECHANISM=-2147483132L;
	// SECP384R1
	private static final long SECP384R1_CURVE = -2147482878L;
	private static final long ECDSA_SECP384R1_RAW_MECHANISM=-2147482876L;

	/**
	 * 加载SessionDll本地库, 加载失败时只打印异常.
	 */
	public JHARDLib() {
		// Any failure to load, UnsatisfiedLinkError included, is caught and only printed, so
		// construction always succeeds. If the library did not load, the first native method call
		// throws UnsatisfiedLinkError instead.
		try {
			System.loadLibrary("SessionDll");
		} catch (Throwable e) {
			e.printStackTrace();

		}
	}

	/**
	 * 将密钥代码转化为密钥类型
	 * 
	 * @param keyCode
	 *            密钥代码
	 * 
	 * @return 密钥类型
	 * 
	 * @throws PKIException
	 *             如果密钥代码为非法值
	 */
	private String keyTypeFromCode(String keyCode) throws PKIException {
		// Turns the key-type code in a native reply into the type name stored on a KeyObject. The
		// comparison is on text, so the reply must carry the exact decimal form. An unknown code
		// throws 8190. The literal "153" is the master-key code, the same literal keyTypeToCode
		// returns for "MASTERKEY".
		String keyType;

		/*
		 * Convert the Key Type code into String value
		 */
		if (keyCode.equalsIgnoreCase(SYMMETRY_KEY_CODE)) {
			keyType = new String("SYMMETRY");
		} else if (keyCode.equalsIgnoreCase(RSA_PUBLIC_KEY_CODE)) {
			keyType = new String("RSA_Public");
		} else if (keyCode.equalsIgnoreCase(RSA_PRIVATE_KEY_CODE)) {
			keyType = new String("RSA_Private");
		} else if (keyCode.equalsIgnoreCase(RSA_PUBLIC_ID_CODE)) {
			keyType = new String("RSA_PublicID");
		} else if (keyCode.equalsIgnoreCase(RSA_PRIVATE_ID_CODE)) {
			keyType = new String("RSA_PrivateID");
		} else if (keyCode.equalsIgnoreCase("153")) {
			keyType = new String("MASTERKEY");
		} else if (keyCode.equalsIgnoreCase(ECDSA_PUBLIC_CODE)) {
			keyType = new String("ECDSA_Public");
		} else if (keyCode.equalsIgnoreCase(ECDSA_PUBLIC_ID_CODE)) {
			keyType = new String("ECDSA_PublicID");
		} else if (keyCode.equalsIgnoreCase(ECDSA_PRIVATE_CODE)) {
			keyType = new String("ECDSA_Private");
		} else if (keyCode.equalsIgnoreCase(ECDSA_PRIVATE_ID_CODE)) {
			keyType = new String("ECDSA_PrivateID");
		} else if (keyCode.equalsIgnoreCase(DSA_PUBLIC_CODE)) {
			keyType = new String("DSA_Public");
		} else if (keyCode.equalsIgnoreCase(DSA_PUBLIC_ID_CODE)) {
			keyType = new String("DSA_PublicID");
		} else if (keyCode.equalsIgnoreCase(DSA_PRIVATE_CODE)) {
			keyType = new String("DSA_Private");
		} else if (keyCode.equalsIgnoreCase(DSA_PRIVATE_ID_CODE)) {
			keyType = new String("DSA_PrivateID");
		} else if (keyCode.equalsIgnoreCase(CODE_SM2_PUBLIC_KEY_TYPE)) {
			keyType = new String("SM2_Public");
		} else if (keyCode.equalsIgnoreCase(CODE_SM2_PUBLIC_ID_TYPE)) {
			keyType = new String("SM2_PublicID");
		} else if (keyCode.equalsIgnoreCase(CODE_SM2_PRIVATE_KEY_TYPE)) {
			keyType = new String("SM2_Private");
		} else if (keyCode.equalsIgnoreCase(CODE_SM2_PRIVATE_ID_TYPE)) {
			keyType = new String("SM2_PrivateID");
		} else {
			throw new PKIException("8190",
					"This operation does not support this type of mechanism");
		}

		return keyType;
	}

	/**
	 * 将密钥类型转化为密钥代码
	 */
	private int keyTypeToCode(String keyType) throws PKIException {
		// Inverse of keyTypeFromCode for outgoing calls, matched case-insensitively. DES, DESede,
		// AES, SCB2, SF33, SM4 and SYMMETRY all collapse to SYMMETRY_KEY_CODE, so a round trip
		// through keyTypeFromCode gives "SYMMETRY" and not the original algorithm. ECIES_Public
		// and EC_PublicID are aliases of the ECDSA public codes. Example: "SM2_Private" selects
		// "-2147483391", which is parsed to the int -2147483391.
		String keyCode;

		/*
		 * Convert the key type into its code value
		 */
		if (keyType.equalsIgnoreCase("SYMMETRY")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("DES")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("DESede")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("AES")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("SCB2")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("SF33")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("SM4")) {
			keyCode = SYMMETRY_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("RSA_Public")) {
			keyCode = RSA_PUBLIC_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("RSA_Private")) {
			keyCode = RSA_PRIVATE_KEY_CODE;
		} else if (keyType.equalsIgnoreCase("RSA_PublicID")) {
			keyCode = RSA_PUBLIC_ID_CODE;
		} else if (keyType.equalsIgnoreCase("RSA_PrivateID")) {
			keyCode = RSA_PRIVATE_ID_CODE;
		} else if (keyType.equalsIgnoreCase("MASTERKEY")) {
			keyCode = "153";
		} else if (keyType.equalsIgnoreCase("ECDSA_Private")) {
			keyCode = ECDSA_PRIVATE_CODE;
		} else if (keyType.equalsIgnoreCase("ECDSA_PrivateID")) {
			keyCode = ECDSA_PRIVATE_ID_CODE;
		} else if ((keyType.equalsIgnoreCase("ECDSA_Public"))
				|| (keyType.equalsIgnoreCase("ECIES_Public"))) {
			keyCode = ECDSA_PUBLIC_CODE;
		} else if ((keyType.equalsIgnoreCase("ECDSA_PublicID"))
				|| (keyType.equalsIgnoreCase("EC_PublicID"))) {
			keyCode = ECDSA_PUBLIC_ID_CODE;
		} else if (keyType.equalsIgnoreCase("DSA_Private")) {
			keyCode = DSA_PRIVATE_CODE;
		} else if (keyType.equalsIgnoreCase("DSA_PrivateID")) {
			keyCode = DSA_PRIVATE_ID_CODE;
		} else if (keyType.equalsIgnoreCase("DSA_Public")) {
			keyCode = DSA_PUBLIC_CODE;
		} else if (keyType.equalsIgnoreCase("DSA_PublicID")) {
			keyCode = DSA_PUBLIC_ID_CODE;
		} else if (keyType.equalsIgnoreCase("SM2_Private")) {
			keyCode = CODE_SM2_PRIVATE_KEY_TYPE;
		} else if (keyType.equalsIgnoreCase("SM2_PrivateID")) {
			keyCode = CODE_SM2_PRIVATE_ID_TYPE;
		} else if (keyType.equalsIgnoreCase("SM2_Public")) {
			keyCode = CODE_SM2_PUBLIC_KEY_TYPE;
		} else if (keyType.equalsIgnoreCase("SM2_PublicID")) {
			keyCode = CODE_SM2_PUBLIC_ID_TYPE;
		} else {
			throw new PKIException("8190",
					"This operation does not support this type of mechanism");
		}

		return Integer.parseInt(keyCode);
	}

	/**
	 * 将密码运算机制转化为机制代码
	 * 
	 * @param mechanism
	 *            密码运算机制
	 * @exception PKIException
	 *                如果不支持这种类型的机制
	 * @return 机制代码
	 */
	private long mechanismCode(String mechanism) throws PKIException {
		// Matching is exact and case-sensitive except for DSA, which uses equalsIgnoreCase; any
		// name without a branch throws 8190. Curve names give key-generation codes, while each
		// ECDSA_<curve>_raw and _der pair shares one signing code. Example: both
		// "ECDSA_secp256r1_raw" and "ECDSA_secp256r1_der" give ECDSA_SECP256R1_RAW_MECHANISM.
		long mechanismCode;

		/*
		 * Convert the mechanism String into code value
		 */
		if (mechanism.equals("RSA")) {
			mechanismCode = RSA_MECHANISM;
		} else if (mechanism.equals("RSA/ECB/PKCS1PADDING")) {
			mechanismCode = RSA_PKCS1_MECHANISM;
		} else if (mechanism.equals("ECDSA")) {
			mechanismCode = ECDSA_MECHANISM;
		} else if (mechanism.equals("SHA1withECDSA")) {
			mechanismCode = SHA1_ECDSA_MECHANISM;
		} else if (mechanism.equalsIgnoreCase("DSA")) {
			mechanismCode = DSA_MECHANISM;
		} else if (mechanism.equals("MD2")) {
			mechanismCode = MD2_MECHANISM;
		} else if (mechanism.equals("MD5")) {
			mechanismCode = MD5_MECHANISM;
		} else if (mechanism.equals("MD5withRSAEncryption")) {
			mechanismCode = MD5_RSA_MECHANISM;
		} else if (mechanism.equals("SHA1")) {
			mechanismCode = SHA1_MECHANISM;
		} else if (mechanism.equals("SHA1withRSAEncryption")) {
			mechanismCode = SHA1_RSA_MECHANISM;
		} else if (mechanism.equals("DES")) {
			mechanismCode = DES_MECHANISM;
		} else if (mechanism.equals("DES/ECB/PKCS7Padding")) {
			mechanismCode = DES_ECB_MECHANISM;
		} else if (mechanism.equals("DES/CBC/PKCS7Padding")) {
			mechanismCode = DES_CBC_MECHANISM;
		} else if (mechanism.equals("DESede")) {
			mechanismCode = DESEDE_MECHANISM;
		} else if (mechanism.equals("DESede/ECB/PKCS7Padding")) {
			mechanismCode = DESEDE_ECB_MECHANISM;
		} else if (mechanism.equals("DESede/CBC/PKCS7Padding")) {
			mechanismCode = DESEDE_CBC_MECHANISM;
		} else if (mechanism.equals("RC2")) {
			mechanismCode = RC2_MECHANISM;
		} else if (mechanism.equals("RC2/ECB/PKCS7Padding")) {
			mechanismCode = RC2_ECB_MECHANISM;
		} else if (mechanism.equals("RC2/CBC/PKCS7Padding")) {
			mechanismCode = RC2_CBC_MECHANISM;
		} else if (mechanism.equals("RC4")) {
			mechanismCode = RC4_MECHANISM;
		} else if (mechanism.equals("RC4")) {
			mechanismCode = RC4_SECOND_MECHANISM;
		} else if (mechanism.equals("SF33")) {
			mechanismCode = SF33_MECHANISM;
		} else if (mechanism.equals("SF33_ECB")) {
			mechanismCode = SF33_ECB_MECHANISM;
		} else if (mechanism.equals("SCB2")) {
			mechanismCode = SCB2_CBC_MECHANISM_ALT;
		} else if (mechanism.equals("SCB2_CBC")) {
			mechanismCode = SCB2_CBC_MECHANISM_ALT_2;
		} else if (mechanism.equals("SCB2_ECB")) {
			mechanismCode = SCB2_ECB_MECHANISM_ALT;
		} else if (mechanism.equals("CKM_RSA_RAW")) {
			mechanismCode = CKM_RSA_RAW_MECHANISM;
		} else if (mechanism.equals("SHA224")) {
			mechanismCode = SHA224_MECHANISM;
		} else if (mechanism.equals("SHA256")) {
			mechanismCode = SHA256_MECHANISM;
		} else if (mechanism.equals("SHA384")) {
			mechanismCode = SHA384_MECHANISM;
		} else if (mechanism.equals("SHA512")) {
			mechanismCode = SHA512_MECHANISM;
		} else if (mechanism.equals("SHA224withRSAEncryption")) {
			mechanismCode = SHA224_RSA_MECHANISM;
		} else if (mechanism.equals("SHA256withRSAEncryption")) {
			mechanismCode = SHA256_RSA_MECHANISM;
		} else if (mechanism.equals("SHA384withRSAEncryption")) {
			mechanismCode = SHA384_RSA_MECHANISM;
		} else if (mechanism.equals("SHA512withRSAEncryption")) {
			mechanismCode = 66;
		} else if (mechanism.equals("SHA1withDSA")) {
			mechanismCode = SHA1_DSA_MECHANISM;
		} else if (mechanism.equals("SHA224withDSA")) {
			mechanismCode = SHA224_DSA_MECHANISM;
		} else if (mechanism.equals("SHA256withDSA")) {
			mechanismCode = SHA256_DSA_MECHANISM;
		} else if (mechanism.equals("SHA224withECDSA")) {
			mechanismCode = SHA224_ECDSA_MECHANISM;
		} else if (mechanism.equals("SHA256withECDSA")) {
			mechanismCode = SHA256_ECDSA_MECHANISM;
		} else if (mechanism.equals("SM2")) {
			mechanismCode = SM2_PARAM_MECHANISM;
		} else if (mechanism.equals("SM2_RAW")) {
			mechanismCode = SM2_RAW_MECHANISM;
		} else if (mechanism.equals("SM3withSM2Encryption")) {
			mechanismCode = SM2_CURVE_MECHANISM;
		} else if (mechanism.equals("SM3")) {
			mechanismCode = SM3_MECHANISM;
		} else if (mechanism.equals("AES")) {
			mechanismCode = AES_MECHANISM;
		} else if (mechanism.equals("SF33_CBC")) {
			mechanismCode = SF33_CBC_MECHANISM;
		} else if (mechanism.equals("AES/ECB/PKCS7Padding")) {
			mechanismCode = AES_ECB_MECHANISM_ALT;
		} else if (mechanism.equals("AES/CBC/PKCS7Padding")) {
			mechanismCode = AES_CBC_MECHANISM;
		} else if (mechanism.equals("SM4")) {
			mechanismCode = SM4_MECHANISM;
		} else if (mechanism.equals("SM4_ECB")) {
			mechanismCode = SM4_ECB_MECHANISM;
		} else if (mechanism.equals("SM4_CBC")) {
			mechanismCode = SM4_CBC_MECHANISM;
		} else if (mechanism.equals("SM4_CTR")) {
			mechanismCode = SM4_CTR_MECHANISM;
		} else if (mechanism.equals("SM4_XTS")) {
			mechanismCode = SM4_XTS_MECHANISM;
		} else if (mechanism.equals("AES/CTR/PKCS7Padding")) {
			mechanismCode = AES_CTR_MECHANISM;
		} else if (mechanism.equals("AES/XTS/PKCS7Padding")) {
			mechanismCode = AES_XTS_MECHANISM;
		}else if (mechanism.equals("ECDSA_secp256k1_raw")||
				  mechanism.equals("ECDSA_secp256k1_der")) {
			mechanismCode = ECDSA_SECP256K1_RAW_MECHANISM;
		}else if (mechanism.equals("ECDSA_secp256r1_raw")||
				mechanism.equals("ECDSA_secp256r1_der")) {
			mechanismCode = ECDSA_SECP256R1_RAW_MECHANISM;
		}else if (mechanism.equals("ECDSA_secp384r1_raw")||
				mechanism.equals("ECDSA_secp384r1_der")) {
			mechanismCode = ECDSA_SECP384R1_RAW_MECHANISM;
		}else if (mechanism.equals("secp256k1")) {
			mechanismCode = SECP256K1_CURVE;
		} else if (mechanism.equals("secp256r1")) {
			mechanismCode = SECP256R1_CURVE;
		} else if (mechanism.equals("secp384r1")) {
			mechanismCode = SECP384R1_CURVE;
		} else {
			throw new PKIException("8190",
					"This operation does not support this type of mechanism");
		}

		return mechanismCode;
	}

	/**
	 * 取得对称分组机制对应的对称算法名称, 不是对称分组机制时返回null
	 */
	private String symmetricAlgorithmName(Mechanism mechanism)
			throws PKIException {
		// Gives the bare algorithm name of a block mechanism, so that replaceKeyPair can build a
		// KeyObject whose type keyTypeToCode accepts. Example: "SM4_CBC" gives "SM4" and
		// "AES/ECB/PKCS7Padding" gives "AES". Only the ECB and CBC forms are recognised. CTR, XTS,
		// RSA, SM2 names and a null mechanism all give null, which replaceKeyPair reports as an
		// unknown system key type.
		if (mechanism == null)
			return null;

		String mechanismCode = mechanism.getMechanismType();

		if (mechanismCode.equals("SF33_ECB")
				|| mechanismCode.equals("SF33_CBC")) {
			return "SF33";
		} else if (mechanismCode.equals("DES/ECB/PKCS7Padding")
				|| mechanismCode.equals("DES/CBC/PKCS7Padding")) {
			return "DES";
		} else if (mechanismCode.equals("DESede/ECB/PKCS7Padding")
				|| mechanismCode.equals("DESede/CBC/PKCS7Padding")) {
			return "DESede";
		} else if (mechanismCode.equals("AES/ECB/PKCS7Padding")
				|| mechanismCode.equals("AES/CBC/PKCS7Padding")) {
			return "AES";
		} else if (mechanismCode.equals("SCB2_ECB")
				|| mechanismCode.equals("SCB2_CBC")) {
			return "SCB2";
		} else if (mechanismCode.equals("SM4_ECB")
				|| mechanismCode.equals("SM4_CBC")) {
			return "SM4";
		} else {
			return null;
		}
	}

	/**
	 * 取得机制对应的密钥生成机制, 不支持时返回null
	 */
	private Mechanism symmetricMechanism(Mechanism mechanism)
			throws PKIException {
		// Maps a mode name to a new Mechanism that names its bare algorithm. Example:
		// "DESede/CBC/PKCS7Padding" gives "DESede", "RSA/ECB/PKCS1PADDING" gives "RSA" and
		// "SM2_RAW" gives "SM2". Unrecognised names and null give null. A fresh Mechanism is built
		// on each call.
		if (mechanism == null)
			return null;

		String mechanismCode = mechanism.getMechanismType();

		if (mechanismCode.equals("SF33_ECB")
				|| mechanismCode.equals("SF33_CBC")) {
			return new Mechanism("SF33");
		} else if (mechanismCode.equals("DES/ECB/PKCS7Padding")
				|| mechanismCode.equals("DES/CBC/PKCS7Padding")) {
			return new Mechanism("DES");
		} else if (mechanismCode.equals("DESede/ECB/PKCS7Padding")
				|| mechanismCode.equals("DESede/CBC/PKCS7Padding")) {
			return new Mechanism("DESede");
		} else if (mechanismCode.equals("AES/ECB/PKCS7Padding")
				|| mechanismCode.equals("AES/CBC/PKCS7Padding")) {
			return new Mechanism("AES");
		} else if (mechanismCode.equals("SCB2_ECB")
				|| mechanismCode.equals("SCB2_CBC")) {
			return new Mechanism("SCB2");
		} else if (mechanismCode.equals("RSA/ECB/PKCS1PADDING")) {
			return new Mechanism("RSA");
		} else if (mechanismCode.equals("SM2_RAW")) {
			return new Mechanism("SM2");
		} else if (mechanismCode.equals("SM4_ECB")
				|| mechanismCode.equals("SM4_CBC")) {
			return new Mechanism("SM4");
		} else {
			return null;
		}
	}

	private static String errorMessage(String code) {
		// equals is called on the table entry, so a null code matches nothing and gets the generic
		// fallback text, just like an unknown code.
		String error_msg = null;
		for (int i = 0; i < ERROR_TABLE.length; i++) {
			if (ERROR_TABLE[i][0].equals(code)) {
				error_msg = ERROR_TABLE[i][1];
				break;
			}
		}
		if (error_msg == null) {
			error_msg = "System internal error!!!";
		}
		return error_msg;
	}

	/**
	 * PKCS7填充, 16字节分组的机制按16字节填充, 其余按8字节填充
	 */
	private byte[] addPadding(Mechanism m, byte[] s) throws PKIException {
		// Adds PKCS7-style padding in Java. Every pad byte holds the pad length, and a whole block
		// is added when the input is already aligned, so the output is always longer than the
		// input. RSA PKCS1, SM2_RAW and RC4 data are returned unchanged, and null input returns
		// null.
		if (s == null)
			return null;
		String mCode = m.getMechanismType();
		if (mCode.equals("RSA/ECB/PKCS1PADDING") || mCode.equals("SM2_RAW")
				|| mCode.equals("RC4")) {
			return s;
		}
		int padding_len;
		// The 16-byte group is SF33, SCB2, AES and SM4 in every mode listed here. Any other name,
		// including DES, DESede and RC2, uses 8-byte blocks.
		if (mCode.equals("SF33_ECB") || mCode.equals("SF33_CBC")
				|| mCode.equals("SCB2_ECB") || mCode.equals("SCB2_CBC")
				|| mCode.equals("AES/ECB/PKCS7Padding")
				|| mCode.equals("AES/CBC/PKCS7Padding")
				|| mCode.equals("SM4_ECB") || mCode.equals("SM4_CBC")
				|| mCode.equals("AES/CTR/PKCS7Padding") || mCode.equals("AES/XTS/PKCS7Padding") || mCode.equals("SM4_CTR") || mCode.equals("SM4_XTS")) {
			// Example: 20 bytes under SM4_ECB gives 20 % 16 = 4 and a pad of 12, so the result is
			// 32 bytes ending in twelve 0x0C bytes. 16 bytes gives 32 bytes ending in sixteen 0x10
			// bytes. Under DES, 13 bytes gives a pad of 3, so the result is 16 bytes.
			if (s.length % 16 == 0) {
				padding_len = 16;

			} else {
				padding_len = 16 - s.length % 16;
			}
		} else {
			if (s.length % 8 == 0) {
				padding_len = 8;
			} else {
				padding_len = 8 - s.length % 8;
			}
		}

		byte[] padding_s = new byte[s.length + padding_len];
		System.arraycopy(s, 0, padding_s, 0, s.length);
		for (int i = 0; i < padding_len; i++) {
			padding_s[s.length + i] = (byte) padding_len;
		}
		return padding_s;
	}

	/**
	 * 组装数字信封: 算法标识, 包封的系统密钥, 密钥数据, 加密数据
	 */
	private byte[] buildEnvelope(Mechanism wrapMechanism, byte[] wrapedSys,
			byte[] wrapedKey, byte[] data) throws PKIException {
		// Builds DER SEQUENCE { AlgorithmIdentifier(OID of the wrap mode, NULL), wrapped system
		// key as a parsed SEQUENCE, OCTET STRING key field, OCTET STRING encrypted data }.
		// replaceKeyPairFromWrapped reads this layout back by position. Only the ECB forms of SM4,
		// SCB2 and SF33 have an OID here, so any other wrap mechanism throws 8190 at this point.
		ASN1ObjectIdentifier oi;
		if (wrapMechanism.getMechanismType().equals("SM4_ECB")) {
			oi = GMObjectIdentifiers.sms4_ecb;
		} else if (wrapMechanism.getMechanismType().equals("SCB2_ECB")) {
			oi = GMObjectIdentifiers.sm1_ecb;
		} else if (wrapMechanism.getMechanismType().equals("SF33_ECB")) {
			oi = GMObjectIdentifiers.ssf33_ecb;
		} else if (wrapMechanism.getMechanismType().equals("SM4_ECB")) {
			oi = GMObjectIdentifiers.sms4_ecb;
		} else {
			throw new PKIException("8190",
					"encryption failed "
							+ "This operation does not support this type of mechanism "
							+ wrapMechanism.getMechanismType());
		}
		AlgorithmIdentifier tmpAI = new AlgorithmIdentifier(oi, DERNull.INSTANCE);
		// wrapedSys must hold a DER-encoded SEQUENCE, and only its first object is read. An
		// IOException while reading becomes 8190.
		ByteArrayInputStream bais = new ByteArrayInputStream(wrapedSys);
		ASN1InputStream inputStream = new ASN1InputStream(bais);
		ASN1EncodableVector v;
		try {
			ASN1Sequence parser = (ASN1Sequence) inputStream.readObject();
			ASN1OctetString octetString = new DEROctetString(data);
			ASN1OctetString key = new DEROctetString(wrapedKey);
			v = new ASN1EncodableVector();
			v.add(tmpAI);
			v.add(parser);
			v.add(key);
			v.add(octetString);
		} catch (IOException e) {

			throw new PKIException("8190", "encryption failed");
		}
		return PkiUtil.encodeDerObject(new DERSequence(v));
	}

	private boolean isBlockAligned(Mechanism m, byte[] s) throws PKIException {
		// Guards wrapSessionKey, which hands its data straight to the native update. RSA PKCS1,
		// SM2_RAW and RC4 always pass. The ECB and CBC forms of SF33, SCB2, AES and SM4 need a
		// multiple of 16 bytes, and every other name needs a multiple of 8. Null counts as not
		// aligned. Example: 1024 bytes passes both tests; 1030 bytes fails both.
		if (s == null)
			return false;
		String mCode = m.getMechanismType();
		if (mCode.equals("RSA/ECB/PKCS1PADDING") || mCode.equals("SM2_RAW")
				|| mCode.equals("RC4")) {
			return true;
		}
		if (mCode.equals("SF33_ECB") || mCode.equals("SF33_CBC")
				|| mCode.equals("SCB2_ECB") || mCode.equals("SCB2_CBC")
				|| mCode.equals("AES/ECB/PKCS7Padding")
				|| mCode.equals("AES/CBC/PKCS7Padding")
				|| mCode.equals("SM4_ECB") || mCode.equals("SM4_CBC")) {
			if (s.length % 16 == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			if (s.length % 8 == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	private boolean bytesEqual(byte[] ba, byte[] bb) {
		// Returns true only when the lengths match and every byte is equal, stopping at the first
		// difference. Both arguments must be non-null.
		boolean flag = true;
		if (ba.length != bb.length) {
			flag = false;
			return flag;
		}
		for (int i = 0; i < ba.length; i++) {
			if (ba[i] != bb[i]) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	private byte[] removePadding(Mechanism m, byte[] s) throws PKIException {
		// Reverses addPadding by reading only the last byte as the pad length and cutting that
		// many bytes from the end. The byte is signed, so values from 0x80 up read as negative
		// and, like 0 or a length beyond the array, raise PKIException. Example: 32 bytes ending
		// in 0x0C give their first 20 bytes. RSA PKCS1, SM2_RAW and RC4 output is returned
		// untouched.
		String mCode = m.getMechanismType();
		if (mCode.equals("RSA/ECB/PKCS1PADDING") || mCode.equals("SM2_RAW")
				|| mCode.equals("RC4")) {
			return s;
		}
		byte padding_len = s[s.length - 1];
		if ((padding_len < 1) || (padding_len > s.length)) {
			throw new PKIException("drop padding error...");
		}
		byte[] ds = new byte[s.length - padding_len];
		System.arraycopy(s, 0, ds, 0, s.length - padding_len);
		return ds;
	}

	private static byte[] readAll(InputStream is) throws IOException {
		// Drains the stream to its end in 1024-byte reads, so the whole input is held in memory at
		// once. The stream is not closed here.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = is.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	private void writeFile(byte[] data, String path) throws Exception {
		// FileOutputStream truncates an existing file, so any previous content at the path is
		// replaced.
		FileOutputStream fos = new FileOutputStream(path);
		fos.write(data);
		fos.flush();
		fos.close();
		return;
	}

	/**
	 * <code>HardLib</code>库不支持流式MAC操作
	 * 
	 * @throws PKIException
	 *             本方法不支持流式操作
	 */
	@Override
	public byte[] encryptStream(Mechanism mechanism, KeyObject key,
			InputStream is) throws PKIException {
		// Always throws 8193; one-shot methods such as digestStream read the stream into memory
		// instead.
		throw new PKIException("8193",
				"MAC operation failed mac() JHardLib didn't support Stream-Operation yet. ");
	}

	/**
	 * 生成对称密钥
	 * 
	 * @param mechanism
	 *            对称算法
	 * @param iterations
	 *            密钥长度参数
	 * @exception PKIException
	 *                如果不支持该机制或本地库返回错误
	 * @return 对称密钥
	 */
	@Override
	public KeyObject findCertificate(Mechanism mechanism, int iterations)
			throws PKIException {
		// Generates a symmetric key on the device. The mechanism must be one of eight bare
		// algorithm names, iterations is passed unchanged as the native key-length argument, and
		// the reply's lType and hex pKey become the returned KeyObject. Mode names such as SM4_ECB
		// are rejected here with 8110.
		String code = null;
		String lType = null;// key type

		String pKey = null;// key data
		String mechanismStr = mechanism.getMechanismType();
		if (mechanismStr.equals("DES") || mechanismStr.equals("SF33")
				|| mechanismStr.equals("DESede") || mechanismStr.equals("RC2")
				|| mechanismStr.equals("RC4") || mechanismStr.equals("AES")
				|| mechanismStr.equals("SM4") || mechanismStr.equals("SCB2")) {
			long nMechanism = mechanismCode(mechanismStr);
			byte[] keyData = generateKey(nMechanism, iterations,
					providerName.getBytes());
			ByteArrayInputStream bais = new ByteArrayInputStream(keyData);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e) {
				PKIException e1 = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8110",
						"A symmetric key operation failed", e1);
			}
			code = pProperties.getProperty("Error");
			lType = pProperties.getProperty("lType");
			pKey = pProperties.getProperty("pKey");
			// A missing pKey or a non-zero Error fails, and the native code travels as the cause
			// of the outer 8110.
			if ((pKey == null) || (!code.equals("0"))) {
				PKIException e1 = new PKIException(code, errorMessage(code));
				throw new PKIException("8110",
						"A symmetric key operation failed", e1);
			}
			KeyObject keyObject = new KeyObject(keyTypeFromCode(lType),
					Hex2.fromHexString(pKey));
			return keyObject;
		} else {
			throw new PKIException("8110",
					"A symmetric key operation failed "
							+ "This operation does not support this type of mechanism "
							+ mechanismStr);
		}
	}

	/**
	 * 创建一个用于解密的会话
	 * 
	 * @param mechanism
	 *            加密机制名称，
	 * @param key
	 *            用于解密的密钥
	 * @exception PKIException
	 *                异常
	 * @return 解密会话
	 */
	@Override
	public CryptoContext getKeyPair(Mechanism mechanism, KeyObject key)
			throws PKIException {
		// Opens a native decryption session and returns its handle in a new CryptoContext. The
		// accepted names match those of unwrapKey and decryptWithKey, which drive and end this
		// session.
		long sessionInfo = 0L;
		String code = null;
		String sessAddr = null;
		String algorithm = mechanism.getMechanismType();

		if (algorithm.equals("SF33_ECB") || algorithm.equals("RSA/ECB/PKCS1PADDING")
				|| algorithm.equals("DES/ECB/PKCS7Padding")
				|| algorithm.equals("DES/CBC/PKCS7Padding")
				|| algorithm.equals("DESede/ECB/PKCS7Padding")
				|| algorithm.equals("DESede/CBC/PKCS7Padding")
				|| algorithm.equals("SM2_RAW") || algorithm.equals("SF33_CBC")
				|| algorithm.equals("AES/CBC/PKCS7Padding")
				|| algorithm.equals("AES/ECB/PKCS7Padding")
				|| algorithm.equals("SM4_ECB") || algorithm.equals("SM4_CBC")
				|| algorithm.equals("SCB2_CBC") || algorithm.equals("SCB2_ECB")
				|| (algorithm.equals("CKM_RSA_RAW"))) {

			long decryptMechanism = mechanismCode(algorithm);

			// getParam() is cast to Nonce without a check, so a non-null parameter of another type
			// throws ClassCastException. Without a Nonce, the IV sent is null.
			Nonce nonce = (Nonce) mechanism.getParam();
			byte[] iv = null;
			byte[] decryptInfo;
			if (nonce != null) {
				iv = nonce.getNonce();
			}

			// RSA/SM2 keys are passed as a handle or as encoded key data
			if ((decryptMechanism == RSA_PKCS1_MECHANISM)
					&& (key.getKeyData() == null)) {
				decryptInfo = decryptInit(decryptMechanism,
						keyTypeToCode(key.getKeyType()),
						Long.toString(key.getKeyId()).getBytes(), iv,
						providerName.getBytes());
			} else if ((decryptMechanism == RSA_PKCS1_MECHANISM)
					&& (key.getKeyData() != null)) {
				decryptInfo = decryptInit(decryptMechanism,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), iv,
						providerName.getBytes());
			} else if ((decryptMechanism == CKM_RSA_RAW_MECHANISM)
					&& (key.getKeyData() != null)) {
				decryptInfo = decryptInit(decryptMechanism,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), iv,
						providerName.getBytes());
			} else if ((decryptMechanism == SM2_RAW_MECHANISM)
					&& (key.getKeyData() != null)) {
				decryptInfo = decryptInit(decryptMechanism,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), iv,
						providerName.getBytes());
			} else {
				decryptInfo = decryptInit(decryptMechanism,
						keyTypeToCode(key.getKeyType()), key.getKeyData(), iv,
						providerName.getBytes());
			}

			ByteArrayInputStream bais = new ByteArrayInputStream(decryptInfo);
			Properties pProperties = new Properties();

			try {
				pProperties.load(bais);
			} catch (Exception e1) {

				PKIException e2 = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8191",
						"decryption operation failed", e2);
			}
			// SessInfo is the decimal text of the native handle. Long.parseLong throws an
			// unchecked NumberFormatException if it is not numeric.
			sessAddr = pProperties.getProperty("SessInfo");
			code = pProperties.getProperty("Error");
			if ((!code.equals("0")) || (sessAddr == null)) {

				PKIException e1 = new PKIException(code, errorMessage(code));
				throw new PKIException("8191",
						"decryption operation failed", e1);
			}
			sessionInfo = Long.parseLong(sessAddr);
		} else {

			throw new PKIException("8191",
					"decryption operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}

		return new CryptoContext(sessionInfo, null);
	}

	/**
	 * 读取整个输入流并解密
	 * 
	 * @param mechanism
	 *            机制
	 * @param key
	 *            解密密钥
	 * @param is
	 *            输入流
	 * @return 解密后的结果
	 * @throws PKIException
	 *             如果解密失败
	 */
	@Override
	public byte[] decryptStream(Mechanism mechanism, KeyObject key,
			InputStream is) throws PKIException {
		// Reads the whole stream into memory and decrypts it in one call to signHash. Any failure,
		// a PKIException from signHash included, is wrapped again as 8191.
		try {
			byte[] buffer = readAll(is);
			return signHash(mechanism, key, buffer);
		} catch (Exception e) {
			throw new PKIException("8191",
					"decryption operation failed", e);
		}
	}

	/**
	 * 向摘要会话输入数据
	 * 
	 * @param sess
	 *            摘要会话
	 * @param data
	 *            摘要数据
	 * @exception PKIException
	 *                异常
	 */
	@Override
	public void setKeyData(CryptoContext sess, byte[] data) throws PKIException {
		// Feeds data into a digest session opened by generateKeyPair2; a handle below 1 is
		// rejected before any native call. The native update returns an int code, not property
		// text.
		int errorID;
		long sessHandle = sess.getHandle();
		if (sessHandle < 1) {
			throw new PKIException("8192", "invalid handle");
		}
		try {
			errorID = DigestUpdate(sessHandle, data, providerName.getBytes());
			// A non-zero code is thrown inside the try and caught by its own catch, so callers get
			// 8192 wrapping 8192 wrapping the native code.
			if (errorID != 0) {
				String errString = String.valueOf(errorID);
				PKIException e2 = new PKIException(errString,
						errorMessage(errString));
				throw new PKIException("8192",
						"Digest operation failed", e2);
			}
		} catch (Exception e) {
			throw new PKIException("8192",
					"Digest operation failed", e);
		}
	}

	/**
	 * 读取整个输入流并加密
	 * 
	 * @param mechanism
	 *            加密机制
	 * @param key
	 *            加密密钥
	 * @param is
	 *            输入流
	 * @exception PKIException
	 *                异常
	 * @return 密文
	 */
	@Override
	public byte[] digestStream(Mechanism mechanism, KeyObject key,
			InputStream is) throws PKIException {
		// Reads the whole stream into memory and encrypts it in one call to signData, so
		// signData's mechanism and padding rules apply. Failures surface as 8190 with the original
		// cause.
		try {
			byte[] buffer = readAll(is);
			return signData(mechanism, key, buffer);
		} catch (Exception e) {
			throw new PKIException("8190",
					"encryption failed", e);
		}
	}

	/**
	 * 生成密码短语密钥, 本库未实现
	 */
	@Override
	public KeyObject loadCertificate(Mechanism mechanism, char[] passPhrase)
			throws PKIException {
		// Always throws UnsupportedOperationException, an unchecked exception outside the
		// PKIException contract of the other methods.
		throw new UnsupportedOperationException(
				"Method generatePBEKey() not yet implemented.");
	}

	/**
	 * 用接收方主公钥包封CUK私钥并组装数字信封
	 */
	@Override
	public byte[] sealEnvelope(KeyObject senderKey, KeyObject recipientKey,
			Mechanism symmetricMechanism, Mechanism wrapMechanism,
			KeyObject CUK, KeyObject recipientMasterPublic) throws PKIException {
		// Wraps an SM2 private scalar for transport. The scalar of CUK is placed in a 64-byte
		// block and encrypted by parseEnvelope under a system key, which is wrapped for the
		// sender's key. buildEnvelope then packs both with data extracted from
		// recipientMasterPublic. wrapKey does the same but puts the scalar's public point in the
		// envelope.
		BigInteger k = null;
		try {
			k = EcCodec.extractPrivateScalar(CUK);
		} catch (Exception e) {
			throw new PKIException("8190", e.getMessage());
		}
		if (k == null) {
			throw new PKIException("8190hardKey2SoftPrivKey error");
		}
		byte[] temp = EcCodec.toBytes32(k);
		if (temp == null) {
			throw new PKIException("8190data convert error");
		}
		// The block is 32 zero bytes followed by 32 bytes of the scalar encoding. With a 32-byte
		// encoding this gives 64 bytes, a multiple of both 8 and 16, so no padding is needed.
		// replaceKeyPair later skips the first 32 decrypted bytes to get the scalar back.
		byte[] c = new byte[32 + temp.length];
		// the first 32 bytes stay zero
		for (int i = 0; i < 32; i++) {
			c[i] = 0;
		}
		System.arraycopy(temp, 0, c, 32, 32);
		// setPadding(false) changes the caller's wrapMechanism object, which stays unpadded after
		// this method returns.
		wrapMechanism.setPadding(false);
		List<byte[]> dd = parseEnvelope(senderKey, recipientKey,
				symmetricMechanism, wrapMechanism, c);
		// parseEnvelope returns the encrypted block first and the wrapped system key second.
		// buildEnvelope needs that wrapped key to parse as a DER SEQUENCE.
		byte[] encData = dd.get(0);
		return buildEnvelope(wrapMechanism, dd.get(1),
				EcCodec.extractTbsCertificate(recipientMasterPublic), encData);
	}

	/**
	 * 通过本地库包封密钥数据
	 * 
	 * @return 加密数据与包封的系统密钥
	 */
	@Override
	public List<byte[]> parseEnvelope(KeyObject senderKey,
			KeyObject recipientKey, Mechanism symmetricMechanism,
			Mechanism wrapMechanism, byte[] envelope) throws PKIException {
		// Encrypts the envelope bytes in one native wrapKeyEnc call. The bytes are padded first if
		// wrapMechanism asks for it. The call encrypts them under a system key and wraps that key
		// with the sender's converted key, using the code of symmetricMechanism. It returns the
		// encrypted data and the wrapped system key, in that order.
		String code = null;
		String encData = null;
		String wrapedSysKey = null;
		// 1.check algorithm support
		{
			String mechanismCodeEnc = symmetricMechanism.getMechanismType();
			String mechanismCodeWrap = wrapMechanism.getMechanismType();
			if ((!mechanismCodeWrap.equals("SF33_ECB"))
					&& (!mechanismCodeWrap.equals("DES/CBC/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("DES/ECB/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("DESede/ECB/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("AES/ECB/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("AES/CBC/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("DESede/CBC/PKCS7Padding"))
					&& (!mechanismCodeWrap.equals("SCB2_CBC"))
					&& (!mechanismCodeWrap.equals("SCB2_ECB"))
					&& (!mechanismCodeWrap.equals("SM4_CBC"))
					&& (!mechanismCodeWrap.equals("SM4_ECB"))) {
				throw new PKIException("8190",
						"encryption failed "
								+ "This operation does not support this type of mechanism "
								+ mechanismCodeWrap);
			}
			// symmetricMechanism must name an asymmetric scheme, RSA/ECB/PKCS1PADDING or SM2_RAW.
			// wrapMechanism must be one of the block modes checked above. Both checks run before
			// any native call.
			if ((!mechanismCodeEnc.equals("RSA/ECB/PKCS1PADDING"))
					&& (!mechanismCodeEnc.equals("SM2_RAW"))) {
				throw new PKIException("8190",
						"encryption failed "
								+ "This operation does not support this type of mechanism "
								+ mechanismCodeEnc);
			}
		}
		// 2.get iv
		byte[] iv = null;
		{
			// The wrap mechanism's parameter is cast to Nonce without a check; with no parameter,
			// the IV is null.
			Nonce nonce = (Nonce) wrapMechanism.getParam();
			if (nonce != null) {
				iv = nonce.getNonce();
			}
		}
		// 3.padding
		byte[] pad = null;
		{
			if (wrapMechanism.isPadding()) {
				pad = addPadding(wrapMechanism, envelope);
			} else {
				pad = envelope;
			}
		}
		// 4.wrap key
		{
			long wrapedMechanism = mechanismCode(symmetricMechanism
					.getMechanismType());
			long cipherMechanism = mechanismCode(wrapMechanism
					.getMechanismType());
			byte[] senderMasterPublic = PkiUtil.convertKeyBytes(senderKey.getKeyType(),
					senderKey.getKeyData());
			// recipientKey is optional: its raw key data, not converted, is sent when present, and
			// null otherwise. senderKey is always converted, so it must be non-null.
			byte[] receiverMasterPrivate = null;
			if (recipientKey == null) {
				receiverMasterPrivate = null;
			} else {
				receiverMasterPrivate = recipientKey.getKeyData();
			}
			byte[] wrapInfo = wrapKeyEnc(senderMasterPublic,
					receiverMasterPrivate, wrapedMechanism, cipherMechanism,
					pad, iv, providerName.getBytes());
			ByteArrayInputStream bais = new ByteArrayInputStream(wrapInfo);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e1) {
				PKIException e2 = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8190",
						"encryption failed", e2);
			}
			encData = pProperties.getProperty("EncData");
			code = pProperties.getProperty("Error");
			wrapedSysKey = pProperties.getProperty("WrapedSysKey");

			List<byte[]> packageResult = new ArrayList<byte[]>();

			if ((!code.equals("0")) || (encData == null)) {
				PKIException e = new PKIException(code, errorMessage(code));
				throw new PKIException("8190",
						"encryption failed", e);
			}

			// Both values are hex-decoded; sealEnvelope and wrapKey read them with get(0) and
			// get(1) in this order.
			packageResult.add(Hex2.fromHexString(encData));
			packageResult.add(Hex2.fromHexString(wrapedSysKey));
			return packageResult;
		}
	}

	/**
	 * 解开包封的密钥数据, 先用SM2解密系统密钥, 再用SM4解密私钥
	 * 
	 * @param scpkData
	 *            用于解密系统密钥的私钥
	 * @param envelopedKey
	 *            包封的密钥数据
	 * @exception PKIException
	 *                异常
	 * @return 解出的私钥
	 */
	@Override
	public KeyObject parseCertificate(KeyObject scpkData, byte[] envelopedKey)
			throws PKIException {
		// Recovers an SM2 key pair from a two-element DER SEQUENCE. Element 0 is an OCTET STRING
		// of SM4-encrypted private key data, and element 1 is the SM2 ciphertext SEQUENCE of the
		// system key. That SEQUENCE is re-encoded and decrypted with scpkData through signHash
		// under SM2_RAW, and the result becomes the SM4 key for the second step.
		if ((scpkData == null) || (envelopedKey == null)) {
			throw new PKIException("8191",
					"decryption operation failedinvalid param");
		}
		ASN1Sequence asn1Parser = ASN1Sequence.getInstance(PkiUtil
				.parseDerObject(envelopedKey));
		if (2 != asn1Parser.size()) {
			throw new PKIException("8191",
					"decryption operation failedinvalid param");
		}
		ASN1OctetString encSysOctet = ASN1OctetString
				.getInstance(asn1Parser.getObjectAt(0));
		// The getInstance call here only checks the type: it throws if element 1 is not a
		// SEQUENCE, and its result is discarded.
		ASN1Sequence.getInstance(asn1Parser.getObjectAt(1));
		if (encSysOctet == null) {
			throw new PKIException("8191",
					"decryption operation failedinvalid param");
		}
		byte[] encSys = PkiUtil
				.encodeDerObject(asn1Parser.getObjectAt(1));

		byte[] encData = encSysOctet.getOctets();

		// step 1 sm2 decrypt syskey
		byte[] sysKey = signHash(new Mechanism("SM2_RAW"),
				scpkData, encSys);

		if (sysKey == null) {
			throw new PKIException("8191",
					"decryption operation faileddecrypt syskey error.");
		}

		// step 2 sm4 decrypt data
		Mechanism mechanism = new Mechanism("SM4_ECB");
		KeyObject keyObj = new KeyObject("SM4", sysKey);
		// The SM4_ECB input is normalised to 48 bytes. Exactly 48 bytes are used as they are;
		// otherwise the first 3 bytes are dropped and the rest copied into a zero-filled 48-byte
		// buffer. Example: 51 bytes give bytes 3 to 50. 40 bytes give 37 data bytes and 11
		// trailing zeros. Fewer than 3 or more than 51 bytes are rejected.
		byte[] nEncData = new byte[48];
		if (48 != encData.length) {
			if ((encData.length < 3) || (encData.length - 3 > nEncData.length)) {
				throw new PKIException("8191",
						"decryption operation failedinvalid param");
			}
			System.arraycopy(encData, 3, nEncData, 0, encData.length - 3);
			encData = nEncData;
		}
		byte[] sm2RawData = signHash(mechanism, keyObj, encData);

		// The first 4 decrypted bytes are skipped and the rest copied into a 32-byte array, so
		// results of 4 to 36 bytes are accepted. Example: 36 bytes give a full 32-byte scalar. A
		// shorter result leaves trailing zeros.
		byte[] pri = new byte[32];
		if ((sm2RawData.length < 4) || (sm2RawData.length - 4 > pri.length)) {
			throw new PKIException("8191",
					"decryption operation failedinvalid param");
		}
		System.arraycopy(sm2RawData, 4, pri, 0, sm2RawData.length - 4);
		try {
			KeyObject cuk = EcCodec.deriveSm2KeyPair(pri);

			return cuk;
		} catch (Exception e) {
			throw new PKIException("8191",
					"decryption operation failedconvert key data to JKey error", e);
		}
	}

	/**
	 * 创建一个用于摘要的会话
	 * 
	 * @param mechanism
	 *            摘要机制
	 * @exception PKIException
	 *                异常
	 * @return 摘要会话
	 */
	@Override
	public CryptoContext generateKeyPair2(Mechanism mechanism) throws PKIException {

		// Opens a native digest session for one of eight digest names and returns a CryptoContext
		// holding its handle. Data is fed with setKeyData, and exportPublicKey ends the session.
		// DigestInit gets null as its data argument.
		long sessHandleLong = 0L;
		String sessHandle = null;
		String code = null;
		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD2")) && (!(algorithm.equals("MD5")))
				&& (!algorithm.equals("SM3"))
				&& (!algorithm.equals("SHA1"))
				&& (!algorithm.equals("SHA224"))
				&& (!algorithm.equals("SHA256"))
				&& (!algorithm.equals("SHA384"))
				&& (!algorithm.equals("SHA512"))) {
			throw new PKIException("8192",
					"Digest operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long digestMechanism = mechanismCode(algorithm);
		byte[] digestInfo = DigestInit(digestMechanism, null,
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(digestInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			// Unlike most methods, a parse failure here wraps the raw exception and not a
			// CODE_PARSE_FAIL inner exception.
			throw new PKIException("8192",
					"Digest operation failed", e1);
		}
		sessHandle = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessHandle == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8192",
					"Digest operation failed", e);
		}
		sessHandleLong = Long.parseLong(sessHandle);
		CryptoContext sess = new CryptoContext();
		sess.setHandle(sessHandleLong);
		return sess;
	}

	/**
	 * 结束摘要会话并返回摘要值
	 * 
	 * @param sess
	 *            摘要会话
	 * @exception PKIException
	 *                异常
	 * @return 摘要值
	 */
	@Override
	public byte[] exportPublicKey(CryptoContext sess) throws PKIException {
		// Ends the digest session with DigestFinal and returns the hex-decoded DigestData. A
		// handle below 1 is rejected first. Call it once per session, after all setKeyData calls.
		long sessHandle = sess.getHandle();
		String code = null;
		String digestData = null;
		if (sessHandle < 1) {
			throw new PKIException("8192", "invalid handle");
		}
		byte[] info = DigestFinal(sessHandle, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8192",
					"Digest operation failed", e2);
		}
		digestData = pProperties.getProperty("DigestData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (digestData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8192",
					"Digest operation failed", e);
		}
		return Hex2.fromHexString(digestData);
	}

	/**
	 * 生成密钥对, 或按配置取出设备中已有的密钥对
	 * 
	 * @param mechanism
	 *            密钥对算法, 参数为<code>ProcessOptions</code>时可指定使用设备中的密钥
	 * @param bits
	 *            密钥强度
	 * @exception PKIException
	 *                异常
	 * @return 密钥对
	 */
	@Override
	public CipherPair getContainer(Mechanism mechanism, int bits)
			throws PKIException {

		// Either generates a key pair or loads the device's stored pair, then builds the public
		// and private KeyObjects from the reply. Each holds encoded key data when the reply
		// carries key values, or a device ID when it carries an ID. Without a ProcessOptions
		// parameter a new pair is generated. With one, isEnabled() chooses generation and
		// getLevel() becomes the keyID appended to stored-key labels.
		String code = null;
		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("RSA")) && (!algorithm.equals("ECDSA"))
				&&  (!algorithm.equals("SM2"))
				&& (!algorithm.equals("DSA"))&&(!algorithm.equals("secp256k1"))
				&&(!algorithm.equals("secp256r1"))&&(!algorithm.equals("secp384r1"))) {
			throw new PKIException("8111",
					"An asymmetric key pair failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		// In curve mode a plain ECDSA request is redirected to a named curve by size: 256 bits
		// gives secp256r1, 384 gives secp384r1, and any other value, 0 included, gives secp256k1.
		// The mechanism code and every later branch use the redirected name.
		if ((settings.isCurveMode()) && (algorithm.equals("ECDSA"))) {
			if (bits == 256) {
				algorithm = "secp256r1";
			} else if (bits == 384) {
				algorithm = "secp384r1";
			} else {
				algorithm = "secp256k1";
			}
		}

		long longMechanism = mechanismCode(algorithm);

		boolean TempkeyPaire;
		int keyID = 0;
		if (null != mechanism.getParam()) {
			ProcessOptions options = (ProcessOptions) mechanism.getParam();
			TempkeyPaire = options.isEnabled();
			keyID = options.getLevel();
		} else {
			// without options a new key pair is generated
			TempkeyPaire = true;
		}
		byte[] info;
		if (TempkeyPaire) {
			// || generate a new key pair
			int keysize = bits;
			// A bits value of 0 becomes 1024 before generation; any other value is passed
			// unchanged as the native key length.
			if (keysize == 0) {
				keysize = 1024;
			}
			info = generateKeyPair(longMechanism, keysize,
					providerName.getBytes());
		} else if (algorithm.equals("RSA")) {
			// || use default RSA encrypt and decrypt key
			String RSA_INDEX = settings.getRsaIndex();
			// Each stored-key label is the configured prefix with keyID appended as decimal text;
			// for example, keyID 2 appends "2". The index from settings is parsed as an int, so a
			// non-numeric index throws NumberFormatException.
			String RSA_MK_ENCRYPT = settings.getRsaMkEncrypt() + keyID;
			String RSA_MKF_ENCRYPT = settings.getRsaMkfEncrypt() + keyID;
			info = findKeyPair(longMechanism,
					Integer.parseInt(RSA_INDEX), RSA_MK_ENCRYPT.getBytes(),
					RSA_MKF_ENCRYPT.getBytes(), providerName.getBytes());
		} else if ((algorithm.equals("ECDSA")) || (algorithm.equals("secp256k1"))
				|| (algorithm.equals("secp256r1")) || (algorithm.equals("secp384r1"))) {
			// || use default ECDSA encrypt and decrypt key
			String ECDSA_INDEX = settings.getEcdsaIndex();

			String ECDSA_MK_ENCRYPT = settings.getEcdsaMkEncrypt() + keyID;
			String ECDSA_MKF_ENCRYPT = settings.getEcdsaMkfEncrypt() + keyID;
			info = findKeyPair(longMechanism,
					Integer.parseInt(ECDSA_INDEX), ECDSA_MK_ENCRYPT.getBytes(),
					ECDSA_MKF_ENCRYPT.getBytes(), providerName.getBytes());
		} else if (algorithm.equals("SM2")) {
			// || use default SM2 key, multiplier 1 selects the sign key
			int multiplier = ((ProcessOptions) mechanism
					.getParam()).getMultiplier();
			String SM2_INDEX = settings.getSm2Index();
			int indexSM2_INDEX = Integer.parseInt(SM2_INDEX);
			String SM2_MK;
			String SM2_MKF;
			if (multiplier == 1) {
				SM2_MK = settings.getSm2MkSign() + keyID;
				SM2_MKF = settings.getSm2MkfSign() + keyID;
			} else {
				SM2_MK = settings.getSm2MkEncrypt() + keyID;
				SM2_MKF = settings.getSm2MkfEncrypt() + keyID;
			}
			info = findKeyPair(longMechanism, indexSM2_INDEX,
					SM2_MK.getBytes(), SM2_MKF.getBytes(),
					providerName.getBytes());
		} else if (algorithm.equals("DSA")) {
			// || use default DSA encrypt and decrypt key
			String DSA_INDEX = settings.getDsaIndex();
			String DSA_MK_SEND = settings.getDsaMkEncrypt() + keyID;
			String DSA_MKF_SEND = settings.getDsaMkfEncrypt() + keyID;
			info = findKeyPair(longMechanism,
					Integer.parseInt(DSA_INDEX), DSA_MK_SEND.getBytes(),
					DSA_MKF_SEND.getBytes(), providerName.getBytes());
		} else {
			info = null;
		}
		KeyObject publicKey = null;
		KeyObject privateKey = null;
		if (algorithm.equals("RSA")) {

			ByteArrayInputStream bais = new ByteArrayInputStream(info);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e1) {
				PKIException e2 = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e2);
			}
			code = pProperties.getProperty("Error");
			String pubType = pProperties.getProperty("pubType");
			String pubKeyID = pProperties.getProperty("pubKeyID");
			String Pub_Modulus = pProperties.getProperty("Pub_Modulus");
			String Pub_Exponent = pProperties.getProperty("Pub_Exponent");
			// The public half needs either pubKeyID or a modulus and exponent. A reply with
			// neither, or with a non-zero Error, fails with the native code as cause.
			if ((((pubKeyID == null) && (Pub_Modulus == null) && (Pub_Exponent == null))) || (!code.equals("0"))) {
				PKIException e = new PKIException(code, errorMessage(code));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e);
			}

			String priType = pProperties.getProperty("priType");
			String priKeyID = pProperties.getProperty("priKeyID");
			String Modulus = pProperties.getProperty("Modulus");
			String PrivateExponent = pProperties.getProperty("PrivateExponent");
			String PublicExponent = pProperties.getProperty("PublicExponent");
			String Prime1 = pProperties.getProperty("Prime1");
			String Prime2 = pProperties.getProperty("Prime2");
			String Exponent1 = pProperties.getProperty("Exponent1");
			String Exponent2 = pProperties.getProperty("Exponent2");
			String Coefficient = pProperties.getProperty("Coefficient");
			// The private half needs either priKeyID or at least one CRT component. When all are
			// missing, the exception has no native cause, because Error was already checked as
			// "0".
			if ((priKeyID == null) && (Modulus == null)
					&& (PrivateExponent == null)
					&& (PublicExponent == null) && (Prime1 == null)
					&& (Prime2 == null) && (Exponent1 == null)
					&& (Exponent2 == null) && (Coefficient == null)) {
				throw new PKIException("8111",
						"An asymmetric key pair failed");
			}

			if (algorithm.equals("RSA")) {
				// The device ID wins: a reply carrying both an ID and key values yields a
				// KeyObject that refers to the device ID.
				if (pubKeyID == null) {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							PkiUtil.buildRsaPublicKey(
									keyTypeFromCode(pubType),
									Hex2.fromHexString(Pub_Modulus),
									Hex2.fromHexString(Pub_Exponent)));
				} else {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							Long.parseLong(pubKeyID));
				}
				if (priKeyID == null) {
					privateKey = new KeyObject(
							keyTypeFromCode(priType),
							PkiUtil.buildRsaPrivateKey(
									keyTypeFromCode(priType),
									Hex2.fromHexString(Modulus),
									Hex2.fromHexString(PrivateExponent),
									Hex2.fromHexString(PublicExponent),
									Hex2.fromHexString(Prime1),
									Hex2.fromHexString(Prime2),
									Hex2.fromHexString(Exponent1),
									Hex2.fromHexString(Exponent2),
									Hex2.fromHexString(Coefficient)));
				} else {
					privateKey = new KeyObject(keyTypeFromCode(priType),
							Long.parseLong(priKeyID));
				}
			}
		} else if ((algorithm.equals("ECDSA")) || (algorithm.equals("secp256k1"))
				|| (algorithm.equals("secp256r1")) || (algorithm.equals("secp384r1"))
				|| (algorithm.equals("SM2"))) {
			ByteArrayInputStream bais = new ByteArrayInputStream(info);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e1) {
				PKIException e = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e);
			}
			code = pProperties.getProperty("Error");
			String pubType = pProperties.getProperty("pubType");
			String pubKeyID = pProperties.getProperty("pubKeyID");
			String pub_ecPoint = pProperties.getProperty("Pub_ecPoint");

			if (((pubKeyID == null) && (pub_ecPoint == null))
					|| (!code.equals("0"))) {
				PKIException e = new PKIException(code, errorMessage(code));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e);
			}
			String priType = pProperties.getProperty("priType");
			// The private key ID is read as "PriKeyID", with a capital P, unlike "pubKeyID" and
			// the RSA "priKeyID"; replies must use these exact spellings.
			String priKeyID = pProperties.getProperty("PriKeyID");
			String pri_ecValue = pProperties.getProperty("pri_ecValue");
			if ((priKeyID == null)
					&& (pri_ecValue == null)) {
				throw new PKIException("8111",
						"An asymmetric key pair failed");
			}

			if ((algorithm.equals("ECDSA"))  || (algorithm.equals("secp256k1"))
					|| (algorithm.equals("secp256r1")) || (algorithm.equals("secp384r1"))
					|| (algorithm.equals("SM2"))) {
				if (pubKeyID == null) {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							EcKeyCodec.encodeEcPublicKeyByCurve(
									Hex2.fromHexString(pub_ecPoint), algorithm));
				} else {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							Long.parseLong(pubKeyID));
				}

				if (priKeyID == null) {
					// SM2 private keys are encoded together with their public point. Other curves
					// are encoded by curve name from the scalar, read as an unsigned big-endian
					// number. A device-held private key instead records the curve name through
					// setAlgorithm.
					if (algorithm.equals("SM2")) {
						privateKey = new KeyObject(
								keyTypeFromCode(priType),
								EcKeyCodec.encodeEcPrivateKey(
										Hex2.fromHexString(pub_ecPoint),
										Hex2.fromHexString(pri_ecValue)));
					} else {
						privateKey = new KeyObject(
								keyTypeFromCode(priType),
								EcKeyCodec.encodePkcs8PrivateKeyByCurve(new BigInteger(1, 
												Hex2.fromHexString(pri_ecValue)),algorithm));
					}
				} else {
					privateKey = new KeyObject(keyTypeFromCode(priType),
							Long.parseLong(priKeyID));
					privateKey.setAlgorithm(algorithm);
				}
			}
		} else if (algorithm.equals("DSA")) {
			ByteArrayInputStream bais = new ByteArrayInputStream(info);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e1) {
				PKIException e2 = new PKIException(CODE_PARSE_FAIL,
						errorMessage(CODE_PARSE_FAIL));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e2);
			}
			code = pProperties.getProperty("Error");
			String pubType = pProperties.getProperty("pubType");
			String pubKeyID = pProperties.getProperty("pubKeyID");
			String DSA_P = pProperties.getProperty("DSA_P");
			String DSA_Q = pProperties.getProperty("DSA_Q");
			String DSA_G = pProperties.getProperty("DSA_G");
			String pub_ecPoint = pProperties.getProperty("Pub_ecPoint");

			// For DSA the public value is read from Pub_ecPoint, next to DSA_P, DSA_Q and DSA_G. A
			// private key is returned only as a device ID, so a reply with pri_ecValue but no
			// PriKeyID yields a pair whose private half is null.
			if (((pubKeyID == null) && (pub_ecPoint == null))
					|| (!code.equals("0"))) {
				PKIException e = new PKIException(code, errorMessage(code));
				throw new PKIException("8111",
						"An asymmetric key pair failed", e);
			}
			String priType = pProperties.getProperty("priType");
			String priKeyID = pProperties.getProperty("PriKeyID");
			String pri_ecValue = pProperties.getProperty("pri_ecValue");
			if ((priKeyID == null)
					&& (pri_ecValue == null)) {
				throw new PKIException("8111",
						"An asymmetric key pair failed");
			}

			if (algorithm.equals("DSA")) {
				if (pubKeyID == null) {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							PkiUtil.buildDsaKey(
									keyTypeFromCode(pubType),
									Hex2.fromHexString(DSA_P),
									Hex2.fromHexString(DSA_Q),
									Hex2.fromHexString(DSA_G),
									Hex2.fromHexString(pub_ecPoint)));
				} else {
					publicKey = new KeyObject(keyTypeFromCode(pubType),
							Long.parseLong(pubKeyID));
				}
				if (priKeyID != null) {
					privateKey = new KeyObject(keyTypeFromCode(priType),
							Long.parseLong(priKeyID));
				}
			}
		}
		return new CipherPair(publicKey, privateKey);
	}

	/**
	 * 获取本库的配置信息
	 * 
	 * @return 配置信息
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public PkiContext getLibraryInfo() throws PKIException {
		// Returns the shared settings object itself, not a copy; it is null until initLibrary or
		// destroyCertificate has run.
		return settings;
	}

	/**
	 * 生成MAC, 本库未实现
	 */
	@Override
	public byte[] encryptData(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {
		// Always throws UnsupportedOperationException.
		throw new UnsupportedOperationException(
				"Method mac() not yet implemented.");
	}

	/**
	 * 生成数字签名
	 * 
	 * @param mechanism
	 *            签名机制
	 * @param key
	 *            用于计算数字签名的私钥
	 * @param data
	 *            要签名的数据
	 * @return 如果成功返回签名数据
	 * @throws PKIException
	 *             如果操作失败
	 */
	@Override
	public byte[] decryptData(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {
		// Produces a one-shot signature with the native sign call. The raw and DER curve names are
		// supported by hashing in software first. In curve mode, the SHA*withECDSA names are
		// redirected to a curve signing name derived from the key, again over a software hash.
		byte[] sign;
		String signData = null;
		String code = null;
		String algorithm = mechanism.getMechanismType();

		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA384withECDSA"))
				&& (!algorithm.equals("SHA512withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))
				&& (!algorithm.equals("ECDSA_secp384r1_raw"))
				&& (!algorithm.equals("ECDSA_secp384r1_der"))
				&& (!algorithm.equals("ECDSA_secp256r1_raw"))
				&& (!algorithm.equals("ECDSA_secp256r1_der"))
				&& (!algorithm.equals("ECDSA_secp256k1_raw"))
				&& (!algorithm.equals("ECDSA_secp256k1_der"))) 
		{
			throw new PKIException("8195",
					"signature operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		// hash data in software for the raw curve mechanisms
		{
			Mechanism dm = null;
			// For the _raw and _der curve names, the digest named by
			// mechanism.getDigestAlgorithm() is computed in software when that name is a digest.
			// Otherwise data is passed on unchanged and must already be the value to sign.
			if ((algorithm.equals("ECDSA_secp384r1_raw"))||
					(algorithm.equals("ECDSA_secp384r1_der"))||
					(algorithm.equals("ECDSA_secp256r1_raw"))||
					(algorithm.equals("ECDSA_secp256r1_der"))||
					(algorithm.equals("ECDSA_secp256k1_raw")) ||
				    (algorithm.equals("ECDSA_secp256k1_der"))) 
			 {					
				dm = new Mechanism(mechanism.getDigestAlgorithm());
				if (dm.isDigest()) {
					data = delegateToSoftware(dm, data);
				}
			}
		}
		// in curve mode ECDSA is signed as a raw curve mechanism over a software hash
		if (settings.isCurveMode()) {
			// Each test compares the current algorithm, so after one branch replaces it, the later
			// tests compare the new name. data becomes the digest that matches the original name;
			// for example, SHA256withECDSA signs SHA256(data) under the key's curve mechanism.
			if ("SHA1withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithm(key);
				data = delegateToSoftware(new Mechanism("SHA1"), data);
			}
			if ("SHA224withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithm(key);
				data = delegateToSoftware(new Mechanism("SHA224"), data);
			}
			if ("SHA256withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithm(key);
				data = delegateToSoftware(new Mechanism("SHA256"), data);
			}
			if ("SHA384withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithm(key);
				data = delegateToSoftware(new Mechanism("SHA384"), data);
			}
			if ("SHA512withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithm(key);
				data = delegateToSoftware(new Mechanism("SHA512"), data);
			}
		}
		long byteMechanism = mechanismCode(algorithm);
		byte[] signInfo;
		// A key with data is sent converted by PkiUtil.convertKeyBytes; a key without data is
		// referenced by the decimal text of its device ID.
		if (key.getKeyData() != null) {
			signInfo = sign(byteMechanism, keyTypeToCode(key.getKeyType()),
					PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), data,
					providerName.getBytes());
		} else {
			signInfo = sign(byteMechanism, keyTypeToCode(key.getKeyType()),
					Long.toString(key.getKeyId()).getBytes(), data,
					providerName.getBytes());
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(signInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		signData = pProperties.getProperty("SignData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (signData == null)) {
			
			PKIException e1 = new PKIException(code, errorMessage(code));
			throw new PKIException("8195",
					"signature operation failed", e1);
		}
		sign = Hex2.fromHexString(signData);
		// The check uses the final algorithm name, so a redirection that produced a _der name also
		// gets its raw signature re-encoded as DER.
		if ("ECDSA_secp256r1_der".equals(algorithm)||
			"ECDSA_secp256k1_der".equals(algorithm)||
			"ECDSA_secp384r1_der".equals(algorithm)) {
			return EcCodec.rawToDerSignature(sign);
		}
		return sign;
	}

	/**
	 * 返回当前使用的配置名称
	 * 
	 * @return 配置名称
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public String getVersion2() throws PKIException {
		// Returns the current configuration name held in providerName; the native library version
		// is read by readVersion.
		return providerName;
	}

	/**
	 * 用新的密钥对替换设备中的密钥对
	 * 
	 * @param mechanism
	 *            密钥对算法, 支持RSA与SM2
	 * @param oldKey
	 *            原密钥
	 * @param newKey
	 *            新密钥
	 * @param keyID
	 *            密钥位置索引
	 * @exception PKIException
	 *                替换失败
	 * @return 替换成功，返回true
	 */
	@Override
	public boolean checkCertificate(Mechanism mechanism, KeyObject oldKey,
			KeyObject newKey, int keyID) throws PKIException {
		// Replaces a stored RSA or SM2 pair on the device. Both keys are converted with
		// PkiUtil.convertKeyBytes and sent with keyID and label strings from settings. Unlike in
		// getContainer, keyID is not appended to the labels; it goes to the native call as its own
		// int argument. The sign label is always the RSA one, for SM2 as well.
		String code = null;
		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("RSA")) && !algorithm.equals("SM2")) {
			throw new PKIException("8198195",
					"Replacement key pair failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long longMechanism = mechanismCode(algorithm);
		byte[] oldKeyCipher = PkiUtil.convertKeyBytes(oldKey.getKeyType(),
				oldKey.getKeyData());
		byte[] newKeyCipher = PkiUtil.convertKeyBytes(newKey.getKeyType(),
				newKey.getKeyData());
		String RSA_MK_ENCRYPT = algorithm.equals("SM2") ? settings.getSm2MkEncrypt() : settings.getRsaMkEncrypt();
		String RSA_MKF_ENCRYPT = algorithm.equals("SM2") ? settings.getSm2MkfEncrypt() : settings.getRsaMkfEncrypt();
		String RSA_MKF_SIGN = settings.getRsaMkfSign();

		byte[] result_ = updateKeyPair(longMechanism, oldKeyCipher,
				newKeyCipher, keyID, RSA_MK_ENCRYPT.getBytes(),
				RSA_MKF_ENCRYPT.getBytes(), RSA_MKF_SIGN.getBytes(),
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(result_);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8198195",
					"Replacement key pair failed", e2);
		}
		code = pProperties.getProperty("Error");
		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8198195",
					"Replacement key pair failed", e);
		}
		// Success is reported only by returning true; every failure throws, so false is never
		// returned.
		return true;

	}

	/**
	 * 创建一个用于签名的会话
	 * 
	 * @param mechanism
	 *            签名机制名称，
	 * @param key
	 *            用于签名的密钥
	 * @exception PKIException
	 *                异常
	 * @return 签名会话
	 */
	@Override
	public CryptoContext findKeyPair2(Mechanism mechanism, KeyObject key)
			throws PKIException {
		// Opens a native signing session and returns its handle. Data is added with storeKey, and
		// the signature is taken with getKeyEncoded or getKeyAttribute. A key with data is
		// converted first; a key without data is referenced by its device-ID text. SignInit's
		// fourth argument is always null here.
		byte[] signInfo;

		String code = null;
		String sessAddr = null;

		String algorithm = mechanism.getMechanismType();

		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))) {
			throw new PKIException("8195",
					"signature operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}

		long signMechanism = mechanismCode(algorithm);
		byte[] signKey;
		if (key.getKeyData() != null) {
			signKey = PkiUtil.convertKeyBytes(key.getKeyType(),
					key.getKeyData());
		} else {
			signKey = Long.toString(key.getKeyId()).getBytes();
		}
		signInfo = SignInit(signMechanism, keyTypeToCode(key.getKeyType()),
				signKey, null, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(signInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(
					CODE_PARSE_FAIL, errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		sessAddr = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessAddr == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8195",
					"signature operation failed", e);
		}
		long sessionInfoLong = Long.parseLong(sessAddr);
		CryptoContext sess = new CryptoContext();
		sess.setHandle(sessionInfoLong);
		return sess;
	}

	/**
	 * 加密最后一段数据并结束加密会话
	 * 
	 * @param sess
	 *            加密会话
	 * @param mechanism
	 *            加密机制名称，
	 * @param data
	 *            要加密数据
	 * @exception PKIException
	 *                异常
	 * @return 加密后的密文
	 */
	@Override
	public byte[] encryptWithKey(CryptoContext sess, Mechanism mechanism,
			byte[] data) throws PKIException {
		// Finishes an encryption session opened by createKeyPair. The last plaintext piece is
		// padded if the mechanism says so and sent through wrapSessionKey, then encryptFinal ends
		// the session. The returned ciphertext is the update output only; the final reply is
		// checked just for its Error entry.
		byte[] src = data;
		String code = null;
		byte[] message = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("SF33_ECB"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("DES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("DESede/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DESede/CBC/PKCS7Padding"))
				&& (!algorithm.equals("SM2_RAW"))
				&& (!algorithm.equals("SF33_CBC"))
				&& (!algorithm.equals("AES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("AES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("SM4_ECB"))
				&& (!algorithm.equals("SM4_CBC"))
				&& (!algorithm.equals("SCB2_CBC"))
				&& (!algorithm.equals("SCB2_ECB"))
				&& (!(algorithm.equals("CKM_RSA_RAW")))) {

			throw new PKIException("8190",
					"encryption failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		// Without padding, the piece must already be block-aligned, or wrapSessionKey throws
		// before the session has been ended.
		if (mechanism.isPadding()) {
			src = addPadding(mechanism, data);
		}

		// A null piece skips the update, so the session is still ended and null is returned. With
		// padding on, an empty array becomes one whole padding block of 16 or 8 bytes; this is how
		// encryptStreamTo ends a stream whose length is a multiple of 1024.
		if (src != null) {
			message = wrapSessionKey(sess, mechanism, src);
			if (message == null) {
				throw new PKIException("8190",
						"encryption failed");
			}
		}
		byte[] encFinal_buffer = encryptFinal(sess.getHandle(),
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(encFinal_buffer);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8190",
					"encryption failed", e2);
		}
		code = pProperties.getProperty("Error");
		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8190",
					"encryption failed", e);
		}
		return message;
	}

	/**
	 * 解密最后一段数据并结束解密会话
	 * 
	 * @param sess
	 *            解密会话
	 * @param mechanism
	 *            解密机制名称，
	 * @param data
	 *            要解密数据
	 * @exception PKIException
	 *                异常
	 * @return 解密后的明文
	 */
	@Override
	public byte[] decryptWithKey(CryptoContext sess, Mechanism mechanism,
			byte[] data) throws PKIException {
		// Finishes a decryption session opened by getKeyPair. The last ciphertext piece goes
		// through unwrapKey, decryptFinal ends the session, and padding is stripped from the
		// update output when the mechanism has padding on. Padding removal sees only this piece,
		// so it must contain the final block.
		String code = null;
		byte[] message = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("SF33_ECB"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("DES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("DESede/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DESede/CBC/PKCS7Padding"))
				&& (!algorithm.equals("SM2_RAW"))
				&& (!algorithm.equals("SF33_CBC"))
				&& (!algorithm.equals("AES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("AES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("SM4_ECB"))
				&& (!algorithm.equals("SM4_CBC"))
				&& (!algorithm.equals("SCB2_CBC"))
				&& (!algorithm.equals("SCB2_ECB"))&& (!(algorithm.equals("CKM_RSA_RAW")))) {
			throw new PKIException("8191",
					"decryption operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		// Null data skips the update but still ends the session.
		if (data != null) {
			message = unwrapKey(sess, mechanism, data);
			if (message == null) {
				throw new PKIException("8191",
						"decryption operation failed");
			}
		}
		byte[] encFinal_buffer = decryptFinal(sess.getHandle(),
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(encFinal_buffer);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8191",
					"decryption operation failed", e2);
		}
		code = pProperties.getProperty("Error");
		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8191",
					"decryption operation failed", e);
		}
		if (mechanism.isPadding()) {
			return removePadding(mechanism, message);
		}
		return message;
	}

	/**
	 * 向签名会话输入数据
	 * 
	 * @param sess
	 *            签名会话
	 * @param data
	 *            要签名的数据
	 * @exception PKIException
	 *                异常
	 */
	@Override
	public void storeKey(CryptoContext sess, byte[] data) throws PKIException {
		// Feeds data into a signing session opened by findKeyPair2; the native call returns an int
		// code. A non-zero code is thrown inside the try and caught by its own catch, so callers
		// get 8195 wrapping 8195 wrapping the native code.
		int errorID;
		long sessHandle = sess.getHandle();
		try {
			errorID = SignUpdate(sessHandle, data, providerName.getBytes());
			if (errorID != 0) {
				String errString = String.valueOf(errorID);

				PKIException e2 = new PKIException(errString,
						errorMessage(errString));
				throw new PKIException("8195",
						"signature operation failed", e2);
			}
		} catch (Exception e) {
			throw new PKIException("8195",
					"signature operation failed", e);
		}
	}

	/**
	 * 计算数据流的摘要
	 * 
	 * @param mechanism
	 *            摘要机制
	 * @param is
	 *            数据流
	 * @return 摘要值
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public byte[] hashStream(Mechanism mechanism, InputStream is)
			throws PKIException {
		// Computes a digest over a stream in one native session. DigestInit opens the session,
		// each read of up to 1024 bytes is sent with DigestUpdate, and DigestFinal returns the hex
		// digest. The stream is read to its end but not closed.
		int errorID;
		long sessHandle = 0L;
		String sessHandle_ = null;
		String code = null;
		String digestData = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD2")) && (!(algorithm.equals("MD5")))
				&& (!algorithm.equals("SM3"))
				&& (!algorithm.equals("SHA1"))
				&& (!algorithm.equals("SHA224"))
				&& (!algorithm.equals("SHA256"))
				&& (!algorithm.equals("SHA384"))
				&& (!algorithm.equals("SHA512"))) {
			throw new PKIException("8192",
					"Digest operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long digestMechanism = mechanismCode(algorithm);
		byte[] digestInfo = DigestInit(digestMechanism, null,
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(digestInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			throw new PKIException("8192",
					"Digest operation failed", e1);
		}
		sessHandle_ = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessHandle_ == null)) {

			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8192",
					"Digest operation failed", e);
		}
		sessHandle = Long.parseLong(sessHandle_);
		try {
			int len = 1024;
			byte[] buffer = new byte[len];
			byte[] changedBuffer = null;
			int readLen = is.read(buffer);
			while (readLen > 0) {
				// Copying into an array of exactly readLen bytes keeps leftover bytes from an
				// earlier, longer read out of the update. Example: a final read of 300 bytes sends
				// 300 bytes, not 1024.
				changedBuffer = new byte[readLen];
				System.arraycopy(buffer, 0, changedBuffer, 0, readLen);
				errorID = DigestUpdate(sessHandle, changedBuffer,
						providerName.getBytes());
				if (errorID != 0) {
					String errString = String.valueOf(errorID);

					PKIException e2 = new PKIException(errString,
							errorMessage(errString));
					throw new PKIException("8192",
							"Digest operation failed", e2);
				}
				readLen = is.read(buffer);
			}
		} catch (Exception e) {
			// On any failure while reading or updating, DigestFinal is still called to end the
			// native session. Its reply is ignored and the original error is rethrown as 8192.
			DigestFinal(sessHandle, providerName.getBytes());
			throw new PKIException("8192",
					"Digest operation failed", e);
		}

		byte[] info = DigestFinal(sessHandle, providerName.getBytes());
		bais = new ByteArrayInputStream(info);
		pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8192",
					"Digest operation failed", e2);
		}
		digestData = pProperties.getProperty("DigestData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (digestData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8192",
					"Digest operation failed", e);
		}
		return Hex2.fromHexString(digestData);
	}

	/**
	 * 删除设备中的证书对象
	 * 
	 * @param b1
	 *            证书存储标识, 为<code>null</code>时按证书标识删除
	 * @param b2
	 *            证书标识
	 * @return 删除成功返回<code>true</code>，证书不存在返回 <code>false</code>
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public boolean compareBytes(byte[] b1, byte[] b2) throws PKIException {
		// Deletes certificate objects on the device. When b1 is null, b2 alone goes to
		// destroyCerts; otherwise destroyCert gets the store b1 and the identifier b2. Code "0"
		// returns true, CODE_GETCERT_FAIL returns false, and any other code throws 8198193.
		byte[] cert_info;
		if (b1 == null) {
			cert_info = destroyCerts(b2, providerName.getBytes());
		} else {
			cert_info = destroyCert(b1, b2, providerName.getBytes());
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8198192",
					"failed to load the certificate information to be deleted",
					e2);
		}
		String code = pProperties.getProperty("Error");
		if (code.equals("0")) {
			return true;
		} else if (code.equals(CODE_GETCERT_FAIL)) {
			return false;
		} else {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8198193",
					"Deleted certificate object failed", e);
		}
	}

	/**
	 * 关闭密码库
	 * 
	 * @throws PKIException
	 *             如果发生错误
	 */
	public void finalizeLibrary() throws PKIException {

		// Shuts the native library down for providerName. A non-zero int result is looked up in
		// ERROR_TABLE and thrown under 8110.
		int errorID = p11Finalize(providerName.getBytes());
		if (errorID != 0) {

			PKIException e = new PKIException(Integer.toString(errorID),
					errorMessage(Integer.toString(errorID)));
			throw new PKIException("8110",
					"A symmetric key operation failed", e);
		}
	}

	/**
	 * 使用默认的PKITOOL配置初始化密码库
	 * 
	 * @throws PKIException
	 *             如果初始化失败
	 */
	public void initDefault() throws PKIException {
		// If settings was already set, that object is kept and only providerName changes to
		// "PKITOOL".
		this.initLibrary("PKITOOL");
	}

	/**
	 * 创建一个用于加密的会话
	 * 
	 * @param mechanism
	 *            加密机制名称
	 * @param keyEncrypt
	 *            用于加密的密钥
	 * @exception PKIException
	 *                异常
	 * @return 加密会话
	 */
	@Override
	public CryptoContext createKeyPair(Mechanism mechanism,
			KeyObject keyEncrypt) throws PKIException {
		// Opens a native encryption session and returns its handle in a new CryptoContext. Pieces
		// are then sent with wrapSessionKey, and encryptWithKey ends the session. An optional
		// Nonce parameter gives the IV, and a non-Nonce parameter throws ClassCastException.
		String code = null;
		String sessAddr = null;

		String algorithm = mechanism.getMechanismType();

		if ((!algorithm.equals("SF33_ECB"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("DES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("DESede/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DESede/CBC/PKCS7Padding"))
				&& (!algorithm.equals("SM2_RAW"))
				&& (!algorithm.equals("SF33_CBC"))
				&& (!algorithm.equals("AES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("AES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("SM4_ECB"))
				&& (!algorithm.equals("SM4_CBC"))
				&& (!algorithm.equals("SCB2_CBC"))
				&& (!algorithm.equals("SCB2_ECB"))&& (!(algorithm.equals("CKM_RSA_RAW")))) {

			throw new PKIException("8190",
					"encryption failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long encryptMechanism = mechanismCode(algorithm);
		byte[] encryptInfo;

		Nonce nonce = (Nonce) mechanism.getParam();
		byte[] iv = null;
		if (nonce != null) {
			iv = nonce.getNonce();
		}
		// RSA PKCS1 and SM2_RAW keys are converted with PkiUtil.convertKeyBytes. Every other key,
		// raw RSA included, sends getKeyData() as it is. This method has no device-ID branch.
		if (encryptMechanism == RSA_PKCS1_MECHANISM) {
			encryptInfo = encryptInit(encryptMechanism,
					keyTypeToCode(keyEncrypt.getKeyType()),
					PkiUtil.convertKeyBytes(keyEncrypt.getKeyType(), keyEncrypt.getKeyData()), iv,
					providerName.getBytes());
		} else if (encryptMechanism == SM2_RAW_MECHANISM) {
			encryptInfo = encryptInit(encryptMechanism,
					keyTypeToCode(keyEncrypt.getKeyType()),
					PkiUtil.convertKeyBytes(keyEncrypt.getKeyType(), keyEncrypt.getKeyData()), iv,
					providerName.getBytes());
		} else {
			encryptInfo = encryptInit(encryptMechanism,
					keyTypeToCode(keyEncrypt.getKeyType()),
					keyEncrypt.getKeyData(), iv, providerName.getBytes());
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(encryptInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8190",
					"encryption failed", e2);
		}
		sessAddr = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessAddr == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8190",
					"encryption failed", e);
		}
		long sessionInfoLong = Long.parseLong(sessAddr);
		return new CryptoContext(sessionInfoLong, null);
	}

	/**
	 * 按指定配置初始化密码库
	 */
	public void initLibrary(String config) throws PKIException {
		// providerName is set to config first. settings is loaded from config only if none is set
		// yet, so a settings object from an earlier destroyCertificate call is reused as it is.
		// The native library is then initialised with the config data, providerName and the mutex
		// flag.
		this.providerName = config;
		if (settings == null) {
			settings = new PkiContext();
			settings.load(config);
		}

		// The config bytes go through a String and back using the platform default charset both
		// ways.
		byte[] libConfig = new String(settings.getConfigData()).getBytes();
		int musMutex = 0;
		// A missing mutex flag means 0. A present one must be decimal, or Integer.valueOf throws
		// NumberFormatException.
		if (settings.getMutexFlag() != null) {
			musMutex = Integer.valueOf(settings.getMutexFlag()).intValue();
		}
		int errorID = p11Initialize(libConfig, providerName.getBytes(),
				musMutex);
		if (errorID != 0) {
			PKIException e = new PKIException(Integer.toString(errorID),
					errorMessage(Integer.toString(errorID)));
			throw new PKIException("8110",
					"A symmetric key operation failed", e);
		}
	}

	/**
	 * 加密一段已对齐分组长度的数据
	 */
	@Override
	public byte[] wrapSessionKey(CryptoContext clearRandomNumSym, Mechanism mechanism, byte[] data) throws PKIException {
		// Encrypts one block-aligned piece inside a session from createKeyPair and returns the
		// hex-decoded EncData; no padding is added here.
		String code = null;
		String encData = null;
		byte[] message = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("SF33_ECB"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("DES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("DESede/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DESede/CBC/PKCS7Padding"))
				&& (!algorithm.equals("SM2_RAW"))
				&& (!algorithm.equals("SF33_CBC"))
				&& (!algorithm.equals("AES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("AES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("SM4_ECB"))
				&& (!algorithm.equals("SM4_CBC"))
				&& (!algorithm.equals("SCB2_CBC"))
				&& (!algorithm.equals("SCB2_ECB"))&& (!(algorithm.equals("CKM_RSA_RAW")))) {

			throw new PKIException("8190",
					"encryption failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}

		// Example: 1000 bytes under AES/CBC/PKCS7Padding fail, since 1000 % 16 = 8, and the native
		// update is never called.
		if (!isBlockAligned(mechanism, data)) {
			throw new PKIException("8190",
					"encryption failed source need padding enough");
		}
		message = encryptUpdate(clearRandomNumSym.getHandle(), data,
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(message);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8190",
					"encryption failed", e2);
		}
		encData = pProperties.getProperty("EncData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (encData == null)) {
			PKIException e1 = new PKIException(code, errorMessage(code));
			throw new PKIException("8190",
					"encryption failed", e1);
		}

		return Hex2.fromHexString(encData);
	}

	/**
	 * 加密数据
	 */
	@Override
	public byte[] signData(Mechanism mechanism, KeyObject key, byte[] data)
			throws PKIException {

		// One-shot encryption: pads if the mechanism asks for it, chooses how the key reaches the
		// native side, and returns the hex-decoded EncData. Unlike the session methods it accepts
		// the CTR and XTS modes, which addPadding pads to 16-byte blocks.
		String string_ = mechanism.getMechanismType();
		if ((!string_.equals("SF33_ECB"))
				&& (!string_.equals("RSA/ECB/PKCS1PADDING"))
				&& (!string_.equals("DES/CBC/PKCS7Padding"))
				&& (!string_.equals("DES/ECB/PKCS7Padding"))
				&& (!string_.equals("DESede/ECB/PKCS7Padding"))
				&& (!string_.equals("SM2_RAW"))
				&& (!string_.equals("SF33_CBC"))
				&& (!string_.equals("AES/CBC/PKCS7Padding"))
				&& (!string_.equals("AES/ECB/PKCS7Padding"))
				&& (!string_.equals("SM4_ECB"))
				&& (!string_.equals("SM4_CBC"))
				&& (!string_.equals("SM4_CTR"))
				&& (!string_.equals("SM4_XTS"))
				&& (!string_.equals("AES/CTR/PKCS7Padding"))
				&& (!string_.equals("AES/XTS/PKCS7Padding"))
				&& (!string_.equals("DESede/CBC/PKCS7Padding"))
				&& (!string_.equals("SCB2_CBC"))
				&& (!string_.equals("SCB2_ECB"))) {

			throw new PKIException("8190",
					"encryption failed "
							+ "This operation does not support this type of mechanism "
							+ string_);
		}

		long mechanism_ = mechanismCode(string_);
		// The parameter is cast to Nonce without a check; with no parameter, the IV is null.
		Nonce params = (Nonce) mechanism.getParam();
		byte[] iv = null;
		if (params != null) {
			iv = params.getNonce();
		}
		byte[] src = null;

		if (mechanism.isPadding()) {
			src = addPadding(mechanism, data);
		} else {
			src = data;
		}
		byte[] encryptInfo;
		// RSA PKCS1 and SM2_RAW keys go as device-ID text when they have no data and as converted
		// bytes otherwise. For other mechanisms, a key typed MASTERKEY ignores its own data:
		// masterEncrypt gets the mechanism, index and key string from settings, not this
		// mechanism's code. Every other case sends the raw key data.
		if (mechanism_ == RSA_PKCS1_MECHANISM) {
			if (key.getKeyData() == null) {
				encryptInfo = encrypt(mechanism_,
						keyTypeToCode(key.getKeyType()), Long.toString(
								key.getKeyId()).getBytes(), src, iv,
						providerName.getBytes());
			} else {
				encryptInfo = encrypt(mechanism_,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), src, iv,
						providerName.getBytes());
			}
		} else if (SM2_RAW_MECHANISM == mechanism_) {
			if (key.getKeyData() == null) {
				encryptInfo = encrypt(mechanism_,
						keyTypeToCode(key.getKeyType()), Long.toString(
								key.getKeyId()).getBytes(), src, iv,
						providerName.getBytes());
			} else {
				encryptInfo = encrypt(mechanism_,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()), src, iv,
						providerName.getBytes());
			}
		} else if (key.getKeyType().equalsIgnoreCase("MASTERKEY")) {
			// Both numeric settings are parsed as decimals, so a missing or non-numeric entry
			// throws an unchecked exception, not PKIException.
			long MASTER_MECHANISM = Long.parseLong(settings.getMasterKeyMechanism());
			int keyIndex = Integer.parseInt(settings.getMasterKeyIndex());
			byte[] MASTER_KEY = settings.getMasterKey().getBytes();

			encryptInfo = masterEncrypt(MASTER_MECHANISM, keyIndex, MASTER_KEY,
					src, iv, providerName.getBytes());
		} else {
			encryptInfo = encrypt(mechanism_, keyTypeToCode(key.getKeyType()),
					key.getKeyData(), src, iv, providerName.getBytes());
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(encryptInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e) {
			PKIException e1 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8190",
					"encryption failed", e1);
		}
		String encData = pProperties.getProperty("EncData");
		String code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (encData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8190",
					"encryption failed", e);
		}
		return Hex2.fromHexString(encData);
	}

	/**
	 * 结束签名会话并返回签名值
	 * 
	 * @param session
	 *            签名会话
	 * @throws PKIException
	 *             如果发生错误
	 */
	@Override
	public byte[] getKeyEncoded(CryptoContext session) throws PKIException {
		// Ends a signing session and returns its signature through getKeyAttribute, whose flag
		// argument is not read.
		return this.getKeyAttribute(session, 0);
	}

	/**
	 * 向设备导入证书对象
	 * 
	 * @exception PKIException
	 *                异常
	 * @return 导入成功返回true
	 */
	@Override
	public boolean verifyData(byte[] data1, byte[] data2, byte[] data3)
			throws PKIException {
		// Imports a certificate object. The three arrays go to importCert in order as store, value
		// and attributes. It returns true on "0" and throws 8198191 otherwise, so false is never
		// returned.
		byte[] cert_info = importCert(data1, data2, data3,
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8198190",
					"loading certificate information failed", e2);
		}
		String code = pProperties.getProperty("Error");
		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8198191",
					"Failed to create certificate object", e);
		}
		return true;
	}

	@Override
	public byte[] computeMac(Mechanism mech, KeyObject key, byte[] signature)
			throws PKIException {
		// Always throws 8195.
		throw new PKIException("8195",
				"failed signature signature operationfunction not support in JHARDLib");
	}

	/**
	 * 读取本地库的版本号
	 */
	public String readVersion() throws PKIException {
		// This native call takes no provider name. The method returns the Version entry as text,
		// or null if the reply has none; a parse failure is reported as 8193.
		byte[] cert_info = this.getVersion();
		ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			throw new PKIException("8193",
					"Failed to generate random number", e1);
		}
		return pProperties.getProperty("Version");
	}

	/**
	 * 加密数据流, 每次处理1024字节, 运算结束后会话被销毁
	 * 
	 * @param mechanism
	 *            加密机制
	 * @param key
	 *            用于加密的密钥
	 * @param dataStream
	 *            要加密的数据流
	 * @param cipherStream
	 *            写入密文的输出流
	 * @return 向输出流中写入的总字节数
	 * @throws PKIException
	 */
	@Override
	public long encryptStreamTo(Mechanism mechanism, KeyObject key,
			InputStream dataStream, OutputStream cipherStream) throws PKIException {
		// Encrypts a stream in one session. Full 1024-byte reads are encrypted at once with
		// wrapSessionKey. The first shorter read ends the loop, and that piece goes to
		// encryptWithKey, which pads it and ends the session. 1024 is a multiple of both 8 and 16,
		// so full reads always pass the alignment check.
		CryptoContext sess = createKeyPair(mechanism, key);
		try {
			int readLen = 0;
			int len = 1024;
			int totalEncryLen = 0;
			byte[] buffer = new byte[len];
			byte[] changedBuffer = new byte[0];
			readLen = dataStream.read(buffer);
			while (readLen > 0) {
				changedBuffer = new byte[readLen];
				System.arraycopy(buffer, 0, changedBuffer, 0, readLen);
				// A read shorter than 1024 is taken as the final piece even if the stream could
				// deliver more. Example with 16-byte padding: 2500 bytes give two 1024-byte
				// updates and a 452-byte final piece padded to 464, 2512 bytes in total.
				if (len == readLen) {
					byte[] tmpBuffer = wrapSessionKey(sess, mechanism,
							changedBuffer);
					if (tmpBuffer == null) {
						throw new PKIException("8190",
								"encryption failed");
					}
					totalEncryLen += tmpBuffer.length;
					cipherStream.write(tmpBuffer);
					// After a full block the pending piece is reset to empty. A stream ending on a
					// 1024-byte boundary therefore still reaches encryptWithKey with a zero-length
					// piece; for example, 2048 bytes give 2064 bytes of output.
					changedBuffer = new byte[0];
				} else {
					break;
				}
				readLen = dataStream.read(buffer);
			}
			byte[] tmpBuffer = encryptWithKey(sess, mechanism, changedBuffer);
			if (tmpBuffer == null) {
				throw new PKIException("8190",
						"encryption failed");
			}
			totalEncryLen += tmpBuffer.length;
			cipherStream.write(tmpBuffer);

			// totalEncryLen counts every byte written, padding included.
			return totalEncryLen;
		} catch (Exception e) {
			// On failure, encryptFinal ends the session and its reply is ignored before the error
			// is rethrown as 8190.
			encryptFinal(sess.getHandle(), providerName.getBytes());
			throw new PKIException("8190",
					"encryption failed", e);
		}

	}

	/**
	 * 通过软件库计算摘要
	 */
	public byte[] delegateToSoftware(Mechanism mechanism, byte[] data)
			throws PKIException {
		// Hashes in software instead of on the device. Each call runs initialize for JSOFT_LIB on
		// the shared CryptoDeviceManager, then that library's hashData computes the digest.
		// decryptData and verifyDetached use this to prepare hashes for raw curve mechanisms.
		CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
		manager.initialize("JSOFT_LIB", null);
		return manager.getSession("JSOFT_LIB").hashData(mechanism, data);
	}

	/**
	 * 解密数据流, 每次处理1024字节, 运算结束后会话被销毁
	 * 
	 * @param mechanism
	 *            解密机制
	 * @param key
	 *            用于解密的密钥
	 * @param dataStream
	 *            要解密的数据流
	 * @param cipherStream
	 *            写入明文的输出流
	 * @return 向输出流中写入的总字节数
	 * @throws PKIException
	 */
	@Override
	public long decryptStreamTo(Mechanism mechanism, KeyObject key,
			InputStream dataStream, OutputStream cipherStream) throws PKIException {
		// Decrypts a stream in one session while holding back the latest full 1024-byte read. A
		// piece goes to unwrapKey only after the next read shows that more data follows. The final
		// piece, full or short, therefore reaches decryptWithKey, where its padding is removed.
		CryptoContext sess = getKeyPair(mechanism, key);
		try {
			int readLen = 0;
			int len = 1024;
			long totalEncryLen = 0L;
			byte[] buffer = new byte[len];
			byte[] changedBuffer = null;
			readLen = dataStream.read(buffer);
			while (readLen > 0) {
				changedBuffer = new byte[readLen];
				System.arraycopy(buffer, 0, changedBuffer, 0, readLen);
				if (len == readLen) {
					// Example: 2064 bytes are read as 1024, 1024 and 16. The first two pieces go
					// through unwrapKey, and the 16-byte tail reaches decryptWithKey. For 2048
					// bytes, the first piece goes to unwrapKey and the second to decryptWithKey.
					readLen = dataStream.read(buffer);
					if (readLen <= 0) {
						break;
					}
					byte[] tmpBuffer = unwrapKey(sess, mechanism,
							changedBuffer);
					if (tmpBuffer == null) {
						throw new PKIException("8191",
								"decryption operation failed");
					}
					totalEncryLen += tmpBuffer.length;
					cipherStream.write(tmpBuffer);
				} else {
					break;
				}
			}
			byte[] tmpBuffer = decryptWithKey(sess, mechanism, changedBuffer);
			if (tmpBuffer == null) {
				throw new PKIException("8191",
						"decryption operation failed");
			}
			totalEncryLen += tmpBuffer.length;
			cipherStream.write(tmpBuffer);

			return totalEncryLen;
		} catch (Exception e) {
			throw new PKIException("8191",
					"decryption operation failed", e);
		}

	}

	/**
	 * 设置本库使用的配置
	 * 
	 * @param settings
	 *            配置
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public void destroyCertificate(PkiContext settings) throws PKIException {
		// Installs a settings object and takes providerName from its name. A later initLibrary
		// call keeps this object instead of loading a new one.
		this.settings = settings;
		providerName = settings.getName();
	}

	/**
	 * 包封CUK私钥, 信封中的密钥数据为CUK对应的公钥点
	 */
	@Override
	public byte[] wrapKey(KeyObject senderKey, KeyObject recipientKey,
			Mechanism symmetricMechanism, Mechanism wrapMechanism, KeyObject CUK)
			throws PKIException {
		// Follows the same steps as sealEnvelope up to parseEnvelope. The envelope's key field
		// here is the uncompressed encoding of the generator multiplied by the scalar, which is
		// the public point matching the wrapped private key on the EcDomain curve.
		BigInteger k = null;
		try {
			k = EcCodec.extractPrivateScalar(CUK);
		} catch (Exception e) {
			throw new PKIException("8190", e.getMessage());
		}
		if (k == null) {
			throw new PKIException("8190hardKey2SoftPrivKey error");
		}
		byte[] temp = EcCodec.toBytes32(k);
		if (temp == null) {
			throw new PKIException("8190data convert error");
		}
		byte[] c = new byte[32 + temp.length];
		// the first 32 bytes stay zero
		for (int i = 0; i < 32; i++) {
			c[i] = 0;
		}
		// 32 zero bytes, then 32 scalar bytes, so the offset-32 copy in replaceKeyPair gets
		// exactly the scalar back after decryption.
		System.arraycopy(temp, 0, c, 32, 32);
		wrapMechanism.setPadding(false);
		List<byte[]> dd = parseEnvelope(senderKey, recipientKey,
				symmetricMechanism, wrapMechanism, c);
		byte[] encData = dd.get(0);
		return buildEnvelope(wrapMechanism, dd.get(1),
				EcDomain.getInstance().generator.multiply(k).getEncoded(false), encData);
	}

	/**
	 * 生成随机数
	 * 
	 * @param mechanism
	 *            机制, 只支持"Random"
	 * @param length
	 *            随机数长度
	 * @return 随机数
	 * @throws PKIException
	 *             如果操作失败
	 */
	@Override
	public byte[] randomBytes(Mechanism mechanism, int length)
			throws PKIException {
		// Generates length random bytes on the device; the mechanism type must be exactly
		// "Random". A reply with a non-zero Error or without RandomData throws 8193 with no native
		// code attached.
		if (!mechanism.getMechanismType().equals("Random")) {
			throw new PKIException("8113",
					"Failed to generate random number "
							+ "This operation does not support this type of mechanism "
							+ "Random");
		} else {
			byte[] cert_info = generateRandom(length, providerName.getBytes());
			ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
			Properties pProperties = new Properties();
			try {
				pProperties.load(bais);
			} catch (Exception e1) {
				throw new PKIException("8193",
						"Failed to generate random number", e1);
			}
			String randomNumData = pProperties.getProperty("RandomData");
			String code = pProperties.getProperty("Error");
			if (!code.equals("0") || randomNumData == null) {
				throw new PKIException("8193",
						"Failed to generate random number");
			}
			return Hex2.fromHexString(randomNumData);
		}
	}

	/**
	 * 获取MRTD标识
	 * 
	 * @param sc
	 *            传入的存储的标识
	 * @return 证件标识
	 */
	public byte[] getMrtdVersion(byte[] sc) throws PKIException {
		// Reads Mrtd_version for the identifier sc and hex-decodes it. A parse failure is thrown
		// with code CODE_PARSE_FAIL directly, and a non-zero Error is thrown under "819" wrapping
		// the native code.
		byte[] certInfo = this.getMRTDVision(sc, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(certInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			throw new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
		}
		String code = pProperties.getProperty("Error");
		String Mrtd_version = pProperties.getProperty("Mrtd_version");

		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("819", e);
		}

		return Hex2.fromHexString(Mrtd_version);
	}

	/**
	 * 验证MAC, 本库未实现
	 */
	@Override
	public boolean verifySignature(Mechanism mech, KeyObject key, byte[] data,
			byte[] signature) throws PKIException {

		// Always throws UnsupportedOperationException.
		throw new UnsupportedOperationException(
				"Method verifySignature() not yet implemented.");

	}

	/**
	 * 生成消息摘要
	 * 
	 * @param mechanism
	 *            摘要机制
	 * @param data
	 *            要摘要的数据
	 * @return 如果成功返回摘要值
	 * @throws PKIException
	 *             如果操作失败
	 */
	@Override
	public byte[] hashData(Mechanism mechanism, byte[] data) throws PKIException 
	{
		// One-shot digest of data for one of eight digest names, returned as the hex-decoded
		// DigestData.
		String code = null;
		String hash_data = null;

		String string_ = mechanism.getMechanismType();
		if ((!string_.equals("MD2")) && (!(string_.equals("MD5")))
				&& (!string_.equals("SM3"))
				&& (!string_.equals("SHA1"))
				&& (!string_.equals("SHA224"))
				&& (!string_.equals("SHA256"))
				&& (!string_.equals("SHA384"))
				&& (!string_.equals("SHA512"))) {
			throw new PKIException("8192",
					"Digest operation failed "
							+ "This operation does not support this type of mechanism "
							+ string_);
		}
		long mechanism_ = mechanismCode(string_);
		byte[] info = digest(mechanism_, data, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			throw new PKIException("8192",
					"Digest operation failed", e1);
		}
		hash_data = pProperties.getProperty("DigestData");
		code = pProperties.getProperty("Error");
		// A native failure is thrown as 8192 without the native code as its cause.
		if ((!code.equals("0")) || (hash_data == null)) 
		{
			throw new PKIException("8192",
					"Digest operation failed");
		}
		return Hex2.fromHexString(hash_data);
	}

	/**
	 * 解密数据
	 */
	@Override
	public byte[] signHash(Mechanism mechanism, KeyObject key, byte[] data)throws PKIException 
	{
		// One-shot decryption, the counterpart of signData: it chooses how the key reaches the
		// native side, decodes DecData and strips padding when the mechanism has padding on.
		// parseCertificate and replaceKeyPair use it for both their asymmetric and symmetric
		// steps.
		String string_ = mechanism.getMechanismType();
		if ((!string_.equals("SF33_ECB"))
				&& (!string_.equals("RSA/ECB/PKCS1PADDING"))
				&& (!string_.equals("DES/ECB/PKCS7Padding"))
				&& (!string_.equals("DES/CBC/PKCS7Padding"))
				&& (!string_.equals("DESede/ECB/PKCS7Padding"))
				&& (!string_.equals("DESede/CBC/PKCS7Padding"))
				&& (!string_.equals("SCB2_CBC"))
				&& (!string_.equals("SCB2_ECB"))
				&& (!string_.equals("SM2_RAW"))
				&& (!string_.equals("SF33_CBC"))
				&& (!string_.equals("AES/CBC/PKCS7Padding"))
				&& (!string_.equals("AES/ECB/PKCS7Padding"))
				&& (!string_.equals("SM4_ECB"))
				&& (!string_.equals("SM4_CBC"))
				&& (!string_.equals("SM4_CTR"))
				&& (!string_.equals("SM4_XTS"))
				&& (!string_.equals("AES/CTR/PKCS7Padding"))
				&& (!string_.equals("AES/XTS/PKCS7Padding"))
				&& (!(string_.equals("CKM_RSA_RAW")))) 
		{
			throw new PKIException("8191",
					"decryption operation failed "
							+ "This operation does not support this type of mechanism "
							+ string_);
		}
		long mechanism_ = mechanismCode(string_);
		// The parameter is cast to Nonce without a check; with no parameter, the IV is null.
		Nonce params = (Nonce) mechanism.getParam();

		byte[] iv = null;
		if (params != null) {
			iv = params.getNonce();
		}
		byte[] encryptInfo;
		// Branch order matters. RSA PKCS1 is tested before the MASTERKEY type, so only other
		// mechanisms reach masterDecrypt. A raw RSA key is converted only when it has data;
		// without data it falls to the last branch.
		if (mechanism_ == RSA_PKCS1_MECHANISM) {
			if (key.getKeyData() == null) {
				encryptInfo = decrypt(mechanism_,
						keyTypeToCode(key.getKeyType()), Long.toString(
								key.getKeyId()).getBytes(), data, iv,
						providerName.getBytes());
			} else {
				encryptInfo = decrypt(mechanism_,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()),
						data, iv, providerName.getBytes());
			}
		} else if (key.getKeyType().equalsIgnoreCase("MASTERKEY")) {
			long MASTER_MECHANISM = Long.parseLong(settings.getMasterKeyMechanism());
			int keyIndex = Integer.parseInt(settings.getMasterKeyIndex());
			byte[] MASTER_KEY = settings.getMasterKey()
					.getBytes();

			// masterDecrypt gets the same mechanism, index and key string from settings as
			// masterEncrypt does in signData.
			encryptInfo = masterDecrypt(MASTER_MECHANISM, keyIndex, MASTER_KEY,
					data, iv, providerName.getBytes());
		} else if ((mechanism_ == CKM_RSA_RAW_MECHANISM)
				&& (key.getKeyData() != null)) {
			encryptInfo = decrypt(mechanism_,
					keyTypeToCode(key.getKeyType()),
					PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()),
					data, iv, providerName.getBytes());
		} else if (mechanism_ == SM2_RAW_MECHANISM) {
			if (key.getKeyData() == null) {
				encryptInfo = decrypt(mechanism_,
						keyTypeToCode(key.getKeyType()), Long.toString(
								key.getKeyId()).getBytes(), data, iv,
						providerName.getBytes());
			} else {
				encryptInfo = decrypt(mechanism_,
						keyTypeToCode(key.getKeyType()),
						PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData()),
						data, iv, providerName.getBytes());
			}
		} else {
			encryptInfo = decrypt(mechanism_, keyTypeToCode(key.getKeyType()),
					key.getKeyData(), data, iv, providerName.getBytes());
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(encryptInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8191",
					"decryption operation failed", e2);
		}
		String encData = pProperties.getProperty("DecData");
		String code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (encData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8191",
					"decryption operation failed", e);
		}

		byte[] message = Hex2.fromHexString(encData);

		if (mechanism.isPadding()) {
			return removePadding(mechanism, message);
		}
		return message;
	}

	/**
	 * 获取MRTDLIB标识
	 * 
	 * @return 证件标识
	 */
	public String getMrtdLibraryVersion() throws PKIException {
		// Calls the same native entry as getMrtdVersion with both arguments null. It reads the
		// lowercase "version" entry as plain text, not hex, and reports errors with the same codes
		// as getMrtdVersion.
		byte[] cert_info = this.getMRTDVision(null, null);
		ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			throw new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
		}
		String code = pProperties.getProperty("Error");
		String Mrtd_version = pProperties.getProperty("version");

		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("819", e);
		}

		return Mrtd_version;
	}

	/**
	 * 签名结束，获得签名值并销毁会话
	 * 
	 * @param sess
	 *            签名会话
	 * @param flag
	 *            未使用
	 * @exception PKIException
	 *                异常
	 * @return 签名数据
	 */
	@Override
	public byte[] getKeyAttribute(CryptoContext sess, int flag)
			throws PKIException {
		// Ends a signing session with SignFinal and returns the hex-decoded SignData; flag is not
		// read. The handle goes to the native call without a range check.
		String code = null;

		byte[] info = SignFinal(sess.getHandle(), providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		String signData = pProperties.getProperty("SignData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (signData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8195",
					"signature operation failed", e);
		}

		byte[] cipherText = Hex2.fromHexString(signData);

		return cipherText;
	}

	/**
	 * 向验签会话输入数据
	 * 
	 * @param sess
	 *            验签会话
	 * @param data
	 *            要验证的数据
	 * @exception PKIException
	 *                异常
	 */
	@Override
	public void loadKeyData(CryptoContext sess, byte[] data)
			throws PKIException {
		// Feeds data into a verification session opened by findPrivateKey; a handle below 1 is
		// rejected. A non-zero int code is thrown inside the try and caught again, so callers get
		// 8196 wrapping 8196 wrapping the native code.
		int errorID;
		long sessHandle = sess.getHandle();
		if (sessHandle < 1) {
			throw new PKIException("8196",
					"invalid handle");
		}
		try {
			errorID = VerifyUpdate(sessHandle, data, providerName.getBytes());
			if (errorID != 0) {
				String errString = String.valueOf(errorID);

				PKIException e2 = new PKIException(errString,
						errorMessage(errString));
				throw new PKIException("8196",
						"signature operation failed", e2);
			}
		} catch (Exception e) {
			throw new PKIException("8196",
					"signature operation failed", e);
		}
	}

	/**
	 * 计算数据流的数字签名
	 * 
	 * @param mechanism
	 *            签名机制
	 * @param key
	 *            用于计算数字签名的私钥
	 * @param is
	 *            要签名的数据流
	 * @return 数据流的签名
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public byte[] hashStreamData(Mechanism mechanism, KeyObject key, InputStream is)
			throws PKIException {
		// Signs a stream in one native session. SignInit opens it with the converted key or the
		// device-ID text, each read of up to 1024 bytes goes to SignUpdate as an exact-length
		// copy, and SignFinal returns the signature. Unlike findKeyPair2, the accepted names
		// include RSA/ECB/PKCS1PADDING.
		int errorID;
		long sessHandle = 0L;
		String sessHandle_ = null;
		String signData = null;
		String code = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))) {
			throw new PKIException("8195",
					"signature operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long signMechanism = mechanismCode(algorithm);
		byte[] signKey;
		if (key.getKeyData() != null) {
			signKey = PkiUtil.convertKeyBytes(key.getKeyType(), key.getKeyData());
		} else {
			signKey = Long.toString(key.getKeyId()).getBytes();
		}
		byte[] signInfo = SignInit(signMechanism,
				keyTypeToCode(key.getKeyType()), signKey, null, providerName
						.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(signInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(
					CODE_PARSE_FAIL, errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		sessHandle_ = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessHandle_ == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8195",
					"signature operation failed", e);
		}
		sessHandle = Long.parseLong(sessHandle_);
		try {
			int len = 1024;
			byte[] buffer = new byte[len];
			byte[] changedBuffer = null;
			int readLen = is.read(buffer);
			while (readLen > 0) {
				changedBuffer = new byte[readLen];
				System.arraycopy(buffer, 0, changedBuffer, 0, readLen);
				errorID = SignUpdate(sessHandle, changedBuffer,
						providerName.getBytes());
				if (errorID != 0) {
					String errString = String.valueOf(errorID);

					PKIException e2 = new PKIException(errString,
							errorMessage(errString));
					throw new PKIException("8195",
							"signature operation failed", e2);
				}
				readLen = is.read(buffer);
			}
		} catch (Exception e) {
			// If a read or an update fails, SignFinal still ends the session, with its reply
			// ignored, and the error is rethrown as 8195.
			SignFinal(sessHandle, providerName.getBytes());
			throw new PKIException("8195",
					"signature operation failed", e);
		}

		byte[] signInfo_ = SignFinal(sessHandle, providerName
				.getBytes());
		bais = new ByteArrayInputStream(signInfo_);
		pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		signData = pProperties.getProperty("SignData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (signData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8195",
					"signature operation failed", e);
		}
		return Hex2.fromHexString(signData);
	}

	/**
	 * 解开包封的私钥并替换设备中的密钥对
	 * 
	 * @param newKey
	 *            设备中原有的密钥, 同时提供公钥点
	 * @param tempKey
	 *            用系统密钥加密的私钥数据
	 * @param keyType
	 *            私钥类型, 支持RSA_Private与SM2_Private
	 * @param symmetricMechanism
	 *            解密系统密钥的机制
	 * @param symmetricEncData
	 *            加密的系统密钥
	 * @param symmetricMechanism_alt
	 *            系统密钥的对称机制
	 * @param symmetricKey
	 *            解密系统密钥的私钥, 为<code>null</code>时使用设备中的密钥
	 * @param keyID
	 *            密钥位置索引
	 * @exception PKIException
	 *                异常
	 * @return 替换成功，返回true
	 */
	public boolean replaceKeyPair(KeyObject newKey, byte[] tempKey,
			String keyType, Mechanism symmetricMechanism,
			byte[] symmetricEncData, Mechanism symmetricMechanism_alt,
			KeyObject symmetricKey, int keyID, boolean flag)
			throws PKIException {
		// Replaces a stored RSA or SM2 pair with a private key that arrives encrypted.
		// symmetricEncData is decrypted with symmetricMechanism to get the system key, and that
		// key decrypts tempKey under symmetricMechanism_alt without padding. The result goes to
		// updateKeyPair. newKey supplies the old key bytes and, for SM2, the public point.
		String code = null;
		if (newKey == null) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " parameter is incomplete");
		}
		if ((tempKey == null) || (symmetricEncData == null)) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " parameter is incomplete");
		}
		if ((!keyType.equals("RSA_Private"))
				&& (!keyType.equals("SM2_Private"))) {
			throw new PKIException("8198195",
					"Replacement key pair failed "
							+ "This operation does not support this type of mechanism "
							+ keyType);
		}

		KeyObject syskey = null;
		// Without symmetricKey, the device's stored pair is loaded through getContainer with
		// generation off, level keyID and multiplier 1, which selects the sign labels for SM2. Its
		// private half then decrypts the system key.
		if (symmetricKey == null) {
			ProcessOptions options = new ProcessOptions();
			options.setEnabled(false);
			options.setLevel(keyID);
			options.setMultiplier(1);
			Mechanism mechanism = null;
			if (keyType.equals("RSA_Private")) {
				mechanism = new Mechanism("RSA");
			} else {
				mechanism = new Mechanism("SM2");
			}
			mechanism.setParam(options);
			CipherPair cgo = getContainer(mechanism, 0);
			syskey = cgo.getSecond();
		} else {
			syskey = symmetricKey;
		}
		byte[] syskey_ = signHash(symmetricMechanism, syskey,
				symmetricEncData);

		if (syskey_ == null) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " decrypt syskey error.");
		}
		// The system key's KeyObject type is the bare algorithm name; for example, SM4_ECB gives
		// "SM4", which keyTypeToCode maps to SYMMETRY_KEY_CODE.
		String temp_alg = symmetricAlgorithmName(symmetricMechanism_alt);
		if (temp_alg == null) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " unkown syskey type.");
		}
		KeyObject keySym = new KeyObject(temp_alg, syskey_);

		long privateKey;
		if (keyType.equals("RSA_Private")) {
			privateKey = RSA_MECHANISM;
		} else {
			privateKey = SM2_PARAM_MECHANISM;
		}
		// Padding is switched off on the caller's symmetricMechanism_alt object and stays off
		// afterwards, so the decrypted block keeps its full length.
		symmetricMechanism_alt.setPadding(false);
		byte[] gdata = signHash(symmetricMechanism_alt, keySym, tempKey);
		byte[] oldKey_;
		byte[] newKey_;
		byte[] MK_ENCRYPT;
		byte[] MKF_ENCRYPT;
		byte[] MKF_SIGN;
		if (keyType.equals("RSA_Private")) {
			oldKey_ = PkiUtil.convertKeyBytes(newKey.getKeyType(), newKey.getKeyData());
			newKey_ = PkiUtil.convertKeyBytes("RSA_Private", gdata);
			MK_ENCRYPT = settings.getRsaMkEncrypt().getBytes();
			MKF_ENCRYPT = settings.getRsaMkfEncrypt().getBytes();
			MKF_SIGN = settings.getRsaMkfSign().getBytes();
		} else {
			oldKey_ = PkiUtil.convertKeyBytes(newKey.getKeyType(), newKey.getKeyData());
			// For SM2, bytes from offset 32 onward are copied into a 32-byte array, matching the
			// 32-byte zero prefix written by wrapKey and sealEnvelope. Blocks of 32 to 64 bytes
			// are accepted; for example, a 64-byte block gives bytes 32 to 63.
			byte[] pri = new byte[32];
			if ((gdata.length < 32) || (gdata.length - 32 > pri.length)) {
				throw new PKIException("8198195",
						"Replacement key pair failed"
								+ " unkown wrapedData");
			}
			System.arraycopy(gdata, 32, pri, 0, gdata.length - 32);
			newKey_ = pri;
			MK_ENCRYPT = settings.getSm2MkEncrypt().getBytes();
			MKF_ENCRYPT = settings.getSm2MkfEncrypt().getBytes();
			// MKF_SIGN comes from the RSA sign setting for both key types.
			MKF_SIGN = settings.getRsaMkfSign().getBytes();
		}
		if (keyType.equals("SM2_Private")) {
			byte[] ecpoint;
			try {
				// The first byte of the extracted public encoding is dropped, and the rest is
				// encoded together with the scalar as the new SM2 private key.
				byte[] pub = EcCodec.extractTbsCertificate(newKey);
				ecpoint = new byte[pub.length - 1];
				System.arraycopy(pub, 1, ecpoint, 0, pub.length - 1);

			} catch (Exception e) {
				throw new PKIException("8198195",
						"Replacement key pair failed"
								+ " get ecpoint error", e);
			}
			newKey_ = PkiUtil.convertKeyBytes("SM2_Private", EcKeyCodec.encodeEcPrivateKey(
					ecpoint, newKey_));
		}

		// updateKeyPair gets RSA_MECHANISM or SM2_PARAM_MECHANISM, not the cipher codes used
		// above. Success is reported only by returning true.
		byte[] cipher = updateKeyPair(privateKey, oldKey_, newKey_, keyID,
				MK_ENCRYPT, MKF_ENCRYPT, MKF_SIGN, providerName
						.getBytes());

		ByteArrayInputStream bais = new ByteArrayInputStream(cipher);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8198195",
					"Replacement key pair failed", e2);
		}
		code = pProperties.getProperty("Error");
		if (!code.equals("0")) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8198195",
					"Replacement key pair failed", e);
		}
		return true;
	}

	/**
	 * 解密一段数据
	 * 
	 * @param sess
	 *            解密会话
	 * @param mechanism
	 *            解密机制
	 * @param dataBlock
	 *            待解密的数据片段
	 * @return 解密结果
	 * @throws PKIException
	 *             如果发生错误
	 */
	@Override
	public byte[] unwrapKey(CryptoContext sess, Mechanism mechanism,
			byte[] dataBlock) throws PKIException {
		// Decrypts one piece inside a session opened by getKeyPair and returns the hex-decoded
		// DecData. No alignment check and no padding removal happen here; padding is removed in
		// decryptWithKey.
		String code = null;
		String encData = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("SF33_ECB"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("DES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("DESede/ECB/PKCS7Padding"))
				&& (!algorithm.equals("DESede/CBC/PKCS7Padding"))
				&& (!algorithm.equals("SM2_RAW"))
				&& (!algorithm.equals("SF33_CBC"))
				&& (!algorithm.equals("AES/CBC/PKCS7Padding"))
				&& (!algorithm.equals("AES/ECB/PKCS7Padding"))
				&& (!algorithm.equals("SM4_ECB"))
				&& (!algorithm.equals("SM4_CBC"))
				&& (!algorithm.equals("SCB2_CBC"))
				&& (!algorithm.equals("SCB2_ECB"))
				&& (!(algorithm.equals("CKM_RSA_RAW")))
           ) {
			throw new PKIException("8191",
					"decryption operation failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		byte[] decFinal_buffer = decryptUpdate(sess.getHandle(),
				dataBlock, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(decFinal_buffer);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8191",
					"decryption operation failed", e2);
		}
		encData = pProperties.getProperty("DecData");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (encData == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8191",
					"decryption operation failed", e);
		}

		return Hex2.fromHexString(encData);
	}

	/**
	 * 从包封数据中取出加密的系统密钥和私钥, 再替换设备中的SM2密钥对
	 * 
	 * @param newKey
	 *            设备中原有的密钥
	 * @param Wrapped
	 *            包封数据
	 * @param keyID
	 *            密钥位置索引
	 * @exception PKIException
	 *                异常
	 * @return 替换成功，返回true
	 */
	public boolean replaceKeyPairFromWrapped(KeyObject newKey, byte[] Wrapped,
			int keyID, boolean flag) throws PKIException {
		// Reads the four-element SEQUENCE built by buildEnvelope by position. The OID of element 0
		// picks the system-key cipher, element 1 is re-encoded as the SM2-wrapped system key,
		// element 3 is the encrypted private key, and element 2 is not read. It then runs
		// replaceKeyPair as an SM2 replacement, decrypting with the device's stored key.
		if (Wrapped == null) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " parameter is incomplete");
		}
		ASN1Sequence asn1Parser = ASN1Sequence.getInstance(PkiUtil
				.parseDerObject(Wrapped));
		if (4 != asn1Parser.size()) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " unkown wrapedData");
		}
		String oid = AlgorithmIdentifier.getInstance(asn1Parser.getObjectAt(0)).getAlgorithm()
				.getId();
		KeyObject syskey = new KeyObject();
		Mechanism symmetricMechanism = null;
		if (oid.equals(GMObjectIdentifiers.sms4_ecb.getId())) {
			symmetricMechanism = new Mechanism("SM4_ECB");
			syskey.setKeyType("SM4");
		} else if (oid.equals(GMObjectIdentifiers.sm1_ecb.getId())) {
			symmetricMechanism = new Mechanism("SCB2_ECB");
			syskey.setKeyType("SCB2");
		} else if (oid.equals(GMObjectIdentifiers.ssf33_ecb.getId())) {
			symmetricMechanism = new Mechanism("SF33_ECB");
			syskey.setKeyType("SF33");
		} else {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " unsupported sys encrypt mech");
		}
		byte[] encSys = PkiUtil
				.encodeDerObject(asn1Parser.getObjectAt(1));

		// Element 3 is cast straight to ASN1OctetString, so any other type throws
		// ClassCastException instead of PKIException.
		byte[] encData = ((ASN1OctetString) asn1Parser.getObjectAt(3)).getOctets();
		if ((encSys == null) || (encData == null)) {
			throw new PKIException("8198195",
					"Replacement key pair failed"
							+ " unkown wrapedData");
		}
		Mechanism signSM2Mechanism = new Mechanism("SM2_RAW");
		return replaceKeyPair(newKey, encData, "SM2_Private", signSM2Mechanism,
				encSys, symmetricMechanism, null, keyID, flag);
	}

	/**
	 * 生成SM2密钥对, 并返回用指定密钥保护的私钥数据
	 * 
	 * @param keyEncrypt
	 *            保护私钥的密钥
	 * @param mechanism
	 *            密钥对算法, 只支持SM2
	 * @exception PKIException
	 *                异常
	 * @return 公钥、包封的私钥及编码后的私钥数据
	 */
	@Override
	public CryptoResult openSecureChannel(KeyObject keyEncrypt,
			Mechanism mechanism, int bits, String key1, String key2)
			throws PKIException {
		// Generates an SM2 pair on the device through generateKeyPairEx, passing key1, key2 and
		// the converted keyEncrypt bytes. The returned CryptoResult holds the public key, the
		// protected private key pKey in its IV field, and as ciphertext a DER SEQUENCE of an OCTET
		// STRING of pri_ecValue followed by the parsed pKey structure.
		String code = null;
		String algorithm = mechanism.getMechanismType();
		if (!algorithm.equals("SM2")) {
			throw new PKIException("8111",
					"An asymmetric key pair failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long longMechanism = mechanismCode(algorithm);

		byte[] info = generateKeyPairEx(longMechanism, bits, key1.getBytes(),
				key2.getBytes(), PkiUtil.convertKeyBytes(
						keyEncrypt.getKeyType(), keyEncrypt.getKeyData()),
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8111",
					"An asymmetric key pair failed", e2);
		}
		code = pProperties.getProperty("Error");
		String pubType = pProperties.getProperty("pubType");
		String pubKeyID = pProperties.getProperty("pubKeyID");
		String pubECPoint = pProperties.getProperty("Pub_ecPoint");
		if (((pubKeyID == null) && (pubECPoint == null)) || (!code.equals("0"))) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8111",
					"An asymmetric key pair failed", e);
		}

		String priKeyID = pProperties.getProperty("PriKeyID");
		String priKey = pProperties.getProperty("pri_ecValue");
		if ((priKeyID == null) && (priKey == null)) {
			throw new PKIException("8111",
					"An asymmetric key pair failed");
		}
		String priEnveData = pProperties.getProperty("pKey");
		// pKey is required even when the pair itself arrived. Its absence fails with the reply's
		// Error code, which is "0" at this point.
		if ((priEnveData == null) || (!code.equals("0"))) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8111",
					"An asymmetric key pair failed", e);
		}
		CryptoResult cgo = new CryptoResult();
		// The public key is encoded from the point with null as the second argument, while
		// getContainer encodes by curve name.
		KeyObject publicKey = new KeyObject(keyTypeFromCode(pubType),
				EcKeyCodec.encodeEcPublicKey(Hex2.fromHexString(pubECPoint),
						null));

		cgo.setKeyEntry(publicKey);
		cgo.setIv(Hex2.fromHexString(priEnveData));

		ASN1EncodableVector vector = new ASN1EncodableVector();
		vector.add(new DEROctetString(Hex2.fromHexString(priKey)));
		vector.add(PkiUtil.parseDerObject(Hex2.fromHexString(priEnveData)));
		DERSequence tmp = new DERSequence(vector);
		byte[] cipher = PkiUtil.encodeDerObject(tmp);
		cgo.setCiphertext(cipher);
		return cgo;
	}

	/**
	 * 删除设备中的RSA密钥对
	 * 
	 * @return 删除成功返回true, 否则返回false
	 */
	@Override
	public boolean isLoggedIn(Mechanism mechanism) throws PKIException {
		// Destroys the stored RSA pair identified by the RSA index and the label prefixes with
		// keyID appended. keyID is the level of an optional ProcessOptions, 0 by default. It
		// returns true only when DestroyKeyPair gives 0; any other result gives false, not an
		// exception.
		String algorithm = mechanism.getMechanismType();
		if (!algorithm.equals("RSA")) {
			throw new PKIException("8111",
					"An asymmetric key pair failed "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}

		long longMechanism = mechanismCode(algorithm);

		int keyID = 0;
		if (null != mechanism.getParam()) {
			keyID = ((ProcessOptions) mechanism.getParam()).getLevel();
		}
		String RSA_INDEX = settings.getRsaIndex();
		String RSA_MK_ENCRYPT = settings.getRsaMkEncrypt() + keyID;
		String RSA_MKF_ENCRYPT = settings.getRsaMkfEncrypt() + keyID;
		int flags = DestroyKeyPair(longMechanism, Integer.parseInt(RSA_INDEX),
				RSA_MK_ENCRYPT.getBytes(), RSA_MKF_ENCRYPT.getBytes(),
				providerName.getBytes());

		return flags == 0 ? true : false;
	}

	/**
	 * 验证数字签名
	 */
	@Override
	public boolean verifyDetached(Mechanism mechanism, KeyObject key,
			byte[] data, byte[] signed) throws PKIException {
		// One-shot signature check, the counterpart of decryptData. The raw and DER curve names
		// verify a software hash. In curve mode, the SHA*withECDSA names are redirected to a name
		// from EcKeyCodec.getSignatureAlgorithmFromDer over the matching software hash.
		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA384withECDSA"))
				&& (!algorithm.equals("SHA512withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))
				&& (!algorithm.equals("ECDSA_secp384r1_raw"))
				&& (!algorithm.equals("ECDSA_secp384r1_der"))
				&& (!algorithm.equals("ECDSA_secp256r1_raw"))
				&& (!algorithm.equals("ECDSA_secp256r1_der"))
				&& (!algorithm.equals("ECDSA_secp256k1_raw"))
				&& (!algorithm.equals("ECDSA_secp256k1_der"))) {
			throw new PKIException("8196",
					"Verify signature failed operation "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		// hash data in software for the raw curve mechanisms
		{
			Mechanism dm = null;
			if ((algorithm.equals("ECDSA_secp384r1_raw"))||
					(algorithm.equals("ECDSA_secp384r1_der"))||
					(algorithm.equals("ECDSA_secp256r1_raw"))||
					(algorithm.equals("ECDSA_secp256r1_der"))||
					(algorithm.equals("ECDSA_secp256k1_raw")) ||
				    (algorithm.equals("ECDSA_secp256k1_der"))) 
			 {					
				dm = new Mechanism(mechanism.getDigestAlgorithm());
				if (dm.isDigest()) {
					data = delegateToSoftware(dm, data);
				}
			}
		}
		// in curve mode ECDSA is verified as a raw curve mechanism over a software hash
		if (settings.isCurveMode()) {
			if ("SHA1withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithmFromDer(key);
				data = delegateToSoftware(new Mechanism("SHA1"), data);
			}
			if ("SHA224withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithmFromDer(key);
				data = delegateToSoftware(new Mechanism("SHA224"), data);
			}
			if ("SHA256withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithmFromDer(key);
				data = delegateToSoftware(new Mechanism("SHA256"), data);
			}
			if ("SHA384withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithmFromDer(key);
				data = delegateToSoftware(new Mechanism("SHA384"), data);
			}
			if ("SHA512withECDSA".equals(algorithm)) {
				algorithm = EcKeyCodec.getSignatureAlgorithmFromDer(key);
				data = delegateToSoftware(new Mechanism("SHA512"), data);
			}
		}

		long verMechanism = mechanismCode(algorithm);

		// A DER signature is converted to the raw form before the native call, based on the final
		// algorithm name after any redirection.
		if ("ECDSA_secp256r1_der".equals(algorithm)||
			"ECDSA_secp256k1_der".equals(algorithm)||
			"ECDSA_secp384r1_der".equals(algorithm)) {
			signed = EcCodec.derToRawSignature(signed);

		}
		// The key is always sent converted from its data; verification has no device-ID branch.
		byte[] verInfo = verifySign(verMechanism,
				keyTypeToCode(key.getKeyType()), PkiUtil.convertKeyBytes(
						key.getKeyType(), key.getKeyData()), data, signed,
				providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(verInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8195",
					"signature operation failed", e2);
		}
		String code = pProperties.getProperty("Error");
		// Only "0" returns true. An invalid signature comes out as a thrown 8196 with the native
		// code, not as false, and a parse failure uses 8195.
		if (code.equals("0")) {
			return true;
		}
		PKIException e = new PKIException(code, errorMessage(code));
		throw new PKIException("8196",
				"Verify signature failed operation", e);
	}

	/**
	 * <code>HardLib</code>库不支持流式验证MAC
	 */
	@Override
	public boolean verifyStreamSignature(Mechanism mechanism, KeyObject key,
			InputStream is, byte[] signature) throws PKIException {
		// Always throws 8194.
		throw new PKIException("8194",
				"Verify MAC operation failed verifySignature() JHardLib didn't support Stream-Operation yet. ");
	}

	/**
	 * 创建一个用于验证签名的会话
	 * 
	 * @param mechanism
	 *            签名机制
	 * @param key
	 *            用于验证签名的公钥
	 * @exception PKIException
	 *                异常
	 * @return 验签会话
	 */
	@Override
	public CryptoContext findPrivateKey(Mechanism mechanism, KeyObject key)
			throws PKIException {
		// Opens a native verification session with the converted public key and returns its
		// handle. Data goes in through loadKeyData, and checkKeyData ends the session with the
		// signature. VerifyInit's fourth argument is always null here.
		byte[] verInfo;

		String code = null;
		String sessAddr = null;
		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))) {
			throw new PKIException("8196",
					"Verify signature failed operation "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long verifyMechanism = mechanismCode(algorithm);

		byte[] verifyKey = PkiUtil.convertKeyBytes(key.getKeyType(), key
				.getKeyData());

		verInfo = VerifyInit(verifyMechanism, keyTypeToCode(key
				.getKeyType()), verifyKey, null, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(verInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8196",
					"Verify signature failed operation", e2);
		}
		sessAddr = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (sessAddr == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8196",
					"Verify signature failed operation", e);
		}

		long sessionInfoLong = Long.parseLong(sessAddr);
		CryptoContext sess = new CryptoContext();
		sess.setHandle(sessionInfoLong);
		return sess;
	}

	/**
	 * 验证数据流的数字签名
	 * 
	 * @param mechanism
	 *            签名机制
	 * @param key
	 *            公钥
	 * @param is
	 *            要验证的数据流
	 * @param signature
	 *            签名内容
	 * @return 验证通过返回true, 签名无效返回false
	 * @throws PKIException
	 *             如果操作失败
	 */
	@Override
	public boolean verifyStreamMac(Mechanism mechanism, KeyObject key,
			InputStream is, byte[] signature) throws PKIException {
		// Verifies a stream against signature in one native session. VerifyInit opens it, reads of
		// up to 1024 bytes go to VerifyUpdate as exact-length copies, and VerifyFinal returns an
		// int result.
		int errorID;
		String session = null;
		byte[] verInfo;

		String code = null;

		String algorithm = mechanism.getMechanismType();
		if ((!algorithm.equals("MD5withRSAEncryption"))
				&& (!algorithm.equals("RSA/ECB/PKCS1PADDING"))
				&& (!algorithm.equals("SHA1withRSAEncryption"))
				&& (!algorithm.equals("SHA1withECDSA"))
				&& (!algorithm.equals("SHA224withECDSA"))
				&& (!algorithm.equals("SHA256withECDSA"))
				&& (!algorithm.equals("SHA1withDSA"))
				&& (!algorithm.equals("SHA224withDSA"))
				&& (!algorithm.equals("SHA256withDSA"))
				&& (!algorithm.equals("SM3withSM2Encryption"))
				&& (!algorithm.equals("SHA224withRSAEncryption"))
				&& (!algorithm.equals("SHA256withRSAEncryption"))
				&& (!algorithm.equals("SHA384withRSAEncryption"))
				&& (!algorithm.equals("SHA512withRSAEncryption"))) {
			throw new PKIException("8196",
					"Verify signature failed operation "
							+ "This operation does not support this type of mechanism "
							+ algorithm);
		}
		long verifyMechanism = mechanismCode(algorithm);

		byte[] verifyKey = PkiUtil.convertKeyBytes(key.getKeyType(), key
				.getKeyData());

		verInfo = VerifyInit(verifyMechanism, keyTypeToCode(key
				.getKeyType()), verifyKey, null, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(verInfo);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8196",
					"Verify signature failed operation", e2);
		}
		session = pProperties.getProperty("SessInfo");
		code = pProperties.getProperty("Error");
		if ((!code.equals("0")) || (session == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8196",
					"Verify signature failed operation", e);
		}

		long sessHandle = Long.parseLong(session);
		try {
			int len = 1024;
			byte[] buffer = new byte[len];
			byte[] changedBuffer = null;
			int readLen = is.read(buffer);
			while (readLen > 0) {
				changedBuffer = new byte[readLen];
				System.arraycopy(buffer, 0, changedBuffer, 0, readLen);
				errorID = VerifyUpdate(sessHandle, changedBuffer,
						providerName.getBytes());
				if (errorID != 0) {
					String errString = String.valueOf(errorID);

					PKIException e2 = new PKIException(errString,
							errorMessage(errString));
					throw new PKIException("8196",
							"Verify signature failed operation", e2);
				}
				readLen = is.read(buffer);
			}
		} catch (Exception e) {
			// A failed read or update still calls VerifyFinal to end the session, with its result
			// ignored, before the error is rethrown.
			VerifyFinal(sessHandle, signature, providerName.getBytes());
			throw new PKIException("8196",
					"Verify signature failed operation", e);
		}

		int result = VerifyFinal(sessHandle, signature, providerName.getBytes());
		// 0 returns true and 192, the value of CODE_SIGNATURE_INVALID, returns false; any other
		// result throws 8196 with the native code.
		if (result == 0) {
			return true;
		}
		if (192 == result) {
			return false;
		}
		String errString = String.valueOf(result);

		PKIException e2 = new PKIException(errString, errorMessage(errString));
		throw new PKIException("8196", "Verify signature failed operation", e2);
	}

	/**
	 * 从设备中取出证书对象
	 * 
	 * @param data
	 *            证书标识
	 * @return 证书对象
	 * @throws PKIException
	 *             如果方法失败
	 */
	@Override
	public byte[] normalizeData(byte[] data) throws PKIException {
		// Fetches the certificate object for the identifier data and returns it hex-decoded. A
		// missing certObject or a non-zero Error throws 8198194.
		byte[] cert_info = getCert(data, providerName.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(cert_info);
		Properties pProperties = new Properties();
		try {
			pProperties.load(bais);
		} catch (Exception e1) {
			PKIException e2 = new PKIException(CODE_PARSE_FAIL,
					errorMessage(CODE_PARSE_FAIL));
			throw new PKIException("8198194",
					"Failed to get certificate object", e2);
		}
		String code = pProperties.getProperty("Error");
		String certObject = pProperties.getProperty("certObject");
		if (!code.equals("0") || (certObject == null)) {
			PKIException e = new PKIException(code, errorMessage(code));
			throw new PKIException("8198194",
					"Failed to get certificate object", e);
		}
		return Hex2.fromHexString(certObject);
	}

	/**
	 * 结束验签会话并验证签名
	 * 
	 * @param sess
	 *            验签会话
	 * @param data
	 *            签名
	 * @return 验证通过返回true, 签名无效返回false
	 * @throws PKIException
	 *             如果操作失败
	 */
	@Override
	public boolean checkKeyData(CryptoContext sess, byte[] data)
			throws PKIException {
		// Ends a verification session opened by findPrivateKey by passing the signature to
		// VerifyFinal; a handle below 1 is rejected first. Result 0 gives true, 192 gives false,
		// and any other code throws 8196.
		long sessHandle = sess.getHandle();
		if (sessHandle < 1) {
			throw new PKIException("8196",
					"invalid handle");
		}
		int result = VerifyFinal(sessHandle, data, providerName.getBytes());
		if (result == 0) {
			return true;
		}
		if (192 == result) {
			return false;
		}
		String errString = String.valueOf(result);

		PKIException e2 = new PKIException(errString, errorMessage(errString));
		throw new PKIException("8196",
				"Verify signature failed operation", e2);
	}

	/**
	 * Native entry points bound through SessionDll. Methods returning byte[] give property text
	 * that callers load with Properties and check through its Error entry; methods returning int
	 * give the code directly, with 0 meaning success. Callers pass providerName bytes as the last
	 * argument, except getVersion, which takes none, and getMRTDVision from getMrtdLibraryVersion,
	 * which gets null.
	 */
	private native byte[] generateKey(long mechanism, int key_len, byte[] pin);

	private native byte[] generateKeyPair(long mechanism, int key_len, byte[] pin);

	private native byte[] generateKeyPairEx(long mechanism, int key_len,
			byte[] keyid, byte[] key2, byte[] key3, byte[] pin);

	private native byte[] findKeyPair(long mechanism, int key_index,
			byte[] keyid, byte[] key2, byte[] pin);

	/**
	 * Of the two updateKeyPair overloads, checkCertificate and replaceKeyPair both call this one,
	 * passing the old key bytes, the new key bytes and the keyID int in that order.
	 */
	private native byte[] updateKeyPair(long mechanism, byte[] key_index,
			byte[] keyid, int key2, byte[] key3, byte[] key4, byte[] key5,
			byte[] pin);

	private native byte[] updateKeyPair(byte[] oldKey, byte[] newKey,
			long mechanism, long mechanism2, byte[] key3, byte[] key4,
			byte[] pin);

	private native int DestroyKeyPair(long mechanism, int key_index,
			byte[] key, byte[] key2, byte[] pin);

	private native byte[] getCert(byte[] cert_store, byte[] pin);

	private native byte[] destroyCerts(byte[] cert_id, byte[] pin);

	private native byte[] getVersion();

	private native byte[] generateRandom(int length, byte[] pin);

	private native byte[] importCert(byte[] cert_store, byte[] cert_Value,
			byte[] cert_Attr, byte[] pin);

	private native byte[] destroyCert(byte[] cert_store, byte[] cert_id,
			byte[] pin);

	private native byte[] digest(long mechanism, byte[] data, byte[] pin);

	private native byte[] encrypt(long mechanism, int keyType, byte[] keyID,
			byte[] data_in, byte[] iv, byte[] pin);

	private native byte[] decrypt(long mechanism, int keyType, byte[] keyID,
			byte[] data_in, byte[] iv, byte[] pin);

	private native byte[] wrapKeyEnc(byte[] enSymmetricMasterKey,
			byte[] enReceiverMasterKey, long envMechanism, long signMechanism,
			byte[] data_in, byte[] iv, byte[] pin);

	private native byte[] encryptInit(long mechanism, int keyType, byte[] keyID,
			byte[] iv, byte[] pin);

	private native byte[] encryptUpdate(long sessInfo, byte[] data_in, byte[] pin);

	private native byte[] encryptFinal(long sessInfo, byte[] pin);

	private native byte[] decryptUpdate(long sessInfo, byte[] data_in, byte[] pin);

	private native byte[] decryptInit(long mechanism, int keyType, byte[] keyID,
			byte[] iv, byte[] pin);

	private native byte[] decryptFinal(long sessInfo, byte[] pin);

	private native byte[] DigestInit(long mechanism, byte[] data, byte[] pin);

	private native int DigestUpdate(long sessInfo, byte[] data_in, byte[] pin);

	private native byte[] DigestFinal(long sessInfo, byte[] pin);

	/**
	 * These two return int codes and bracket use of the library, from initLibrary to
	 * finalizeLibrary.
	 */
	private native int p11Initialize(byte[] config, byte[] pin, int musMutex);

	private native int p11Finalize(byte[] pin);

	private native byte[] SignInit(long mechanism, int keyType, byte[] keyID,
			byte[] sm2_mk_sign, byte[] pin);

	private native int SignUpdate(long sessInfo, byte[] data_in, byte[] pin);

	private native byte[] SignFinal(long sessInfo, byte[] pin);

	private native byte[] sign(long mechanism, int keyType, byte[] keyID,
			byte[] rsa_mk_sign_in, byte[] pin);

	private native byte[] verifySign(long mechanism, int keyType, byte[] keyID,
			byte[] rsa_mk_sign_in, byte[] signData, byte[] pin);

	private native byte[] VerifyInit(long mechanism, int keyType, byte[] keyID,
			byte[] rsa_mk_sign_in, byte[] pin);

	private native int VerifyUpdate(long sessInfo, byte[] data_in, byte[] pin);

	private native int VerifyFinal(long sessInfo, byte[] signData, byte[] pin);

	/**
	 * signData and signHash pass the master-key mechanism, index and key string from settings as
	 * the first three arguments.
	 */
	private native byte[] masterEncrypt(long NATIVE_IS_ENCRYPT, int idx,
			byte[] data_in, byte[] srcData, byte[] iv, byte[] pin);

	private native byte[] masterDecrypt(long NATIVE_IS_ENCRYPT, int idx,
			byte[] data_in, byte[] srcData, byte[] iv, byte[] pin);

	private native byte[] getMRTDVision(byte[] store_in, byte[] pin);
}
