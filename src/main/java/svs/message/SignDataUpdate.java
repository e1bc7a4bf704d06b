/*
 * Carries a sign method, a hash length with hash bytes, and an input length with input bytes, and
 * converts them to and from an s0_2 value numbered 6. getTag writes them into an o0_2 in that
 * order. The parsing constructor requires a j() of 5, reads positions 0 to 4 back and checks each
 * element's class. It throws SVSException coded 01060001 to 01060007 at the first failure.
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

public class SignDataUpdate implements Asn1Element {
private int signMethod;
	
	/**
	 * hashValueLen and inDataLen are stored as given and are never compared with their arrays'
	 * lengths in this class.
	 */
	private int hashValueLen;
	private byte[] hashValue;
	
	private int inDataLen;
	private byte[] inData;
	
	public SignDataUpdate(int signMethod, int hashValueLen, byte[] hashValue, int inDataLen,
			byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
		
	/**
	 * Returns a fixed constant regardless of the fields.
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_OBJECT_ID;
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
	public s0_2 getTag(){
		g0_2 sm = new g0_2(this.signMethod);
		g0_2 hvl = new g0_2(this.hashValueLen);
		l0_2 hvh=new l0_2(this.hashValue);
		g0_2 idl=new g0_2(this.inDataLen);
		l0_2 idh=new l0_2(this.inData);
		
		// The add order fixes positions 0 to 4; the parser expects hashValueLen at 1 and hashValue
		// at 2, so both sides must change together.
		a0_2 v = new a0_2();
		v.a(sm);
		v.a(hvl);
		v.a(hvh);
		v.a(idl);
		v.a(idh);
		o0_2 seq=new o0_2(v);
		
		return new s0_2(false,6,seq);
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=");
		sb.append(this.signMethod);
		sb.append(",hashValueLen=");
		sb.append(this.hashValueLen);
		sb.append(",hashValue=");
		// Byte arrays go through a_2.e and become a String, since appending a byte[] directly
		// would print only its identity string.
		sb.append(new String(a_2.e(this.hashValue)));
		sb.append(",inDataLen=");
		sb.append(this.inDataLen);
		sb.append(",inData=");
		sb.append(new String(a_2.e(this.inData)));
		sb.append("]");
		return sb.toString();
	}
	
	public SignDataUpdate(s0_2 tagged)throws SVSException{
		j0_2 signDataValue = tagged.f();
		if(signDataValue instanceof o0_2){
			h_2 seq  = (o0_2) signDataValue;
			// Parsing stops here, before any element is read, unless j() returns 5.
			if(seq.j()!=5){
				throw new SVSException("01060002", SVSException.REQUEST_SignDataUpdate_SIZE_ERR_DESC);
			}
			z_2 sigMtdV = seq.h(0);
			if(sigMtdV instanceof g0_2){
				g0_2 sigMtdInt = (g0_2) sigMtdV;
				this.signMethod=sigMtdInt.h().intValue();
			} else{
				throw new SVSException("01060003", SVSException.REQUEST_SignDataUpdate_SIGNMETHOD_ERR_DESC);
			}
			z_2 hvlV = seq.h(1);
			if(hvlV instanceof g0_2){
				g0_2 hvlInt = (g0_2) hvlV;
				this.hashValueLen=hvlInt.h().intValue();
			} else{
				throw new SVSException("01060004", SVSException.REQUEST_SignDataUpdate_HASHVALUELEN_ERR_DESC);
			}
			z_2 hvV = seq.h(2);
			if(hvV instanceof l0_2){
				l0_2 hvOct = (l0_2) hvV;
				this.hashValue=hvOct.g();
			} else{
				throw new SVSException("01060005", SVSException.REQUEST_SignDataUpdate_HASHVALUE_ERR_DESC);
			}
			
			z_2 idlV = seq.h(3);
			if(idlV instanceof g0_2){
				g0_2 idlInt = (g0_2) idlV;
				this.inDataLen=idlInt.h().intValue();
			} else{
				throw new SVSException("01060006", SVSException.REQUEST_SignDataUpdate_INDATALEN_ERR_DESC);
			}
			z_2 idV = seq.h(4);
			if(idV instanceof l0_2){
				l0_2 idOct = (l0_2) idV;
				this.inData=idOct.g();
			} else{
				throw new SVSException("01060007", SVSException.REQUEST_SignDataUpdate_INDATA_ERR_DESC);
			}
		} else {
			throw new SVSException("01060001", SVSException.REQUEST_SignDataUpdate_ERR_DESC);
		}
	}
	
	/**
	 * Returns 6, matching the number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		
		return 6;
	}

}
