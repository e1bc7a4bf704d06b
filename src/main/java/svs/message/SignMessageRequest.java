/*
 * Holds a SignMessage request made of signMethod, keyIndex, keyValue, inDataLen and inData, and
 * converts it to and from an s0_2 tagged 11. getTag writes the five values into a sequence in that
 * order, and the parsing constructor expects exactly that order and count, so the two must change
 * together. The layout matches SignMessageFinalRequest, except that the last two elements carry
 * the input data length and bytes instead of a hash length and hash value.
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
 * 描述：SignMessageRequest 后台SVS服务SignMessage请求结构
 */
    

public class SignMessageRequest implements Asn1Element {
	
	/**
	 * Always element 0, encoded as a g0_2.
	 */
	private int signMethod; //签名方案
	
	private int keyIndex; //密钥索引
	
	/**
	 * Stored as passed in, and encoded and parsed as the l0_2 at position 2.
	 */
	private byte[] keyValue; //密钥包
	
	/**
	 * Sent as a separate g0_2 at position 3; nothing here checks it against inData.length.
	 */
	private int inDataLen; //原文长度
	
	private byte[] inData; //原文数据
	
	
	/**
	 * 根据参数构造SignMessageRequest对象
	 * @param signMethod
	 * @param keyIndex
	 * @param keyValue
	 * @param inDataLen
	 * @param inData
	 */
	public SignMessageRequest(int signMethod,int keyIndex,byte[] keyValue,
			int inDataLen,byte[] inData) {
		
		// Arguments are stored as given, with no null or range check in this constructor.
		this.signMethod = signMethod;
		this.keyIndex = keyIndex;
		this.keyValue = keyValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
	
	/**
	 * @return Returns the value.
	 */
	@Override
	public g0_2 getValue() {
		// Returns a fixed UniversalTags constant, independent of the fields.
		return UniversalTags.TAG_EMBEDDED_PDV;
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
	 * @return Returns the keyIndex.
	 */
	public int getKeyIndex() {
		return keyIndex;
	}
	
	
	
	
	/**
	 * @return Returns the keyValue.
	 */
	public byte[] getKeyValue() {
		return keyValue;
	}
	
	/**
	 * @return Returns the signMethod.
	 */
	public int getSignMethod() {
		return signMethod;
	}
	

	/**
	 * 将SignMessageRequest对象转化为ASN.1标记对象
	 * @return ASN.1标记对象
	 */
	@Override
	public s0_2 getTag() {
		// Ints become g0_2 and byte arrays become l0_2; the locals shadow the fields, hence the
		// explicit this.
		g0_2 index = new g0_2(signMethod);
		g0_2 keyIndex = new g0_2(this.keyIndex);
		l0_2 keyValue = new l0_2(this.keyValue);
		g0_2 inDataLen = new g0_2(this.inDataLen);
		l0_2 inData = new l0_2(this.inData);
		
		// The append order fixes positions 0 to 4, which the parsing constructor reads back by
		// index.
		a0_2 referenceDataCertValue = new a0_2();
		referenceDataCertValue.a(index);
		referenceDataCertValue.a(keyIndex);
		referenceDataCertValue.a(keyValue);
		referenceDataCertValue.a(inDataLen);
		referenceDataCertValue.a(inData);
		o0_2 sequence = new o0_2(referenceDataCertValue);
		// Tag 11 is the same number getLength reports.
		return new s0_2(false,11, sequence);
	}
	/**
	 * 打印SignMessageRequest对象调试用
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(signMethod);
		sb.append(",keyIndex=").append(this.keyIndex);
		// Byte arrays are rendered through a_2.e for the debug string, not printed raw.
		sb.append(",keyValue=").append(new String(a_2.e(this.keyValue)));
		sb.append(",inDataLen=").append(this.inDataLen);
		sb.append(",inData=").append(new String(a_2.e(this.inData)));
		sb.append("]");
		return sb.toString();
		
	}
	
	/**
	 * 构造SignMessageRequest对象，ASN.1标记对象转为SignMessageRequest对象
	 * @param taggedValue ASN.1标记对象
	 * @throws SVSException 
	 */
	public SignMessageRequest(s0_2 taggedValue)throws SVSException{
		
		// The tagged content must be an o0_2 holding exactly five elements before any field is
		// read.
		j0_2 obj = taggedValue.f();
		if(!(obj instanceof o0_2)){
			throw new SVSException("01110001",SVSException.REQUEST_SignMessage_ERR_DESC);
		}
		o0_2 sequenceValue = (o0_2)obj;
		if(sequenceValue.j() != 5){
			throw new SVSException("01110002",SVSException.REQUEST_SignMessage_SIZE_ERR_DESC);
		}
		// Each element is type-checked before its cast and fails with its own SVSException code,
		// so the constructor either fills all five fields or throws.
		z_2 value = sequenceValue.h(0);
		if(!(value instanceof g0_2)){
			throw new SVSException("01110003",SVSException.REQUEST_SignMessage_SIGNMETHOD_ERR_DESC);
		}
		this.signMethod = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(1);
		if(!(value instanceof g0_2)){
			throw new SVSException("01110004",SVSException.REQUEST_SignMessage_KEYINDEX_ERR_DESC);
		}
		// keyIndex comes from the g0_2 at position 1, narrowed with intValue.
		this.keyIndex = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(2);
		if(!(value instanceof l0_2)){
			throw new SVSException("01110005",SVSException.REQUEST_SignMessage_KEYVALUE_ERR_DESC);
		}
		this.keyValue = ((l0_2)value).g();
		
		value = sequenceValue.h(3);
		if(!(value instanceof g0_2)){
			throw new SVSException("01110006",SVSException.REQUEST_SignMessage_INDATALEN_ERR_DESC);
		}
		this.inDataLen = ((g0_2)value).h().intValue();
		
		value = sequenceValue.h(4);
		if(!(value instanceof l0_2)){
			throw new SVSException("01110007",SVSException.REQUEST_SignMessage_INDATA_ERR_DESC);
		}
		// The final element; no comparison with inDataLen is made.
		this.inData = ((l0_2)value).g();
		
	}
	
	
	
	
	@Override
	public int getLength() {
		// Returns 11, matching the tag in getTag.
		return 11;
	}

}
