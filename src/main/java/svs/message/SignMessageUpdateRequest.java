/*
 * Holds a SignMessageUpdate request made of signMethod, hashValueLen, hashValue, inDataLen and
 * inData, and converts it to and from an s0_2 tagged 14. getTag builds an a0_2 in that fixed order
 * and wraps it in an o0_2. The parsing constructor reads positions 0 to 4 in the same order and
 * requires exactly five elements. A change to either side therefore needs the matching change on
 * the other.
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
 * 描述：SignMessageUpdateRequest 后台SVS服务SignMessageUpdate请求结构
 */
public class SignMessageUpdateRequest implements Asn1Element{

	private int signMethod; //签名方案
	
	/**
	 * Carried as the g0_2 at position 1, separate from the hashValue bytes.
	 */
	private int hashValueLen; //hash值长度
	
	private byte[] hashValue; //原文hash值
	
	/**
	 * Carried as the g0_2 at position 3; no check ties it to inData.length.
	 */
	private int inDataLen; //原文长度
	
	private byte[] inData; //原文数据
	
	/**
	 * 根据参数构造SignMessageUpdateRequest对象
	 * @param signMethod
	 * @param hashValueLen
	 * @param hashValue
	 * @param inDataLen
	 * @param inData
	 */
	public SignMessageUpdateRequest(int signMethod,int hashValueLen,byte[] hashValue,
			int inDataLen,byte[] inData) {
		
		// All values are stored exactly as passed, with no null or range checks.
		this.signMethod = signMethod;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
	
	
	/**
	 * @return Returns the value.
	 */
	@Override
	public g0_2 getValue() {
		// Returns a fixed UniversalTags constant regardless of the fields.
		return UniversalTags.TAG_TIME;
	}
	
	
	/**
	 * @return Returns the hashValue.
	 */
	public byte[] getHashValue() {
		return hashValue;
	}
	
	
	
	
	/**
	 * @return Returns the hashValueLen.
	 */
	public int getHashValueLen() {
		return hashValueLen;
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
	 * 将SignMessageUpdateRequest对象转化为ASN.1标记对象
	 * @return ASN.1标记对象
	 */
	@Override
	public s0_2 getTag() {
		// Each int becomes a g0_2 and each array an l0_2; the locals share the field names, so the
		// fields are read via this.
		g0_2 index = new g0_2(signMethod);
		g0_2 hashValueLen = new g0_2(this.hashValueLen);
		l0_2 hashValue = new l0_2(this.hashValue);
		g0_2 inDataLen = new g0_2(this.inDataLen);
		l0_2 inData = new l0_2(this.inData);
		
		// Append order defines positions 0 signMethod, 1 hashValueLen, 2 hashValue, 3 inDataLen, 4
		// inData.
		a0_2 referenceDataCertValue = new a0_2();
		referenceDataCertValue.a(index);
		referenceDataCertValue.a(hashValueLen);
		referenceDataCertValue.a(hashValue);
		referenceDataCertValue.a(inDataLen);
		referenceDataCertValue.a(inData);
		o0_2 sequence = new o0_2(referenceDataCertValue);
		// Tag 14 is the value getLength returns, so the two must stay equal.
		return new s0_2(false, 14, sequence);
	}
	/**
	 * 打印SignMessageUpdateRequest对象调试用
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(signMethod);
		sb.append(",hashValueLen=").append(this.hashValueLen);
		// Arrays are shown through a_2.e for debugging rather than as raw bytes.
		sb.append(",hashValue=").append(new String(a_2.e(this.hashValue)));
		sb.append(",inDataLen=").append(this.inDataLen);
		sb.append(",inData=").append(new String(a_2.e(this.inData)));
		sb.append("]");
		return sb.toString();
		
	}
	
	/**
	 * 构造SignMessageUpdateRequest对象，ASN.1标记对象转为SignMessageUpdateRequest对象
	 * @param taggedValue ASN.1标记对象
	 * @throws SVSException 
	 */
	public SignMessageUpdateRequest(s0_2 taggedValue)throws SVSException{

		// The tagged content must be an o0_2 with exactly five elements, otherwise parsing stops
		// with an SVSException.
		j0_2 obj = taggedValue.f();
		if(!(obj instanceof o0_2)){
			throw new SVSException("01140001",SVSException.REQUEST_SignMessageUpdate_ERR_DESC);
		}
		o0_2 sequenceValue = (o0_2)obj;
		if(sequenceValue.j() != 5){
			throw new SVSException("01140002",SVSException.REQUEST_SignMessageUpdate_SIZE_ERR_DESC);
		}
		// Every position is type-checked before the cast and has its own error code, so an object
		// is returned only when all five fields parse.
		z_2 value = sequenceValue.h(0);
		if(!(value instanceof g0_2)){
			throw new SVSException("01140003",SVSException.REQUEST_SignMessageUpdate_SIGNMETHOD_ERR_DESC);
		}
		this.signMethod = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(1);
		if(!(value instanceof g0_2)){
			throw new SVSException("01140004",SVSException.REQUEST_SignMessageUpdate_HASHVALUELEN_ERR_DESC);
		}
		this.hashValueLen = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(2);
		if(!(value instanceof l0_2)){
			throw new SVSException("01140005",SVSException.REQUEST_SignMessageUpdate_HASHVALUE_ERR_DESC);
		}
		// hashValue comes from the l0_2 at position 2; its length is not compared with
		// hashValueLen.
		this.hashValue = ((l0_2)value).g();
		
		value = sequenceValue.h(3);
		if(!(value instanceof g0_2)){
			throw new SVSException("01140006",SVSException.REQUEST_SignMessageUpdate_INDATALEN_ERR_DESC);
		}
		this.inDataLen = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(4);
		if(!(value instanceof l0_2)){
			throw new SVSException("01140007",SVSException.REQUEST_SignMessageUpdate_INDATA_ERR_DESC);
		}
		// The last element, read as an l0_2.
		this.inData = ((l0_2)value).g();
	}
	
	
	
	@Override
	public int getLength() {
		// Returns 14, matching the tag number used in getTag.
		return 14;
	}
	
}
