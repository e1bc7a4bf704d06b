/*
 * Holds a SignMessageInit request whose element count depends on signMethod, and converts it to
 * and from an s0_2 tagged 13. When signMethod is 0x00010001 or 0x00020201, the sequence has six
 * elements: signMethod, signerPublicKey, signerIdLen, signerId, inDataLen and inData. For any
 * other value, only signMethod, inDataLen and inData are written, giving three elements. getTag,
 * toString and the parsing constructor each branch on the same two constants, so a new method that
 * needs signer fields has to be added in all three places.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import pki.tlv.Asn1Element;

/**
 * 
 * 描述：SignMessageInitRequest 后台SVS服务SignMessageInit请求结构
 */
public class SignMessageInitRequest implements Asn1Element {
	
	private int signMethod; // 签名方案
	
	/**
	 * Encoded, printed and parsed only when signMethod is one of the two listed constants,
	 * together with signerIdLen and signerId.
	 */
	private byte[] signerPublicKey; //签名证书公钥
	
	private int signerIdLen; //ID长度
	
	private byte[] signerId; //签名者ID
	
	private int inDataLen; //待签名数据长度
	
	private byte[] inData; //待签名数据
	
	
	/**
	 * 提供signMethod、inDataLen、inData参数构造SignMessageInitRequest的构造方法
	 * @param signMethod
	 * @param inDataLen
	 * @param inData
	 */
	public SignMessageInitRequest(int signMethod,int inDataLen,byte[] inData){
		// Leaves signerPublicKey, signerIdLen and signerId at null and 0, so it suits a signMethod
		// outside the two constants, for which getTag and toString skip those fields.
		this.signMethod = signMethod;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}

	/**
	 * @return Returns the value.
	 */
	@Override
	public g0_2 getValue() {
		// Returns a fixed UniversalTags constant whatever the field values.
		return UniversalTags.TAG_RELATIVE_OID;
	}
	
	
	/**
	 * @return Returns the inData.
	 */
	public byte[] getInData() {
		return inData;
	}
	
	/**
	 * @return Returns the inDataLen.
	 */
	public int getInDataLen() {
		return inDataLen;
	}
	
	
	 /**
	 * @return Returns the signMethod.
	 */
	public int getSignMethod() {
		return signMethod;
	}
	
	
	
	
	/**
	 * @return Returns the signerId.
	 */
	public byte[] getSignerId() {
		return signerId;
	}
	/**
	 * @return Returns the signerIdLen.
	 */
	public int getSignerIdLen(){
		return signerIdLen;
	}

	/**
	 * 将SignMessageInitRequest对象转化为ASN.1标记对象
	 * @return ASN.1标记对象
	 */
	@Override
	public s0_2 getTag() {
		// signMethod always goes first as a g0_2, whatever its value.
		g0_2 time = new g0_2(this.signMethod);
		a0_2 referenceDataCertValue = new a0_2();
		referenceDataCertValue.a(time);
		// Both case labels share one block and there is no default; for example signMethod
		// 0x00010001 yields 6 elements, while 0x00000001 yields 3 because the signer elements are
		// left out.
		switch(signMethod){
		case 0x00010001:
		case 0x00020201:
			l0_2 signerPublicKey = new l0_2(this.signerPublicKey);
			g0_2 signerIdLen = new g0_2(this.signerIdLen);
			l0_2 signerId = new l0_2(this.signerId);
			referenceDataCertValue.a(signerPublicKey);
			referenceDataCertValue.a(signerIdLen);
			referenceDataCertValue.a(signerId);
		}
		// inDataLen and inData are always the last two elements, which lets the parser find them
		// at size-2 and size-1 on either branch.
		g0_2 inDataLen = new g0_2(this.inDataLen );
		l0_2 inData = new l0_2(this.inData);
		
		referenceDataCertValue.a(inDataLen);
		referenceDataCertValue.a(inData);
		o0_2 sequence = new o0_2(referenceDataCertValue);
		// Tag number 13 matches getLength.
		return new s0_2(false,13, sequence);
	}
	
	
	
	/**
	 * @return Returns the signerPublicKey.
	 */
	public byte[] getSignerPublicKey() {
		return signerPublicKey;
	}

	/**
	 * 打印SignMessageInitRequest对象调试用
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(this.signMethod);
		// Mirrors the switch in getTag, so the signer fields appear in the output only when they
		// would be encoded.
		switch(signMethod){
		case 0x00010001:
		case 0x00020201:
			sb.append(",signerPublicKey=").append(new String(a_2.e(signerPublicKey)));
			sb.append(",signerIDLen=").append(this.signerIdLen);
			sb.append(",signerID=").append(new String(a_2.e(signerId)));
		}
		sb.append(",inDataLen=").append(this.inDataLen);
		sb.append(",inData=").append(new String(a_2.e(this.inData)));
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * 构造SignMessageInitRequest对象
	 * @param signMethod 签名方案
	 * @param signerPublicKey 签名证书或公钥
	 * @param signerIdLen 签名者ID长度
	 * @param signerId 签名者ID
	 * @param inDataLen 待签名数据长度
	 * @param inData 待签名数据
	 */
	public SignMessageInitRequest(int signMethod,byte[] signerPublicKey,int signerIdLen,byte[] signerId,
			int inDataLen,byte[] inData){
		// The signer arguments take effect in getTag and toString only when signMethod is one of
		// the two constants; otherwise they are stored but not written.
		this.signMethod = signMethod;
		this.signerPublicKey = signerPublicKey;
		this.signerIdLen = signerIdLen;
		this.signerId = signerId;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
	
	/**
	 * ASN.1标记对象转为SignMessageInitRequest对象
	 * @param taggedValue ASN.1标记对象
	 * @throws SVSException 
	 */
	public SignMessageInitRequest(s0_2 taggedValue) throws SVSException{
		j0_2 obj = taggedValue.f();
		if(!(obj instanceof o0_2)){
			throw new SVSException("01130001",SVSException.REQUEST_SignMessageInit_ERR_DESC);
		}
		o0_2 sequenceValue = (o0_2)obj;
		// At least three elements are needed before any index is read, since signMethod, inDataLen
		// and inData are always present.
		int size = sequenceValue.j();
		if(size < 3){
			throw new SVSException("01130002",SVSException.REQUEST_SignMessageInit_SIZE_ERR_DESC);
		}
		z_2 value = sequenceValue.h(0);
		if(!(value instanceof g0_2)){
			throw new SVSException("01130003",SVSException.REQUEST_SignMessageInit_SIGNMETHOD_ERR_DESC);
		}
		this.signMethod = ((g0_2)value).h().intValue();
		// For the two signer methods the count must be exactly 6 and positions 1 to 3 are read;
		// other methods accept any size of 3 or more, and anything between position 0 and the last
		// two is not read.
		if(this.signMethod == 0x00010001 || this.signMethod == 0x00020201){
			if(size != 6){
				// Reuses the general size-error code, so both size failures report the same code.
				throw new SVSException("01130002",SVSException.REQUEST_SignMessageInit_SIZE_ERR_DESC);
			}
			value = sequenceValue.h(1);
			if(!(value instanceof l0_2)){
				throw new SVSException("01130004",SVSException.REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR_DESC);
			}
			this.signerPublicKey = ((l0_2)value).g();
			
			value = sequenceValue.h(2);
			if(!(value instanceof g0_2)){
				throw new SVSException("01130005",SVSException.REQUEST_SignMessageInit_SIGNERIDLEN_ERR_DESC);
			}
			this.signerIdLen = ((g0_2)value).h().intValue();
			
			value = sequenceValue.h(3);
			if(!(value instanceof l0_2)){
				throw new SVSException("01130006",SVSException.REQUEST_SignMessageInit_SIGNERID_ERR_DESC);
			}
			this.signerId = ((l0_2)value).g();
		}
		// Counting from the end: with size 6 this is position 4, with size 3 position 1.
		value = sequenceValue.h(size-2);
		if(!(value instanceof g0_2)){
			throw new SVSException("01130007",SVSException.REQUEST_SignMessageInit_INDATALEN_ERR_DESC);
		}
		this.inDataLen = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(size-1);
		if(!(value instanceof l0_2)){
			throw new SVSException("01130008",SVSException.REQUEST_SignMessageInit_INDATA_ERR_DESC);
		}
		// inData is always the final element, whichever branch was taken.
		this.inData = ((l0_2)value).g();
	}
	
	
	
	
	@Override
	public int getLength() {
		// Returns 13, the tag number getTag uses.
		return 13;
	}
	
}
