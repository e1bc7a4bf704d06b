/*
 * Converts a single-call signed-message verification request, made of inDataLen, inData and
 * signedMessage, between Java fields and a tagged s0_2 element under tag 12. getTag writes the
 * three fields into an o0_2 sequence in that order. The s0_2 constructor decodes them back,
 * requiring exactly three elements and the matching element class at each position. getLength
 * returns the same 12 that is used as the tag, so the two must stay equal.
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

public class VerifySignedMessageRequest implements Asn1Element {
	private int inDataLen;
	private byte[] inData;
	private byte[] signedMessage;

	/**
	 * 构造一个签名消息验证request：
	 * 
	 * VerifySignedMessageRequest ::= SEQUENCE { inDataLen INTEGER, //
	 * 原文或摘要长度 inData OCTET STRING, // 原文或摘要信息 signedMessage OCTET
	 * STRING, // 签名消息 }
	 * 
	 * @param inDataLen
	 *            原文或摘要长度;
	 * @param inData
	 *            原文或摘要信息;
	 * @param signedMessage
	 *            签名后的消息;
	 */
	public VerifySignedMessageRequest(int inDataLen, byte[] inData,
			byte[] signedMessage) {
		// Arrays are kept by reference, and inDataLen is stored as given rather than taken from
		// inData.length.
		this.inDataLen = inDataLen;
		this.inData = inData;
		this.signedMessage = signedMessage;
	}

	@Override
	public g0_2 getValue() {
		return UniversalTags.VERIFY_SIGNED_MESSAGE;
	}

	/**
	 * 返回原文或摘要数据.
	 * 
	 * @return 原文或摘要数据
	 */
	public byte[] getInData() {
		return inData;
	}

	/**
	 * 返回原文或摘要数据的长度.
	 * 
	 * @return 原文或摘要数据的长度
	 */
	public int getInDataLen() {
		return inDataLen;
	}

	/**
	 * 返回签名后的消息.
	 * 
	 * @return 签名后的消息
	 */
	public byte[] getSignedMessage() {
		return signedMessage;
	}

	/**
	 * 获得函数类型.
	 * 
	 */
	@Override
	public int getLength() {
		// Returns the same constant tag number that getTag uses, not a byte length.
		return 12;
	}

	/**
	 * 生成asn1格式字符.
	 * 
	 * @return 带标记的ASN.1对象.
	 */
	@Override
	public s0_2 getTag() {
		// Element order 0 inDataLen, 1 inData, 2 signedMessage is what the decoding constructor
		// reads by index.
		g0_2 inlen = new g0_2(inDataLen);
		l0_2 inDataOcs = new l0_2(this.inData);
		l0_2 signedMessageOcs = new l0_2(
				this.signedMessage);

		a0_2 seq = new a0_2();
		seq.a(inlen);
		seq.a(inDataOcs);
		seq.a(signedMessageOcs);
		o0_2 sequence = new o0_2(seq);

		return new s0_2(false,
				12, sequence);
	}

	@Override
	public String toString() {
		// Each byte array goes through a_2.e, and the result becomes a String in the platform
		// default charset.
		return "[inDataLen=" + inDataLen + ",inData="
				+ new String(a_2.e(inData)) + ",signedMessage="
				+ new String(a_2.e(signedMessage)) + "]";
	}

	/**
	 * 构造一个签名消息验证request：
	 * 
	 * 带标记的ASN.1对象，内容依次为：
	 * 
	 * inDataLen INTEGER; inData OCTET STRING; signedMessage OCTET STRING
	 * 
	 * @param t
	 *            带标记的ASN.1对象.
	 * @throws SVSException
	 */
	public VerifySignedMessageRequest(s0_2 t) throws SVSException {
		j0_2 obj = t.f();
		if (!(obj instanceof o0_2))
			throw new SVSException("01120001",
					SVSException.REQUEST_VerifySignedMessage_ERR_DESC);

		h_2 seq = (o0_2) obj;
		int count = seq.j();
		// Any count other than three fails with 01120002 before a field is read, so the index
		// reads 0 to 2 stay in range.
		if (count != 3)
			throw new SVSException("01120002",
					SVSException.REQUEST_VerifySignedMessage_SIZE_ERR_DESC);
		int index = 0;

		// 原文或摘要长度
		z_2 obj2 = seq.h(index++);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01120003",
					SVSException.REQUEST_VerifySignedMessage_INDATALEN_ERR_DESC);

		g0_2 j = (g0_2) obj2;
		this.inDataLen = j.h().intValue();

		// 原文或摘要信息
		obj2 = seq.h(index++);
		if (!(obj2 instanceof l0_2))
			throw new SVSException("01120004",
					SVSException.REQUEST_VerifySignedMessage_INDATA_ERR_DESC);

		l0_2 s = (l0_2) obj2;
		this.inData = s.g();

		// 签名后的消息
		obj2 = seq.h(index);
		if (!(obj2 instanceof l0_2))
			throw new SVSException(
					"01120005",
					SVSException.REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR_DESC);

		s = (l0_2) obj2;
		this.signedMessage = s.g();
	}
}
