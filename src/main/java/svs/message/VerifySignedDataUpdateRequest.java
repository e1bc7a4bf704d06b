/*
 * Holds the fields of a verify-signed-data update request, a fixed five-element ASN.1 sequence of
 * signMethod, hashValueLen, hashValue, inDataLen and inData with no optional parts. getTag writes
 * the fields in that order under tag 9. The parsing constructor reads them back from the same
 * fixed indices and fails with a distinct SVSException code for each wrong element type.
 */
package svs.message;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import app.asn1.tags.UniversalTags;
import pki.tlv.Asn1Element;

/**
 * 功能：验签多次更新请求串的ASN.1结构 <br>
 * <br>
 * 
 */
public class VerifySignedDataUpdateRequest implements Asn1Element {
	/**
	 * 签名算法标识
	 */
	private int signMethod;
	
	/**
	 * 杂凑值长度
	 */
	private int hashValueLen;
	
	/**
	 * 杂凑值
	 */
	private byte[] hashValue;
	
	/**
	 * 原文长度
	 */
	private int inDataLen;
	
	/**
	 * 原文值
	 */
	private byte[] inData;

	/**
	 * 
	 * @param signMethod
	 * @param hashValueLen
	 * @param hashValue
	 * @param inDataLen
	 * @param inData
	 */
	public VerifySignedDataUpdateRequest(int signMethod,
			int hashValueLen, byte[] hashValue, int inDataLen,
			byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.inDataLen = inDataLen;
		// Arrays are kept by reference, not copied, so later changes by the caller show up in
		// getTag and toString.
		this.inData = inData;
	}

	/**
	 * 由ASN.1结构生成对象
	 * @param obj
	 * @throws SVSException
	 */
	public VerifySignedDataUpdateRequest(s0_2 obj) throws SVSException {
		j0_2 seqObj = obj.f();
		h_2 seq;
		if (!(seqObj instanceof o0_2)) {
			throw new SVSException("01090001",
					SVSException.REQUEST_VerifySignedDataUpdate_ERR_DESC);
		} else {
			seq = (o0_2) seqObj;
			// Exactly five elements are accepted, and unlike the other requests no field is read
			// by counting from the end.
			if(seq.j()!= 5)
				throw new SVSException("01090002",
						SVSException.REQUEST_VerifySignedDataUpdate_SIZE_ERR_DESC);
		}

		z_2 a = seq.h(0);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01090003",
					SVSException.REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR_DESC);
		} else {
			// Each field's error code follows its position: index 0 gives 01090003, and so on up
			// to index 4, which gives 01090007.
			signMethod = ((g0_2) a).h().intValue();
		}

		a = seq.h(1);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01090004",
					SVSException.REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR_DESC);
		} else {
			// Stored as given. Neither length field is compared with the length of its array.
			hashValueLen = ((g0_2) a).h().intValue();
		}

		a = seq.h(2);
		if (!(a instanceof l0_2)) {
			throw new SVSException("01090005",
					SVSException.REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR_DESC);
		} else {
			hashValue = ((l0_2) a).g();
		}

		a = seq.h(3);
		if (!(a instanceof g0_2)) {
			throw new SVSException("01090006",
					SVSException.REQUEST_VerifySignedDataUpdate_INDATALEN_ERR_DESC);
		} else {
			inDataLen = ((g0_2) a).h().intValue();
		}

		a = seq.h(4);
		if (!(a instanceof l0_2)) {
			throw new SVSException("01090007",
					SVSException.REQUEST_VerifySignedDataUpdate_INDATA_ERR_DESC);
		} else {
			inData = ((l0_2) a).g();
		}
	}

	public byte[] getHashValue() {
		return hashValue;
	}

	public int getHashValueLen() {
		return hashValueLen;
	}

	public byte[] getInData() {
		return inData;
	}

	public int getInDataLen() {
		return inDataLen;
	}

	/**
	 * 标签号
	 */
	@Override
	public int getLength() {
		// Used as the tag number of the outer s0_2 built by getTag.
		return 9;
	}

	public int getSignMethod() {
		return signMethod;
	}

	/**
	 * 生成ASN.1结构
	 */
	@Override
	public s0_2 getTag() {
		// Elements are built and then appended in the order the parser reads them, from index 0 to
		// 4.
		g0_2 sign_method = new g0_2(signMethod);
		g0_2 hash_value_len = new g0_2(hashValueLen);
		l0_2 hash_value = new l0_2(hashValue);
		g0_2 indata_len = new g0_2(inDataLen);
		l0_2 indata = new l0_2(inData);

		a0_2 v = new a0_2();
		v.a(sign_method);
		v.a(hash_value_len);
		v.a(hash_value);
		v.a(indata_len);
		v.a(indata);

		o0_2 seq = new o0_2(v);

		return new s0_2(false, getLength(), seq);
	}

	/**
	 * 消息类型标识
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_REAL;
	}
	
	@Override
	public String toString(){
		// Each byte array is passed through a_2.e and the result is turned into a String for the
		// output.
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=").append(signMethod);
		sb.append(",hashValueLen=").append(hashValueLen);
		sb.append(",hashValue=").append(new String(a_2.e(hashValue)));
		sb.append(",inDataLen=").append(inDataLen);
		sb.append(",inData=").append(new String(a_2.e(inData)));
		sb.append("]");
		return sb.toString();
	}
}
