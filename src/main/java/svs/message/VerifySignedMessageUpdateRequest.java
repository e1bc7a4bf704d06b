/*
 * Converts a verification update request, holding signMethod, hashValueLen, hashValue, inDataLen
 * and inData, between Java fields and a tagged s0_2 element under tag 17. getTag puts the five
 * fields into an o0_2 sequence in that order. The s0_2 constructor requires exactly five elements
 * and then reads them back from fixed indexes 0 to 4. Each position has its own SVSException code,
 * from 01170003 for the method to 01170007 for the data, so the code names the element that
 * failed. getLength returns the same 17 as the tag.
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

public class VerifySignedMessageUpdateRequest implements Asn1Element {
	private int signMethod;
	private int hashValueLen;
	private byte[] hashValue;
	private int inDataLen;
	private byte[] inData;

	/**
	 * Stores the arrays by reference without copying, and the two length fields are kept as given
	 * rather than taken from the arrays.
	 */
	public VerifySignedMessageUpdateRequest(int signMethod, int hashValueLen,
			byte[] hashValue, int inDataLen, byte[] inData) {
		this.signMethod = signMethod;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}

	@Override
	public g0_2 getValue() {
		return UniversalTags.VERIFY_SIGNED_MESSAGE_UPDATE;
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

	public int getSignMethod() {
		return signMethod;
	}

	@Override
	public int getLength() {
		return 17;
	}

	@Override
	public s0_2 getTag() {
		// Element order must match the decoder's fixed indexes: 0 method, 1 hash length, 2 hash, 3
		// data length, 4 data.
		g0_2 signMethodInt = new g0_2(signMethod);
		g0_2 hashValueLenInt = new g0_2(hashValueLen);
		l0_2 hashValue = new l0_2(this.hashValue);
		g0_2 inDataLenInt = new g0_2(inDataLen);
		l0_2 inData = new l0_2(this.inData);

		a0_2 seq = new a0_2();
		seq.a(signMethodInt);
		seq.a(hashValueLenInt);
		seq.a(hashValue);
		seq.a(inDataLenInt);
		seq.a(inData);
		o0_2 sequence = new o0_2(seq);

		return new s0_2(false,
				17, sequence);
	}
	
	@Override
	public String toString() {
		// Each byte array goes through a_2.e, and the result becomes a String in the platform
		// default charset.
		return "[signMethod="
		+ signMethod
		+ ",hashValueLen="
		+ hashValueLen
		+ ",hashValue="
		+ new String(a_2.e(hashValue))
		+ ",inDataLen="
		+ inDataLen
		+ ",inData="
		+ new String(a_2.e(inData))
		+ "]";
	}

	public VerifySignedMessageUpdateRequest(s0_2 t) throws SVSException{
		j0_2 obj = t.f();
		if (!(obj instanceof o0_2))
			throw new SVSException("01170001",SVSException.REQUEST_VerifySignedMessageUpdate_ERR_DESC);

		h_2 next  = (o0_2) obj;

		int count = next.j();
		// Any count other than five fails with 01170002 before a field is read, so the fixed reads
		// at indexes 0 to 4 stay in range.
		if(count!=5)	throw new SVSException("01170002",SVSException.REQUEST_VerifySignedMessageUpdate_SIZE_ERR_DESC);

		// 签名算法标识;
		z_2 obj2 = next.h(0);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01170003",SVSException.REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR_DESC);

		g0_2 j = (g0_2) obj2;
		this.signMethod = j.h().intValue() ;

		// hash值长度;
		obj2 = next.h(1);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01170004",SVSException.REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR_DESC);

		j = (g0_2) obj2;
 		this.hashValueLen = j.h().intValue() ;

		// hash值;
		obj2 = next.h(2);
		if (!(obj2 instanceof l0_2))
			throw new SVSException("01170005",SVSException.REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR_DESC);

		l0_2 s = (l0_2) obj2;
		this.hashValue = s.g();
		
		// 原文或摘要长度
		obj2 = next.h(3);
		if (!(obj2 instanceof g0_2))
			throw new SVSException("01170006",SVSException.REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR_DESC);

		j = (g0_2) obj2;
 		this.inDataLen = j.h().intValue() ;

		// 原文或摘要;
		obj2 = next.h(4);
		if (!(obj2 instanceof l0_2))
			throw new SVSException("01170007",SVSException.REQUEST_VerifySignedMessageUpdate_INDATA_ERR_DESC);

		s = (l0_2) obj2;
		// When a check throws, the fields set so far stay only on the object under construction,
		// which the caller never gets.
		this.inData = s.g();
	}
	
}
