/*
 * Converts a sign-init request to and from an s0_2 value numbered 5, with a layout that depends on
 * the sign method. For methods 131585 and 65537 the o0_2 holds six elements: method, signer public
 * key, signer ID length, signer ID, input length and input. For any other method it holds method,
 * input length and input. getTag and the parsing constructor both branch on signMethod, so it must
 * be set or read before the optional fields are handled.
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

public class SignDataInit implements Asn1Element {
	private int signMethod;
	/**
	 * Stays null, and signerIdLen stays 0, when the three-argument constructor is used.
	 */
	private byte[] signerPublicKey;
	private int signerIdLen;
	private byte[] signerId;
	private int inDataLen;
	private byte[] inData;
	
	public SignDataInit(int signMethod, int inDataLen, byte[] inData) {
	    super();
	    this.signMethod = signMethod;
	    this.inDataLen = inDataLen;
	    this.inData = inData;
	}
		
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_NULL;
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
	
	public byte[] getSignerId() {
		return signerId;
	}

	public int getSignerIdLen() {
		return signerIdLen;
	}
	
	@Override
	public s0_2 getTag() {
		a0_2 v = new a0_2();
		
		g0_2 sm  = new g0_2(this.signMethod);
		v.a(sm);
		
		// these sign methods also carry the signer's public key and ID
		if((this.signMethod==131585)||(this.signMethod==65537)){
			l0_2 spk=new l0_2(this.signerPublicKey);
			g0_2 sil=new g0_2(this.signerIdLen);
			l0_2 si=new l0_2(this.signerId);
			
			v.a(spk);
			v.a(sil);
			v.a(si);
		}
		
		// Input length and data always come last, which lets the parser find them at size-2 and
		// size-1 in either layout.
		g0_2 idl  = new g0_2(this.inDataLen);
		l0_2 id=new l0_2(this.inData);
		v.a(idl);
		v.a(id);
		o0_2 seq = new o0_2(v);
		
		return new s0_2(false, 5, seq);
	}
	
	/**
	 * Returns null when the object came from the three-argument constructor, or was parsed for a
	 * method other than 131585 and 65537.
	 */
	public byte[] getSignerPublicKeyOrNull(){
		return this.signerPublicKey;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[signMethod=");
		sb.append(this.signMethod);
		// Signer fields are printed only for the two methods that carry them, mirroring getTag.
		if((this.signMethod==131585)||(this.signMethod==65537)){
			sb.append(",signerPublicKey=");
			sb.append(new String(a_2.e(this.signerPublicKey)));
			sb.append(",signerIDLen=");
			sb.append(this.signerIdLen);
			sb.append(",signerID=");
			sb.append(new String(a_2.e(this.signerId)));
		}
		sb.append(",inDataLen=");
		sb.append(this.inDataLen);
		sb.append(",inData=");
		sb.append(new String(a_2.e(this.inData)));
		sb.append("]");
		return sb.toString();
	}
	
	public SignDataInit(int signMethod, byte[] signerPublicKey,
			int signerIdLen, byte[] signerId, int inDataLen, byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.signerPublicKey = signerPublicKey;
		this.signerIdLen = signerIdLen;
		this.signerId = signerId;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}

	public SignDataInit(s0_2 tagged)throws SVSException{
		j0_2  sigDataInitValue = tagged.f();
		if(sigDataInitValue instanceof o0_2){
			h_2 seq  = (o0_2) sigDataInitValue;
			int size=seq.j();
			// Three is the smallest layout (method, input length and input), so a size below 3 is
			// rejected before h(0) is read.
			if(size<3){
				throw new SVSException("01050002", SVSException.REQUEST_SignDataInit_SIZE_ERR_DESC);
			}
			z_2 asS = seq.h(0);
			if(asS instanceof g0_2){
				g0_2 asSInt = (g0_2) asS;
				this.signMethod=asSInt.h().intValue();
			} else{
				throw new SVSException("01050003", SVSException.REQUEST_SignDataInit_SIGNMETHOD_ERR_DESC);
			}
			
			// For these two methods the size must be exactly 6, and positions 1 to 3 hold the
			// signer fields; a mismatch reuses code 01050002.
			if((this.signMethod==65537)||(this.signMethod==131585)){
				if(size!=6){
					throw new SVSException("01050002", SVSException.REQUEST_SignDataInit_SIZE_ERR_DESC);
				}
				z_2 asPK = seq.h(1);
				if(asPK instanceof l0_2){
					l0_2 asPKOct = (l0_2) asPK;
					this.signerPublicKey=asPKOct.g();
				} else{
					throw new SVSException("01050004", SVSException.REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR_DESC);
				}
				z_2 asIt = seq.h(2);
				if(asIt instanceof g0_2){
					g0_2 asItOct = (g0_2) asIt;
					this.signerIdLen=asItOct.h().intValue();
				} else{
					throw new SVSException("01050005", SVSException.REQUEST_SignDataInit_SIGNERIDLEN_ERR_DESC);
				}
				z_2 asId = seq.h(3);
				if(asId instanceof l0_2){
					l0_2 asIdOct = (l0_2) asId;
					this.signerId=asIdOct.g();
				} else{
					throw new SVSException("01050006", SVSException.REQUEST_SignDataInit_SIGNERID_ERR_DESC);
				}
			}
			
			// Input fields are read from the end: with size 6 they are h(4) and h(5), and with
			// size 3 they are h(1) and h(2). For other methods any size of 3 or more passes, and
			// only the last two elements are read.
			z_2 asInl = seq.h(size-2);
			if(asInl instanceof g0_2){
				g0_2 asInlInt = (g0_2) asInl;
				this.inDataLen=asInlInt.h().intValue();
			} else{
				throw new SVSException("01050007", SVSException.REQUEST_SignDataInit_INDATALEN_ERR_DESC);
			}
			z_2 asIn = seq.h(size-1);
			if(asIn instanceof l0_2){
				l0_2 asInOct = (l0_2) asIn;
				this.inData=asInOct.g();
			} else{
				throw new SVSException("01050008", SVSException.REQUEST_SignDataInit_INDATA_ERR_DESC);
			}
		} else {
			throw new SVSException("01050001", SVSException.REQUEST_SignDataInit_ERR_DESC);
		}
	}

	/**
	 * Returns 5, the same number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		return 5;
	}

}
