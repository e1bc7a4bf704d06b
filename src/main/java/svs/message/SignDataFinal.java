/*
 * Carries a sign method, key index, key value, a hash length and hash bytes, and converts them to
 * and from an s0_2 value numbered 7. getTag lays them into an o0_2 in that order. The parsing
 * constructor demands a j() of 5, reads the elements back at the same positions and checks each
 * one's class. It throws SVSException coded 01070001 to 01070007 at the first mismatch.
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

public class SignDataFinal implements Asn1Element{
	private int signMethod;
	private int keyIndex;
	private byte [] keyValue;
	/**
	 * Stored as given; this class never checks the hash length against hashValue.length.
	 */
	private int hashValueLen;
	private byte[] hashValue;
	
	public SignDataFinal(int signMethod, int keyIndex, byte[] keyValue,
			int hashValueLen, byte[] hashValue) {
		super();
		this.signMethod = signMethod;
		this.keyIndex = keyIndex;
		this.keyValue = keyValue;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
	}

	/**
	 * Returns a fixed constant that does not depend on the fields.
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_OBJECT_DESCRIPTOR;
	}

	public byte[] getHashValue() {
		return hashValue;
	}

	public int getHashValueLen() {
		return hashValueLen;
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
		g0_2 hvl=new g0_2(this.hashValueLen);
		l0_2 hvh=new l0_2(this.hashValue);
		
		// Positions 0 to 4 set here are the ones the parsing constructor reads, so both must
		// change together.
		a0_2 v = new a0_2();
		v.a(sm);
		v.a(ki);
		v.a(kvh);
		v.a(hvl);
		v.a(hvh);
		o0_2 seq=new o0_2(v);
		
		return new s0_2(false,7,seq);
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=");
		sb.append(this.signMethod);
		sb.append(",keyIndex=");
		sb.append(this.keyIndex);
		sb.append(",keyValue=");
		sb.append(new String(a_2.e(this.keyValue)));
		sb.append(",hashValueLen=");
		sb.append(this.hashValueLen);
		sb.append(",hashValue=");
		sb.append(new String(a_2.e(this.hashValue)));
		sb.append("]");
		return sb.toString();
	}
	
	public SignDataFinal(s0_2 tagged)throws SVSException{
		j0_2 sigDataFinalValue = tagged.f();
		// The outer value must be an o0_2; any other class goes straight to code 01070001 without
		// reading elements.
		if(sigDataFinalValue instanceof o0_2){
			h_2 seq  = (o0_2) sigDataFinalValue;
			// A j() result other than 5 stops parsing before any element is read.
			if(seq.j()!=5){
				throw new SVSException("01070002", SVSException.REQUEST_SignDataFinal_SIZE_ERR_DESC);
			}
			z_2 sigMtdV = seq.h(0);
			if(sigMtdV instanceof g0_2){
				g0_2 sigMtdInt = (g0_2) sigMtdV;
				this.signMethod=sigMtdInt.h().intValue();
			} else{
				throw new SVSException("01070003", SVSException.REQUEST_SignDataFinal_SIGNMETHOD_ERR_DESC);
			}
			z_2 kiV = seq.h(1);
			if(kiV instanceof g0_2){
				g0_2 kiInt = (g0_2) kiV;
				this.keyIndex=kiInt.h().intValue();
			} else{
				throw new SVSException("01070004", SVSException.REQUEST_SignDataFinal_KEYINDEX_ERR_DESC);
			}
			z_2 kvV = seq.h(2);
			if(kvV instanceof l0_2){
				l0_2 kvOct = (l0_2) kvV;
				this.keyValue=kvOct.g();
			} else{
				throw new SVSException("01070005", SVSException.REQUEST_SignDataFinal_KEYVALUE_ERR_DESC);
			}
			z_2 hvlV = seq.h(3);
			// Each element is checked by class before the cast, so a wrong type gives a coded
			// SVSException rather than a ClassCastException.
			if(hvlV instanceof g0_2){
				g0_2 hvlInt = (g0_2) hvlV;
				this.hashValueLen=hvlInt.h().intValue();
			} else{
				throw new SVSException("01070006", SVSException.REQUEST_SignDataFinal_HASHVALUELEN_ERR_DESC);
			}
			z_2 hvV = seq.h(4);
			if(hvV instanceof l0_2){
				l0_2 hvOct = (l0_2) hvV;
				this.hashValue=hvOct.g();
			} else{
				throw new SVSException("01070007", SVSException.REQUEST_SignDataFinal_HASHVALUE_ERR_DESC);
			}
			
		}else{
			throw new SVSException("01070001", SVSException.REQUEST_SignDataFinal_ERR_DESC);
		}
		
	}

	/**
	 * Returns 7, matching the number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		
		return 7;
	}
}
