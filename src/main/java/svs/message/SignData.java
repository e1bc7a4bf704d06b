/*
 * Carries five request fields: a sign method, key index, key value, input length and input bytes.
 * It converts them to and from an s0_2 value numbered 3. getTag writes them into an o0_2 in a
 * fixed order, and the parsing constructor reads them back by index in the same order, checking
 * each element's class. Each failure throws SVSException with a code from 01030001 to 01030007,
 * one per check.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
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
import pki.tlv.Asn1Element;

public class SignData implements Asn1Element {
	private int signMethod;
	private int keyIndex;
	private byte[] keyValue;
	/**
	 * Kept as sent; nothing in this class compares it with inData.length, so the two can differ.
	 */
	private int inDataLen;
	private byte[] inData;
	public SignData(int signMethod, int keyIndex, byte[] keyValue,
			int inDataLen, byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.keyIndex = keyIndex;
		this.keyValue = keyValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
		
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_BIT_STRING;
	}

	public byte[] getInData() {
		return inData;
	}

	public int getInDataLen() {
		return inDataLen;
	}

	public int getKeyIndex() {
		return keyIndex;
	}

	public byte[] getKeyValue() {
		return keyValue;
	}

	public int getSignMethod() {
		return signMethod;
	}
	
	@Override
	public s0_2 getTag(){
		g0_2 sm = new g0_2(this.signMethod);
		g0_2 ki = new g0_2(this.keyIndex);
		l0_2 kvh=new l0_2(this.keyValue);
		g0_2 idl=new g0_2(this.inDataLen);
		l0_2 id=new l0_2(this.inData);
		
		// The add order defines positions 0 to 4, which the parsing constructor reads; reordering
		// only one side breaks round trips.
		a0_2 v = new a0_2();
		v.a(sm);
		v.a(ki);
		v.a(kvh);
		v.a(idl);
		v.a(id);
		o0_2 seq=new o0_2(v);
		
		return new s0_2(false,3,seq);
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=");
		sb.append(this.signMethod);
		sb.append(",keyIndex=");
		sb.append(this.keyIndex);
		sb.append(",keyValue=");
		// Byte fields go through a_2.e and become a String before being appended, since appending
		// a byte[] directly would print only its identity string.
		sb.append(new String(a_2.e(this.keyValue)));
		sb.append(",inDataLen=");
		sb.append(this.inDataLen);
		sb.append(",inData=");
		sb.append(new String(a_2.e(this.inData)));
		sb.append("]");
		return sb.toString();
	}
	
	public SignData(s0_2 tagged)throws SVSException{
		j0_2 signDataValue = tagged.f();
		if(signDataValue instanceof o0_2){
			h_2 seq  = (o0_2) signDataValue;
			// Any j() result other than 5 is rejected before the elements are read, so the reads
			// at h(0) through h(4) only run for that result.
			if(seq.j()!=5){
				throw new SVSException("01030002", SVSException.REQUEST_SignData_SIZE_ERR_DESC);
			}
			z_2 sigMtdV = seq.h(0);
			if(sigMtdV instanceof g0_2){
				g0_2 sigMtdInt = (g0_2) sigMtdV;
				this.signMethod=sigMtdInt.h().intValue();
			} else{
				throw new SVSException("01030003", SVSException.REQUEST_SignData_SIGNMETHOD_ERR_DESC);
			}
			z_2 kiV = seq.h(1);
			if(kiV instanceof g0_2){
				g0_2 kiInt = (g0_2) kiV;
				this.keyIndex=kiInt.h().intValue();
			} else{
				throw new SVSException("01030004", SVSException.REQUEST_SignData_KEYINDEX_ERR_DESC);
			}
			z_2 kvV = seq.h(2);
			if(kvV instanceof l0_2){
				l0_2 kvOct = (l0_2) kvV;
				this.keyValue=kvOct.g();
			} else{
				throw new SVSException("01030005", SVSException.REQUEST_SignData_KEYVALUE_ERR_DESC);
			}
			z_2 idlV = seq.h(3);
			if(idlV instanceof g0_2){
				g0_2 idlInt = (g0_2) idlV;
				this.inDataLen=idlInt.h().intValue();
			} else{
				throw new SVSException("01030006", SVSException.REQUEST_SignData_INDATALEN_ERR_DESC);
			}
			z_2 idV = seq.h(4);
			if(idV instanceof l0_2){
				l0_2 idOct = (l0_2) idV;
				this.inData=idOct.g();
			} else{
				throw new SVSException("01030007", SVSException.REQUEST_SignData_INDATA_ERR_DESC);
			}
		} else {
			throw new SVSException("01030001", SVSException.REQUEST_SignData_ERR_DESC);
		}
	}
	
	/**
	 * Returns 3, the same number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		
		return 3;
	}

}
