/*
 * Converts a pair made of an integer info type and a certificate to and from an s0_2 value. getTag
 * builds an o0_2 from an a0_2 holding g0_2(infoType) and then cert.g(), and wraps it with number
 * 1. The s0_2 constructor reverses this, rebuilding the certificate through e2_2 and e_2. Each
 * parse check throws SVSException with its own code, so callers can tell which element failed.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import pki.tlv.Asn1Element;

public class CertInfo implements Asn1Element {
	private int infoType;
	private e_2 cert;
	
	
	public CertInfo(int infoType, e_2 cert) {
		super();
		this.infoType = infoType;
		this.cert = cert;
	}

	/**
	 * Returns a fixed constant whatever the fields hold.
	 */
	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_BOOLEAN;
	}

	public e_2 getCert() {
		return cert;
	}

	public int getInfoType() {
		return infoType;
	}
	
	@Override
	public s0_2 getTag() {
		
		g0_2 itInt = new g0_2(infoType);
		e2_2 certStruc=this.cert.g();
		
		a0_2 v = new a0_2();
		v.a(itInt);
		v.a(certStruc);

		// Element order, infoType then certificate, must match the positions 0 and 1 that the
		// parsing constructor reads.
		o0_2 seq = new o0_2(v);
		
		return new s0_2(false,1,seq);
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[infoType=");
		sb.append(infoType);
		sb.append(",certSN=");
		sb.append(cert.I());
		sb.append(",certDN=");
		sb.append(cert.J());
		sb.append("]");
		return sb.toString();
	}
	
	public CertInfo(s0_2 tagged) throws SVSException{
		j0_2 certInfoValue = tagged.f();
		if(certInfoValue instanceof o0_2){
			h_2 seq  = (o0_2) certInfoValue;
			// Any j() result other than 2 is rejected before h(0) or h(1) is read, with code
			// 01010002.
			if(seq.j()!=2){
				throw new SVSException("01010002", SVSException.REQUEST_ParseCert_SIZE_ERR_DESC);
			}
			z_2 infoTypeV = seq.h(0);
			if(infoTypeV instanceof g0_2){
				g0_2 itInt = (g0_2) infoTypeV;
				this.infoType = itInt.h().intValue();
			}else{
				throw new SVSException("01010003", SVSException.REQUEST_ParseCert_INFOTYPE_ERR_DESC);
			}
			z_2 certValue = seq.h(1);
			if(certValue instanceof o0_2){
			    o0_2 certStruc = (o0_2) certValue;
				e2_2 certX509=new e2_2(certStruc);  			
				this.cert=new e_2(certX509);
			}else{
				throw new SVSException("01010004", SVSException.REQUEST_ParseCert_CERT_ERR_DESC);
			}
		} else {
			throw new SVSException("01010001", SVSException.REQUEST_ParseCert_ERR_DESC);
		}
	}

	/**
	 * Returns 1, the same number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		return 1;
	}

}
