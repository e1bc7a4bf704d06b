/*
 * Wraps a byte array as an s0_2 value and reads one back. getTag places an l0_2 of the bytes
 * inside an o0_2 and wraps it with number 0. The parsing constructor accepts the tagged value only
 * when it is itself an l0_2, and keeps that value's bytes.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import pki.tlv.Asn1Element;

public class Identification implements Asn1Element{
    private byte[] identification;
    
    
    public Identification(byte[] identification) {
        super();
        // Stores the caller's array reference, and the getter hands back that same reference.
        this.identification = identification;
    }

	@Override
	public g0_2 getValue() {
		return UniversalTags.TAG_END_OF_CONTENT;
	}

    public byte[] getIdentification() {
        return identification;
    }
	
	@Override
	public s0_2 getTag() {
        l0_2 idt  = new l0_2(identification);
        
		a0_2 v = new a0_2();
		v.a(idt);
		o0_2 seq = new o0_2(v);
		
		return new s0_2(false,0,seq);
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[identification=");
		sb.append(new String(a_2.e(this.identification)));
		sb.append("]");
		return sb.toString();
	}
	
	public Identification(s0_2 tagged) throws SVSException{
		j0_2 identificationValue = tagged.f();
		if(identificationValue instanceof l0_2){
			l0_2 idt  = (l0_2) identificationValue;
			this.identification=idt.g();
		} else {
			throw new SVSException("01000001", SVSException.REQUEST_ExportCert_ERR_DESC);
		}
	}

	/**
	 * Returns 0, matching the number getTag passes to s0_2.
	 */
	@Override
	public int getLength() {
		return 0;
	}
	
}
