/*
 * Gives the SVS module its own exception type on top of IDAException, plus a flat catalogue of
 * eight-character error code strings, each paired with a description fetched from MessageBundle by
 * a fixed key. The constructors only forward their arguments to IDAException. The extra version,
 * time and type fields are filled only through setters after construction, and nothing here links
 * them to the codes. Codes are laid out as a two-character lead (REQUEST "01" or RESPOND "02"),
 * two operation characters and a four-digit sequence, so "01020004" reads 01 + 02 (ValidateCert
 * "0102") + 0004. All description fields are static finals, so each MessageBundle lookup runs
 * once, during class initialization, before any instance can exist.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.IDAException;
import messages.MessageBundle;

import java.util.Date;

/**
 * Adds three optional attributes, version, time and type, to whatever IDAException keeps. No
 * constructor touches them, so a new instance reports version 0, type 0 and a null time until the
 * setters run.
 */
public class SVSException extends IDAException {

	/**
	 * Hands the single string straight to IDAException's one-argument constructor. No field of
	 * this class is set here.
	 */
	public SVSException(String moudle) {
		super(moudle);
		
	}

	/**
	 * Forwards the string and the wrapped exception unchanged to the matching IDAException
	 * constructor; what happens to the cause is decided there.
	 */
	public SVSException(String moudle, Exception initEx) {
		super(moudle, initEx);
	}

	/**
	 * Passes both strings, in the order received, to IDAException. Because both parameters are
	 * Strings, the compiler cannot flag a call that supplies them in the wrong order.
	 */
	public SVSException(String moudlecode, String msg) {
		super(moudlecode, msg);
		
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes the
	 * value held by this exception. It is null unless setTime was called with a non-null Date.
	 */
	public Date getTime() {
		return time;
	}

	/**
	 * Returns 0 until setType is called, because int fields default to zero; an unset type cannot
	 * be told apart from an explicit 0.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Same default rule as getType: 0 until setVersion runs, with no way to tell unset from zero.
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * Stores the reference as given without copying, so the caller and this exception share one
	 * mutable Date. Passing null is accepted and makes getTime return null again.
	 */
	public void setTime(Date date) {
		time = date;
	}

	/**
	 * Overwrites any earlier value; no range is checked, so negative or arbitrary values are kept
	 * as is.
	 */
	public void setType(int i) {
		type = i;
	}

	/**
	 * Like setType, accepts any int and replaces the previous version without validation.
	 */
	public void setVersion(int i) {
		version = i;
	}

	/**
	 * Three-argument form that combines the two-string form with a wrapped cause; all three values
	 * go to IDAException in the order received.
	 */
	public SVSException(String moudlecode, String msg, Exception initEx) {
		super(moudlecode, msg, initEx);
	}

	/**
	 * Written only by setVersion; defaults to 0.
	 */
	private int version;

	/**
	 * Null until setTime stores a reference, which stays shared with whoever supplied the Date.
	 */
	private Date time;

	/**
	 * Written only by setType; defaults to 0 and is not derived from the REQUEST or RESPOND lead
	 * of any code.
	 */
	private int type;

	/**
	 * A fixed serialization id keeps serialized instances readable by other builds of this class,
	 * as long as the serialized fields stay compatible. Change it only when that compatibility is
	 * meant to end.
	 */
	private static final long serialVersionUID = -2284099591342408690L;
	
	/**
	 * Codes with the "00" lead belong to neither REQUEST nor RESPOND. Code fields are compile-time
	 * String constants, so the Java compiler copies their values into every class that reads them;
	 * after changing one, recompile those classes or they keep the old value.
	 */
	public final static String Encode_ERR="00000001";
	/**
	 * Description fields are not compile-time constants. Each one calls MessageBundle.getString
	 * once, when the class is initialized, with a literal key that is unrelated to the code
	 * digits. An unchecked exception from any lookup would surface as ExceptionInInitializerError
	 * on the first use of this class.
	 */
	public final static String Encode_ERR_DESC=MessageBundle
	.getString("SVSException.1");
	
	/**
	 * Decode codes put "01" in the operation position under the "00" lead, so "00010001" reads
	 * lead 00, group 01, sequence 0001.
	 */
	public final static String Decode_ERR="00010001";
	public final static String Decode_ERR_DESC=MessageBundle
	.getString("SVSException.3");
	
	/**
	 * Lead pair for request codes. Every code starting with "01" is written as its own literal
	 * rather than built from this field, so editing REQUEST alone renumbers nothing.
	 */
	public final static String REQUEST="01";
	
	/**
	 * Lead pair for response codes starting "02". Like REQUEST, it is not concatenated into any
	 * other constant.
	 */
	public final static String RESPOND="02";
	
	/**
	 * Operation prefix "0103", declared here rather than beside its error codes further down. The
	 * REQUEST_SignData_* codes repeat these four characters as their first half.
	 */
	public final static String SignData="0103";
	/**
	 * Group "0299" holds response-side basic checks. Its codes are RESPONDBASIC plus a four-digit
	 * sequence; for example, "0299" + "0002" gives the size error.
	 */
	public final static String RESPONDBASIC="0299";
	public final static String RESPOND_BASIC_CLASSCASE_ERR="02990001";
	public final static String RESPOND_BASIC_CLASSCASE_ERR_DESC=MessageBundle
			.getString("SVSException.8");
	public final static String RESPOND_BASIC_SIZE_ERR="02990002";
	public final static String RESPOND_BASIC_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.10");
	/**
	 * Third and last sequence number in the 0299 group, so the next free code there is 02990004.
	 */
	public final static String RESPOND_BASIC_TIME_PASER_ERR="02990003";
	public final static String RESPOND_BASIC_TIME_PASER_ERR_DESC=MessageBundle
			.getString("SVSException.12");
	
	/**
	 * Request-side counterpart of RESPONDBASIC: the same "99" operation digits under the "01"
	 * lead, with seven sequence numbers, 0001 to 0007, below.
	 */
	public final static String REQUESTBASIC="0199";
	public final static String REQUEST_BASIC_CLASSCASE_ERR="01990001";
	public final static String REQUEST_BASIC_CLASSCASE_ERR_DESC=MessageBundle
			.getString("SVSException.15");
	public final static String REQUEST_BASIC_TIME_PASER_ERR="01990002";
	public final static String REQUEST_BASIC_TIME_PASER_ERR_DESC=MessageBundle
			.getString("SVSException.17");
	public final static String REQUEST_BASIC_VERSION_ERR="01990003";
	public final static String REQUEST_BASIC_VERSION_ERR_DESC=MessageBundle
			.getString("SVSException.19");
	public final static String REQUEST_BASIC_REQTYPE_ERR="01990004";
	public final static String REQUEST_BASIC_REQTYPE_ERR_DESC=MessageBundle
			.getString("SVSException.21");
	/**
	 * Fifth request-basic code; the sequence numbers in this group have no gaps, so each position
	 * maps to exactly one description key.
	 */
	public final static String REQUEST_BASIC_REQUEST_ERR="01990005";
	public final static String REQUEST_BASIC_REQUEST_ERR_DESC=MessageBundle
			.getString("SVSException.23");
	public final static String REQUEST_BASIC_TIME_ERR="01990006";
	public final static String REQUEST_BASIC_TIME_ERR_DESC=MessageBundle
			.getString("SVSException.25");
	/**
	 * Size is the seventh request-basic code but the second response-basic one, so the same kind
	 * of fault has different sequence numbers in each group.
	 */
	public final static String REQUEST_BASIC_SIZE_ERR="01990007";
	public final static String REQUEST_BASIC_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.27");
	
	/**
	 * ExportCert has a single error code, "0100" followed by "0001", paired with its description
	 * below.
	 */
	public final static String ExportCert = "0100";
	public final static String REQUEST_ExportCert_ERR = "01000001";
	public final static String REQUEST_ExportCert_ERR_DESC=MessageBundle
			.getString("SVSException.30");
	
	/**
	 * ParseCert codes run from 01010001 to 01010004. As in every group, the unqualified _ERR name
	 * takes sequence 0001.
	 */
	public final static String ParseCert = "0101";
	public final static String REQUEST_ParseCert_ERR = "01010001";
	public final static String REQUEST_ParseCert_ERR_DESC=MessageBundle
			.getString("SVSException.33");
	public final static String REQUEST_ParseCert_SIZE_ERR = "01010002";
	public final static String REQUEST_ParseCert_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.35");
	public final static String REQUEST_ParseCert_INFOTYPE_ERR = "01010003";
	public final static String REQUEST_ParseCert_INFOTYPE_ERR_DESC=MessageBundle
			.getString("SVSException.37");
	public final static String REQUEST_ParseCert_CERT_ERR = "01010004";
	public final static String REQUEST_ParseCert_CERT_ERR_DESC=MessageBundle
			.getString("SVSException.39");

	/**
	 * ValidateCert group "0102" has four codes, and its fourth, 01020004, carries the OCSP name.
	 */
	public final static String ValidateCert ="0102";	
	public final static String REQUEST_ValidateCert_ERR = "01020001";
	public final static String REQUEST_ValidateCert_ERR_DESC=MessageBundle
			.getString("SVSException.42");
	public final static String REQUEST_ValidateCert_SIZE_ERR = "01020002";
	public final static String REQUEST_ValidateCert_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.44");
	public final static String REQUEST_ValidateCert_CERT_ERR = "01020003";
	public final static String REQUEST_ValidateCert_CERT_ERR_DESC=MessageBundle
			.getString("SVSException.46");
	public final static String REQUEST_ValidateCert_OCSP_ERR = "01020004";
	public final static String REQUEST_ValidateCert_OCSP_ERR_DESC=MessageBundle
			.getString("SVSException.48");
	
	/**
	 * Prefix "0104" for VerifySignedData. The block right after it still uses SignData's "0103",
	 * and the VerifySignedData codes start further down at 01040001.
	 */
	public final static String VerifySignedData="0104";
	/**
	 * First of seven SignData request codes, 01030001 to 01030007, built from the "0103" prefix
	 * held in SignData near the top.
	 */
	public final static String REQUEST_SignData_ERR = "01030001";
	public final static String REQUEST_SignData_ERR_DESC=MessageBundle
			.getString("SVSException.51");
	public final static String REQUEST_SignData_SIZE_ERR = "01030002";
	public final static String REQUEST_SignData_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.53");
	public final static String REQUEST_SignData_SIGNMETHOD_ERR = "01030003";
	public final static String REQUEST_SignData_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.55");
	public final static String REQUEST_SignData_KEYINDEX_ERR = "01030004";
	public final static String REQUEST_SignData_KEYINDEX_ERR_DESC=MessageBundle
			.getString("SVSException.57");
	public final static String REQUEST_SignData_KEYVALUE_ERR = "01030005";
	public final static String REQUEST_SignData_KEYVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.59");
	public final static String REQUEST_SignData_INDATALEN_ERR = "01030006";
	public final static String REQUEST_SignData_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.61");
	public final static String REQUEST_SignData_INDATA_ERR = "01030007";
	public final static String REQUEST_SignData_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.63");
	
	/**
	 * Nine VerifySignedData codes, 01040001 to 01040009, all sharing the prefix stored in
	 * VerifySignedData.
	 */
	public final static String REQUEST_VerifySignedData_ERR = "01040001";
	public final static String REQUEST_VerifySignedData_ERR_DESC=MessageBundle
			.getString("SVSException.66");
	public final static String REQUEST_VerifySignedData_SIZE_ERR = "01040002";
	public final static String REQUEST_VerifySignedData_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.68");
	public final static String REQUEST_VerifySignedData_TYPE_ERR = "01040003";
	public final static String REQUEST_VerifySignedData_TYPE_ERR_DESC=MessageBundle
			.getString("SVSException.70");
	public final static String REQUEST_VerifySignedData_CERT_ERR = "01040004";
	public final static String REQUEST_VerifySignedData_CERT_ERR_DESC=MessageBundle
			.getString("SVSException.72");
	/**
	 * Certificate serial-number code sits at 0005, right after the certificate code at 0004, in
	 * this group.
	 */
	public final static String REQUEST_VerifySignedData_CERTSN_ERR = "01040005";
	public final static String REQUEST_VerifySignedData_CERTSN_ERR_DESC=MessageBundle
			.getString("SVSException.74");
	public final static String REQUEST_VerifySignedData_INDATALEN_ERR = "01040006";
	public final static String REQUEST_VerifySignedData_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.76");
	public final static String REQUEST_VerifySignedData_INDATA_ERR = "01040007";
	public final static String REQUEST_VerifySignedData_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.78");
	public final static String REQUEST_VerifySignedData_SIGNATURE_ERR = "01040008";
	public final static String REQUEST_VerifySignedData_SIGNATURE_ERR_DESC=MessageBundle
			.getString("SVSException.80");
	/**
	 * TYPEVALUE is the ninth and last code of the 0104 group, so an added one would take 01040010.
	 */
	public final static String REQUEST_VerifySignedData_TYPEVALUE_ERR = "01040009";
	public final static String REQUEST_VerifySignedData_TYPEVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.82");		
	
	/**
	 * Operations 0105 to 0110 form init, update and final trios, first for signing data
	 * (0105-0107), then for verifying it (0108-0110). Each trio keeps the operation-prefix plus
	 * sequence layout.
	 */
	public final static String SignDataInitRequest="0105";
	public final static String REQUEST_SignDataInit_ERR = "01050001";
	public final static String REQUEST_SignDataInit_ERR_DESC=MessageBundle
			.getString("SVSException.85");
	public final static String REQUEST_SignDataInit_SIZE_ERR = "01050002";
	public final static String REQUEST_SignDataInit_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.87");
	public final static String REQUEST_SignDataInit_SIGNMETHOD_ERR = "01050003";
	public final static String REQUEST_SignDataInit_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.89");
	/**
	 * Signer public key is sequence 0004 here and in each of the other init groups (0108, 0113,
	 * 0116).
	 */
	public final static String REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR = "01050004";
	public final static String REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR_DESC=MessageBundle
			.getString("SVSException.91");
	public final static String REQUEST_SignDataInit_SIGNERIDLEN_ERR = "01050005";
	public final static String REQUEST_SignDataInit_SIGNERIDLEN_ERR_DESC=MessageBundle
			.getString("SVSException.93");
	public final static String REQUEST_SignDataInit_SIGNERID_ERR = "01050006";
	public final static String REQUEST_SignDataInit_SIGNERID_ERR_DESC=MessageBundle
			.getString("SVSException.95");
	public final static String REQUEST_SignDataInit_INDATALEN_ERR = "01050007";
	public final static String REQUEST_SignDataInit_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.97");
	public final static String REQUEST_SignDataInit_INDATA_ERR = "01050008";
	public final static String REQUEST_SignDataInit_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.99");		
	
	
	/**
	 * Update-step signing codes, 01060001 to 01060007. This group has hash-value codes where the
	 * init group has signer codes.
	 */
	public final static String SignDataUpdateRequest="0106";
	public final static String REQUEST_SignDataUpdate_ERR = "01060001";
	public final static String REQUEST_SignDataUpdate_ERR_DESC=MessageBundle
			.getString("SVSException.102");
	public final static String REQUEST_SignDataUpdate_SIZE_ERR = "01060002";
	public final static String REQUEST_SignDataUpdate_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.104");
	public final static String REQUEST_SignDataUpdate_SIGNMETHOD_ERR = "01060003";
	public final static String REQUEST_SignDataUpdate_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.106");
	/**
	 * Hash-value length comes before the hash value, at 0004 and 0005, mirroring the
	 * length-then-data order used for INDATALEN and INDATA.
	 */
	public final static String REQUEST_SignDataUpdate_HASHVALUELEN_ERR = "01060004";
	public final static String REQUEST_SignDataUpdate_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.108");
	public final static String REQUEST_SignDataUpdate_HASHVALUE_ERR = "01060005";
	public final static String REQUEST_SignDataUpdate_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.110");
	public final static String REQUEST_SignDataUpdate_INDATALEN_ERR = "01060006";
	public final static String REQUEST_SignDataUpdate_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.112");
	public final static String REQUEST_SignDataUpdate_INDATA_ERR = "01060007";
	public final static String REQUEST_SignDataUpdate_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.114");		
	
	
	/**
	 * Final-step signing codes, 01070001 to 01070007, reuse the KEYINDEX and KEYVALUE names of the
	 * one-shot SignData group but at their own numbers.
	 */
	public final static String SignDataFinalRequest="0107";
	public final static String REQUEST_SignDataFinal_ERR = "01070001";
	public final static String REQUEST_SignDataFinal_ERR_DESC=MessageBundle
			.getString("SVSException.117");
	public final static String REQUEST_SignDataFinal_SIZE_ERR = "01070002";
	public final static String REQUEST_SignDataFinal_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.119");
	public final static String REQUEST_SignDataFinal_SIGNMETHOD_ERR = "01070003";
	public final static String REQUEST_SignDataFinal_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.121");
	public final static String REQUEST_SignDataFinal_KEYINDEX_ERR = "01070004";
	public final static String REQUEST_SignDataFinal_KEYINDEX_ERR_DESC=MessageBundle
			.getString("SVSException.123");
	public final static String REQUEST_SignDataFinal_KEYVALUE_ERR = "01070005";
	public final static String REQUEST_SignDataFinal_KEYVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.125");
	/**
	 * In the final group the hash-value pair moves to 0006 and 0007, because the key codes take
	 * 0004 and 0005.
	 */
	public final static String REQUEST_SignDataFinal_HASHVALUELEN_ERR = "01070006";
	public final static String REQUEST_SignDataFinal_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.127");
	public final static String REQUEST_SignDataFinal_HASHVALUE_ERR = "01070007";
	public final static String REQUEST_SignDataFinal_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.129");	
	
	/**
	 * Verify-data init group 0108 mirrors the sign-init group 0105 name for name. Matching faults
	 * differ only in the operation digits; for example, the signer public key is 01050004 versus
	 * 01080004.
	 */
	public final static String VerifySignedDataInitRequest="0108";
	public final static String REQUEST_VerifySignedDataInit_ERR = "01080001";
	public final static String REQUEST_VerifySignedDataInit_ERR_DESC=MessageBundle
			.getString("SVSException.132");
	public final static String REQUEST_VerifySignedDataInit_SIZE_ERR = "01080002";
	public final static String REQUEST_VerifySignedDataInit_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.134");
	public final static String REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR = "01080003";
	public final static String REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.136");
	public final static String REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR = "01080004";
	public final static String REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR_DESC=MessageBundle
			.getString("SVSException.138");
	public final static String REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR = "01080005";
	public final static String REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR_DESC=MessageBundle
			.getString("SVSException.140");
	public final static String REQUEST_VerifySignedDataInit_SIGNERID_ERR = "01080006";
	public final static String REQUEST_VerifySignedDataInit_SIGNERID_ERR_DESC=MessageBundle
			.getString("SVSException.142");
	public final static String REQUEST_VerifySignedDataInit_INDATALEN_ERR = "01080007";
	public final static String REQUEST_VerifySignedDataInit_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.144");
	public final static String REQUEST_VerifySignedDataInit_INDATA_ERR = "01080008";
	public final static String REQUEST_VerifySignedDataInit_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.146");		
	/**
	 * Operation digits run 0108, 0109, 0110, counting in decimal rather than hexadecimal, so the
	 * operation after 0109 is 0110, not 010A.
	 */
	public final static String VerifySignedDataUpdateRequest="0109";
	public final static String REQUEST_VerifySignedDataUpdate_ERR = "01090001";
	public final static String REQUEST_VerifySignedDataUpdate_ERR_DESC=MessageBundle
			.getString("SVSException.149");
	public final static String REQUEST_VerifySignedDataUpdate_SIZE_ERR = "01090002";
	public final static String REQUEST_VerifySignedDataUpdate_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.151");
	public final static String REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR = "01090003";
	public final static String REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.153");
	public final static String REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR = "01090004";
	public final static String REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.155");
	public final static String REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR = "01090005";
	public final static String REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.157");
	public final static String REQUEST_VerifySignedDataUpdate_INDATALEN_ERR = "01090006";
	public final static String REQUEST_VerifySignedDataUpdate_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.159");
	public final static String REQUEST_VerifySignedDataUpdate_INDATA_ERR = "01090007";
	public final static String REQUEST_VerifySignedDataUpdate_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.161");		
	/**
	 * VerifySignedDataFinal is the largest request group, with ten codes.
	 */
	public final static String VerifySignedDataFinalRequest="0110";
	public final static String REQUEST_VerifySignedDataFinal_ERR = "01100001";
	public final static String REQUEST_VerifySignedDataFinal_ERR_DESC=MessageBundle
			.getString("SVSException.164");
	public final static String REQUEST_VerifySignedDataFinal_SIZE_ERR = "01100002";
	public final static String REQUEST_VerifySignedDataFinal_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.166");
	public final static String REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR = "01100003";
	public final static String REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.168");
	public final static String REQUEST_VerifySignedDataFinal_TYPE_ERR = "01100004";
	public final static String REQUEST_VerifySignedDataFinal_TYPE_ERR_DESC=MessageBundle
			.getString("SVSException.170");
	public final static String REQUEST_VerifySignedDataFinal_CERT_ERR = "01100005";
	public final static String REQUEST_VerifySignedDataFinal_CERT_ERR_DESC=MessageBundle
			.getString("SVSException.172");
	public final static String REQUEST_VerifySignedDataFinal_CERTSN_ERR = "01100006";
	public final static String REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC=MessageBundle
			.getString("SVSException.174");
	public final static String REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR = "01100007";
	public final static String REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.176");
	public final static String REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR = "01100008";
	public final static String REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.178");
	public final static String REQUEST_VerifySignedDataFinal_HASHVALUE_ERR = "01100009";
	public final static String REQUEST_VerifySignedDataFinal_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.180");
	/**
	 * The tenth code is written "01100010", which shows that the four-digit sequence also counts
	 * in decimal.
	 */
	public final static String REQUEST_VerifySignedDataFinal_SIGNATURE_ERR = "01100010";
	public final static String REQUEST_VerifySignedDataFinal_SIGNATURE_ERR_DESC=MessageBundle
			.getString("SVSException.182");
	/**
	 * Message signing, group 0111, has the same seven names in the same order as SignData group
	 * 0103. The key-index fault, for example, is 01110004 here and 01030004 there.
	 */
	public final static String SignMessage="0111";
	public final static String REQUEST_SignMessage_ERR = "01110001";
	public final static String REQUEST_SignMessage_ERR_DESC=MessageBundle
			.getString("SVSException.185");
	public final static String REQUEST_SignMessage_SIZE_ERR = "01110002";
	public final static String REQUEST_SignMessage_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.187");
	public final static String REQUEST_SignMessage_SIGNMETHOD_ERR = "01110003";
	public final static String REQUEST_SignMessage_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.189");
	public final static String REQUEST_SignMessage_KEYINDEX_ERR = "01110004";
	public final static String REQUEST_SignMessage_KEYINDEX_ERR_DESC=MessageBundle
			.getString("SVSException.191");
	public final static String REQUEST_SignMessage_KEYVALUE_ERR = "01110005";
	public final static String REQUEST_SignMessage_KEYVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.193");
	public final static String REQUEST_SignMessage_INDATALEN_ERR = "01110006";
	public final static String REQUEST_SignMessage_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.195");
	public final static String REQUEST_SignMessage_INDATA_ERR = "01110007";
	public final static String REQUEST_SignMessage_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.197");
	/**
	 * VerifySignedMessageRequest has only five codes, 01120001 to 01120005.
	 */
	public final static String VerifySignedMessageRequest="0112";
	public final static String REQUEST_VerifySignedMessage_ERR = "01120001";
	public final static String REQUEST_VerifySignedMessage_ERR_DESC=MessageBundle
			.getString("SVSException.200");
	public final static String REQUEST_VerifySignedMessage_SIZE_ERR = "01120002";
	public final static String REQUEST_VerifySignedMessage_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.202");
	/**
	 * INDATALEN sits at 0003 here rather than 0006 as in the signing groups, because no method or
	 * key codes come before it.
	 */
	public final static String REQUEST_VerifySignedMessage_INDATALEN_ERR = "01120003";
	public final static String REQUEST_VerifySignedMessage_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.204");
	public final static String REQUEST_VerifySignedMessage_INDATA_ERR = "01120004";
	public final static String REQUEST_VerifySignedMessage_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.206");
	public final static String REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR = "01120005";
	public final static String REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR_DESC=MessageBundle
			.getString("SVSException.208");
	
	/**
	 * Operations 0113 to 0118 repeat the init, update and final pattern of 0105-0110 for messages,
	 * with the same order of names inside each group.
	 */
	public final static String SignMessageInitRequest="0113";
	public final static String REQUEST_SignMessageInit_ERR = "01130001";
	public final static String REQUEST_SignMessageInit_ERR_DESC=MessageBundle
			.getString("SVSException.211");
	public final static String REQUEST_SignMessageInit_SIZE_ERR = "01130002";
	public final static String REQUEST_SignMessageInit_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.213");
	public final static String REQUEST_SignMessageInit_SIGNMETHOD_ERR = "01130003";
	public final static String REQUEST_SignMessageInit_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.215");
	public final static String REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR = "01130004";
	public final static String REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR_DESC=MessageBundle
			.getString("SVSException.217");
	public final static String REQUEST_SignMessageInit_SIGNERIDLEN_ERR = "01130005";
	public final static String REQUEST_SignMessageInit_SIGNERIDLEN_ERR_DESC=MessageBundle
			.getString("SVSException.219");
	public final static String REQUEST_SignMessageInit_SIGNERID_ERR = "01130006";
	public final static String REQUEST_SignMessageInit_SIGNERID_ERR_DESC=MessageBundle
			.getString("SVSException.221");
	public final static String REQUEST_SignMessageInit_INDATALEN_ERR = "01130007";
	public final static String REQUEST_SignMessageInit_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.223");
	public final static String REQUEST_SignMessageInit_INDATA_ERR = "01130008";
	public final static String REQUEST_SignMessageInit_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.225");		
	/**
	 * Message update group 0114 follows the seven-code shape of 0106.
	 */
	public final static String SignMessageUpdateRequest="0114";
	public final static String REQUEST_SignMessageUpdate_ERR = "01140001";
	public final static String REQUEST_SignMessageUpdate_ERR_DESC=MessageBundle
			.getString("SVSException.228");
	public final static String REQUEST_SignMessageUpdate_SIZE_ERR = "01140002";
	public final static String REQUEST_SignMessageUpdate_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.230");
	public final static String REQUEST_SignMessageUpdate_SIGNMETHOD_ERR = "01140003";
	public final static String REQUEST_SignMessageUpdate_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.232");
	public final static String REQUEST_SignMessageUpdate_HASHVALUELEN_ERR = "01140004";
	public final static String REQUEST_SignMessageUpdate_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.234");
	public final static String REQUEST_SignMessageUpdate_HASHVALUE_ERR = "01140005";
	public final static String REQUEST_SignMessageUpdate_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.236");
	public final static String REQUEST_SignMessageUpdate_INDATALEN_ERR = "01140006";
	public final static String REQUEST_SignMessageUpdate_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.238");
	public final static String REQUEST_SignMessageUpdate_INDATA_ERR = "01140007";
	public final static String REQUEST_SignMessageUpdate_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.240");		
	/**
	 * Message final group 0115 matches the data final group 0107 position by position, from 0001
	 * to 0007.
	 */
	public final static String SignMessageFinalRequest="0115";
	public final static String REQUEST_SignMessageFinal_ERR = "01150001";
	public final static String REQUEST_SignMessageFinal_ERR_DESC=MessageBundle
			.getString("SVSException.243");
	public final static String REQUEST_SignMessageFinal_SIZE_ERR = "01150002";
	public final static String REQUEST_SignMessageFinal_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.245");
	public final static String REQUEST_SignMessageFinal_SIGNMETHOD_ERR = "01150003";
	public final static String REQUEST_SignMessageFinal_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.247");
	public final static String REQUEST_SignMessageFinal_KEYINDEX_ERR = "01150004";
	public final static String REQUEST_SignMessageFinal_KEYINDEX_ERR_DESC=MessageBundle
			.getString("SVSException.249");
	public final static String REQUEST_SignMessageFinal_KEYVALUE_ERR = "01150005";
	public final static String REQUEST_SignMessageFinal_KEYVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.251");
	public final static String REQUEST_SignMessageFinal_HASHVALUELEN_ERR = "01150006";
	public final static String REQUEST_SignMessageFinal_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.253");
	public final static String REQUEST_SignMessageFinal_HASHVALUE_ERR = "01150007";
	public final static String REQUEST_SignMessageFinal_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.255");	
	
	/**
	 * Message verify init group 0116 has the same eight names in the same order as 0105, 0108 and
	 * 0113.
	 */
	public final static String VerifySignedMessageInitRequest="0116";
	public final static String REQUEST_VerifySignedMessageInit_ERR = "01160001";
	public final static String REQUEST_VerifySignedMessageInit_ERR_DESC=MessageBundle
			.getString("SVSException.258");
	public final static String REQUEST_VerifySignedMessageInit_SIZE_ERR = "01160002";
	public final static String REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.260");
	public final static String REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR = "01160003";
	public final static String REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.262");
	public final static String REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR = "01160004";
	public final static String REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR_DESC=MessageBundle
			.getString("SVSException.264");
	public final static String REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR = "01160005";
	public final static String REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR_DESC=MessageBundle
			.getString("SVSException.266");
	public final static String REQUEST_VerifySignedMessageInit_SIGNERID_ERR = "01160006";
	public final static String REQUEST_VerifySignedMessageInit_SIGNERID_ERR_DESC=MessageBundle
			.getString("SVSException.268");
	public final static String REQUEST_VerifySignedMessageInit_INDATALEN_ERR = "01160007";
	public final static String REQUEST_VerifySignedMessageInit_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.270");
	public final static String REQUEST_VerifySignedMessageInit_INDATA_ERR = "01160008";
	public final static String REQUEST_VerifySignedMessageInit_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.272");		
	/**
	 * Message verify update group 0117 keeps the seven-code shape of 0106, 0109 and 0114.
	 */
	public final static String VerifySignedMessageUpdateRequest="0117";
	public final static String REQUEST_VerifySignedMessageUpdate_ERR = "01170001";
	public final static String REQUEST_VerifySignedMessageUpdate_ERR_DESC=MessageBundle
			.getString("SVSException.275");
	public final static String REQUEST_VerifySignedMessageUpdate_SIZE_ERR = "01170002";
	public final static String REQUEST_VerifySignedMessageUpdate_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.277");
	public final static String REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR = "01170003";
	public final static String REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.279");
	public final static String REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR = "01170004";
	public final static String REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.281");
	public final static String REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR = "01170005";
	public final static String REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.283");
	public final static String REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR = "01170006";
	public final static String REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR_DESC=MessageBundle
			.getString("SVSException.285");
	public final static String REQUEST_VerifySignedMessageUpdate_INDATA_ERR = "01170007";
	public final static String REQUEST_VerifySignedMessageUpdate_INDATA_ERR_DESC=MessageBundle
			.getString("SVSException.287");		
	/**
	 * Message verify final group 0118 has six codes. Unlike 0110, it ends with SIGNEDMESSAGE at
	 * 01180006 and has no certificate or signature codes.
	 */
	public final static String VerifySignedMessageFinalRequest="0118";
	public final static String REQUEST_VerifySignedMessageFinal_ERR = "01180001";
	public final static String REQUEST_VerifySignedMessageFinal_ERR_DESC=MessageBundle
			.getString("SVSException.290");
	public final static String REQUEST_VerifySignedMessageFinal_SIZE_ERR = "01180002";
	public final static String REQUEST_VerifySignedMessageFinal_SIZE_ERR_DESC=MessageBundle
			.getString("SVSException.292");
	public final static String REQUEST_VerifySignedMessageFinal_SIGNMETHOD_ERR = "01180003";
	public final static String REQUEST_VerifySignedMessageFinal_SIGNMETHOD_ERR_DESC=MessageBundle
			.getString("SVSException.294");
	public final static String REQUEST_VerifySignedMessageFinal_HASHVALUELEN_ERR = "01180004";
	public final static String REQUEST_VerifySignedMessageFinal_HASHVALUELEN_ERR_DESC=MessageBundle
			.getString("SVSException.296");
	public final static String REQUEST_VerifySignedMessageFinal_HASHVALUE_ERR = "01180005";
	public final static String REQUEST_VerifySignedMessageFinal_HASHVALUE_ERR_DESC=MessageBundle
			.getString("SVSException.298");
	public final static String REQUEST_VerifySignedMessageFinal_SIGNEDMESSAGE_ERR = "01180006";
	public final static String REQUEST_VerifySignedMessageFinal_SIGNEDMESSAGE_ERR_DESC=MessageBundle
			.getString("SVSException.300");			
	
	/**
	 * Response-side codes with operation digits "00", numbered 02000001 to 02000003. They sit
	 * apart from the "0299" RESPONDBASIC group.
	 */
	public final static String RESPOND_ERR = "02000001";
	public final static String RESPOND_ERR_DESC=MessageBundle
			.getString("SVSException.302");		
	
	/**
	 * Second response-side general code; its description key is separate from the RESPOND_ERR key.
	 */
	public final static String RESPOND_PACKAGE_ERR = "02000002";
	public final static String RESPOND_PACKAGE_ERR_DESC=MessageBundle
			.getString("SVSException.304");		
	
	/**
	 * Third and last code in the "0200" group, so the next free one is 02000004.
	 */
	public final static String RESPOND_CERT_ERR = "02000003";
	public final static String RESPOND_CERT_ERR_DESC=MessageBundle
			.getString("SVSException.306");		
	
	/**
	 * Prefix "01FF" uses non-decimal digits, outside the decimal 00 to 18 run of the other request
	 * operations plus the "99" basic group.
	 */
	public final static String Factory = "01FF";
	/**
	 * Both factory codes sit under the "01FF" prefix, and their sequence parts, EEEE and FFFF, are
	 * the only non-decimal ones. Parsing the suffix as a decimal number, for example with
	 * Integer.parseInt, throws NumberFormatException for them.
	 */
	public final static String RequestFactory_ERR = "01FFEEEE";
	public final static String RequestFactory_ERR_DESC=MessageBundle
			.getString("SVSException.309");		
	/**
	 * Its first two characters are "01", the REQUEST lead, so a test on the lead pair groups this
	 * code with the request codes.
	 */
	public final static String RespondFactory_ERR = "01FFFFFF";
	public final static String RespondFactory_ERR_DESC=MessageBundle
			.getString("SVSException.311");	

}
